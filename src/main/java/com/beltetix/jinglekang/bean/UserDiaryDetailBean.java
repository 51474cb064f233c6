/*
 * Models one diary with its comments: data holds the diary, commentArray holds the comment rows,
 * and commentCount sits beside them at the top level rather than inside data. Unlike the diary
 * rows in the list beans, this DataBean has no id, no commentCount and no setters, so the whole
 * object is read-only once filled.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * One diary with its comments (userDiary/getUserDiaryById.do).
 */
public class UserDiaryDetailBean {

    private DataBean data;
    private List<CommentArrayBean> commentArray;
    /**
     * Held apart from commentArray, and nothing here makes it equal commentArray.size(); use the
     * size for the rows actually held.
     */
    private int commentCount;

    public DataBean getData() {
        return data;
    }

    public List<CommentArrayBean> getCommentArray() {
        return commentArray;
    }

    public int getCommentCount() {
        return commentCount;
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
        /**
         * One image address per entry.
         */
        private List<String> imgesArrys;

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

        public String getUserfabulous() {
            return userfabulous;
        }

        public List<String> getImgesArrys() {
            return imgesArrys;
        }
    }

    /**
     * One comment: the author's nick, portrait address, time text and detail, all Strings.
     */
    public static class CommentArrayBean {
        private String nick;
        private String headPortrait;
        private String time;
        private String detail;

        public String getNick() {
            return nick;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getTime() {
            return time;
        }

        public String getDetail() {
            return detail;
        }
    }
}
