/*
 * Custom LinearLayout that builds an icon card from XML attributes: initView reads the colours,
 * type, icon and title, then inflates the matching layout into itself. It gives the card a rounded
 * gradient background and fills in the title and icon. Only the two-argument constructor calls
 * initView, so the other constructors leave the view empty with its child fields null.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.noober.background.drawable.DrawableCreator;

import huic.com.xcc.R;
import huic.com.xcc.utils.ScreenUtil;

/**
 * 实现可拓展的带有icon的卡片
 */
public class CardIconView extends LinearLayout {

    /**
     * Default type when the attribute is absent; selects 10 dp corners and the icon_card_view
     * layout.
     */
    private static final int CARD_TYPE_RECTANGLE=0;

    /**
     * Selects 15 dp corners and the icon_card_view_square layout.
     */
    private static final int CARD_TYPE_SQUARE=1;

    private LinearLayout linCard;
    private ImageView imgCardIcon;
    private TextView tvCardTitle;

    /**
     * Fallback icon used when the icon attribute is not set; initView overwrites it.
     */
    private int cardIcon=R.drawable.ic_clock_up;


    /**
     * Skips initView, so nothing is inflated and linCard, imgCardIcon and tvCardTitle stay null.
     */
    public CardIconView(Context context) {
        super(context);

    }

    public CardIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CardIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    private void initView(Context context,AttributeSet attrs){


        // Values are read by position in the CardIconView styleable array: 0 icon, 1 title, 2
        // type, 3 end colour, 4 start colour.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardIconView);
        int gradient_start_color = a.getColor(4,getResources().getColor(R.color.normal_text_color));
        int gradient_end_color = a.getColor(3, getResources().getColor(R.color.normal_text_color));
        // Any type other than 0 or 1 matches neither branch below, leaving the view empty.
        int cardType = a.getInt(2,CARD_TYPE_RECTANGLE);
        cardIcon=a.getResourceId(0,cardIcon);
        String title=a.getString(1);
        // Recycled once every value has been copied into locals, before they are used.
        a.recycle();


        if (cardType==CARD_TYPE_RECTANGLE){
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dip2px(context,10))
                    .setGradientAngle(0)
                    .setGradientColor(gradient_start_color, gradient_end_color)
                    .build();

            // attachToRoot is true, so the inflated children live inside this view and the
            // findViewById calls below can reach them.
            LayoutInflater.from(context).inflate(R.layout.icon_card_view, CardIconView.this,true);

            linCard=findViewById(R.id.lin_card);
            imgCardIcon=findViewById(R.id.img_card_icon);
            tvCardTitle=findViewById(R.id.tv_card_title);

            linCard.setBackground(drawable);
            tvCardTitle.setText(title);
            imgCardIcon.setImageResource(cardIcon);

        }else if (cardType==CARD_TYPE_SQUARE){

            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dip2px(context,15))
                    .setGradientAngle(0)
                    .setGradientColor(gradient_start_color, gradient_end_color)
                    .build();

            // The square layout must contain the same three ids, or the calls below get null and
            // fail.
            LayoutInflater.from(context).inflate(R.layout.icon_card_view_square, CardIconView.this,true);

            linCard=findViewById(R.id.lin_card);
            imgCardIcon=findViewById(R.id.img_card_icon);
            tvCardTitle=findViewById(R.id.tv_card_title);

            linCard.setBackground(drawable);
            tvCardTitle.setText(title);
            imgCardIcon.setImageResource(cardIcon);

        }

    }
}
