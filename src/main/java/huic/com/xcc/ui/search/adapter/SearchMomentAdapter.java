/*
 * Renders moment search results: avatar and nickname, optional HTML content, time, address, a
 * recommend group and an image grid. Image entries are sorted on an IO thread by the number after
 * the last underscore in each URL, and the result is applied to the grid on the main thread.
 * Tapping a grid image opens a viewer over the same URL list. Because the sorted result arrives
 * later, the grid is tagged with its item and results for an item it no longer shows are dropped.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchMomentBean;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.ImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchMomentAdapter extends BaseQuickAdapter<SearchMomentBean, BaseViewHolder> {


    public SearchMomentAdapter(@Nullable List<SearchMomentBean> data) {
        super(R.layout.item_search_moment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchMomentBean item) {

        MultiImageView multiImageView = helper.getView(R.id.multi_image);
        // The tag records which item this recycled grid currently shows. The async callback
        // compares against it before touching the view.
        multiImageView.setTag(R.id.multi_image, item);
        List<SearchMomentBean.ImglistBean> imglist = item.getImglist();
        if (imglist != null && imglist.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            // Filled once sorting finishes. The same list is both the grid's data and the viewer's
            // URL list.
            List urlList = new ArrayList<>();
            //排序
            Flowable.fromIterable(imglist)
                    .subscribeOn(Schedulers.io())
                    .toSortedList(new Comparator<SearchMomentBean.ImglistBean>() {
                        @Override
                        public int compare(SearchMomentBean.ImglistBean o1, SearchMomentBean.ImglistBean o2) {
                            // The sort key is the text between the last underscore and the last
                            // dot. For example, "p_3.jpg" gives 3 and "p_12.jpg" gives 12, so the
                            // two compare as numbers and 3 comes first, not as strings.
                            String url1 = o1.getUrl();
                            String imgIndex1 = url1.substring(url1.lastIndexOf("_") + 1, url1.lastIndexOf("."));
                            String url2 = o2.getUrl();
                            String imgIndex2 = url2.substring(url2.lastIndexOf("_") + 1, url2.lastIndexOf("."));
                            long index1;
                            long index2;
                            try {
                                index1 = Long.parseLong(imgIndex1);
                            } catch (NumberFormatException e) {
                                // A key that is not a number sorts after the numbered ones.
                                index1 = Long.MAX_VALUE;
                            }
                            try {
                                index2 = Long.parseLong(imgIndex2);
                            } catch (NumberFormatException e) {
                                index2 = Long.MAX_VALUE;
                            }
                            // Long.compare is used instead of subtraction, which could overflow
                            // when a key is Long.MAX_VALUE.
                            return Long.compare(index1, index2);
                        }
                    })
                    //取消订阅
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<SearchMomentBean.ImglistBean>>() {
                        @Override
                        public void accept(List<SearchMomentBean.ImglistBean> imglistBeans) throws Exception {
                            // If the holder was rebound to another item before sorting finished,
                            // the result is ignored so that images do not appear under the wrong
                            // moment.
                            if (multiImageView.getTag(R.id.multi_image) != item) {
                                return;
                            }
                            for (SearchMomentBean.ImglistBean imgBean : imglistBeans) {
                                urlList.add(imgBean.getUrl());
                            }
                            multiImageView.setList(urlList);
                            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The viewer opens at the tapped position over urlList and
                                    // loads images with ImageLoader. Its source-view update
                                    // callback does nothing.
                                    XPopup.get(mContext)
                                            .asImageViewer((ImageView) view, position, urlList,
                                                    new OnSrcViewUpdateListener() {
                                                        @Override
                                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                                        }
                                                    },
                                                    new ImageLoader())
                                            .show();
                                }
                            });
                        }
                    });
        } else {
            multiImageView.setVisibility(View.GONE);
        }


        TextView tvPosition = helper.getView(R.id.tv_position);
        String title = item.getTitle();
        TextView tvContent = helper.getView(R.id.tv_moment_content);
        // Content is shown as HTML only when the title is non-empty. Otherwise it is hidden, with
        // visibility set both ways for reused holders.
        if (StringUtil.isNotNullOrEmpty(title)) {
            tvContent.setText(Html.fromHtml(title));
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // With addOnClickListener, taps on the avatar and the content go to the adapter's
        // child-click listener instead of being handled here.
        helper.setText(R.id.tv_name, item.getNickname())
                .addOnClickListener(R.id.img_head)
                .addOnClickListener(R.id.tv_moment_content);
        View groupRecommend = helper.getView(R.id.group_recommend);
        String addtime = item.getAddtime();
        // A missing time clears the text but keeps the view visible.
        if (StringUtil.isNotNullOrEmpty(addtime)) {
            helper.setText(R.id.tv_issue_time, TimeUtil.getTimeFormatText(addtime));
        } else {
            helper.setText(R.id.tv_issue_time, "");
        }
        String address = item.getAddress();
        if (StringUtil.isNotNullOrEmpty(address)) {
            tvPosition.setText(address);
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
        CircleImageView imageHead = helper.getView(R.id.img_head);
        ImageLoaderUtil.loadHeadImage(mContext, item.getHeadpic(), imageHead);
        // Only a topic value of 1 shows the recommend group.
        if (item.getTopic() == 1)
            groupRecommend.setVisibility(View.VISIBLE);
        else
            groupRecommend.setVisibility(View.GONE);

    }
}
