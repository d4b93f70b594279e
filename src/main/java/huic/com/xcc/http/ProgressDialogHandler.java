package huic.com.xcc.http;

import android.content.Context;

/**
 * ProgressObserver's dialog handler: 1 shows the loading dialog, 2 hides it, as LoadingDialogHandler does.
 */
public class ProgressDialogHandler extends LoadingDialogHandler {

    public ProgressDialogHandler(ProgressCancelListener mProgressCancelListener, boolean cancelable, Context mContext) {
        super(mProgressCancelListener, cancelable, mContext);
    }
}
