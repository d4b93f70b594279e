/*
 * Shows a verification error message, passed to the constructor, in a centered popup that closes
 * when its button is tapped.
 */
package huic.com.xcc.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import huic.com.xcc.R;

public class VerificationErrorDialogView extends CenterPopupView {

    private Context mContext;
    private String mTips;

    public VerificationErrorDialogView(@NonNull Context context, String tips) {
        super(context);
        mContext = context;
        mTips = tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTips = findViewById(R.id.tv_tips);
        // mTips is applied once, when the popup is created; a null value shows as empty text.
        tvTips.setText(mTips);
        Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_verification_error;
    }
}
