/*
 * Shows the list of recharge packages and starts a purchase when a row is tapped. initData wires
 * the toolbar (back finishes, right opens RechargeRecordActivity), then initRecyclerView attaches
 * an empty adapter and requests the packages, whose success replaces the adapter's data. Tapping a
 * row sends that row's F_Id, with the stored train id and user account, to rechargeCard. The
 * returned OrderPayBean is shown in a bottom dialog. Both requests run through ProgressObserver,
 * and any error is shown as a short toast.
 */
package huic.com.xcc.ui.face.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.OrderPayBean;
import huic.com.xcc.ui.face.entity.RechargeListBean;
import huic.com.xcc.ui.face.req.RechargeCardReq;
import huic.com.xcc.ui.face.ui.adapter.RechargeManageAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.ui.widget.dialog.RechargeBottomDialog;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path, so other screens can open it by path string instead of
 * by class.
 */
@Route(path = "/face/clock/recharge_manage")
public class RechargeManageActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_buy_str)
    TextView tvBuyStr;
    @BindView(R.id.rcy_buy)
    RecyclerView rcyBuy;

    /**
     * Holds the package rows; created in initRecyclerView and filled only by the
     * getRechargePackages callback.
     */
    private RechargeManageAdapter rechargeManageAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeManageActivity.this, RechargeRecordActivity.class));
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcyBuy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with null data, so the list is empty until the package request returns. The click
        // listener is set before the request so rows are tappable as soon as they appear.
        rechargeManageAdapter = new RechargeManageAdapter(null);
        rcyBuy.setAdapter(rechargeManageAdapter);
        rechargeManageAdapter.setOnItemClickListener(this);
        getRechargePackages();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding RechargeListBean.RechargeBean rows, which is what
        // getDatalist() supplies in getRechargePackages.
        RechargeListBean.RechargeBean rechargeBean = (RechargeListBean.RechargeBean) adapter.getData().get(position);
        payRequest(rechargeBean.getF_Id());
    }

    /**
     * Builds the card request from the train id, the user account and the tapped package id, then
     * serializes it into a JSON request body with Model2JsonTool.
     */
    private void payRequest(String f_id) {
        String trainId = AccountPref.getTrainId();
        String userAccount = AccountPref.getUserAccount(mContext);
        RechargeCardReq rechargeCardReq = new RechargeCardReq(trainId, userAccount, f_id);
        RequestBody requestBody = Model2JsonTool.fromDataBody(rechargeCardReq);
        HttpManager.getInstance().rechargeCard(requestBody, new ProgressObserver(mContext, new OnResultCallBack<OrderPayBean>() {
            // The returned order is handed to RechargeBottomDialog, shown through XPopup with this
            // activity as host; info, total and message are not used.
            @Override
            public void onSuccess(OrderPayBean response, String info, int total, String message) {
                // 链式调用
                XPopup.get(RechargeManageActivity.this)
                        .asCustom(new RechargeBottomDialog(RechargeManageActivity.this, response))
                        .show();
            }

            @Override
            public void onError(String code, String message) {
                // Failures only show the server message; the list and any open dialog are left as
                // they are.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void getRechargePackages() {
        // No parameters are sent for the package list, so the body is built from an empty string.
        RequestBody body = Model2JsonTool.fromDataBody("");
        HttpManager.getInstance().getRechargePackages(body, new ProgressObserver(this, new OnResultCallBack<RechargeListBean>() {
            // setNewData replaces the whole list instead of appending, so calling this again does
            // not duplicate rows.
            @Override
            public void onSuccess(RechargeListBean response, String info, int total, String message) {
                //请求结果的处理
                rechargeManageAdapter.setNewData(response.getDatalist());
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain tool_bar, tv_buy_str and rcy_buy, because the view binding looks
        // each one up as a required view.
        return R.layout.activity_recharge_manage;
    }
}
