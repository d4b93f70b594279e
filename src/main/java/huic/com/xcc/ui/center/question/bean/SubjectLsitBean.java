/*
 * Holds a list of SubjectBean entries that SubjectAdapter renders and that TopicQuestionListBean
 * embeds as its topic header. SubjectAdapter reads name, headpic, followcount and isfollow; the
 * other fields are only stored here. None of the accessors validates or converts values.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

public class SubjectLsitBean {

    /**
     * Null until set, so callers must handle a null list as well as an empty one.
     */
    private List<SubjectBean> datalist;

    public List<SubjectBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SubjectBean> datalist) {
        this.datalist = datalist;
    }

    public static class SubjectBean {
        private int Row;
        private String F_Id;
        private String name;
        private String headpic;
        private String content;
        /**
         * Kept as a String, unlike the int counts in the other beans. SubjectAdapter concatenates
         * it directly, so whatever text it holds is shown verbatim.
         */
        private String followcount;
        private int isdefault;
        private int orderby;
        /**
         * SubjectAdapter treats only 1 as followed; an unset field reads as 0 and shows the follow
         * style.
         */
        private int isfollow;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public String getFollowcount() {
            return followcount;
        }

        public void setFollowcount(String followcount) {
            this.followcount = followcount;
        }
    }
}
