/*
 * Binds SchoolBean items into one of four card layouts, chosen by comparing the layout resource
 * given to the constructor against each known layout inside convert. Every branch fills text and
 * loads an image through ImageLoaderUtil. The three richer branches also call initTagFlow, which
 * builds a coloured tag strip whose taps open the school query route through ARouter. The school
 * and institution cards also make the address open the single-district route. A layout id matching
 * none of the four leaves each row as inflated, with nothing bound.
 */
package huic.com.xcc.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.ui.widget.SimpleRatingBar;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    /**
     * res decides which branch convert runs for every row, so one adapter class can serve several
     * screens; data may be null.
     */
    public SchoolListAdapter(int res, @Nullable List<SchoolBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolBean item) {
        if (mLayoutResId == R.layout.item_school_card_normal) {
            helper.setText(R.id.tv_school_name, item.getName());
            ImageView headerImg = helper.getView(R.id.cir_head);
            ImageLoaderUtil.loadImageNormal(mContext, item.getLogo(), headerImg);
            final TextView groupText = helper.getView(R.id.tv_group);
            // Visibility is set in both directions because rows are recycled, so a hidden or
            // filled group label from a previous item never carries over.
            if (item.getGroupname() == null || item.getGroupname().isEmpty()) {
                groupText.setVisibility(View.GONE);
            } else {
                groupText.setVisibility(View.VISIBLE);
                groupText.setText(item.getGroupname());
            }
        } else if (mLayoutResId == R.layout.item_school_card) {

            // Standard school card: adds tags, address and resume text to the plain card's name,
            // logo and group label.
            initTagFlow(helper, item);
            helper
                    .setText(R.id.tv_school_name, item.getName())
                    .setText(R.id.tv_address, item.getAddress())
                    .setText(R.id.tv_school_detail, item.getResume());
            ImageView headerImg = helper.getView(R.id.cir_head);
            ImageLoaderUtil.loadImageNormal(mContext, item.getLogo(), headerImg);
            final TextView groupText = helper.getView(R.id.tv_group);
            if (item.getGroupname() == null || item.getGroupname().isEmpty()) {
                groupText.setVisibility(View.GONE);
            } else {
                groupText.setVisibility(View.VISIBLE);
                groupText.setText(item.getGroupname());
            }
            final View detail = helper.getView(R.id.tv_address);
            // A new listener is attached on every bind, so it captures the item currently shown
            // rather than the one the recycled view first held.
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The item's X is passed as "lat" and its Y as "log", together with its id,
                    // period code and name.
                    ARouter.getInstance().build("/index/menu/query_xue_qu/single").withString("schoolID", item.getF_Id())
                            .withString("periodCode", item.getPeriodcode())
                            .withDouble("lat", item.getX())
                            .withDouble("log", item.getY())
                            .withString("schoolName", item.getName())
                            .navigation();
                }
            });


        } else if (mLayoutResId == R.layout.item_jigou_card) {

            //标签
            initTagFlow(helper, item);


            // Any non-zero authentication value shows the blue badge; only 0 hides it.
            if (item.getAuthentication() != 0) {
                helper.getView(R.id.img_auth_blue).setVisibility(View.VISIBLE);

            } else {
                helper.getView(R.id.img_auth_blue).setVisibility(View.GONE);
            }

            String resume = item.getResume();
            // A null or empty resume hides the detail line instead of leaving an empty gap.
            if (resume != null && !resume.isEmpty()) {
                helper.setText(R.id.tv_school_detail, resume);
                helper.getView(R.id.tv_school_detail).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_school_detail).setVisibility(View.GONE);
            }

            // Each score is joined to a fixed label prefix by string concatenation, so whatever
            // the getter returns is written into the text.
            helper.
                    setText(R.id.tv_school_name, item.getName()).
                    setText(R.id.tv_address, item.getAddress()).
                    setText(R.id.tv_xiaoguo, "效果：" + item.getScore_xg()).
                    setText(R.id.tv_shizi, "师资" + item.getScore_sz()).
                    setText(R.id.tv_huanjing, "环境" + item.getScore_hj())
            ;

            View hotView = helper.getView(R.id.img_hot);
            // Only a topic value of exactly 1 shows the hot marker; every other value hides it.
            if (item.getTopic() == 1) {
                hotView.setVisibility(View.VISIBLE);
            } else {
                hotView.setVisibility(View.GONE);
            }

            ImageView headerImg = helper.getView(R.id.cir_head);
            ImageLoaderUtil.loadImageNormal(mContext, item.getLogo(), headerImg);

            final SimpleRatingBar ratingBar = helper.getView(R.id.rating_bar);
            // The star value is cast to float for the bar, which is then made non-clickable so it
            // serves as a display.
            ratingBar.setRating((float) item.getStar());
            ratingBar.setClickable(false);


            View detailView = helper.getView(R.id.tv_address);
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ARouter.getInstance().build("/index/menu/query_xue_qu/single").withString("schoolID", item.getF_Id())
                            .withString("periodCode", item.getPeriodcode())
                            .withDouble("lat", item.getX())
                            .withDouble("log", item.getY())
                            .withString("schoolName", item.getName())
                            .navigation();
                }
            });


        } else if (mLayoutResId == R.layout.item_teacher) {
            // Teacher card: tags, two short info tags, school, name with a sex icon, and the head
            // picture instead of the logo.
            initTagFlow(helper, item);
            String role = item.getCurrentidentity();

            String teacherLong = item.getSchoolage();
            // tv_tag2 prefers the current identity; only when that is null or empty does it fall
            // back to school age with a year suffix, for example "5" showing as "5年". If both are
            // empty, the tag is hidden.
            if (role != null && !role.isEmpty()) {
                helper.setText(R.id.tv_tag2, item.getCurrentidentity());
                helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
            } else {

                if (teacherLong != null && !teacherLong.isEmpty()) {
                    helper.setText(R.id.tv_tag2, item.getSchoolage() + "年");
                    helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
                }
            }


            // Age gets a suffix in the same way, for example "12" becomes "12岁"; a null or empty
            // age hides tv_tag1.
            if (item.getAge() != null && !item.getAge().isEmpty()) {
                helper.setText(R.id.tv_tag1, item.getAge() + "岁");
                helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }


            helper
                    .setText(R.id.tv_school, item.getInaugurate());
            final TextView nameText = helper.getView(R.id.tv_teacher_name);
            nameText.setText(item.getTruename());

            if (item.getSex() != null) {
                Drawable drawable;
                // Only the exact string "女" picks the woman icon; any other non-null value,
                // including an empty one, picks the man icon.
                if (item.getSex().equals("女")) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_woman);
                } else {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_man);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are fixed
                // here at 40 by 40 pixels; without them the icon would have no size.
                drawable.setBounds(0, 0, 40, 40);
                nameText.setCompoundDrawables(null, null, drawable, null);
            } else {
                // A null sex clears the icon so that a recycled row does not keep the previous
                // teacher's icon.
                nameText.setCompoundDrawables(null, null, null, null);
            }


            ImageView headerImg = helper.getView(R.id.cir_head);
            ImageLoaderUtil.loadImageNormal(mContext, item.getHeadpic(), headerImg);

        }


    }

    /**
     * 设置流式布局 标签
     */
    private void initTagFlow(BaseViewHolder helper, final SchoolBean item) {
        final TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_layout);
        // A null or empty tag list hides the whole flow layout, which also clears tags left over
        // from a recycled row.
        if (item.getTags() != null && item.getTags().size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A fresh TagAdapter over this item's tag list is set on each bind, so the strip
            // always matches the current item.
            tagFlowLayout.setAdapter(new TagAdapter<SchoolBean.ESchoolTagBean>(item.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, SchoolBean.ESchoolTagBean s) {
                    // Inflated with attachToRoot false; the flow layout adds the returned view
                    // itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                            tagFlowLayout, false);
                    tv.setText(s.getF_ItemName());
                    try {
                        // parseColor throws IllegalArgumentException for a colour string it cannot
                        // read and NullPointerException for a null one. The catch then uses the
                        // theme colour and the checked background, and shows the message as a
                        // toast.
                        int color = Color.parseColor(s.getColor());
                        tv.setTextColor(color);

                        // Outline background: a corner radius of 15 and a 1-pixel stroke in the
                        // tag's own colour, matching the text colour.
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(15);
                        drawable.setStroke(1, color);
                        tv.setBackground(drawable);


                    } catch (IllegalArgumentException | NullPointerException e) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                        tv.setBackground(mContext.getResources().getDrawable(R.drawable.checked_bg));
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                    return tv;
                }
            });


            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // position indexes the same item.getTags() list that backs the TagAdapter, so
                    // it always names the tag that was tapped.
                    SchoolBean.ESchoolTagBean esTag = item.getTags().get(position);
                    // The tag's description, name, code and colour string are sent along with the
                    // item's period code.
                    ARouter.getInstance().build("/index/menu/query/school").withString("periodCode", item.getPeriodcode())
                            .withString("tagDes", esTag.getF_Description())
                            .withString("tagName", esTag.getF_ItemName())
                            .withString("schoolTagCode", esTag.getF_ItemCode())
                            .withString("tagColor", esTag.getColor())
                            .navigation();
                    return true;
                }
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }
}
