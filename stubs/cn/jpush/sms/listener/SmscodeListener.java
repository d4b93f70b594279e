/*
 * Stand-in for JSMS's SmscodeListener (JPush SMS SDK, not served): the answer to a code request,
 * given by the SMSSDK stand-in on the main thread.
 */
package cn.jpush.sms.listener;

public interface SmscodeListener {
    void getCodeSuccess(String uuid);

    void getCodeFail(int errCode, String errMsg);
}
