/*
 * Combines an instance singleton that copies assets to external storage on a background thread
 * with static helpers that measure and clear the cache directories, read a file and format byte
 * counts. The singleton keeps an application context and a single callback shared by every copy it
 * starts. The copy reports its result on the main thread through that callback. The cache helpers
 * cover the internal cache directory, and the external one only while external storage is mounted.
 */
package huic.com.xcc.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * 文件工具：缓存大小与清理、assets 拷贝到存储卡、读取文件
 */
public class FileUtils {

    /**
     * Created on first use; the Context from that first call is kept for every later caller.
     */
    private static FileUtils instance;

    private final Context context;
    private FileOperateCallback callback;
    /**
     * Bound to the main looper so copy results are delivered on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /**
     * 在后台线程把 assets 下的文件或目录拷贝到存储卡根目录下的 sdDir，完成后在主线程回调
     */
    public FileUtils copyAssetsToSD(final String assetsDir, final String sdDir) {
        // Returns at once; the copy runs on its own thread and only reports through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copyAssets(assetsDir, new File(Environment.getExternalStorageDirectory(), sdDir));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is read when the result runs on the main thread, so the
                            // one set last by then is used, even if it was set after the copy
                            // started.
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(e.getMessage());
                            }
                        }
                    });
                }
            }
        }).start();
        return this;
    }

    private void copyAssets(String assetsPath, File target) throws IOException {
        // An asset directory lists its children; an empty list is treated as a single file and
        // opened directly.
        String[] children = context.getAssets().list(assetsPath);
        if (children != null && children.length > 0) {
            // A directory that cannot be created stops the whole copy with an IOException, which
            // reaches onFailed.
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("无法创建目录 " + target);
            }
            for (String child : children) {
                copyAssets(assetsPath + "/" + child, new File(target, child));
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; a failure shows up when the output stream is
            // opened.
            parent.mkdirs();
        }
        InputStream in = context.getAssets().open(assetsPath);
        OutputStream out;
        try {
            // FileOutputStream replaces any existing file at target; if opening it fails, the
            // asset stream is closed before rethrowing.
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * 应用缓存大小（内部与外部缓存目录）
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // External storage counts only while mounted; a null external cache dir adds 0 in
        // getFolderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除应用缓存（内部与外部缓存目录下的内容）
     */
    public static void deleteCacheDirFile(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * The whole file is read into memory, so its size is bounded by the heap.
     */
    public static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes rather than failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and such a folder counts as empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Contents go first because File.delete cannot remove a non-empty directory; the
                // directory passed in by the caller is emptied but kept.
                deleteContents(f);
                f.delete();
            }
        }
    }

    /**
     * 字节数格式化为 B、KB、MB、GB
     */
    private static String getFormatSize(double size) {
        // Each unit is 1024 of the one below: 500 gives "500B", 1536 gives "1.50KB", and 1048576
        // gives "1.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Two decimals rounded half up, so 1.005 KB worth of bytes prints as 1.01 only if the
            // double is at or above the midpoint.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
