/*
 * Supplies the drop-down filter menu. The menu count and titles come from the condition list, and
 * each call to getView builds a ListView backed by a fresh GirdDropDownAdapter over that
 * condition's values. A tap marks the row checked, records the menu index and header text on the
 * FilterUrl instance, then notifies the listener.
 */
package huic.com.xcc.adapter.dropmenu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import huic.com.xcc.adapter.dropmenu.drop2.GirdDropDownAdapter;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.FilterUrl;

import java.util.List;

/**
 * 筛选菜单：每个 ConditionBean 一个菜单，菜单名为 condition_name，下拉为 condition_value 的单选列表。
 * 选中一项后把菜单序号和头部文字写入 FilterUrl，再回调 onFilterDone(序号, condition_name, ItemCode)。
 */
public class DropMenuSingleAdapter implements MenuAdapter {

    private final Context mContext;
    private final OnFilterDoneListener onFilterDoneListener;
    private final List<ConditionBean> conditionBeans;

    public DropMenuSingleAdapter(Context context, OnFilterDoneListener onFilterDoneListener, List<ConditionBean> conditionBeans) {
        this.mContext = context;
        this.onFilterDoneListener = onFilterDoneListener;
        this.conditionBeans = conditionBeans;
    }

    @Override
    public int getMenuCount() {
        // A null condition list gives no menus.
        return conditionBeans == null ? 0 : conditionBeans.size();
    }

    @Override
    public String getMenuTitle(int position) {
        return conditionBeans.get(position).getCondition_name();
    }

    @Override
    public int getBottomMargin(int position) {
        // No menu leaves space below its drop-down.
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        final ConditionBean conditionBean = conditionBeans.get(position);
        final List<ConditionBean.ConditionValueBean> values = conditionBean.getCondition_value();
        // The adapter is built anew on each call, so the checked row starts at the first value
        // whenever the view is created again.
        final GirdDropDownAdapter adapter = new GirdDropDownAdapter(mContext, values);
        ListView listView = new ListView(mContext);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                adapter.setCheckItem(which);
                ConditionBean.ConditionValueBean value = values.get(which);
                // A null item code becomes the empty string, so both the header check below and
                // the listener get a non-null code.
                String code = value.getItemCode() == null ? "" : value.getItemCode();
                // 选“全部”（空编码）时头部恢复为菜单名
                FilterUrl.instance().position = position;
                // With a code, the header shows the chosen value's name; for example, code "A1"
                // with name "Math" gives header "Math" and onFilterDone(position, condition_name,
                // "A1").
                FilterUrl.instance().positionTitle = code.isEmpty() ? conditionBean.getCondition_name() : value.getItemName();
                // The listener is optional; FilterUrl is updated even without one.
                if (onFilterDoneListener != null) {
                    onFilterDoneListener.onFilterDone(position, conditionBean.getCondition_name(), code);
                }
            }
        });
        return listView;
    }
}
