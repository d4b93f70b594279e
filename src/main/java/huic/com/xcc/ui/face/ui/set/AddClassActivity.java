/*
 * Runs a form that creates a class, or edits one when a classId is supplied. It covers the name,
 * course, teacher, begin and end datetimes, and a list of schedule rows, each with a day date and
 * begin and end times. In edit mode initData fetches the details and prefills the form, while
 * isLoadDetail keeps the text watchers from searching. Focusing or typing in the course or teacher
 * field queries the server and shows a suggestion list, and picking an entry stores its ids. Rows
 * deleted in delete mode add their server ids to delIdstr, and submitClassInfo validates, drops
 * incomplete rows and posts everything.
 */
package huic.com.xcc.ui.face.ui.set;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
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
import huic.com.xcc.ui.face.entity.ClassDeatailListBean;
import huic.com.xcc.ui.face.entity.GetSelectCourseListBean;
import huic.com.xcc.ui.face.entity.GetSelectTeacherListBean;
import huic.com.xcc.ui.face.req.AddClassReq;
import huic.com.xcc.ui.face.req.AddClassTimeReq;
import huic.com.xcc.ui.face.req.ClassIdReq;
import huic.com.xcc.ui.face.req.SelectCourseReq;
import huic.com.xcc.ui.face.ui.adapter.AddClassTimeAdapter;
import huic.com.xcc.ui.face.ui.adapter.SelectCourseAdapter;
import huic.com.xcc.ui.face.ui.adapter.SelectTeacherAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import okhttp3.RequestBody;

@Route(path = "/face/clock_setting/class/add")
public class AddClassActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnFocusChangeListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ed_class_name)
    EditText edClassName;
    @BindView(R.id.ed_course_name)
    EditText edCourseName;
    @BindView(R.id.ed_teacher_mobile)
    EditText edTeacherMobile;
    @BindView(R.id.ed_teacher_name)
    EditText edTeacherName;
    @BindView(R.id.btn_operate_del)
    Button btnOperateDel;
    @BindView(R.id.rcy_schedule)
    RecyclerView rcySchedule;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.rcy_select_teacher)
    RecyclerView rcySelectTeacher;
    @BindView(R.id.rcy_select_course)
    RecyclerView rcySelectCourse;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.view_gary_line)
    View viewGaryLine;
    @BindView(R.id.view_bottom_white)
    View viewBottomWhite;
    @BindView(R.id.tv_table_data_str)
    TextView tvTableDataStr;
    @BindView(R.id.tv_table_begin_date_str)
    TextView tvTableBeginDateStr;
    @BindView(R.id.stv_begin_time)
    SuperTextView stvBeginTime;
    @BindView(R.id.tv_table_end_date_str)
    TextView tvTableEndDateStr;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_mobile)
    TextView tvTeacherMobile;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    /**
     * List handed to the schedule adapter at setup. tv_add appends blank rows here, and
     * submitClassInfo prunes and sends this list. The delete paths work on the adapter's getData()
     * instead.
     */
    List<AddClassTimeReq> addClassTimeReqArrayList = new ArrayList<>();
    private AddClassTimeAdapter addClassTimeAdapter;
    /**
     * True while the schedule list is in delete mode, with row checkboxes and the confirm button
     * shown. tv_delete toggles it, and btn_operate_del or tv_add in delete mode turn it off.
     */
    private boolean isClickDel;

    private SelectCourseAdapter selectCourseAdapter;
    /**
     * Bumped on every course search. A reply is applied only if its captured number still equals
     * this counter, so late replies to older keystrokes cannot overwrite newer results.
     */
    private int courseSearchSeq;
    /**
     * Same role as courseSearchSeq, kept separately for teacher searches so the two lists never
     * cancel each other's replies.
     */
    private int teacherSearchSeq;

    private SelectTeacherAdapter mSelectTeacherAdapter;
    /**
     * Filled by ARouter injection. It is null for a new class, and non-null triggers the detail
     * load; it is sent as-is in the submission either way.
     */
    @Autowired(name = "classId")
    public String classId;
    /**
     * Raised just before getClassDetails and lowered when its reply or error arrives. While it is
     * true, setText on the course and teacher fields does not open suggestion lists or start
     * searches.
     */
    private boolean isLoadDetail;
    /**
     * These ids and details change only when a suggestion is picked or when class details load. At
     * submit only courseId and teacherId are read from these fields; the names and mobile come
     * from the edit texts.
     */
    public String courseId;
    public String courseName;
    public String teacherName;
    public String teacherMobile;
    public String teacherId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for the base activity to inflate before initData runs.
        return R.layout.activity_add_class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the classId check at the end of this method, otherwise edit mode would
        // never be detected.
        ARouter.getInstance().inject(this);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassActivity.this.finish();
            }
        });
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClassInfo();

            }
        });
        // Gaining focus shows this field's suggestion list, hides the other one, and runs an empty
        // search. Losing focus hides both lists.
        edCourseName.setOnFocusChangeListener(this);
        edCourseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke sends a new search with the field's full text. This is skipped
                // while details are prefilling, because setText also fires this callback.
                if (!isLoadDetail){
                    if (rcySelectCourse.getVisibility()==View.GONE){
                        rcySelectCourse.setVisibility(View.VISIBLE);
                    }
                    getSelectCourseList(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edTeacherName.setOnFocusChangeListener(this);
        edTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same guard as the course field, so loading a class's teacher name does not
                // trigger a teacher search.
                if (!isLoadDetail){
                    if (rcySelectTeacher.getVisibility()==View.GONE){
                        rcySelectTeacher.setVisibility(View.VISIBLE);
                    }
                    getSelectTeacherList(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edTeacherName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done on the keyboard clears focus, which hides both suggestion lists through
                // onFocusChange. Returning false leaves the editor action unconsumed.
                if (i==EditorInfo.IME_ACTION_DONE){
                    edTeacherName.clearFocus();
                    return false;
                }
                return false;
            }
        });
        rcySchedule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcySchedule.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 3, Color.parseColor("#EBF0F2")));
        // Row clicks on the checkbox, date and time views arrive in onItemChildClick.
        addClassTimeAdapter = new AddClassTimeAdapter(addClassTimeReqArrayList);
        rcySchedule.setAdapter(addClassTimeAdapter);
        addClassTimeAdapter.setOnItemChildClickListener(this);

        rcySelectCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both suggestion adapters start empty and receive each accepted search reply through
        // setNewData.
        selectCourseAdapter = new SelectCourseAdapter(null);
        rcySelectCourse.setAdapter(selectCourseAdapter);
        // This activity handles item clicks from both suggestion lists, and onItemClick tells them
        // apart by the item's type.
        selectCourseAdapter.setOnItemClickListener(this);

        rcySelectTeacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSelectTeacherAdapter = new SelectTeacherAdapter(null);
        rcySelectTeacher.setAdapter(mSelectTeacherAdapter);
        mSelectTeacherAdapter.setOnItemClickListener(this);

        // The flag is raised before the request so that the prefilling setText calls in the reply
        // start no searches.
        if (classId!=null){
            isLoadDetail = true;
            getClassDetails();

        }
    }


    @OnClick({R.id.btn_operate_del, R.id.tv_delete, R.id.tv_add, R.id.stv_begin_time, R.id.stv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_begin_time:
            case R.id.stv_end_time:
                // Both datetime rows share one picker, and the chosen value is written to
                // whichever row was tapped.
                yymmddhhmmTimePick(view);
                break;
            case R.id.btn_operate_del:
                // Removes checked rows and appends the schedule id of each removed row to
                // delIdstr, comma-separated, so the server can delete them on submit. Rows without
                // an id are simply dropped. Example: checked rows with ids 7 and 9 plus one
                // unsaved row leave "7,9".
                List<AddClassTimeReq> data = addClassTimeAdapter.getData();
                if (!(data.isEmpty())) {
                    ListIterator<AddClassTimeReq> listIterator = data.listIterator();
                    while (listIterator.hasNext()) {
                        AddClassTimeReq next = listIterator.next();
                        if (next.isChecked) {
                            if (next.getScheduleid()!=null){
                                if (delIdstr.length()>0){
                                    delIdstr.append(",");
                                }
                                delIdstr.append(next.getScheduleid());
                            }
                            // Removal goes through the iterator, because removing from the list
                            // directly while iterating would throw
                            // ConcurrentModificationException.
                            listIterator.remove();
                        } else {
                            // Surviving rows hide their checkbox because this confirm ends delete
                            // mode.
                            next.isShowCheckedBtn = false;
                        }
                    }
                    addClassTimeAdapter.notifyDataSetChanged();
                    isClickDel = false;
                    tvDelete.setText("删除");
                    btnOperateDel.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delete:
                List<AddClassTimeReq> dellist = addClassTimeAdapter.getData();
                if (!(dellist.isEmpty())) {
                    // Entering or leaving delete mode clears every row's check, so an earlier
                    // selection never carries over into a new delete.
                    isClickDel = !isClickDel;
                    tvDelete.setText(isClickDel ? "取消" : "删除");
                    for (AddClassTimeReq addClassTimeReq : dellist) {
                        addClassTimeReq.isChecked = false;
                        addClassTimeReq.isShowCheckedBtn = isClickDel;
                    }
                    addClassTimeAdapter.notifyDataSetChanged();
                    btnOperateDel.setVisibility(isClickDel ? View.VISIBLE : View.GONE);
                } else {
                    // With no rows, delete mode is forced off and a toast reports that there is no
                    // data.
                    isClickDel = false;
                    tvDelete.setText("删除");
                    Toast.makeText(mContext, "无数据", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_add:
                // Outside delete mode a blank row is appended. In delete mode the tap only cancels
                // delete mode and adds nothing.
                if (!isClickDel) {
                    addClassTimeReqArrayList.add(new AddClassTimeReq());
                    addClassTimeAdapter.notifyDataSetChanged();
                } else {
                    List<AddClassTimeReq> listAdd = addClassTimeAdapter.getData();
                    if (!listAdd.isEmpty()) {
                        for (AddClassTimeReq addClassTimeReq : listAdd) {
                            addClassTimeReq.isChecked = false;
                            addClassTimeReq.isShowCheckedBtn = false;

                        }
                        addClassTimeAdapter.notifyDataSetChanged();
                        isClickDel = false;
                        tvDelete.setText("删除");
                        btnOperateDel.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the schedule adapter's data, so the item is always an
        // AddClassTimeReq row.
        AddClassTimeReq addClassTimeReq = (AddClassTimeReq) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_select:
                // Toggles the row's check, which btn_operate_del later reads to decide which rows
                // to remove.
                addClassTimeReq.isChecked = !addClassTimeReq.isChecked;
                addClassTimeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_class_begin_time:
                addClassTime(addClassTimeReq, TIME_TYPE_BEGIN);
                break;
            case R.id.tv_add_class_end_time:
                addClassTime(addClassTimeReq, TIME_TYPE_END);
                break;

            case R.id.tv_add_class_date:
                addClassDate(addClassTimeReq);
                break;

            default:
                break;
        }
    }

    /**
     * Shows a date-only picker opened on today and bounded by the two calendars. Months are
     * zero-based, so (year, 0, 1) and (year, 11, 31) are the first and last days of those years.
     * The picked date, formatted by PickDateUtil.getTime, becomes the row's day date.
     */
    private void addClassDate(AddClassTimeReq addClassTimeReq) {
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        // The new picker replaces timePickerView. The confirm button below reads that field when
        // clicked, so it acts on the picker built most recently.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                addClassTimeReq.setDaydate(PickDateUtil.getTime(date));
                addClassTimeAdapter.notifyDataSetChanged();
            }
        })

                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel selection to the OnTimeSelectListener
                                // above, and dismiss then closes the dialog.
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
     * Shows only the hour and minute wheels. timeType decides whether the HH:mm value from
     * PickDateUtil.getHHMM fills the row's begin time or its end time.
     */
    private void addClassTime(AddClassTimeReq addClassTimeReq, String timeType) {
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any value other than TIME_TYPE_BEGIN is treated as the end time.
                if (timeType.equals(TIME_TYPE_BEGIN)) {
                    addClassTimeReq.setBegintime(PickDateUtil.getHHMM(date));
                } else {
                    addClassTimeReq.setEndtime(PickDateUtil.getHHMM(date));
                }
                addClassTimeAdapter.notifyDataSetChanged();
            }
        })

                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", " :", "", "")
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();
        timePickerView.show();
    }

    /**
     * Picks year through minute and writes the getYYMMDDHHmm text to the tapped SuperTextView's
     * right string. submitClassInfo later reads these strings as the begin and end dates.
     */
    private void yymmddhhmmTimePick(View view) {
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (view instanceof SuperTextView) {
                    ((SuperTextView) view).setRightString(PickDateUtil.getYYMMDDHHmm(date));
                }
            }
        })

                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", " :", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();
        timePickerView.show();
    }

    private void getSelectCourseList(String charSequence) {
        // Pre-incrementing gives the first search 1 and each later search a larger number.
        // Example: typing "a" then "ab" sends 1 and then 2; if reply 1 arrives after reply 2, the
        // counter is 2, so reply 1 is dropped.
        final int seq = ++courseSearchSeq;
        // The request carries the train id from AccountPref and the typed text. The empty query
        // sent on focus asks for an unfiltered list.
        RequestBody requestBodyBean = Model2JsonTool.fromDataBody(new SelectCourseReq(AccountPref.getTrainId(), charSequence));
        HttpManager.getInstance().getSelectCourseList(requestBodyBean, new ProgressObserver(this, new OnResultCallBack<GetSelectCourseListBean>() {
            @Override
            public void onSuccess(GetSelectCourseListBean object, String message, int status_code, String response) {
                // The adapter's list is replaced with each response. Replies to anything but the
                // latest request are ignored.
                if (seq != courseSearchSeq) {
                    return;
                }
                List<GetSelectCourseListBean.SelectCourseBean> datalist = object.getDatalist();
                selectCourseAdapter.setNewData(datalist);

            }

            @Override
            public void onError(String error_code, String message) {
                // Errors are shown whatever their sequence number, unlike successes.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    private void getSelectTeacherList(String charSequence) {
        // Mirrors the course search with its own counter. The request body is also a
        // SelectCourseReq holding the train id and the typed text.
        final int seq = ++teacherSearchSeq;
        RequestBody requestBodyBean = Model2JsonTool.fromDataBody(new SelectCourseReq(AccountPref.getTrainId(), charSequence));
        HttpManager.getInstance().getSelectTeacherList(requestBodyBean, new ProgressObserver(this, new OnResultCallBack<GetSelectTeacherListBean>() {
            @Override
            public void onSuccess(GetSelectTeacherListBean object, String message, int status_code, String response) {
                // Stale replies are dropped so an older, slower search cannot replace the list for
                // newer text.
                if (seq != teacherSearchSeq) {
                    return;
                }
                List<GetSelectTeacherListBean.SelectTeacherBean> datalist = object.getDatalist();
                mSelectTeacherAdapter.setNewData(datalist);


            }

            @Override
            public void onError(String error_code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        String s;
        if (b) {
            switch (view.getId()) {
                case R.id.ed_course_name:
                    s = edCourseName.getText().toString();
                    // Puts the cursor after any existing text when the field is focused.
                    edCourseName.setSelection(StringUtil.replaceNull(s).length());
                    rcySelectCourse.setVisibility(View.VISIBLE);
                    rcySelectTeacher.setVisibility(View.GONE);
                    // An empty query is sent on focus so the list fills before anything is typed.
                    getSelectCourseList("");

                    break;
                case R.id.ed_teacher_name:
                    s = edTeacherName.getText().toString();
                    edTeacherName.setSelection(StringUtil.replaceNull(s).length());
                    rcySelectCourse.setVisibility(View.GONE);
                    rcySelectTeacher.setVisibility(View.VISIBLE);
                    getSelectTeacherList("");

                    break;
            }
        }else {
            // Losing focus in either field hides both lists, whichever one was shown.
            rcySelectTeacher.setVisibility(View.GONE);
            rcySelectCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getData().get(position);
        // Items from the course list and the teacher list are told apart by type, since one
        // listener serves both adapters.
        if (object instanceof GetSelectCourseListBean.SelectCourseBean){
            GetSelectCourseListBean.SelectCourseBean courseBean = (GetSelectCourseListBean.SelectCourseBean) object;
            courseName = courseBean.getCoursename();
            // This setText fires the text watcher, which shows the course list again and searches
            // for the chosen name.
            edCourseName.setText(courseName);
            edCourseName.setSelection(courseName.length());
            courseId = courseBean.getCourseid();
            // Hidden last, after the watcher has reopened the list. The search reply that follows
            // then updates a list that stays hidden.
            rcySelectCourse.setVisibility(View.GONE);
        }else  if (object instanceof GetSelectTeacherListBean.SelectTeacherBean){
            GetSelectTeacherListBean.SelectTeacherBean selectTeacherBean = (GetSelectTeacherListBean.SelectTeacherBean) object;
            teacherId = selectTeacherBean.getTeacherid();
            teacherName = selectTeacherBean.getTeachername();
            // Picking a teacher also fills the mobile field, which submitClassInfo reads as the
            // contact number.
            teacherMobile = selectTeacherBean.getMobile();
            edTeacherName.setText(teacherName);
            edTeacherName.setSelection(StringUtil.replaceNull(teacherName).length());
            edTeacherMobile.setText(teacherMobile);
            edTeacherMobile.setSelection(StringUtil.replaceNull(teacherMobile).length());
            // Hidden after setText for the same reason as the course list.
            rcySelectTeacher.setVisibility(View.GONE);
        }
    }
    /**
     * Never cleared, so every row deleted during this screen's life is sent with each submission.
     */
    StringBuilder delIdstr = new StringBuilder();
    private void submitClassInfo() {
        String className = edClassName.getText().toString();
        // These locals shadow the fields. Names and mobile are taken from what is on screen, while
        // courseId and teacherId come only from a pick or the loaded details.
        String courseName = edCourseName.getText().toString();
        String beginDate = stvBeginTime.getRightString();
        String endDate = stvEndTime.getRightString();
        String teacherName = edTeacherName.getText().toString();
        String teacherMobile = edTeacherMobile.getText().toString();
        // Checks run in order, and the first empty field shows its prompt and stops the submit
        // before anything is sent.
        if (className.isEmpty()) {
            Toast.makeText(this, "请输入班级名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (courseName.isEmpty()) {
            Toast.makeText(this, "请输入课程名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (beginDate.isEmpty()) {
            Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endDate.isEmpty()) {
            Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (teacherName.isEmpty()) {
            Toast.makeText(this, "请输入教师姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (teacherMobile.isEmpty()) {
            Toast.makeText(this, "请输入教师联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rows lacking a begin time, end time or day date are removed from the list itself before
        // sending, so blank rows added by tv_add never reach the server.
        ListIterator<AddClassTimeReq> addClassTimeReqListIterator = addClassTimeReqArrayList.listIterator();
        while (addClassTimeReqListIterator.hasNext()) {
            AddClassTimeReq next = addClassTimeReqListIterator.next();
            if (!(StringUtil.isNotNullOrEmpty(next.getBegintime())&&StringUtil.isNotNullOrEmpty(next.getEndtime())&& StringUtil.isNotNullOrEmpty(next.getDaydate()) )){
                addClassTimeReqListIterator.remove();
            }
        }
        // The count argument is the adapter's data size, read after the pruning above.
        RequestBody requestBodyBean = Model2JsonTool.fromDataBody(new AddClassReq(classId,className, courseId, courseName, beginDate, endDate, addClassTimeAdapter.getData().size(),teacherId, teacherName, teacherMobile, "", delIdstr.toString(), AccountPref.getTrainId(),addClassTimeReqArrayList));
        HttpManager.getInstance().submitClassInfo(requestBodyBean, new LoadingObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String message, int status_code, String response) {
                Toast.makeText(AddClassActivity.this, message, Toast.LENGTH_SHORT).show();
                // The screen closes only on success. On error the form and delIdstr stay as they
                // are, so the user can submit again.
                finish();

            }

            @Override
            public void onError(String error_code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        }));
    }
    private void getClassDetails() {
        RequestBody requestBodyBean = Model2JsonTool.fromDataBody(new ClassIdReq(classId));
        HttpManager.getInstance().getClassDetails(requestBodyBean, new ProgressObserver(this, new OnResultCallBack<ClassDeatailListBean>() {
            @Override
            public void onSuccess(ClassDeatailListBean object, String message, int status_code, String response) {
                ClassDeatailListBean.BaseinfoBean baseinfo = object.getBaseinfo();
                // The ids and names are stored so that an unchanged form resubmits the same course
                // and teacher.
                courseId = baseinfo.getCourseid();
                courseName = baseinfo.getCoursename();
                teacherId = baseinfo.getTeacherid();
                teacherName = baseinfo.getTeachername();
                teacherMobile = baseinfo.getTeachermobile();
                // Loaded schedule rows are appended to the adapter. They carry schedule ids, so
                // deleting them later adds those ids to delIdstr.
                addClassTimeAdapter.addData(object.getSchedulelist());
                edClassName.setText(baseinfo.getClassname());
                edCourseName.setText(baseinfo.getCoursename());
                edTeacherName.setText(baseinfo.getTeachername());
                edTeacherMobile.setText(baseinfo.getTeachermobile());
                stvBeginTime.setRightString(baseinfo.getBegindate());
                stvEndTime.setRightString(baseinfo.getEnddate());
                // Cleared only after every setText call, so none of them started a search. It is
                // cleared on error too, so typing works afterwards.
                isLoadDetail = false;
            }

            @Override
            public void onError(String error_code, String message) {
                isLoadDetail = false;
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        }));
    }


    /**
     * Passed to addClassTime to choose whether the picked time fills a row's begin time or its end
     * time.
     */
    private final String TIME_TYPE_BEGIN = "time_type_begin";
    private final String TIME_TYPE_END = "time_type_end";
    /**
     * Holds the most recently built picker. Each picker method replaces it, and the confirm
     * buttons read it when clicked.
     */
    TimePickerView timePickerView;
}
