/*
 * Bottom popup that shares either a given ShareEntity or, when none is given, a fixed app
 * promotion to WeChat, WeChat Moments, QQ or Sina Weibo through ShareSDK. onCreate builds one
 * ShareParams that every click reuses, initPopupContent hooks the four icons to onClick, and
 * onClick picks the platform, fills the parameters and calls shareUrl or shareApp. Both attach a
 * PlatformActionListener and start the share. A completed share goes to shareCall, which records
 * it on the server and only then tells the ShareInterface, while errors and cancels go straight to
 * the listener.
 */
package huic.com.xcc.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lxj.xpopup.core.BottomPopupView;

import huic.com.xcc.R;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.request.ShareCallEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareBottomDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Used for the account lookup, the progress observer and error toasts in shareCall.
     */
    private Context mContext;

    TextView tvShareStr;
    ImageView imgWx;
    ImageView imgMoment;
    ImageView imgQq;
    ImageView imgWb;

    /**
     * Overwritten by each click and read by shareUrl and shareApp, so it always refers to the most
     * recently tapped platform.
     */
    private Platform platform;
    private Platform.ShareParams shareParams;
    private ShareEntity mShareEntity;
    /**
     * Every share callback reaches this field, so setOnShareListener should be called before a
     * share finishes.
     */
    private ShareInterface mShareInterface;

    /**
     * A null entity makes every icon take the app-promotion path in onClick.
     */
    public ShareBottomDialog(@NonNull Context context, ShareEntity entity) {
        super(context);
        this.mContext = context;
        this.mShareEntity = entity;
    }

    public void setOnShareListener(ShareInterface listener) {
        this.mShareInterface = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created once and reused, so values set by an earlier click stay in it unless a later
        // click overwrites them.
        shareParams = new Platform.ShareParams();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // These ids come from the layout returned by getImplLayoutId.
        tvShareStr = findViewById(R.id.tv_share_str);
        imgWx = findViewById(R.id.img_wx);
        imgMoment = findViewById(R.id.img_moment);
        imgQq = findViewById(R.id.img_qq);
        imgWb = findViewById(R.id.img_wb);

        imgWx.setOnClickListener(this);
        imgMoment.setOnClickListener(this);
        imgQq.setOnClickListener(this);
        imgWb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case assigns platform before anything else, because shareApp reads platform.getName
        // to decide the text.
        switch (view.getId()) {
            case R.id.img_wx:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                if (null != mShareEntity) {
                    // shareParams is null only before onCreate has run, and then the click does
                    // nothing.
                    if (null == shareParams) {
                        return;
                    }

                    shareParams.setText(mShareEntity.getContent());
                    shareParams.setTitle(mShareEntity.getTitle());
                    // An image URL that is null or empty falls back to a fixed logo URL.
                    shareParams.setImageUrl(StringUtil.isNotNullOrEmpty(mShareEntity.getImgUrl()) ? mShareEntity.getImgUrl()
                            : "http://share.example/logo.png");
                    shareParams.setUrl(mShareEntity.getWebUrl());
                    // Webpage type makes the platform treat the URL set above as the link target.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);

                    shareUrl();
                } else {
                    shareApp();
                }

                break;
            case R.id.img_moment:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (null != mShareEntity) {
                    if (null == shareParams) {
                        return;
                    }

                    shareParams.setText(mShareEntity.getContent());
                    shareParams.setTitle(mShareEntity.getTitle());
                    shareParams.setImageUrl(StringUtil.isNotNullOrEmpty(mShareEntity.getImgUrl()) ? mShareEntity.getImgUrl()
                            : "http://share.example/logo.png");
                    shareParams.setUrl(mShareEntity.getWebUrl());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);

                    shareUrl();
                } else {
                    shareApp();
                }

                break;
            case R.id.img_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                if (null != mShareEntity) {
                    if (null == shareParams) {
                        return;
                    }

                    // For QQ, the link goes through setTitleUrl rather than setUrl. Empty content
                    // falls back to a fixed line of text.
                    shareParams.setTitle(mShareEntity.getTitle());
                    shareParams.setText(StringUtil.isNotNullOrEmpty(mShareEntity.getContent()) ? mShareEntity.getContent()
                            : "校查查for Android");
                    shareParams.setTitleUrl(mShareEntity.getWebUrl());
                    shareParams.setImageUrl(StringUtil.isNotNullOrEmpty(mShareEntity.getImgUrl()) ? mShareEntity.getImgUrl()
                            : "http://share.example/logo.png");

                    shareUrl();
                } else {
                    shareApp();
                }

                break;
            case R.id.img_wb:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (null != mShareEntity) {
                    if (null == shareParams) {
                        return;
                    }

                    // Weibo gets only text, with the title and URL joined without a separator, so
                    // title "News" and URL "u" give "Newsu".
                    shareParams.setText(mShareEntity.getTitle() + mShareEntity.getWebUrl());

                    shareUrl();
                } else {
                    // Set before shareApp because shareApp leaves the text alone when the platform
                    // is Sina Weibo.
                    shareParams.setText("校查查不仅使用方便，能改查询到几乎所有学校的详细信息，而且还有强大的数据分析功能 @校查查");
                    shareApp();
                }

                break;
        }
    }

    // 分享页面
    private void shareUrl() {
        // A completed share is recorded before the listener hears of it, while error and cancel
        // are passed on directly with the platform.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareCall(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                mShareInterface.onShareError(platform);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mShareInterface.onShareCancel(platform);
            }
        });

        // The outcome arrives later through the listener set just above, not as a return value.
        platform.share(shareParams);
    }

    // 分享app
    private void shareApp() {
        if (null == shareParams) {
            return;
        }

        // Keeps the promotion text that onClick set for Weibo and replaces it for every other
        // platform.
        if (!SinaWeibo.NAME.equals(platform.getName())) {
            shareParams.setText("校查查 for Android ");
        }
        // These fixed values overwrite any entity fields left in the reused shareParams by an
        // earlier click.
        shareParams.setTitle("查学校，就上校查查");
        shareParams.setImageUrl("http://share.example/logo.png");
        shareParams.setTitleUrl("http://share.example/open_app.html"); // 标题的超链接
        shareParams.setUrl("http://share.example/open_app.html");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareCall(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                mShareInterface.onShareError(platform);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mShareInterface.onShareCancel(platform);
            }
        });

        platform.share(shareParams);
    }

    // 分享成功回调，记录分享数据
    private void shareCall(Platform platform) {
        ShareCallEntity shareCallEntity;

        // Entity shares send code "01" with the entity's title, id, object code and type code. App
        // shares send "02" with a fixed title and only the platform name and user account.
        if (null != mShareEntity) {
            shareCallEntity = new ShareCallEntity(platform.getName(), "01", mShareEntity.getTitle(),
                    AccountPref.getUserAccount(mContext.getApplicationContext()), mShareEntity.getId(),
                    mShareEntity.getObjectCode(), mShareEntity.getTypeCode());
        } else {
            shareCallEntity = new ShareCallEntity(platform.getName(), "02", "分享APP",
                    AccountPref.getUserAccount(mContext.getApplicationContext()));
        }
        // The entity is converted to a key-value map to form the request body.
        Map<String, Object> map = Model2JsonTool.Model2Json(shareCallEntity);

        // The listener's onShareSuccess runs only after the server accepts the record, passing the
        // returned TitleBean. A server error only shows a toast, so in that case the listener gets
        // neither success nor error for a share that did complete.
        HttpManager.getInstance().saveShare(map, new ProgressObserver<TitleBean>(mContext, new OnResultCallBack<TitleBean>() {
            @Override
            public void onSuccess(TitleBean o, String code, int count, String nextUrl) {
                mShareInterface.onShareSuccess(platform, o);
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the popup body, which must contain the five ids looked up in initPopupContent.
        return R.layout.dilaog_share_bottom;
    }

    /**
     * Every method receives the platform chosen by the last click, and success also carries the
     * server's reply.
     */
    public interface ShareInterface {
        void onShareSuccess(Platform platform, TitleBean bean);

        void onShareCancel(Platform platform);

        void onShareError(Platform platform);
    }

}
