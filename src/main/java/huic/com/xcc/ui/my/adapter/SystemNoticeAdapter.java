/*
 * Binds system notices to item_system_notice rows: the add date as returned (no TimeUtil
 * formatting), the task name as title, the message, and an icon loaded with loadImageNormal.
 */
package huic.com.xcc.ui.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.NoticeListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<NoticeListBean.NoticeBean,BaseViewHolder> {

    public SystemNoticeAdapter(@Nullable List<NoticeListBean.NoticeBean> data) {
        super(R.layout.item_system_notice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.NoticeBean noticeBean) {

        helper.setText(R.id.tv_time,noticeBean.getAdddate())
                .setText(R.id.tv_top_title,noticeBean.getTaskname())
                .setText(R.id.tv_details,noticeBean.getMessage());
        //消息头像
        ImageView imgIcon = helper.getView(R.id.img_notice_icon);

        ImageLoaderUtil.loadImageNormal(mContext,noticeBean.getHeadpic(),imgIcon);

        //是否跳转
        helper.addOnClickListener(R.id.tv_look_more);
        // The click listener is added on every row, but the look-more view is visible only when
        // isIsskip is true. Both branches set visibility explicitly because recycled rows would
        // otherwise keep the previous notice's state.
        if (noticeBean.isIsskip()) {
            helper.getView(R.id.tv_look_more).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_look_more).setVisibility(View.GONE);
        }

    }
}
