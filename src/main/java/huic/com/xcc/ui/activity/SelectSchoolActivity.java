/*
 * Shows the first school of a comparison, read from the route extras, and lets the user pick a
 * second school before opening a comparison page. Tapping the second label opens a school query
 * screen. Any SchoolBean posted on EventBus while this activity is registered becomes the second
 * school through userEvent, which stores its id in schoolID2. The next button checks both ids, so
 * it needs that event to have arrived first.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * -- 选择学校
 */
public class SelectSchoolActivity extends BaseSupportActivity {

    //第二个学校ID
    public String schoolID2 = "";
    //传递过来的参数
    @Autowired
    public String schoolID1;
    @Autowired
    public String schoolLogoUrl;
    @Autowired
    public String schoolName;
    @Autowired
    public String periodCode;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_select_school_1)
    TextView tvSelectSchool1;
    @BindView(R.id.img_school_heard_1)
    CircleImageView imgSchoolHeard1;
    @BindView(R.id.img_school_heard_2)
    de.hdodenhof.circleimageview.CircleImageView imgSchoolHeard2;
    @BindView(R.id.tv_select_school_2)
    TextView tvSelectSchool2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_to_select_str)
    TextView tvToSelectStr;
    @BindView(R.id.view_select_1)
    View viewSelect1;
    @BindView(R.id.img_delete_1)
    ImageView imgDelete1;
    @BindView(R.id.img_vs)
    ImageView imgVs;
    @BindView(R.id.view_select_2)
    View viewSelect2;
    @BindView(R.id.img_delete_2)
    ImageView imgDelete2;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(SelectSchoolActivity.this, constraintLayout);
        EventBus.getDefault().register(this);
        // inject must run before the schoolName and logo reads below, because it copies the route
        // extras into the @Autowired fields; until then those fields are still null.
        ARouter.getInstance().inject(this);

        // schoolName may be missing from the route; in that case the label keeps the text from the
        // layout.
        if (schoolName!=null) {
            tvSelectSchool1.setText(schoolName);
        }

        ImageLoaderUtil.loadImage(SelectSchoolActivity.this, schoolLogoUrl, imgSchoolHeard1);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_compare_school;
    }

    @OnClick({R.id.tv_select_school_1, R.id.tv_select_school_2, R.id.btn_next, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the query screen in "select" mode and passes periodCode on; no result is
            // awaited here, because the pick comes back only as a SchoolBean event to userEvent.
            case R.id.tv_select_school_2:
                //选择第二个学校
                ARouter.getInstance().build("/index/menu/query/school")
                        .withString("clickType", "select")
                        .withString("periodCode", periodCode)
                        .navigation();

                break;
            // Three outcomes: a null or empty schoolID1 shows an error toast and closes the
            // screen; a set schoolID1 with schoolID2 still "" (nothing picked yet) shows a prompt
            // and stays; with both set, say "A" and "B", the comparison web page opens with both
            // ids and periodCode.
            case R.id.btn_next:
                if (schoolID1 != null && !schoolID1.isEmpty()) {
                    if (schoolID2.isEmpty()) {
                        Toast.makeText(mContext, "请选择要加入比对的学校", Toast.LENGTH_SHORT).show();
                    } else {
                        // 跳转H5详情页
                        ARouter.getInstance().build("/school/compare/web")
                                .withString("schoolID1", schoolID1)
                                .withString("schoolID2", schoolID2)
                                .withString("periodCode", periodCode)
                                .navigation();
                    }
                } else {
                    Toast.makeText(mContext, "发生错误，请重新比对", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * Runs on the main thread, so the label and image are updated directly; each later event
     * replaces the previous second school, and schoolID2 is written after the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(SchoolBean event) {

        tvSelectSchool2.setText(event.getName());

        ImageLoaderUtil.loadImage(mContext, event.getLogo(), imgSchoolHeard2);
        schoolID2 = event.getF_Id();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so EventBus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
