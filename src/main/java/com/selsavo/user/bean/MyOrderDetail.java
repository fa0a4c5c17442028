/*
 * Describes one order's detail: its number, a total amount and a list of GoodsList items, each
 * with a number, a title and two prices. The total is stored as given, and nothing here sums the
 * items or checks the total against them.
 */
package com.selsavo.user.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderDetail implements Serializable {
    private String ORDER_NO;
    /**
     * A double, so if callers add such amounts, 0.1 plus 0.2 comes out as 0.30000000000000004.
     */
    private double TOTAL_MONEY;
    private List<GoodsList> goodsList;

    public double getTOTAL_MONEY() {
        return TOTAL_MONEY;
    }

    public void setTOTAL_MONEY(double TOTAL_MONEY) {
        this.TOTAL_MONEY = TOTAL_MONEY;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Despite its name, each instance is a single entry of goodsList, not a list.
     */
    public static class GoodsList implements Serializable {

        private String GOODS_NO;
        private String GOODS_TITLE;
        /**
         * Both prices are doubles with no relation between them enforced here.
         */
        private double MEIMEI_PRICE;
        private double ACTUAL_MEIMEI_PRICE;

        public String getGOODS_NO() {
            return GOODS_NO;
        }

        public void setGOODS_NO(String GOODS_NO) {
            this.GOODS_NO = GOODS_NO;
        }

        public String getGOODS_TITLE() {
            return GOODS_TITLE;
        }

        public void setGOODS_TITLE(String GOODS_TITLE) {
            this.GOODS_TITLE = GOODS_TITLE;
        }

        public double getMEIMEI_PRICE() {
            return MEIMEI_PRICE;
        }

        public void setMEIMEI_PRICE(double MEIMEI_PRICE) {
            this.MEIMEI_PRICE = MEIMEI_PRICE;
        }

        public double getACTUAL_MEIMEI_PRICE() {
            return ACTUAL_MEIMEI_PRICE;
        }

        public void setACTUAL_MEIMEI_PRICE(double ACTUAL_MEIMEI_PRICE) {
            this.ACTUAL_MEIMEI_PRICE = ACTUAL_MEIMEI_PRICE;
        }
    }
}
