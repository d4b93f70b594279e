/*
 * Shows the locally defined menus of the punch home page, one row each, with an icon drawn from a
 * resource id and the menu name.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.HomeMenu;

import java.util.List;

/**
 * 学生打卡首页的本地菜单：图标 + 名称
 */
public class FaceAttendMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    public FaceAttendMenuAdapter(@Nullable List<HomeMenu> data) {
        super(R.layout.item_face_attend_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenu item) {
        ImageView imgMenu = helper.getView(R.id.img_menu);
        // The icon always comes from the resource id; unlike MineMenuAdapter, there is no fallback
        // to a loaded image.
        imgMenu.setImageResource(item.getMenuiconRes());
        helper.setText(R.id.tv_menu_name, item.getMenuname());
    }
}
