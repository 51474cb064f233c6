/*
 * Wraps a single headline object with its title, image address and detail text; data is one
 * object, not a list, and no field has a setter.
 */
package com.beltetix.jinglekang.bean;

/**
 * One health headline (healthyIface/getHealthyDetail.do).
 */
public class HealthyDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String imgeurl;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getImgeurl() {
            return imgeurl;
        }

        public String getDetail() {
            return detail;
        }
    }
}
