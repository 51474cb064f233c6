/*
 * Models one page of orders: the total page count, then order rows that each carry their list of
 * goods. Order2ListBean extends this class, so a change to a field here changes both response
 * shapes.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Page of all the user's orders (orderIface/orderList without status).
 * status: "1" to pay, "2" to ship, "3" to receive, "6" done; amount is what the order costs after
 * the gold deduction.
 */
public class AllOrderBean {

    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String orderNo;
        /**
         * Held as a String, so compare it as text ("1", "2" and so on), not as a number.
         */
        private String status;
        private double amount;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, yet it is the element type of each
     * DataBean's goods list; changing it changes every order row.
     */
    public static class GoodsBean {
        private String title;
        private String img;
        private double price;
        private int goodsNum;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
