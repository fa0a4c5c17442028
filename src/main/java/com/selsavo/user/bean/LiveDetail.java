/*
 * Holds the data of one live session, plus the goods attached to it, in fields added on top of
 * LiveBean. Each getter and setter only reads or writes its own field, so no value is derived,
 * checked or kept in step with another. For example, GOODS_COUNT is stored apart from goodsList
 * and can differ from its size. Under Gson's default naming each field's own name is its JSON key,
 * so renaming a field changes the key it is read from.
 */
package com.selsavo.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveDetail extends LiveBean{


    private String STREAM_ID;// 流名称
    private int STATUS;// 状态
    private String CREATE_TIME;// 创建时间
    private String END_TIME;// 结束时间
    private String NICKNAME;// 名称
    private String LOGO_IMG;// 头像
    /**
     * Counts and STATUS are ints, so an unset or absent value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int GOODS_COUNT;// 货品数量
    private int LIKE_COUNT;// 点赞数量
    private int COMMENT_COUNT;// 互动数量
    private String BUYER_ID;//买手id
    private String TITLE;//主题
    private String COVER_IMG;//直播封面
    private int SEE_USER_COUNT;// 浏览人数
    /**
     * Several recorded ids share one String, and this class does no splitting of it.
     */
    private String FILE_IDS;// 录制视频ids
    private String POSITION;//定位
    private String BUYER_NO;
    private int ONLINE_USER_COUNT;// 在线人数
    /**
     * Stays null, not empty, when never set, so check for null before iterating.
     */
    private List<LiveGoods> goodsList;


    public String getBUYER_NO() {
        return BUYER_NO;
    }

    public void setBUYER_NO(String BUYER_NO) {
        this.BUYER_NO = BUYER_NO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public int getGOODS_COUNT() {
        return GOODS_COUNT;
    }

    public void setGOODS_COUNT(int GOODS_COUNT) {
        this.GOODS_COUNT = GOODS_COUNT;
    }

    public int getLIKE_COUNT() {
        return LIKE_COUNT;
    }

    public void setLIKE_COUNT(int LIKE_COUNT) {
        this.LIKE_COUNT = LIKE_COUNT;
    }

    public int getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(int COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public String getBUYER_ID() {
        return BUYER_ID;
    }

    public void setBUYER_ID(String BUYER_ID) {
        this.BUYER_ID = BUYER_ID;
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

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getSTREAM_ID() {
        return STREAM_ID;
    }

    public void setSTREAM_ID(String STREAM_ID) {
        this.STREAM_ID = STREAM_ID;
    }

    public String getFILE_IDS() {
        return FILE_IDS;
    }

    public void setFILE_IDS(String FILE_IDS) {
        this.FILE_IDS = FILE_IDS;
    }

    public int getSEE_USER_COUNT() {
        return SEE_USER_COUNT;
    }

    public void setSEE_USER_COUNT(int SEE_USER_COUNT) {
        this.SEE_USER_COUNT = SEE_USER_COUNT;
    }

    public int getONLINE_USER_COUNT() {
        return ONLINE_USER_COUNT;
    }

    public void setONLINE_USER_COUNT(int ONLINE_USER_COUNT) {
        this.ONLINE_USER_COUNT = ONLINE_USER_COUNT;
    }

    public List<LiveGoods> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getGoodsList.
     */
    public void setGoodsList(List<LiveGoods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods entry of a session. It is Serializable and static, so an item can be passed on its
     * own and holds no reference to an enclosing LiveDetail.
     */
    public static class LiveGoods implements Serializable {
        private String GOODS_ID;// 商品id
        /**
         * Gson writes this field as GOODS_TITLE but reads it from either GOODS_TITLE or TITLE, so
         * responses using either key fill the same field; if both keys appear, the value processed
         * last wins.
         */
        @SerializedName(value = "GOODS_TITLE", alternate = {"TITLE"})
        private String GOODS_TITLE;// 商品名称
        private String BREVIARY_IMG;// 商品缩略图
        /**
         * Kept as text here, while MyOrderDetail stores its field of the same name as a double, so
         * moving a value between them needs parsing.
         */
        private String MEIMEI_PRICE;//原价
        private int IS_PUT_LIVE;// 是否挂到直播

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGOODS_TITLE() {
            return GOODS_TITLE;
        }

        public void setGOODS_TITLE(String GOODS_TITLE) {
            this.GOODS_TITLE = GOODS_TITLE;
        }

        public String getBREVIARY_IMG() {
            return BREVIARY_IMG;
        }

        public void setBREVIARY_IMG(String BREVIARY_IMG) {
            this.BREVIARY_IMG = BREVIARY_IMG;
        }

        public String getMEIMEI_PRICE() {
            return MEIMEI_PRICE;
        }

        public void setMEIMEI_PRICE(String MEIMEI_PRICE) {
            this.MEIMEI_PRICE = MEIMEI_PRICE;
        }

        public int getIS_PUT_LIVE() {
            return IS_PUT_LIVE;
        }

        public void setIS_PUT_LIVE(int IS_PUT_LIVE) {
            this.IS_PUT_LIVE = IS_PUT_LIVE;
        }
    }

}
