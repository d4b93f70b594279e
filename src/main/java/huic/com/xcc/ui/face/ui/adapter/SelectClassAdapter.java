/*
 * Shows each class name in a selectable row with a filled or empty check icon, chosen by the
 * item's isCheck flag. No clicks are registered here, so the host must flip the flag and refresh
 * the row to move the mark.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.GetSelectClassListBean;

import java.util.List;

public class SelectClassAdapter extends BaseQuickAdapter<GetSelectClassListBean.SelectClassBean, BaseViewHolder> {

    public SelectClassAdapter(@Nullable List<GetSelectClassListBean.SelectClassBean> data) {
        super(R.layout.item_select_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSelectClassListBean.SelectClassBean item) {
        helper.setText(R.id.tv_select_class, item.getClassname());

        if (item.isCheck) {
            helper.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuan);
        } else {
            helper.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuank);
        }
    }
}
