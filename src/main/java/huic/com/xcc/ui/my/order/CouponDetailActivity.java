/*
 * Shows one coupon's details on the /my/coupon/detail route. initData injects couponId from the
 * intent, makes the toolbar's left action close the screen, hides the use button and then requests
 * the coupon by id. The success callback fills the bound views from the returned coupon, and an
 * error shows the server message as a toast. The bound view fields must be set before initData
 * runs, because it uses toolbar and tvCouponUse directly.
 */
package huic.com.xcc.ui.my.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.IdReq;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.bean.CouponListBean;
import huic.com.xcc.ui.my.bean.rq.CouponDetailBean;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import okhttp3.RequestBody;

@Route(path = "/my/coupon/detail")
public class CouponDetailActivity extends BaseSupportActivity {
    @Autowired(name = "couponId")
    public String couponId;

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Must run before getMyCouponList, which reads couponId; calling it later would send the
        // request with a null id.
        ARouter.getInstance().inject(this);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //隐藏使用按钮
        tvCouponUse.setVisibility(View.GONE);
        // Despite its name, this fetches a single coupon's details by couponId.
        getMyCouponList();
    }

    private void getMyCouponList() {
        // The id is wrapped in an IdReq and converted into a request body; ProgressObserver passes
        // the parsed CouponDetailBean or the error to the callback below.
        RequestBody body = Model2JsonTool.fromDataBody(new IdReq(couponId));
        HttpManager.getInstance().getCouponDetails(body, new ProgressObserver(this, new OnResultCallBack<CouponDetailBean>() {
            @Override
            public void onSuccess(CouponDetailBean bean, String msg, int code, String extra) {
                final CouponListBean.CouponBean data = bean.getCoupon();
                // The button shows the status name routed through replaceNull, except that the
                // status "未使用" is shown as "去使用".
                tvCouponUse.setText(StringUtil.replaceNull(data.getStatusname()).equals("未使用") ? "去使用" : StringUtil.replaceNull(data.getStatusname()));
                // The red background, red text and red image are chosen together only when
                // iseffective equals 1 and isuse is false. For example, iseffective 1 with isuse
                // true, or iseffective 0, gives the grey set in all three places.
                tvCouponUse.setBackgroundResource(data.getIseffective() == 1 && !data.isIsuse() ? R.drawable.bg_red_line : R.drawable.bg_gary_line);
                tvCouponUse.setTextColor((data.getIseffective() == 1 && !data.isIsuse() ? mContext.getResources().getColor(R.color.red_617) : mContext.getResources().getColor(R.color.gary_617)));
                tvCouponType.setText("现金抵扣券");
                tvCouponName.setText(data.getCouponname());
                // Appending an empty string turns the amount into text before display.
                tvCouponValue.setText(data.getAmount() + "");
                // The effective date is formatted by TimeUtil.getYYMMDDStr and placed after a
                // fixed prefix literal.
                tvCouponTime.setText(("有效期至" + TimeUtil.getYYMMDDStr(data.getEffectivedate())));
                tvUseNotice.setText(StringUtil.replaceNull(data.getUsenotice()));
                imgCouponLeft.setImageResource(data.getIseffective() == 1 && !data.isIsuse() ? R.drawable.wode_youhuiquan_red : R.drawable.wode_youhuiquan_grey);
            }

            @Override
            public void onError(String code, String msg) {
                // On error only the message is shown; the views keep their layout defaults.
                Toast.makeText(CouponDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout whose ids the bound fields below must match.
        return R.layout.activity_coupon_detail;
    }

    @BindView(R.id.img_coupon_left)
    ImageView imgCouponLeft;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.view_right_horizontal)
    View viewRightHorizontal;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_coupon_use)
    TextView tvCouponUse;
    @BindView(R.id.tv_use_notice)
    TextView tvUseNotice;
    @BindView(R.id.toolbar)
    ToolBar toolbar;
}
