/*
 * Fills a row for each class with its name, course, start and end dates, total class hours and
 * teacher. The row also has a selection mark and an edit button, and each appears only when the
 * item's flags ask for it. Clicks on the mark and on the edit button go to the host's child-click
 * listener, which must change the flags and refresh the row.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.SettingClassListBean;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ClassSettingAdapter extends BaseQuickAdapter<SettingClassListBean.ClassBean, BaseViewHolder> {

    public ClassSettingAdapter(@Nullable List<SettingClassListBean.ClassBean> data) {
        super(R.layout.item_class_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingClassListBean.ClassBean item) {

        // String concatenation renders a total of 32 hours as "共32课时" and wraps the course name in
        // parentheses, so a null course name shows as "(null)".
        helper.setText(R.id.tv_class_name, item.getName())
                .setText(R.id.tv_class_type, "(" + item.getCoursename() + ")")
                .setText(R.id.tv_begin_time, TimeUtil.getYYMMDDStr(item.getBegindate()))
                .setText(R.id.tv_end_time, TimeUtil.getYYMMDDStr(item.getEnddate()))
                .setText(R.id.tv_class_time, "共" + item.getTotalhours() + "课时")
                .setText(R.id.tv_teacher_name, item.getTeachername());

        ImageView imgSelect = helper.getView(R.id.img_select);
        ImageView imgEdit = helper.getView(R.id.img_edit);
        imgSelect.setVisibility(item.isShowCheckedBtn ? View.VISIBLE : View.GONE);
        Drawable drawable;
        if (item.isChecked) {
            drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuan);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuank);
        }
        imgSelect.setImageDrawable(drawable);

        // GONE rather than INVISIBLE, so a hidden edit button leaves no blank space in the row.
        imgEdit.setVisibility(item.isShowEditBtn ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.img_select).addOnClickListener(R.id.img_edit);
    }
}
