/*
 * Renders community search results in item_search_community rows. The name is parsed as HTML, and
 * the address is shown only when it is non-empty.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchCommunityBean;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class SearchCommunityAdapter extends BaseQuickAdapter<SearchCommunityBean, BaseViewHolder> {

    public SearchCommunityAdapter(@Nullable List<SearchCommunityBean> data) {
        super(R.layout.item_search_community, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean item) {
        TextView tv_local = helper.getView(R.id.tv_local);
        String local=item.getAddress();
        // A null or empty address hides the view. VISIBLE is set explicitly because a recycled
        // holder may have been hidden for an earlier item.
        if (StringUtil.isNotNullOrEmpty(local)){
            tv_local.setText(local);
            tv_local.setVisibility(View.VISIBLE);
        }else {
            tv_local.setVisibility(View.GONE);
        }

        // Html.fromHtml turns markup in the name into styled text instead of showing it literally.
        helper.setText(R.id.tv_name, Html.fromHtml(item.getName()));
    }


}
