/*
 * Lists users for face registration. The face photo is loaded into the head view, then the name
 * and class name are set as text.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.FaceUser;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 人脸注册列表：头像、姓名、班级
 */
public class FaceRegUserAdapter extends BaseQuickAdapter<FaceUser, BaseViewHolder> {

    public FaceRegUserAdapter(@Nullable List<FaceUser> data) {
        super(R.layout.item_face_reg_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceUser item) {
        // The name and class text are rewritten on every bind, so a recycled row shows the new
        // user's text.
        ImageLoaderUtil.loadImageFace(mContext, item.getFacehead(), (ImageView) helper.getView(R.id.cir_head));
        helper.setText(R.id.tv_user_name, item.getTruename())
                .setText(R.id.tv_info, item.getClassname());
    }
}
