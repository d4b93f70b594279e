/*
 * Loads each picture of the image viewer into its view through the app's Glide entry point,
 * keeping what it loads in the disk cache.
 */
package huic.com.xcc.utils;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import huic.com.xcc.utils.imagehelper.GlideApp;

/**
 * 大图浏览（XPopup 的 asImageViewer）里每张图片的加载器，用 Glide 加载原图。
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // With DiskCacheStrategy.ALL, both the fetched data and the decoded result are cached, so
        // a picture viewed again can be read from disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideApp.with(imageView.getContext()).load(uri).apply(options).into(imageView);
    }
}
