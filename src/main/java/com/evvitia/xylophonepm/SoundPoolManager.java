package com.evvitia.xylophonepm;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the notes' sounds in one SoundPool; a sound is played by the raw resource id it was
 * loaded from.
 */
public class SoundPoolManager {

    private static SoundPoolManager instance;

    SoundPool soundPool;
    private List<Integer> sounds;
    private final Map<Integer, Integer> soundIds = new HashMap<>();
    private int pendingLoads;
    private boolean playSound;

    public static void CreateInstance() {
        instance = new SoundPoolManager();
    }

    public static SoundPoolManager getInstance() {
        return instance;
    }

    public void setSounds(List<Integer> sounds) {
        this.sounds = sounds;
    }

    /** Loads each sound of the list once; onSuccess runs when the pool has loaded all of them. */
    public void InitializeSoundPool(Context context, final ISoundPoolLoaded soundPoolLoaded) {
        soundPool = new SoundPool.Builder().setMaxStreams(7).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0 && --pendingLoads == 0) {
                    soundPoolLoaded.onSuccess();
                }
            }
        });
        for (Integer rawId : sounds) {
            if (!soundIds.containsKey(rawId)) {
                soundIds.put(rawId, soundPool.load(context, rawId, 1));
            }
        }
        pendingLoads = soundIds.size();
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public void playSound(int rawId) {
        if (playSound) {
            soundPool.play(soundIds.get(rawId), 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }
}
