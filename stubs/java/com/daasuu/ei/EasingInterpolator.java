// Stand-in for the com.daasuu.ei easing library (not served by any registry here).
package com.daasuu.ei;

import android.view.animation.Interpolator;

/** The elastic in-out easing curve: it swings around the start, then around the end. */
public class EasingInterpolator implements Interpolator {

    /** Ease has the one curve, ELASTIC_IN_OUT. */
    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0 || input >= 1) {
            return input <= 0 ? 0 : 1;
        }
        double period = 0.45;
        double t = input * 2 - 1;
        double wave = Math.sin((t - period / 4) * 2 * Math.PI / period);
        if (t < 0) {
            return (float) (-0.5 * Math.pow(2, 10 * t) * wave);
        }
        return (float) (0.5 * Math.pow(2, -10 * t) * wave + 1);
    }
}
