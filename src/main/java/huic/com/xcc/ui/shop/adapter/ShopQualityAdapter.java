/*
 * Binds each featured product to a card with its name, an HTML-rendered summary, a
 * points-and-price label and a head picture. Tapping the card opens a detail web page built from a
 * goods-info path and the item's id.
 */
package huic.com.xcc.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.ui.shop.bean.ShopMallListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * description: 品质首选CardView 适配器
 */
public class ShopQualityAdapter extends BaseQuickAdapter<ShopMallListBean.ShopQualityBean, BaseViewHolder> {
    public ShopQualityAdapter(@Nullable List<ShopMallListBean.ShopQualityBean> data) {
        super(R.layout.item_shop_quality, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMallListBean.ShopQualityBean item) {
        // Html.fromHtml renders tags in the summary as styling rather than as text. The price
        // label has no spaces or currency sign here, so 100 and 9.9 give "100+9.9".
        helper.setText(R.id.tv_card_shop_name,item.getProductname()) //商品名称
                .setText(R.id.tv_card_shop_detail,Html.fromHtml(item.getResume()))//商品简介
                .setText(R.id.tv_card_shop_price, item.getScore() + "+" +item.getPrice());//商品积分，价格

        // The item is final so this listener can capture it. Each rebind of a recycled card sets a
        // new listener in place of the old one.
        helper.getView(R.id.card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=",item.getF_Id());
            }
        });

        ImageView cardView = helper.getView(R.id.img_card_img);
        ImageLoaderUtil.loadImage(mContext,item.getHeadpic(), cardView);
    }
}
