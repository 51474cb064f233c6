/*
 * Holds a list of info rows, each pairing a list of image addresses with a detail text; both are
 * read-only through getters.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Healthy-develop info of one type (userDiary/selectHealthyListInfo.do).
 */
public class HealthyListInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One image address per entry.
         */
        private List<String> imgesArrys;
        private String healthyDetail;

        public List<String> getImgesArrys() {
            return imgesArrys;
        }

        public String getHealthyDetail() {
            return healthyDetail;
        }
    }
}
