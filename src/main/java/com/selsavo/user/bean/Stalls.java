/*
 * Holds one stall record as text fields, including the markets it belongs to, plus a selection
 * flag. Every accessor reads or writes just its own field with no checks or defaults, so unset
 * strings stay null.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Stalls implements Serializable{

    private String STALLS_ID;// 档口ID
    
    private String TITLE;// 名称
    
    private String CONTACTS_NAME;// 联系人

    private String LOGO_IMG;//  头像

    /**
     * Several market ids share one String; this class does not split it or keep it aligned with
     * MARKET_TITLES.
     */
    private String MARKET_IDS;//   自营市场
    
    /**
     * Kept as a String, which preserves leading zeros and symbols that a number type would drop.
     */
    private String CONTACTS_TEL;// 联系方式
    
    private String ADDRESS;// 详细地址
    
    private String INTRODUCE;// 介绍
    
    private String COVER_IMG;// 图片
    
    private String REMARK;// 备注
    
    private String CREATE_TIME;// 创建时间

    /**
     * Set independently of MARKET_IDS, and nothing here ties the two together.
     */
    private String MARKET_TITLES;// 市场名字

    public String getSTALLS_ID() {
        return STALLS_ID;
    }

    public void setSTALLS_ID(String STALLS_ID) {
        this.STALLS_ID = STALLS_ID;
    }

    public String getMARKET_IDS() {
        return MARKET_IDS;
    }

    public void setMARKET_IDS(String MARKET_IDS) {
        this.MARKET_IDS = MARKET_IDS;
    }

    public String getMARKET_TITLES() {
        return MARKET_TITLES;
    }

    public void setMARKET_TITLES(String MARKET_TITLES) {
        this.MARKET_TITLES = MARKET_TITLES;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCONTACTS_NAME() {
        return CONTACTS_NAME;
    }

    public void setCONTACTS_NAME(String CONTACTS_NAME) {
        this.CONTACTS_NAME = CONTACTS_NAME;
    }

    public String getCONTACTS_TEL() {
        return CONTACTS_TEL;
    }

    public void setCONTACTS_TEL(String CONTACTS_TEL) {
        this.CONTACTS_TEL = CONTACTS_TEL;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * The accessor pair follows the JavaBean boolean pattern, so the bean property is named check,
     * not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * With no initializer it is false on each new object, the same as Market's flag.
     */
    private boolean isCheck;
}
