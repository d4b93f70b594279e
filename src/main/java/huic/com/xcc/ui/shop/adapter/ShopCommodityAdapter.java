/*
 * Binds each product to a grid cell, showing its name, a combined points-and-price label and its
 * head picture.
 */
package huic.com.xcc.ui.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.shop.bean.ProductListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class ShopCommodityAdapter extends BaseQuickAdapter<ProductListBean.ProductBean,BaseViewHolder> {
    public ShopCommodityAdapter(@Nullable List<ProductListBean.ProductBean> data) {
        super(R.layout.shopping_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ProductBean item) {
        // The label puts points before price: a score of 100 and a price of 9.9 give "100 + ¥9.9".
        // The double price uses Java's default text form, so 10 shows as "10.0".
        helper.setText(R.id.tv_shop_name,item.getProductname())
                .setText(R.id.tv_hot_shop_price,item.getScore() + " + ¥" + item.getPrice());

        RoundedImageView ivShopImg = helper.getView(R.id.img_shop_img);
        ImageLoaderUtil.loadImage(mContext,item.getHeadpic(),ivShopImg);
    }
}
