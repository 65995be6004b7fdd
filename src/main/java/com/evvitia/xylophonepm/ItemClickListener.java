/*
 * Callback receiving a clicked view and the position it stands at.
 */
package com.evvitia.xylophonepm;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
