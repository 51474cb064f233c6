/*
 * Models one page of health headlines: the total page count and this page's rows, each carrying an
 * id, title, image address and time text.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Page of health headlines (healthyIface/healthyList.do).
 */
public class HealthyListBean {

    private int totalPageNum;
    private List<DataBean> data;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String id here, unlike the int id of order rows.
         */
        private String id;
        private String title;
        private String imgeurl;
        private String time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgeurl() {
            return imgeurl;
        }

        public String getTime() {
            return time;
        }
    }
}
