/*
 * Crops and then rounds each bitmap in one Glide transform. Equality, the hash and the disk cache
 * key all depend on the pixel radius, so Glide keeps one cached result per radius.
 */
package huic.com.xcc.ui.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角：先居中裁剪到目标大小，再切radius dp的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "huic.com.xcc.ui.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // The dp value is turned into pixels once, using the system display density; 8 dp at
        // density 2.0 gives 16 px, and the cast drops any fraction.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius goes into the key as four big-endian bytes after the class id, so different
        // radii get different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
