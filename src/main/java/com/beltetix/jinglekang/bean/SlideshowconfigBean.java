/*
 * Lists the banner slides; each row pairs an image address with the int id of the headline it
 * opens, both read-only.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Home banner slides (slideshowconfigIface/getSlideshowconfig.do); each opens a headline.
 */
public class SlideshowconfigBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * An int here, while HealthyListBean row ids are Strings.
         */
        private int fitnessheadlineId;

        public String getImg() {
            return img;
        }

        public int getFitnessheadlineId() {
            return fitnessheadlineId;
        }
    }
}
