/*
 * Shows one category of search results as a paged list. The keyword and type code arrive as
 * fragment arguments, and onLazyInitView picks the matching adapter and fires the first request.
 * getPublicInfoSearch asks for page currentPage with 15 rows; setDataToList converts the untyped
 * result list to that category's bean type, and listToAdapter replaces or appends it. stateNow is
 * shared with the callbacks so a response knows whether it belongs to a refresh or a load-more. A
 * SearchContentEvent changes the keyword and reloads now if visible, or later in onSupportVisible
 * through isSearchContentChange.
 */
package huic.com.xcc.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.search.adapter.SearchCommunityAdapter;
import huic.com.xcc.ui.search.adapter.SearchInformationAdapter;
import huic.com.xcc.ui.search.adapter.SearchMomentAdapter;
import huic.com.xcc.ui.search.adapter.SearchQuestAdapter;
import huic.com.xcc.ui.search.adapter.SearchSchoolAdapter;
import huic.com.xcc.ui.search.adapter.SearchTeacherAdapter;
import huic.com.xcc.ui.search.adapter.SearchTrainAdapter;
import huic.com.xcc.ui.search.bean.SearchCommunityBean;
import huic.com.xcc.ui.search.bean.SearchInformationBean;
import huic.com.xcc.ui.search.bean.SearchMomentBean;
import huic.com.xcc.ui.search.bean.SearchPublicInfoListBean;
import huic.com.xcc.ui.search.bean.SearchQuestBean;
import huic.com.xcc.ui.search.bean.SearchSchoolBean;
import huic.com.xcc.ui.search.bean.SearchTeacherBean;
import huic.com.xcc.ui.search.bean.SearchTrainBean;
import huic.com.xcc.ui.search.event.SearchContentEvent;
import huic.com.xcc.ui.search.event.SearchRespEvent;
import huic.com.xcc.ui.search.req.SearchReq;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表查看
 * A simple {@link Fragment} subclass.
 */
public class SearchContentListFragment extends BaseSupportFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Values for stateNow: a refresh replaces the list, while a load-more appends to it and
     * reports completion, end or failure to the adapter.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page number of the next request. It advances only after a non-empty page arrives,
     * so a failed or empty page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Page count from the last non-empty response. onLoadMoreRequested stops paging once
     * currentPage is past it.
     */
    private int totalPagers = 1;
    /**
     * Read by the network callbacks to choose replace or append. Every refresh path sets it back
     * to STATE_REFRESH before requesting.
     */
    private int stateNow = STATE_REFRESH;
    private String searchKeywordStr;
    private String searchTypeCodeStr;
    private View emptyView;
    private SearchSchoolAdapter searchSchoolAdapter;
    private SearchMomentAdapter searchMomentAdapter;
    private SearchQuestAdapter searchQuestAdapter;
    private SearchTrainAdapter searchTrainAdapter;
    private SearchInformationAdapter searchInformationAdapter;
    private View errorView;
    private SearchTeacherAdapter searchTeacherAdapter;
    private SearchCommunityAdapter searchCommunityAdapter;
    private SearchAllActivity searchAllActivity;
    private String searchPeriod;
    /**
     * Set when a new keyword arrives while the list could not reload, and cleared by each request.
     * onSupportVisible uses it to reload once the page is shown.
     */
    boolean isSearchContentChange = false;
    /**
     * Set by initAdapter. getPublicInfoSearch reads the adapter from recyclerView, so the reload
     * paths wait for this flag.
     */
    private boolean isAdapterInit;

    /**
     * searchPeriod starts empty, so the request still carries a period when the host activity has
     * none.
     */
    public SearchContentListFragment() {
        // Required empty public constructor
        searchPeriod = "";
    }

    /**
     * 使用此工厂方法创建此片段的新实例
     * .使用提供的参数。
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchContentListFragment.
     */
    public static SearchContentListFragment newInstance(String param1, String param2) {
        SearchContentListFragment fragment = new SearchContentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SearchAllActivity: its period code is read here, and onItemClick
        // reads its searchType.
        searchAllActivity = (SearchAllActivity) getActivity();
        if (searchAllActivity.searchPeriodCodeStr!=null) {
            searchPeriod = searchAllActivity.searchPeriodCodeStr;
        }
        // Registration lasts until onDestroy. Every list instance registers, so each tab receives
        // the same keyword events.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            searchKeywordStr = getArguments().getString(ARG_PARAM1);
            searchTypeCodeStr = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_content_list, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs when the page is first shown. It builds the empty and error views and, through the
     * chosen init method, sends the first request.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final LayoutInflater layoutInflater = getLayoutInflater();
        emptyView = layoutInflater.inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        // A tap on the empty view retries from page 1 as a refresh. The error view below does the
        // same.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getPublicInfoSearch();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getPublicInfoSearch();
            }
        });
        // The type code selects one adapter and one bean type. A code matching no case sets no
        // adapter and sends no request.
        switch (searchTypeCodeStr) {
            case "School":
                initSchoolRecyclerView();
                break;
            case "FamilyCycle":
                initMomentRecyclerView();
                break;
            case "FamilyAsk":
                initQuestRecyclerView();
                break;
            case "Train":
                initTrainRecyclerView();
                break;
            case "Information":
                initInformationRecyclerView();
                break;
            case "Teacher":
                initTeacherRecyclerView();
                break;
            case "Community":
                initCommunityRecyclerView();
                break;
        }
    }

    private void initCommunityRecyclerView() {
        searchCommunityAdapter = new SearchCommunityAdapter(null);
        initAdapter(searchCommunityAdapter);
        recyclerView.setAdapter(searchCommunityAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divider_gray_line01));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter triggers load-more while 14 items are still unseen, one less than the 15-row
        // page size.
        searchCommunityAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    private void initInformationRecyclerView() {
        searchInformationAdapter = new SearchInformationAdapter(null);
        initAdapter(searchInformationAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divider_gray_line01));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchInformationAdapter);
        searchInformationAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    private void initMomentRecyclerView() {
        searchMomentAdapter = new SearchMomentAdapter(null);
        initAdapter(searchMomentAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchMomentAdapter);
        // Moment rows also report child clicks, so onItemChildClick can tell the head image apart
        // from the rest of the row.
        searchMomentAdapter.setOnItemChildClickListener(this);
        searchMomentAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    /**
     * The question list is the only one set up without a divider.
     */
    private void initQuestRecyclerView() {
        searchQuestAdapter = new SearchQuestAdapter(null);
        initAdapter(searchQuestAdapter);
        recyclerView.setAdapter(searchQuestAdapter);
        searchQuestAdapter.setOnItemChildClickListener(this);
        searchQuestAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    private void initSchoolRecyclerView() {
        searchSchoolAdapter = new SearchSchoolAdapter(null);
        initAdapter(searchSchoolAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divider_gray_line01));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchSchoolAdapter);
        searchSchoolAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    private void initTeacherRecyclerView() {
        searchTeacherAdapter = new SearchTeacherAdapter(null);
        initAdapter(searchTeacherAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divider_gray_line01));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchTeacherAdapter);
        searchTeacherAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    private void initTrainRecyclerView() {
        searchTrainAdapter = new SearchTrainAdapter(null);
        initAdapter(searchTrainAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divider_gray_line01));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchTrainAdapter);
        searchTrainAdapter.setPreLoadNumber(14);
        getPublicInfoSearch();
    }

    /**
     * Setup shared by every list. It adds a vertical layout, load-more bound to recyclerView, and
     * item clicks. disableLoadMoreIfNotFullPage keeps load-more off when the first page does not
     * fill the screen.
     */
    private void initAdapter(BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        isAdapterInit = true;
    }

    /**
     * Sends one request for the current keyword, type, page and period. It shows a loading view as
     * the empty view, which is visible only while the list has no rows.
     */
    private void getPublicInfoSearch() {
        isSearchContentChange = false;
        // The adapter is read back from recyclerView, so one of the init methods must have set it
        // first. The local is captured by the error callback below.
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
        baseQuickAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
        SearchReq searchReq = new SearchReq(searchKeywordStr, searchTypeCodeStr, currentPage, 15, searchPeriod);
        RequestBody requestBody = Model2JsonTool.fromDataBody(searchReq);
        // The result is handled in the callbacks below through setDataToList or the error view.
        HttpManager.getInstance().getPublicInfoSearch(requestBody, new ProgressObserver<SearchPublicInfoListBean>(_mActivity, new OnResultCallBack<SearchPublicInfoListBean>() {
            @Override
            public void onSuccess(SearchPublicInfoListBean result, String code, int totalPager, String errDone) {
                List dataList = result.getDatalist();
                setDataToList(totalPager, dataList);
            }

            @Override
            public void onError(String rspCode, String errMsg) {
                // The error view is set only when it is not already the empty view. In a refresh
                // it replaces the loading view.
                if (baseQuickAdapter.getEmptyView() != errorView) {
                    baseQuickAdapter.setEmptyView(errorView);
                }
                // During a load-more, the footer is marked as failed so the adapter can offer a
                // retry. currentPage stays the same, so the retry asks for the same page.
                if (stateNow == STATE_MORE) {
                    baseQuickAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * The result list has no element type, so it is written back to JSON and read again with a
     * TypeToken for this category's bean. The JSON variable is used for every category despite its
     * name.
     */
    private void setDataToList(int totalPager, List dataList) {
        Gson gson = new Gson();
        String schoolListJson = gson.toJson(dataList);
        // The cases here must match those in onLazyInitView, since each case uses the adapter
        // field created there.
        switch (searchTypeCodeStr) {
            case "School":
                List<SearchSchoolBean> schoolList = gson.fromJson(schoolListJson, new TypeToken<List<SearchSchoolBean>>() {
                }.getType());
                listToAdapter(searchSchoolAdapter, schoolList, totalPager);
                break;
            case "FamilyCycle":
                List<SearchMomentBean> momentList = gson.fromJson(schoolListJson, new TypeToken<List<SearchMomentBean>>() {
                }.getType());
                listToAdapter(searchMomentAdapter, momentList, totalPager);
                break;
            case "FamilyAsk":
                List<SearchQuestBean> questList = gson.fromJson(schoolListJson, new TypeToken<List<SearchQuestBean>>() {
                }.getType());
                listToAdapter(searchQuestAdapter, questList, totalPager);
                break;
            case "Train":
                List<SearchTrainBean> trainList = gson.fromJson(schoolListJson, new TypeToken<List<SearchTrainBean>>() {
                }.getType());
                listToAdapter(searchTrainAdapter, trainList, totalPager);
                break;
            case "Information":
                List<SearchInformationBean> informationList = gson.fromJson(schoolListJson, new TypeToken<List<SearchInformationBean>>() {
                }.getType());
                listToAdapter(searchInformationAdapter, informationList, totalPager);
                break;
            case "Teacher":
                List<SearchTeacherBean> teacherList = gson.fromJson(schoolListJson, new TypeToken<List<SearchTeacherBean>>() {
                }.getType());
                listToAdapter(searchTeacherAdapter, teacherList, totalPager);
                break;
            case "Community":
                List<SearchCommunityBean> communityList = gson.fromJson(schoolListJson, new TypeToken<List<SearchCommunityBean>>() {
                }.getType());
                listToAdapter(searchCommunityAdapter, communityList, totalPager);
        }
    }

    /**
     * Example: a refresh returns 15 rows with totalPager 3, so the list is replaced, totalPagers
     * becomes 3 and currentPage 2. Load-more then fetches pages 2 and 3, and currentPage reaches
     * 4. An empty refresh clears the list and shows emptyView. An empty load-more ends paging.
     */
    private <T> void listToAdapter(BaseQuickAdapter baseQuickAdapter, List<T> dataList, int totalPager) {
        if (!dataList.isEmpty()) {
            if (stateNow == STATE_MORE) {
                baseQuickAdapter.addData(dataList);
                baseQuickAdapter.loadMoreComplete();
            } else {
                baseQuickAdapter.setNewData(dataList);
            }
            // totalPagers and currentPage change only on a non-empty page, so an empty reply never
            // moves paging forward.
            totalPagers = totalPager;
            currentPage++;
        } else if (stateNow == STATE_MORE) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            // Clearing the data lets the empty view appear in place of stale rows from an earlier
            // keyword.
            baseQuickAdapter.setNewData(null);
            View view = baseQuickAdapter.getEmptyView();
            // The empty view is swapped in only when it is not already set.
            if (view != emptyView) {
                baseQuickAdapter.setEmptyView(emptyView);
            }
        }
    }

    /**
     * Called by the adapter near the end of the list. Past the last known page it only ends
     * loading for this category's adapter; otherwise it fetches the next page in append mode.
     */
    @Override
    public void onLoadMoreRequested() {
        // With totalPagers 3 and currentPage 4, this is true and no request is sent.
        if (currentPage > totalPagers) {
            switch (searchTypeCodeStr) {
                case "School":
                    searchSchoolAdapter.loadMoreEnd();
                    break;
                case "FamilyCycle":
                    searchMomentAdapter.loadMoreEnd();
                    break;
                case "FamilyAsk":
                    searchQuestAdapter.loadMoreEnd();
                    break;
                case "Train":
                    searchTrainAdapter.loadMoreEnd();
                    break;
                case "Information":
                    searchInformationAdapter.loadMoreEnd();
                    break;
                case "Teacher":
                    searchTeacherAdapter.loadMoreEnd();
                    break;
                case "Community":
                    searchCommunityAdapter.loadMoreEnd();
                    break;
            }
        } else {
            stateNow = STATE_MORE;
            getPublicInfoSearch();
        }
    }

    /**
     * Chooses the action by the row's bean class. Most categories open a detail web page from the
     * row's period code and id; moments open comments; questions go to a router path.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object o = adapter.getData().get(position);
        if (o instanceof SearchSchoolBean) {
            SearchSchoolBean schoolBean = (SearchSchoolBean) o;
            String periodcode = schoolBean.getPeriodcode();
            // With searchType 0 the school detail page opens. With 1 the chosen school is posted
            // as a SearchRespEvent and the activity closes. Any other value does nothing.
            if (searchAllActivity.searchType == 0) {
                StartWebUtil.startSchoolDetailWeb(periodcode, schoolBean.getId());
            } else if (searchAllActivity.searchType == 1) {
                SearchRespEvent searchRespEvent = new SearchRespEvent(schoolBean.getId(), periodcode, schoolBean.getName(), schoolBean.getLogo());
                EventBus.getDefault().post(searchRespEvent);
                _mActivity.finish();
            }
        } else if (o instanceof SearchTrainBean) {
            SearchTrainBean trainBean = (SearchTrainBean) o;
            StartWebUtil.startSchoolDetailWeb(trainBean.getPeriodcode(), trainBean.getId());
        } else if (o instanceof SearchMomentBean) {
            SearchMomentBean momentBean = (SearchMomentBean) o;
            MomentHelper.commentMoment(momentBean.getId());
        } else if (o instanceof SearchInformationBean) {
            SearchInformationBean informationBean = (SearchInformationBean) o;
            StartWebUtil.startSchoolDetailWeb(informationBean.getPeriodcode(), informationBean.getId());
        } else if (o instanceof SearchTeacherBean) {
            SearchTeacherBean teacherBean = (SearchTeacherBean) o;
            StartWebUtil.startSchoolDetailWeb(teacherBean.getPeriodcode(), teacherBean.getId());
        } else if (o instanceof SearchCommunityBean) {
            SearchCommunityBean communityBean = (SearchCommunityBean) o;
            StartWebUtil.startSchoolDetailWeb(communityBean.getPeriodcode(), communityBean.getId());
        } else if (o instanceof SearchQuestBean) {
            SearchQuestBean questBean = (SearchQuestBean) o;
            // Questions of type "04" use a different router path from all other questions. Both
            // paths pass the same Id extra.
            if (questBean.getType().equals("04")) {
                ARouter.getInstance().build("/quest/all_subject_details_list")
                        .withString("Id", questBean.getId())
                        .navigation();
            } else {
                ARouter.getInstance().build("/quest/details/list")
                        .withString("Id", questBean.getId())
                        .navigation();
            }
        }
    }

    /**
     * Only moment rows register child clicks. The head image opens the author's page, and any
     * other child view opens comments.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchMomentAdapter) {
            SearchMomentBean momentBean = (SearchMomentBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.img_head:
                    MomentHelper.toPersonalPage("", _mActivity, momentBean.getUserid());
                    break;
                default:
                    MomentHelper.commentMoment(momentBean.getId());
                    break;
            }
        }
    }

    /**
     * Runs on the main thread and acts only when the keyword actually changes. A visible, ready
     * list reloads from page 1 at once; otherwise the change flag waits for onSupportVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAgain(SearchContentEvent searchContentEvent) {
        if (!searchKeywordStr.equals(searchContentEvent.getSearchStr())) {
            isSearchContentChange = true;
            searchKeywordStr = searchContentEvent.getSearchStr();
            if (isSupportVisible() && isAdapterInit) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getPublicInfoSearch();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from page 1 if the keyword changed while hidden. The request clears the flag, so
     * showing the page again does not repeat it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isSearchContentChange && isAdapterInit) {
            stateNow = STATE_REFRESH;
            currentPage = 1;
            getPublicInfoSearch();
        }
    }
}
