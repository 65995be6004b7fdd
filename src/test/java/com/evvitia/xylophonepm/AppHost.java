package com.evvitia.xylophonepm;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import poemserver.PoemServer;

/**
 * The host's part of a phone, for the start and the tests: the stub poem server, MainActivity's
 * lifecycle, the sound pool's loads and the main looper.
 */
final class AppHost {

    private static HttpServer server;
    private static int port;

    static void startServer(String dataFile) throws IOException {
        server = PoemServer.start(port, dataFile);
        port = server.getAddress().getPort();
        System.setProperty("poem.server.url", "http://127.0.0.1:" + port + "/");
    }

    static void stopServer() {
        server.stop(0);
    }

    /** Starts MainActivity and returns once the song request has been answered. */
    static MainActivity launch() throws Exception {
        if (server == null) {
            startServer("stubs/poems.json");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int rawId : new int[] {R.raw.note1_c, R.raw.note2_d, R.raw.note3_e, R.raw.note4_f,
                R.raw.note5_g, R.raw.note6_a, R.raw.note7_b}) {
            shadowOf(SoundPoolManager.getInstance().soundPool).notifyResourceLoaded(rawId, true);
        }
        // The answer may already have come, and a no-coins dialog with it.
        Dialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                loading = dialog;
            }
        }
        for (int i = 0; i < 1000 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    /** The note of the one key that is enabled. */
    static String litKey(MainActivity activity) {
        for (Map.Entry<String, ImageView> key : activity.keyMap.entrySet()) {
            if (key.getValue().isEnabled()) {
                return key.getKey();
            }
        }
        return null;
    }
}
