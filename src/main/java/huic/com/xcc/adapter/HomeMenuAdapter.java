/*
 * Binds HomeMenu entries to item_home_menu. Each icon loads through loadImageWithoutCache with the
 * name under it, and the img_angle badge shows only for the entry whose name equals "水滴签到".
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder>{

    public HomeMenuAdapter(@Nullable List<HomeMenu> data) {
        super(R.layout.item_home_menu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenu item) {
        ImageView img_menu = helper.getView(R.id.img_menu);
        ImageLoaderUtil.loadImageWithoutCache(mContext,item.getMenuicon(),img_menu);
        helper.setText(R.id.tv_menu_name,item.getMenuname());
        // getMenuname is dereferenced directly, so a null name throws NullPointerException. Both
        // branches set visibility because recycled holders would otherwise keep the badge.
        if(item.getMenuname().equals("水滴签到")){
            helper.getView(R.id.img_angle).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_angle).setVisibility(View.GONE);
        }
    }
}
