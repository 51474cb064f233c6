/*
 * Models one page of diaries from all users: a total page count plus diary rows. Each row carries
 * author data, text, image addresses and counters. Only praisenum and aBoolean have setters, so
 * these are the two values a screen can change on a row in memory, for example raising praisenum
 * from 4 to 5 and setting aBoolean true.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Page of everybody's diaries (userDiary/selectUserAllDiaryInfo.do).
 */
public class UserAllDiaryBean {

    private int totalPageNum;
    private List<DataBean> data;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One diary; aBoolean is the client-side "liked here" flag.
     */
    public static class DataBean {
        /**
         * A String id here, while UserDiaryBean uses an int id for the same kind of row.
         */
        private String id;
        /**
         * The author's id, separate from the diary's own id above.
         */
        private String userId;
        private String nick;
        private String headPortrait;
        private String time;
        private String weekid;
        private String logdetail;
        /**
         * looknum, praisenum and commentCount are plain ints, so each is 0 if never set.
         */
        private int looknum;
        private int praisenum;
        private int commentCount;
        private String userfabulous;
        private List<String> imgesArrys;
        /**
         * Starts false, as any unset Java boolean does, until setaBoolean changes it.
         */
        private boolean aBoolean;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getTime() {
            return time;
        }

        public String getWeekid() {
            return weekid;
        }

        public String getLogdetail() {
            return logdetail;
        }

        public int getLooknum() {
            return looknum;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getUserfabulous() {
            return userfabulous;
        }

        public List<String> getImgesArrys() {
            return imgesArrys;
        }

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
