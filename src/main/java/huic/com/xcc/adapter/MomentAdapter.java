/*
 * Binds moment beans to a single item_moment layout. Each item shows an image grid that previews
 * on tap, its text, location, time, avatar and like, comment and share counts. Through
 * IStatusAdapter the adapter gives each row's creator user id as its status key and copies pushed
 * follow flags into its data list. The holder works out from the bean, the signed-in account and
 * momentType whether to show the follow button or the more icon. render stores the bound bean,
 * which the holder's getStatusKey reads later.
 */
package huic.com.xcc.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.interfaces.IStatusAdapter;
import com.oademo.huic.status_manager.interfaces.IStatusHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MomentAdapter extends BaseQuickAdapter<MomentListBean.MomentBean, MomentAdapter.MomentViewHolder> implements IStatusAdapter {
    private String momentType;   //为 person_page 时不显示关注按钮

    /**
     * momentType must not be null, because render and onUpdateStatus call equals on it.
     */
    public MomentAdapter(@Nullable List<MomentListBean.MomentBean> data,String momentType) {
        super(R.layout.item_moment, data);
        this.momentType=momentType;
    }

    @Override
    public void onBindViewHolder(@NonNull MomentViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Passes straight to the base class, so payload binds behave as in BaseQuickAdapter.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(MomentViewHolder holder, MomentListBean.MomentBean item) {
        // render runs first, so the holder keeps this bean for its status callbacks and sets the
        // button states.
        holder.render(item);
        MultiImageView multiImageView = holder.getView(R.id.multi_image);
        final List<MomentListBean.MomentBean.PicBean> pic = item.getPic();
        // The grid gets filenames in pic order and is hidden when there are none. The click
        // mapping below depends on the same order.
        if (pic != null&&pic.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            List<String> picArr = new ArrayList<>();
            for (MomentListBean.MomentBean.PicBean picBean : pic) {
                picArr.add(picBean.getFilename());
            }
            multiImageView.setList(picArr);

        } else {
            multiImageView.setVisibility(View.GONE);
        }
        TextView tv_position = holder.getView(R.id.tv_position);
        String content = item.getContent();

        TextView tv_moment_content = holder.getView(R.id.tv_moment_content);
        if (content != null && !content.isEmpty()) {
            tv_moment_content.setText(content);
            tv_moment_content.setVisibility(View.VISIBLE);
        } else {
            tv_moment_content.setVisibility(View.GONE);
        }

        // Registers these child views for clicks; BaseQuickAdapter sends the taps to its item
        // child click listener. The avatar id here is img_heard.
        holder.setText(R.id.tv_name, item.getNickname())
                .addOnClickListener(R.id.tv_moment_content)
                .addOnClickListener(R.id.btn_item_focus)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_repost)
                .addOnClickListener(R.id.img_more)
                .addOnClickListener(R.id.img_heard);

        String publishtime = item.getPublishdate();
        // A null publish date leaves the time text as it was.
        if(publishtime!=null){
            holder.setText(R.id.tv_issue_time,TimeUtil.getTimeFormatText(publishtime));
        }
        //添加到图片查看器的集合
        final List<LocalMedia> selectList = new ArrayList<>();
        // One entry per pic giving its index in selectList, or -1 for a file whose type starts
        // with neither "image" nor "video". For example, pics a.jpg, x and c.mp4, where x is
        // neither type, give [0, -1, 1]. The index is added before selectList grows, so it matches
        // the new entry's position.
        final List<Integer> mediaIndex = new ArrayList<>();
        if (pic != null) {
            for (MomentListBean.MomentBean.PicBean picBean : pic) {
                LocalMedia localMedia = new LocalMedia();
                String path= picBean.getFilename();
                String pictureType = PictureMimeType.fileToType(path);
                boolean videoFlag = pictureType.startsWith("video");
                boolean imageFlag = pictureType.startsWith("image");
                if (!videoFlag && !imageFlag) {
                    mediaIndex.add(-1);
                    continue;
                }
                mediaIndex.add(selectList.size());
                int duration = 0;
                if (videoFlag) {
                    duration = PictureMimeType.getLocalVideoDuration(path);
                }

                localMedia.setPictureType(videoFlag ? PictureMimeType.createVideoType(path)
                        : PictureMimeType.createImageType(path));

                localMedia.setDuration(duration);
                localMedia.setPath(path);
                selectList.add(localMedia);
            }
        }

        // A new listener is set on each bind and captures this item's lists. Taps on skipped
        // entries return early, and the preview starts at the selectList index. The cast needs
        // mContext to be an Activity, otherwise it throws ClassCastException.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int index = mediaIndex.get(position);
                if (index < 0) {
                    return;
                }
                int mMediaType = PictureMimeType.pictureToVideo(selectList.get(index).getPictureType());
                // 预览图片
                if (mMediaType == 1) {
                    PictureSelector.create((Activity) mContext).externalPicturePreview(index, selectList);
                }
            }
        });


            String address = item.getAddress();

            // The location is shown only for a non-null, non-empty address; otherwise it is hidden
            // so recycled rows do not keep an old one.
            if (address != null && !address.isEmpty() ) {
                tv_position.setText(address);
                tv_position.setVisibility(View.VISIBLE);
            } else {
                tv_position.setVisibility(View.GONE);

            }
        CircleImageView circleImageView = holder.getView(R.id.img_heard);
        ImageLoaderUtil.loadHeadImage(mContext, item.getHeadpic(), circleImageView);

            TextView tv_repost=holder.getView(R.id.tv_repost);
            TextView tv_comment=holder.getView(R.id.tv_comment);
            TextView tv_good=(TextView) holder.getView(R.id.tv_like);
            // A null ispraise counts as not liked. The 45×45 bounds are needed because
            // setCompoundDrawables draws within the drawable's own bounds.
            if ("1".equals(item.getIspraise())) {
                Drawable nav_up=mContext.getResources().getDrawable(R.drawable.dianzna_xz);
                nav_up.setBounds(0, 0,45, 45);
                tv_good.setCompoundDrawables(nav_up, null, null, null);
            } else {
                Drawable nav_up=mContext.getResources().getDrawable(R.drawable.dianzan);
                nav_up.setBounds(0, 0,45, 45);
                tv_good.setCompoundDrawables(nav_up, null, null, null);
            }
            // Appending "" forces the String overload of setText. A bare number would be taken as
            // a resource id.
            tv_good.setText(item.getPraise()+"");
            tv_repost.setText(item.getShare()+"");
            tv_comment.setText(item.getComment()+"");

    }



    @Override
    public int getItemNum() {
        return mData.size();
    }

    @Override
    public String getStatusKey(int position, int innerPosition) {

        // Returns the creator user id as stored, null included, unlike the holder, which falls
        // back to "".
        return mData.get(position).getF_CreatorUserId();
    }

    @Override
    public int getHeaderCount() {
        // Reports the number of header views actually added, so status positions follow the real
        // headers.
        return getHeaderLayoutCount();
    }

    @Override
    public void onUpdate(int position, StatusWrapper statusWrapper) {
        // Copies only the follow flag from the pushed bean. Positions at or past the end of the
        // list are ignored.
        if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
            if(position<mData.size()){
                mData.get(position).setIsFollw(((MomentListBean.MomentBean)statusWrapper.getBean()).isFollw());
            }
        }
    }

    @Override
    public void notifyItemViewChanged(int position) {
        // Rebinding through notifyItemChanged redraws the row from the updated bean.
        notifyItemChanged(position);
    }

    /**
     * Inner class, so it can read mContext and momentType from the adapter. The buttons are looked
     * up once, in the constructor.
     */
    public class MomentViewHolder extends BaseViewHolder implements IStatusHolder {
        private Button btnFocus;
        private ImageView imgMore;
        private MomentListBean.MomentBean momentBean;
        public MomentViewHolder(View view) {
            super(view);
            btnFocus = (Button) view.findViewById(R.id.btn_item_focus);
            imgMore = (ImageView) view.findViewById(R.id.img_more);
        }

        /**
         * The follow button shows only when the bean has a mobile, that mobile is not the
         * signed-in account, momentType is not "person_page", and isFollw is false. In that case
         * the more icon is hidden. For example, another user's unfollowed post on a "person_page"
         * list gets no follow button and shows the more icon.
         */
        public void render(MomentListBean.MomentBean momentBean) {
            this.momentBean = momentBean;
            if (momentBean.getMobile() != null && !momentBean.getMobile().equals(AccountPref.getUserAccount(mContext)) && !momentType.equals("person_page")) {
                btnFocus.setVisibility(momentBean.isFollw() ? View.GONE : View.VISIBLE);
                imgMore.setVisibility(View.GONE);
            } else {
                btnFocus.setVisibility(View.GONE);
                imgMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String getStatusKey(int innerPosition) {
            // Returns "" when render has not run yet or the creator id is null.
            if (momentBean != null && momentBean.getF_CreatorUserId() != null) {
                return momentBean.getF_CreatorUserId();
            } else {
                return "";
            }

        }

        @Override
        public void onUpdateStatus(StatusWrapper statusWrapper) {
            if (statusWrapper.getBean() instanceof MomentListBean.MomentBean) {
                MomentListBean.MomentBean bean = (MomentListBean.MomentBean) statusWrapper.getBean();
                // Recomputes the follow button from the pushed bean using the mobile check and
                // momentType. imgMore keeps its state.
                if (bean.getMobile() != null && !bean.getMobile().equals(AccountPref.getUserAccount(mContext)) && !momentType.equals("person_page")) {
                    btnFocus.setVisibility(bean.isFollw() ? View.GONE : View.VISIBLE);
                }else {
                    btnFocus.setVisibility(View.GONE);

                }
            }
        }
    }
}
