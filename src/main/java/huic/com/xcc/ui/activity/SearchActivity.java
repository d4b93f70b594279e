/*
 * Runs a search screen. After a pause in typing, edSearch fetches matching results from the server
 * into rcySearch. The IME search key or a tap on a result then either posts the choice on EventBus
 * and closes the screen (clickType "select") or navigates onward. Past queries live in the
 * SearchHistory table; they are shown newest first as tags and reloaded after each insert or
 * clear, and a second tag row holds hot keywords from the server. Tapping either kind of tag only
 * fills the box, which then searches through the debounced text stream, and objectCode scopes
 * every query and can be changed from the type pop-up.
 */
package huic.com.xcc.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.adapter.SearchAdapter;
import huic.com.xcc.adapter.SearchPopAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.SearchHistoryDao;
import huic.com.xcc.entity.HotSearchBean;
import huic.com.xcc.entity.PublicSearchBean;
import huic.com.xcc.entity.SearchTypeBean;
import huic.com.xcc.entity.daoentity.SearchHistory;
import huic.com.xcc.entity.event.SelectSchoolEvent;
import huic.com.xcc.entity.request.PublicSearchEntity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/search/activity")
public class SearchActivity extends BaseSupportActivity {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.rcy_search)
    RecyclerView rcySearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    /**
     * Kept in a field so the item click handler in handleListView can dismiss the pop-up it
     * belongs to.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Obtained in initDB from the application's DaoSession; it must be set before getHistorySearch
     * queries it.
     */
    private SearchHistoryDao searchContentDao;
    private DaoSession daoSession;
    /**
     * Built on the first getHistorySearch call only; later calls refresh it in place.
     */
    private TagAdapter<SearchHistory> searchHistoryAdapter;
    /**
     * The adapter's backing list, which starts as the list returned by the first query. Later
     * refreshes clear and refill this same object instead of replacing it, so the adapter and the
     * tag click handler keep reading the same data.
     */
    private List<SearchHistory> searchHisTagList;
    private SearchAdapter searchAdapter;
    /**
     * Captured in sequenceObserver.onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;
    @Autowired
    public String objectCode;//查询机构类型
    @Autowired
    public String btnType;//查询按钮类型
    @Autowired
    public String menuName;//查询默认类型名称
    @Autowired
    public String clickType = "normal";//点击类型


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection comes first because every branch below reads the injected fields. initDB must
        // run before getHistorySearch.
        ARouter.getInstance().inject(this);
        initDB();
        // The type selector is hidden in select mode and when objectCode is null, empty or "09";
        // otherwise it stays visible so the scope can be changed.
        if ("select".equals(clickType)) {
            tvSearchType.setVisibility(View.GONE);
        } else if (objectCode == null || objectCode.isEmpty() || objectCode.equals("09")) {
            tvSearchType.setVisibility(View.GONE);
        }
        if (menuName != null && !menuName.isEmpty()) {
            tvSearchType.setText(menuName);
        }
        StatusBarUtil.setPaddingSmart(SearchActivity.this, constraintLayout);
        KeyboardUtils.openKeybord(edSearch, SearchActivity.this);
        initEvent();
        getHistorySearch();
        getHotSearch();
        // Starts with no data; getSearch fills it through setNewData.
        searchAdapter = new SearchAdapter(null);
        rcySearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rcySearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicSearchBean.PublicSearch publicSearch = (PublicSearchBean.PublicSearch) adapter.getData().get(position);
                // In every mode the tapped name is saved to history before acting on it.
                insertOrReplaceHistoryDao(publicSearch.getName());
                switch (clickType){
                    case "select":
                        /**
                         * 如果是筛选查询类的查询，把查询到的数据发布出去
                         */
                        SelectSchoolEvent event = new SelectSchoolEvent(publicSearch, btnType);
                        // The event carries btnType along with the chosen item; finish then closes
                        // this screen.
                        EventBus.getDefault().post(event);
                        finish();
                        break;

                    case "click_map":

                        break;
                    case "normal":
                        // Opens the school detail page using the item's period code and id.
                        StartWebUtil.startSchoolDetailWeb(publicSearch.getPeriodcode(), publicSearch.getF_id());
                        break;
                }

            }
        });
    }

    private void initDB() {
        daoSession = ((App) getApplication()).getDaoSession();
        searchContentDao = daoSession.getSearchHistoryDao();
    }

    private void getHistorySearch() {
        // Reloads all history rows, latest SearchTime first. The history title, tags and delete
        // icon are shown only when at least one row exists.
        List<SearchHistory> searchHistories = searchContentDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.SearchTime).list();
        if (searchHistories.size() > 0) {
            tvHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }
        // Later calls copy the rows into the existing list and notify the adapter, so no second
        // adapter or listener is created.
        if (searchHistoryAdapter != null) {
            searchHisTagList.clear();
            searchHisTagList.addAll(searchHistories);
            searchHistoryAdapter.notifyDataChanged();
        } else {
            searchHisTagList = searchHistories;
            searchHistoryAdapter = new TagAdapter<SearchHistory>(searchHisTagList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.tv, flowLayoutHistory, false);
                    textView.setText(searchHistory.getSearchStr());
                    return textView;
                }
            };
            flowLayoutHistory.setAdapter(searchHistoryAdapter);
            flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Filling edSearch triggers the text stream, which runs a search after the
                    // debounce.
                    String searchStr = searchHisTagList.get(position).getSearchStr();
                    edSearch.setText(searchStr);
                    // Moves the cursor to the end of the filled text.
                    edSearch.setSelection(searchStr.length());
                    return true;
                }
            });
        }
    }

    private void initEvent() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When objectCode is "10", any editor action only hides the keyboard; no search or
                // navigation follows.
                if (objectCode != null && objectCode.equals("10")) {
                    KeyboardUtils.hideInputMethod(SearchActivity.this);
                } else {
                    // Other action ids are consumed without effect, because the listener returns
                    // true in every case.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.closeKeybord(edSearch, SearchActivity.this);
                        // In select mode the key picks the first row of the latest results. With
                        // no results, nothing happens and the screen stays open.
                        if ("select".equals(clickType)) {
                            if (nowSearchDataList != null && nowSearchDataList.size() > 0) {
                                PublicSearchBean.PublicSearch publicSearch = nowSearchDataList.get(0);
                                insertOrReplaceHistoryDao(publicSearch.getName());
                                SelectSchoolEvent event1 = new SelectSchoolEvent(publicSearch, btnType);
                                EventBus.getDefault().post(event1);
                                finish();
                            }
                        } else {
                            // A non-empty keyword is saved and the history tags are reloaded at
                            // once. Navigation below still runs when the keyword is empty.
                            String keyword = edSearch.getText().toString().trim();
                            if (!keyword.isEmpty()) {
                                insertOrReplaceHistoryDao(keyword);
                                getHistorySearch();
                            }
                            // When objectCode is "09", only the keyword is passed to a separate
                            // screen. Any other code, null included, goes to the school query
                            // screen with objectCode as periodCode.
                            if ("09".equals(objectCode)) {
                                ARouter.getInstance().build("/show/fragment/activity")
                                        .withString("keyWord", keyword)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/index/menu/query/school")
                                        .withString("periodCode", objectCode)
                                        .withString("keyword", edSearch.getText().toString().trim())
                                        .navigation();
                            }
                        }
                    }
                }
                return true;
            }
        });
        // skip(1) drops the current text emitted on subscribe, so opening the screen does not
        // query. debounce waits for a 500 ms pause, so typing "abc" quickly sends one query for
        // "abc" rather than three. Results are handled on the main thread because the observer
        // touches views.
        RxTextView.textChanges(edSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequenceObserver);
    }

    private void insertOrReplaceHistoryDao(String searchContent) {
        //先删除已有的相同记录，再插入新记录
        daoSession.queryBuilder(SearchHistory.class).where(SearchHistoryDao.Properties.SearchStr.eq(searchContent)).buildDelete().executeDeleteWithoutDetachingEntities();
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setSearchStr(searchContent);
        searchHistory.setSearchTime(System.currentTimeMillis());
        searchContentDao.insertOrReplace(searchHistory);
    }

    /**
     * Receives clicks from the three views that SearchActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_search_type, R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showPopListView();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_delete:
                // Clearing history asks first; only the confirm button deletes every row and
                // reloads, which then hides the history section.
                new AlertDialog.Builder(this)
                        .setMessage("确认删除全部历史记录？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                searchContentDao.deleteAll();
                                getHistorySearch();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    private void showPopListView() {

        // A fresh pop-up is inflated and built on every tap of tvSearchType and shown as a
        // dropdown under it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout1, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        // This assignment finishes before any item in the pop-up can be tapped, so the handler's
        // dismiss call sees this instance.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAsDropDown(tvSearchType, 0, 0);

    }

    private void handleListView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SearchPopAdapter searchPopAdapter = new SearchPopAdapter(mockData());
        recyclerView.setAdapter(searchPopAdapter);
        searchPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchTypeBean searchTypeBean = (SearchTypeBean) adapter.getData().get(position);
                // Choosing a type changes objectCode for all later queries. If the box holds a
                // keyword, it is queried again at once so the results match the new scope; an
                // empty box skips the query.
                objectCode = searchTypeBean.getObjectCode();
                tvSearchType.setText(searchTypeBean.getTypeName());
                mListPopWindow.dissmiss();
                String keyword = edSearch.getText().toString().trim();
                if(!keyword.isEmpty()){
                    getSearch(keyword);
                }

            }
        });
    }

    /**
     * Builds the seven type entries by pairing the three arrays by index. The loop runs over
     * titles and indexes the other two, so all three must stay the same length.
     */
    private List<SearchTypeBean> mockData() {
        String[] titles = {"查小学", "查初中", "查高中", "查中专", "查机构", "查名师", "查小区"};
        String[] objectCodeArr = {"01", "02", "03", "04", "05", "06", "10"};
        int[] iconIds = {R.drawable.chaxun_icon_xiaoxue,
                R.drawable.chaxun_icon_chuzhong,
                R.drawable.chaxun_icon_gaozhong,
                R.drawable.chaxun_icon_zhongzhuan,
                R.drawable.chaxun_icon_jigou,
                R.drawable.chaxun_icon_teacher,
                R.drawable.chaxun_icon_xiaoqu,
                };
        List<SearchTypeBean> mDatas = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mDatas.add(new SearchTypeBean(titles[i], objectCodeArr[i], iconIds[i]));
        }
        return mDatas;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏软键盘
        KeyboardUtils.closeKeybord(edSearch, SearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the debounced text stream so that no query starts after the screen is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Results of the latest query: replaced on each response, and read by the IME search key in
     * select mode.
     */
    private List<PublicSearchBean.PublicSearch> nowSearchDataList = new ArrayList<>();
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Receives the debounced text. Non-empty text shows the result list and queries; empty text
     * only hides the list, leaving the previous results in the adapter.
     */
    Observer<CharSequence> sequenceObserver = new Observer<CharSequence>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(CharSequence keyword) {
            if (keyword.length() > 0) {
                if (rcySearch.getVisibility() == View.GONE) {
                    rcySearch.setVisibility(View.VISIBLE);
                }
                getSearch(keyword.toString());
            } else {
                rcySearch.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private void getSearch(String keyword) {
        // Always requests page 1 with 15 rows, scoped by the current objectCode, with account and
        // token read from AccountPref. The request object is turned into a string map before
        // HttpManager sends it.
        PublicSearchEntity publicSearchEntity = new PublicSearchEntity(
                AccountPref.getUserAccount(SearchActivity.this),
                AccountPref.getHToken(SearchActivity.this),
                keyword,
                1,
                15,
                "",
                objectCode);
        Map<String, String> params = Model2JsonTool.Model2Json(publicSearchEntity);
        HttpManager.getInstance().getPublicSearch(params,
                new ProgressObserver<PublicSearchBean>(this,
                        new OnResultCallBack<PublicSearchBean>() {
                            @Override
                            public void onSuccess(PublicSearchBean response, String message, int count, String url) {
                                // On success the adapter shows the response's list, and
                                // nowSearchDataList then points to that list.
                                if (nowSearchDataList != null) {
                                    nowSearchDataList.clear();
                                }
                                nowSearchDataList = response.getDatalist();
                                searchAdapter.setNewData(nowSearchDataList);
                            }

                            @Override
                            public void onError(String code, String errorMsg) {
                                // On failure the results become an empty list and the server's
                                // message is shown as a toast.
                                nowSearchDataList = new ArrayList<>();
                                searchAdapter.setNewData(nowSearchDataList);
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    private void getHotSearch() {
        // Runs once at start with no request fields and fills the hot keyword tag row.
        Map<String, String> params = Model2JsonTool.Model2Json(null);
        HttpManager.getInstance().getHotKeyword(params, new ProgressObserver<HotSearchBean>(this, new OnResultCallBack<HotSearchBean>() {
            @Override
            public void onSuccess(HotSearchBean response, String message, int count, String url) {
                //给热搜列表赋值
                List<HotSearchBean.HotSearch> hotSearches = response.getDatalist();
                // flowLayoutHot is set to null when the view bindings are cleared; a response
                // arriving after that is dropped.
                if (null != flowLayoutHot) {
                    flowLayoutHot.setAdapter(new TagAdapter<HotSearchBean.HotSearch>(hotSearches) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotSearchBean.HotSearch hotSearch) {
                            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.tv, flowLayoutHistory, false);
                            textView.setText(hotSearch.getF_ItemName());
                            return textView;
                        }
                    });
                    flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // hotSearches is captured from this response, so tag positions match
                            // the entries the tags were built from.
                            String hotStr = hotSearches.get(position).getF_ItemName();
                            edSearch.setText(hotStr);
                            edSearch.setSelection(hotStr.length());
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
