// Stand-in for PictureSelector 2 (library com.luck.picture.lib, not served): the picker's settings,
// kept until forResult starts the picking screen; PictureSelector.obtainMultipleResult applies them
// (maximum count, single or multiple, GIFs, crop ratio and quality, compression threshold).
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final int mimeType;
    /**
     * PictureSelector reads only mimeType, maxSelectNum, selectionMode, isGif, enableCrop, the
     * aspect ratio, cropCompressQuality, compress, minimumCompressSize and selectionMedia. The
     * library's own picking screen also uses the others: for example, imageSpanCount sets its
     * grid's column count and isCamera adds a camera tile. The system picker started here has no
     * place for either.
     */
    int maxSelectNum = 9;
    int minSelectNum = 0;
    int selectionMode = PictureConfig.MULTIPLE;
    int imageSpanCount = 4;
    boolean previewImage = true;
    boolean previewVideo = true;
    boolean enablePreviewAudio = true;
    boolean isCamera = true;
    boolean zoomAnim = true;
    boolean enableCrop;
    boolean compress;
    int overrideWidth;
    int overrideHeight;
    int aspectRatioX;
    int aspectRatioY;
    boolean hideBottomControls;
    boolean isGif;
    boolean openClickSound;
    boolean previewEggs;
    int cropCompressQuality = 90;
    int minimumCompressSize = 100;
    boolean synOrAsy = true;
    int videoQuality = 1;
    int videoMaxSecond;
    int videoMinSecond;
    List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        this.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    /**
     * The library opens a crop screen where the user frames the picture. Here the picture is cut
     * at its centre to the aspect ratio, with no step for the user.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        this.hideBottomControls = hide;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.cropCompressQuality = quality;
        return this;
    }

    /** Pictures of this many KB or less are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        this.synOrAsy = synchronous;
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        this.videoMinSecond = seconds;
        return this;
    }

    /** Media already chosen: in multiple mode the result starts with them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Starts the picking screen; its answer comes to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        selector.startPicker(this, requestCode);
    }
}
