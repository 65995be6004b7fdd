package com.evvitia.xylophonepm;

import java.util.ArrayList;

public class KeyNotesModel {

    /**
     * A song's poem_key holds its notes as comma separated names, for example "C,C,G,G,A,A,G";
     * they come back in order, trimmed.
     */
    public ArrayList<String> getPoemsKey(String poem_key) {
        ArrayList<String> notes = new ArrayList<>();
        for (String note : poem_key.split(",")) {
            notes.add(note.trim());
        }
        return notes;
    }
}
