/*
 * Binds a mixed feed of moment beans to a RecyclerView through BaseQuickAdapter with a multi-type
 * delegate. Beans whose typecode is "01" are shown as articles in a text, cover or video layout
 * chosen by contenttype. Every other bean uses the moment layout, which has an image grid with a
 * preview on tap, location, an avatar and like, comment and share counts. Through IStatusAdapter
 * and IStatusHolder the adapter gives a creator user id as a status key and takes pushed follow
 * changes. It copies the follow flag into its data list and refreshes the follow button on the
 * holder. render must run on a holder before its status methods, because they read the bean it
 * stores.
 */
package huic.com.xcc.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.interfaces.IStatusAdapter;
import com.oademo.huic.status_manager.interfaces.IStatusHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.ui.FakeBoldSpan;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Spanny;
import huic.com.xcc.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The second type parameter is HomeFreshViewHolder, so convert gets holders that have render and
 * the IStatusHolder methods.
 */
public class HomeFreshAdapter extends BaseQuickAdapter<MomentListBean.MomentBean, HomeFreshAdapter.HomeFreshViewHolder> implements IStatusAdapter{
    public HomeFreshAdapter(@Nullable List<MomentListBean.MomentBean> data) {
        super(data);
        // Maps a bean to a view type. Typecode "01" with contenttype "01", "02" or "03" gives 1, 2
        // or 3. Any other contenttype, or null, gives 1. Any typecode other than "01", null
        // included, gives 4. For example, typecode "02" with contenttype "03" gives 4.
        setMultiTypeDelegate(new MultiTypeDelegate<MomentListBean.MomentBean>() {
            @Override
            protected int getItemType(MomentListBean.MomentBean momentBean) {
                if("01".equals(momentBean.getTypecode())){
                    // A null contenttype is swapped for "" because a switch on a null String
                    // throws NullPointerException; "" then falls to the default case.
                    switch (momentBean.getContenttype() == null ? "" : momentBean.getContenttype()) {
                        case "01":
                            return 1;
                        case "02":
                            return 2;
                        case "03":
                            return 3;
                        default:
                            return 1;
                    }
                }else {
                    return 4;
                }

            }
        });
        // Each number here must match a value returned by getItemType above, because the delegate
        // picks the item layout by that number.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_information_text)
                .registerItemType(2, R.layout.item_information_cover)
                .registerItemType(3, R.layout.item_information_vedio)
                .registerItemType(4, R.layout.item_moment_home)
        ;

    }

    @Override
    protected void convert(final HomeFreshViewHolder viewHolder, MomentListBean.MomentBean item) {
        // render runs before the switch for every view type, so the holder always keeps the bean
        // that its status callbacks will read.
        viewHolder.render(item);
        switch (viewHolder.getItemViewType()) {
            case 1:
                setCommonView(viewHolder, item);
                break;
            case 2:
                String coverpic = item.getCoverpic();
                ImageView img_info_cover = viewHolder.getView(R.id.img_info_cover);
                // Both branches set visibility because holders are recycled. Without the VISIBLE
                // call, a cover hidden for one item would stay hidden for the next.
                if (coverpic != null) {
                    ImageLoaderUtil.loadImageWithRound(mContext, coverpic, img_info_cover);
                    img_info_cover.setVisibility(View.VISIBLE);
                } else {
                    img_info_cover.setVisibility(View.GONE);
                }
                setCommonView(viewHolder, item);
                break;
            case 3:
                setCommonView(viewHolder, item);
                break;

            case 4:
                MultiImageView multiImageView = viewHolder.getView(R.id.multi_image);
                List<MomentListBean.MomentBean.PicBean> pic = item.getPic();
                // The grid gets the filenames in the same order as pic. The click position below
                // relies on that order.
                if (pic != null&&pic.size() > 0) {
                    List<String> picArr = new ArrayList<>();
                    for (MomentListBean.MomentBean.PicBean picBean : pic) {
                        picArr.add(picBean.getFilename());
                    }
                    multiImageView.setList(picArr);
                    multiImageView.setVisibility(View.VISIBLE);
                } else {
                    multiImageView.setVisibility(View.GONE);
                }

                //添加到播放器界面的集合
                final List<LocalMedia> selectList = new ArrayList<>();
                // For each grid position, the index of its entry in selectList, or -1 if skipped.
                final List<Integer> previewIndex = new ArrayList<>();
                // Builds two lists together. previewIndex gets one entry per pic, while selectList
                // gets only image or video files. For example, with pics a.jpg, x and c.mp4, where
                // x's type starts with neither "image" nor "video", previewIndex is [0, -1, 1] and
                // selectList holds a.jpg and c.mp4.
                if (pic != null) {
                    for (MomentListBean.MomentBean.PicBean picBean : pic) {
                        LocalMedia localMedia = new LocalMedia();
                        String path = picBean.getFilename();
                        String pictureType = PictureMimeType.fileToType(path);
                        boolean videoFlag = pictureType.startsWith("video");
                        boolean imageFlag = pictureType.startsWith("image");
                        if (!videoFlag && !imageFlag) {
                            previewIndex.add(-1);
                            continue;
                        }
                        int duration = 0;
                        if (videoFlag) {
                            // A duration is only looked up for videos; images keep 0.
                            duration = PictureMimeType.getLocalVideoDuration(path);
                        }

                        localMedia.setPictureType(videoFlag ? PictureMimeType.createVideoType(path)
                                : PictureMimeType.createImageType(path));

                        localMedia.setDuration(duration);
                        localMedia.setPath(path);
                        // The current size is recorded before the add, so it equals the index the
                        // new entry gets in selectList.
                        previewIndex.add(selectList.size());
                        selectList.add(localMedia);
                    }
                }
                // A new listener is set on every bind. It captures this bind's lists, so a
                // recycled grid never previews the previous item's media.
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The grid position is mapped through previewIndex. Entries of -1 are
                        // files left out of selectList, and taps on them do nothing.
                        int index = previewIndex.get(position);
                        if (index < 0) {
                            return;
                        }
                        int mMediaType = PictureMimeType.pictureToVideo(selectList.get(index).getPictureType());
                        // 预览图片
                        if (mMediaType == 1) {
                            // The preview opens at the selectList index, not at the grid position,
                            // so skipped files do not shift it. mContext must be an Activity,
                            // otherwise the cast throws ClassCastException.
                            PictureSelector.create((Activity) mContext).externalPicturePreview(index, selectList);
                        }
                    }
                });


                String content = item.getContent();
                TextView tv_moment_content = viewHolder.getView(R.id.tv_moment_content);
                // Content is shown only when it is non-null and non-empty. Otherwise the view is
                // hidden.
                if (content != null && !content.isEmpty()) {
                    tv_moment_content.setText(content);
                    tv_moment_content.setVisibility(View.VISIBLE);
                } else {
                    tv_moment_content.setVisibility(View.GONE);
                }

                String publishtime = item.getPublishdate();
                // A null publish date clears the time text, so a recycled holder does not keep the
                // time of an earlier item.
                if (publishtime != null) {
                    viewHolder.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(publishtime));
                } else {
                    viewHolder.setText(R.id.tv_issue_time, "");
                }

                // Registers these child views for clicks. BaseQuickAdapter passes taps on them to
                // its item child click listener along with the position.
                viewHolder.setText(R.id.tv_source, item.getNickname())
                        .addOnClickListener(R.id.btn_item_focus)
                        .addOnClickListener(R.id.tv_like)
                        .addOnClickListener(R.id.tv_comment)
                        .addOnClickListener(R.id.tv_repost)
                        .addOnClickListener(R.id.img_head)
                        .addOnClickListener(R.id.tv_moment_content)
                        .addOnClickListener(R.id.img_more);
                String address = item.getAddress();

                // The location row is hidden when the address is null or empty.
                if (address != null && !address.isEmpty() ) {
                    viewHolder.setText(R.id.tv_position,address);
                    viewHolder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_position).setVisibility(View.GONE);
                }
                CircleImageView circleImageView = viewHolder.getView(R.id.img_head);
                ImageLoaderUtil.loadHeadImage(mContext, item.getHeadpic(), circleImageView);
                TextView tv_repost=viewHolder.getView(R.id.tv_repost);
                TextView tv_comment=viewHolder.getView(R.id.tv_comment);
                TextView tv_good=(TextView) viewHolder.getView(R.id.tv_like);
                // Comparing with "1".equals keeps a null ispraise safe, and a null value shows the
                // not-liked drawable.
                if ("1".equals(item.getIspraise())) {
                    Drawable nav_up=mContext.getResources().getDrawable(R.drawable.dianzna_xz);
                    // setCompoundDrawables draws a drawable within its own bounds, so the 45×45
                    // bounds must be set. A drawable with empty bounds would draw nothing.
                    nav_up.setBounds(0, 0,45, 45);
                    tv_good.setCompoundDrawables(nav_up, null, null, null);
                } else {
                    Drawable nav_up=mContext.getResources().getDrawable(R.drawable.dianzan);
                    nav_up.setBounds(0, 0,45, 45);
                    tv_good.setCompoundDrawables(nav_up, null, null, null);
                }
                // Appending "" passes a String to setText. If the getter returns a number, passing
                // it bare would select setText(int), which treats the value as a resource id.
                tv_good.setText(item.getPraise()+"");
                tv_repost.setText(item.getShare()+"");
                tv_comment.setText(item.getComment()+"");
                break;

        }
    }

    /**
     * Fills the title, source and time shared by the three article layouts. Each view is written
     * only when its value is non-null; otherwise it is left as it was.
     */
    private void setCommonView(BaseViewHolder viewHolder, MomentListBean.MomentBean item) {
        String title = item.getTitle();

        TextView tv_info_title = viewHolder.getView(R.id.tv_info_title);
        if (title != null) {
            tv_info_title.setText(title);
            // The second setText replaces the plain title with the same text wrapped in
            // FakeBoldSpan.
            tv_info_title.setText(new Spanny().append(title,new FakeBoldSpan()));
        }


        String source = item.getSource();
        if (source != null) {
            viewHolder.setText(R.id.tv_source, source);
        }

        String publishtime = item.getPublishdate();
        if (publishtime != null) {
            viewHolder.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(publishtime));
        }

    }

    @Override
    public int getItemNum() {
        // Counts only data items. The header is reported separately by getHeaderCount.
        return mData.size();
    }

    @Override
    public String getStatusKey(int position, int innerPosition) {

        // The status key for a position is the bean's creator user id, or "" when that id is null.
        return mData.get(position).getF_CreatorUserId()==null?"":mData.get(position).getF_CreatorUserId();
    }

    @Override
    public void onUpdate(int position, StatusWrapper statusWrapper) {
        // Only the follow flag is copied from the pushed bean into the stored bean. Positions at
        // or past the end of the list are ignored.
        if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
            if(position<mData.size()){
                mData.get(position).setIsFollw(((MomentListBean.MomentBean)statusWrapper.getBean()).isFollw());
            }
        }
    }

    @Override
    public void notifyItemViewChanged(int position) {
        // notifyItemChanged rebinds the row through convert, so the follow button is redrawn from
        // the updated data.
        notifyItemChanged(position);
    }

    @Override
    public int getHeaderCount() {
        // Always reports one header, whatever headers are actually added.
        return 1;
    }

    /**
     * An inner class, not static, so render and onUpdateStatus can read the adapter's mContext.
     * The two buttons are looked up once, when the holder is created.
     */
    public class HomeFreshViewHolder extends BaseViewHolder implements IStatusHolder {
        private Button btnFocus;
        private ImageView imgMore;
        private MomentListBean.MomentBean momentBean;

        public HomeFreshViewHolder(View view) {
            super(view);
            btnFocus = (Button) view.findViewById(R.id.btn_item_focus);
            imgMore = (ImageView) view.findViewById(R.id.img_more);
        }

        /**
         * Changes the buttons only for typecode "02". If the bean has a mobile that differs from
         * the signed-in account in AccountPref, the follow button shows unless the user is already
         * followed, and the more icon is hidden. For the user's own post, or when there is no
         * mobile, the follow button is hidden and the more icon shows. For example, someone else's
         * post with isFollw false shows the follow button. Other typecodes leave both views as
         * they were.
         */
        public void render(MomentListBean.MomentBean momentBean) {
            this.momentBean = momentBean;
            if("02".equals(momentBean.getTypecode())){
                if (momentBean.getMobile() != null && !momentBean.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                    btnFocus.setVisibility(momentBean.isFollw() ? View.GONE : View.VISIBLE);
                    imgMore.setVisibility(View.GONE);
                } else {
                    btnFocus.setVisibility(View.GONE);
                    imgMore.setVisibility(View.VISIBLE);
                }
            }


        }

        @Override
        public String getStatusKey(int innerPosition) {
            // Only typecode "02" beans give a key. Articles, and a holder whose render has not run
            // yet, give "".
            if(momentBean!=null&&"02".equals(momentBean.getTypecode())){
                if (momentBean.getF_CreatorUserId() != null) {
                    return momentBean.getF_CreatorUserId();
                } else {
                    return "";
                }
            }else {
                return "";
            }


        }

        @Override
        public void onUpdateStatus(StatusWrapper statusWrapper) {
            // Uses the bean stored by render to check the typecode, then recomputes only the
            // follow button from the pushed bean's mobile and follow flag; imgMore keeps its
            // state.
            if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
                if("02".equals(momentBean.getTypecode())) {
                    MomentListBean.MomentBean bean = (MomentListBean.MomentBean) statusWrapper.getBean();
                    bean.setIsfollow(bean.getIsfollow());
                    if (bean.getMobile() != null && !bean.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                        btnFocus.setVisibility(bean.isFollw() ? View.GONE : View.VISIBLE);
                    } else {
                        btnFocus.setVisibility(View.GONE);

                    }
                }
            }
        }
    }
}
