/*
 * Carries one help entry, with id, title, author, sort value, content and creation and update
 * times, as a serializable bean whose setters store values unchecked.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Helper implements Serializable {
     private String HELP_ID;
     private String TITLE;
     private String AUTHOR;
     /**
      * SORT is a primitive int, so an entry never given one reads 0; nothing in this class orders
      * entries by it.
      */
     private int SORT;
     private String CONTENT;

    /**
     * Both timestamps are plain text; any ordering or parsing is left to whoever reads them.
     */
    private String CREATE_TIME;

    private String UPDATE_TIME;

    public String getHELP_ID() {
        return HELP_ID;
    }

    public void setHELP_ID(String HELP_ID) {
        this.HELP_ID = HELP_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }
}
