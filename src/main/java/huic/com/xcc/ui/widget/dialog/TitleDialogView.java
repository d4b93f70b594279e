/*
 * Announces a medal the user has obtained in a centered popup. It loads the badge icon, shows the
 * congratulation text in the rank's color and offers a button that closes the popup and routes to
 * the user's main page. All content comes from the TitleBean given to the constructor and is
 * applied in onCreate.
 */
package huic.com.xcc.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.core.CenterPopupView;

import huic.com.xcc.R;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;

public class TitleDialogView extends CenterPopupView {

    private Context mContext;
    private TitleBean mTitleBean;

    public TitleDialogView(@NonNull Context context, TitleBean titleBean) {
        super(context);
        mContext = context;
        mTitleBean = titleBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgTitleIcon = findViewById(R.id.img_title_icon);
        ImageLoaderUtil.loadImage(mContext, mTitleBean.getBrankicon(), imgTitleIcon);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvCongratulationStr = findViewById(R.id.tv_congratulation_str);
        // parseColor expects a color string such as "#FF8800"; an unparseable value throws
        // IllegalArgumentException and onCreate fails.
        tvCongratulationStr.setTextColor(Color.parseColor(mTitleBean.getRankcolor()));
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        tvTitleName.setText("获得" + mTitleBean.getRankname() + "勋章~");
        SuperTextView stvBtn = findViewById(R.id.stv_btn);
        // The button text is the task name followed by "即可获得", and the same rank color is used for
        // the normal and pressed shapes, so the button does not change color when pressed.
        stvBtn.setCenterString(mTitleBean.getTaskname() + "即可获得")
                .setShapeSelectorNormalColor(Color.parseColor(mTitleBean.getRankcolor()))
                .setShapeSelectorPressedColor(Color.parseColor(mTitleBean.getRankcolor()));
        stvBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The target page gets the stored user id as otherUserID together with the
                // "myself_main_page" type.
                ARouter.getInstance().build("/mine/person/main/page")
                        .withString("otherUserID", AccountPref.getUserId(mContext))
                        .withString("mainPageType", "myself_main_page")
                        .navigation();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_title_show;
    }
}
