/*
 * Takes a typed write-off code and sends it to the server. The confirm button reads the field,
 * rejects an empty code with a toast, and otherwise posts a WriteOffOrderReq; success shows a
 * toast and closes the screen, while failure keeps it open and shows a dialog with the error
 * message, so the code can be corrected and sent again.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.my.bean.rq.WriteOffOrderReq;
import huic.com.xcc.ui.widget.dialog.VerificationErrorDialogView;
import huic.com.xcc.utils.Model2JsonTool;

/**
 * Manual write-off: the code of a customer's order is typed in instead of scanned.
 */
@Route(path = "/my/order/manual_check")
public class WriteCodeActivity extends BaseSupportActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_write_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        final EditText edCode = findViewById(R.id.ed_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and leading or trailing
                // spaces never reach the request.
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, "请输入核销码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request pairs the fixed value "01" with the code and is turned into a body
                // by Model2JsonTool.fromDataBody.
                HttpManager.getInstance().writeOffOrder(Model2JsonTool.fromDataBody(new WriteOffOrderReq("01", code)),
                        new LoadingObserver(mContext, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o, String message, int totalPage, String htoken) {
                                Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(String code, String message) {
                                // The dialog prefixes the returned message with a fixed failure
                                // text; the screen stays open with the typed code.
                                XPopup.get(mContext).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .asCustom(new VerificationErrorDialogView(mContext, "核销失败，" + message))
                                        .show();
                            }
                        }));
            }
        });
    }
}
