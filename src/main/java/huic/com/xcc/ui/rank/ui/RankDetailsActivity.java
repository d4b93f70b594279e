/*
 * Shows the entries of one ranking, chosen by the rankId that ARouter injects, in a list that
 * grows page by page as the user scrolls. getRankDetailsList posts rankId and currentPage with a
 * page size of 15. On success it advances currentPage, stores the page total, sets the title, and
 * appends to or replaces the adapter data. With no pull-to-refresh, only the first load replaces
 * the list and every later load appends. Tapping an entry opens its web detail, and the more
 * button opens a share dialog.
 */
package huic.com.xcc.ui.rank.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.DialogShareFragment;
import huic.com.xcc.ui.rank.adapter.RankDetailsAdapter;
import huic.com.xcc.ui.rank.bean.RankDetailsListBean;
import huic.com.xcc.ui.rank.bean.rq.RankListRq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

import okhttp3.RequestBody;

@Route(path = "/index/rank/details")
public class RankDetailsActivity extends BaseSupportActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.img_pic1)
    ImageView imgPic1;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.constrain_layout)
    ConstraintLayout constrainLayout;
    @Autowired(name = "id")
    public String rankId;
    private RankDetailsAdapter rankDetailsAdapter;
    private int currentPage = 1;
    private int totalPagers = 1;
    /**
     * Starts in refresh mode so the first response replaces the empty list. Load-more switches it
     * to more mode, and nothing switches it back.
     */
    private int stateNow = STATE_REFRESH;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run before initRecyclerView, because the first request reads rankId.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this, constrainLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rankDetailsAdapter = new RankDetailsAdapter(null);
        rcyList.setAdapter(rankDetailsAdapter);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rankDetailsAdapter.setOnLoadMoreListener(this, rcyList);
        rankDetailsAdapter.setOnItemClickListener(this);
        rankDetailsAdapter.disableLoadMoreIfNotFullPage();
        rankDetailsAdapter.setPreLoadNumber(13);
        getRankDetailsList();
    }


    private void getRankDetailsList() {
        // The id constructor leaves the type, period and object codes unset, so only rankId and
        // the paging values are sent.
        RequestBody body = Model2JsonTool.fromDataBody(new RankListRq(rankId, currentPage, 15));
        HttpManager.getInstance().getRankDetailsList(body, new ProgressObserver(this, new OnResultCallBack<RankDetailsListBean>() {
            @Override
            public void onSuccess(RankDetailsListBean response, String msg, int totalPage, String map) {
                totalPagers = totalPage;
                // Example: totalPage 2 on the first page makes currentPage 2. One load-more then
                // fetches page 2, currentPage becomes 3, and the next load-more ends loading.
                currentPage++;
                List<RankDetailsListBean.RankDetailsBean> datalist = response.getDatalist();
                // The title is rewritten from the response's base info on every successful page,
                // not only the first.
                tvTitle.setText(StringUtil.replaceNull(response.getBaseinfo().getTitle()));
                if (stateNow == STATE_MORE) {
                    rankDetailsAdapter.addData(datalist);
                    rankDetailsAdapter.loadMoreComplete();
                } else {
                    rankDetailsAdapter.setNewData(datalist);
                }
            }

            @Override
            public void onError(final String code, final String msg) {
                // An error leaves currentPage unchanged, so the next load-more asks for the same
                // page again.
                rankDetailsAdapter.loadMoreFail();
                Toast.makeText(RankDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more stops once every page the server reported has been fetched.
        if (currentPage > totalPagers) {
            rankDetailsAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getRankDetailsList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankDetailsListBean.RankDetailsBean item = (RankDetailsListBean.RankDetailsBean) adapter.getData().get(position);
        // Opens the entry's web detail page from its period code and id.
        StartWebUtil.startSchoolDetailWeb(item.getPeriodcode(), item.getF_id());
    }

    @OnClick({R.id.img_back, R.id.img_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                // The share address carries rankId. The dialog title is whatever tvTitle shows at
                // tap time, which is the response title once a page has loaded.
                String url = "http://share.example/#/ranking_list?id=" + this.rankId + "&open=browser";
                DialogShareFragment.newInstance(new ShareEntity(url, "", tvTitle.getText().toString(), "校查查排行榜", rankId, "15"))
                        .show(getSupportFragmentManager(), "issue");
                break;
        }
    }
}
