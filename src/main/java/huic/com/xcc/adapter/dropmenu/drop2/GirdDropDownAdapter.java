/*
 * A single-choice list for a drop-down menu. Each row is a TextView built in code that shows the
 * value's ItemName, and only the row at checkItemPosition gets the highlight text colour and the
 * grey background.
 */
package huic.com.xcc.adapter.dropmenu.drop2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import huic.com.xcc.R;
import huic.com.xcc.entity.ConditionBean;

import java.util.List;

/**
 * 下拉菜单单选列表：每行显示一个条件值的 ItemName，setCheckItem 标出当前选中的一行。
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<ConditionBean.ConditionValueBean> list;
    /**
     * Starts at 0, so the first value is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<ConditionBean.ConditionValueBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws every row, so the old highlight is cleared when the new one is set.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ConditionBean.ConditionValueBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a recycled TextView is reused; any other view is replaced by a new text view.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // Converts 12 dp to pixels; for example, density 3 gives 36 px, and the cast drops any
            // fraction.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(list.get(position).getItemName());
        boolean checked = position == checkItemPosition;
        // Colour and background are set on every bind, because a reused view keeps the look of the
        // row it showed before.
        textView.setTextColor(context.getResources().getColor(checked ? R.color.colorPrimary : R.color.light_text));
        textView.setBackgroundColor(checked ? 0xFFF5F5F5 : 0xFFFFFFFF);
        return textView;
    }
}
