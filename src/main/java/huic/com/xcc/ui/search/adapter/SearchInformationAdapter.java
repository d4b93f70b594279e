/*
 * Renders information search results with two layouts, chosen per item by whether it has a cover
 * picture: type 2 uses item_information_cover and type 1 uses item_information_text. convert loads
 * the rounded cover only for type 2, then fills the title, source, time and hot marker for every
 * item.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchInformationBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

/**
 * SearchInformationAdapter:检索信息adapter
 */

public class SearchInformationAdapter extends BaseQuickAdapter<SearchInformationBean, BaseViewHolder> {

    public SearchInformationAdapter(@Nullable List<SearchInformationBean> data) {
        super(data);
        setMultiTypeDelegate(
                new MultiTypeDelegate<SearchInformationBean>() {
                    @Override
                    protected int getItemType(SearchInformationBean entity) {
                        // For example, a null or empty coverpic gives type 1, and any non-empty
                        // string gives type 2.
                        if (StringUtil.isNotNullOrEmpty(entity.getCoverpic())) {
                            return 2;  //有封面
                        } else {
                            return 1;  //纯文字
                        }
                    }
                });
        // These type numbers must match the values returned by getItemType above.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_information_text)
                .registerItemType(2, R.layout.item_information_cover);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchInformationBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                //纯文字 无需初始化
                break;
            case 2:
                //带封面
                String imgUrl = item.getCoverpic();
                ImageView imgCover = helper.getView(R.id.img_info_cover);
                if (imgUrl != null) {
                    imgCover.setVisibility(View.VISIBLE);
                    // The cover is loaded with ImageLoaderUtil's rounded loader into the reused
                    // image view.
                    ImageLoaderUtil.loadImageWithRound(mContext, imgUrl, imgCover);
                } else {
                    imgCover.setVisibility(View.GONE);
                }
                break;
        }

        // The title is parsed as HTML so that markup in it is rendered.
        helper.setText(R.id.tv_info_title, Html.fromHtml(item.getTitle()));
        String source = item.getSource();
        // Source and time are set only when present. A null value clears the view's text.
        if (source != null) {
            helper.setText(R.id.tv_source, source);
        } else {
            helper.setText(R.id.tv_source, "");
        }
        String addtime = item.getAddtime();
        if (addtime != null) {
            // The raw addtime string is converted for display by TimeUtil.getTimeFormatText.
            helper.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(addtime));
        } else {
            helper.setText(R.id.tv_issue_time, "");
        }
        View imgHot = helper.getView(R.id.img_hot);
        // Only a topic value of 1 shows the hot icon. Both branches set visibility because holders
        // are reused.
        if (item.getTopic() == 1) {
            imgHot.setVisibility(View.VISIBLE);
        } else {
            imgHot.setVisibility(View.GONE);
        }
    }
}
