/*
 * Request body carrying a class's name, course, dates, total hours, teacher, description, parent
 * ids and schedule list, all set once through the constructor. The class declares no getters or
 * setters.
 */
package huic.com.xcc.ui.face.req;

import java.util.List;

public class AddClassReq {
    private String classid;	        //班级id 编辑必填, 新增不填
    private String name;           //班级名称
    private String courseid;	    //课程id
    private String coursename;	    //课程名称
    private String begindate;	    //开始日期
    private String  enddate;	    //结束日期
    private int totalhours;      	//课时总数
    private String teacherid;	    //老师id** 新增时必填
    private String teachername;	    //老师姓名**
    private String teachermobile;   //老师手机号**
    private String des;	            //班级描述
    private String delIds;			//逗号分隔
    private String parentid;	    //家长id  多个使用","分割
    private String scheduleid;
    private String daydate;
    private String begintime;
    private String endtime;

    /**
     * The list passed as scheduleList is kept by reference, not copied, so later changes to it by
     * the caller show up in this request.
     */
    public AddClassReq(String classid,
                       String name,
                       String courseid,
                       String coursename,
                       String begindate,
                       String  enddate,
                       int totalhours,
                       String teacherid,
                       String teachername,
                       String teachermobile,
                       String des,
                       String delIds,
                       String parentid,
                       List<AddClassTimeReq> scheduleList){
        this.classid = classid;
        this.name = name;
        this.courseid = courseid;
        this.coursename = coursename;
        this.begindate = begindate;
        this.enddate = enddate;
        this.totalhours = totalhours;
        this.teacherid = teacherid;
        this.teachername = teachername;
        this.teachermobile = teachermobile;
        this.des = des;
        this.delIds = delIds;
        this.parentid = parentid;
        this.scheduleid = scheduleid;
        this.daydate = daydate;
        this.begintime = begintime;
        this.endtime = endtime;
        this.scheduleList = scheduleList;
    }

    /**
     * Holds AddClassTimeReq entries; although it is declared after the constructor, the assignment
     * there still sets it.
     */
    private List<AddClassTimeReq> scheduleList;
}
