// Stand-in for MagicIndicator (library net.lucode.hackware.magicindicator, not served): what a
// MagicIndicator drives: the page events of the pager it follows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
