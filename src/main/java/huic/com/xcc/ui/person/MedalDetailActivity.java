/*
 * Shows the screen routed at /my/medal/detail: initView returns the activity_medal_detail layout,
 * initData only asks ARouter to inject route arguments, and the ConstraintLayout field is filled
 * by the matching ButterKnife binding class.
 */
package huic.com.xcc.ui.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;

@Route(path = "/my/medal/detail")
public class MedalDetailActivity extends BaseSupportActivity {

    @BindView(R.id.constrain_layout)
    ConstraintLayout constrainLayout;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_medal_detail;
    }

}
