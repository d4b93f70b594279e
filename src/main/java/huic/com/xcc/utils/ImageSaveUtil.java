package huic.com.xcc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 人脸采集照片的保存位置与读取：采集页把照片写到 loadCameraBitmapPath 给出的文件
 */
public class ImageSaveUtil {

    /**
     * The file of the app's files directory where a captured picture of this name is kept.
     */
    public static String loadCameraBitmapPath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    /**
     * The picture at this path, or null when there is none or it does not decode.
     */
    public static Bitmap loadBitmapFromPath(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
