/*
 * Shows an order's amount in a bottom popup, lets the user pick Alipay or WeChat Pay, and starts
 * the chosen payment for the order number. payType is the shared state: the radio group sets it
 * and startPayToolByOrder reads it. Both paths first ask the server, through HttpManager, for
 * payment parameters keyed by the order number. WeChat Pay then hands a PayReq to the WeChat SDK,
 * while Alipay runs the SDK's payV2 on a background thread and posts the outcome to mHandler. On
 * an Alipay success the handler posts a PayStatusEvent, routes to the success page with the order
 * number and finishes the host activity.
 */
package huic.com.xcc.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import huic.com.xcc.R;
import huic.com.xcc.entity.AliPayBean;
import huic.com.xcc.entity.AliPayMessageResult;
import huic.com.xcc.entity.AliPayResultBean;
import huic.com.xcc.entity.WXPayBean;
import huic.com.xcc.entity.event.PayStatusEvent;
import huic.com.xcc.entity.request.PayEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.OrderPayBean;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeBottomDialog extends BottomPopupView {

    private OrderPayBean mOrderPayBean;
    private Activity mContext;
    private IWXAPI iwxapi;
    /**
     * Starts as "alipay", so the Alipay path runs unless the radio group changes it.
     */
    private String payType = "alipay";
    /**
     * The what value that marks an Alipay result in messages sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj carries the order number together with the raw result map from
                    // payV2, so the handler can pass the order number on to the success page.
                    AliPayMessageResult aliPayMessageResult= (AliPayMessageResult) msg.obj;
                    AliPayResultBean alipayBean=new AliPayResultBean(aliPayMessageResult.getResult());
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo =alipayBean.getResult();// 同步返回需要验证的信息
                    String resultStatus = alipayBean.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        PayStatusEvent payStatusEvent = new PayStatusEvent("支付成功");
                        EventBus.getDefault().post(payStatusEvent);
                        //跳转支付成功提示页面
                        ARouter.getInstance().build("/pay/success/activity")
                                .withString("orderNum",aliPayMessageResult.getBillNo())
                                .navigation();
                        // Finishing the activity the dialog was created with closes the payment
                        // screen once the success page has been requested.
                        mContext.finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public RechargeBottomDialog(@NonNull Activity context, OrderPayBean orderPayBean) {
        super(context);
        mContext = context;
        mOrderPayBean = orderPayBean;
    }

    private void initWx() {
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvActualPay = findViewById(R.id.tv_actual_pay);
        TextView btnToPay = findViewById(R.id.btn_to_pay);
        RadioGroup rgPayType = findViewById(R.id.rg_pay_type);
        RadioButton rbAliPay = findViewById(R.id.rb_ali_pay);
        RadioButton rbWxPay = findViewById(R.id.rb_wx_pay);
        // The amount is shown after a yuan sign, so an actual pay of 12.5 shows "￥12.5".
        tvActualPay.setText("￥" + mOrderPayBean.getActualpay());
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType unchanged.
                switch (checkedId) {
                    case R.id.rb_ali_pay:
                        payType = "alipay";
                        break;
                    case R.id.rb_wx_pay:
                        payType = "wxpay";
                        break;
                }
            }
        });

        btnToPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayToolByOrder();
            }
        });

    }

    /**
     * 发起支付 调支付接口
     */
    public void startPayToolByOrder() {
        if ("wxpay".equals(payType)) {
            // The WeChat API is created and registered on every WeChat payment, and it must be
            // done before wxPay reads iwxapi.
            initWx();
            wxPay(mOrderPayBean.getOrderno());
        } else if ("alipay".equals(payType)) {
            aliPay(mOrderPayBean.getOrderno());
        }
    }

    private void wxPay(final String billNo) {
        // This check comes before any request, so no payment parameters are fetched when WeChat is
        // not installed.
        if (iwxapi.isWXAppInstalled()) {
            Map map = Model2JsonTool.Model2Json(new PayEntity(billNo));
            HttpManager.getInstance().wxPay(map, new ProgressObserver<WXPayBean>(mContext, new OnResultCallBack<WXPayBean>() {
                @Override
                public void onSuccess(WXPayBean wxPayBean, String msg, int errCode, String resultMsg) {
                    PayReq request = new PayReq(); //调用api接口，发送数据到微信
                    // Every field of the PayReq, including the signature, is copied as-is from the
                    // server's response; the client computes none of them.
                    request.appId = wxPayBean.getAppid();
                    request.partnerId = wxPayBean.getPartnerid();
                    request.prepayId = wxPayBean.getPrepayid();
                    request.nonceStr = wxPayBean.getNoncestr();
                    request.timeStamp = wxPayBean.getTimestamp();
                    request.packageValue = wxPayBean.getPackagex();
                    request.sign = wxPayBean.getSign();
                    request.extData = billNo; // optional
                    Toast.makeText(mContext, "正在发起支付", Toast.LENGTH_SHORT).show();
                    iwxapi.sendReq(request);
                }

                @Override
                public void onError(String errCode, String errMsg) {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            Toast.makeText(mContext, "您的手机上没有安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private void aliPay(final String billNo) {
        Map map = Model2JsonTool.Model2Json(new PayEntity(billNo));
        HttpManager.getInstance().aliPay(map, new ProgressObserver<AliPayBean>(mContext, new OnResultCallBack<AliPayBean>() {
            @Override
            public void onSuccess(final AliPayBean aliPayBean, String msg, int errCode, String resultMsg) {
                // The SDK call is wrapped in a Runnable because payV2 blocks until the Alipay flow
                // returns.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        // The server's result string is passed as the order info, and the second
                        // argument true has the SDK show its loading indicator.
                        Map<String, String> result = alipay.payV2(aliPayBean.getResult(), true);
                        AliPayMessageResult aliPayMessageResult = new AliPayMessageResult(billNo,result);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = aliPayMessageResult;
                        // The result goes to mHandler because this code is still on the worker
                        // thread, where UI calls such as Toast must not run.
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String errMsg, String errCode) {

            }
        }));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recharge;
    }
}
