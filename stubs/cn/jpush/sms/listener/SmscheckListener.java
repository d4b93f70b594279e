/*
 * Stand-in for JSMS's SmscheckListener (JPush SMS SDK, not served): the answer to a code check,
 * given by the SMSSDK stand-in on the main thread (error 4015 = wrong code).
 */
package cn.jpush.sms.listener;

public interface SmscheckListener {
    void checkCodeSuccess(String code);

    void checkCodeFail(int errCode, String errMsg);
}
