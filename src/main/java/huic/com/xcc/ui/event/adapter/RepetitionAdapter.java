/*
 * Lists reminder options by name and colours the option whose name equals the default passed in
 * with the primary dark colour, and every other option with the normal text colour.
 */
package huic.com.xcc.ui.event.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.event.bean.RemindListBean;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

/**
 * 提醒选项列表适配器，高亮当前选中的选项
 */

public class RepetitionAdapter extends BaseQuickAdapter<RemindListBean.RemindBean, BaseViewHolder> {
    /**
     * Name of the option to highlight; null or empty means no row is highlighted.
     */
    private String mDefaultTime;

    public RepetitionAdapter(@Nullable List<RemindListBean.RemindBean> list, String defaultTime) {
        super(R.layout.item_repetition, list);
        mDefaultTime = defaultTime;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RemindListBean.RemindBean remindBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_repetition);
        textView.setText(remindBean.getTypeName());
        // Each branch sets the colour explicitly, so a recycled row that was highlighted before is
        // reset when it is bound to another option.
        if (StringUtil.isNotNullOrEmpty(mDefaultTime)) {
            // Matching is by display name, not by type code, so two options that share a name
            // would both be highlighted.
            if (mDefaultTime.equals(remindBean.getTypeName())) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            }
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
        }
    }
}
