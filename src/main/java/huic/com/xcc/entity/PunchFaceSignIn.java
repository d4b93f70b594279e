/*
 * One student's sign-in row, with five private string fields behind accessors and two public
 * boolean flags that are read and written directly.
 */
package huic.com.xcc.entity;

/**
 * 学员签到行；isChecked、isShowCheck 为列表的本地选择状态
 */
public class PunchFaceSignIn {

    private String studentid;
    private String truename;
    private String sex;
    private String facehead;
    private String punchdate;
    /**
     * Public fields with no accessors; both start false on every new object, so a freshly created
     * row starts unselected.
     */
    public boolean isChecked;
    public boolean isShowCheck;

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFacehead() {
        return facehead;
    }

    public void setFacehead(String facehead) {
        this.facehead = facehead;
    }

    public String getPunchdate() {
        return punchdate;
    }

    public void setPunchdate(String punchdate) {
        this.punchdate = punchdate;
    }
}
