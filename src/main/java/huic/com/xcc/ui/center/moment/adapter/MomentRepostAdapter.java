/*
 * Binds one repost entry into the shared like/repost row: avatar, name, target platform and the
 * share time formatted by TimeUtil.
 */
package huic.com.xcc.ui.center.moment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.moment.bean.MomentRepostListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class MomentRepostAdapter extends BaseQuickAdapter<MomentRepostListBean.MomentRepostBean,BaseViewHolder> {

    public MomentRepostAdapter(@Nullable List<MomentRepostListBean.MomentRepostBean> data) {
        super(R.layout.item_moment_like_repo,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentRepostListBean.MomentRepostBean item) {

        ImageLoaderUtil.loadImageNormal(mContext, item.getSharebyheadpic(), (ImageView) helper.getView(R.id.img_head));

        // The platform label is the type name behind a fixed prefix that starts with three spaces
        // to set it apart from the name; a type name X shows as "   分享至X".
        helper.setText(R.id.tv_top_comment_name, item.getSharebynickname())
                .setText(R.id.tv_platform, "   分享至" + item.getTypename())
                .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getSharedate()));
    }
}
