/*
 * Carries two double values that are read and written as given; nothing here applies the rate to
 * any amount.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class Royalty implements Serializable {
    private double SYS_ROYALTY_RATE;// 平台服务费提成
    private double QUALITY_FEE;//质保金

    public double getSYS_ROYALTY_RATE() {
        return SYS_ROYALTY_RATE;
    }

    public void setSYS_ROYALTY_RATE(double SYS_ROYALTY_RATE) {
        this.SYS_ROYALTY_RATE = SYS_ROYALTY_RATE;
    }

    public double getQUALITY_FEE() {
        return QUALITY_FEE;
    }

    public void setQUALITY_FEE(double QUALITY_FEE) {
        this.QUALITY_FEE = QUALITY_FEE;
    }
}
