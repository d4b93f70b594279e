/*
 * Acts as the information section's container: it inflates a layout holding fl_center and installs
 * HomeInformationTabFragment there as its root child.
 */
package huic.com.xcc.ui.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;

public class InformationFragment extends BaseSupportFragment {

    public InformationFragment() {
    }

    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation, the child fragment manager restores the earlier
        // HomeInformationTabFragment, so loading only when none is found avoids stacking a
        // duplicate.
        if (findChildFragment(HomeInformationTabFragment.class) == null) {
            loadRootFragment(R.id.fl_center, HomeInformationTabFragment.newInstance());
        }


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }


    @Override
    public void setData(@Nullable Object data) {

    }

}
