/*
 * Shows a list of cities fetched from the server and hands the tapped city back through the
 * default EventBus, then closes. initData sets up the title bar, creates an empty adapter and then
 * requests the list, and the network callback fills that adapter. Tapping a row posts its CityBean
 * as the event and finishes the screen. Cancel finishes without posting anything. initView
 * supplies the layout that the bound view fields come from.
 */
package huic.com.xcc.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.adapter.CityAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/select/city")
public class CityPickerActivity extends BaseSupportActivity {
    /**
     * These view fields are filled by CityPickerActivity_ViewBinding from the layout returned by
     * initView, and are set back to null on unbind.
     */
    @BindView(R.id.rcy_city)
    RecyclerView rcyCity;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    /**
     * Created in initRecycler, which must run before getCityList because onSuccess writes the
     * fetched list into this adapter.
     */
    private CityAdapter cityAdapter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        linTitle.setBackgroundColor(Color.WHITE);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("城市选择");
        initRecycler();
        getCityList();
    }

    private void initRecycler() {
        // The adapter starts with no data, so the list is empty until the network response
        // arrives.
        cityAdapter = new CityAdapter(null);
        rcyCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyCity.setHasFixedSize(true);
        rcyCity.setNestedScrollingEnabled(false);
        rcyCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is the datalist set in onSuccess, so every row holds a
                // CityBean.
                CityListBean.CityBean data = (CityListBean.CityBean) adapter.getData().get(position);
                // The bean itself is the event, so any receiver subscribes by the CityBean type.
                EventBus.getDefault().post(data);
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without posting an event.
                finish();
            }
        });
    }

    private void getCityList() {
        // A LoginEntity with no fields set is turned into the map of request parameters.
        LoginEntity entity = new LoginEntity();
        Map<String, Object> map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getCityList(map, new ProgressObserver<>(this, new OnResultCallBack<CityListBean>() {
            @Override
            public void onSuccess(CityListBean bean, String msg, int code, String ts) {
                List<CityListBean.CityBean> datalist = bean.getDatalist();
                cityAdapter.setNewData(datalist);
            }

            @Override
            public void onError(String code, String msg) {

            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_picker;
    }
}
