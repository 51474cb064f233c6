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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
