/*
 * Renders each moment into the item_moment layout, covering the author header, the text, the medal
 * tags, the picture grid, the counts and the visibility of the follow, menu and recommend
 * controls. The pictures are sorted by the number in their filenames on an io thread. They are
 * applied on the main thread only if the holder still shows the same moment. Through
 * IStatusAdapter and IStatusHolder, a status manager pushes follow-state changes keyed by the
 * creator's user ID. onUpdate patches the data list, onUpdateStatus patches a visible holder, and
 * notifyItemViewChanged re-binds a row.
 */
package huic.com.xcc.ui.center.moment.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.interfaces.IStatusAdapter;
import com.oademo.huic.status_manager.interfaces.IStatusHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MomentAdapter extends BaseQuickAdapter<MomentListBean.MomentBean, MomentAdapter.MomentViewHolder> implements IStatusAdapter {

    /**
     * Names the screen that shows the list; convert compares it with "person_page", so it must not
     * be null.
     */
    private String momentType;

    public MomentAdapter(@Nullable List<MomentListBean.MomentBean> data, String momentType) {
        super(R.layout.item_moment,data);
        this.momentType = momentType;
    }

    @Override
    public void onBindViewHolder(@NonNull MomentViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
    }

    @Override
    protected void convert(MomentViewHolder helper, MomentListBean.MomentBean item) {
        // render runs first so the holder stores the bean it now shows and sets the follow button;
        // the picture callback and the person_page check further down both depend on this order.
        helper.render(item);

        MultiImageView multiImageView = helper.getView(R.id.multi_image);

        List<MomentListBean.MomentBean.PicBean> pics = item.getPic();

        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tag_medal);
        List<DynamicListBean.BaseinfoBean.RankBean> tagsList = item.getRank();

        // A null or empty rank list hides the medal row; otherwise a new TagAdapter is set on
        // every bind, so a recycled row never keeps the previous moment's medals.
        if (tagsList == null || tagsList.isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
        }else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<DynamicListBean.BaseinfoBean.RankBean>(tagsList) {
                @Override
                public View getView(FlowLayout parent, int position, DynamicListBean.BaseinfoBean.RankBean tag) {
                    // Inflated with attachToRoot false, because the flow layout adds the view that
                    // getView returns.
                    View titleView = mLayoutInflater.inflate(R.layout.item_person_title_s,tagFlowLayout,false);

                    ImageView imgRankIcon = titleView.findViewById(R.id.img_title_icon);

                    ImageLoaderUtil.loadImageNormal(mContext, tag.getRankicon(), imgRankIcon);
                    return titleView;
                }
            });
        }

        //是否V认证
        if (item.getAuthentication() != 0) {
            // Any non-zero authentication value shows the badge; both branches set visibility so a
            // recycled row is always reset.
            helper.getView(R.id.img_auth_blue).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_auth_blue).setVisibility(View.GONE);
        }

        if (pics != null && pics.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);

            // Filled only inside the subscriber after sorting; the click listener reads this same
            // list, so the viewer pages through the sorted addresses.
            List<String> picUrls = new ArrayList<>();
            // Sorting runs on an io thread and the result arrives on the main thread, so the grid
            // is filled some time after convert has returned.
            Flowable.fromIterable(pics)
                    .subscribeOn(Schedulers.io())
                    .toSortedList(new Comparator<MomentListBean.MomentBean.PicBean>() {
                        @Override
                        public int compare(MomentListBean.MomentBean.PicBean lhs, MomentListBean.MomentBean.PicBean rhs) {

                            //这里对小图片按照它的文件名（存为带序号）正序排序
                            String lhsFileName = lhs.getFilename();
                            // The sort key is the text between the last underscore and the last
                            // dot, so "pic_12.jpg" gives "12"; with no underscore lastIndexOf
                            // returns -1 and the key starts at index 0.
                            String lNumStr = lhsFileName.substring(lhsFileName.lastIndexOf("_")+1,lhsFileName.lastIndexOf("."));

                            String rhsFileName = rhs.getFilename();
                            String rNumStr = rhsFileName.substring(rhsFileName.lastIndexOf("_")+1,rhsFileName.lastIndexOf("."));

                            long lNum = 0;
                            long rNum = 0;

                            try {
                                lNum = Long.parseLong(lNumStr);
                            } catch (NumberFormatException e) {
                                // A key that is not a whole number sorts after the numbered ones.
                                lNum = Long.MAX_VALUE;
                            }
                            try {
                                rNum = Long.parseLong(rNumStr);
                            } catch (NumberFormatException e) {
                                rNum = Long.MAX_VALUE;
                            }

                            // Long.compare avoids the overflow that subtraction would hit when one
                            // side is Long.MAX_VALUE; two unnumbered names compare equal.
                            return Long.compare(lNum, rNum);
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MomentListBean.MomentBean.PicBean>>() {
                        @Override
                        public void accept(List<MomentListBean.MomentBean.PicBean> largeBeans) throws Exception {
                            // A recycled holder may already show another moment when the sorted
                            // list arrives; this identity check drops the stale result so it does
                            // not overwrite the new row's pictures.
                            if (helper.momentBean != item) {
                                return;
                            }
                            for (MomentListBean.MomentBean.PicBean picBean : largeBeans) {
                                // The filenames serve directly as the image addresses for both the
                                // grid and the viewer.
                                picUrls.add(picBean.getFilename());
                            }
                            multiImageView.setList(picUrls);
                            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // Opens a full-screen viewer at the tapped index over the same
                                    // sorted list; the source-view update callback does nothing.
                                    XPopup.get(mContext)
                                            .asImageViewer((ImageView) view, position, picUrls, new OnSrcViewUpdateListener() {
                                                @Override
                                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                                }
                                            }, new ImageLoader()).show();


                                }
                            });
                        }
                    });
        }else {
            multiImageView.setVisibility(View.GONE);
        }

        //获取位置
        final TextView tvPosition = helper.getView(R.id.tv_position);

        final String content = item.getContent();
        final TextView tv = helper.getView(R.id.tv_moment_content);

        // Null or empty content hides the text view rather than leaving a blank line.
        if (content != null && !content.isEmpty()) {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }


        // Clicks on these child IDs go to the item-child click listener that the caller sets on
        // this adapter; the adapter itself only binds data.
        helper.setText(R.id.tv_name,item.getNickname())
                .addOnClickListener(R.id.tv_moment_content)
                .addOnClickListener(R.id.btn_item_focus)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_repost)
                .addOnClickListener(R.id.img_more)
                .addOnClickListener(R.id.img_head);

        //如果是在个人动态页面点击进来的，则不显示关注按钮
        if (momentType.equals("person_page")) {
            // Runs after render, so on the personal page this hides the button whatever follow
            // state render chose.
            helper.getView(R.id.btn_item_focus).setVisibility(View.GONE);
        }

        View recommendView = helper.getView(R.id.group_recommend);

        //在这里设置发表时间
        if (item.getPublishdate() != null) {
            String timeStr = item.getPublishdate();
            // TimeUtil turns the raw publish date string into the text that is displayed.
            String text = TimeUtil.getTimeFormatText(timeStr);
            helper.setText(R.id.tv_issue_time, text);
        }

        // A null or empty address hides the position label.
        if (item.getAddress() != null && !item.getAddress().isEmpty()) {
            String position = item.getAddress();
            tvPosition.setText(position);
            tvPosition.setVisibility(View.VISIBLE);
        }else {
            tvPosition.setVisibility(View.GONE);
        }

        CircleImageView imgHead = helper.getView(R.id.img_head);

        ImageLoaderUtil.loadHeadImage(mContext,item.getHeadpic(), imgHead);

        TextView tvRepost = helper.getView(R.id.tv_repost);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvLike = helper.getView(R.id.tv_like);

        ImageView imgMore = helper.getView(R.id.img_more);

        //只有本人动态才能删除自己的某条动态
        if (item.getMobile() != null && item.getMobile().equals(AccountPref.getUserAccount(mContext))) {
            // The owner check compares the moment's mobile with the account stored in AccountPref;
            // a null mobile hides the menu.
            imgMore.setVisibility(View.VISIBLE);
        }else {
            imgMore.setVisibility(View.GONE);
        }

        // Only "1" selects the liked icon.
        if ("1".equals(item.getIspraise())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzna_xz);
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is fixed at
            // 45 by 45 pixels; without setBounds it would have zero size.
            drawable.setBounds(0, 0, 45, 45);
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzan);
            drawable.setBounds(0, 0, 45, 45);
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }
        // Concatenating with "" yields a String whatever the count's type, so setText takes it as
        // text and not as a resource ID.
        tvLike.setText("" + item.getPraise());
        tvComment.setText("" + item.getComment());
        tvRepost.setText("" + item.getShare());
        //判断是否是公司推荐的动态
        if (item.getTopic() == 1) {
            // Only a topic value of 1 shows the recommend group.
            recommendView.setVisibility(View.VISIBLE);
        }else {
            recommendView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemNum() {
        // Counts data items only; header rows are reported separately through getHeaderCount.
        return mData.size();
    }

    @Override
    public String getStatusKey(int position, int viewType) {

        // Keys status by the creator's user ID, so all moments by one creator share a key.
        return mData.get(position).getF_CreatorUserId();
    }

    @Override
    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    @Override
    public void onUpdate(int position, StatusWrapper wrapper) {
        // Copies only the follow flag from the pushed bean; the size check skips positions past
        // the end of the data list.
        if (wrapper.getBean() instanceof MomentListBean.MomentBean) {
            //避免IndexOutOfBoundsException
            if (position < mData.size()) {
                mData.get(position).setIsFollw(((MomentListBean.MomentBean) wrapper.getBean()).isFollw());
            }
        }
    }

    @Override
    public void notifyItemViewChanged(int position) {
        // Lets the status manager trigger a re-bind, which runs convert and render again with the
        // updated flag.
        notifyItemChanged(position);
    }

    /**
     * Remembers its bound moment so that status updates and the asynchronous picture callback can
     * tell which moment the row shows.
     */
    public class MomentViewHolder extends BaseViewHolder implements IStatusHolder {
        private MomentListBean.MomentBean momentBean;

        private ImageView imgMore;
        private Button btnFocus;


        public MomentViewHolder(View itemView) {
            super(itemView);

            btnFocus = itemView.findViewById(R.id.btn_item_focus);
            imgMore = itemView.findViewById(R.id.img_more);
        }

        public void render(MomentListBean.MomentBean momentBean){
            this.momentBean = momentBean;

            // The follow button appears only on another user's moment that is not yet followed;
            // own moments and a null mobile hide it.
            if (momentBean.getMobile() != null && !momentBean.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                btnFocus.setVisibility(momentBean.isFollw() ? View.GONE : View.VISIBLE);
            }else {
                btnFocus.setVisibility(View.GONE);
            }
        }

        @Override
        public String getStatusKey(int viewType) {
            // Returns an empty key when nothing is bound yet or the creator ID is null.
            if (momentBean != null && momentBean.getF_CreatorUserId() != null) {
                return momentBean.getF_CreatorUserId();
            }else {
                return "";
            }
        }

        @Override
        public void onUpdateStatus(StatusWrapper wrapper) {
            if(wrapper.getBean() instanceof MomentListBean.MomentBean){
                MomentListBean.MomentBean followBean = (MomentListBean.MomentBean) wrapper.getBean();
                // Writes the pushed follow value into the bound bean so that a later render agrees
                // with the button state set below.
                momentBean.setIsfollow(followBean.getIsfollow());

                // Same visibility rule as render, but judged from the pushed bean's mobile and
                // follow flag.
                if (followBean.getMobile() != null && !followBean.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                    btnFocus.setVisibility(followBean.isFollw() ? View.GONE : View.VISIBLE);
                }else {
                    btnFocus.setVisibility(View.GONE);
                }

            }
        }

    }
}
