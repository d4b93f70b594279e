/*
 * Renders school search results in item_search_school rows: the name parsed as HTML, the address
 * only when it is non-empty, and a rounded logo.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchSchoolBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

/**
 * SearchSchoolAdapter:学校检索adapter
 */

public class SearchSchoolAdapter extends BaseQuickAdapter<SearchSchoolBean, BaseViewHolder> {

    public SearchSchoolAdapter( @Nullable List<SearchSchoolBean> data) {
        super(R.layout.item_search_school, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolBean item) {
        TextView tv_local = helper.getView(R.id.tv_local);
        String local=item.getAddress();
        // A null or empty address hides the view. VISIBLE is reset explicitly because the holder
        // may be reused from a hidden row.
        if (StringUtil.isNotNullOrEmpty(local)){
            tv_local.setText(local);
            tv_local.setVisibility(View.VISIBLE);
        }else {
            tv_local.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, Html.fromHtml(item.getName()));
        // The logo URL is loaded into cir_logo through ImageLoaderUtil's rounded loader.
        ImageLoaderUtil.loadImageWithRound(mContext, item.getLogo(), (ImageView) helper.getView(R.id.cir_logo),50,100);

    }

}
