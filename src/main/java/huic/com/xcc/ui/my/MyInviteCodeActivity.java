/*
 * Shows the signed-in user's invite code, a code image built from a share link that carries that
 * code, and a head icon. initData requests the user's profile through HttpManager. On success the
 * promocode is stored in AccountPref and written to the text view. An RxJava chain then turns it
 * into a bitmap off the main thread and keeps its Disposable in bitmapSubscribe; the bitmap is
 * shown on the main thread, and a long press on it saves it to the gallery. Clicks copy the code
 * to the clipboard, open the invite record route, or close the screen.
 */
package huic.com.xcc.ui.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.CodeUtils;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

@Route(path = "/my/invite_code")
public class MyInviteCodeActivity extends BaseSupportActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.img_invite_code)
    ImageView imgInviteCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy_invite_code)
    TextView tvCopyInviteCode;
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_rules_str)
    TextView tvRulesStr;
    /**
     * Holds the code-image subscription so onStop can dispose it; it stays null until a profile
     * response arrives.
     */
    private Disposable bitmapSubscribe;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvIssue.setText("邀请记录");
        tvIssue.setVisibility(View.VISIBLE);
        // The head icon comes from AccountPref, not from the profile response.
        ImageLoaderUtil.loadImageNormal(this, AccountPref.getHeadIcon(getApplicationContext()), imgHead);
        getUserInfo();
    }


    @OnClick({R.id.img_back, R.id.tv_copy_invite_code, R.id.tv_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_copy_invite_code:
                // Copies whatever text the code view shows right now, so before the profile loads
                // it copies the view's initial text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvInviteCode.getText().toString());
                Toast.makeText(this, "邀请码已复制至您的剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_issue:
                // Opens the invite record screen by route; this screen stays underneath it.
                ARouter.getInstance()
                        .build("/my/invite_record")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending code image from reaching the views after the screen stops. This class
        // calls getUserInfo only from initData, so the image is not rebuilt on restart.
        if (bitmapSubscribe != null) {
            bitmapSubscribe.dispose();
        }

    }

    private void getUserInfo() {
        // The request carries the stored account and token and is flattened into a Map for
        // HttpManager.
        UpdateUserInfo infoRequest = new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(this));
        Map request = Model2JsonTool.Model2Json(infoRequest);
        OnResultCallBack<User> resultCallBack = new OnResultCallBack<User>() {
            @Override
            public void onSuccess(final User user, String message, int code, String data) {
                // The code is saved first and then read back through AccountPref, so the view
                // shows the stored value after StringUtil.replaceNull.
                AccountPref.saveInviteCode(user.getPromocode());
                tvInviteCode.setText(StringUtil.replaceNull(AccountPref.getInviteCode()));
                // Generation runs on the io scheduler and the result arrives on the main thread,
                // the only thread allowed to touch imgInviteCode.
                bitmapSubscribe = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The encoded link is this prefix plus the promocode, so promocode ABC123
                        // yields a link ending in promocode=ABC123.
                        String url = "http://share.example/register.html?promocode=";
                        url += user.getPromocode();
                        Bitmap code = CodeUtils.createCode(MyInviteCodeActivity.this, url, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                        emitter.onNext(code);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(final Bitmap bitmap) throws Exception {
                                imgInviteCode.setImageBitmap(bitmap);
                                // The listener captures this bitmap, so a long press saves exactly
                                // the image that is shown.
                                imgInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        Toast.makeText(mContext, "正在保存", Toast.LENGTH_SHORT).show();
                                        ImageLoaderUtil.saveImageToGallery(MyInviteCodeActivity.this, bitmap);
                                        // Returning false leaves the long press unconsumed.
                                        return false;
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onError(String errorInfo, String message) {
            }
        };
        // A failed request leaves the code text and image as they were, since onError does
        // nothing.
        HttpManager.getInstance().getMyInfo(request, new ProgressObserver(this, resultCallBack));
    }


}
