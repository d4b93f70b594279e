/*
 * Shows a moment's pictures in special_grid_item cells. Each filename is loaded into img_moment
 * with rounded corners, and img_moment is registered as a clickable child view, so
 * BaseQuickAdapter sends taps on it to its item child click listener along with the position.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class MomentPicAdapter extends BaseQuickAdapter<MomentListBean.MomentBean.PicBean, BaseViewHolder> {
    public MomentPicAdapter(@Nullable List<MomentListBean.MomentBean.PicBean> data) {
        super(R.layout.special_grid_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentListBean.MomentBean.PicBean item) {
        ImageView img_moment = helper.getView(R.id.img_moment);
        ImageLoaderUtil.loadImageWithRound(mContext, item.getFilename(), img_moment);
        // Re-registering on each bind only re-adds the same id to the holder's click set.
        helper.addOnClickListener(R.id.img_moment);
    }

}
