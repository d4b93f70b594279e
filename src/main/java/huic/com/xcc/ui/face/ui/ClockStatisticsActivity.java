/*
 * Shows a statistics screen with a toolbar whose left control closes it and two cards that open
 * record screens: the time card opens the punch history route and the number card opens the
 * records-by-number route.
 */
package huic.com.xcc.ui.face.ui;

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

@Route(path = "/face/clock_statistics")
public class ClockStatisticsActivity extends BaseSupportActivity {
    @BindView(R.id.card_time)
    CardIconView cardTime;
    @BindView(R.id.toolbar_title)
    ToolBar toolbarTitle;
    @BindView(R.id.card_number)
    CardIconView cardNumber;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs toolbarTitle already bound; the left listener only finishes this activity,
        // returning to the screen that opened it.
        toolbarTitle.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clock_statistics;
    }


    @OnClick({R.id.card_time, R.id.card_number})
    public void onClick(View view) {
        // Both cards share this handler, so it switches on the clicked view's id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.card_time:
                ARouter.getInstance().build("/face/punch/history").navigation();
                break;
            case R.id.card_number:
                ARouter.getInstance().build("/card/record/list/by_number").navigation();
                break;
        }
    }
}
