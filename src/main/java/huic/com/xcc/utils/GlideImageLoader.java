/*
 * Hands each banner slide's path to Glide, which loads the image into the slide's view.
 */
package huic.com.xcc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：path是图片地址
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The request follows the lifecycle of the given context.
        Glide.with(context).load(path).into(imageView);
    }
}
