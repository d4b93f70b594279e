/*
 * Shows the picked images as a grid and appends an add cell while fewer than selectMax are chosen.
 * getItemCount and getItemViewType both measure against the current list size, so the add cell,
 * when present, is the slot just past the last image. Binding wires the add tap to the add
 * listener, the delete tap to an in-place removal and the image tap to the optional item listener.
 */
package huic.com.xcc.adapter.selectphoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;

import huic.com.xcc.R;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的九宫格：每张图右上角可删除，未选满 selectMax 张时末尾多一个“添加”格子。
 * 删除直接改动 setList 传入的那个列表，所以页面持有的选择随之变化。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE an image; separate types keep RecyclerView
     * from reusing one kind of holder for the other.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so a grid with no setList call shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The grid is not redrawn here; a notify call is needed before the new list shows.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout llDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public int getItemCount() {
        // For example, selectMax 9 with 3 images gives 4 cells, the last being the add cell; with
        // 9 images there are 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size();
        // Comparing with the live list size keeps the add cell right after the last image, even
        // after a deletion shrinks the list.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_add_pic);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.llDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llDel.setVisibility(View.VISIBLE);
            viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's current position is read at tap time, since earlier deletions
                    // may have shifted it after the row was bound.
                    int index = viewHolder.getAdapterPosition();
                    // 这里的判断是为了防止快速连点删除导致的下标越界
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward so they redraw for the shortened
                        // list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            // 有裁剪或压缩结果时显示处理后的文件
            String path;
            // A cut file is used only when there is no compressed one; for example, a cut and
            // compressed image gives the compress path, and one with neither gives the original
            // path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            // An empty chosen path falls back to the original path.
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            ImageLoaderUtil.loadImageNormal(context, path, viewHolder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if one was set before this bind; rows bound
                // earlier do not get it.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }
}
