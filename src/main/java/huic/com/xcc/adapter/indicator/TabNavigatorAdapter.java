/*
 * Builds tabs for a CommonNavigator from a title array. Each title blends between black and the
 * dark primary colour while the pager scrolls, a tap selects its page, and the underline fits the
 * title text.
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

import huic.com.xcc.R;

/**
 * Tab titles for a MagicIndicator, taken from an array. Tapping a title moves the pager to its
 * page; the line under the selected title is as wide as its text.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] mTitles;
    private ViewPager mViewPager;

    public TabNavigatorAdapter(String[] titles, ViewPager viewPager) {
        mTitles = titles;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null array gives no tabs; the array is kept by reference, so changed elements show
        // once the titles are built again.
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.normal_black_color));
        titleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimaryDark));
        titleView.setTextSize(16);
        titleView.setText(mTitles[index]);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final when the title is built, so each title selects the
                // page at its own position.
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content, so no fixed width or density
        // scaling is set here.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(context.getResources().getColor(R.color.colorPrimaryDark));
        return indicator;
    }
}
