package huic.com.xcc.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the callback and the Disposable it is given on subscribe. onError hands the failure to the
 * callback ("code&#message" split as ProgressObserver does); onNext and onComplete do nothing.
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
        String[] split = String.valueOf(e.getMessage()).split("&#");
        if (e instanceof ApiException && split.length == 2) {
            mOnResultListener.onError(split[0], split[1]);
        } else {
            mOnResultListener.onError(ApiException.CODE_OTHER, e.getMessage());
        }
    }


    @Override
    public void onComplete() {
    }
}
