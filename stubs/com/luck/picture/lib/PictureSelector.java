// Stand-in for PictureSelector 2 (library com.luck.picture.lib, not served): forResult opens the
// system picker (ACTION_GET_CONTENT) for the asked media kind; obtainMultipleResult turns the picked
// URIs into LocalMedia with local file paths (content is copied into the picker's cache folder), keeps
// the earlier selection in multiple mode, applies the count limit and the GIF setting, crops to the
// asked aspect ratio (getCutPath) and compresses (getCompressPath) as configured. The preview calls
// show the pictures in a full-screen pager, and play a video or an audio file, in a dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    /** Settings of the last picker started: its answer comes back as a plain result intent. */
    private static PictureSelectionModel lastRequest;
    private static Context appContext;
    private static int fileSeq;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startPicker(PictureSelectionModel model, int requestCode) {
        lastRequest = model;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(typeFilter(model.mimeType));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                model.selectionMode == PictureConfig.MULTIPLE && model.maxSelectNum > 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        activity.startActivityForResult(intent, requestCode);
    }

    private static String typeFilter(int mimeType) {
        if (mimeType == PictureMimeType.ofImage()) return "image/*";
        if (mimeType == PictureMimeType.ofVideo()) return "video/*";
        if (mimeType == PictureMimeType.ofAudio()) return "audio/*";
        return "*/*";
    }

    /**
     * The selection that a picker's result intent carries: in multiple mode the media passed to
     * selectionMedia come first, then the newly picked ones, up to maxSelectNum.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable carried = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (carried instanceof List) {
            result.addAll((List<LocalMedia>) carried);
            return result;
        }
        // lastRequest is static and is only set in startPicker, so it is null if no picker was
        // started since this process began. In that case a default model applies: every kind,
        // multiple mode, up to nine items, GIFs dropped, and no crop or compression. The library
        // needs no such fallback, since its result intent carries the finished list.
        PictureSelectionModel config = lastRequest != null ? lastRequest
                : new PictureSelectionModel(null, PictureMimeType.ofAll());
        boolean multiple = config.selectionMode == PictureConfig.MULTIPLE;
        int max = multiple ? Math.max(config.maxSelectNum, 1) : 1;
        // The earlier selection always stays in the result here, because the system picker cannot
        // show it as already chosen. In the library those items appear pre-checked in the grid,
        // and the user can uncheck them.
        if (multiple) {
            for (LocalMedia media : config.selectionMedia) {
                if (result.size() < max) result.add(media);
            }
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Items past maxSelectNum are dropped without notice, because the system picker has no
            // count limit. The library's own screen refuses the extra pick and shows a message
            // instead.
            if (result.size() >= max) {
                break;
            }
            // Each item is copied, cropped and compressed right here, on the caller's thread, so
            // this call does file and bitmap work. In the library that happens on its picking
            // screen, and obtainMultipleResult only reads the finished list.
            LocalMedia media = toLocalMedia(uri, config);
            if (media == null || contains(result, media.getPath())) {
                continue;
            }
            result.add(media);
        }
        return result;
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path.equals(media.getPath())) return true;
        }
        return false;
    }

    private static LocalMedia toLocalMedia(Uri uri, PictureSelectionModel config) {
        Context context = appContext;
        String path;
        String type;
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                path = uri.getPath();
                type = PictureMimeType.fileToType(path);
            } else {
                type = context.getContentResolver().getType(uri);
                if (type == null) {
                    type = PictureMimeType.fileToType(displayName(context, uri));
                }
                path = copyToCache(context, uri, type);
            }
        } catch (IOException e) {
            Log.w(TAG, "picked item could not be read: " + uri, e);
            return null;
        }
        int kind = PictureMimeType.kindOf(type);
        // Items of another kind, and GIFs when isGif is off, are dropped only after the user has
        // picked them. The library's grid does not list them in the first place.
        if (config.mimeType != PictureMimeType.ofAll() && kind != config.mimeType) {
            return null;
        }
        if ("image/gif".equals(type) && !config.isGif) {
            return null;
        }
        LocalMedia media = new LocalMedia(path, 0, kind, type);
        if (kind == PictureMimeType.ofVideo() || kind == PictureMimeType.ofAudio()) {
            media.setDuration(PictureMimeType.getLocalVideoDuration(path));
            return media;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        boolean gif = "image/gif".equals(type);
        if (config.enableCrop && !gif) {
            String cut = crop(context, path, config.aspectRatioX, config.aspectRatioY, config.cropCompressQuality);
            if (cut != null) {
                media.setCutPath(cut);
                media.setCut(true);
            }
        }
        if (config.compress && !gif) {
            String source = media.isCut() ? media.getCutPath() : path;
            try {
                List<File> out = top.zibin.luban.Luban.with(context)
                        .load(Collections.singletonList(source))
                        .ignoreBy(config.minimumCompressSize)
                        .setTargetDir(PictureFileUtils.getPictureCacheDir(context).getPath())
                        .get();
                if (!out.isEmpty() && !out.get(0).getPath().equals(source)) {
                    media.setCompressPath(out.get(0).getPath());
                    media.setCompressed(true);
                }
            } catch (IOException e) {
                Log.w(TAG, "compression failed: " + source, e);
            }
        }
        return media;
    }

    private static String displayName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return uri.getLastPathSegment();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getLastPathSegment();
        } finally {
            cursor.close();
        }
    }

    private static synchronized File newCacheFile(Context context, String prefix, String ext) {
        return new File(PictureFileUtils.getPictureCacheDir(context),
                prefix + System.currentTimeMillis() + "_" + (fileSeq++) + "." + ext);
    }

    private static String copyToCache(Context context, Uri uri, String type) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) {
            ext = type.endsWith("/jpeg") ? "jpg" : type.substring(type.indexOf('/') + 1);
        }
        File out = newCacheFile(context, "PICK_", ext);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try (InputStream input = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out.getPath();
    }

    /** BitmapFactory.decodeFile through a stream this class opens and closes itself. */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Centre crop to ratioX:ratioY (the whole picture when no ratio is set), written as a JPEG. */
    private static String crop(Context context, String path, int ratioX, int ratioY, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = decode(path, options);
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = h;
        if (ratioX > 0 && ratioY > 0) {
            if ((long) w * ratioY > (long) h * ratioX) {
                cw = Math.max(1, (int) ((long) h * ratioX / ratioY));
            } else {
                ch = Math.max(1, (int) ((long) w * ratioY / ratioX));
            }
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        File out = newCacheFile(context, "CROP_", "jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, quality > 0 && quality <= 100 ? quality : 90, os);
        } catch (IOException e) {
            Log.w(TAG, "crop could not be written: " + out, e);
            return null;
        }
        return out.getPath();
    }

    /** Full-screen pager over the pictures, starting at position; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        final List<LocalMedia> list = new ArrayList<>(medias);
        if (list.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setGravity(Gravity.CENTER);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(activity).load(shownPath(list.get(index))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + "/" + list.size());
            }
        });
        int start = Math.max(0, Math.min(position, list.size() - 1));
        pager.setCurrentItem(start);
        counter.setText((start + 1) + "/" + list.size());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        dialog.setContentView(root);
        dialog.show();
    }

    private static String shownPath(LocalMedia media) {
        if (media.isCompressed() && media.getCompressPath() != null) return media.getCompressPath();
        if (media.isCut() && media.getCutPath() != null) return media.getCutPath();
        return media.getPath();
    }

    /** Plays a video (local file or URL) in a full-screen dialog. */
    public void externalPictureVideo(String path) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final VideoView video = new VideoView(activity);
        video.setMediaController(new MediaController(activity));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                video.start();
            }
        });
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                video.stopPlayback();
            }
        });
        video.setVideoPath(path);
        dialog.show();
    }

    /** Plays an audio file (local file or URL) in a dialog with a play / pause button. */
    public void externalPictureAudio(final String path) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView name = new TextView(activity);
        name.setText(new File(path).getName());
        final Button play = new Button(activity);
        play.setText("播放");
        root.addView(name);
        root.addView(play);
        final MediaPlayer[] player = new MediaPlayer[1];
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (player[0] == null) {
                        player[0] = new MediaPlayer();
                        player[0].setDataSource(path);
                        player[0].prepare();
                    }
                    if (player[0].isPlaying()) {
                        player[0].pause();
                        play.setText("播放");
                    } else {
                        player[0].start();
                        play.setText("暂停");
                    }
                } catch (IOException e) {
                    Toast.makeText(activity, "无法播放", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (player[0] != null) {
                    player[0].release();
                    player[0] = null;
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
