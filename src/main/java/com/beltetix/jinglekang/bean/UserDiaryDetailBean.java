package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * One diary with its comments (userDiary/getUserDiaryById.do).
 */
public class UserDiaryDetailBean {

    private DataBean data;
    private List<CommentArrayBean> commentArray;
    private int commentCount;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<CommentArrayBean> getCommentArray() {
        return commentArray;
    }

    public void setCommentArray(List<CommentArrayBean> commentArray) {
        this.commentArray = commentArray;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public static class DataBean {
        private String nick;
        private String headPortrait;
        private String time;
        private String weekid;
        private String logdetail;
        private int looknum;
        private int praisenum;
        private String userfabulous;
        private List<String> imgesArrys;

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
    }

    public static class CommentArrayBean {
        private String nick;
        private String headPortrait;
        private String time;
        private String detail;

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
