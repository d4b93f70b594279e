// Stand-in for PictureSelector 2's bundled Luban (library com.luck.picture.lib, not served): compresses
// the pictures of LocalMedia (the crop if there is one) with the same engine as top.zibin.luban; an
// empty target folder means the picker's cache folder.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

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

        Builder(Context context) {
            this.context = context;
        }

        public Builder loadLocalMedia(List<LocalMedia> list) {
            for (LocalMedia media : list) {
                paths.add(media.isCut() && media.getCutPath() != null ? media.getCutPath() : media.getPath());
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

        public List<File> get() throws IOException {
            String dir = TextUtils.isEmpty(targetDir) ? PictureFileUtils.getPictureCacheDir(context).getPath() : targetDir;
            return top.zibin.luban.Luban.with(context).load(paths).ignoreBy(ignoreSizeKb).setTargetDir(dir).get();
        }
    }
}
