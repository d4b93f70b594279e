/*
 * Lets the signed-in user change avatar, nickname and sex. initData fills the nickname and avatar
 * from AccountPref and fetches the saved sex from the server. A tap on the avatar opens a picker;
 * its cropped result lands in onActivityResult, which records it in path and previews it. Saving
 * sends the profile as a JSON part, plus one image part if path is set. On success, the user
 * returned by the server replaces the cached nickname and avatar, is posted as a sticky event, and
 * the screen closes.
 */
package huic.com.xcc.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料：头像、昵称、性别，经 My/SaveMyInfo 保存
 */
@Route(path = "/mine/person/update")
public class PersonUpdateActivity extends BaseSupportActivity implements View.OnClickListener {

    /**
     * Request code that ties the picker launched in selectPic to the check in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;

    private ImageView imgHead;
    private EditText edNickName;
    private RadioButton rbMan;
    private RadioButton rbWoman;
    /**
     * 裁剪后的头像路径，未选择时为空，只提交资料
     */
    private String path = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_update;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.lin_title));
        ((TextView) findViewById(R.id.tv_title)).setText("编辑个人资料");
        TextView tvIssue = findViewById(R.id.tv_issue);
        tvIssue.setText("保存");
        tvIssue.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        imgHead = findViewById(R.id.img_head);
        imgHead.setOnClickListener(this);
        edNickName = findViewById(R.id.ed_nick_name);
        rbMan = findViewById(R.id.rb_man);
        rbWoman = findViewById(R.id.rb_woman);

        edNickName.setText(AccountPref.getNickName(getApplicationContext()));
        // Puts the cursor after the prefilled nickname.
        edNickName.setSelection(edNickName.getText().length());
        ImageLoaderUtil.loadHeadImage(this, AccountPref.getHeadIcon(getApplicationContext()), imgHead);
        // The fetch is asynchronous. Until the reply arrives, or if the fetch fails, both sex
        // buttons stay unchecked, so saving in that state sends an empty sex.
        getSavedSex();
    }

    /**
     * 性别只在个人主页的资料里，取第一页资料后选中已保存的性别
     */
    private void getSavedSex() {
        MomentEntity entity = new MomentEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this), 1, 1, "");
        HttpManager.getInstance().getMyselfPersonMainPage(Model2JsonTool.Model2Json(entity),
                new LoadingObserver(this, new OnResultCallBack<DynamicListBean>() {
                    @Override
                    public void onSuccess(DynamicListBean data, String msg, int currentPage, String code) {
                        String sex = data.getBaseinfo().getSex();
                        // Any value other than the two expected strings leaves both buttons
                        // unchecked.
                        rbMan.setChecked("男".equals(sex));
                        rbWoman.setChecked("女".equals(sex));
                    }

                    @Override
                    public void onError(String error, String msg) {
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_head:
                selectPic();
                break;
            case R.id.tv_issue:
                saveMyInfo();
                break;
            default:
                break;
        }
    }

    private void selectPic() {
        // Picks one image from the gallery or camera, cropped to a square and compressed, with
        // GIFs excluded. The result comes back through onActivityResult under SELECT_PHOTO_CODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(1)// 单选
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .forResult(SELECT_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave path and the preview as they were.
        if (resultCode == RESULT_OK && requestCode == SELECT_PHOTO_CODE) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (!localMediaList.isEmpty()) {
                // The cropped file's path, not the original's, is what saveMyInfo uploads.
                path = localMediaList.get(0).getCutPath();
                ImageLoaderUtil.loadHeadImage(this, path, imgHead);
            }
        }
    }

    /**
     * 修改用户资料:图文混传。昵称不能为空；未选性别时不改性别
     */
    private void saveMyInfo() {
        // Trimming makes a whitespace-only nickname count as empty, so it is refused before any
        // request is made.
        String nickName = edNickName.getText().toString().trim();
        if (nickName.isEmpty()) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // If neither button is checked, sex is an empty string.
        String sex = rbMan.isChecked() ? "男" : rbWoman.isChecked() ? "女" : "";
        UpdateUserInfo info = new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(this),
                nickName, sex, null);
        // The whole UpdateUserInfo goes as one JSON body, alongside the file parts.
        RequestBody jsonRequestBody = RequestBody.create(MediaType.parse("multipart/from-data"), new Gson().toJson(info));

        List<MultipartBody.Part> multipartBodyList = new ArrayList<>();
        // Only a picked photo adds the image part; otherwise the list stays empty and just the
        // profile fields are sent.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            multipartBodyList.add(MultipartBody.Part.createFormData("image", file.getName(), requestFile));
        }

        HttpManager.getInstance().saveMyInfo(jsonRequestBody, multipartBodyList,
                new LoadingObserver(this, new OnResultCallBack<User>() {
                    @Override
                    public void onSuccess(User user, String msg, int returnCode, String userMessage) {
                        // Caches the values the server returned rather than the typed ones, so
                        // later screens show what was actually saved.
                        AccountPref.saveNickName(getApplicationContext(), user.getNickname());
                        AccountPref.saveHeadIcon(getApplicationContext(), user.getHeadpic());
                        // 我的页面与个人主页订阅了 User，粘性事件让它们随即显示新资料
                        EventBus.getDefault().postSticky(user);
                        Toast.makeText(mContext, "资料修改成功", Toast.LENGTH_SHORT).show();
                        // Closes only on success. On error the screen stays open with the server's
                        // message, so the user can retry.
                        finish();
                    }

                    @Override
                    public void onError(String error, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
