package huic.com.xcc.http;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import huic.com.xcc.ui.widget.LoadingDialog;

/**
 * 进度对话框：1 显示，2 隐藏（与 LoadingDialogHandler 相同）
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private LoadingDialog progressDialog;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;
    private Context mContext;

    public ProgressDialogHandler(ProgressCancelListener mProgressCancelListener, boolean cancelable, Context mContext) {
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.mContext = mContext;
    }

    private void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
            progressDialog.setCancelable(cancelable);
            if (cancelable) {
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
        }
    }
}
