/*
 * Request body for adding or editing a student, with one constructor for each of two cases. The
 * first ties the student to a class through classid and student_classid. The second attaches a
 * course, its teacher, the total hours and a discount card. Any field the chosen constructor does
 * not take stays null, or 0 for totalhours.
 */
package huic.com.xcc.ui.face.req;

public class AddStudentByTime {
    private String studentid;      //学生id 编辑必填, 新增不填
    private String studentname;    //学生姓名
    private String sex;	        //性别
    private String birthday;	    //生日 yyyy-MM-dd
    private String mobile;         //学生手机号
    private String parentid;       //家长id  多个使用","分割
    private String relationid;	    //家校关系id 新增学员时必填,更新信息无需添加该字段
    private String relationname;	    //家校关系名称 新增学员时必填,更新信息无需添加该字段
    private String relationmobile;     //家校关系手机号 新增学员时必填,更新信息无需添加该字段
    private int totalhours;	        // 课时总数
    private String courseid;		//课程id
    private String coursename;	        //课程名称
    private String teacherid  ;	        //老师id
    private String teachername;	        //老师姓名
    private String teachermobile;	    //老师手机号
    private String student_cardid;	    //学员折扣卡
    private String classid ;//班级id**
    private String student_classid;//学员班级关系id 修改时必填, 新增不填

    /**
     * Class variant: the course, teacher, hours and card fields stay unset. Its argument order
     * differs from the field order: classid sits between parentid and relationid, and
     * student_classid comes last. Two of these String arguments can be swapped without a compile
     * error.
     */
    public AddStudentByTime(String studentid,
                            String studentname,
                            String sex,
                            String birthday,
                            String mobile,
                            String parentid,
                            String classid,
                            String relationid,
                            String relationname,
                            String relationmobile,
                            String student_classid){
        this.studentid = studentid;
        this.studentname = studentname;
        this.sex = sex;
        this.birthday = birthday;
        this.mobile = mobile;
        this.parentid = parentid;
        this.classid = classid;
        this.relationid = relationid;
        this.relationname = relationname;
        this.relationmobile = relationmobile;
        this.student_classid = student_classid;
    }

    /**
     * Course variant: classid and student_classid stay null. totalhours is the only int argument
     * and follows relationmobile, so the compiler catches a misplaced count but not swapped String
     * arguments around it.
     */
    public AddStudentByTime(String studentid,
                            String studentname,
                            String sex,
                            String birthday,
                            String mobile,
                            String parentid,
                            String relationid,
                            String relationname,
                            String relationmobile,
                            int totalhours,
                            String courseid,
                            String coursename,
                            String teacherid,
                            String teachername,
                            String teachermobile,
                            String student_cardid){
        this.studentid = studentid;
        this.studentname = studentname;
        this.sex = sex;
        this.birthday = birthday;
        this.mobile = mobile;
        this.parentid = parentid;
        this.relationid = relationid;
        this.relationname = relationname;
        this.relationmobile = relationmobile;

        this.totalhours = totalhours;
        this.courseid = courseid;
        this.coursename = coursename;
        this.teacherid = teacherid;
        this.teachername = teachername;
        this.teachermobile = teachermobile;
        this.student_cardid = student_cardid;
    }
}
