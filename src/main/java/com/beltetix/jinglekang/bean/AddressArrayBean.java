/*
 * Holds a user's saved addresses as a list of rows read through getData. No field anywhere has a
 * setter, so every value comes only from filling the fields when the response is read.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * A user's addresses (userAddress/userAddressList.do). isDefault 0 is the default address.
 */
public class AddressArrayBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String phone;
        private String area;
        private String detailaddress;
        /**
         * An int rather than a boolean, so test it against a number, not as true or false.
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
