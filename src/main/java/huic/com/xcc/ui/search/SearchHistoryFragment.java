/*
 * Shows the locally stored search history and a server-supplied list of hot keywords as two tag
 * clouds, and passes the text of any tapped tag to the host activity. initData opens the database
 * session, loads the history newest first, and then requests the hot keywords. setData records a
 * search by deleting every row with the same text before inserting a new row with the current
 * time. The history is reloaded when the fragment is hidden and after the user confirms deleting
 * it; the adapter is kept, so later reloads only refresh the existing tag view. The host must
 * implement OnSearchNormalListener, or attaching throws.
 */
package huic.com.xcc.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.SearchHistoryDao;
import huic.com.xcc.entity.HotSearchBean;
import huic.com.xcc.entity.daoentity.SearchHistory;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;
import java.util.Map;

public class SearchHistoryFragment extends BaseSupportFragment {


    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    /**
     * DAO for SearchHistory rows. It is set in initDB and used by the history load, the delete-all
     * action and inserts, so initDB must run before any of them.
     */
    private SearchHistoryDao searchContentDao;
    /**
     * Session taken from the App instance. insertOrReplaceHistoryDao needs it for its
     * query-builder delete, in addition to the DAO.
     */
    private DaoSession daoSession;
    /**
     * Host callback. It is set in onAttach and cleared in onDetach, which is why both tag-click
     * listeners check it for null.
     */
    private OnSearchNormalListener mFragmentListener;
    /**
     * Backing list of the history adapter. After the first load this same list object is cleared
     * and refilled in place, because the adapter keeps a reference to it.
     */
    private List<SearchHistory> searchHisTagList;
    /**
     * Created on the first history load. While it is null, the history tag view has no adapter and
     * no click listener.
     */
    private TagAdapter<SearchHistory> searchHistoryAdapter;

    /*检索标签的监听接口*/
    public interface OnSearchNormalListener {
        /**
         * Receives the plain search text of the tapped history tag or hot tag.
         */
        void onSearchTagClick(String tagContent);
    }

    public SearchHistoryFragment() {
        // Required empty public constructor
    }


    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSearchNormalListener) {
            mFragmentListener = (OnSearchNormalListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_normal_content, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initDB must come first because getHistorySearch queries searchContentDao.
        initDB();
        getHistorySearch();
        getHotSearch();
    }


    @Override
    public void setData(@Nullable Object obj) {
        // The object is converted with toString, so a null argument throws NullPointerException.
        insertOrReplaceHistoryDao(obj.toString());
    }


    private void initDB() {
        // The cast requires the hosting activity's application to be an App.
        daoSession = ((App) _mActivity.getApplication()).getDaoSession();
        searchContentDao = daoSession.getSearchHistoryDao();
    }


    private void getHistorySearch() {
        // Sorted by SearchTime descending, so the most recent search is the first tag.
        List<SearchHistory> searchContentList = searchContentDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.SearchTime).list();

        // With no rows, the header becomes INVISIBLE and keeps its space, while the tag cloud and
        // the delete icon are GONE.
        if (searchContentList.size() > 0) {
            tvHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.INVISIBLE);
            flowLayoutHistory.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }


        // Reuse path: the existing list is refilled and the adapter is notified, instead of
        // building a new adapter.
        if (searchHistoryAdapter != null) {
            searchHisTagList.clear();
            searchHisTagList.addAll(searchContentList);
            searchHistoryAdapter.notifyDataChanged();
        } else {
            // First-load path: the adapter wraps the query result itself, so the later clear and
            // addAll calls change what it shows.
            searchHisTagList = searchContentList;
            searchHistoryAdapter = new TagAdapter<SearchHistory>(searchHisTagList) {

                @Override
                public View getView(FlowLayout parent, int position, SearchHistory str) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, flowLayoutHistory, false);
                    tv.setText(str.getSearchStr());
                    return tv;
                }
            };

            flowLayoutHistory.setAdapter(searchHistoryAdapter);
            flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (mFragmentListener != null) {
                        // The position indexes searchHisTagList, which is the same list the
                        // adapter renders.
                        mFragmentListener.onSearchTagClick(searchHisTagList.get(position).getSearchStr());
                    }
                    return false;
                }
            });
        }
    }


    /**
     * 获取热搜数据
     */
    private void getHotSearch() {
        Map HotSearchParams = Model2JsonTool.Model2Json(null);
        HttpManager.getInstance().getHotKeyword(HotSearchParams,
                new ProgressObserver<>(_mActivity, new OnResultCallBack<HotSearchBean>() {
                    @Override
                    public void onSuccess(HotSearchBean searchBean, String resultMsg, int code, String searchInfoId) {
                        List<HotSearchBean.HotSearch> keywordList = searchBean.getDatalist();
                        // onError is empty, so a failed request leaves the hot section as it was.
                        initHotSearchList(keywordList);
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {


                    }
                }));
    }


    private void initHotSearchList(List<HotSearchBean.HotSearch> keywordList) {
        // The response can arrive after the bindings are cleared, because unbind sets
        // flowLayoutHot to null. The check skips that case.
        if (flowLayoutHot != null) {
            // Each successful response installs a new adapter over the list that was returned.
            flowLayoutHot.setAdapter(new TagAdapter<HotSearchBean.HotSearch>(keywordList) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotSearchBean.HotSearch search) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, flowLayoutHistory, false);
                            tv.setText(search.getF_ItemName());
                            return tv;
                        }
                    }

            );
            flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (mFragmentListener != null) {
                        // keywordList is captured by the listener, so positions match the list the
                        // adapter displays.
                        mFragmentListener.onSearchTagClick(keywordList.get(position).getF_ItemName());
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that tag clicks after detaching do not reach the old activity.
        mFragmentListener = null;
    }


    @OnClick(R.id.img_delete)
    public void onClick() {

        // Rows are deleted only when the user confirms; dismissing the dialog changes nothing.
        XPopup.get(_mActivity)
                .asConfirm(null, "确认删除全部历史记录？",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                searchContentDao.deleteAll();
                                // After deleteAll the query returns nothing, so the reload hides
                                // the history section.
                                getHistorySearch();
                            }
                        })
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .show();

    }


    private void insertOrReplaceHistoryDao(String searchStr) {
        //先删除已有的 再插入
        daoSession.queryBuilder(SearchHistory.class).where(SearchHistoryDao.Properties.SearchStr.eq(searchStr)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Deleting matching rows first keeps one row per search text. A repeated search therefore
        // moves to the top: searching a, then b, then a again shows a before b.
        SearchHistory searchContent = new SearchHistory();
        searchContent.setSearchStr(searchStr);
        // This timestamp is the key that getHistorySearch sorts on in descending order.
        searchContent.setSearchTime(System.currentTimeMillis());
        searchContentDao.insertOrReplace(searchContent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is refreshed as the fragment becomes hidden, so it is up to date the next time
        // it is shown.
        if (hidden) {
            getHistorySearch();
        }
    }
}
