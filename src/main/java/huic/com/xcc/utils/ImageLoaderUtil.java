/*
 * Static helpers that load images into views through Glide, each building a RequestOptions with
 * its own cache, size, error or corner settings before calling into(). It also has two file
 * writers: resize shrinks a Bitmap to fit a box and writes it as JPEG, and saveImageToGallery
 * writes one on a worker thread, has the media scanner index it, then shows a Toast on the main
 * thread. setPicture fetches a Bitmap, scales it and attaches it as a left or right compound
 * drawable of a TextView through the private ConvertDrawable.
 */
package huic.com.xcc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.GlideRoundTransform;
import huic.com.xcc.utils.imagehelper.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderUtil {
    /***
     * 图片加载（默认，适合URL），加载失败时隐藏控件
     * */
    public static void loadImage(Context context, String url, final ImageView imageView) {
        // Both callbacks return false, so Glide still does its default handling after them; the
        // only added effect is that a failed load sets the view to GONE.
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        GlideApp.with(context).load(url).listener(listener).into(imageView);
    }
    /***
     * 加载用户头像（失败时显示本地默认头像，适合URL）
     * */
    public static void loadHeadImage(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // Decodes at 100x100 pixels and shows the local head drawable when the request fails.
        options.error(R.drawable.ic_head_renzhneg).override(100, 100);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 加载无缓存图片（适合URL）
     * */
    public static void loadImageWithoutCache(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // Only the disk cache is turned off; the memory cache is not skipped here, so an image
        // already held in memory can still be reused.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 加载资源图片
     * */
    public static void loadLoactionImage(Context context, Integer resId, final ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    public static void loadImageWithRound(Context context, String url, ImageView imageView) {
        // Fixes the radius at 5 and passes size 0, which the five-argument overload hands to
        // override() for both width and height.
        loadImageWithRound(context, url, imageView, 5, 0);
    }

    /***
     * 加载指定尺寸图片
     * */
    public static void loadImageWithSize(final Context context, String url, final ImageView imageView, int width, int height) {
        // ALL keeps both the source data and the resized result on disk, so later loads at the
        // same override size can reuse the result.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height);
        GlideApp.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /***
     * 加载圆角图片
     * */
    public static void loadImageWithRound(final Context context, String url, final ImageView imageView, int radius, int width, int height) {
        // The corner transform runs on the decoded image, which override() has already limited to
        // width by height.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius))//圆角
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 加载圆角图片
     * */
    public static void loadImageWithRound(final Context context, String url, final ImageView imageView, int radius, int size) {
        // Same as the six-argument overload, but one size is used for both width and height, so
        // the request is square.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius))//圆角
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(size, size);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 普通正常加载（适合ULR加载）
     * */
    public static void loadImageNormal(final Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 普通正常加载（适合资源图片）
     * */
    public static void loadImageNormal(final Context context, Integer resourceId, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideApp.with(context).load(resourceId).apply(options).into(imageView);
    }


    /***
     * 加载人脸图片
     * */
    public static void loadImageFace(Context context, String url, final ImageView imageView) {
        // Only an error drawable is set and no placeholder, so the view keeps its current content
        // until the load ends.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.renlain_icon_caiji);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }



    /***
     * 加载背景图片（适合页面背景）
     * */
    public static void loadBGImage(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder and error image, so the view shows a background
        // both while loading and after a failure.
        options.error(R.drawable.bg_pic).placeholder(R.drawable.bg_pic);
        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    /***
     * 缩小图片并保存本地
     * */
    public static void resize(Bitmap bm, File file, int maxWidth, int maxHeight) {
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            // Each ratio is the factor that would fit that side exactly; for 2000x1000 with a
            // 800x800 box they are 0.4 and 0.8.
            float scaleWidth = ((float) maxWidth) / width;
            float scaleHeight = ((float) maxHeight) / height;
            Bitmap bitmap = bm;
            // Only shrinks: if both sides already fit, the original Bitmap is written unchanged.
            if (width > maxWidth || height > maxHeight) {
                // The smaller factor makes both sides fit and keeps the aspect ratio: 0.4 turns
                // 2000x1000 into 800x400.
                float scale = Math.min(scaleWidth, scaleHeight);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                bitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
            }
            // A stream that can't be opened throws FileNotFoundException, an IOException caught by
            // the outer block, so nothing is written.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Toast has to be shown from a Looper thread, so results are posted to this main-thread
        // handler from the worker.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 首先保存图片
                String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                File appDir = new File(storePath);
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The name is fixed, so each save overwrites the same xcc_code.jpg.
                String fileName = "xcc_code";
                File file = new File(appDir, fileName + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    // The stream is closed before scanning so the scanner reads a complete file;
                    // an exception here skips scanning and posts the failure Toast.
                    fos.flush();
                    fos.close();
                    // 其次把文件插入到系统图库
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                            new String[]{"image/jpg"}, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String s, Uri uri) {
                                    // 最后在主线程提示保存成功
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "成功保存到系统相册", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // shutdown accepts no new tasks but lets the one already submitted finish, after which the
        // executor's thread ends.
        executor.shutdown();
    }



    /**
     * 绘制加载完成后设置的位图的Drawable
     */
    private static class ConvertDrawable extends BitmapDrawable {
        /**
         * Stays null until setPicture's Glide callback fills it, so draw paints nothing before
         * then.
         */
        protected Bitmap bitmap;

        public void draw(Canvas canvas) {
            if (bitmap != null) {
                // Draws at the canvas origin at the Bitmap's own size with the drawable's Paint;
                // the bounds set in setPicture are what the TextView uses to place and size it.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }

    }
    public static void setPicture(final Context context, int actX, int actY, String imgUrl, final boolean isRight, final TextView textView, String time) {
        final int mSizeIn = actX;
        final int mSizeOut = actY;

        final ConvertDrawable convertDrawable = new ConvertDrawable();
        // SimpleTarget's no-argument constructor asks Glide for the image at its original size, so
        // any shrinking happens in the callback below.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        //用于Glide获取到的bitmap,改变其大小
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Scales when either side exceeds its limit, but the factor for both axes
                        // comes from actX and the width only: a 200x100 image with actX 50 becomes
                        // 50x25.
                        if (width > mSizeIn || height > mSizeOut) {
                            Matrix m = new Matrix();
                            m.postScale((float) (mSizeIn * 1.0 / width), (float) (mSizeIn * 1.0 / width));  // 长和宽放大缩小的比例
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
                        }
                        convertDrawable.bitmap = bitmap;
                        // setCompoundDrawables uses the drawable's bounds as they are, so they
                        // have to be set to the Bitmap size or the drawable would take no space.
                        convertDrawable.setBounds(0, 0, convertDrawable.bitmap.getWidth(), convertDrawable.bitmap.getHeight());
                        if (isRight) {
                            textView.setCompoundDrawables(null, null, convertDrawable, null);
                        } else {
                            textView.setCompoundDrawables(convertDrawable, null, null, null);
                        }
                        // Forces a redraw because the drawable arrives asynchronously, after the
                        // TextView may already be laid out.
                        textView.invalidate();
                    }
                });
        // Runs at once, before the image arrives, so the time text appears first and the drawable
        // joins it later.
        textView.setText(time);
    }

}
