/*
 * Shows one of three paged lists of received messages (comments, likes or new followers), picked
 * by a type string given at creation. initData reads that type, wires the RecyclerView to the
 * matching adapter and fetches page one. When the list nears its end, the adapter calls
 * onLoadMoreRequested, which compares currentPage with the server's page count and either fetches
 * the next page or marks the list finished. The three request paths share currentPage, totalPagers
 * and stateNow: each success advances the page, and stateNow decides whether the rows replace or
 * extend the list. Taps on a row or on a child view open detail or personal pages according to the
 * type.
 */
package huic.com.xcc.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.adapter.ReceiveCommentAdapter;
import huic.com.xcc.ui.my.adapter.ReceiveFollowAdapter;
import huic.com.xcc.ui.my.adapter.ReceivePraiseAdapter;
import huic.com.xcc.ui.my.bean.ReceiveCommentListBean;
import huic.com.xcc.ui.my.bean.ReceiveFollowListBean;
import huic.com.xcc.ui.my.bean.ReceivePraiseListBean;
import huic.com.xcc.ui.my.bean.rq.MessageRq;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MessageListFragment extends BaseSupportFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bundle key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Expected to be "moment_comment", "moment_like" or "moment_focus"; any other value leaves the
     * list without an adapter, and a null value makes the String switch in initData throw
     * NullPointerException.
     */
    private String typeNameParam;
    /**
     * Only the adapter matching typeNameParam is created; the other two stay null for the
     * fragment's life.
     */
    private ReceiveCommentAdapter receiveCommentAdapter;
    private ReceiveFollowAdapter receiveFollowAdapter;
    private ReceivePraiseAdapter receivePraiseAdapter;

    /**
     * Next page to request, starting at 1; every successful response adds one. For example, after
     * the first load it is 2, and with totalPagers 3 it loads pages 2 and 3, then reaches 4 and
     * stops.
     */
    private int currentPage = 1;
    /**
     * Total page count as reported by the last successful response.
     */
    private int totalPagers = 1;
    /**
     * Only ever assigned STATE_MORE here, so once a load-more has started every later response is
     * appended rather than replacing the list.
     */
    private int stateNow = 1;   //默认为1刷新，2为加载更多
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The type goes into the fragment arguments rather than a field, so Android restores it when
     * it recreates the fragment.
     */
    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent if the fragment was built without newInstance; typeNameParam then
        // stays null.
        if (getArguments() != null) {
            typeNameParam = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each branch builds its own list and immediately fetches the first page.
        switch (typeNameParam) {
            case "moment_comment":
                //评论
                initCommentRecyclerView();
                break;
            case "moment_like":
                //点赞
                initPraiseRecyclerView();
                break;
            case "moment_focus":
                //关注
                initFollowRecyclerView();
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    /**
     * 评论初始化
     */
    private void initCommentRecyclerView() {
        // Order matters: the adapter must be attached to this RecyclerView before
        // setOnLoadMoreListener and disableLoadMoreIfNotFullPage, which work on that view; the
        // first fetch comes last so its callback finds the adapter ready.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        receiveCommentAdapter = new ReceiveCommentAdapter(null);
        recyclerView.setAdapter(receiveCommentAdapter);
        receiveCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        receiveCommentAdapter.setOnItemClickListener(this);
        receiveCommentAdapter.setOnItemChildClickListener(this);
        receiveCommentAdapter.disableLoadMoreIfNotFullPage();
        // The next page is requested once scrolling comes within 16 items of the end; each page
        // holds 15 rows.
        receiveCommentAdapter.setPreLoadNumber(16);
        receiveCommentList();
    }

    /**
     * 点赞初始化
     */
    private void initPraiseRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        receivePraiseAdapter = new ReceivePraiseAdapter(null);
        recyclerView.setAdapter(receivePraiseAdapter);
        receivePraiseAdapter.setOnLoadMoreListener(this, recyclerView);
        receivePraiseAdapter.setOnItemClickListener(this);
        receivePraiseAdapter.setOnItemChildClickListener(this);
        receivePraiseAdapter.disableLoadMoreIfNotFullPage();
        receivePraiseAdapter.setPreLoadNumber(16);
        receivePraiseList();
    }

    /**
     * 关注列表初始化
     */
    private void initFollowRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        receiveFollowAdapter = new ReceiveFollowAdapter(null);
        recyclerView.setAdapter(receiveFollowAdapter);
        receiveFollowAdapter.setOnLoadMoreListener(this, recyclerView);
        receiveFollowAdapter.setOnItemClickListener(this);
        receiveFollowAdapter.setOnItemChildClickListener(this);
        receiveFollowAdapter.disableLoadMoreIfNotFullPage();
        // The follow list starts its next-page request a little later, within 14 items of the end.
        receiveFollowAdapter.setPreLoadNumber(14);
        receiveFollowList();
    }

    /**
     * 收到评论列表
     */
    private void receiveCommentList() {
        // Requests page currentPage with 15 rows, sending the stored account and token; the follow
        // and like requests use the same shape.
        MessageRq messageRq = new MessageRq(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity), currentPage, 15);
        RequestBody body = Model2JsonTool.fromDataBody(messageRq);
        HttpManager.getInstance().receiveCommentList(body, new ProgressObserver<ReceiveCommentListBean>(_mActivity, new OnResultCallBack<ReceiveCommentListBean>() {
            @Override
            public void onSuccess(ReceiveCommentListBean receiveCommentListBean, String message, int pager, String pageSize) {
                // The response's pager value becomes the upper bound that loadMoreDataByType
                // checks before asking for more.
                totalPagers = pager;
                currentPage++;
                List<ReceiveCommentListBean.ReceiveCommentBean> commentBeanList = receiveCommentListBean.getDatalist();
                // A first load replaces the whole list with setNewData; a load-more appends and
                // then reopens the adapter for the next load-more.
                if (stateNow == STATE_MORE) {
                    receiveCommentAdapter.addData(commentBeanList);
                    receiveCommentAdapter.loadMoreComplete();   //等待可以加载的状态
                } else {
                    receiveCommentAdapter.setNewData(commentBeanList);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // currentPage is not advanced on failure, so the adapter's retry asks for the same
                // page again.
                receiveCommentAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 收到点赞列表
     */
    private void receivePraiseList() {
        MessageRq messageRq = new MessageRq(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity), currentPage, 15);
        RequestBody body = Model2JsonTool.fromDataBody(messageRq);
        HttpManager.getInstance().receivePraiseList(body, new ProgressObserver<ReceivePraiseListBean>(_mActivity, new OnResultCallBack<ReceivePraiseListBean>() {
            @Override
            public void onSuccess(ReceivePraiseListBean receivePraiseListBean, String message, int pager, String pageSize) {
                // Same paging rule as the comment list: store the page count, then move to the
                // next page.
                totalPagers = pager;
                currentPage++;
                List<ReceivePraiseListBean.ReceivePraiseBean> praiseBeanList = receivePraiseListBean.getDatalist();
                if (stateNow == STATE_MORE) {
                    receivePraiseAdapter.addData(praiseBeanList);
                    receivePraiseAdapter.loadMoreComplete();
                } else {
                    // First page of likes replaces whatever the adapter held.
                    receivePraiseAdapter.setNewData(praiseBeanList);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Marks the load-more as failed so the footer offers a retry at the same
                // currentPage.
                receivePraiseAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 获取粉丝列表
     */
    private void receiveFollowList() {
        MessageRq messageRq = new MessageRq(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity), currentPage, 15);
        RequestBody body = Model2JsonTool.fromDataBody(messageRq);
        HttpManager.getInstance().receiveFollowList(body, new ProgressObserver<ReceiveFollowListBean>(_mActivity, new OnResultCallBack<ReceiveFollowListBean>() {
            @Override
            public void onSuccess(ReceiveFollowListBean receiveFollowListBean, String message, int pager, String pageSize) {
                // Same paging rule as the other two lists.
                totalPagers = pager;
                currentPage++;
                List<ReceiveFollowListBean.ReceiveFollowBean> followBeanList = receiveFollowListBean.getDatalist();
                if (stateNow == STATE_MORE) {
                    receiveFollowAdapter.addData(followBeanList);
                    receiveFollowAdapter.loadMoreComplete();
                } else {
                    receiveFollowAdapter.setNewData(followBeanList);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Failure keeps currentPage unchanged, so the next attempt repeats the page that
                // failed.
                receiveFollowAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onLoadMoreRequested() {
        // All three adapters report to this one listener; the type string decides which list is
        // extended.
        loadMoreDataByType();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //根据类型响应点击事件
        if (StringUtil.isNotNullOrEmpty(typeNameParam)) {
            switch (typeNameParam) {
                case "moment_comment":
                    // position indexes the adapter's data directly, so it must match the row order
                    // set by setNewData and addData.
                    ReceiveCommentListBean.ReceiveCommentBean receiveCommentBean = receiveCommentAdapter.getData().get(position);
                    String objectCode = receiveCommentBean.getObjectcode();
                    //判断是评论还是回答
                    if (objectCode.equals("16")) {
                        // 跳回答详情页
                        MomentHelper.startAnswerDetail(receiveCommentBean.getParentid());
                    } else if (objectCode.equals("08")) {
                        // 跳评论页
                        MomentHelper.commentMoment(receiveCommentBean.getParentid());
                    }
                    break;
                case "moment_like":
                    ReceivePraiseListBean.ReceivePraiseBean receivePraiseBean = receivePraiseAdapter.getData().get(position);
                    String praiseType = receivePraiseBean.getObjectcode();
                    if (praiseType.equals("16")) {
                        // 跳回答详情页
                        MomentHelper.startAnswerDetail(receivePraiseBean.getParentid());
                    } else if (praiseType.equals("08")) {
                        // A like on a moment opens that moment by its parent id; a like on an
                        // answer is handled above.
                        MomentHelper.praiseMoment(receivePraiseBean.getParentid());
                    }
                    break;
                case "moment_focus":
                    ReceiveFollowListBean.ReceiveFollowBean receiveFollowBean = receiveFollowAdapter.getData().get(position);
                    // A follower row opens that follower's personal page, using their mobile and
                    // their id.
                    MomentHelper.toPersonalPage(receiveFollowBean.getFollowbymobile(), _mActivity, receiveFollowBean.getFollowby());
                    break;
            }
        }
    }

    /**
     * Child-view taps open the personal page of whoever commented or liked; the follow list has no
     * case here, so its child clicks are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtil.isNotNullOrEmpty(typeNameParam)) {
            switch (typeNameParam) {
                case "moment_comment":
                    ReceiveCommentListBean.ReceiveCommentBean receiveCommentBean = receiveCommentAdapter.getData().get(position);
                    MomentHelper.toPersonalPage(receiveCommentBean.getCommentbymobile(), _mActivity, receiveCommentBean.getCommentby());
                    break;
                case "moment_like":
                    ReceivePraiseListBean.ReceivePraiseBean receivePraiseBean = receivePraiseAdapter.getData().get(position);
                    MomentHelper.toPersonalPage(receivePraiseBean.getCommentbymobile(), _mActivity, receivePraiseBean.getCommentby());
                    break;
            }
        }
    }

    /**
     * 根据不同的类型调用加载更多函数
     */
    private void loadMoreDataByType() {
        if (StringUtil.isNotNullOrEmpty(typeNameParam)) {
            switch (typeNameParam) {
                case "moment_comment":
                    // Example: with totalPagers 2, after pages 1 and 2 have loaded currentPage is
                    // 3, so 3 > 2 and the footer shows that no more data exists.
                    if (currentPage > totalPagers) {
                        //说明没有更多数据了
                        receiveCommentAdapter.loadMoreEnd();
                    } else {
                        // Set before the request so the success callback appends instead of
                        // replacing.
                        stateNow = STATE_MORE;
                        receiveCommentList();
                    }
                    break;
                case "moment_like":
                    // Same end check for likes, using the shared counters.
                    if (currentPage > totalPagers) {
                        //说明没有更多数据了
                        receivePraiseAdapter.loadMoreEnd();
                    } else {
                        stateNow = STATE_MORE;
                        receivePraiseList();
                    }
                    break;
                case "moment_focus":
                    // Same end check for the follow list.
                    if (currentPage > totalPagers) {
                        //说明没有更多数据了
                        receiveFollowAdapter.loadMoreEnd();
                    } else {
                        stateNow = STATE_MORE;
                        receiveFollowList();
                    }
                    break;
            }
        }
    }
}
