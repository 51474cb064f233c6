/*
 * Wraps the signed-in user's record as one object with id, token, code, phone, password text and
 * alertOnOff, all Strings and all read-only.
 */
package com.beltetix.jinglekang.bean;

/**
 * The signed-in user (userInfo/login.do).
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String rongToken;
        private String code;
        private String phone;
        private String pass;
        /**
         * A String, not a boolean, so compare it as text when checking it.
         */
        private String alertOnOff;

        public String getId() {
            return id;
        }

        public String getRongToken() {
            return rongToken;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getPass() {
            return pass;
        }

        public String getAlertOnOff() {
            return alertOnOff;
        }
    }
}
