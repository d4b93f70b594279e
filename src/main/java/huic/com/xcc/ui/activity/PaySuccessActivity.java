/*
 * Shows the result of a completed payment for one order. After the layout is bound, initData
 * injects orderNum from the launching Intent. getOrder then sends that number to the order
 * endpoint and, on success, fills the order number, pay type, pay time and amount views from the
 * returned order. Button taps either open a web route with a title and close this screen, or just
 * close it.
 */
package huic.com.xcc.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.OrderBean;
import huic.com.xcc.entity.OrderDetailsBean;
import huic.com.xcc.entity.request.PayEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.Map;

@Route(path = "/pay/success/activity")
public class PaySuccessActivity extends BaseSupportActivity {

    @BindView(R.id.img_view_success)
    TextView imgViewSuccess;
    @BindView(R.id.view_gary_bg)
    View viewGaryBg;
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
    @BindView(R.id.tv_money_str)
    TextView tvMoneyStr;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_order_look)
    Button btnOrderLook;
    @BindView(R.id.btn_order_again)
    Button btnOrderAgain;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * ARouter.inject fills this from the "orderNum" extra. It stays null if the extra is absent
     * and is then passed to the request as it is.
     */
    @Autowired
    public String orderNum;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, imgBack);
        // Injection must run before getOrder, since orderNum stays null until this call fills it.
        ARouter.getInstance().inject(this);

        getOrder(orderNum);
    }

    public void getOrder(String orderNum) {

        Map dataMap = Model2JsonTool.Model2Json(new PayEntity(orderNum));
        // LoadingObserver wraps the callback. onSuccess and onError below update this activity's
        // views, or show a toast through mContext.
        HttpManager.getInstance().getOrder(dataMap, new LoadingObserver(mContext, new OnResultCallBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean bean, String code, int msg, String type) {
                bean.getDelivery();
                OrderBean order = bean.getOrder();
                tvOrderNum.setText(order.getOrderno());
                String paytype = order.getPaytype();
                // A null pay type hides both the label and the value. "01" selects the first text,
                // and any other non-null code selects the second.
                if (paytype != null) {
                    tvPayType.setText(paytype.equals("01")?"支付宝支付":"微信支付");
                }else{
                    tvPayTypeStr.setVisibility(View.GONE);
                    tvPayType.setVisibility(View.GONE);

                }
                tvPayTime.setText(order.getOccurdate());
                int score = order.getScore();
                // With a positive score, an icon is placed left of the amount and the text joins
                // score and price. For example, score 5 and actual pay 9.9 give "5+￥9.9"; a score
                // of 0 or below shows only "￥9.9".
                if(score>0){
                    Drawable drawable= getResources().getDrawable(R.drawable.wode_dingdan_icon_shuidi_black);
                    // setCompoundDrawables draws with the drawable's own bounds, so the icon needs
                    // them set here as 30 by 30.
                    drawable.setBounds(0, 0,30, 30);
                    tvMoney.setCompoundDrawables(drawable, null, null, null);
                    tvMoney.setText(score+"+￥"+order.getActualpay());
                }else{
                    tvMoney.setText("￥"+order.getActualpay());
                }
            }

            @Override
            public void onError(String code, String message) {
                // A failure shows the server message as a toast and logs it with the code as a
                // format argument.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                Logger.d(message, code);
            }
        }));
    }

    @OnClick({R.id.btn_order_look, R.id.btn_order_again, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_look:
                ARouter.getInstance().build("/web/punch/card").withString("webTitle", "我的订单列表").navigation();
                finish();
                break;
            case R.id.btn_order_again:
                ARouter.getInstance().build("/web/punch/card").withString("webTitle", "水滴兑换").navigation();
                finish();
                break;

            case R.id.img_back:
                finish();
                break;
        }
    }
}
