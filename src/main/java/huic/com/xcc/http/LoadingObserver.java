/*
 * RxJava observer for HttpResult responses that shows a loading dialog while the request runs and
 * routes outcomes to an OnResultCallBack. onSubscribe posts a show message; onError and onComplete
 * post a dismiss and drop the handler, so only the first of them reaches the dialog. Errors are
 * sorted by type: network failures inside a CompositeException, HTTP status errors, ApiException
 * code/text pairs, and a login-expired message that opens the login route. Cancelling the dialog
 * disposes the subscription through onCancelProgress.
 */
package huic.com.xcc.http;

import java.util.List;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.stream.MalformedJsonException;

import huic.com.xcc.entity.HttpResult;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.utils.AccountPref;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class LoadingObserver<T> implements Observer<HttpResult>, ProgressCancelListener {

    private Context context;
    private LoadingDialogHandler mLoadingDialogHandler;
    private OnResultCallBack mOnResultCallBack;
    private Disposable mDisposable;

    public LoadingObserver(Context context, OnResultCallBack mOnResultCallBack) {
        this.mOnResultCallBack = mOnResultCallBack;
        this.context = context;
        // Passing this as the cancel listener routes a dialog cancel to unSubscribe. The handler
        // binds to the looper of the thread that constructs this observer.
        mLoadingDialogHandler = new LoadingDialogHandler(this, true, context);
    }

    public Context getContext(){
        return context;
    }
    /**
     * 显示Dialog
     */
    private void showLoadingDialog() {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.obtainMessage(LoadingDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.obtainMessage(LoadingDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // With the handler null, later show or dismiss calls do nothing, so the dismiss is
            // sent at most once.
            mLoadingDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoadingDialog();
        this.mDisposable = d;
    }

    @Override
    public void onNext(HttpResult httpResult) {
        if (mOnResultCallBack != null) {
            // With a null callback the result is dropped.
            mOnResultCallBack.onSuccess(httpResult.getData(), httpResult.getMessage(), httpResult.getTotalPages(), httpResult.getHtoken());
        }
    }

    @Override
    public void onError(Throwable e) {


        // Each wrapped exception of a matched type triggers its own callback, so two matches call
        // onError twice and none calls it zero times; the text is passed as both code and message.
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            List<Throwable> exceptions = compositeException.getExceptions();
            for (Throwable throwable : exceptions) {
                if (throwable instanceof SocketTimeoutException) {
                    mOnResultCallBack.onError(ApiException.SOCKET_TIMEOUT_EXCEPTION, ApiException.SOCKET_TIMEOUT_EXCEPTION);
                } else if (throwable instanceof ConnectException) {
                    mOnResultCallBack.onError(ApiException.CONNECT_EXCEPTION, ApiException.CONNECT_EXCEPTION);
                } else if (throwable instanceof UnknownHostException) {
                    mOnResultCallBack.onError(ApiException.CONNECT_EXCEPTION, ApiException.CONNECT_EXCEPTION);
                } else if (throwable instanceof MalformedJsonException) {
                    mOnResultCallBack.onError(ApiException.MALFORMED_JSON_EXCEPTION, ApiException.MALFORMED_JSON_EXCEPTION);
                }
            }
        } else if (e instanceof HttpException) {
            // A 404 logs the user out; any other status only shows a toast, and the callback is
            // not called.
            if(((HttpException) e).code()==404){
                LoginHelper.loginOut(context);
            }else {
                Toast.makeText(context, "发生错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else if (e instanceof ApiException) {
            String errorMessage = e.getMessage();
            // For example, "1002&#expired" yields code "1002" and message "expired". Text with no
            // separator, or with two separators, gives a part count other than 2 and the generic
            // failure pair.
            String[] split = errorMessage.split("&#");
            if(split.length==2) {
                mOnResultCallBack.onError(split[0], split[1]);
            }else {
                mOnResultCallBack.onError("失败", "未知错误");
            }
        } else {
            // Only an error whose message equals LOGIN_ERR_EXCEPTION clears the stored login flag
            // and opens the login route. Other errors report CODE_OTHER with the raw message,
            // which may be null.
            if (ApiException.LOGIN_ERR_EXCEPTION.equals(e.getMessage())){
                AccountPref.saveIsLogin(context, false);
                ARouter.getInstance().build("/main/login").navigation();
            }else {
                mOnResultCallBack.onError(ApiException.CODE_OTHER, e.getMessage());
            }
        }
        // Runs after every branch, so the dialog closes even when no callback fired.
        dismissLoadingDialog();
    }


    @Override
    public void onComplete() {
        dismissLoadingDialog();
    }

    @Override
    public void onCancelProgress() {
        unSubscribe();
    }

    public void unSubscribe() {
        // Before onSubscribe there is nothing to dispose, and a second call is skipped by the
        // isDisposed check.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
