// Stand-in for RxLifecycle (library cn.nekocode.rxlifecycle, not served): bind(activity)
// .disposeObservableWhen(event) gives a transformer that ends the stream when the activity reaches
// the event (onActivityStopped for STOP, onActivityDestroyed for DESTROY and, as a last resort, for
// STOP too), seen through Application.ActivityLifecycleCallbacks: the upstream (the request) is
// disposed and the subscriber gets onComplete, as with takeUntil. A stream subscribed after its
// activity was destroyed ends at once. The callbacks are unregistered when the stream ends.
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class RxLifecycle {
    private final Activity activity;

    private RxLifecycle(Activity activity) {
        this.activity = activity;
    }

    public static RxLifecycle bind(Activity activity) {
        return new RxLifecycle(activity);
    }

    public <T> ObservableTransformer<T, T> disposeObservableWhen(final LifecycleEvent event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> upstream) {
                return new Observable<T>() {
                    @Override
                    protected void subscribeActual(Observer<? super T> observer) {
                        upstream.subscribe(new LifecycleObserver<T>(observer, activity, event));
                    }
                };
            }
        };
    }

    private static final class LifecycleObserver<T> implements Observer<T>, Disposable, Application.ActivityLifecycleCallbacks {
        private final Observer<? super T> downstream;
        private final Activity activity;
        private final LifecycleEvent event;
        private final AtomicBoolean disposed = new AtomicBoolean();
        private Disposable upstream;

        LifecycleObserver(Observer<? super T> downstream, Activity activity, LifecycleEvent event) {
            this.downstream = downstream;
            this.activity = activity;
            this.event = event;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            downstream.onSubscribe(this);
            if (activity.isDestroyed()) {
                end();
            }
        }

        @Override
        public void onNext(T t) {
            if (!disposed.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposed.compareAndSet(false, true)) {
                unregister();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (disposed.compareAndSet(false, true)) {
                unregister();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                unregister();
                upstream.dispose();
            }
        }

        /** The activity reached the event: cancel the upstream and complete the subscriber. */
        private void end() {
            if (disposed.compareAndSet(false, true)) {
                unregister();
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        private void unregister() {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity && event == LifecycleEvent.STOP) {
                end();
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                end();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
