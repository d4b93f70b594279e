/*
 * Registers one face photo under a typed user name. The photo comes from a face-detect screen
 * reached through ARouter or from the system image picker. In both cases onActivityResult loads it
 * from ImageSaveUtil's "head_tmp.jpg" path, shows it and records that path in facePath. submit
 * checks the name and the file, Base64-encodes the file bytes and sends them with the name through
 * FaceHttpManager.addFace. The screen closes only when the response's error code is 0.
 */
package huic.com.xcc.ui.face.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.ui.face.entity.AddFaceResult;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.ImageSaveUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 人脸注册：采集（或从相册选取）一张人脸照片，以输入的用户名注册到人脸库
 */
public class FaceRegActivity extends BaseSupportActivity {

    /**
     * Request codes tell onActivityResult which screen answered; both kinds of result end at the
     * same image path.
     */
    private static final int REQUEST_CODE_DETECT_FACE = 1000;
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.detect_btn)
    Button detectBtn;
    @BindView(R.id.pick_from_album_btn)
    Button pickFromAlbumBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Null until the first image loads; submit checks it together with whether the file still
     * exists.
     */
    private String facePath;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_reg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.detect_btn, R.id.pick_from_album_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detect_btn:
                // The trimmed name goes to the detect screen under both the name key and the id
                // key; it may still be empty here, since only submit rejects an empty name.
                String name = usernameEt.getText().toString().trim();
                ARouter.getInstance().build("/face/reg/detect")
                        .withString(FaceRegListActivity.FACE_NAME_KEY, name)
                        .withString(FaceRegListActivity.FACE_ID_KEY, name)
                        .navigation(this, REQUEST_CODE_DETECT_FACE);
                break;
            case R.id.pick_from_album_btn:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves facePath and the preview unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The path is fixed, so each new photo overwrites the previous one and facePath, once set,
        // always names the latest image.
        String path = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null && data.getData() != null) {
            // 相册选取的照片复制到采集照片的同一位置
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buf = new byte[8192];
                int n;
                // Copies up to 8192 bytes per pass; read returns -1 at end of stream, which ends
                // the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                // Returning here skips the bitmap load, so a failed copy keeps any earlier
                // selection on screen.
                Toast.makeText(this, "读取照片失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Bitmap bitmap = ImageSaveUtil.loadBitmapFromPath(this, path);
        // Only a decodable image updates the preview and facePath; otherwise both keep their
        // earlier values.
        if (bitmap != null) {
            facePath = path;
            avatarIv.setImageBitmap(bitmap);
        }
    }

    private void submit() {
        String username = usernameEt.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file is checked again because it may have been removed after it was loaded.
        if (facePath == null || !new File(facePath).exists()) {
            Toast.makeText(this, "请先采集人脸", Toast.LENGTH_SHORT).show();
            return;
        }
        String base64;
        try {
            // NO_WRAP yields a single line with no newlines; every 3 input bytes become 4
            // characters, so a 30,000-byte JPEG becomes 40,000 characters.
            base64 = new String(Base64.encode(FileUtils.readFile(new File(facePath)), Base64.NO_WRAP));
        } catch (Exception e) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        FaceHttpManager.getInstance().addFace(base64, username, new Observer<AddFaceResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AddFaceResult addFaceResult) {
                // A non-zero code is a failure reported by the service and is shown with its own
                // message; the screen stays open so the user can retry.
                if (addFaceResult.getError_code() != 0) {
                    Toast.makeText(mContext, addFaceResult.getError_msg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "注册成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures arrive here rather than in onNext, and the screen
                // stays open.
                Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
