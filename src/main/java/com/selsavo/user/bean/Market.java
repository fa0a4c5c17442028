/*
 * Holds one market record as plain fields, with a selection flag kept beside them; accessors only
 * read or write their own field, with no checks.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Market implements Serializable{
    private String MARKET_ID;// 市场ID
    private String TITLE;// 名称
    private String INTRODUCE;// 介绍
    private String COVER_IMG;// 图片
    private String CREATE_TIME;// 创建时间

    /**
     * Starts false on each new object and changes only through setCheck; as a non-transient field
     * it is also carried when the object is serialized.
     */
    private boolean isCheck = false;

    public String getMARKET_ID() {
        return MARKET_ID;
    }

    public void setMARKET_ID(String MARKET_ID) {
        this.MARKET_ID = MARKET_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getINTRODUCE() {
        return INTRODUCE;
    }

    public void setINTRODUCE(String INTRODUCE) {
        this.INTRODUCE = INTRODUCE;
    }

    public String getCOVER_IMG() {
        return COVER_IMG;
    }

    public void setCOVER_IMG(String COVER_IMG) {
        this.COVER_IMG = COVER_IMG;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
