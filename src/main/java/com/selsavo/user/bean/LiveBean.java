/*
 * Pairs a live id with a room id in a serializable bean; both are plain strings, stored as given
 * and null until set.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class LiveBean implements Serializable {
     private String LIVE_ID;
     private String ROOM_ID;

    public String getLIVE_ID() {
        return LIVE_ID;
    }

    public void setLIVE_ID(String LIVE_ID) {
        this.LIVE_ID = LIVE_ID;
    }

    public String getROOM_ID() {
        return ROOM_ID;
    }

    public void setROOM_ID(String ROOM_ID) {
        this.ROOM_ID = ROOM_ID;
    }
}
