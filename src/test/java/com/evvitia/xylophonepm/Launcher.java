package com.evvitia.xylophonepm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: runs the app as a phone would and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.launch();
        System.out.println("Title: " + activity.txtTitle.getText());
        System.out.println("Coins: " + activity.txtCoin.getText());
        System.out.println("Lit key: " + AppHost.litKey(activity));
    }
}
