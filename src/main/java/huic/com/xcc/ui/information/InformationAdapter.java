/*
 * Renders article rows. A MultiTypeDelegate maps each item's content-type code to one of three row
 * layouts, and convert fills whichever layout was picked. Only type 2 rows get the cover-image
 * step. All three rows share the title, source, time and hot-marker steps, so every layout must
 * contain those ids.
 */
package huic.com.xcc.ui.information;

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
        // The delegate has to be set before types are registered, because registerItemType is
        // called on the delegate that getMultiTypeDelegate returns.
        setMultiTypeDelegate(new MultiTypeDelegate<InformationListBean.InformationBean>() {
            @Override
            protected int getItemType(InformationListBean.InformationBean informationBean) {
                // Any unlisted code, null included, falls back to type 1, the text layout.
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
        // These type numbers must match those returned by getItemType; 1 uses the text row, 2 the
        // cover row and 3 item_information_vedio.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_information_text)
                .registerItemType(2, R.layout.item_information_cover)
                .registerItemType(3, R.layout.item_information_vedio);
    }


    @Override
    protected void convert(BaseViewHolder helper, InformationListBean.InformationBean item) {
        // This switch uses the view type the delegate chose, not the raw code, so an item with an
        // unknown code is drawn as type 1 and skips the cover step.
        switch (helper.getItemViewType()) {
            case 2:
                String info_cover = item.getCoverpic();
                ImageView infoCover = helper.getView(R.id.img_info_cover);
                // A null cover hides the image; both branches set visibility because a recycled
                // holder may still carry the state of an earlier item.
                if (info_cover != null) {
                    infoCover.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImageWithRound(mContext, info_cover, infoCover);
                } else {
                    infoCover.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        String infoTitle = item.getTitle();
        TextView infoTitleText = helper.getView(R.id.tv_info_title);
        if (infoTitle != null) {
            infoTitleText.setText(infoTitle);
            infoTitleText.setText(new Spanny()
                    .append(infoTitle, new FakeBoldSpan())
            );
        }
        String infoSource = item.getSource();
        if (infoSource != null) {
            helper.setText(R.id.tv_source, infoSource);
        }
        String infoTime = item.getPublishdate();
        if (infoTime != null) {
            // The raw publish date string is passed to TimeUtil.getTimeFormatText and the
            // formatted result is shown.
            helper.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(infoTime));
        }
        View hotImg = helper.getView(R.id.img_hot);
        // Only a topic value of 1 shows the hot marker; any other value hides it, and setting both
        // states keeps recycled rows correct.
        if (item.getTopic() == 1) {
            hotImg.setVisibility(View.VISIBLE);
        } else {
            hotImg.setVisibility(View.GONE);
        }
    }

}
