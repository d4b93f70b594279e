/*
 * Binds a mixed feed of moments to a RecyclerView. Items with typecode "01" show as text, cover or
 * video articles. All other items show as user posts with pictures, author, place and like,
 * comment and repost counts. Follow state is kept in step through the status manager: the adapter
 * gives each row a key and copies follow updates into its data, and each holder shows or hides its
 * follow button. convert calls render first so that the holder knows its current item, which the
 * asynchronous picture sort checks before it draws.
 */
package huic.com.xcc.ui.home;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.interfaces.IStatusAdapter;
import com.oademo.huic.status_manager.interfaces.IStatusHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.ui.FakeBoldSpan;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Spanny;
import huic.com.xcc.utils.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeFreshAdapter extends BaseQuickAdapter<MomentListBean.MomentBean, HomeFreshAdapter.HomeFreshViewHolder> implements IStatusAdapter {

    /**
     * The view type is chosen per item. For example, typecode "01" with contenttype "02" gives 2.
     * Typecode "01" with a null or unknown contenttype falls back to 1. Any other typecode, null
     * included, gives 4.
     */
    public HomeFreshAdapter(@Nullable List<MomentListBean.MomentBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<MomentListBean.MomentBean>() {
            @Override
            protected int getItemType(MomentListBean.MomentBean momentBean) {
                if ("01".equals(momentBean.getTypecode())) {
                    switch (momentBean.getContenttype() == null ? "" : momentBean.getContenttype()) {
                        case "01":
                            return 1;
                        case "02":
                            return 2;
                        case "03":
                            return 3;
                    }
                    return 1;
                }
                return 4;
            }
        });

        // Each type number returned above must be registered here, because it picks the row
        // layout: 1 text, 2 cover, 3 video, 4 user post.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_information_text)
                .registerItemType(2, R.layout.item_information_cover)
                .registerItemType(3, R.layout.item_information_vedio)
                .registerItemType(4, R.layout.item_moment_home);
    }

    @Override
    protected void convert(HomeFreshViewHolder helper, MomentListBean.MomentBean item) {
        // 头条咨询，status交给自己管理。
        helper.render(item);
        // The article types 1 and 3 only fill the shared title, source and date views. Type 2 also
        // handles the cover image.
        switch (helper.getItemViewType()) {
            case 1:
                setCommonView(helper, item);

                break;

            case 2:
                String coverpic = item.getCoverpic();
                ImageView imgCover = helper.getView(R.id.img_info_cover);
                // Visibility is set in both branches, so a recycled row that hid its cover shows
                // it again for an item that has one.
                if (coverpic != null) {
                    imgCover.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImageWithRound(mContext, coverpic, imgCover);
                } else {// 没有封面图下载不显示
                    imgCover.setVisibility(View.GONE);
                }
                setCommonView(helper, item);
                break;

            case 3:
                setCommonView(helper, item);

                break;

            case 4:
                MultiImageView multiImageView = helper.getView(R.id.multi_image);
                List<MomentListBean.MomentBean.PicBean> pic = item.getPic();
                // Any nonzero authentication value shows the blue badge.
                if (item.getAuthentication() != 0) {
                    helper.getView(R.id.img_auth_blue).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_auth_blue).setVisibility(View.GONE);
                }
                // A null or empty picture list hides the grid, and no sort is started.
                if (pic != null && pic.size() > 0) {
                    multiImageView.setVisibility(View.VISIBLE);

                    // 获取图片数组，按照url的后缀的时间排序
                    List urlList = new ArrayList<>();
                    // Sorting runs on the io scheduler, and the result is delivered on the main
                    // thread after convert has returned. The key is the text between the last "_"
                    // and the last ".". For example, "a_1600000000.jpg" gives 1600000000. A
                    // filename whose key cannot be read sorts after the others. A filename with
                    // no "_" takes its key from the start of the name.
                    Flowable.fromIterable(pic).subscribeOn(Schedulers.io()).toSortedList(new Comparator<MomentListBean.MomentBean.PicBean>() {
                        @Override
                        public int compare(MomentListBean.MomentBean.PicBean o1, MomentListBean.MomentBean.PicBean o2) {
                            String filename = o1.getFilename();
                            String filename2 = o2.getFilename();

                            long time1 = parsePicTime(filename);
                            long time2 = parsePicTime(filename2);
                            // Ascending by time; equal times keep their order.
                            return Long.compare(time1, time2);

                        }
                    }).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MomentListBean.MomentBean.PicBean>>() {
                                @Override
                                public void accept(List<MomentListBean.MomentBean.PicBean> picBeans) throws Exception {
                                    // While the sort ran on the io thread, the holder may have
                                    // been rebound to another item. The reference check drops a
                                    // result that belongs to an earlier item.
                                    if (helper.momentBean != item) {
                                        return;
                                    }
                                    for (MomentListBean.MomentBean.PicBean picBean : picBeans) {
                                        urlList.add(picBean.getFilename());
                                    }

                                    multiImageView.setList(urlList);
                                    // This listener is set when the sorted result arrives, after
                                    // convert has returned. It therefore replaces the preview
                                    // listener that the same convert call sets further down.
                                    multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Opens the viewer on the tapped ImageView at that
                                            // position in the sorted URL list, and loads images
                                            // through ImageLoader.
                                            XPopup.get(mContext).asImageViewer((ImageView) view, position, urlList, new OnSrcViewUpdateListener() {
                                                @Override
                                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                                }
                                            }, new ImageLoader()).show();
                                        }
                                    });
                                }
                            }
                    );
                } else {
                    multiImageView.setVisibility(View.GONE);
                }

                // 音视频，图片的预览
                List<LocalMedia> mediaArrayList = new ArrayList<>();
                if (pic != null) {
                    for (MomentListBean.MomentBean.PicBean picBean : pic) {
                        LocalMedia imageMedia = new LocalMedia();
                        String url = picBean.getFilename();
                        // The type is read from the file name. Entries that are neither video nor
                        // image are skipped, so this list can be shorter than pic.
                        String mimeType = PictureMimeType.fileToType(url);
                        boolean isVideo = mimeType.startsWith("video");
                        boolean isImage = mimeType.startsWith("image");
                        int duration = 0;
                        if (!isVideo && !isImage) {
                            continue;
                        }

                        if (isVideo) {
                            // Only videos get a duration. Images keep 0.
                            duration = PictureMimeType.getLocalVideoDuration(url);
                        }
                        imageMedia.setPictureType(isVideo ? PictureMimeType.createVideoType(url) : PictureMimeType.createImageType(url));
                        imageMedia.setDuration(duration);
                        imageMedia.setPath(url);

                        mediaArrayList.add(imageMedia);
                    }
                }

                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        LocalMedia localMedia = mediaArrayList.get(position);
                        int pictureType = localMedia.getPictureType();
                        // Only a type for which pictureToVideo returns 1 opens the external
                        // preview. Other entries do nothing on tap.
                        if (PictureMimeType.pictureToVideo(pictureType) == 1) {
                            // 预览图片
                            PictureSelector.create((Activity) mContext).externalPicturePreview(position, mediaArrayList);
                        }
                    }
                });

                // 设置其他数据
                String content = item.getContent();
                TextView tvContent = helper.getView(R.id.tv_moment_content);
                // A null or empty text hides the content view instead of leaving an empty gap.
                if (content != null && !content.isEmpty()) {
                    tvContent.setText(content);
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                String publishdate = item.getPublishdate();
                // A null date blanks the time text, so a recycled row does not show the previous
                // item's time.
                if (publishdate != null) {
                    helper.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(publishdate));
                } else {
                    helper.setText(R.id.tv_issue_time, "");
                }

                // These child views only report clicks. The handling belongs to whoever sets the
                // adapter's child-click listener.
                helper.setText(R.id.tv_source, item.getNickname())
                        .addOnClickListener(R.id.btn_item_focus)
                        .addOnClickListener(R.id.tv_like)
                        .addOnClickListener(R.id.tv_comment)
                        .addOnClickListener(R.id.tv_repost)
                        .addOnClickListener(R.id.img_head)
                        .addOnClickListener(R.id.tv_moment_content)
                        .addOnClickListener(R.id.img_more);

                ImageView imgMore = helper.getView(R.id.img_more);
                // The more button shows only when the post's mobile equals the stored user
                // account. A null mobile hides it.
                if (item.getMobile() != null && item.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                    imgMore.setVisibility(View.VISIBLE);
                } else {
                    imgMore.setVisibility(View.GONE);
                }
                // position
                String address = item.getAddress();
                // A null or empty address hides the position view.
                if (address != null && !address.isEmpty()) {
                    helper.setText(R.id.tv_position, address);
                    helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_position).setVisibility(View.GONE);
                }

                //头像展示
                CircleImageView imgHead = helper.getView(R.id.img_head);
                ImageLoaderUtil.loadHeadImage(mContext, item.getHeadpic(), imgHead);

                // 转发/点赞/评论
                TextView tvRepost = helper.getView(R.id.tv_repost);
                TextView tvComment = helper.getView(R.id.tv_comment);
                TextView tvLike = helper.getView(R.id.tv_like);

                // The value "1" selects the highlighted like icon.
                if ("1".equals(item.getIspraise())) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzna_xz);
                    // setCompoundDrawables uses the drawable's own bounds, so without setBounds
                    // the icon would have no size and would not show. The icon is drawn as a 45 by
                    // 45 pixel square.
                    drawable.setBounds(0, 0, 45, 45);
                    tvLike.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzan);
                    drawable.setBounds(0, 0, 45, 45);
                    tvLike.setCompoundDrawables(drawable, null, null, null);
                }
                // Appending "" turns each count into text for display.
                tvLike.setText(item.getPraise() + "");
                tvComment.setText(item.getComment() + "");
                tvRepost.setText(item.getShare() + "");

                break;
        }
    }


    /**
     * The key is the text between the last "_" and the last "." in the name. For "p_20.png", start
     * is 2 and end is 5, giving 20. For "a.b_7", end is 1 and start is 4, so the result is
     * Long.MAX_VALUE. For "x_.jpg", the substring is empty, parsing fails, and the result is
     * Long.MAX_VALUE.
     */
    private static long parsePicTime(String filename) {
        int start = filename.lastIndexOf("_") + 1;
        int end = filename.lastIndexOf(".");
        if (end < start) {
            return Long.MAX_VALUE;
        }
        try {
            return Long.parseLong(filename.substring(start, end));
        } catch (NumberFormatException e) {
            // 出错则排在最后
            return Long.MAX_VALUE;
        }
    }

    /**
     * The title is first set as plain text and then replaced by a bold-span copy. A null title,
     * source or date leaves that view's current text in place.
     */
    private void setCommonView(BaseViewHolder helper, MomentListBean.MomentBean item) {
        String title = item.getTitle();
        TextView view = helper.getView(R.id.tv_info_title);
        if (title != null) {
            view.setText(title);
            Spanny builder = new Spanny();
            builder.append(title, new FakeBoldSpan());
            view.setText(builder);
        }

        String source = item.getSource();
        if (source != null) {
            helper.setText(R.id.tv_source, source);
        }

        String publishdate = item.getPublishdate();
        if (publishdate != null) {
            helper.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(publishdate));
        }
    }

    @Override
    public int getItemNum() {
        return getData().size();
    }

    @Override
    public String getStatusKey(int position, int headerCount) {
        return getData().get(position).getF_CreatorUserId() == null ? "" : getData().get(
                position).getF_CreatorUserId();
    }

    @Override
    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    @Override
    public void onUpdate(int position, StatusWrapper statusWrapper) {
        if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
            if (position < getData().size()) {
                getData().get(position)
                        .setIsFollw(((MomentListBean.MomentBean) statusWrapper.getBean()).isFollw());
            }
        }
    }

    @Override
    public void notifyItemViewChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Holder for every view type. The follow button is looked up once, when the holder is created.
     */
    public class HomeFreshViewHolder extends BaseViewHolder implements IStatusHolder {

        private Button btnFocus;
        /**
         * Set by render on each bind. The sort callback and the status methods read it to know
         * which item the row shows.
         */
        private MomentListBean.MomentBean momentBean;

        public HomeFreshViewHolder(View view) {
            super(view);
            btnFocus = view.findViewById(R.id.btn_item_focus);

        }

        /**
         * For typecode "02", the follow button shows only when the author's mobile is non-null,
         * differs from the user account, and is not yet followed. Other typecodes leave its
         * visibility as it was.
         */
        public void render(MomentListBean.MomentBean momentBean) {
            this.momentBean = momentBean;
            if ("02".equals(momentBean.getTypecode())) {
                // 该字段是否允许关注判断
                if (momentBean.getMobile() != null && !momentBean.getMobile().equals(AccountPref.getUserAccount(mContext))) {
                    btnFocus.setVisibility(momentBean.isFollw() ? View.GONE : View.VISIBLE);
                } else {
                    btnFocus.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public String getStatusKey(int position) {
            if (momentBean != null && "02".equals(momentBean.getTypecode())) {
                return momentBean.getF_CreatorUserId() != null ? momentBean.getF_CreatorUserId() : "";
            }
            return "";
        }

        @Override
        public void onUpdateStatus(StatusWrapper statusWrapper) {
            if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
                if ("02".equals(momentBean.getTypecode())) {
                    MomentListBean.MomentBean bean = (MomentListBean.MomentBean) statusWrapper.getBean();
                    bean.setIsfollow(bean.getIsfollow());
                    // 该字段是否允许关注判断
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
