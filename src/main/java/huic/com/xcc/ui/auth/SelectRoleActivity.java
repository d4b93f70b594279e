/*
 * Starts the registration flow at its role step. When the inherited activity calls initData, it
 * pads the back button below the status bar, turns off the swipe-back gesture, and places a
 * RoleFragment built with an empty argument into the lin_layout container.
 */
package huic.com.xcc.ui.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import huic.com.xcc.R;
import huic.com.xcc.ui.auth.register.RegisterProcess;
import huic.com.xcc.ui.auth.register.RoleFragment;
import huic.com.xcc.utils.StatusBarUtil;

/**
 * 选择角色：注册流程从角色这一步开始
 */
@Route(path = "/register/select_role")
public class SelectRoleActivity extends RegisterProcess {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, (ImageView) findViewById(R.id.img_back));
        mSwipeBackLayout.setEnableGesture(false);
        loadRootFragment(R.id.lin_layout, RoleFragment.newInstance(""));
    }
}
