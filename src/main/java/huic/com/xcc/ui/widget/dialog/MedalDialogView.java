/*
 * Shows the medal detail layout in a centered popup over a blurred copy of another view. The
 * constructor is given the view to blur, and onCreate attaches it. initBr reads the visible window
 * frame and the screen size into fields and points the blur at a different view.
 */
package huic.com.xcc.ui.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.ms_square.etsyblur.BlurringView;

import huic.com.xcc.R;

/**
 * 浮框： 勋章详情
 */
public class MedalDialogView extends CenterPopupView {
    private View mView;
    private Activity mContext;

    private BlurringView blurringView;

    private int statusBarHeight;

    private int mWidth;
    private int mHeight;

    public MedalDialogView(@NonNull Activity context, View view) {
        super(context);
        mContext = context;
        mView = view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        blurringView = findViewById(R.id.blurring_view);
        blurringView.blurredView(mView);
    }


    public void initBr(View view) {
        // 计算弹窗的最小宽度,最小高度,以及模糊显示的区域
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarHeight = rect.top;   //这里的top就是要取的状态栏得高度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        // blurringView is assigned only in onCreate, so initBr must be called after the popup has
        // been created.
        blurringView.blurredView(view);
        setFocusable(true);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_medal_detail;
    }
}
