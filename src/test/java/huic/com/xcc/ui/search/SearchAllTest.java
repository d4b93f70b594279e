/*
 * Tests the search screen against the local backend: hot words, suggestions shown while typing,
 * results split into typed tabs, and the search history kept in the app's database. A search by
 * hot word, suggestion or history entry records its word in the history table, which the tests
 * read directly through history(). The history block on the first screen appears only once that
 * table has rows. Results open a tab fragment, or a list fragment for a suggestion, inside the
 * same activity, and a back press returns to the first screen.
 */
package huic.com.xcc.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.SearchHistoryDao;
import huic.com.xcc.entity.daoentity.SearchHistory;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.search.bean.SearchInformationBean;
import huic.com.xcc.ui.search.bean.SearchMatchListBean;
import huic.com.xcc.ui.search.bean.SearchSchoolBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search schools and content: hot words, suggestions, results by type and the kept history. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllTest {

    @Before
    public void setUp() {
        // Hot words, suggestions and results all come from this backend's seeded data.
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    private static SearchHistoryDao history() {
        // Reads the DAO of the running application, so the test sees the same rows the screen
        // writes.
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getSearchHistoryDao();
    }

    @Test
    public void aHotWordSearchesByTypeIsKeptInTheHistoryAndAResultOpensItsPage() throws Exception {
        Activity search = Home.open("/index/search/all");
        View root = search.getWindow().getDecorView();
        Home.shows(root, "热门搜索", "外国语", "实验", "中考", "钢琴");
        // With an empty history table the history block is absent.
        assertFalse("no history yet", Home.texts(root).contains("历史搜索"));

        Home.tap(root, "中考");
        // The hot word is written to the history as soon as it is tapped, before any result is
        // checked.
        assertEquals("中考", history().loadAll().get(0).getSearchStr());
        SearchContentTabFragment tabs = Home.fragment(search, SearchContentTabFragment.class);
        // Results are split over seven typed tabs.
        Home.shows(tabs.getView(), "学校", "家长圈", "家校答", "机构", "资讯", "名师", "小区");
        Home.tap(tabs.getView(), "家校答");
        Home.shows(tabs.getView(), "中考", "查看全部1个问答", "中考体育怎么提前准备？"); // the topic, then the question below it
        Home.tap(tabs.getView(), "资讯");
        Home.shows(tabs.getView(), "2019年中考招生政策解读", "如何陪孩子度过中考冲刺期");
        // Several child fragments can be attached at once; the one both visible and marked
        // user-visible is the news page on screen.
        List<SearchInformationBean> news = null;
        for (android.support.v4.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint()) {
                news = Rows.rows(f.getView(), R.id.recyclerView);
            }
        }
        assertEquals(Arrays.asList("2019年中考招生政策解读", "如何陪孩子度过中考冲刺期"),
                Arrays.asList(news.get(0).getTitle(), news.get(1).getTitle()));
        Home.tap(tabs.getView(), "如何陪孩子度过中考冲刺期");
        Intent page = Home.nextIntent();
        assertEquals("info-06", page.getStringExtra("schoolID"));
        // A news item opens a page carrying the item's id in schoolID and the period code 09.
        assertEquals("09", page.getStringExtra("periodCode"));

        search.onBackPressed();
        // Back leaves the results, and the first screen now shows the history above the hot words.
        Home.shows(root, "历史搜索", "中考", "热门搜索");

        // teachers show with their photos
        Home.tap(root, "钢琴");
        // Looks up the tab fragment again after the new search rather than reusing the earlier
        // reference.
        tabs = Home.fragment(search, SearchContentTabFragment.class);
        Home.tap(tabs.getView(), "名师");
        Home.shows(tabs.getView(), "陈静", "启航艺术中心");
    }

    @Test
    public void anEmptyKeywordDoesNothingAndTypingShowsSuggestionsThatSearch() throws Exception {
        Activity search = Home.open("/index/search/all");
        View root = search.getWindow().getDecorView();
        EditText field = search.findViewById(R.id.ed_search);
        Screens.tap(field);
        field.setText("   ");
        // A keyword of spaces alone is submitted through the keyboard's search action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles the main looper so that any work the action posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no search for a blank keyword", Home.fragment(search, SearchContentTabFragment.class));
        // A blank keyword opens no results and records nothing, so spaces count as empty.
        assertTrue(history().loadAll().isEmpty());

        field.requestFocus();
        shadowOf(search).setCurrentFocus(field); // Robolectric does not track the focus of a tapped field itself
        // Typing into the focused field asks for suggestions; without the focus set above, none
        // would be shown.
        field.setText("实验");
        Screens.until("suggestions", () -> !Rows.rows(root, R.id.rcy_math_words).isEmpty());
        List<SearchMatchListBean.SearchMatchBean> words = Rows.rows(root, R.id.rcy_math_words);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rcy_math_words).getVisibility());
        // The typed word itself comes first, followed by the matching school names.
        assertEquals(Arrays.asList("实验", "南昌市红谷滩实验小学", "南昌市实验中学", "南昌实验中学高中部"),
                Arrays.asList(words.get(0).getKeyword(), words.get(1).getKeyword(), words.get(2).getKeyword(), words.get(3).getKeyword()));

        shadowOf(search).setCurrentFocus(null); // the tap takes the focus off the field (setFocusable(false))
        Home.tap(root, "南昌市实验中学");
        // Picking a suggestion hides the suggestion list and records the picked text, not the
        // typed word.
        assertEquals(View.GONE, search.findViewById(R.id.rcy_math_words).getVisibility());
        assertEquals("南昌市实验中学", history().loadAll().get(0).getSearchStr());
        // The results fragment is created and then filled asynchronously, so the test waits for
        // both.
        Screens.until("the school found", () -> Home.fragment(search, SearchContentListFragment.class) != null
                && !Rows.rows(Home.fragment(search, SearchContentListFragment.class).getView(), R.id.recyclerView).isEmpty());
        List<SearchSchoolBean> found = Rows.rows(Home.fragment(search, SearchContentListFragment.class).getView(), R.id.recyclerView);
        assertEquals(1, found.size());
        // The suggestion leads to exactly the one school with that name.
        assertEquals("sc-019", found.get(0).getId());
    }

    @Test
    public void aRepeatedSearchMovesToTheFrontOnceAndClearingAfterConfirmEmptiesTheHistory() throws Exception {
        for (String word : new String[]{"中考", "钢琴"}) {
            SearchHistory old = new SearchHistory();
            old.setSearchStr(word);
            old.setSearchTime(System.currentTimeMillis());
            // Seeds the history directly, with each search time taken from the clock.
            history().insert(old);
            // The short sleep gives the two entries different times, so the newest-first order is
            // defined.
            Thread.sleep(5);
        }
        Activity search = Home.open("/index/search/all");
        View root = search.getWindow().getDecorView();
        // The history shows the later entry first.
        Home.shows(root, "历史搜索", "钢琴", "中考");

        Home.tap(root, "中考");
        List<SearchHistory> kept = history().queryBuilder().orderDesc(SearchHistoryDao.Properties.SearchTime).list();
        // Searching a word already in the history keeps 2 rows: the entry moves to the front by
        // time rather than being added twice.
        assertEquals(2, kept.size());
        assertEquals("中考", kept.get(0).getSearchStr());
        search.onBackPressed();
        Home.shows(root, "历史搜索");

        Screens.tap(search.findViewById(R.id.img_delete));
        // Clearing the history asks for confirmation first, and the table is emptied only after
        // confirming.
        Home.tap(root, "确认");
        assertTrue(history().loadAll().isEmpty());
        assertFalse(Home.texts(root).contains("历史搜索"));
    }
}
