/*
 * Lets the user pick two schools and opens a comparison of them. Tapping either slot routes to the
 * school list with a button tag and the current period code. The chosen school comes back as a
 * SearchRespEvent on the EventBus. userEvent writes it into slot one or slot two according to
 * nowSelectButton, which onClick set just before. A first school can also arrive through Intent
 * extras. The next button routes to the comparison page only once both school ids are non-empty.
 */
package huic.com.xcc.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.ui.search.event.SearchRespEvent;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：学校PK-选择两所学校进行对比
 */
@Route(path = "/index/menu/bi_yi_bi")
public class SelectSchoolMenuActivity extends BaseSupportActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_select_1)
    View viewSelect1;
    @BindView(R.id.img_school_heard_1)
    CircleImageView imgSchoolHeard1;
    @BindView(R.id.tv_select_school_1)
    TextView tvSelectSchool1;
    @BindView(R.id.img_vs)
    ImageView imgVs;
    @BindView(R.id.view_select_2)
    View viewSelect2;
    @BindView(R.id.img_school_heard_2)
    CircleImageView imgSchoolHeard2;
    @BindView(R.id.tv_select_school_2)
    TextView tvSelectSchool2;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_to_select_str)
    TextView tvToSelectStr;
    @BindView(R.id.img_delete_2)
    ImageView imgDelete2;
    @BindView(R.id.img_delete_1)
    ImageView imgDelete1;

    /**
     * Filled from Intent extras by the ARouter inject call in initData. schoolID1 also changes
     * whenever a slot-one result arrives in userEvent.
     */
    @Autowired
    public String schoolID1;
    @Autowired
    public String schoolName;
    @Autowired
    public String schoolLogoUrl;
    /**
     * The second school has no extra. schoolID2 is set only by userEvent, which also empties it
     * when the period code changes.
     */
    public String schoolID2;
    public String schoolName2;
    public String schoolLogoUrl2;
    @Autowired
    public String periodCode;
    private final int SELECT_ONE_SCHOOL = 0;
    private final int SELECT_TWO_SCHOOL = 1;
    /**
     * Records which slot was tapped last, so the next SearchRespEvent lands in that slot. It
     * starts on slot one.
     */
    private int nowSelectButton = SELECT_ONE_SCHOOL;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_compare_school;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the schoolID1 check below, because it is what fills the autowired fields
        // from the Intent.
        ARouter.getInstance().inject(this);
        //默认沉浸式
        StatusBarUtil.setPaddingSmart(this, constraintLayout);
        // Registered here and unregistered in onDestroy. While registered, school picks from the
        // list screen arrive through userEvent.
        EventBus.getDefault().register(this);
        // When a first school was passed in, this shows its name and logo. It marks slot one as
        // selected with the green background and white text.
        if (schoolID1 != null) {
            tvSelectSchool1.setText(schoolName);
            ImageLoaderUtil.loadImage(mContext, schoolLogoUrl, imgSchoolHeard1);
            viewSelect1.setBackground(getResources().getDrawable(R.drawable.shouye_biyibii_green));
            tvSelectSchool1.setTextColor(0xFFFFFFFF);
        }
    }

    @OnClick({R.id.img_back, R.id.img_school_heard_1, R.id.tv_select_school_1,
            R.id.view_select_1, R.id.img_school_heard_2, R.id.tv_select_school_2,
            R.id.view_select_2, R.id.btn_next, R.id.img_delete_1, R.id.img_delete_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_school_heard_1:
            case R.id.tv_select_school_1:
            case R.id.view_select_1:
                nowSelectButton = SELECT_ONE_SCHOOL;
                // The period code is sent as an empty string when unknown, so the list always
                // receives a non-null extra.
                ARouter.getInstance().build("/select/school/list")
                        .withString("btnType", "buttonOne").withString("periodCode", periodCode == null ? "" : periodCode)
                        .navigation();
                break;
            case R.id.img_school_heard_2:
            case R.id.tv_select_school_2:
            case R.id.view_select_2:
                nowSelectButton = SELECT_TWO_SCHOOL;
                // Slot two needs a first school. nowSelectButton is already set to slot two, even
                // when this toast stops the navigation.
                if (schoolID1 == null||schoolID1.isEmpty()){
                    Toast.makeText(mContext,"请先选择第一所学校",Toast.LENGTH_SHORT).show();
                    break;
                }
                ARouter.getInstance().build("/select/school/list")
                        .withString("btnType", "buttonTwo").withString("periodCode", periodCode == null ? "" : periodCode)
                        .navigation();
                break;
            case R.id.btn_next:
                // Slot one is checked before slot two, so when both are empty only the first
                // message shows.
                if (schoolID1 == null || schoolID1.isEmpty()) {
                    Toast.makeText(mContext, "请选择学校", Toast.LENGTH_SHORT).show();
                } else if (schoolID2 == null || schoolID2.isEmpty()) {
                    Toast.makeText(mContext, "请选择需要对比的学校", Toast.LENGTH_SHORT).show();
                } else {
                    ARouter.getInstance().build("/school/compare/web")
                            .withString("schoolID1", schoolID1)
                            .withString("schoolID2", schoolID2)
                            .withString("periodCode", periodCode)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which allows the view updates below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(SearchRespEvent msg) {
        String newPeriodCode = msg.getPeriodcode();
        // A pick from a different period resets slot two to its placeholder text, white
        // background, dark text and add icon, and it empties schoolID2. For example, a change from
        // period A to period B resets slot two. When periodCode is still null, as on the very
        // first pick with no extra, nothing is reset.
        if (periodCode != null && !periodCode.equals(newPeriodCode)) {
            tvSelectSchool2.setText("请选择对比学校");
            viewSelect2.setBackground(getResources().getDrawable(R.drawable.shouye_biyibii_white));
            tvSelectSchool2.setTextColor(Color.parseColor("#ff333333"));
            Glide.with(this).load(R.drawable.shouyye_biyibii_icon_add).into(imgSchoolHeard2);
            schoolID2 = "";
        }
        // The new period code is stored even when it is null or unchanged.
        periodCode = newPeriodCode;
        if (nowSelectButton==SELECT_ONE_SCHOOL){
            // The name is parsed as HTML, so any markup in it is rendered rather than shown as
            // text.
            tvSelectSchool1.setText(Html.fromHtml(msg.getName()));
            viewSelect1.setBackground(getResources().getDrawable(R.drawable.shouye_biyibii_green));
            tvSelectSchool1.setTextColor(0xFFFFFFFF);
            ImageLoaderUtil.loadImage(mContext, msg.getLogo(), imgSchoolHeard1);
            schoolID1 = msg.getId();
        }else {
            tvSelectSchool2.setText(Html.fromHtml(msg.getName()));
            viewSelect2.setBackground(getResources().getDrawable(R.drawable.shouye_biyibii_green));
            tvSelectSchool2.setTextColor(0xFFFFFFFF);
            ImageLoaderUtil.loadImage(mContext, msg.getLogo(), imgSchoolHeard2);
            schoolID2 = msg.getId();
        }
    }
}
