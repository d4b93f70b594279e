// Stand-in for PictureSelector 2 (library com.luck.picture.lib, not served): the picker's cache folder,
// where picked copies, crops and compressed files are written.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** The picker's cache folder (created if absent). */
    public static File getPictureCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "picture_cache");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the files the picker left in its cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getPictureCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
