/*
 * Lists the user's collection records; each row pairs a date text with two int counters, and every
 * field is read-only through its getter.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * The user's successful collections (userInfo/collectionRecords).
 */
public class CollectionRecordsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String subdate;
        private int phasenum;
        private int subdayindex;

        public String getSubdate() {
            return subdate;
        }

        public int getPhasenum() {
            return phasenum;
        }

        public int getSubdayindex() {
            return subdayindex;
        }
    }
}
