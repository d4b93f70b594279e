/*
 * Lets the user pick one of three clock-in types from cards and hands the choice to a
 * face-detection screen. initView returns the layout id, initData makes the toolbar's left button
 * close the screen, and each card tap opens the same route with a different integer clockType
 * extra.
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

/*
打卡类型选择
*/
@Route(path="/face/clock_type_list")
public class FaceClockTypeListActivity extends BaseSupportActivity {

    /**
     * ButterKnife fills these from the layout ids; initData uses toolbarTitle, so binding must
     * already be done when it runs.
     */
    @BindView(R.id.toolbar_title)
    ToolBar toolbarTitle;
    @BindView(R.id.card_attend_up)
    CardIconView cardAttendUp;
    @BindView(R.id.card_attend_down)
    CardIconView cardAttendDown;
    @BindView(R.id.card_attend_number)
    CardIconView cardAttendNumber;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_clock_type_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.card_attend_down, R.id.card_attend_number, R.id.card_attend_up})
    public void onClick(View view) {
        // The card ids map to clockType values: up gives 0, down gives 1, number gives 2.
        switch (view.getId()){
            case R.id.card_attend_down:
                ARouter.getInstance().build("/face/attend/detect_login")
                        .withInt("clockType", 1)
                        .navigation();
                break;
            case R.id.card_attend_number:
                ARouter.getInstance().build("/face/attend/detect_login")
                        .withInt("clockType", 2)
                        .navigation();
                break;
            // Listed last but still sends 0, so the numbering follows the card, not the order of
            // the cases.
            case R.id.card_attend_up:
                ARouter.getInstance().build("/face/attend/detect_login")
                        .withInt("clockType", 0)
                        .navigation();
                break;
        }
    }
}
