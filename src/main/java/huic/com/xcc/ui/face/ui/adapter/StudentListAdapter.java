/*
 * Renders students in one of two row styles, chosen by the layout passed in. The removal layout
 * shows a check mark for each student. The registration layout shows an optional edit button whose
 * clicks go to the host. Every row, whatever its layout, gets the face photo, name and class name.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentListBean.StudentBean, BaseViewHolder> {

    public StudentListAdapter(int layoutResId, @Nullable List<StudentListBean.StudentBean> data) {
        super(layoutResId, data);
    }

    public StudentListAdapter(@Nullable List<StudentListBean.StudentBean> data) {
        super(R.layout.item_face_reg_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.StudentBean item) {

        // A layout that is neither item_face_del_user nor item_face_reg_user skips both branches
        // and gets only the shared photo and text, so it still needs cir_head, tv_user_name and
        // tv_info.
        if (mLayoutResId == R.layout.item_face_del_user) {
            ImageView imgSelect = helper.getView(R.id.img_select);
            Drawable drawable;
            if (item.isChecked) {
                drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuan);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuank);
            }
            imgSelect.setImageDrawable(drawable);
        } else if (mLayoutResId == R.layout.item_face_reg_user) {
            ImageView editImg = helper.getView(R.id.img_edit);
            editImg.setVisibility(item.isShowEditBtn ? View.VISIBLE : View.GONE);

            helper.addOnClickListener(R.id.img_edit);
        }

        ImageLoaderUtil.loadImageFace(mContext, item.getFacehead(), (ImageView) helper.getView(R.id.cir_head));

        helper.setText(R.id.tv_user_name, item.getStudentname())
                .setText(R.id.tv_info, item.getClassname());
    }
}
