/*
 * Binds each navigation banner to a banner row: its picture is loaded with rounded corners, and a
 * tap opens an ARouter route taken from the item's type code or, when that code is null or empty,
 * opens the item's URL as a web page.
 */
package huic.com.xcc.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.ui.shop.bean.ShopMallListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

/**
 * description: 商品首页banner 适配器
 */
public class ShopBannerAdapter extends BaseQuickAdapter<ShopMallListBean.NavBanner, BaseViewHolder> {

    public ShopBannerAdapter(@Nullable List<ShopMallListBean.NavBanner> data) {
        super(R.layout.item_recycler_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMallListBean.NavBanner item) {
        ImageView ivBanner = helper.getView(R.id.img_banner);
        // The width and height are read from the view at bind time, so they are 0 if the view has
        // not yet been laid out.
        ImageLoaderUtil.loadImageWithRound(mContext, item.getPicname(), ivBanner, 10, ivBanner.getWidth(), ivBanner.getHeight());

        ivBanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String typeCode = item.getTypecode();
                // A non-empty type code takes priority, so an item that has both a route and a URL
                // navigates in the app and never opens the web page.
                if (StringUtil.isNotNullOrEmpty(typeCode)) {
                    ARouter.getInstance().build(typeCode).navigation();
                } else {
                    StartWebUtil.startWeb(item.getUrl());
                }
            }
        });
    }
}
