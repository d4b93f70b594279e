/*
 * Runs a search screen: a text field, a suggestion list laid over a fragment container, and a
 * history fragment shown first in that container. Text changes are debounced and, only while an
 * EditText holds focus, trigger a keyword-match request whose results fill the suggestion list.
 * Each submit path (keyboard action, search button, history tag, suggestion click) goes through
 * toSearchFragment. That method hides the suggestions, passes the query to the history fragment
 * and drops focus. It then either starts a result fragment chosen by searchType or, when that
 * fragment type is already on top, posts a SearchContentEvent. Field focus is the shared state
 * that gates suggestions, and launch extras must be injected before searchType is read.
 */
package huic.com.xcc.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.SearchTypeListBeanDao;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.search.adapter.SearchMatchAdapter;
import huic.com.xcc.ui.search.bean.SearchMatchListBean;
import huic.com.xcc.ui.search.event.SearchContentEvent;
import huic.com.xcc.ui.search.req.SearchReq;
import huic.com.xcc.ui.widget.ClearEditText;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 查询所有
 */

@Route(path = "/index/search/all")
public class SearchAllActivity extends BaseSupportActivity implements SearchHistoryFragment.OnSearchNormalListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, ClearEditText.OnClearTextListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.tv_search)
    TextView tvCancel;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;


    /**
     * History fragment placed as the root of frame_layout; every non-empty submitted query is
     * handed to it through setData.
     */
    SearchHistoryFragment normalContentFragment;

    @BindView(R.id.rcy_math_words)
    RecyclerView rcyMathWords;
    private SearchMatchAdapter searchMatchAdapter;
    private DaoSession daoSession;

    public SearchTypeListBeanDao searchTypeListBeanDao;

    /**
     * Filled by ARouter.inject in initData; passed as the page index when the tab result fragment
     * is first started.
     */
    @Autowired(name = "searchPageItem")
    public int searchResultPageItem;
    /**
     * Chooses the result screen in toSearchFragment: 0 starts the tab fragment, 1 and 2 start the
     * list fragment with "School" or "Information". Any other value only hides suggestions and
     * records the query.
     */
    @Autowired(name = "searchType")
    public int searchType;
    @Autowired(name = "searchPeriodCodeStr")
    public String searchPeriodCodeStr;

    /**
     * Receives the debounced text on the main thread; onSubscribe keeps the Disposable so
     * onDestroy can end the subscription.
     */
    Observer<CharSequence> sequenceObserver = new Observer<CharSequence>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(CharSequence charSequence) {

            // Only reacts while an EditText has focus. A search, tag or suggestion click clears
            // focus before the text change arrives, so it is ignored and the suggestion list does
            // not reopen.
            if (getCurrentFocus() instanceof EditText) {
                // Length is checked after trimming, so "   " hides the list while "ab" shows it
                // and requests matches for the untrimmed text.
                if (charSequence.toString().trim().length() > 0) {
                    if (rcyMathWords.getVisibility() == View.GONE) {
                        rcyMathWords.setVisibility(View.VISIBLE);
                    }
                    getMatchKeywords(charSequence.toString());
                } else {
                    rcyMathWords.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };
    private Disposable disposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads searchType or searchResultPageItem, since those fields
        // stay at their defaults until the extras are injected.
        ARouter.getInstance().inject(this);

        StatusBarUtil.setPaddingSmart(this, linTitle);

        initDB();
        initRecyclerView();

        // Turns off the swipe-back gesture inherited from the base activity for this screen.
        mSwipeBackLayout.setEnableGesture(false);
        normalContentFragment = SearchHistoryFragment.newInstance();
        // Result fragments are later pushed on top of this root with start(), so getTopFragment
        // tells which one is showing.
        loadRootFragment(R.id.frame_layout, normalContentFragment);

        edSearch.setOnEditorActionListener(this);
        edSearch.setOnClearClickListener(this);
        // Restores focusability that submitting or an outside tap removed, so tapping the field
        // makes it editable again and suggestions resume.
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
            }
        });

        // skip(1) drops the current text RxTextView emits on subscription. debounce waits for 200
        // ms of quiet and delivers only the last value, on a background scheduler, which is why
        // observeOn moves delivery to the main thread before views are touched.
        RxTextView.textChanges(edSearch).skip(1).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(sequenceObserver);
    }

    private void initRecyclerView() {
        // Starts with no data; getMatchKeywords replaces the list on each successful response.
        searchMatchAdapter = new SearchMatchAdapter(null);
        rcyMathWords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyMathWords.setAdapter(searchMatchAdapter);
        searchMatchAdapter.setOnItemClickListener(this);

    }

    private void initDB() {
        daoSession = ((App) getApplication()).getDaoSession();
        searchTypeListBeanDao = daoSession.getSearchTypeListBeanDao();
    }

    /**
     * R.id.tv_search is the search button even though its field is named tvCancel; it submits
     * instead of closing.
     */
    @OnClick({R.id.img_back, R.id.tv_search})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                toSearchFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Back first closes an open suggestion list; only when the list is hidden does it perform the
     * normal back action and then empty the field.
     */
    @Override
    public void onBackPressed() {
        if (rcyMathWords.getVisibility() == View.VISIBLE) {
            rcyMathWords.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            edSearch.setText("");
        }
    }

    /**
     * Every editor action submits, whatever its actionId, and returning true consumes it.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        toSearchFragment();
        return true;
    }

    @Override
    public void onClearTextClick(View view) {
        // The clear button follows the back logic: it hides visible suggestions, otherwise it goes
        // back.
        onBackPressed();
    }

    private void toSearchFragment() {
        if (rcyMathWords.getVisibility() == View.VISIBLE) {
            rcyMathWords.setVisibility(View.GONE);
        }
        // An empty or whitespace-only query stops here, with only the suggestion list hidden.
        final String queryString = edSearch.getText().toString().trim();
        if (StringUtil.isNotNullOrEmpty(queryString)) {
            if (normalContentFragment != null) {
                normalContentFragment.setData(queryString);
            }

            if (KeyboardUtils.isKeybord(edSearch)) {
                KeyboardUtils.closeKeybord(edSearch, SearchAllActivity.this);
            }
            // Drops the field's focus so a pending debounced text change is ignored. The next tap
            // focuses the field again.
            edSearch.setFocusable(false);
            edSearch.setFocusableInTouchMode(true);

            // If a fragment of the chosen type is already on top, it is updated through an
            // EventBus event instead of pushing a second copy.
            switch (searchType) {

                case 0:
                    if (getTopFragment() instanceof SearchContentTabFragment) {
                        EventBus.getDefault().post(new SearchContentEvent(queryString));
                    } else {
                        start(SearchContentTabFragment.newInstance(edSearch.getText().toString().trim(), searchResultPageItem));
                    }
                    break;

                case 1:
                    if (getTopFragment() instanceof SearchContentListFragment) {
                        EventBus.getDefault().post(new SearchContentEvent(queryString));
                    } else {
                        start(SearchContentListFragment.newInstance(edSearch.getText().toString().trim(), "School"));
                    }
                    break;

                case 2:
                    if (getTopFragment() instanceof SearchContentListFragment) {
                        EventBus.getDefault().post(new SearchContentEvent(queryString));
                    } else {
                        start(SearchContentListFragment.newInstance(edSearch.getText().toString().trim(), "Information"));
                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText, drops its focus and hides the keyboard; the
        // event is then dispatched normally either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                // Compares the field's visible bounds with the touch's raw coordinates; e.g.
                // bounds spanning x 100–600 and a touch at x 50 count as outside.
                v.getGlobalVisibleRect(r);
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (!r.contains(x, y)) {
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    if (KeyboardUtils.isKeybord(edSearch)) {
                        KeyboardUtils.closeKeybord(edSearch, SearchAllActivity.this);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSearchTagClick(String tagContent) {
        edSearch.setText(tagContent);
        edSearch.setSelection(tagContent.length());
        // Clearing focusability removes focus, so the debounced change caused by setText is
        // ignored and the suggestion list stays closed before the submit.
        edSearch.setFocusable(false);
        edSearch.setFocusableInTouchMode(false);
        toSearchFragment();
    }


    /**
     * 获取匹配关键字
     */
    private void getMatchKeywords(String content) {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SearchReq(content, 1, 40));
        // A successful response replaces the suggestion list; a failure shows the server's error
        // text as a short toast.
        HttpManager.getInstance().getMatchKeywords(requestBody, new ProgressObserver(this, new OnResultCallBack<SearchMatchListBean>() {

            @Override
            public void onSuccess(SearchMatchListBean massages, String code, int totleNum, String error) {
                List<SearchMatchListBean.SearchMatchBean> datalist = massages.getDatalist();
                searchMatchAdapter.setNewData(datalist);
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(SearchAllActivity.this.mContext, error, Toast.LENGTH_SHORT).show();
            }

        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the query from the clicked row's R.id.text view rather than from the adapter's
        // data at that position.
        TextView textView = view.findViewById(R.id.text);
        edSearch.setText(textView.getText().toString());
        edSearch.setSelection(textView.getText().toString().length());
        edSearch.setFocusable(false);
        edSearch.setFocusableInTouchMode(false);
        toSearchFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the debounced text subscription so no callback touches views after the activity is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
