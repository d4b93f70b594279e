/*
 * Binds each class session being entered (a date, a start time and an end time) to a list row,
 * fills any gap with a prompt, and draws a check mark from the item's flags. Taps on the three
 * fields and on the mark are registered as child clicks. The host screen's child-click listener
 * handles them and must update the item and refresh the row before the change shows.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.req.AddClassTimeReq;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class AddClassTimeAdapter extends BaseQuickAdapter<AddClassTimeReq, BaseViewHolder> {

    public AddClassTimeAdapter(@Nullable List<AddClassTimeReq> data) {
        super(R.layout.item_add_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddClassTimeReq item) {
        // When StringUtil reports a value as null or empty, the field shows a fixed prompt
        // instead, so an item with only a date shows that date and two prompts.
        helper.setText(R.id.tv_add_class_date, StringUtil.isNotNullOrEmpty(item.getDaydate()) ? item.getDaydate() : "请选择开课日期")
                .setText(R.id.tv_add_class_begin_time, StringUtil.isNotNullOrEmpty(item.getBegintime()) ? item.getBegintime() : "请选择开课时间")
                .setText(R.id.tv_add_class_end_time, StringUtil.isNotNullOrEmpty(item.getEndtime()) ? item.getEndtime() : "请选择下课时间");

        ImageView imgSelect = helper.getView(R.id.img_select);
        // GONE takes the mark out of the layout so it leaves no gap, and isChecked then picks the
        // filled or the empty icon.
        imgSelect.setVisibility(item.isShowCheckedBtn ? View.VISIBLE : View.GONE);
        Drawable drawable;
        if (item.isChecked) {
            drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuan);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuank);
        }
        imgSelect.setImageDrawable(drawable);

        helper.addOnClickListener(R.id.tv_add_class_date)
                .addOnClickListener(R.id.tv_add_class_begin_time)
                .addOnClickListener(R.id.tv_add_class_end_time)
                .addOnClickListener(R.id.img_select);
    }
}
