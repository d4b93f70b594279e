/*
 * Walks from the main activity to the Q&A page of the center tab and checks what it lists and
 * where its taps lead. qaTab is the shared way in: it starts MAIN by class name, taps the center
 * tab and the 家校答 title, then advances the ViewPager's scroll until the Q&A fragment's page is in
 * view. It then waits for one topic and one question from the server. Each test inspects the next
 * started intent's class and Id extra without starting that screen, so the main activity stays the
 * one being tapped.
 */
package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.center.CenterTabFragment;
import huic.com.xcc.ui.center.Circle;

import static org.junit.Assert.assertTrue;

/** The Q&A tab of the family-circle page lists hot topics and questions with their best answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class QuestionTabTest {

    @Before
    public void setUp() {
        // Starting the server sets the base URL before any screen is created, and loggedIn needs
        // its store for the seeded user.
        Qa.startServer();
        Qa.loggedIn();
    }

    private Activity qaTab() throws Exception {
        // MAIN is held as a string, so the intent names the activity by class name instead of a
        // class literal.
        Activity main = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), Qa.MAIN));
        Qa.click(main, R.id.tv_tab_center);
        Qa.clickText(main, "家校答");
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // The pager belongs to CenterTabFragment's view, and Circle.find locates both fragments
        // through the activity's support fragment manager.
        ViewPager pages = Circle.find(fragments, CenterTabFragment.class).getView().findViewById(R.id.view_pager);
        View qaPage = Circle.find(fragments, QuestionFragment.class).getView();
        Screens.until("the Q&A page in view", () -> {
            // Robolectric draws no frames: the pager's scroll moves on as a frame would move it
            pages.computeScroll();
            // The page is fully in view once its left edge equals the pager's scroll offset, and
            // pages to its right satisfy this only after the scroll has finished.
            return qaPage.getLeft() == pages.getScrollX();
        });
        // The topics and questions come from the server asynchronously, so the test waits for them
        // before reading any texts.
        Qa.shows(main, "幼升小", "幼小衔接班有必要上吗？");
        return main;
    }

    @Test
    public void qaTabListsTopicsAndQuestionsAndOpensAQuestion() throws Exception {
        Activity main = qaTab();
        List<String> shown = Screens.visibleTexts(main);
        // header: the first 4 topics; list: newest question first, with its most agreed answer
        assertTrue(shown.toString(), shown.contains("幼升小") && shown.contains("学习方法") && !shown.contains("课外兴趣"));
        assertTrue(shown.toString(), shown.contains("幼小衔接班有必要上吗？") && shown.contains("李老师") && shown.contains("2赞同"));
        // The answerer's picture loads asynchronously, so the test polls until the ImageView has a
        // drawable instead of checking once.
        ImageView head = Qa.row(main, "幼小衔接班有必要上吗？").findViewById(R.id.img_question_head);
        Screens.until("the answerer's head picture", () -> head.getDrawable() != null);

        // The row, a direct child of the RecyclerView, takes the tap rather than the title text
        // inside it.
        Qa.click(Qa.row(main, "幼小衔接班有必要上吗？"));
        Qa.assertNext("huic.com.xcc.ui.center.question.ui.QuestDetailsList", "q-0001");
    }

    @Test
    public void headerOpensATopicAndAllTopics() throws Exception {
        Activity main = qaTab();
        // The topic header is also a RecyclerView, so Qa.row finds the topic's row, and the intent
        // must carry that topic's id, t-01.
        Qa.click(Qa.row(main, "幼升小"));
        Qa.assertNext("huic.com.xcc.ui.center.question.ui.SubjectDetailListActivity", "t-01");
        // The first intent has already been consumed without starting a screen, so the main
        // activity still shows 更多, and its intent is the next one.
        Qa.clickText(main, "更多");
        // A null id skips the Id extra check, since the all-topics screen is opened without one.
        Qa.assertNext("huic.com.xcc.ui.center.question.ui.SubjectListActivity", null);
    }

    @Test
    public void editIconOnTheQaTabOpensAsking() throws Exception {
        Activity main = qaTab();
        // The edit icon sits on the main activity's window, so the test looks it up there rather
        // than in the Q&A fragment.
        Qa.click(main, R.id.img_edit);
        Qa.assertNext("huic.com.xcc.ui.center.question.ui.IssueQuestionActivity", null);
    }
}
