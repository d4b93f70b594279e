package huic.com.xcc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts screens the way the system would and reads what they show. */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    public static Activity startLauncher() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    /** The screens that start started in this test's application, bottom first, as the system stacks them. */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens of the stack that are covered: "paused" under a translucent one, else "stopped". */
    private static final Map<ActivityController<? extends Activity>, String> covered = new HashMap<>();
    private static Application stackOf;
    private static boolean settlingStack;

    /**
     * Starts a screen the way the system does: the screen below pauses, the new one is created,
     * started and resumed, then the one below stops unless the new one is translucent (and is
     * destroyed when it was finishing). Whenever the main thread goes idle with no screen asked
     * for, a finished top screen pauses, the one below resumes (restarting if it was stopped), and
     * the finished one stops and is destroyed.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (stackOf != RuntimeEnvironment.getApplication()) {
            stackOf = RuntimeEnvironment.getApplication();
            stack.clear();
            covered.clear();
            Looper.getMainLooper().getQueue().addIdleHandler(() -> {
                settleStack();
                return true;
            });
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ActivityController<? extends Activity> controller;
        settlingStack = true;
        try {
            if (below != null) {
                below.pause();
                covered.put(below, "paused");
            }
            controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            if (below != null && (below.get().isFinishing() || !translucent(controller.get()))) {
                below.stop();
                covered.put(below, "stopped");
            }
        } finally {
            settlingStack = false;
        }
        settleStack();
        // the first frames are drawn at once, as on a device, before any network answer is handled;
        // then the answers of the calls that the screen made as it started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        awaitCalls(true);
        return controller.get();
    }

    /**
     * Ends the screens this test's application still holds, top first, as the system does when the
     * app goes away (TestApp.onTerminate), then their calls, image loads and timers, so that none
     * of their work reaches the next test.
     */
    public static void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = stack.get(i);
            String state = covered.get(screen);
            try {
                if (!screen.get().isDestroyed()) {
                    if (state == null) {
                        screen.pause();
                    }
                    if (!"stopped".equals(state)) {
                        screen.stop();
                    }
                    screen.destroy();
                }
            } catch (RuntimeException e) {
                System.err.println("closing " + screen.get() + ": " + e);
            }
        }
        stack.clear();
        covered.clear();
        // The app goes away: calls still under way end (their answers go with the main thread's
        // queue, as with the process), image loads end and Rx's timers stop, so that none of them
        // posts to the main thread once the next test has begun.
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
        awaitCalls(false);
        Glide.tearDown();
    }

    /** The tasks of Rx's io scheduler that have not run to their end: each of the app's calls is one. */
    private static final Set<Runnable> calls = ConcurrentHashMap.newKeySet();

    /** Has Rx's io scheduler keep the tasks that the app asks of it in calls until they end. */
    public static void trackCalls() {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                Set<Runnable> own = ConcurrentHashMap.newKeySet();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        Runnable call = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    run.run();
                                } finally {
                                    calls.remove(this);
                                    own.remove(this);
                                }
                            }
                        };
                        calls.add(call);
                        own.add(call);
                        return worker.schedule(call, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose(); // its tasks that have not started never run
                        calls.removeAll(own);
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * Waits in real time until no call is under way, so that each answer is on the main thread's
     * queue before the app's clock moves on, and hands the answers over when asked (an answer may
     * make the next call); fails when the calls run past LIMIT_MS.
     */
    private static void awaitCalls(boolean handleAnswers) {
        long end = System.currentTimeMillis() + LIMIT_MS;
        while (!calls.isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(calls.size() + " calls still under way after " + LIMIT_MS + " ms");
            }
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(1));
            if (handleAnswers && calls.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static boolean translucent(Activity activity) {
        TypedArray window = activity.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        boolean translucent = window.getBoolean(0, false) || window.getBoolean(1, false);
        window.recycle();
        return translucent;
    }

    /** Takes the finished screens off the stack; the one left on top resumes. */
    private static void settleStack() {
        if (settlingStack || stackOf != RuntimeEnvironment.getApplication()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            return;
        }
        settlingStack = true;
        try {
            settleFinished();
        } finally {
            settlingStack = false;
        }
    }

    private static void settleFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = stack.get(i);
            if (!screen.get().isFinishing()) {
                continue;
            }
            stack.remove(i);
            String state = covered.remove(screen);
            if (state == null) {
                screen.pause();
            }
            // a finished top screen uncovers the one below; one that is finishing too goes next
            if (i == stack.size() && i > 0 && !stack.get(i - 1).get().isFinishing()) {
                ActivityController<? extends Activity> below = stack.get(i - 1);
                if ("stopped".equals(covered.remove(below))) {
                    below.restart();
                }
                below.resume();
            }
            if (!"stopped".equals(state)) {
                screen.stop();
            }
            screen.destroy();
        }
    }

    /** Recreates a started screen from its saved state, as a configuration change does, and returns the new one. */
    public static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() == activity) {
                controller.recreate();
                awaitCalls(true);
                return controller.get();
            }
        }
        throw new IllegalStateException(activity + " was not started by Screens");
    }

    /**
     * Lets the main thread and the network run (the clock moves on) until an activity is started,
     * and returns its intent, or null after timeoutMs of app time.
     */
    public static Intent awaitStartedActivity(long timeoutMs) throws InterruptedException {
        for (long t = 0; t <= timeoutMs; t += 100) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(100);
        }
        return null;
    }

    /**
     * Advances the app's clock by ms, in steps of 100 ms, giving background work (image loads) real
     * time to reach the main thread at each step; the answers of the calls under way are handled
     * before each step and at the end, so that the clock never outruns the server.
     */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            awaitCalls(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
        }
        awaitCalls(true);
    }

    /** The one limit of every wait, in real time: a wait that runs past it fails. */
    public static final long LIMIT_MS = 30000;

    /**
     * Lets the main thread and the network run until the condition holds; fails, naming what it
     * waited for, when it does not hold within LIMIT_MS.
     */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + LIMIT_MS;
        while (true) {
            RuntimeException notYet = null;
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException e) {
                notYet = e; // what the condition reads is not there yet (a list with no adapter, say)
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, notYet);
            }
            settle(100);
        }
    }

    /**
     * Taps a view as a user would: it must be shown, have a size and lie inside its window (inside a
     * scrolling list or scroll view, the list must), else the test fails.
     */
    public static void tap(View view) throws Exception {
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        View shown = view;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof android.widget.AdapterView || parent instanceof android.widget.ScrollView
                    || parent instanceof android.support.v7.widget.RecyclerView
                    || parent instanceof android.support.v4.widget.NestedScrollView
                    || parent instanceof android.widget.HorizontalScrollView) {
                shown = parent;
            }
        }
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        View root = shown.getRootView();
        assertTrue(view + " lies outside the window", shown.getWidth() > 0 && shown.getHeight() > 0
                && at[0] < root.getWidth() && at[1] < root.getHeight()
                && at[0] + shown.getWidth() > 0 && at[1] + shown.getHeight() > 0);
        view.performClick();
        settle(100);
    }

    /** The texts the user sees on the activity, in view-tree order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = tv.getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
