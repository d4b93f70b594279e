/*
 * Fills the screen with the medal detail layout over a blurred background, then loads the medal's
 * details from the server. init must run first: it sizes the window to the display, inflates the
 * layout, binds the text and image views and attaches the blur. showMoreWindow then shows the
 * window at the top-left and starts the request, and a successful response fills those views. A
 * tap on the background, a tap on the return icon or a failed request each dismisses the window.
 */
package huic.com.xcc.ui.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ms_square.etsyblur.BlurringView;

import huic.com.xcc.R;
import huic.com.xcc.entity.MedalListBean;
import huic.com.xcc.entity.request.IdReq;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;

import okhttp3.RequestBody;

/**
 * 浮框： 勋章详情
 */
public class MedalPopView extends PopupWindow implements View.OnClickListener {
    private Activity mContext;

    private RelativeLayout layout;

    private BlurringView blurringView;
    private ImageView imgMedal;
    private TextView tvMedalPopBig;
    private TextView tvMedalPopLitter;
    private TextView tvMedalPopDetail;

    private int statusBarHeight;

    private int mWidth;
    private int mHeight;

    public MedalPopView(Activity context) {
        mContext = context;

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void init(View view) {
        // 计算弹窗的最小宽度,最小高度,以及模糊显示的区域
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarHeight = rect.top;   //这里的top就是要取的状态栏得高度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        // Width and height come from the display metrics, so the window covers the whole screen,
        // and setClippingEnabled(false) below lets it extend past the normal screen bounds.
        setWidth(mWidth);
        setHeight(mHeight);

        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_medal_detail, null);
        // The root layout takes taps anywhere on the background and closes the window.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.findViewById(R.id.img_medal_pop_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.findViewById(R.id.tv_medal_pop_title);
        imgMedal = layout.findViewById(R.id.img_medal_pop_icon);
        tvMedalPopBig = layout.findViewById(R.id.tv_medal_pop_big);
        tvMedalPopLitter = layout.findViewById(R.id.tv_medal_pop_litter);
        tvMedalPopDetail = layout.findViewById(R.id.tv_medal_pop_detail);

        this.setContentView(layout);
        // The view passed to init is the blur source, so its content is what appears blurred
        // behind the detail.
        blurringView = layout.findViewById(R.id.blurring_view);
        blurringView.blurredView(view);
        // Because the window is outside-touchable and focusable, a tap outside it or the back key
        // closes it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        setClippingEnabled(false);
    }

    public void showMoreWindow(View parent, String id) {
        // The window is shown before the request is sent, so it stays visible with empty fields
        // until the response arrives.
        this.showAtLocation(parent, Gravity.TOP | Gravity.START, 0, 0);
        getRankDetails(id);
    }

    private void getRankDetails(String id) {
        // The id is wrapped in an IdReq and turned into a request body, and the observer is built
        // with the activity as its context.
        RequestBody body = Model2JsonTool.fromDataBody(new IdReq(id));
        HttpManager.getInstance().getRankDetails(body, new ProgressObserver<MedalListBean>(mContext, new OnResultCallBack<MedalListBean>() {
            @Override
            public void onSuccess(MedalListBean medalListBean, String msg, int errCode, String resultMsg) {
                MedalListBean.RankBean rankBean = medalListBean.getRank();
                tvMedalPopBig.setText(rankBean.getRankname());
                // The score follows a fixed prefix, so a score of 5 shows as "小水滴 +5".
                tvMedalPopLitter.setText("小水滴 +" + rankBean.getScore());
                tvMedalPopDetail.setText(rankBean.getDes());
                ImageLoaderUtil.loadImage(mContext, rankBean.getRankicon(), imgMedal);
            }

            @Override
            public void onError(String errMsg, String errCode) {
                // On any error the window closes instead of staying open with empty fields.
                dismiss();
            }
        }));

    }
}
