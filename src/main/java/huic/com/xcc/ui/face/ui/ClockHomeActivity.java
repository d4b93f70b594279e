/*
 * Shows the student clock-in home screen: a fixed three-item menu, the service expiry date and a
 * renewal button. Each onResume sends two requests: a face-recognition access token, saved through
 * AccountPref, and the home header data for menuId, whose train part stores the group and train
 * ids, shows the expiry date and sets isexpired. onItemClick reads isexpired to either open the
 * chosen screen or send the user to the recharge page. onStop cancels whichever of the two
 * requests is still pending.
 */
package huic.com.xcc.ui.face.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.adapter.FaceAttendMenuAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.HomeBean;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.entity.HomeTrain;
import huic.com.xcc.entity.request.MenuEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.AccessToken;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/face/attend/main")
public class ClockHomeActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Both fields are set from intent extras when initData calls ARouter.inject; menuId keys the
     * header request.
     */
    @Autowired
    public String menuName;
    @Autowired
    public String menuId;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_due_to)
    TextView tvDueTo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_renewal_now)
    Button btnRenewalNow;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    private FaceAttendMenuAdapter faceAttendMenuAdapter;
    /**
     * Kept so onStop can unsubscribe a header request still in flight; each onResume replaces it
     * with a new observer.
     */
    private ProgressObserver homeHeaderDataObserver;
    //人脸密钥请求的订阅
    private Disposable tokenDisposable;
    /**
     * Stays false until a header response with a train sets it, so menu items open their screens
     * before that response arrives; each later response can change it either way.
     */
    private boolean isexpired;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the first onResume, because getHomeHeaderData builds its request from
        // menuId.
        ARouter.getInstance().inject(this);

        //适配状态栏
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("学生打卡");

        //初始化RecyclerView
        initRecyclerAdapter();
    }

    /**
     * 本地菜单数据
     */
    private List<HomeMenu> initMenuList() {
        // Order matters: onItemClick maps positions 0, 1 and 2 to the settings, face clock-in and
        // statistics routes by index, not by the item's title.
        List<HomeMenu> list = new ArrayList<>(3);
        list.add(new HomeMenu("打卡设置", R.drawable.ic_clock_setting));
        list.add(new HomeMenu("人脸打卡", R.drawable.ic_clock_face));
        list.add(new HomeMenu("打卡统计", R.drawable.ic_clock_statistics));
        return list;
    }

    private void initRecyclerAdapter() {
        rcyList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        faceAttendMenuAdapter = new FaceAttendMenuAdapter(initMenuList());
        rcyList.setAdapter(faceAttendMenuAdapter);
        faceAttendMenuAdapter.setOnItemClickListener(this);
    }

    //获取到期时间
    private void getHomeHeaderData() {
        MenuEntity menuEntity = new MenuEntity(menuId);
        // The entity becomes the map of request parameters that getHome sends.
        Map<String, Object> map = Model2JsonTool.Model2Json(menuEntity);
        OnResultCallBack<HomeBean> callBack = new OnResultCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String code, int count, String message) {
                HomeTrain train = data.getTrain();
                // Without a train, nothing is saved, isexpired keeps its previous value, and the
                // expiry text and renewal button stay as they were.
                if (train != null) {
                    String traingroup = StringUtil.replaceNull(train.getGroupcode());
                    AccountPref.saveFaceGroup(traingroup);
                    String trainId = train.getF_Id();
                    AccountPref.saveTrainId(trainId);

                    String timelimit = train.getTimelimit();
                    isexpired = train.isIsexpired();
                    // The expiry text is timelimit followed by "到期"; setTextSize with a plain
                    // number is in scaled pixels.
                    tvDueTo.setText(timelimit + "到期");
                    tvDueTo.setTextSize(20);
                    // The renewal button is shown only after a successful response that contains a
                    // train.
                    btnRenewalNow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        homeHeaderDataObserver = new ProgressObserver(mContext, callBack);
        HttpManager.getInstance().getHome(map, homeHeaderDataObserver);
    }

    /**
     * 获取人脸识别客户端返回的密钥
     */
    public void refreshFaceToken() {
        Observer<AccessToken> observer = new Observer<AccessToken>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onStop can dispose a token request that has not finished.
                tokenDisposable = d;
            }

            @Override
            public void onNext(AccessToken value) {
                // Each token received overwrites the one previously saved in AccountPref.
                AccountPref.saveFaceToken(value.getAccess_token());
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
            }

            @Override
            public void onComplete() {
                Logger.d("完成");
            }
        };
        FaceHttpManager.getInstance().accessToken(observer);
    }

    @OnClick({R.id.img_back, R.id.btn_renewal_now})
    public void onClick(View view) {
        // Both bound views share this handler, so it switches on the clicked view's id; the
        // renewal button opens the same recharge route that an expired menu tap uses.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_renewal_now:
                ARouter.getInstance().build("/face/clock/recharge_manage").navigation();
                break;
        }
    }

    /**
     * recyclerview的item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeMenu item = (HomeMenu) adapter.getData().get(position);
        // When expired, every position shows a toast and opens the recharge page instead; when not
        // expired, a position outside 0 to 2 does nothing.
        if (!isexpired) {
            switch (position) {
                case 0:
                    //打卡设置
                    ARouter.getInstance().build("/face/clock_setting").navigation();
                    break;
                case 1:
                    //人脸打卡
                    ARouter.getInstance().build("/face/clock_type_list").navigation();
                    break;
                case 2:
                    //打卡统计，打卡记录
                    ARouter.getInstance().build("/face/clock_statistics").navigation();
                    break;
            }
        } else {
            Toast.makeText(mContext, "您的服务已到期，请续费", Toast.LENGTH_SHORT).show();
            ARouter.getInstance().build("/face/clock/recharge_manage").navigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent on opening and again on every return, which also resends any
        // that onStop cancelled.
        refreshFaceToken();

        getHomeHeaderData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null only until the first onResume has created an observer.
        if (homeHeaderDataObserver != null) {
            homeHeaderDataObserver.unSubscribe();
        }
        // tokenDisposable stays null until the token observer's onSubscribe has run.
        if (tokenDisposable != null) {
            if (!tokenDisposable.isDisposed()) {
                tokenDisposable.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_attend_main;
    }
}
