/*
 * Fills one row per followed person with a name, the follow date formatted by TimeUtil, and a
 * round avatar loaded through ImageLoaderUtil.
 */
package huic.com.xcc.ui.concern.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.concern.bean.ConcernManListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ConcernManAdapter extends BaseQuickAdapter<ConcernManListBean.ConcernManBean, BaseViewHolder> {


    public ConcernManAdapter(@Nullable List<ConcernManListBean.ConcernManBean> data) {
        super(R.layout.item_concern_man, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConcernManListBean.ConcernManBean item) {
        // The follow button is registered as a child click target, so its taps go to the adapter's
        // item-child click listener instead of being handled here.
        helper.setText(R.id.tv_name, item.getReceivebyname())
                .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getFollowdate()))
                .addOnClickListener(R.id.btn_item_focus);

        CircleImageView view = helper.getView(R.id.cir_head);
        // The avatar is requested at the view's current width and height.
        ImageLoaderUtil.loadImageWithSize(mContext, item.getReceivebyheadpic(), view, view.getWidth(), view.getHeight());
    }
}
