package com.evvitia.xylophonepm;

public interface ISoundPoolLoaded {

    /** Called once every sound of the list has loaded. */
    void onSuccess();
}
