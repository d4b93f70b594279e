/*
 * Fills each item_search_pop row with a search type's name and icon, and is used as the list of
 * search categories.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.SearchTypeBean;

import java.util.List;

public class SearchPopAdapter extends BaseQuickAdapter<SearchTypeBean, BaseViewHolder> {


    public SearchPopAdapter(@Nullable List<SearchTypeBean> data) {
        super(R.layout.item_search_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTypeBean item) {
        helper.setText(R.id.tv_search_pop, item.getTypeName());
        ImageView img = helper.getView(R.id.img_search_pop);
        // The icon is a drawable resource id held by the item, set directly rather than loaded
        // from a URL like the other adapters' images.
        img.setImageResource(item.getDrawableResource());
    }
}
