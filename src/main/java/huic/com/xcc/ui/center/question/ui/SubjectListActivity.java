/*
 * Lists all topics in pages of 16, with pull-to-refresh and load-more. Tapping a topic opens its
 * detail screen, and the focus button follows or unfollows it. getTopSubjectList is the single
 * loader: the callers set currentPage and stateNow first, and each success moves currentPage on
 * and either replaces or appends the adapter's data. A successful follow change reloads from page
 * 1 so the button shows the server's new state.
 */
package huic.com.xcc.ui.center.question.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.SubjectAdapter;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.req.SubjectReq;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@Route(path = "/quest/all_subject_list")
public class SubjectListActivity extends BaseSupportActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    private SubjectAdapter subjectAdapter;
    private int currentPage = 1;
    private int totalPagers = 1;
    /**
     * stateNow may start from STATE_REFRESH here even though the constant is declared below,
     * because it is a static compile-time constant.
     */
    private int stateNow = STATE_REFRESH;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    /**
     * The padding, divider, adapter and listeners are set up before the first load, so the first
     * response has an adapter to fill.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, imgBack);
        StatusBarUtil.setPaddingSmart(this, tvTitle);
        StatusBarUtil.setPaddingSmart(this, imgSearch);
        tvTitle.setText("所有话题");
        mFilterContentView.setOnRefreshListener(this);
        // A divider of thickness 3 sits between topic rows.
        rcyList.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 3, Color.parseColor("#EBF0F2"))); //设置分隔线
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new SubjectAdapter(R.layout.item_home_subject_hor, null);
        rcyList.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(this);
        subjectAdapter.setOnItemChildClickListener(this);
        subjectAdapter.setOnLoadMoreListener(this, rcyList);
        // Load-more stays off while the first page does not fill the screen, and it is later
        // triggered when the user is within 12 items of the end.
        subjectAdapter.disableLoadMoreIfNotFullPage();
        subjectAdapter.setPreLoadNumber(12);
        getTopSubjectList();

    }

    private void getTopSubjectList() {
        // Sends an empty first field, then currentPage and a page size of 16.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectReq("", currentPage, 16));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<SubjectLsitBean>() {
            @Override
            public void onSuccess(SubjectLsitBean data, String message, int pagers, String code) {
                // Example: page 1 returns pagers = 2, so currentPage becomes 2. Load-more then
                // fetches page 2, currentPage becomes 3, and the next request ends load-more
                // because 3 > 2.
                totalPagers = pagers;
                currentPage++;
                List<SubjectLsitBean.SubjectBean> dataList = data.getDatalist();
                // Appends only while in STATE_MORE. Refresh mode replaces the whole list, which
                // also clears rows appended earlier.
                if (stateNow == STATE_MORE) {
                    subjectAdapter.addData(dataList);
                    subjectAdapter.loadMoreComplete();
                } else {
                    subjectAdapter.setNewData(dataList);
                }
            }

            @Override
            public void onError(String tag, String msg) {
                Logger.d(tag, msg);
                // A failed append marks load-more as failed and keeps currentPage, so a retry asks
                // for the same page. A toast is shown on every failure, both for appends and for
                // refreshes.
                if (stateNow == STATE_MORE) {
                    subjectAdapter.loadMoreFail();
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getTopSubjectList(requestBody, observer);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1. finishRefresh is called right after the request is
        // sent, not when the response arrives.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getTopSubjectList();
        refreshLayout.finishRefresh();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subject_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is the next page to fetch, so once it exceeds totalPagers there is nothing
        // left to load.
        if (currentPage > totalPagers) {
            subjectAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getTopSubjectList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the topic detail route and passes the topic id under "Id", the same key that the
        // detail screen's injection reads.
        SubjectLsitBean.SubjectBean subjectBean = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
        ARouter.getInstance().build("/quest/all_subject_details_list").withString("Id", subjectBean.getF_Id()).navigation();
    }

    /**
     * Reacts only to btn_item_focus. Clicks on other child views fall through the switch and do
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SubjectLsitBean.SubjectBean subjectBean = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_item_focus:
                // An already-followed topic (isfollow == 1) needs confirmation before it is
                // unfollowed, while following happens straight away.
                if (subjectBean.getIsfollow() == 1) {
                    XPopup.get(SubjectListActivity.this)
                            .asConfirm(null, "是否不再关注该话题？", new OnConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    doFollow(subjectBean.getF_Id(), "取消关注成功");
                                }
                            })
                            .show();
                } else {
                    doFollow(subjectBean.getF_Id(), "关注成功");
                }
                break;
        }
    }

    /**
     * Posts the account, the token, the topic id and the fixed codes "16" and "04" to saveFollow,
     * the same request the detail screen uses.
     */
    private void doFollow(String Id, final String followStr) {

        LikeEntity entity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this), Id, "16", "04");
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager manager = HttpManager.getInstance();
        manager.saveFollow(map, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pagers, String code) {
                Toast.makeText(mContext, followStr, Toast.LENGTH_SHORT).show();
                // Reloading from page 1 after a change drops any pages appended so far and
                // repaints the followed state of the first page.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getTopSubjectList();
            }

            @Override
            public void onError(String tag, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the global search with tab index 2 selected, the same as the detail screen's
            // search button.
            case R.id.img_search:
                ARouter.getInstance().build("/index/search/all").withInt("searchPageItem", 2).navigation();
                break;
        }
    }
}
