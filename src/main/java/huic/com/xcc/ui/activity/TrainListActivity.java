/*
 * Screen built on BaseSupportActivity whose initView returns the activity_train_list layout. Its
 * initData sets up no data and no views.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;

public class TrainListActivity extends BaseSupportActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_train_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
