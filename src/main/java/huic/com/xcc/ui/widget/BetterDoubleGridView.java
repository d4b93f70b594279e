/*
 * Builds the panel in code: a four-column grid above a full-width confirm button, each given the
 * id that the ButterKnife bindings look for. Confirming reads the shared FilterUrl instance, not
 * anything in the grid, so whatever last set FilterUrl's position and positionTitle decides what
 * the listener receives.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

import huic.com.xcc.R;
import huic.com.xcc.entity.FilterUrl;

/**
 * 筛选面板：上方网格列表（recyclerView），下方“确定”按钮；点确定时把 FilterUrl 中的当前选择交给 OnFilterDoneListener。
 */
public class BetterDoubleGridView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OnFilterDoneListener mOnFilterDoneListener;

    public BetterDoubleGridView(Context context) {
        this(context, null);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView grid = new RecyclerView(context);
        grid.setId(R.id.recyclerView);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setId(R.id.bt_confirm);
        confirm.setText("确定");
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binding must come after both views are added with their ids, or the recyclerView field
        // and the confirm click handler find nothing to bind to.
        ButterKnife.bind(this);
    }

    /**
     * Returns this, so the setter can be chained after the constructor.
     */
    public BetterDoubleGridView setOnFilterDoneListener(OnFilterDoneListener listener) {
        mOnFilterDoneListener = listener;
        return this;
    }

    @OnClick(R.id.bt_confirm)
    public void clickDone() {
        if (mOnFilterDoneListener != null) {
            FilterUrl filterUrl = FilterUrl.instance();
            // The third argument passed to the listener is always an empty string.
            mOnFilterDoneListener.onFilterDone(filterUrl.position, filterUrl.positionTitle, "");
        }
    }
}
