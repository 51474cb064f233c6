/*
 * Wraps a single advice object rather than a list: a status type text and the detail, both
 * read-only.
 */
package com.beltetix.jinglekang.bean;

/**
 * Self-test advice for a type and level (healthyIface/getHealthTesting.do).
 */
public class HealthTeastBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String statusType;
        private String detail;

        public String getStatusType() {
            return statusType;
        }

        public String getDetail() {
            return detail;
        }
    }
}
