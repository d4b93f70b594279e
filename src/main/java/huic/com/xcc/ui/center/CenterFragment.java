/*
 * Acts as a container fragment: it inflates a layout holding one FrameLayout and, once the
 * activity exists, loads a CenterTabFragment into it as root child. initData pads that frame for
 * the status bar, and setData ignores any response.
 */
package huic.com.xcc.ui.center;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.utils.StatusBarUtil;

public class CenterFragment extends BaseSupportFragment{
    @BindView(R.id.fl_center)
    FrameLayout flCenter;

    public static CenterFragment newInstance(){
        CenterFragment fragment = new CenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks for an existing child first so that, when the tab fragment is already among the
        // children (as after recreation), it is not loaded a second time.
        if (findChildFragment(CenterTabFragment.class) == null) {
            loadRootFragment(R.id.fl_center, CenterTabFragment.newInstance());
        }
    }

    @Override
    public void setData(@Nullable Object response) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(_mActivity,flCenter);
    }
}
