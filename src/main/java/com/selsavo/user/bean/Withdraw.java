/*
 * Holds one withdrawal record: flow and order numbers, channel, type, amount, status, refusal
 * reason and creation time, all stored and returned unchanged.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Withdraw implements Serializable {

    private String FLOW_NO;// 流水单号
    private String ORDER_NO;// 提现单号
    /**
     * TI_WAY, TYPE and STATUS are plain ints with no constants here, and an unset value reads as
     * 0, which callers cannot tell apart from a real code 0.
     */
    private int TI_WAY;// 提现渠道
    private int TYPE;// 提现类型
    private double MONEY;// 金额
    private int STATUS;// 状态
    /**
     * Null until set; nothing here links it to STATUS, so a caller should not assume it is filled
     * for any particular status.
     */
    private String REFUSE_REASON;// 拒绝原因
    private String CREATE_TIME;// 创建时间

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getFLOW_NO() {
        return FLOW_NO;
    }

    public void setFLOW_NO(String FLOW_NO) {
        this.FLOW_NO = FLOW_NO;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public int getTI_WAY() {
        return TI_WAY;
    }

    public void setTI_WAY(int TI_WAY) {
        this.TI_WAY = TI_WAY;
    }

    public double getMONEY() {
        return MONEY;
    }

    public void setMONEY(double MONEY) {
        this.MONEY = MONEY;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getREFUSE_REASON() {
        return REFUSE_REASON;
    }

    public void setREFUSE_REASON(String REFUSE_REASON) {
        this.REFUSE_REASON = REFUSE_REASON;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
}
