// Stand-in for Luban (library top.zibin.luban, not served): get() compresses each picture to a JPEG in
// the target folder (sides halved until the longer one is at most 2560 px, then scaled to at most
// 1280 px, quality 60) and returns the written files in load order. A source of ignoreBy KB or less,
// one that is not a decodable picture, or one the JPEG would not make smaller, is returned as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Luban {
    private static final int LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private OnRenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        /** Sources given as paths (String), Files or file Uris. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    paths.add((String) item);
                } else if (item instanceof File) {
                    paths.add(((File) item).getPath());
                } else if (item instanceof Uri) {
                    // Only the Uri's path is kept, so a content Uri with no file behind that path
                    // fails in compress; the Luban library instead opens a Uri through the content
                    // resolver.
                    paths.add(((Uri) item).getPath());
                } else {
                    throw new IllegalArgumentException("Luban can't load " + item);
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(new File(path)));
            }
            return files;
        }

        private File outputDir() {
            File dir;
            if (TextUtils.isEmpty(targetDir)) {
                File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(base, "luban_disk_cache");
            } else {
                dir = new File(targetDir);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("Luban can't create " + dir);
            }
            return dir;
        }

        /** BitmapFactory.decodeFile through a stream this class opens and closes itself. */
        private static Bitmap decode(String path, BitmapFactory.Options options) {
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new IOException("no such file: " + source);
            }
            if (source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return source;
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= LONG_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(source.getPath(), options);
            if (bitmap == null) {
                return source;
            }
            // The decoded bitmap is never turned to match a JPEG's EXIF orientation, so the
            // written file can lie sideways; the Luban library rotates JPEG sources by that tag
            // before compressing.
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > LONG_SIDE) {
                float scale = LONG_SIDE / (float) longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            String name = renameListener != null ? renameListener.rename(source.getPath())
                    : System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg";
            File out = new File(outputDir(), name);
            // The output is always written as JPEG; the Luban library writes PNG instead when
            // alpha is to be kept.
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            }
            if (out.length() == 0 || out.length() >= source.length()) {
                // Nothing gained: the source is kept.
                out.delete();
                return source;
            }
            return out;
        }
    }
}
