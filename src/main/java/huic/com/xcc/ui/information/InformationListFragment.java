/*
 * Shows one category's paged article list. newInstance stores the type code in the arguments, and
 * initView reads it back. On the first lazy show, the pull-refresh header and the list are set up
 * and page 1 is requested. getInfoList serves the first load, pull refresh and load-more; stateNow
 * tells its callback whether to replace or append, while currentPage and totalPagers track paging.
 * Each request asks for 30 items.
 */
package huic.com.xcc.ui.information;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.InformationListBean;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.widget.RecycleViewDivider;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;
import java.util.Map;

public class InformationListFragment extends BaseSupportFragment {
    /**
     * Read by the success callback of getInfoList: refresh mode replaces the list data and more
     * mode appends to it.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private InformationAdapter informationAdapter;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    /**
     * Next page to request, starting at 1; each success increments it, so after page 1 loads it is
     * 2.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last successful response; it starts at 1 so the first page is
     * allowed.
     */
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;
    private String typeCode="";
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;

    public InformationListFragment() {
    }

    public static InformationListFragment newInstance(String typeCode) {
        Bundle args=new Bundle();
        InformationListFragment fragment = new InformationListFragment();
        args.putString("typeCode",typeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here so typeCode is set before onLazyInitView sends the first
        // request; without arguments it keeps its initial value.
        Bundle bundle=getArguments();
        if (bundle!=null){
            typeCode=bundle.getString("typeCode");
        }

        return inflater.inflate(R.layout.fragment_information_list, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initPullRefreshView();
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }



    private void initRecyclerView() {
        // The adapter starts without data; the loading view attached below stands in until the
        // first response sets the list.
        informationAdapter = new InformationAdapter(null);
        rcyList.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's data at that position, and its F_Id
                // is passed as schoolID to the web route together with a fixed webTitle string.
                InformationListBean.InformationBean informationBean= (InformationListBean.InformationBean) adapter.getData().get(position);
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle","http://203.0.113.10:807/#/information_info?id=")
                        .withString("schoolID",informationBean.getF_Id())
                        .navigation();
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcyList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.light_line)));
        // The empty view is attached to the RecyclerView's parent, which is cast to ViewGroup.
        informationAdapter.setEmptyView(R.layout.view_loading, ((ViewGroup) rcyList.getParent()));
        informationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once currentPage passes totalPagers: with 3 pages, after pages 1 to
                // 3 load currentPage is 4, so loadMoreEnd is shown; otherwise the next page is
                // fetched in append mode.
                if (currentPage > totalPagers) {
                    informationAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getInfoList();
                }
            }
        }, rcyList);
        // Load-more stays off when the first page does not fill the screen, and
        // setPreLoadNumber(16) starts the next request while 16 items are still left to scroll.
        informationAdapter.disableLoadMoreIfNotFullPage();
        informationAdapter.setPreLoadNumber(16);
        // The first request is sent after the listeners are in place, with stateNow still in
        // refresh mode, so its result replaces the adapter data.
        getInfoList();
    }

    private void getInfoList() {
        GetSchoolListEntity getSchoolListEntity = new GetSchoolListEntity(
                currentPage, 30, "", "", typeCode);
        Map map = Model2JsonTool.Model2Json(getSchoolListEntity);
        HttpManager.getInstance().getInformationList(map, new ProgressObserver(getActivity(), new OnResultCallBack<InformationListBean>() {
            @Override
            public void onSuccess(InformationListBean bean, String code, int pagecount, String responseMsg) {
                // totalPagers is overwritten by every successful response, so the latest page
                // count always governs the load-more check.
                totalPagers = pagecount;
                currentPage++;
                List<InformationListBean.InformationBean> InfoList = bean.getDatalist();
                // Append mode adds the page and ends the load-more footer; otherwise setNewData
                // replaces the list, as after a pull refresh that reset currentPage to 1.
                if (stateNow == STATE_MORE) {
                    informationAdapter.addData(InfoList);
                    informationAdapter.loadMoreComplete();
                } else {
                    informationAdapter.setNewData(InfoList);
                }
            }

            @Override
            public void onError(String code, String responeMsg) {
                // On failure, the load-more footer switches to its failed state and the server
                // message is shown as a toast.
                informationAdapter.loadMoreFail();
                Toast.makeText(getActivity(), responeMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    private void initPullRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 in refresh mode makes the response replace the whole list
                // instead of appending.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getInfoList();
                refreshLayout.finishRefresh();

            }
        });
    }


    @Override
    public void setData(@Nullable Object data) {

    }
}
