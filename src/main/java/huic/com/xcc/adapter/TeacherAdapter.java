/*
 * Adapter for SchoolBean rows whose convert binds nothing, so each row shows the given layout res
 * exactly as inflated.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.entity.SchoolBean;

import java.util.List;

/**
 * 教师标签
 */
public class TeacherAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public TeacherAdapter(int res, @Nullable List<SchoolBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {

    }

}
