/*
 * Shows each school map entry as a row with its name and catchment description, and opens a web
 * detail screen for it through ARouter when the row's detail button is tapped.
 */
package huic.com.xcc.ui.map.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;

import java.util.List;

public class MapDetailsAdapter extends BaseQuickAdapter<SchoolMapListBean.SchoolMapBean, BaseViewHolder> {


    public MapDetailsAdapter(@Nullable List<SchoolMapListBean.SchoolMapBean> data) {
        super(R.layout.item_map_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolMapListBean.SchoolMapBean item) {
        helper.setText(R.id.tv_school_name, item.getName())
                .setText(R.id.tv_address_dis, "学区范围：" + item.getSchoollinedes());
        // A new listener is set on every bind, so a recycled row always opens the school it now
        // shows, passing that school's id and period code as extras.
        helper.getView(R.id.tv_look_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.14:807/#/school_info?id=")
                        .withString("schoolID", item.getF_Id())
                        .withString("periodCode", item.getPeriodcode())
                        .navigation();
            }
        });
    }
}
