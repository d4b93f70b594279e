/*
 * Lists suggested keywords in item_match_search rows, one text per item. The keyword is parsed as
 * HTML so any markup in it is rendered.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchMatchListBean;

import java.util.List;

/**
 * SearchMatchAdapter:检索匹配adapter
 */

public class SearchMatchAdapter extends BaseQuickAdapter<SearchMatchListBean.SearchMatchBean, BaseViewHolder> {



    public SearchMatchAdapter( @Nullable List<SearchMatchListBean.SearchMatchBean> data) {
        super(R.layout.item_match_search, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchMatchListBean.SearchMatchBean item) {
        helper.setText(R.id.text, Html.fromHtml(item.getKeyword()));
    }
}
