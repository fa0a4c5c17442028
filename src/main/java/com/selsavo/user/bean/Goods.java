/*
 * Carries the summary of one goods item, namely id, title, thumbnail, stock and price, as a
 * serializable bean with one getter and setter per field and no validation.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Goods implements Serializable {
	//商品id
     private String GOODS_ID;
	//商品标题
	 private String TITLE;
	//缩略图
	 private String BREVIARY_IMG;
     //库存数量
     private int STOCK;
     //美美价
     private double MEIMEI_PRICE;

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getBREVIARY_IMG() {
        return BREVIARY_IMG;
    }

    public void setBREVIARY_IMG(String BREVIARY_IMG) {
        this.BREVIARY_IMG = BREVIARY_IMG;
    }

    /**
     * STOCK is a primitive int, so an object never given a stock reads 0, the same as a real zero
     * stock.
     */
    public int getSTOCK() {
        return STOCK;
    }

    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }

    public double getMEIMEI_PRICE() {
        return MEIMEI_PRICE;
    }

    public void setMEIMEI_PRICE(double MEIMEI_PRICE) {
        this.MEIMEI_PRICE = MEIMEI_PRICE;
    }
}
