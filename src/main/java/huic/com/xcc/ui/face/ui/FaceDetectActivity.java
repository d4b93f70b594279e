/*
 * Opens the system camera once, writes the returned picture to the shared file head_tmp.jpg, and
 * finishes with a result. The faceName and faceId extras it was started with are copied unchanged
 * into the result, so the caller can match the photo to the person it asked for.
 * FaceDetectLoginActivity reuses savePicture and FACE_FILE_NAME, so both screens write to the same
 * path and each capture replaces the last one.
 */
package huic.com.xcc.ui.face.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;

import huic.com.xcc.utils.ImageSaveUtil;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 人脸采集：用系统相机拍一张照片，存为 head_tmp.jpg，带着原样的 faceName、faceId 返回 RESULT_OK；
 * 取消或拍照失败返回 RESULT_CANCELED
 */
@Route(path = "/face/reg/detect")
public class FaceDetectActivity extends Activity {

    /**
     * A single shared file name, so each save overwrites the previous photo.
     */
    public static final String FACE_FILE_NAME = "head_tmp.jpg";
    private static final int REQUEST_CODE_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the camera request is already pending, and
        // launching it again would open a second camera.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
            } catch (ActivityNotFoundException e) {
                // No app handles the capture intent, so the screen ends at once as cancelled.
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from requests this screen did not make.
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        // The && means savePicture runs only when the camera reported success. A failed save still
        // gives RESULT_CANCELED.
        if (resultCode == RESULT_OK && savePicture(this, data)) {
            Intent result = new Intent();
            result.putExtra(FaceRegListActivity.FACE_NAME_KEY, getIntent().getStringExtra(FaceRegListActivity.FACE_NAME_KEY));
            result.putExtra(FaceRegListActivity.FACE_ID_KEY, getIntent().getStringExtra(FaceRegListActivity.FACE_ID_KEY));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * 相机返回的照片（extras 的 "data"）以 JPEG 存到 head_tmp.jpg，成功返回 true
     */
    static boolean savePicture(Activity activity, Intent data) {
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap under "data"; any other
        // shape means there is no picture.
        if (data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return false;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // try-with-resources closes the stream even when compress throws. Any exception, such as
        // an unwritable path, is reported as false.
        try (OutputStream out = new FileOutputStream(ImageSaveUtil.loadCameraBitmapPath(activity, FACE_FILE_NAME))) {
            // Quality 100 applies the least compression; compress returns false if it cannot write
            // the data.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
