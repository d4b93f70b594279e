/*
 * Binds each training search result into one row: a name parsed as HTML, a rounded logo, and an
 * address line that appears only when there is an address.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchTrainBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class SearchTrainAdapter extends BaseQuickAdapter<SearchTrainBean, BaseViewHolder> {
    public SearchTrainAdapter(@Nullable List<SearchTrainBean> data) {
        // The row layout is shared with school results, so ids such as tv_local and cir_logo come
        // from item_search_school.
        super(R.layout.item_search_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTrainBean item) {
        TextView viewById = (TextView)helper.getView(R.id.tv_local);
        String address = item.getAddress();
        // Rows are recycled, so both branches must set visibility. Otherwise a row hidden for an
        // empty address would stay hidden when reused for one that has an address.
        if(StringUtil.isNotNullOrEmpty(address)){
            viewById.setText(address);
            viewById.setVisibility(View.VISIBLE);
        }else{
            viewById.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name,Html.fromHtml(item.getName()));
        ImageLoaderUtil.loadImageWithRound(mContext, item.getLogo(),helper.getView(R.id.cir_logo),50,100);
    }
}
