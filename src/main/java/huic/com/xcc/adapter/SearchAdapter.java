/*
 * Binds each public search result into an item_search row, showing its name and loading its logo
 * image through ImageLoaderUtil into the row's icon.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.PublicSearchBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<PublicSearchBean.PublicSearch, BaseViewHolder> {


    /**
     * The layout is fixed to item_search, so only the data list is supplied; it may be null.
     */
    public SearchAdapter(@Nullable List<PublicSearchBean.PublicSearch> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicSearchBean.PublicSearch item) {

        helper.setText(R.id.tv_search, item.getName());
        ImageView imageHead = helper.getView(R.id.img_search_item);
        ImageLoaderUtil.loadImageNormal(mContext, item.getLogo(), imageHead);
    }

}
