/*
 * RxJava observer for HttpResult responses that forwards results and classified errors to an
 * OnResultCallBack, and disposes its subscription when its ProgressDialogHandler reports a cancel.
 * Its error sorting follows the same branches as LoadingObserver: network failures inside a
 * CompositeException, HTTP status codes, ApiException code/text pairs, and the login-expired
 * message. Here onSubscribe only stores the Disposable, onComplete does nothing, and onError posts
 * no dialog message.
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

public class ProgressObserver<T> implements Observer<HttpResult> , ProgressCancelListener{

    private Context context;
    private ProgressDialogHandler mProgressDialogHandler;
    private OnResultCallBack mOnResultListener;
    private Disposable mDisposable;

    public ProgressObserver(Context context, OnResultCallBack mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
        this.context = context;
        // Passing this as the cancel listener lets a dialog cancel reach unSubscribe.
        mProgressDialogHandler = new ProgressDialogHandler(this, true, context);
    }

    public Context getContext(){
        return context;
    }
    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The what value 1 equals LoadingDialogHandler's show constant, and 2 below equals its
            // dismiss constant.
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes later calls no-ops, so the dismiss message is sent at most
            // once.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(HttpResult httpResult) {
        if (mOnResultListener != null) {
            // Passes the data, message, total pages and token straight through; with a null
            // callback the result is dropped.
            mOnResultListener.onSuccess(httpResult.getData(), httpResult.getMessage(), httpResult.getTotalPages(), httpResult.getHtoken());
        }
    }

    @Override
    public void onError(Throwable e) {
        // One callback fires per matched wrapped exception, so a composite may produce several
        // calls or none; the user text serves as both code and message.
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            List<Throwable> exceptions = compositeException.getExceptions();
            for (Throwable throwable : exceptions) {
                if (throwable instanceof SocketTimeoutException) {
                    mOnResultListener.onError(ApiException.SOCKET_TIMEOUT_EXCEPTION, ApiException.SOCKET_TIMEOUT_EXCEPTION);
                } else if (throwable instanceof ConnectException) {
                    mOnResultListener.onError(ApiException.CONNECT_EXCEPTION, ApiException.CONNECT_EXCEPTION);
                } else if (throwable instanceof UnknownHostException) {
                    mOnResultListener.onError(ApiException.CONNECT_EXCEPTION, ApiException.CONNECT_EXCEPTION);
                } else if (throwable instanceof MalformedJsonException) {
                    mOnResultListener.onError(ApiException.MALFORMED_JSON_EXCEPTION, ApiException.MALFORMED_JSON_EXCEPTION);
                }
            }
        } else if (e instanceof HttpException) {
            // A 404 logs the user out; other statuses only toast and never reach the callback.
            if(((HttpException) e).code()==404){
                LoginHelper.loginOut(context);
            }else {
                Toast.makeText(context, "发生错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }else if (e instanceof ApiException) {
            String errorMessage = e.getMessage();
            String[] split = errorMessage.split("&#");
            // For example, "0001&#bad phone" gives code "0001" and message "bad phone"; any other
            // part count reports the generic failure pair.
            if(split!=null&&split.length==2) {
                mOnResultListener.onError(split[0], split[1]);
            }else {
                mOnResultListener.onError("失败", "未知错误");
            }
        } else {
            // Only a message equal to LOGIN_ERR_EXCEPTION clears the login flag and opens the
            // login route. Other errors pass CODE_OTHER and the raw, possibly null, message.
            if (ApiException.LOGIN_ERR_EXCEPTION.equals(e.getMessage())){
                AccountPref.saveIsLogin(context, false);
                ARouter.getInstance().build("/main/login").navigation();
            }else {
                mOnResultListener.onError(ApiException.CODE_OTHER, e.getMessage());
            }
        }
    }


    @Override
    public void onCancelProgress() {
        unSubscribe();
    }

    public void unSubscribe() {
        // Skips disposal before onSubscribe and after an earlier dispose.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
