/*
 * Builds the titles and the underline of a CommonNavigator. getCount and getTitleView read the
 * title list by index, each title tap sets the pager's current item, and getIndicator draws a
 * rounded line in the chosen mode.
 */
package huic.com.xcc.adapter.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

import huic.com.xcc.R;

/**
 * Green tab titles for a MagicIndicator, read from the list when the titles are built, so
 * notifyDataSetChanged() shows the list's current elements. Tapping a title moves the pager to its
 * page. indicatorMode is a LinePagerIndicator mode; by default a short centred line.
 */
public class GreenTabNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mTitles;
    private ViewPager mViewPager;
    private int mIndicatorMode;

    public GreenTabNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        // Defaults to MODE_EXACTLY, in which the line takes the fixed width set in getIndicator.
        this(titles, viewPager, LinePagerIndicator.MODE_EXACTLY);
    }

    public GreenTabNavigatorAdapter(List<String> titles, ViewPager viewPager, int indicatorMode) {
        mTitles = titles;
        mViewPager = viewPager;
        mIndicatorMode = indicatorMode;
    }

    @Override
    public int getCount() {
        // A null list gives no tabs; otherwise the count follows the list's size at each call.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A ColorTransitionPagerTitleView blends between the normal and selected colours as the
        // pager scrolls.
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.light_text));
        titleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
        titleView.setTextSize(15);
        titleView.setText(mTitles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured when the view is built, so each title opens the page
                // at its own position.
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(mIndicatorMode);
        float density = context.getResources().getDisplayMetrics().density;
        // Width and radius are given in dp and scaled by density; for example, density 2 gives a
        // 40 px line with 3 px corners.
        indicator.setLineWidth(20 * density);
        indicator.setRoundRadius(1.5f * density);
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        return indicator;
    }
}
