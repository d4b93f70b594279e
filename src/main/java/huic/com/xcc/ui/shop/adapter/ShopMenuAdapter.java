/*
 * Binds each shop category to a menu tile, setting the category name and loading its head picture
 * into the tile's image view.
 */
package huic.com.xcc.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.shop.bean.ShopMallListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * description: 首页类型 适配器
 */
public class ShopMenuAdapter extends BaseQuickAdapter<ShopMallListBean.CatlistBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and it is passed on to the base adapter with
     * the tile layout.
     */
    public ShopMenuAdapter(@Nullable List<ShopMallListBean.CatlistBean> data) {
        super(R.layout.item_shop_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMallListBean.CatlistBean item) {
        helper.setText(R.id.tv_menu_name, item.getCategoryname());
        ImageView ivMenu = helper.getView(R.id.img_menu);
        ImageLoaderUtil.loadImageNormal(mContext, item.getHeadpic(),ivMenu);
    }
}
