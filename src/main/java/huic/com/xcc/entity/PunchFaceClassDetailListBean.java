/*
 * Holds one class's sign-in view for a day: a ClassinfoBean header plus two lists of
 * PunchFaceSignIn rows, split into signed and unsigned students. Both lists use the same row type,
 * so a row moved from one to the other keeps all its fields, and each list stays null until set.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 班级某天的签到详情：已签与未签学员
 */
public class PunchFaceClassDetailListBean {

    private ClassinfoBean classinfo;
    /**
     * Separate from nosign; nothing here keeps the two lists disjoint or checks that their sizes
     * match the counts in classinfo.
     */
    private List<PunchFaceSignIn> havesign;
    private List<PunchFaceSignIn> nosign;

    public ClassinfoBean getClassinfo() {
        return classinfo;
    }

    public void setClassinfo(ClassinfoBean classinfo) {
        this.classinfo = classinfo;
    }

    public List<PunchFaceSignIn> getHavesign() {
        return havesign;
    }

    public void setHavesign(List<PunchFaceSignIn> havesign) {
        this.havesign = havesign;
    }

    public List<PunchFaceSignIn> getNosign() {
        return nosign;
    }

    public void setNosign(List<PunchFaceSignIn> nosign) {
        this.nosign = nosign;
    }

    public static class ClassinfoBean {

        private String name;
        /**
         * Counts are strings, so a label like "12/30" can be built directly, but computing 30 - 12
         * = 18 unsigned students needs Integer.parseInt on both first.
         */
        private String classsignmember;
        private String classtotalmember;
        private String begintime;
        private String endtime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClasssignmember() {
            return classsignmember;
        }

        public void setClasssignmember(String classsignmember) {
            this.classsignmember = classsignmember;
        }

        public String getClasstotalmember() {
            return classtotalmember;
        }

        public void setClasstotalmember(String classtotalmember) {
            this.classtotalmember = classtotalmember;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
