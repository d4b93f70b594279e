/*
 * Serves a fixed number of placeholder rows to an AdapterView, as either grid or list cells
 * depending on a flag given at construction. getView inflates a cell only when no recycled view is
 * passed in, keeping the found child views in a ViewHolder stored as the view's tag. Each later
 * bind sets text and icon purely from the position.
 */
package huic.com.xcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import huic.com.xcc.R;

/**
 * 共用的普通适配器
 */

public class SimpleAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * count alone sets how many rows exist; no data list backs them.
     */
    private int count;
    /**
     * isGrid only chooses the layout at inflation, and it stays fixed for the adapter's lifetime,
     * so recycled views always match.
     */
    private boolean isGrid;
    private LayoutInflater layoutInflater;

    /**
     * @param mContext 上下文
     * @param isGrid   true为网格布局/false为列表布局
     */

    public SimpleAdapter(Context mContext, boolean isGrid, int count) {
        this.mContext = mContext;
        this.isGrid = isGrid;
        this.count = count;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        // The item is simply the position, boxed as an Integer, just as getItemId returns the
        // position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        ViewHolder holder;
        if (view == null) {//通过缓存的view对象是否为空判断是否可以重复利用
            if (isGrid) {
                view = layoutInflater.inflate(R.layout.simple_grid_item, viewGroup, false);
            } else {
                view = layoutInflater.inflate(R.layout.simple_list_item, viewGroup, false);
            }
            TextView textView = view.findViewById(R.id.text_view);
            ImageView img = view.findViewById(R.id.image_view);
            holder = new ViewHolder(textView, img);
            view.setTag(holder);
        } else {//将复用的存放在缓存内的布局赋值给view并获取相应控件对象
            holder = (ViewHolder) view.getTag();
        }

        Context context = viewGroup.getContext();//获取上下文
        // Positions 0 and 1 each get their own text and icon; every position from 2 up shares the
        // third entry, so a count of 5 shows that entry three times.
        switch (i) {
            case 0:
                holder.textView.setText("第一个");
                holder.imageView.setImageResource(R.drawable.ic_camera);
                break;
            case 1:
                holder.textView.setText("第二个");
                holder.imageView.setImageResource(R.drawable.ic_checked);
                break;
            default:
                holder.textView.setText("第三个");
                holder.imageView.setImageResource(R.drawable.ic_edit_blank);
                break;
        }
        return view;
    }

    /**
     * 复用缓存view
     */

    class ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public ViewHolder(TextView textView, ImageView imageView) {
            this.textView = textView;
            this.imageView = imageView;
        }
    }
}
