/*
 * Binds one row per student for a class day. Each row shows the head photo and name, then either
 * the punch time or the unpunched label with a visible punch button, and a check box driven by the
 * item's isShowCheck and isChecked flags.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.PunchFaceSignIn;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 班级某天的学生打卡情况：已打卡显示打卡时间，未打卡显示“打卡”按钮；选择模式下显示勾选框
 */
public class FacePunchCardStudentAdapter extends BaseQuickAdapter<PunchFaceSignIn, BaseViewHolder> {

    public FacePunchCardStudentAdapter(@Nullable List<PunchFaceSignIn> data) {
        super(R.layout.item_face_punch_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchFaceSignIn item) {
        ImageLoaderUtil.loadImageFace(mContext, item.getFacehead(), (ImageView) helper.getView(R.id.cir_head));
        helper.setText(R.id.tv_user_name, item.getTruename());
        // A null or empty punchdate counts as not punched; for example, "" shows the unpunched
        // text and the button.
        boolean punched = item.getPunchdate() != null && !item.getPunchdate().isEmpty();
        helper.setText(R.id.tv_punch_date, punched ? item.getPunchdate() : "未打卡");
        helper.getView(R.id.tv_punch).setVisibility(punched ? View.GONE : View.VISIBLE);
        // BaseQuickAdapter passes taps on tv_punch to its item-child click listener along with the
        // row position.
        helper.addOnClickListener(R.id.tv_punch);

        ImageView imgSelect = helper.getView(R.id.img_select);
        imgSelect.setVisibility(item.isShowCheck ? View.VISIBLE : View.GONE);
        // Both visibility and image are set on every bind, because a recycled row would otherwise
        // keep the previous student's check state.
        imgSelect.setImageResource(item.isChecked ? R.drawable.renlain_icon_gouxuan : R.drawable.renlain_icon_gouxuank);
    }
}
