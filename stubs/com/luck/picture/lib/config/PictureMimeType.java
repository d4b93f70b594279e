// Stand-in for PictureSelector 2 (library com.luck.picture.lib, not served): media kinds and mime types
// read from a path's extension.
package com.luck.picture.lib.config;

import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** Lower-case extension of a file path or URL, without query or fragment; "" if none. */
    static String extension(String path) {
        if (path == null) {
            return "";
        }
        String p = path;
        int cut = p.indexOf('?');
        if (cut >= 0) p = p.substring(0, cut);
        cut = p.indexOf('#');
        if (cut >= 0) p = p.substring(0, cut);
        int slash = p.lastIndexOf('/');
        int dot = p.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return p.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Mime type of a path by its extension, e.g. "image/jpeg", "image/gif", "video/mp4"; a path
     * without a known extension is taken for a JPEG picture, as pictures from the server often are. */
    public static String fileToType(String path) {
        String ext = extension(path);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gp";
            case "avi":
                return "video/avi";
            case "mov":
                return "video/quicktime";
            case "mkv":
                return "video/x-matroska";
            case "wmv":
                return "video/x-ms-wmv";
            case "flv":
                return "video/x-flv";
            case "rmvb":
                return "video/rmvb";
            case "mp3":
                return "audio/mpeg";
            case "amr":
                return "audio/amr";
            case "aac":
                return "audio/aac";
            case "wav":
                return "audio/wav";
            case "m4a":
                return "audio/mp4";
            case "ogg":
                return "audio/ogg";
            case "":
                return "image/jpeg";
            default:
                String known = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return known != null ? known : "image/jpeg";
        }
    }

    public static String createImageType(String path) {
        String type = fileToType(path);
        return type.startsWith("image") ? type : "image/jpeg";
    }

    public static String createVideoType(String path) {
        String type = fileToType(path);
        return type.startsWith("video") ? type : "video/mp4";
    }

    /** Media kind (ofImage / ofVideo / ofAudio) of a mime type string. */
    public static int kindOf(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return ofVideo();
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    /** Maps a media kind to PictureConfig.TYPE_IMAGE (1), TYPE_VIDEO (2) or TYPE_AUDIO (3). */
    public static int pictureToVideo(int pictureType) {
        if (pictureType == ofVideo()) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType == ofAudio()) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** Length in milliseconds of a local video file; 0 for a remote one or one that can't be read. */
    public static int getLocalVideoDuration(String videoPath) {
        if (videoPath == null || isHttp(videoPath) || !new File(videoPath).isFile()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
