/*
 * Hosts the registration steps as fragments in lin_layout and supplies the avatar photo. initData
 * chooses the first step from the stored role name: NickNameFragment when one is present,
 * otherwise RoleFragment. selectPic opens a single-image picker with square cropping and
 * compression. onActivityResult stores the cropped path in the package-visible path field, which
 * RecommendFragment later reads for its upload, and passes the path to NickNameFragment when that
 * fragment is on top.
 */
package huic.com.xcc.ui.auth.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/***
 * 注册流程Activity
 */
@Route(path = "/main/register/process")
public class RegisterProcess extends BaseSupportActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;


    /**
     * Last result list from the picker; only its first entry is read.
     */
    List<LocalMedia> localMediaLis = new ArrayList<>();

    /**
     * Request code that links selectPic to its branch in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;

    /**
     * Empty until a photo is picked; RecommendFragment treats empty as no avatar and sends no
     * image part.
     */
    String path = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register_process;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(this, imgBack);

        // Swipe-to-go-back is off, so leaving goes through the back arrow or the back key.
        mSwipeBackLayout.setEnableGesture(false);

        // A stored role name means the role step is skipped.
        if (StringUtil.isNotNullOrEmpty(AccountPref.getUserRoleName())) {
            loadRootFragment(R.id.lin_layout, NickNameFragment.newInstance());
        } else {
            loadRootFragment(R.id.lin_layout, RoleFragment.newInstance(""));
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // The back arrow shares the back-key path.
        onBackPressedSupport();
    }


    public void selectPic() {
        // Results are delivered to onActivityResult under SELECT_PHOTO_CODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(80)// 小于80kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks leave path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // 图片选择结果回调
                    localMediaLis = PictureSelector.obtainMultipleResult(data);
                    //CutPath
                    path = localMediaLis.get(0).getCutPath();

                    // The path travels to the fragment in a Message tagged what = 1003, with the
                    // path as obj.
                    Message message = new Message();
                    message.what = 1003;
                    message.obj = path;

                    ISupportFragment currentFragment = getTopFragment();

                    // If another fragment is on top, only the path field is updated and
                    // NickNameFragment is not notified.
                    if (currentFragment instanceof NickNameFragment) {
                        ((NickNameFragment) currentFragment).setData(message);
                    }

                    break;
            }
        }
    }
}
