/*
 * Wraps one profile object: gold, nick, portrait address and VIP level, all Strings with getters
 * only.
 */
package com.beltetix.jinglekang.bean;

/**
 * Profile of a user (userInfo/getUserDetail.do). gold is an integer text such as "12".
 */
public class UserDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String even though it holds a number, so it must be parsed before use;
         * Integer.parseInt("12") gives 12.
         */
        private String gold;
        private String nick;
        private String headPortrait;
        private String viplevel;

        public String getGold() {
            return gold;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getViplevel() {
            return viplevel;
        }
    }
}
