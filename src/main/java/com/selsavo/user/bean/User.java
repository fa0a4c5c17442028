/*
 * Holds a buyer's account profile, including login, identity, address, balance and session fields.
 * Most accessors pass values through unchanged. The four address getters turn null or empty into
 * "", so address parts can be joined without null checks, while other getters may still return
 * null. Those getters call Android's TextUtils, which ties the class to the Android runtime.
 */
package com.selsavo.user.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {
    private String BUYER_ID;// 买手ID
    private String BUYER_NO;// 买手编号
    private String PHONE;// 手机号码
    private String LOGIN_PASSWORD;// 登录密码
    private String NICKNAME;// 名称
    private String LOGO_IMG;// 头像
    private String SEX;// 性别
    private String PROVINCE;// 省
    private String CITY;// 市
    private String AREA;// 区县
    private String ADDRESS;// 详细地址
    /**
     * Balances are doubles, so if callers add 0.1 and 0.2 the result is 0.30000000000000004.
     */
    private double YU_MONEY;// 余额
    private double SELL_MONEY;// 交易金额
    private String TRUE_NAME;//真实姓名
    private String CARD_NO;// 身份证
    private String CARD_FACE_IMG;// 身份证正面
    private String CARD_BACK_IMG;// 身份证反面
    private String REMARK;// 备注
    private String CREATE_TIME;// 创建时间
    private String LAST_LOGIN_TIME;// 最后登录时间
    /**
     * Defaults to 0 on a new object; this class defines no named values for it.
     */
    private int STATUS;// 状态
    private String WECHAT_LOGIN_INFO;// 微信登录对象信息
    private String ALIPAY_USERID;// 支付宝id
    private String SESSION_ID;// 登录信息
    /**
     * The only lower-case field, so its accessors are getUsersig and setUsersig, and a
     * field-name-based mapper reads it under the key usersig.
     */
    private String usersig;//签名

    public String getBUYER_ID() {
        return BUYER_ID;
    }

    public void setBUYER_ID(String BUYER_ID) {
        this.BUYER_ID = BUYER_ID;
    }

    public String getBUYER_NO() {
        return BUYER_NO;
    }

    public void setBUYER_NO(String BUYER_NO) {
        this.BUYER_NO = BUYER_NO;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getLOGIN_PASSWORD() {
        return LOGIN_PASSWORD;
    }

    public void setLOGIN_PASSWORD(String LOGIN_PASSWORD) {
        this.LOGIN_PASSWORD = LOGIN_PASSWORD;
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

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case yields "".
     * For example, PROVINCE null and CITY "A" give getPROVINCE() + getCITY() = "A" rather than
     * "nullA". A value made only of whitespace is not empty and is returned as is.
     */
    public String getPROVINCE() {
        if (TextUtils.isEmpty(PROVINCE)) {
            return "";
        } else {
            return PROVINCE;
        }

    }

    /**
     * The setter does not normalise, so the field itself may still hold null, and anything reading
     * the field directly sees the raw value.
     */
    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    /**
     * Same rule as getPROVINCE: null or empty comes back as "".
     */
    public String getCITY() {
        if (TextUtils.isEmpty(CITY)) {
            return "";
        } else {
            return CITY;
        }
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getAREA() {
        if (TextUtils.isEmpty(AREA)) {
            return "";
        } else {
            return AREA;
        }
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    /**
     * Also normalised to "", so a full address line can be built from all four address getters
     * without null checks.
     */
    public String getADDRESS() {
        if (TextUtils.isEmpty(ADDRESS)) {
            return "";
        } else {
            return ADDRESS;
        }
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public double getYU_MONEY() {
        return YU_MONEY;
    }

    public void setYU_MONEY(double YU_MONEY) {
        this.YU_MONEY = YU_MONEY;
    }

    public double getSELL_MONEY() {
        return SELL_MONEY;
    }

    public void setSELL_MONEY(double SELL_MONEY) {
        this.SELL_MONEY = SELL_MONEY;
    }

    public String getTRUE_NAME() {
        return TRUE_NAME;
    }

    public void setTRUE_NAME(String TRUE_NAME) {
        this.TRUE_NAME = TRUE_NAME;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getCARD_FACE_IMG() {
        return CARD_FACE_IMG;
    }

    public void setCARD_FACE_IMG(String CARD_FACE_IMG) {
        this.CARD_FACE_IMG = CARD_FACE_IMG;
    }

    public String getCARD_BACK_IMG() {
        return CARD_BACK_IMG;
    }

    public void setCARD_BACK_IMG(String CARD_BACK_IMG) {
        this.CARD_BACK_IMG = CARD_BACK_IMG;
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

    public String getLAST_LOGIN_TIME() {
        return LAST_LOGIN_TIME;
    }

    public void setLAST_LOGIN_TIME(String LAST_LOGIN_TIME) {
        this.LAST_LOGIN_TIME = LAST_LOGIN_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getWECHAT_LOGIN_INFO() {
        return WECHAT_LOGIN_INFO;
    }

    public void setWECHAT_LOGIN_INFO(String WECHAT_LOGIN_INFO) {
        this.WECHAT_LOGIN_INFO = WECHAT_LOGIN_INFO;
    }

    public String getALIPAY_USERID() {
        return ALIPAY_USERID;
    }

    public void setALIPAY_USERID(String ALIPAY_USERID) {
        this.ALIPAY_USERID = ALIPAY_USERID;
    }

    public String getSESSION_ID() {
        return SESSION_ID;
    }

    public void setSESSION_ID(String SESSION_ID) {
        this.SESSION_ID = SESSION_ID;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }
}
