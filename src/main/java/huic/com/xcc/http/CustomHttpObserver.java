package huic.com.xcc.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the callback and the Disposable it is given on subscribe. onNext, onError and onComplete
 * do nothing with them.
 */
public class CustomHttpObserver implements Observer<Object> {

    private OnResultCallBack mOnResultListener;
    private Disposable mDisposable;

    public CustomHttpObserver(OnResultCallBack mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(Object httpResult) {
    }

    @Override
    public void onError(Throwable e) {
    }


    @Override
    public void onComplete() {
    }
}
