/*
 * Binds each city entry of a BaseQuickAdapter list to an item_city row, showing only its full
 * name.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.CityListBean;

import java.util.List;

/**
 * 城市列表
 */
public class CityAdapter extends BaseQuickAdapter<CityListBean.CityBean, BaseViewHolder> {

    public CityAdapter(@Nullable List<CityListBean.CityBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.CityBean item) {
        // The row shows F_FullName alone; other fields of the city entry are not drawn here.
        helper.setText(R.id.tv_city_name, item.getF_FullName());
    }
}
