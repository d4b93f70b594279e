/*
 * Lists nearby places found by keyword; each row shows the place name from getText and its
 * detailed address.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.PoiAddressBean;

import java.util.List;

/**
 * 附近地点列表：地点名称和详细地址。
 */
public class PoiKeywordSearchAdapter extends BaseQuickAdapter<PoiAddressBean, BaseViewHolder> {

    public PoiKeywordSearchAdapter(@Nullable List<PoiAddressBean> data) {
        super(R.layout.item_poi_keyword_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiAddressBean item) {
        // Both fields are set from the bean as they are, with no trimming or fallback text.
        helper.setText(R.id.tv_poi_title, item.getText())
                .setText(R.id.tv_poi_address, item.getDetailAddress());
    }
}
