package huic.com.xcc.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.ui.center.moment.MomentListFragment;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the family-circle area: the server, the signed-in parent and the circle tab. */
public final class Circle {

    public static final String MAIN = "huic.com.xcc.ui.MainActivity";
    /** The seeded parent 王妈妈 (u-0001), who owns mo-0004, mo-0008... and follows 李老师. */
    public static final String ME = "13800000001";

    private Circle() {
    }

    public static void startServer() {
        BackendServer.start(0);
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
    }

    public static Store store() {
        return BackendServer.store();
    }

    /** The session that a sign-in of the seeded parent leaves behind. */
    public static void loggedIn() {
        JsonObject user = store().find("users", "mobile", ME);
        AccountPref.saveIsLogin(RuntimeEnvironment.getApplication(), true);
        AccountPref.saveUserAccount(RuntimeEnvironment.getApplication(), ME);
        AccountPref.saveUserId(RuntimeEnvironment.getApplication(), Store.text(user, "F_Id"));
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), Store.text(user, "htoken"));
    }

    /** Starts the main screen and taps its 家长圈 tab; returns the main screen once the feed shows. */
    public static FragmentActivity openCircleTab() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN));
        Screens.tap(main.findViewById(R.id.tv_tab_center));
        waitUntil(() -> feed(main) != null && feed(main).getData().size() > 0);
        return main;
    }

    public static MomentListFragment feedFragment(FragmentActivity activity) {
        MomentListFragment f = find(activity.getSupportFragmentManager(), MomentListFragment.class);
        assertNotNull("the moment list is not shown", f);
        return f;
    }

    public static RecyclerView feedList(FragmentActivity activity) {
        return feedFragment(activity).getView().findViewById(R.id.rcy_list);
    }

    @SuppressWarnings("unchecked")
    public static BaseQuickAdapter<MomentListBean.MomentBean, ?> feed(FragmentActivity activity) {
        return (BaseQuickAdapter<MomentListBean.MomentBean, ?>) feedList(activity).getAdapter();
    }

    /** Position of the moment in the feed, or -1. */
    public static int position(FragmentActivity activity, String momentId) {
        List<MomentListBean.MomentBean> data = feed(activity).getData();
        for (int i = 0; i < data.size(); i++) {
            if (momentId.equals(data.get(i).getF_id())) {
                return i;
            }
        }
        return -1;
    }

    /** A view of the feed row of this moment, scrolled into sight. */
    public static View rowView(FragmentActivity activity, String momentId, int viewId) throws Exception {
        int position = position(activity, momentId);
        assertTrue(momentId + " is not in the feed", position >= 0);
        RecyclerView list = feedList(activity);
        list.scrollToPosition(position);
        Screens.until("row " + position + " laid out", () -> feed(activity).getViewByPosition(list, position, viewId) != null);
        return feed(activity).getViewByPosition(list, position, viewId);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lets calls and the main thread run until the condition holds (Screens.until's limit). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        Screens.until("the condition", condition);
    }

    /** The next screen the app asks for, without starting it. */
    public static Intent nextIntent() throws Exception {
        Screens.until("a screen to be started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next screen the app asks for, as the system does. */
    public static Activity next() throws Exception {
        return Screens.start(nextIntent());
    }

    /** The visible texts under a view (a popup, a row). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view under root showing exactly this text (a popup's button). */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text on the activity's screen (popups are added to it). */
    public static void tapText(Activity activity, String text) throws Exception {
        Screens.until("\"" + text + "\" on screen", () -> viewWithText(activity.getWindow().getDecorView(), text) != null
                && viewWithText(activity.getWindow().getDecorView(), text).getHeight() > 0);
        Screens.tap(viewWithText(activity.getWindow().getDecorView(), text));
    }
}
