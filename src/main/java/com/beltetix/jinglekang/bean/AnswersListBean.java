/*
 * Carries only a list of question rows, each holding nothing but a title, with getters and no
 * setters.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Questions everybody asks (healthyIface/everybodyanswersList.do).
 */
public class AnswersListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
