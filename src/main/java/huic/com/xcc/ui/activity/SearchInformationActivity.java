/*
 * Shows the activity_search_information layout only; initData is empty, so it loads no data and
 * wires no events.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;

public class SearchInformationActivity extends BaseSupportActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
