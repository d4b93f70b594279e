/*
 * Shows shipping details for one order on the /my/order/logistics route and lets the user copy the
 * tracking number. initData injects orderNo, sends the logistics request and makes the toolbar's
 * left action close the screen. The success callback fills the origin and destination, the
 * carrier, the tracking number and the receiver's contact fields. An error shows the message as a
 * toast. The copy handler reads whatever tvLogisticsNum shows at that moment, so before data
 * arrives it copies the layout's default text.
 */
package huic.com.xcc.ui.my.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.bean.LogisticsListBean;
import huic.com.xcc.ui.my.bean.rq.OrderReq;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;

import okhttp3.RequestBody;

@Route(path = "/my/order/logistics")
public class LogisticsActivity extends BaseSupportActivity {

    @Autowired(name = "orderNo")
    String orderNo;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before getOrderLogistics, which reads orderNo into the request.
        ARouter.getInstance().inject(this);
        getOrderLogistics();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @BindView(R.id.img_logistics_left)
    ImageView imgLogisticsLeft;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_address_2)
    TextView tvSendAddress2;
    @BindView(R.id.img_arrows)
    ImageView imgArrows;
    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;
    @BindView(R.id.tv_shipping_address2)
    TextView tvShippingAddress2;
    @BindView(R.id.tv_logistics_company_str)
    TextView tvLogisticsCompanyStr;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_num_str)
    TextView tvLogisticsNumStr;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    /**
     * 复制快递单号
     */
    @OnClick(R.id.tv_copy)
    public void onClick() {
        // Replaces the clipboard content with the displayed number as plain text; the toast
        // appears every time, even when the number is empty.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tvLogisticsNum.getText().toString());
        Toast.makeText(LogisticsActivity.this, "快递单号已复制至您的剪切板", Toast.LENGTH_SHORT).show();
    }

    private void getOrderLogistics() {
        // orderNo, which may be null if the extra was absent, is wrapped in an OrderReq and
        // converted into the request body.
        RequestBody body = Model2JsonTool.fromDataBody(new OrderReq(orderNo));
        HttpManager.getInstance().getOrderLogistics(body, new ProgressObserver(this, new OnResultCallBack<LogisticsListBean>() {
            @Override
            public void onSuccess(LogisticsListBean bean, String msg, int code, String extra) {
                // If data is null, every view keeps its layout default. If it is not null, each
                // field is applied as returned, and a null string clears that view's text.
                LogisticsListBean.LogisticsBean data = bean.getData();
                if (data != null) {

                    //发货地
                    tvSendAddress.setText(data.getFromcity());
                    tvSendAddress2.setText(data.getFromarea());
                    //收货地
                    tvShippingAddress.setText(data.getTocity());
                    tvShippingAddress2.setText(data.getToarea());
                    //物流公司
                    tvLogisticsCompany.setText(data.getLogistcompany());
                    //快递单号
                    tvLogisticsNum.setText(data.getLogistno());
                    //收货人
                    tvName.setText(data.getReceiveby());
                    // Phone and address belong to the same receiver block as the name above.
                    tvPhoneNumber.setText(data.getMobile());
                    tvAddress.setText(data.getAddress());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // On error only the message is shown; the request is not retried and the views
                // keep their defaults.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
