/*
 * Stand-in for JSMS's SMSSDK (JPush SMS SDK, not served; no SMS can be sent here). A code request
 * issues a random 6-digit code for that phone number and writes it to the log (tag "SMSSDK")
 * instead of sending it; a later request for the same number replaces it. The check accepts only
 * the code last issued for that number, anything else fails with error 4015. Listeners are
 * answered on the main thread.
 */
package cn.jpush.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

public class SMSSDK {
    private static final String TAG = "SMSSDK";
    private static final int ERROR_WRONG_CODE = 4015;
    private static final SMSSDK INSTANCE = new SMSSDK();

    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static SMSSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context) {
    }

    public void getSmsCodeAsyn(final String phone, String tempId, final SmscodeListener listener) {
        final String code = String.format("%06d", random.nextInt(1000000));
        synchronized (codes) {
            codes.put(phone, code);
        }
        Log.i(TAG, "code for " + phone + " (template " + tempId + "): " + code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getCodeSuccess(UUID.randomUUID().toString());
            }
        });
    }

    public void checkSmsCodeAsyn(String phone, final String code, final SmscheckListener listener) {
        final boolean ok;
        synchronized (codes) {
            ok = code != null && code.equals(codes.get(phone));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.checkCodeSuccess(code);
                } else {
                    listener.checkCodeFail(ERROR_WRONG_CODE, "invalid code");
                }
            }
        });
    }
}
