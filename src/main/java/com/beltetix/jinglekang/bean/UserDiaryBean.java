package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * One user's diaries (userDiary/userDiaryInfo.do).
 */
public class UserDiaryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One diary; aBoolean is the client-side "liked here" flag.
     */
    public static class DataBean {
        private int id;
        private String nick;
        private String headPortrait;
        private String time;
        private String weekid;
        private String logdetail;
        private int looknum;
        private int praisenum;
        private int commentCount;
        private String userfabulous;
        private List<String> imgesArrys;
        private boolean aBoolean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeekid() {
            return weekid;
        }

        public void setWeekid(String weekid) {
            this.weekid = weekid;
        }

        public String getLogdetail() {
            return logdetail;
        }

        public void setLogdetail(String logdetail) {
            this.logdetail = logdetail;
        }

        public int getLooknum() {
            return looknum;
        }

        public void setLooknum(int looknum) {
            this.looknum = looknum;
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

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getUserfabulous() {
            return userfabulous;
        }

        public void setUserfabulous(String userfabulous) {
            this.userfabulous = userfabulous;
        }

        public List<String> getImgesArrys() {
            return imgesArrys;
        }

        public void setImgesArrys(List<String> imgesArrys) {
            this.imgesArrys = imgesArrys;
        }

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
