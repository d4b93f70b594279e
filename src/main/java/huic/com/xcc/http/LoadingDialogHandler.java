/*
 * Shows and dismisses one LoadingDialog in response to messages handled on this Handler's looper,
 * so callers post SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG instead of touching the dialog.
 * A show builds the dialog and a dismiss discards it, so the next show builds a new one. When
 * cancelable, a user cancel is forwarded to the ProgressCancelListener.
 */
package huic.com.xcc.http;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import huic.com.xcc.ui.widget.LoadingDialog;

public class LoadingDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private LoadingDialog loadingDialog;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;
    private Context mContext;

    public LoadingDialogHandler(ProgressCancelListener mProgressCancelListener, boolean cancelable, Context mContext) {
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.mContext = mContext;
    }

    /**
     * While a dialog exists this does nothing, so repeated show messages do not stack dialogs.
     */
    private void initProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                //cancel progressBar
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field lets a later show create a new dialog; a dismiss with no dialog
            // is ignored.
            loadingDialog = null;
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
            // Any other message code is ignored.
            default:
        }
    }
}
