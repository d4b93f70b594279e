/*
 * Shows a form that adds a student, or edits one when a student id arrives, in either a time-based
 * (class) mode or a count-based (course with clock-in count) mode chosen by the rg_tab radio
 * group. Intent extras are injected first, then one of two detail requests may fill the visible
 * fields and the hidden ids, and the class, course and teacher lists are requested as well.
 * Focusing the course or teacher name field shows that field's pick list, reloaded with the typed
 * text as key, and tapping an item copies its ids into fields. The toolbar's right button
 * validates the fields of the checked mode and posts one of two submit requests, closing the
 * screen on success.
 */
package huic.com.xcc.ui.face.ui.set;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.lljjcoder.widget.RecycleViewDividerForList;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.GetSelectClassListBean;
import huic.com.xcc.ui.face.entity.GetSelectCourseListBean;
import huic.com.xcc.ui.face.entity.GetSelectTeacherListBean;
import huic.com.xcc.ui.face.entity.GetStudentByNumberListBean;
import huic.com.xcc.ui.face.entity.GetStudentByTimeListBean;
import huic.com.xcc.ui.face.req.AddStudentByNumReq;
import huic.com.xcc.ui.face.req.AddStudentByTime;
import huic.com.xcc.ui.face.req.ClassListReq;
import huic.com.xcc.ui.face.req.SelectCourseReq;
import huic.com.xcc.ui.face.req.StudentByNumberReq;
import huic.com.xcc.ui.face.ui.adapter.SelectClassAdapter;
import huic.com.xcc.ui.face.ui.adapter.SelectCourseAdapter;
import huic.com.xcc.ui.face.ui.adapter.SelectTeacherAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Listens for both radio groups, focus on two name fields, item taps from all three adapters and
 * the birthday label click, so each callback below tells its sources apart by view id or by item
 * type.
 */
@Route(path = "/face/clock_setting/student/add")
public class AddStudentActivity extends BaseSupportActivity implements
        RadioGroup.OnCheckedChangeListener,
        View.OnFocusChangeListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Shown only in time-based mode; onCheckedChanged swaps its visibility with
     * iconGroupBaseNumber.
     */
    @BindView(R.id.icon_group_base_time)
    Group iconGroupBaseTime;
    @BindView(R.id.icon_group_base_number)
    Group iconGroupBaseNumber;
    @BindView(R.id.tv_name_str)
    TextView tvNameStr;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_sex_str)
    TextView tvSexStr;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_phone_str)
    TextView tvPhoneStr;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_birthday_str)
    TextView tvBirthdayStr;
    /**
     * Holds the picked birthday text; both submit methods treat it as unpicked while it still
     * equals a fixed placeholder string.
     */
    @BindView(R.id.tv_birthday_select)
    TextView tvBirthdaySelect;
    @BindView(R.id.tv_exigency)
    TextView tvExigency;
    @BindView(R.id.ed_exigency)
    EditText edExigency;
    @BindView(R.id.tv_exigency_phone_str)
    TextView tvExigencyPhoneStr;
    @BindView(R.id.ed_exigency_phone)
    EditText edExigencyPhone;
    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;
    @BindView(R.id.ed_course_number)
    EditText edCourseNumber;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ed_course_name)
    EditText edCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.ed_teacher_name)
    EditText edTeacherName;
    @BindView(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @BindView(R.id.ed_teacher_phone)
    EditText edTeacherPhone;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.view_line_name)
    View viewLineName;
    @BindView(R.id.view_line_sex)
    View viewLineSex;
    @BindView(R.id.view_line_phone)
    View viewLinePhone;
    @BindView(R.id.view_line_birthday)
    View viewLineBirthday;
    @BindView(R.id.view_line_exigency)
    View viewLineExigency;
    @BindView(R.id.view_line_exigency_phone)
    View viewLineExigencyPhone;
    @BindView(R.id.view_line_course)
    View viewLineCourse;
    @BindView(R.id.view_line_course_name)
    View viewLineCourseName;
    @BindView(R.id.view_line_teacher_name)
    View viewLineTeacherName;
    @BindView(R.id.rcy_class_name)
    RecyclerView rcySelectClassName;
    /**
     * Shown and hidden by onFocusChange, and hidden again after a course tap in onItemClick.
     */
    @BindView(R.id.rcy_select_course)
    RecyclerView rcySelectCourse;
    @BindView(R.id.rcy_teacher)
    RecyclerView rcySelectTeacher;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.rb_base_time)
    RadioButton rbBaseTime;

    @BindView(R.id.rb_base_number)
    RadioButton rbBaseNumber;
    @BindView(R.id.constrain_layout)
    ConstraintLayout constrainLayout;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    //课程列表
    private SelectCourseAdapter selectCourseAdapter;
    //班级列表
    private SelectClassAdapter selectClassAdapter;
    //教师列表
    private SelectTeacherAdapter mSelectTeacherAdapter;

    /**
     * Emergency contact id from a details load; stays empty for a new student and is sent by both
     * submits.
     */
    public String relationid = "";
    /**
     * Filled only by getStudentByTime and sent only by the time-based submit.
     */
    public String student_classid= "";
    /**
     * Starts as 男 and is changed by the sex radio buttons through onCheckedChanged and by both
     * detail loads; sent with both submits.
     */
    private String sex = "男";
    /**
     * Kept in a field so the custom confirm view inside the picker layout can call returnData and
     * dismiss on it.
     */
    private TimePickerView timePickerView;
    /**
     * selectTeacherId is set from a list pick or from the count-based details. teachermobile is
     * set the same way. Typing a teacher name by hand changes neither. The count-based
     * submit sends teachermobile, not the text of edTeacherPhone.
     */
    private String selectTeacherId ="";
    private String teachermobile ="";

    //学生id
    @Autowired(name = "studentid")
    public String studentid;
    //班级id
    @Autowired(name = "classid")
    public String classid;
    //课程id
    @Autowired(name = "courseId")
    public String selectCourseId;
    /**
     * Filled only by getStudentByNumber and sent only with the count-based submit; empty when
     * adding.
     */
    public String student_cardid ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_student;
    }

    /**
     * Wires listeners and adapters, decides between add and edit mode from the injected extras,
     * then loads the three pick lists with an empty key.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //让ARouter可以使用Autowired注解
        ARouter.getInstance().inject(this);

        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Count-based submit runs when rbBaseNumber is checked; in every other case, including
        // neither tab checked, the time-based submit runs.
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbBaseNumber.isChecked()) {
                    submitStudentBasNumber();
                } else {
                    submitStudentBaseTime();
                }
            }
        });

        // One listener serves both groups; their button ids differ, so onCheckedChanged can tell a
        // tab change from a sex change.
        rgTab.setOnCheckedChangeListener(this);
        rgSex.setOnCheckedChangeListener(this);

        tvBirthdaySelect.setOnClickListener(this);
        // Lists reload with the typed text only when one of these fields gains focus.
        edCourseName.setOnFocusChangeListener(this);
        edTeacherName.setOnFocusChangeListener(this);
        rcySelectClassName.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcySelectClassName.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 3, Color.parseColor("#EBF0F2")));
        // Each adapter starts with no data and is filled later by setNewData in the list requests;
        // all three share this activity as item click listener.
        selectClassAdapter = new SelectClassAdapter(null);
        rcySelectClassName.setAdapter(selectClassAdapter);
        selectClassAdapter.setOnItemClickListener(this);
        rcySelectCourse.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcySelectCourse.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 3, Color.parseColor("#EBF0F2")));
        selectCourseAdapter = new SelectCourseAdapter(null);
        rcySelectCourse.setAdapter(selectCourseAdapter);
        selectCourseAdapter.setOnItemClickListener(this);
        rcySelectTeacher.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcySelectTeacher.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 3, Color.parseColor("#EBF0F2")));
        mSelectTeacherAdapter = new SelectTeacherAdapter(null);
        rcySelectTeacher.setAdapter(mSelectTeacherAdapter);
        mSelectTeacherAdapter.setOnItemClickListener(this);



        // Edit mode needs a student id plus classid (time-based details) or courseId (count-based
        // details), and classid wins when both are given. Checking a tab button fires
        // onCheckedChanged, which shows the matching field group. With a student id but neither
        // other id, no details load and no tab is checked here.
        if(StringUtil.isNotNullOrEmpty(studentid)){
            if(StringUtil.isNotNullOrEmpty(classid)){
                getStudentByTime();
                rbBaseTime.setChecked(true);
            }else if(StringUtil.isNotNullOrEmpty(selectCourseId)){
                getStudentByNumber();
                rbBaseNumber.setChecked(true);
            }

        }

        // The class list's success handler checks the item matching whatever classid holds when
        // its response arrives, and a time-based details response may also set classid, so the
        // result depends on which response comes first.
        getClassList("");
        getSelectCourseList("");
        getSelectTeacherList("");
    }

    /**
     * Example: tapping rb_woman sets sex to 女 and leaves the field groups unchanged; tapping
     * rb_base_number hides the time group and shows the number group. Any other id falls through
     * to the empty default.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_base_time:
                iconGroupBaseTime.setVisibility(View.VISIBLE);
                iconGroupBaseNumber.setVisibility(View.GONE);
                break;
            case R.id.rb_base_number:
                iconGroupBaseTime.setVisibility(View.GONE);
                iconGroupBaseNumber.setVisibility(View.VISIBLE);
                break;

            case R.id.rb_man:
                sex ="男";
                break;
            case R.id.rb_woman:
                sex ="女";
                break;
            default:
        }
    }


    /**
     * 获取选择班级列表
     */
    private void getClassList(String key) {

        // Only initData calls this, with an empty key, so the class list for the current train id
        // is requested once per screen.
        RequestBody body = Model2JsonTool.fromDataBody(new ClassListReq(AccountPref.getTrainId(), key));

        HttpManager.getInstance().getSelectClassList(body, new ProgressObserver<GetSelectClassListBean>(this, new OnResultCallBack<GetSelectClassListBean>() {
            @Override
            public void onSuccess(GetSelectClassListBean data, String msg, int code, String identityRole) {

                // On success the class matching classid is checked. If classid is still empty,
                // the first class is pre-checked and becomes classid. A null or empty list checks
                // nothing, and the adapter gets the list as it is.
                List<GetSelectClassListBean.SelectClassBean> datalist = data.getDatalist();

                // 默认选中第一个班级
                if (datalist != null && !datalist.isEmpty()) {
                    if (StringUtil.isNotNullOrEmpty(classid)) {
                        for (GetSelectClassListBean.SelectClassBean bean : datalist) {
                            // Every item is assigned, so a check left from earlier data is cleared
                            // as the match is set; a classid matching no item leaves all
                            // unchecked.
                            bean.isCheck = classid.equals(bean.getClassid());
                        }
                    } else {
                        GetSelectClassListBean.SelectClassBean selectClassBean = data.getDatalist().get(0);
                        classid = selectClassBean.getClassid();
                        selectClassBean.isCheck = true;
                    }
                }
                selectClassAdapter.setNewData(datalist);

            }

            @Override
            public void onError(String error_code, String error_msg) {
                // Errors only show a toast; the adapter keeps whatever it held before.
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();

            }

        }));
    }


    /**
     * 获取选择课程列表
     */
    private void getSelectCourseList(String key) {

        // Called from initData with an empty key and from onFocusChange with the course name text,
        // so each focus gain replaces the adapter data with the server's matches for that text.
        RequestBody body = Model2JsonTool.fromDataBody(new SelectCourseReq(AccountPref.getTrainId(), key));

        HttpManager.getInstance().getSelectCourseList(body, new ProgressObserver<GetSelectCourseListBean>(this, new OnResultCallBack<GetSelectCourseListBean>() {
            @Override
            public void onSuccess(GetSelectCourseListBean data, String msg, int code, String identityRole) {

                List<GetSelectCourseListBean.SelectCourseBean> datalist = data.getDatalist();
                // No course is pre-selected, so selectCourseId changes only on a tap, the injected
                // extra or a count-based details load.
                selectCourseAdapter.setNewData(datalist);

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();

            }

        }));
    }


    /**
     * 获取教师列表
     */
    private void getSelectTeacherList(String key) {

        // Built with the same request type as the course list, carrying the train id and the
        // teacher name text as key.
        RequestBody body = Model2JsonTool.fromDataBody(new SelectCourseReq(AccountPref.getTrainId(), key));

        HttpManager.getInstance().getSelectTeacherList(body, new ProgressObserver<GetSelectTeacherListBean>(this, new OnResultCallBack<GetSelectTeacherListBean>() {
            @Override
            public void onSuccess(GetSelectTeacherListBean data, String msg, int code, String identityRole) {

                List<GetSelectTeacherListBean.SelectTeacherBean> datalist = data.getDatalist();
                // As with courses, no teacher is pre-selected here.
                mSelectTeacherAdapter.setNewData(datalist);

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();

            }

        }));
    }



    /**
     * Gaining focus on one name field hides the other list, shows its own, scrolls toward it and
     * reloads it with the current text; losing focus on either field hides both lists, whichever
     * view takes focus next.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            switch (view.getId()) {
                case R.id.ed_course_name:
                    String ed_courseString = edCourseName.getText().toString();
                    // Puts the cursor after the existing text so typing appends to it.
                    edCourseName.setSelection(StringUtil.replaceNull(ed_courseString).length());
                    rcySelectCourse.setVisibility(View.VISIBLE);
                    rcySelectTeacher.setVisibility(View.GONE);

                    // Target offset is the list's bottom within its parent minus the toolbar
                    // height; for a bottom of 1200 px and a 150 px toolbar the view scrolls to
                    // 1050.
                    scrollView.smoothScrollTo(0, rcySelectCourse.getBottom() - toolBar.getHeight());

                    // An empty field sends an empty key, which is the same key initData used for
                    // the full list.
                    getSelectCourseList(edCourseName.getText().toString());

                    break;
                case R.id.ed_teacher_name:
                    String ed_teacherString = edTeacherName.getText().toString();
                    edTeacherName.setSelection(StringUtil.replaceNull(ed_teacherString).length());
                    rcySelectCourse.setVisibility(View.GONE);
                    rcySelectTeacher.setVisibility(View.VISIBLE);
                    scrollView.smoothScrollTo(0, rcySelectTeacher.getBottom() - toolBar.getHeight());
                    getSelectTeacherList(edTeacherName.getText().toString());
                    break;
            }

        } else {
            rcySelectTeacher.setVisibility(View.GONE);
            rcySelectCourse.setVisibility(View.GONE);
        }
    }

    /**
     * All three adapters share this listener, so the branch is chosen by item type: course and
     * teacher taps copy names and ids into fields and hide the list, a class tap moves the single
     * check mark.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Object object = adapter.getData().get(position);

        if (object instanceof GetSelectCourseListBean.SelectCourseBean) {
            GetSelectCourseListBean.SelectCourseBean selectCourseBean = (GetSelectCourseListBean.SelectCourseBean) object;
            String coursename = selectCourseBean.getCoursename();
            edCourseName.setText(coursename);
            edCourseName.setSelection(coursename.length());
            // Only the tapped item's id is stored; editing the name text afterwards leaves this id
            // unchanged.
            selectCourseId = selectCourseBean.getCourseid();
            rcySelectCourse.setVisibility(View.GONE);

        } else if (object instanceof GetSelectTeacherListBean.SelectTeacherBean) {
            GetSelectTeacherListBean.SelectTeacherBean selectTeacherBean = (GetSelectTeacherListBean.SelectTeacherBean) object;

            String teachername = selectTeacherBean.getTeachername();
            edTeacherName.setText(teachername);
            edTeacherName.setSelection(teachername.length());
            edTeacherPhone.setText(selectTeacherBean.getMobile());
            selectTeacherId =selectTeacherBean.getTeacherid();
            teachermobile=selectTeacherBean.getMobile();
            // Hiding the list does not clear focus, so it shows again only after the field loses
            // focus and regains it.
            rcySelectTeacher.setVisibility(View.GONE);
        } else if (object instanceof GetSelectClassListBean.SelectClassBean) {
            // Unchecking every item before checking the tapped one keeps at most one class
            // checked; the cast on every item holds because this branch runs only for data from
            // the class adapter.
            for (Object o : adapter.getData()) {
                GetSelectClassListBean.SelectClassBean selectClassBean = (GetSelectClassListBean.SelectClassBean) o;
                selectClassBean.isCheck = false;
            }
            GetSelectClassListBean.SelectClassBean classBean = (GetSelectClassListBean.SelectClassBean) object;
            classBean.isCheck = true;
            classid = classBean.getClassid();
            // Redraws all rows because both the previously checked row and the tapped row changed.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 年月日时间选择
     *
     * @param textView
     */
    private void yymmddhhmmTimePick(final TextView textView) {
        // Builds a new dialog picker on every call, showing year, month and day wheels only, per
        // the setType flags. Its range runs from startDate to the current moment and it opens on
        // today, so a future birthday can't be picked. The chosen date is formatted by
        // PickDateUtil into the given text view.
        Calendar startDate = Calendar.getInstance();
        final Calendar currentDate = Calendar.getInstance();
        //开始时间设置
        startDate.set(1900, 0, 1);
        //结束时间设置
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        timePickerView = new TimePickerBuilder(AddStudentActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(PickDateUtil.getTime(date));
            }
        })
                .setDate(currentDate)
                .setRangDate(startDate, currentDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel selection to onTimeSelect, which
                                // writes the text; dismissing without it would close the dialog
                                // and leave the label as it was.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", " :", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();

        timePickerView.show();

    }

    /**
     * Only tvBirthdaySelect registers this click listener, so every click opens the date picker
     * for it.
     */
    @Override
    public void onClick(View view) {

        yymmddhhmmTimePick(tvBirthdaySelect);

    }


    /**
     * Checks name, phone, birthday and the two emergency fields in that order, stopping at the
     * first failure with a toast, then posts a time-based request. Only emptiness is tested, so
     * text made of spaces passes.
     */
    private void submitStudentBaseTime() {

        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String birthday = tvBirthdaySelect.getText().toString();
        String exigencyText = edExigency.getText().toString();
        String exigencyPhone = edExigencyPhone.getText().toString();

        if (name.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请输入学生姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请输入学生手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // An unpicked birthday is recognised by the label still showing exactly this placeholder;
        // any other text, including a loaded birthday, passes.
        if (birthday.equals("请选择出生日期")) {
            Toast.makeText(AddStudentActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }

        if (exigencyText.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写紧急联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (exigencyPhone.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写紧急联系人手机号码", Toast.LENGTH_SHORT).show();
            return;
        }



        // classid comes from a class tap, the injected extra, the first-class default or a details
        // load. For a new student studentid is null, and relationid and student_classid are empty.
        RequestBody body = Model2JsonTool.fromDataBody(new AddStudentByTime(
                studentid,
                name,
                sex,
                birthday,
                phone,
                AccountPref.getTrainId(),
                classid,
                relationid,
                exigencyText,
                exigencyPhone,
                student_classid));

        // On success shows the server's message and finishes; on error only a toast appears and
        // the form keeps its input.
        HttpManager.getInstance().submitTimeStudent(body, new LoadingObserver<>(AddStudentActivity.this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg, int code, String identityRole) {
                Toast.makeText(AddStudentActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();
            }
        }));


    }


    /**
     * Runs the same five checks as the time-based submit, then requires course count, course name,
     * teacher name and teacher phone text, in that order, before posting a count-based request.
     */
    private void submitStudentBasNumber() {

        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String birthday = tvBirthdaySelect.getText().toString();
        String exigencyText = edExigency.getText().toString();
        String exigencyPhone = edExigencyPhone.getText().toString();
        String courseNumber = edCourseNumber.getText().toString();
        String courseName = edCourseName.getText().toString();
        String teacherName = edTeacherName.getText().toString();
        String teacherPhone = edTeacherPhone.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请输入学生姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请输入学生手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (birthday.equals("请选择出生日期")) {
            Toast.makeText(AddStudentActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }

        if (exigencyText.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写紧急联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (exigencyPhone.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写紧急联系人手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (courseNumber.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写课程打卡次数", Toast.LENGTH_SHORT).show();
            return;
        }

        if (courseName.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写课程名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (teacherName.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写教师名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (teacherPhone.isEmpty()) {
            Toast.makeText(AddStudentActivity.this, "请填写教师手机号码", Toast.LENGTH_SHORT).show();
            return;
        }


        // Uses the longer AddStudentByTime constructor, which carries no classid or
        // student_classid but does carry the clock-in count as an int, course and teacher ids and
        // student_cardid. selectCourseId comes from the courseId extra, a course tap or the
        // details load, not from the course name text.
        RequestBody body = Model2JsonTool.fromDataBody(new AddStudentByTime(studentid,
                name, sex, birthday, phone,
                AccountPref.getTrainId(),

                relationid, exigencyText, exigencyPhone,Integer.parseInt(courseNumber),
                selectCourseId, courseName, selectTeacherId, teacherName, teachermobile,student_cardid));


        // Same success and error handling as the time-based submit.
        HttpManager.getInstance().submitNumberStudent(body, new LoadingObserver<>(AddStudentActivity.this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg, int code, String identityRole) {
                Toast.makeText(AddStudentActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();
            }
        }));


    }


    /**
     * 获取基于时间学生信息
     */
    private void getStudentByTime() {

        // Requests time-based details for studentid in classid; on success the base info fills the
        // form and replaces classid, relationid, student_classid and studentid, which the
        // time-based submit sends back.
        RequestBody body = Model2JsonTool.fromDataBody(new AddStudentByNumReq(studentid, classid));

        HttpManager.getInstance().getTimeStudentDetails(body, new ProgressObserver<GetStudentByTimeListBean>(AddStudentActivity.this, new OnResultCallBack<GetStudentByTimeListBean>() {
            @Override
            public void onSuccess(GetStudentByTimeListBean data, String msg, int code, String identityRole) {

                GetStudentByTimeListBean.BaseinfoBean baseinfo = data.getBaseinfo();

                //生日
                tvBirthdaySelect.setText(baseinfo.getBirthday());
                // 班级id
                classid = baseinfo.getClassid();
                // 联系电话
                edPhone.setText(baseinfo.getMobile());
                // 紧急联系人id
                relationid = baseinfo.getRelationid();
                //紧急电话
                edExigencyPhone.setText(baseinfo.getRelationmobile());
                //紧急联系人
                edExigency.setText(baseinfo.getRelationname());
                //性别
                String sex= baseinfo.getSex();
                // Any value other than 男, including null, checks rbWoman. Checking fires
                // onCheckedChanged, which sets sex, and the next assignment then copies the raw
                // server value over it.
                if("男".equals(sex)){
                    rbMan.setChecked(true);
                }else {
                    rbWoman.setChecked(true);
                }
                AddStudentActivity.this.sex= baseinfo.getSex();
                student_classid = baseinfo.getStudent_classid();
                // Replaces the injected id with the one the server returns, and the submit sends
                // that one.
                studentid = baseinfo.getStudentid();
                edName.setText(baseinfo.getStudentname());

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 获取基于课程打卡学生信息
     */
    private void getStudentByNumber() {
        // Requests count-based details for studentid in course selectCourseId; the response fills
        // the visible fields and the course, teacher, card and emergency ids that the count-based
        // submit sends.
        RequestBody body = Model2JsonTool.fromDataBody(new StudentByNumberReq(studentid, selectCourseId));
        HttpManager.getInstance().getPeriodStudentDetails(body, new ProgressObserver<GetStudentByNumberListBean>(AddStudentActivity.this, new OnResultCallBack<GetStudentByNumberListBean>() {
            @Override
            public void onSuccess(GetStudentByNumberListBean data, String msg, int code, String identityRole) {
                GetStudentByNumberListBean.BaseinfoBean baseinfo = data.getBaseinfo();

                student_cardid =baseinfo.getStudent_cardid();
                //课程id
                selectCourseId = baseinfo.getCourseid();
                //课程名称
                edCourseName.setText(baseinfo.getCoursename());
                //学生id
                studentid = baseinfo.getStudentid();
                //课程总数
                edCourseNumber.setText(baseinfo.getTotalhours());
                //学生姓名
                edName.setText(baseinfo.getStudentname());
                //性别
                String s = baseinfo.getSex();
                // Same rule as the time-based load: anything but 男 checks rbWoman, and the raw
                // value then overwrites the sex the listener set.
                if(s!=null&&s.equals("男")){
                    rbMan.setChecked(true);
                }else {
                    rbWoman.setChecked(true);
                }
                AddStudentActivity.this.sex= baseinfo.getSex();
                //联系电话
                edPhone.setText(baseinfo.getMobile());
                //生日
                tvBirthdaySelect.setText(baseinfo.getBirthday());
                //课程老师
                selectTeacherId= baseinfo.getTeacherid();
                //老师姓名
                edTeacherName.setText(baseinfo.getTeachername());
                //老师联系电话
                edTeacherPhone.setText(baseinfo.getTeachermobile());
                // Stored alongside the phone field, so a submit without a teacher tap still sends
                // the loaded mobile.
                teachermobile = baseinfo.getTeachermobile();
                //紧急联系人id
                relationid = baseinfo.getRelationid();
                //紧急联系人
                edExigency.setText(baseinfo.getRelationname());
                //紧急联系人电话
                edExigencyPhone.setText(baseinfo.getRelationmobile());

            }

            @Override
            public void onError(String error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

}
