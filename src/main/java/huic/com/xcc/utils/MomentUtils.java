package huic.com.xcc.utils;

import android.content.Context;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCustomConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import huic.com.xcc.entity.request.FIdEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;

import java.util.Map;

public class MomentUtils {
    /**
     * Deletion takes two steps: a bottom "删除" menu, then a confirm dialog. Cancelling the menu
     * does nothing.
     */
    public static void delMoment(Context context, String momentID, int position, BaseQuickAdapter baseQuickAdapter) {
        XPopup.get(context).asBottomText("删除", "取消", new OnCustomConfirmListener() {
            @Override
            public void onCustomConfirm(String item) {
                // A one-element array lets the inner callbacks write a value that onDismiss later
                // reads.
                String[] strings = {""};
                XPopup.get(context).asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String x) {
                        Map paramsGroup = Model2JsonTool.Model2Json(new FIdEntity(momentID));
                        HttpManager.getInstance().delFamilyCycle(paramsGroup, new ProgressObserver(context, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object result, String msg, int code, String operatorFlag) {
                                // The confirm text is recorded only after the server reports
                                // success. A failed request leaves it empty, so nothing is
                                // removed. A null value means the dialog is already gone, so the
                                // row is removed here.
                                if (strings[0] == null) {
                                    if ("确认".equals(x)) {
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                        baseQuickAdapter.remove(position);
                                    }
                                } else {
                                    strings[0] = x;
                                }
                            }

                            @Override
                            public void onError(String msg, String operatorFlag) {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                }).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        // The row is removed in onDismiss when success came first, and only when
                        // the recorded text equals "确认". The position is the one passed in when
                        // the menu opened.
                        if ("确认".equals(strings[0])) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            baseQuickAdapter.remove(position);
                        }
                        strings[0] = null;
                    }
                }).show();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }).show();
    }
}
