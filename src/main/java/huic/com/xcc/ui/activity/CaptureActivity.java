/*
 * Opens the system camera as soon as it starts and decodes a code from the picture it returns.
 * onActivityResult turns the camera's answer into this screen's answer and finishes, so the
 * activity lives for one capture only.
 */
package huic.com.xcc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scan screen: takes a picture with the system camera (its "data" bitmap) and answers the QR code
 * found in it as the "barCode" extra. A picture without a readable code answers RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output file the camera returns a small bitmap under "data"; a cancelled
        // capture or missing intent yields no code.
        String code = resultCode == RESULT_OK && data != null ? decode((Bitmap) data.getParcelableExtra("data")) : null;
        if (code == null) {
            // A cancelled capture closes silently; only a taken picture without a readable code
            // shows the toast.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("barCode", code));
        }
        finish();
    }

    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with stride w; e.g. a 160×120 picture gives
        // 19200 ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // MultiFormatReader tries each format it supports, not only QR; a picture without a
            // code throws, and the catch turns that into null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
