/*
 * Pairs one BaseinfoBean with a list of MomentListBean.MomentBean items. The BaseinfoBean holds an
 * id, a nickname, head and background pictures, sex, follow counts, a follow flag, a total count
 * and a list of RankBean entries. Every level is plain fields behind getters and setters. Lists
 * and nested beans are returned as the stored objects, so changes made through a getter's result
 * show in this bean.
 */
package huic.com.xcc.entity;

import java.util.List;

public class DynamicListBean {

    /**
     * Null until set, so calling getBaseinfo().getNickname() before it is filled throws
     * NullPointerException.
     */
    private BaseinfoBean baseinfo;
    /**
     * Reuses the item type nested in MomentListBean, so changing that class changes what this list
     * holds.
     */
    private List<MomentListBean.MomentBean> datalist;//动态list

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public List<MomentListBean.MomentBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MomentListBean.MomentBean> datalist) {
        this.datalist = datalist;
    }

    public static class BaseinfoBean {

        private String F_Id;
        /**
         * FollowCounts and ReceiveFollowCounts start with capitals while their accessors are
         * getFollowCounts and getReceiveFollowCounts. As ints, they read 0 when never set.
         */
        private int FollowCounts;
        private int ReceiveFollowCounts;
        private String backgroundpic;
        private String headpic;
        /**
         * Primitive boolean, so it is false when unset; its getter is isIsfollow, built from "is"
         * plus the field name.
         */
        private boolean isfollow;
        private String nickname;
        private String sex;
        /**
         * Stored as given and not computed from datalist, so the two can differ.
         */
        private int totalCount;

        /**
         * Returns the capitalised Rank field, which is declared after these accessors; it is null
         * until setRank runs.
         */
        public List<RankBean> getRank() {
            return Rank;
        }

        public void setRank(List<RankBean> rank) {
            Rank = rank;
        }

        private List<RankBean> Rank;

        public boolean isIsfollow() {
            return isfollow;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getBackgroundpic() {
            return backgroundpic;
        }

        public void setBackgroundpic(String backgroundpic) {
            this.backgroundpic = backgroundpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getFollowCounts() {
            return FollowCounts;
        }

        public void setFollowCounts(int followCounts) {
            FollowCounts = followCounts;
        }

        public int getReceiveFollowCounts() {
            return ReceiveFollowCounts;
        }

        public void setReceiveFollowCounts(int receiveFollowCounts) {
            ReceiveFollowCounts = receiveFollowCounts;
        }
        /**
         * Separate from MedalListBean.RankBean, which shares the name but types rankcolor as
         * Object and adds an int score, so imports must pick the right one. Here all eight fields
         * are strings, including rankid and parentid, and no numeric parsing happens in this
         * class.
         */
        public static class RankBean {
            private String F_Id;
            private String des;
            private String parentid;
            private String rankcolor;
            private String rankicon;
            private String rankid;
            private String rankname;
            private String taskname;

            public String getF_Id() {
                return F_Id;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public String getTaskname() {
                return taskname;
            }

            public void setTaskname(String taskname) {
                this.taskname = taskname;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getRankcolor() {
                return rankcolor;
            }

            public void setRankcolor(String rankcolor) {
                this.rankcolor = rankcolor;
            }

            public String getRankid() {
                return rankid;
            }

            public void setRankid(String rankid) {
                this.rankid = rankid;
            }

            public String getRankname() {
                return rankname;
            }

            public void setRankname(String rankname) {
                this.rankname = rankname;
            }

            public String getRankicon() {
                return rankicon;
            }

            public void setRankicon(String rankicon) {
                this.rankicon = rankicon;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }
        }
    }
}
