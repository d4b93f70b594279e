/*
 * Shows the result of a finished payment for the order number received through ARouter. initData
 * injects orderNum, then getOrder fetches the order details. The callback fills in the order
 * number, pay type, time, training name and amount. When the order has code info, it builds a code
 * bitmap off the main thread and shows it together with iconGroup. Buttons post a sticky
 * pay-status event, open the order's web page, open the training detail by trainId, or close the
 * screen; onDestroy disposes the bitmap work.
 */
package huic.com.xcc.ui.my;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.OrderBean;
import huic.com.xcc.entity.OrderDetailsBean;
import huic.com.xcc.entity.event.PayStatusEvent;
import huic.com.xcc.entity.request.PayEntity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.CodeUtils;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/success/activity")
public class PaySuccessActivity extends BaseSupportActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_money_str)
    TextView tvMoneyStr;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_gary_bg)
    View viewGaryBg;
    @BindView(R.id.btn_order_again)
    Button btnOrderAgain;
    @BindView(R.id.tv_order_info_str)
    TextView tvOrderInfoStr;
    @BindView(R.id.tv_order_num_str)
    TextView tvOrderNumStr;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_type_str)
    TextView tvPayTypeStr;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time_str)
    TextView tvPayTimeStr;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_order_look)
    Button btnOrderLook;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_tips3)
    TextView tvTips3;
    /**
     * Filled from the Intent extra by ARouter injection in initData; it is null until then.
     */
    @Autowired
    public String orderNum;
    @BindView(R.id.img_er_code)
    ImageView imgErCode;
    @BindView(R.id.img_view_success)
    TextView imgViewSuccess;
    @BindView(R.id.icon_group)
    Group iconGroup;
    private Disposable bitmapSubscribe;
    /**
     * Set from the loaded order; it stays null if the training name is tapped before the response
     * arrives.
     */
    private String trainId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, imgBack);
        // Injection must run before getOrder below, or orderNum is still null when the request is
        // built.
        ARouter.getInstance().inject(this);
        getOrder(orderNum);
    }

    public void getOrder(String orderNo) {
        PayEntity request = new PayEntity(orderNo);
        // The PayEntity is flattened into a Map, the form HttpManager.getOrder takes.
        final Map request1 = Model2JsonTool.Model2Json(request);
        OnResultCallBack<OrderDetailsBean> callBack = new OnResultCallBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean, String message, int code, String data) {

                orderDetailsBean.getDelivery();
                final OrderBean orderBean = orderDetailsBean.getOrder();
                tvOrderNum.setText(orderBean.getOrderno());
                String paytype = orderBean.getPaytype();


                // Pay type 01 shows the first label and any other non-null value shows the second;
                // a null type hides both the label and its caption.
                if (paytype != null) {
                    tvPayType.setText(paytype.equals("01") ? "支付宝支付" : "微信支付");
                } else {
                    tvPayTypeStr.setVisibility(View.GONE);
                    tvPayType.setVisibility(View.GONE);
                }
                tvTips2.setText(orderBean.getTrainname());
                trainId = orderBean.getTrainid();
                tvPayTime.setText(orderBean.getOccurdate());
                // A positive score adds a drawable to the left of the amount and prefixes the
                // score: score 5 and actual pay 12.5 give 5+￥12.5. A zero or negative score shows
                // only ￥12.5.
                int score = orderBean.getScore();
                if (score > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.wode_dingdan_icon_shuidi_black);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to 30 by 30 pixels first; without bounds it would not show.
                    drawable.setBounds(0, 0, 30, 30);
                    tvMoney.setCompoundDrawables(drawable, null, null, null);
                    tvMoney.setText(score + "+" + "￥" + orderBean.getActualpay());
                } else {
                    tvMoney.setText("￥" + orderBean.getActualpay());
                }
                final  String codeinfo = orderBean.getCodeinfo();
                // Only non-empty code info produces an image; otherwise iconGroup keeps the
                // visibility it has in the layout.
                if (StringUtil.isNotNullOrEmpty(codeinfo)) {
                    bitmapSubscribe = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            // Bitmap creation runs on the io scheduler and the consumer below runs
                            // on the main thread, where the views may be changed.
                            emitter.onNext(CodeUtils.createCode(PaySuccessActivity.this, codeinfo));
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(final Bitmap bitmap) throws Exception {
                                    // The group is made visible only once a bitmap is ready, so
                                    // the code area appears together with its image.
                                    iconGroup.setVisibility(View.VISIBLE);
                                    imgErCode.setImageBitmap(bitmap);
                                    imgErCode.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            Toast.makeText(mContext, "正在保存", Toast.LENGTH_SHORT).show();
                                            ImageLoaderUtil.saveImageToGallery(PaySuccessActivity.this, bitmap);
                                            // Returning false leaves the long press unconsumed.
                                            return false;
                                        }
                                    });
                                }
                            });
                }


            }

            @Override
            public void onError(String errorInfo, String message) {
                // A failure shows the server message as a toast and leaves the order fields
                // unfilled.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        };
        HttpManager.getInstance().getOrder(request1, new LoadingObserver(mContext,callBack));
    }

    @OnClick({R.id.btn_order_again, R.id.btn_order_look, R.id.img_back, R.id.tv_tips2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_again:
                // A sticky post keeps the event for subscribers that register after this screen
                // finishes.
                PayStatusEvent event =new PayStatusEvent("支付成功");
                EventBus.getDefault().postSticky(event);
                finish();
                break;
            case R.id.btn_order_look:
                // Opens the order detail web page for orderNum, then closes this screen.
                StartWebUtil.startWeb("/#/order_info?id=", orderNum, "01");
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_tips2:
                // Uses trainId from the last order response.
                StartWebUtil.startSchoolDetailWeb("05", trainId);
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dispose is skipped when no bitmap work started or when it is already disposed.
        if (bitmapSubscribe != null && !bitmapSubscribe.isDisposed()) {
            bitmapSubscribe.dispose();
        }
    }
}
