/*
 * Models one page of goods: the total page count beside this page's rows, each with an id, title,
 * image and price, all read-only.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Page of goods (goodsface/getGoodsList.do).
 */
public class GoodsListBean {

    /**
     * Named totalPageNum here but totalPage in AllOrderBean, so the two page counts differ in
     * name.
     */
    private int totalPageNum;
    private List<DataBean> data;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String img;
        private double price;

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
    }
}
