/*
 * Groups orders under one date: MyOrder holds the date string and a list of nested Order entries,
 * each with its own id, number, amount and item count. No value is computed, and the list and
 * amounts are stored as supplied.
 */
package com.selsavo.user.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrder  implements Serializable {
    private String ORDER_DATE;
    /**
     * Null until set; setOrderList keeps the caller's list itself, not a copy.
     */
    private List<Order> orderList;

    public String getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(String ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public static class Order implements Serializable {
        private String GOODSORDER_ID;
        private String ORDER_NO;
        /**
         * Held as a double, so amounts carry binary floating-point rounding.
         */
        private double ORDER_MONEY;
        private int GOODS_COUNT;

        public String getGOODSORDER_ID() {
            return GOODSORDER_ID;
        }

        public void setGOODSORDER_ID(String GOODSORDER_ID) {
            this.GOODSORDER_ID = GOODSORDER_ID;
        }

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        public double getORDER_MONEY() {
            return ORDER_MONEY;
        }

        public void setORDER_MONEY(double ORDER_MONEY) {
            this.ORDER_MONEY = ORDER_MONEY;
        }

        public int getGOODS_COUNT() {
            return GOODS_COUNT;
        }

        public void setGOODS_COUNT(int GOODS_COUNT) {
            this.GOODS_COUNT = GOODS_COUNT;
        }
    }
}
