/*
 * A menu screen whose three cards open the student, class and recharge-management settings screens
 * by ARouter path. The toolbar's left button closes it.
 */
package huic.com.xcc.ui.face.ui.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.ui.widget.CardIconView;
import huic.com.xcc.ui.widget.ToolBar;

@Route(path = "/face/clock_setting")
public class ClockSettingActivity extends BaseSupportActivity {

    @BindView(R.id.toolbar_title)
    ToolBar toolbarTitle;
    @BindView(R.id.card_setting_study)
    CardIconView cardSettingStudy;
    @BindView(R.id.card_setting_class)
    CardIconView cardSettingClass;
    @BindView(R.id.card_setting_recharge)
    CardIconView cardSettingRecharge;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clock_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bound to the three cards through the annotation; an id outside the switch falls through and
     * does nothing.
     */
    @OnClick({R.id.card_setting_study, R.id.card_setting_class, R.id.card_setting_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_setting_study:
                ARouter.getInstance().build("/face/clock_setting/student").navigation();
                break;
            case R.id.card_setting_class:
                ARouter.getInstance().build("/face/clock_setting/class").navigation();
                break;
            case R.id.card_setting_recharge:
                ARouter.getInstance().build("/face/clock/recharge_manage").navigation();
                break;
        }
    }
}
