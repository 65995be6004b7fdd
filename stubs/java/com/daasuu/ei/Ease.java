// Stand-in for the com.daasuu.ei easing library (not served by any registry here).
package com.daasuu.ei;

public enum Ease {
    ELASTIC_IN_OUT
}
