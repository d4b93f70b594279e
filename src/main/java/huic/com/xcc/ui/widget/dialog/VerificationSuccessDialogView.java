package huic.com.xcc.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import huic.com.xcc.R;

/**
 * Centered popup telling that an order was written off; its caller closes it.
 */
public class VerificationSuccessDialogView extends CenterPopupView {

    public VerificationSuccessDialogView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_verification_success;
    }
}
