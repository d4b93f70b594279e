/*
 * Binds TestEntity.SchoolBean items into item_map_detail rows showing the name, the address behind
 * a fixed prefix, and the line description. Its "look detail" view opens the web route through
 * ARouter.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.TestEntity;

import java.util.List;

public class TestMapDetailsAdapter extends BaseQuickAdapter<TestEntity.SchoolBean, BaseViewHolder> {

    public TestMapDetailsAdapter(@Nullable List<TestEntity.SchoolBean> data) {
        super(R.layout.item_map_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestEntity.SchoolBean item) {
        helper.
                setText(R.id.tv_school_name, item.getName()).
                setText(R.id.tv_address, "学区范围：" + item.getAddress()).
                setText(R.id.tv_address_dis, item.getSchoollinedes());


        View lookDetail = helper.getView(R.id.tv_look_detail);

        // The listener is attached anew on each bind, so the final item it captures is always the
        // row's current one.
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web route receives a fixed string under the "webTitle" key together with
                // this item's id and period code.
                ARouter.getInstance().build("/school/web").
                        withString("webTitle", "http://203.0.113.14:807/#/school_info?id=")
                        .withString("schoolID", item.getF_Id())
                        .withString("periodCode", item.getPeriodcode())
                        .navigation();
            }
        });

    }


}
