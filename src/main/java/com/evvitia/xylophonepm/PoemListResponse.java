package com.evvitia.xylophonepm;

import java.util.ArrayList;

/** The poem server's answer: {"data": [ ...songs... ]}. */
public class PoemListResponse {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }
}
