package com.evvitia.xylophonepm;

import java.util.ArrayList;

/**
 * One song of the menu: its name and its notes (each one of A B C D E F G C1).
 */
public class DataModel {

    public String name;
    public ArrayList<String> poemKey;

    // The two ints are passed as 0 by MainActivity and read by nobody.
    public DataModel(String name, ArrayList<String> poemKey, int image, int color) {
        this.name = name;
        this.poemKey = poemKey;
    }

    public String getName() {
        return name;
    }
}
