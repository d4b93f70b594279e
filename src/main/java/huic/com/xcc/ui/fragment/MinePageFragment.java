/*
 * Shows the signed-in user's name and avatar on the personal page, and turns taps on the header
 * icons, the check button and the menu rows into navigation. initView inflates the layout.
 * initData pads the root for the status bar, registers with EventBus and fills the name and avatar
 * from AccountPref. After that, User events on the bus refresh the same two views on the main
 * thread, and onDestroy unregisters. Every tap first reads the stored login flag, so a signed-out
 * user is sent to the login route whichever view was tapped.
 */
package huic.com.xcc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.User;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields below are assigned by MinePageFragment_ViewBinding from the view that
 * holds these ids, and its unbind sets them back to null.
 */
public class MinePageFragment extends BaseSupportFragment {
    @BindView(R.id.img_heard)
    CircleImageView imgHeard;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_exchange)
    ImageView imgExchange;
    @BindView(R.id.img_focus)
    ImageView imgFocus;
    @BindView(R.id.stv_menu_share)
    SuperTextView stvMenuShare;
    @BindView(R.id.stv_menu_order)
    SuperTextView stvMenuOrder;
    @BindView(R.id.stv_menu_history)
    SuperTextView stvMenuHistory;
    @BindView(R.id.stv_menu_error)
    SuperTextView stvMenuError;
    @BindView(R.id.stv_menu_setting)
    SuperTextView stvMenuSetting;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_name)
    TextView tvName;

    public static MinePageFragment newInstance() {
        return new MinePageFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params and the returned view is
        // not yet added to it.
        return inflater.inflate(R.layout.fragment_mine_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the root layout so the header content sits below the status bar rather than under
        // it.
        StatusBarUtil.setPaddingSmart(getActivity(), constraintLayout);

        // Registering is what lets getUserInfo receive User events; it pairs with the unregister
        // in onDestroy, and EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        // Seeds the header from stored preferences, so the name and avatar show before any User
        // event arrives.
        tvName.setText(AccountPref.getNickName(getActivity()));
        ImageLoaderUtil.loadHeadImage(getActivity(), AccountPref.getHeadIcon(getActivity()), imgHeard);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the default bus would keep a reference to the destroyed fragment and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Incoming data is only logged; nothing on screen changes.
        Logger.d(data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_name, R.id.btn_check, R.id.img_heard, R.id.img_message, R.id.img_exchange, R.id.img_focus, R.id.stv_menu_share, R.id.stv_menu_order, R.id.stv_menu_history, R.id.stv_menu_error, R.id.stv_menu_setting})
    public void onClick(View view) {
        // The login check covers every bound id, the share dialog included; when the flag is
        // false, any tap opens /main/login.
        if (AccountPref.getIsLogin(getActivity())) {
            switch (view.getId()) {
                // The avatar falls through to the name case, so both open the personal page with
                // mainPageType set to its own-user value.
                case R.id.img_heard://个人中心
                case R.id.tv_name:
                    ARouter.getInstance().build("/mine/person/main/page")
                            .withString("mainPageType", "myself_main_page")
                            .navigation();
                    break;
                case R.id.img_message://我的消息
                    // These destinations share one web route and differ only in the webTitle extra
                    // passed to it.
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "我的消息").navigation();
                    break;
                case R.id.img_exchange://水滴兑换
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "水滴兑换").navigation();
                    break;
                case R.id.img_focus://关注
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "关注").navigation();
                    break;
                case R.id.btn_check://签到
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "签到").navigation();
                    break;
                case R.id.stv_menu_share://我的分享
                    // The share dialog gets null from newInstance and is shown on
                    // getFragmentManager() under the tag "issue".
                    DialogShareFragment dialogFragment = DialogShareFragment.newInstance(null);
                    dialogFragment.show(getFragmentManager(), "issue");
                    break;
                case R.id.stv_menu_order://我的订单
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "我的订单列表").navigation();
                    break;
                case R.id.stv_menu_history://浏览记录
                    ARouter.getInstance().build("/web/punch/card").withString("webTitle", "浏览记录").navigation();
                    break;
                case R.id.stv_menu_error://纠错反馈
                    // The error and setting rows use their own routes and pass no extras.
                    ARouter.getInstance().build("/error/response").navigation();
                    break;
                case R.id.stv_menu_setting://设置
                    ARouter.getInstance().build("/mine/setting").navigation();
                    break;
            }
        } else {
            ARouter.getInstance().build("/main/login").navigation();
        }
    }

    /**
     * Runs on the main thread, so the views can be set directly. The stored login flag, not the
     * event, picks the branch. When signed out, the event's fields are ignored and the header
     * falls back to a bundled drawable and a fixed prompt label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(User user) {
        if (AccountPref.getIsLogin(getActivity())) {
            String headIcon = user.getHeadpic();
            ImageLoaderUtil.loadHeadImage(getActivity(),headIcon, imgHeard);
            tvName.setText(user.getNickname());
        }else{
            Glide.with(getActivity()).load(R.drawable.ic_head_renzhneg).into(imgHeard);
            tvName.setText("登录/注册");
        }
    }
}
