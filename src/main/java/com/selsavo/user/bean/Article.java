/*
 * Carries one article's id, title, content and creation and update times as serializable text
 * fields, each read and written by a getter and setter that store or return the reference with no
 * checks.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Article implements Serializable {
     private String ARTICLE_ID;
     private String TITLE;
     private String CONTENT;
     private String CREATE_TIME;

    private String UPDATE_TIME;

    public String getARTICLE_ID() {
        return ARTICLE_ID;
    }

    public void setARTICLE_ID(String ARTICLE_ID) {
        this.ARTICLE_ID = ARTICLE_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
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

	/**
	 * The bare assignment works only because Java names are case-sensitive; a parameter spelled
	 * UPDATE_TIME would shadow the field and leave it unchanged.
	 */
	public void setUPDATE_TIME(String uPDATE_TIME) {
		UPDATE_TIME = uPDATE_TIME;
	}
    
}
