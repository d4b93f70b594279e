/*
 * Binds each recommended user to an item_recommend row, showing the head picture, nickname and a
 * check icon chosen from the item's isChecked flag.
 */
package huic.com.xcc.ui.auth.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.auth.bean.RecommendUserListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendUserListBean.RecommendUserBean, BaseViewHolder> {
    public RecommendAdapter(@Nullable List<RecommendUserListBean.RecommendUserBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserListBean.RecommendUserBean item) {

        ImageLoaderUtil.loadHeadImage(mContext, item.getHeadpic(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNickname());

        ImageView mImgSelect = helper.getView(R.id.img_select);
        // Both branches set the drawable because a recycled row still holds the previous item's
        // icon, and a change to isChecked appears only after the row is bound again.
        if (item.isChecked) {
            mImgSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gouxuan_mb_xz));
        } else {
            mImgSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gouxuan_mb));
        }

    }
}
