/*
 * One list row shared by several kinds of entries, so a given row fills only the fields its kind
 * uses and leaves the rest null or zero. Most values are strings, but x, y and star are primitive
 * doubles and topic and authentication are primitive ints, so an absent number reads as 0 and
 * cannot be told apart from a real 0. Tags nest as ESchoolTagBean items, and no method here
 * computes anything.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 学校/机构/名师列表项。Teacher rows use truename, headpic, sex, age, schoolage and
 * currentidentity; school rows name, logo, address, x/y and the scores. tags are 学校标签.
 */
public class SchoolBean {

    /**
     * Keeps the F_ prefix in the field name, so its accessors are getF_Id and setF_Id rather than
     * getId.
     */
    private String F_Id;
    private String name;
    private String shortname;
    private String logo;
    private String periodcode;
    private String address;
    private String resume;
    private String groupname;
    /**
     * Unset coordinates read as 0.0; SchoolForMapBean and TestEntity.SchoolBean use Double
     * instead, where a missing value stays null.
     */
    private double x;
    private double y;
    /**
     * A double, so a rating such as 4.5 keeps its fraction; whole-star display needs rounding,
     * e.g. Math.round(4.5) gives 5.
     */
    private double star;
    private int topic;
    private int authentication;
    /**
     * The three scores are strings, so averaging them needs parsing first: "4", "5" and "3" sum to
     * 12 and average 4, and Double.parseDouble throws on null or non-numeric text.
     */
    private String score_xg;
    private String score_sz;
    private String score_hj;
    private String truename;
    private String headpic;
    private String sex;
    /**
     * Age and schoolage are strings, so they can carry text that is not a number; parse with care
     * before comparing.
     */
    private String age;
    private String schoolage;
    private String currentidentity;
    private String inaugurate;
    /**
     * Null until tags are set; an empty list and a null list both mean no tags to draw, but only
     * null must be guarded before iterating.
     */
    private List<ESchoolTagBean> tags;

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

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(String periodcode) {
        this.periodcode = periodcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public String getScore_xg() {
        return score_xg;
    }

    public void setScore_xg(String score_xg) {
        this.score_xg = score_xg;
    }

    public String getScore_sz() {
        return score_sz;
    }

    public void setScore_sz(String score_sz) {
        this.score_sz = score_sz;
    }

    public String getScore_hj() {
        return score_hj;
    }

    public void setScore_hj(String score_hj) {
        this.score_hj = score_hj;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchoolage() {
        return schoolage;
    }

    public void setSchoolage(String schoolage) {
        this.schoolage = schoolage;
    }

    public String getCurrentidentity() {
        return currentidentity;
    }

    public void setCurrentidentity(String currentidentity) {
        this.currentidentity = currentidentity;
    }

    public String getInaugurate() {
        return inaugurate;
    }

    public void setInaugurate(String inaugurate) {
        this.inaugurate = inaugurate;
    }

    public List<ESchoolTagBean> getTags() {
        return tags;
    }

    public void setTags(List<ESchoolTagBean> tags) {
        this.tags = tags;
    }

    /**
     * One tag: an item code and name, a description and a color, all strings passed through as
     * given.
     */
    public static class ESchoolTagBean {

        private String F_ItemCode;
        private String F_ItemName;
        private String F_Description;
        /**
         * Color is stored as unchecked text, so whatever reads it must cope with a missing or
         * malformed value.
         */
        private String color;

        public String getF_ItemCode() {
            return F_ItemCode;
        }

        public void setF_ItemCode(String F_ItemCode) {
            this.F_ItemCode = F_ItemCode;
        }

        public String getF_ItemName() {
            return F_ItemName;
        }

        public void setF_ItemName(String F_ItemName) {
            this.F_ItemName = F_ItemName;
        }

        public String getF_Description() {
            return F_Description;
        }

        public void setF_Description(String F_Description) {
            this.F_Description = F_Description;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
