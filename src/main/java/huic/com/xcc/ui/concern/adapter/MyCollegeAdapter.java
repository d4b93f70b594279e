/*
 * Fills one row per MyCollegeBean with a name and a round avatar, reading only the receivebyname
 * and receivebyheadpic fields.
 */
package huic.com.xcc.ui.concern.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.concern.bean.MyCollegeListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class MyCollegeAdapter extends BaseQuickAdapter<MyCollegeListBean.MyCollegeBean, BaseViewHolder> {


    public MyCollegeAdapter(@Nullable List<MyCollegeListBean.MyCollegeBean> data) {
        super(R.layout.item_concern_college, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollegeListBean.MyCollegeBean item) {
        // As in ConcernManAdapter, taps on the follow button go to the adapter's item-child click
        // listener.
        helper.setText(R.id.tv_name, item.getReceivebyname())
                .addOnClickListener(R.id.btn_item_focus);

        CircleImageView view = (CircleImageView) helper.getView(R.id.cir_head);
        // The avatar is loaded at the view's current width and height.
        ImageLoaderUtil.loadImageWithSize(mContext, item.getReceivebyheadpic(), view, view.getWidth(), view.getHeight());
    }
}
