/*
 * Binds information beans to one of three article layouts chosen by contenttype: text, cover or
 * video. Every type gets a bold title, a source and a formatted publish time. The cover layout
 * also loads a rounded cover image, or hides it when there is none.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import huic.com.xcc.R;
import huic.com.xcc.entity.InformationListBean;
import huic.com.xcc.ui.FakeBoldSpan;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Spanny;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationListBean.InformationBean, BaseViewHolder> {
    public InformationAdapter(@Nullable List<InformationListBean.InformationBean> data) {
        super(data);
        // "01", "02" and "03" map to types 1, 2 and 3. null, mapped to "" to keep the switch from
        // throwing, and any other value fall back to 1. For example, contenttype "05" uses the
        // text layout.
        setMultiTypeDelegate(new MultiTypeDelegate<InformationListBean.InformationBean>() {
            @Override
            protected int getItemType(InformationListBean.InformationBean informationBean) {
                switch (informationBean.getContenttype() == null ? "" : informationBean.getContenttype()) {
                    case "01":
                        return 1;
                    case "02":
                        return 2;
                    case "03":
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        // The numbers registered here must match those returned by getItemType above.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_information_text)
                .registerItemType(2, R.layout.item_information_cover)
                .registerItemType(3, R.layout.item_information_vedio);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final InformationListBean.InformationBean item) {
        // Only type 2 has a cover view. Types 1 and 3 skip the switch and get only the shared
        // fields below.
        switch (viewHolder.getItemViewType()) {
            case 2:
                String coverpic = item.getCoverpic();
                ImageView img_info_cover=viewHolder.getView(R.id.img_info_cover);
                // The cover is hidden when coverpic is null; setting both states keeps recycled
                // holders from showing an old cover.
                if(coverpic!=null){
                    img_info_cover.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImageWithRound(mContext,coverpic,img_info_cover);
                }else {
                    img_info_cover.setVisibility(View.GONE);
                }


                break;
        }

        // Title, source and time are each written only when non-null, so a null value leaves the
        // view as it was.
        String title = item.getTitle();

            TextView tv_info_title = viewHolder.getView(R.id.tv_info_title);
            if (title != null) {
                tv_info_title.setText(title);
                // This replaces the plain text set just above with the same title wrapped in
                // FakeBoldSpan.
                tv_info_title.setText(new Spanny().append(title,new FakeBoldSpan()));
            }


            String source=item.getSource();
            if(source!=null){
                viewHolder.setText(R.id.tv_source,source);
            }

            String publishtime = item.getPublishdate();
            if (publishtime != null) {
                viewHolder.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(publishtime));
            }
    }

}
