/*
 * Binds one like entry into the row layout it shares with MomentRepostAdapter, setting only the
 * avatar, the liker's name and the like time.
 */
package huic.com.xcc.ui.center.moment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.moment.bean.MomentLikeListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class MomentLikeAdapter extends BaseQuickAdapter<MomentLikeListBean.MomentLiskeBean,BaseViewHolder> {

    public MomentLikeAdapter(@Nullable List<MomentLikeListBean.MomentLiskeBean> data) {
        super(R.layout.item_moment_like_repo,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentLikeListBean.MomentLiskeBean item) {

        ImageLoaderUtil.loadImageNormal(mContext, item.getCommentbyheadpic(), (ImageView) helper.getView(R.id.img_head));

        helper.setText(R.id.tv_top_comment_name, item.getCommentbynickname());
        // The date string goes through TimeUtil.getTimeFormatText, as in the other moment
        // adapters, so every list shows times the same way.
        helper.setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getCommentdate()));
    }
}
