package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * The user's shopping cart (goodsface/getShoppingCartList.do).
 * DataBean's fields match List2.List2Bean one for one: ShoppingCart serialises DataBean rows
 * and OrderActivity reads them back as List2Bean.
 */
public class ShopCartListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One cart row; aBoolean is the client-side selection flag.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String img;
        private double price;
        private int goodsNum;
        private double sumPrice;
        private boolean aBoolean;

        public String getId() {
            return id;
        }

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

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public boolean getaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
