/*
 * Shows the user's own profile page: avatar, nickname, role, a row of rank icons, a list of extra
 * menu entries, and a set of fixed entries that each open another screen through ARouter. initData
 * first fills the header from values stored in AccountPref, then registers with EventBus. The
 * sticky User and MyMenuEvent events it then receives overwrite the header and fill or hide the
 * menu list. The first time the page is actually shown, a network request fetches the user again,
 * and only its rank list is used, for the icon row. A click on any fixed entry first checks the
 * login flag and, if it is off, opens the login route instead.
 */
package huic.com.xcc.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.adapter.MineMenuAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.event.MyMenuEvent;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.ShareBottomDialog;
import huic.com.xcc.ui.widget.dialog.TitleDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item-click listener of its own menu list, so menu rows and the fixed entries are
 * both handled in this class.
 */
public class MinePageFragment extends BaseSupportFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.img_head)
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
    @BindView(R.id.btn_check)
    SuperButton btnCheck;
    @BindView(R.id.stv_menu_my_invite_num)
    SuperTextView stvMenuMyInviteNum;
    @BindView(R.id.rcy_mine_menu)
    RecyclerView rcyMineMenu;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.stv_menu_notification)
    SuperTextView stvMenuNotification;
    @BindView(R.id.stv_menu_coupon)
    SuperTextView stvMenuCoupon;


    /**
     * Stays null until initMyMenu runs; getMineMune checks it before handing over data.
     */
    private MineMenuAdapter mineMenuAdapter;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;


    /**
     * Takes no arguments; all state comes from AccountPref, EventBus and the network after the
     * view exists.
     */
    public static MinePageFragment newInstance() {
        return new MinePageFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle data) {
        StatusBarUtil.setPaddingSmart(getActivity(), constraintLayout);
        // The adapter must exist before the registration below, since sticky events are handed to
        // this fragment as soon as it registers.
        initMyMenu();
        // Name, role and avatar start from stored account values; a sticky User event delivered at
        // registration replaces them with its own.
        tvName.setText(AccountPref.getNickName(getActivity()));
        tvRole.setText(AccountPref.getUserRoleName());

        ImageLoaderUtil.loadHeadImage(getActivity(), AccountPref.getHeadIcon(getActivity()), imgHeard);
        //注册事件
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up a vertical list with nested scrolling turned off and a size that does not depend on
     * its content. It is backed by an empty adapter whose row taps go to onItemClick.
     */
    private void initMyMenu() {
        rcyMineMenu.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyMineMenu.setNestedScrollingEnabled(false);
        rcyMineMenu.setHasFixedSize(true);
        // Begins with no rows; getMineMune supplies them through setNewData.
        mineMenuAdapter = new MineMenuAdapter(null);
        mineMenuAdapter.setOnItemClickListener(this);
        rcyMineMenu.setAdapter(mineMenuAdapter);
    }

    /**
     * 懶加載 只在第一次進入界面加載，後面切換不會加載
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends the request that fills the rank icon row; the header itself is left to the User
        // event and the stored values.
        getUserInfo();

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration at the end of initData; without it EventBus would keep a
        // reference to this fragment and keep delivering events to it after destruction.
        super.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only logs what it receives; nothing on the page changes.
        Logger.d(data);
    }

    @OnClick({R.id.img_head, R.id.img_message, R.id.img_exchange, R.id.img_focus, R.id.stv_menu_share, R.id.stv_menu_order,
            R.id.stv_menu_history, R.id.stv_menu_error, R.id.stv_menu_setting, R.id.tv_name, R.id.btn_check, R.id.stv_menu_my_invite_num, R.id.stv_menu_notification,R.id.stv_menu_coupon})
    public void onClick(View view) {
        // The login flag is checked on every tap, so an entry tapped before login never opens its
        // own screen.
        if (AccountPref.getIsLogin(getActivity())) {
            switch (view.getId()) {
                // Avatar and nickname lead to the same place: the person page, opened with the
                // current user's own id and the page type marking it as the user's own.
                case R.id.img_head:
                    ARouter.getInstance().build("/mine/person/main/page")
                            .withString("otherUserID", AccountPref.getUserId(_mActivity))
                            .withString("mainPageType", "myself_main_page")
                            .navigation();
                    break;
                case R.id.img_message:
                    ARouter.getInstance().build("/my/message").navigation();
                    break;
                case R.id.img_exchange:
                    //商城首页
                    ARouter.getInstance().build("/shop/home/page").navigation();
                    break;
                case R.id.img_focus:
                    ARouter.getInstance().build("/my/concern").navigation();
                    break;
                case R.id.stv_menu_share: {
                    // A new share popup is built on each tap, and its listener is attached after
                    // show(). Every outcome dismisses the popup before showing a short toast.
                    final ShareBottomDialog popupView = new ShareBottomDialog(_mActivity, null);
                    XPopup.get(_mActivity)
                            .asCustom(popupView)
                            .show();
                    popupView.setOnShareListener(new ShareBottomDialog.ShareInterface() {
                        @Override
                        public void onShareSuccess(Platform platform, TitleBean titleBean) {//分享成功

                            popupView.dismiss();
                            // Only when the share result carries a title icon does a second,
                            // centred dialog show that title; the toast appears either way.
                            if (titleBean.getBrankicon() != null) {
                                XPopup.get(_mActivity)
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .asCustom(new TitleDialogView(_mActivity, titleBean))
                                        .show();
                            }

                            Toast.makeText(_mActivity, "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onShareError(Platform platform) {
                            popupView.dismiss();
                            Toast.makeText(_mActivity, "分享失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onShareCancel(Platform platform) {
                            popupView.dismiss();
                            Toast.makeText(_mActivity, "取消分享", Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                break;
                case R.id.stv_menu_order:
                    //我的订单
                    ARouter.getInstance().build("/my/order").navigation();
                    break;
                case R.id.stv_menu_coupon:
                    //我的优惠券
                    ARouter.getInstance().build("/my/coupon").navigation();
                    break;
                // History and the check-in button open the same web route; only the webTitle extra
                // tells the two apart.
                case R.id.stv_menu_history:
                    //浏览记录
                    ARouter.getInstance().build("/web/punch/card")
                            .withString("webTitle", "浏览记录")
                            .navigation();

                    break;
                case R.id.stv_menu_error:
                    //响应错题
                    ARouter.getInstance().build("/error/response").navigation();

                    break;
                case R.id.stv_menu_setting:
                    //设置
                    ARouter.getInstance().build("/mine/setting").navigation();

                    break;
                case R.id.tv_name:
                    ARouter.getInstance().build("/mine/person/main/page")
                            .withString("otherUserID", AccountPref.getUserId(_mActivity))
                            .withString("mainPageType", "myself_main_page")
                            .navigation();
                    break;
                case R.id.btn_check:
                    //打开签到的h5
                    ARouter.getInstance().build("/web/punch/card")
                            .withString("webTitle", "签到")
                            .navigation();
                    break;
                case R.id.stv_menu_my_invite_num:
                    //我的邀请码
                    ARouter.getInstance().build("/my/invite_code").navigation();
                    break;
                case R.id.stv_menu_notification://系统通知
                    ARouter.getInstance().build("/my/system_notification").navigation();
                    break;


            }
        } else {//没有登录，先去登录
            ARouter.getInstance().build("/main/login").navigation();
        }


    }

    /**
     * 获取用户信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfo(User baseBean) {
        //如果登录了显示用户信息，如果没有显示提示点击登录
        if (AccountPref.getIsLogin(getActivity())) {
            // Logged in: the event's User replaces the avatar, nickname and role that initData
            // read from AccountPref.
            ImageLoaderUtil.loadHeadImage(getActivity(), baseBean.getHeadpic(), imgHeard);
            tvName.setText(baseBean.getNickname());
            tvRole.setText(baseBean.getUsertypename());
        } else {
            // Logged out: a built-in drawable and a login prompt replace avatar and name, while
            // tvRole keeps whatever text it already held.
            Glide.with(getActivity())
                    .load(R.drawable.ic_head_renzhneg)
                    .into(imgHeard);
            tvName.setText("登录/注册");
        }

    }

    /**
     * Sticky, so a menu posted before this fragment registered is still delivered. The list is
     * shown only when the adapter exists and the event holds at least one entry; an empty list
     * sets the view to GONE.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMineMune(MyMenuEvent event) {
        List<HomeMenu> homeMenus = event.getHomeMenus();
        if (mineMenuAdapter != null && !homeMenus.isEmpty()) {
            rcyMineMenu.setVisibility(View.VISIBLE);
            mineMenuAdapter.setNewData(homeMenus);
        } else {
            rcyMineMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped row in the adapter's current data. Only the one menu name compared
        // below leads anywhere; rows with any other name, or a null entry, do nothing.
        HomeMenu homeMenu = (HomeMenu) adapter.getData().get(position);
        if (homeMenu != null) {
            String menuname = homeMenu.getMenuname();
            if ("课程打卡".equals(menuname)) {//课程打卡记录
                ARouter.getInstance().build("/my/course_card_record").navigation();
            }
        }
    }


    private void getUserInfo() {
        // Builds the request from the stored account and token and turns it into a field map for
        // getMyInfo, with the activity passed as the observer's context.
        UpdateUserInfo updateUserInfo = new UpdateUserInfo(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity));
        Map<String, Object> hostMap = Model2JsonTool.Model2Json(updateUserInfo);
        HttpManager.getInstance().getMyInfo(hostMap, new
                ProgressObserver<User>(_mActivity, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User user, String message, int code, String requestID) {
                // Only the rank list of the returned user is used here. With a null or empty list
                // the tag row keeps its previous adapter; otherwise each rank becomes one tag view
                // showing its icon.
                List<DynamicListBean.BaseinfoBean.RankBean> titles = user.getRank();
                if (titles!=null&&!titles.isEmpty()) {
                    tagFlowLayout.setAdapter(new TagAdapter<DynamicListBean.BaseinfoBean.RankBean>(titles) {
                        @Override
                        public View getView(FlowLayout parent, int position, DynamicListBean.BaseinfoBean.RankBean rankBean) {
                            // attachToRoot is false because the view is returned to the flow
                            // layout rather than added here; tagFlowLayout only supplies layout
                            // parameters.
                            View titleView = getLayoutInflater().inflate(R.layout.item_person_title_s, tagFlowLayout, false);
                            ImageView imgTitle = titleView.findViewById(R.id.img_title_icon);
                            ImageLoaderUtil.loadImageNormal(_mActivity, rankBean.getRankicon(), imgTitle);
                            return titleView;
                        }
                    });
                }
            }

            // Failures are ignored, so the tag row stays as it was.
            @Override
            public void onError(String msg, String requestID) {
            }
        }));
    }



}
