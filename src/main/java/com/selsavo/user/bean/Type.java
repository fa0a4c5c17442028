/*
 * Holds one type record carrying both a FIRSTTYPE_ID and a SECONDTYPE_ID, along with its title,
 * image, sort key, introduction, status and FIRSTTITLE. The accessors store and return values
 * unchanged.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Type implements Serializable {
    private String FIRSTTYPE_ID;
    private String SECONDTYPE_ID;
    private String TITLE;// 类型名称
    private String COVER_IMG;// 图片
    /**
     * Only stored here; nothing in this class orders Type objects by it, so any sorting is done by
     * the caller.
     */
    private int SORT;// 排序
    private String INTRODUCE;// 介绍
    /**
     * An int with no named constants in this class, so the meaning of each value lives with the
     * code that reads it.
     */
    private int STATUS;// 状态
    private String FIRSTTITLE;

    public String getFIRSTTYPE_ID() {
        return FIRSTTYPE_ID;
    }

    public void setFIRSTTYPE_ID(String FIRSTTYPE_ID) {
        this.FIRSTTYPE_ID = FIRSTTYPE_ID;
    }

    public String getSECONDTYPE_ID() {
        return SECONDTYPE_ID;
    }

    public void setSECONDTYPE_ID(String SECONDTYPE_ID) {
        this.SECONDTYPE_ID = SECONDTYPE_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCOVER_IMG() {
        return COVER_IMG;
    }

    public void setCOVER_IMG(String COVER_IMG) {
        this.COVER_IMG = COVER_IMG;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getINTRODUCE() {
        return INTRODUCE;
    }

    public void setINTRODUCE(String INTRODUCE) {
        this.INTRODUCE = INTRODUCE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getFIRSTTITLE() {
        return FIRSTTITLE;
    }

    public void setFIRSTTITLE(String FIRSTTITLE) {
        this.FIRSTTITLE = FIRSTTITLE;
    }
}
