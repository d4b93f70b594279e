/*
 * Shows the extension menus of the mine page, choosing for each row between a bundled icon and an
 * icon loaded through ImageLoaderUtil.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 我的页面的扩展菜单 (one row per menu: icon and name).
 */
public class MineMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    public MineMenuAdapter(@Nullable List<HomeMenu> data) {
        super(R.layout.item_mine_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenu item) {
        ImageView imgMenu = helper.getView(R.id.img_menu);
        // A resource id of 0 marks the lack of a bundled icon, since Android never assigns 0 to a
        // resource; the row then loads getMenuicon instead.
        if (item.getMenuiconRes() != 0) {
            imgMenu.setImageResource(item.getMenuiconRes());
        } else {
            ImageLoaderUtil.loadImageNormal(mContext, item.getMenuicon(), imgMenu);
        }
        helper.setText(R.id.tv_menu_name, item.getMenuname());
    }
}
