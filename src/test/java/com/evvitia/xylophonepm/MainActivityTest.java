/*
 * Robolectric tests that start MainActivity against the stub poem server through AppHost, then
 * drive it with key touches, clicks and dialog buttons. They check the title, the coin label, the
 * lit key, the label alphas, the sounds played, the toasts, the dialogs, the logged interstitials
 * and the started intents. Coins are read from the MyPref shared preferences, so a test can set
 * them before launch. The failure test restarts the server with the normal data file in finally,
 * so later launches still find the songs.
 */
package com.evvitia.xylophonepm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs pending main-looper work first, so a dialog posted by the last click is shown before it
     * is fetched. The cast fails if that dialog is not an appcompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String titleOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void touch(MainActivity activity, String note) {
        // A touch is a single ACTION_DOWN at (0,0), sent straight to the key's view, with no
        // ACTION_UP after it.
        activity.keyMap.get(note).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * The preferences file where the coin count sits under "coins", as the assertions below read
     * it.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsTheFirstSongAndLightsItsFirstNote() throws Exception {
        MainActivity activity = AppHost.launch();

        assertEquals("Joy to the World", activity.txtTitle.getText().toString());
        assertEquals("5", activity.txtCoin.getText().toString());
        assertEquals("C1", AppHost.litKey(activity));
        assertFalse(activity.c_key.isEnabled());
    }

    @Test
    public void failedRequestClosesLoadingAndSaysSoAndTouchesDoNoHarm() throws Exception {
        AppHost.launch();
        // A data file with no keys makes the server answer 404 for every key.
        Path noSongs = Files.createTempFile("poems", ".json");
        Files.write(noSongs, "{}".getBytes());
        noSongs.toFile().deleteOnExit();
        try {
            // First no server at all, then one that answers 404.
            for (String dataFile : new String[] {null, noSongs.toString()}) {
                // launch only starts a server when none was ever created, so on the null pass the
                // stopped server stays and the request cannot connect. startServer binds the port
                // of the earlier server, the one the URL property already names.
                AppHost.stopServer();
                if (dataFile != null) {
                    AppHost.startServer(dataFile);
                }
                MainActivity activity = AppHost.launch();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
                // Touching a key and resetting after a failed request must not throw, even though
                // no song was loaded.
                touch(activity, "C");
                activity.imgRefresh.performClick();
                assertEquals("Key has been reset", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Puts the normal data file back on the same port for the tests that follow.
            AppHost.stopServer();
            AppHost.startServer("stubs/poems.json");
        }
    }

    @Test
    public void playingASongThroughPlaysEachKeysNoteAndTakesACoin() throws Exception {
        MainActivity activity = AppHost.launch();
        ShadowSoundPool pool = shadowOf(SoundPoolManager.getInstance().soundPool);
        // C1 and C both map to note1_c, so the top and bottom keys play the same sound.
        Map<String, Integer> sounds = Map.of("C1", R.raw.note1_c, "B", R.raw.note7_b, "A", R.raw.note6_a,
                "G", R.raw.note5_g, "F", R.raw.note4_f, "E", R.raw.note3_e, "D", R.raw.note2_d, "C", R.raw.note1_c);

        // The first song's notes in the order they are expected to light.
        String[] song = {"C1", "B", "A", "G", "F", "E", "D", "C"};
        for (int i = 0; i < song.length; i++) {
            assertEquals(song[i], AppHost.litKey(activity));
            for (Map.Entry<String, TextView> label : activity.keyMapText.entrySet()) {
                // Only the lit key's label is at full alpha and every other is at 0.5. A delta of
                // 0 demands exact values.
                assertEquals(label.getKey(), label.getKey().equals(song[i]) ? 1f : 0.5f, label.getValue().getAlpha(), 0f);
            }
            // Clearing before each touch makes the count of 1 mean that this touch played the
            // sound once, even for C, whose sound C1 already played.
            pool.clearPlayed();
            touch(activity, song[i]);
            assertTrue(song[i], pool.wasResourcePlayed(sounds.get(song[i])));
            assertEquals(1, pool.getResourcePlaybacks(sounds.get(song[i])).size());
        }

        // Playing the eight notes through takes one coin, so 5 at launch becomes 4 both in the
        // preferences and on screen.
        assertEquals(4, prefs().getInt("coins", -1));
        assertEquals("4", activity.txtCoin.getText().toString());
        assertTrue(ShadowToast.showedToast("Finish & Thank you"));
        assertEquals("You have left 4", ShadowToast.getTextOfLatestToast());
        // The still lit last key starts the song again from its first note.
        touch(activity, "C");
        assertEquals("C1", AppHost.litKey(activity));
    }

    @Test
    public void noCoinsShowsTheNoRewardedCoinsDialogWhoseVideoAddsCoins() throws Exception {
        // commit writes synchronously, so the activity starts with 0 coins.
        prefs().edit().putInt("coins", 0).commit();
        MainActivity activity = AppHost.launch();

        // Touches without coins show the dialog again and move no note on.
        for (int i = 0; i < 9; i++) {
            touch(activity, "C1");
        }
        AlertDialog dialog = latestDialog();
        assertEquals("No Rewarded Coins", titleOf(dialog));
        // The stub rewarded video completes and rewards at once on show, and the label then reads
        // 5.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("5", activity.txtCoin.getText().toString());
        touch(activity, "C1");
        assertEquals("C1", AppHost.litKey(activity));
        assertEquals(5, prefs().getInt("coins", -1));
    }

    @Test
    public void resetLightsTheFirstNoteAgain() throws Exception {
        MainActivity activity = AppHost.launch();
        touch(activity, "C1");
        assertEquals("B", AppHost.litKey(activity));

        activity.imgRefresh.performClick();

        assertEquals("C1", AppHost.litKey(activity));
        assertEquals("Key has been reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuShowsTheInterstitialThenListsTheSongsAndARowSelectsOne() throws Exception {
        MainActivity activity = AppHost.launch();
        // Clearing the log first means the Ads tag counts only the interstitials shown by these
        // menu clicks. The stub logs one line per show.
        ShadowLog.clear();
        activity.txtMenu.performClick();
        AlertDialog menu = latestDialog();

        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        RecyclerView list = menu.findViewById(R.id.list);
        // Five rows are laid out, and row 1 holds the second song.
        assertEquals(5, list.getChildCount());
        assertEquals("Twinkle Twinkle Little Star",
                ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Picking a row closes the menu and loads that song, whose first note is C.
        list.getChildAt(1).performClick();
        assertFalse(menu.isShowing());
        assertEquals("Twinkle Twinkle Little Star", activity.txtTitle.getText().toString());
        assertEquals("C", AppHost.litKey(activity));

        // The stub's show logs only while an ad is loaded and clears that flag, so a second log
        // shows the ad was loaded again.
        activity.txtMenu.performClick();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void shareAndRateSendTheirIntents() throws Exception {
        MainActivity activity = AppHost.launch();
        activity.txtMenu.performClick();
        AlertDialog menu = latestDialog();

        menu.findViewById(R.id.imgShare).performClick();
        // Share starts a chooser whose EXTRA_INTENT carries text ending in the store page for the
        // package.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evvitia.xylophonepm"));

        menu.findViewById(R.id.imgRating).performClick();
        // The next started activity carries the market link, so rateApp's browser fallback was not
        // taken.
        assertEquals("market://details?id=com.evvitia.xylophonepm",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void watchingARewardedVideoAddsFiveCoinsEachTime() throws Exception {
        MainActivity activity = AppHost.launch();

        // Coins start at 5, so the two rounds expect 10 and then 15.
        for (int coins = 10; coins <= 15; coins += 5) {
            activity.txtMore.performClick();
            AlertDialog more = latestDialog();
            assertEquals("More Rewarded Coins", titleOf(more));
            more.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the looper lets posted updates run before the label is read.
            shadowOf(getMainLooper()).idle();
            assertEquals("" + coins, activity.txtCoin.getText().toString());
            assertEquals(coins, prefs().getInt("coins", -1));
        }
    }
}
