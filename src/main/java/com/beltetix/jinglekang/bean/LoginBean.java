package com.beltetix.jinglekang.bean;

/**
 * The signed-in user (userInfo/login.do).
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String rongToken;
        private String code;
        private String phone;
        private String pass;
        private String alertOnOff;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPass() {
            return pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public String getAlertOnOff() {
            return alertOnOff;
        }

        public void setAlertOnOff(String alertOnOff) {
            this.alertOnOff = alertOnOff;
        }
    }
}
