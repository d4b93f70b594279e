/*
 * Shows a full-screen share sheet with WeChat, Moments, QQ and Weibo targets and passes the chosen
 * platform and parameters to ShareSDK. newInstance stores the ShareEntity in the arguments and
 * onCreate reads it back. onClick builds platform-specific parameters from that entity, or from
 * fixed app parameters when it is null. share registers a result listener and dismisses the dialog
 * at once. On success the static shareCall records the share through HttpManager.saveShare, shows
 * the result, and pops up a TitleDialogView when the response carries a badge icon.
 */
package huic.com.xcc.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import huic.com.xcc.R;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.request.ShareCallEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.widget.dialog.TitleDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享弹窗（DialogFragment 版，与 ShareBottomDialog 相同的四个平台）。带 ShareEntity 时分享该页面，
 * 为 null 时分享 App 本身。分享完成后记录到服务器，提示结果；获得勋章时弹出勋章框。
 */
public class DialogShareFragment extends DialogFragment {
    /**
     * Argument key; passing the entity through the Bundle lets it survive the fragment being
     * recreated.
     */
    private static final String ARG_SHARE = "share_entity";

    @BindView(R.id.tv_share_str)
    TextView tvShareStr;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_moment)
    ImageView imgMoment;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_wb)
    ImageView imgWb;
    @BindView(R.id.view_blank)
    View viewBlank;

    private ShareEntity mShareEntity;
    private Unbinder unbinder;

    public static DialogShareFragment newInstance(ShareEntity shareEntity) {
        DialogShareFragment fragment = new DialogShareFragment();
        Bundle args = new Bundle();
        // A null entity is stored and read back as null, which selects the app-sharing parameters
        // in onClick.
        args.putSerializable(ARG_SHARE, shareEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShareEntity = (ShareEntity) getArguments().getSerializable(ARG_SHARE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's title bar so the custom layout fills the window; the feature is
        // requested before any content is set on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 铺满屏幕，上方空白处点击关闭
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent background removes the default dialog frame; this runs in onStart
            // because the dialog's window exists by then.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick({R.id.img_wx, R.id.img_moment, R.id.img_qq, R.id.img_wb, R.id.view_blank})
    public void onClick(View view) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        Platform platform;
        switch (view.getId()) {
            case R.id.img_wx:
            case R.id.img_moment:
                // Both WeChat buttons share one branch and differ only in the platform name. An
                // entity is shared as a web page with its title, content, image and URL, and a
                // default image is used when it has none.
                platform = ShareSDK.getPlatform(view.getId() == R.id.img_wx ? Wechat.NAME : WechatMoments.NAME);
                if (mShareEntity != null) {
                    shareParams.setText(mShareEntity.getContent());
                    shareParams.setTitle(mShareEntity.getTitle());
                    shareParams.setImageUrl(StringUtil.isNotNullOrEmpty(mShareEntity.getImgUrl()) ? mShareEntity.getImgUrl()
                            : "http://share.example/logo.png");
                    shareParams.setUrl(mShareEntity.getWebUrl());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                } else {
                    setAppParams(shareParams);
                }
                break;
            case R.id.img_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                if (mShareEntity != null) {
                    shareParams.setTitle(mShareEntity.getTitle());
                    // QQ takes the link through setTitleUrl rather than setUrl, and a fixed text
                    // replaces content that is null or empty.
                    shareParams.setText(StringUtil.isNotNullOrEmpty(mShareEntity.getContent()) ? mShareEntity.getContent()
                            : "校查查for Android");
                    shareParams.setTitleUrl(mShareEntity.getWebUrl());
                    shareParams.setImageUrl(StringUtil.isNotNullOrEmpty(mShareEntity.getImgUrl()) ? mShareEntity.getImgUrl()
                            : "http://share.example/logo.png");
                } else {
                    setAppParams(shareParams);
                }
                break;
            case R.id.img_wb:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (mShareEntity != null) {
                    // Weibo takes a single text here, so the title and page URL are joined into
                    // it.
                    shareParams.setText(mShareEntity.getTitle() + mShareEntity.getWebUrl());
                } else {
                    // The app parameters are set first, then their text is replaced by a longer
                    // promotional line.
                    setAppParams(shareParams);
                    shareParams.setText("校查查不仅使用方便，能改查询到几乎所有学校的详细信息，而且还有强大的数据分析功能 @校查查");
                }
                break;
            case R.id.view_blank:
            default:
                // Any id other than the four platforms closes the dialog without sharing.
                dismiss();
                return;
        }
        share(platform, shareParams);
    }

    /**
     * Fixed parameters for sharing the app itself when no entity was passed. Both the title URL
     * and the URL are set, so one object serves QQ and the WeChat targets.
     */
    private void setAppParams(Platform.ShareParams shareParams) {
        shareParams.setText("校查查 for Android ");
        shareParams.setTitle("查学校，就上校查查");
        shareParams.setImageUrl("http://share.example/logo.png");
        shareParams.setTitleUrl("http://share.example/open_app.html");
        shareParams.setUrl("http://share.example/open_app.html");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
    }

    private void share(Platform platform, Platform.ShareParams shareParams) {
        // 结果回来时弹窗可能已关闭，提示用打开时的页面
        final FragmentActivity activity = getActivity();
        // The entity is captured with the activity so the server record matches what was shown
        // when the share started.
        final ShareEntity shareEntity = mShareEntity;
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareCall(activity, platform, shareEntity);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        // The listener is set before share so the result callbacks reach it.
        platform.share(shareParams);
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved,
        // which can happen once another app comes to the front for sharing.
        dismissAllowingStateLoss();
    }

    // 分享成功回调，记录分享数据
    private static void shareCall(final Context context, Platform platform, ShareEntity shareEntity) {
        ShareCallEntity shareCallEntity;
        if (shareEntity != null) {
            shareCallEntity = new ShareCallEntity(platform.getName(), "01", shareEntity.getTitle(),
                    AccountPref.getUserAccount(context.getApplicationContext()), shareEntity.getId(),
                    shareEntity.getObjectCode(), shareEntity.getTypeCode());
        } else {
            shareCallEntity = new ShareCallEntity(platform.getName(), "02", "分享APP",
                    AccountPref.getUserAccount(context.getApplicationContext()));
        }
        // The request entity is turned into a key-value map that saveShare sends.
        Map<String, Object> map = Model2JsonTool.Model2Json(shareCallEntity);
        HttpManager.getInstance().saveShare(map, new ProgressObserver<TitleBean>(context, new OnResultCallBack<TitleBean>() {
            @Override
            public void onSuccess(TitleBean titleBean, String code, int count, String nextUrl) {
                // The badge popup appears only when the response has a badge icon; the success
                // toast is shown either way.
                if (titleBean != null && titleBean.getBrankicon() != null)
                    XPopup.get(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new TitleDialogView(context, titleBean)).show();
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbinding clears the bound view fields once
        // the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
