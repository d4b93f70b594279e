/*
 * Binds each SubjectLsitBean.SubjectBean to a list row through BaseQuickAdapter, which calls
 * convert with the row's holder and bean. One adapter serves two row layouts. The layout id passed
 * at construction decides whether the follow button is restyled from the bean's follow state.
 * Follow-button clicks are registered as child clicks, so the hosting screen's listener handles
 * them.
 */
package huic.com.xcc.ui.center.question.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectLsitBean.SubjectBean, BaseViewHolder> {
    public SubjectAdapter(@LayoutRes int layoutResId, @Nullable List<SubjectLsitBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectLsitBean.SubjectBean bean) {
        // The follow count is a String, so it is joined as-is before the fixed suffix: "12" shows
        // as 12 plus the suffix, and a null count prints as the word null.
        holder.setText(R.id.tv_focus, bean.getFollowcount() + "人关注").setText(R.id.tv_name, bean.getName());
        RoundedImageView icon = (RoundedImageView) holder.getView(R.id.img_icon);
        ImageLoaderUtil.loadImageWithSize(mContext, bean.getHeadpic(), icon, icon.getWidth(), icon.getHeight());
        // Only the horizontal layout restyles the button; the normal layout leaves it as the
        // layout file defines it.
        if (mLayoutResId == R.layout.item_home_subject_hor) {
            Button btn = (Button) holder.getView(R.id.btn_item_focus);
            // Only the value 1 takes the followed style; 0 or any other value falls to the follow
            // style.
            if (bean.getIsfollow() == 1) {
                btn.setBackgroundResource(R.drawable.check_focus_nor_bg);
                btn.setText("已关注");
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setBackgroundResource(R.drawable.check_focus_sel_bg);
                btn.setText("关注");
            }
            holder.addOnClickListener(R.id.btn_item_focus);
        } else if (mLayoutResId == R.layout.item_home_subject_nor) {
            holder.addOnClickListener(R.id.btn_item_focus);
        }
    }
}
