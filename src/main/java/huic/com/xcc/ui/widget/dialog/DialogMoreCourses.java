/*
 * Shows a centered popup listing courses in a vertical RecyclerView, lets the user tick at most
 * one row, and hands the ticked course to a listener when the positive button is pressed. onCreate
 * binds the views and wires the adapter, the close icon and the button. onItemClick keeps
 * mPosition and the rows' check icons in step, and the button handler reads mPosition back.
 * mPosition is the only state the two handlers share, and -1 in it means nothing is ticked.
 */
package huic.com.xcc.ui.widget.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.MoreCoursesListBean;
import huic.com.xcc.ui.face.ui.adapter.MoreCoursesAdapter;

import java.util.List;

public class DialogMoreCourses extends CenterPopupView implements BaseQuickAdapter.OnItemClickListener {

    private Activity mContext;
    private List<MoreCoursesListBean.MoreCoursesBean> mMoreCourseList;
    private Button btnPositive;
    private ImageView imgClose;
    private RecyclerView rcyDialogClass;
    private TextView tvTips;
    private MoreCoursesAdapter moreCoursesAdapter;

    /**
     * Index into mMoreCourseList of the ticked row, or -1 when none is; whenever it is not -1 the
     * button handler uses it directly as a list index.
     */
    private int mPosition;
    private OnCourseChosenListener mListener;

    /**
     * Told the course selected when the positive button is tapped.
     */
    public interface OnCourseChosenListener {
        /**
         * Receives the element of the constructor's list at the ticked index.
         */
        void onCourseChosen(MoreCoursesListBean.MoreCoursesBean course);
    }

    public DialogMoreCourses(@NonNull Activity context, List<MoreCoursesListBean.MoreCoursesBean> moreCourseList) {
        super(context);
        mMoreCourseList = moreCourseList;
        mContext = context;
    }

    /**
     * Also stores the listener; with the two-argument constructor mListener stays null and the
     * positive button only closes the popup.
     */
    public DialogMoreCourses(@NonNull Activity context, List<MoreCoursesListBean.MoreCoursesBean> moreCourseList, OnCourseChosenListener listener) {
        this(context, moreCourseList);
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btnPositive = findViewById(R.id.btn_positive);
        imgClose = findViewById(R.id.img_close);

        rcyDialogClass = findViewById(R.id.rcy_dialog_class);
        tvTips = findViewById(R.id.tv_tips);
        // The adapter gets the same list the button handler reads, so a clicked position indexes
        // both.
        moreCoursesAdapter = new MoreCoursesAdapter(mMoreCourseList);
        rcyDialogClass.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcyDialogClass.setAdapter(moreCoursesAdapter);
        moreCoursesAdapter.setOnItemClickListener(this);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnPositive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing ticked the tap is ignored and the popup stays open.
                if (mPosition == -1) {
                    return;
                }
                dismiss();
                if (mListener != null) {
                    mListener.onCourseChosen(mMoreCourseList.get(mPosition));
                }
            }
        });
    }

    /**
     * Handles three cases of a single-choice toggle. Tapping the ticked row unticks it and sets
     * mPosition to -1. Tapping another row while one is ticked clears the old row's icon and ticks
     * the new one. Tapping with nothing ticked just ticks the new row. For example, with row 2
     * ticked, tapping row 5 resets row 2's icon, sets mPosition to 5 and ticks row 5.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int selectIndex = mPosition;
        if (selectIndex == position) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) rcyDialogClass.findViewHolderForLayoutPosition(selectIndex);
            baseViewHolder.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuank);
            mPosition = -1;
        } else if (selectIndex != -1) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) rcyDialogClass.findViewHolderForLayoutPosition(selectIndex);
            // The old row may be scrolled off screen with no bound holder, so it is rebound
            // through the adapter instead of having its icon changed directly.
            if (baseViewHolder != null) {
                baseViewHolder.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuank);
            } else {
                // mPosition still holds the old index here, because it is updated only on the next
                // line.
                moreCoursesAdapter.notifyItemChanged(mPosition);
            }
            mPosition = position;
            baseViewHolder = (BaseViewHolder) rcyDialogClass.findViewHolderForLayoutPosition(mPosition);
            baseViewHolder.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuan);
        } else if (selectIndex == -1) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) rcyDialogClass.findViewHolderForLayoutPosition(position);
            mPosition = position;
            baseViewHolder.setImageResource(R.id.img_select, R.drawable.renlain_icon_gouxuan);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_more_courses;
    }
}
