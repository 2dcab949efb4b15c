/*
 * Passes ViewPager page events to one of two sliding tab layouts chosen by tabKind: 0 selects
 * MySlidingTabLayout with a TabIndicatorLayout strip, and any other value selects SlidingTabLayout
 * with a GuideDeferredAction2 strip. During a swipe, onPageScrolled moves the strip's indicator
 * and scrolls the tab row by the swiped fraction of the selected tab. onPageSelected moves the
 * indicator only while the pager is idle, using the scrollState that onPageScrollStateChanged
 * records. Each event is then passed on to the layout's own pageChangeListener when one is set,
 * except that onPageScrolled passes on nothing for an out-of-range position.
 */
package ui.tabs;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.jalvemex.library.view.SlidingTabLayout;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Cast to a concrete layout type in every callback, so its class must match tabKind.
     */
    public final HorizontalScrollView tabLayout;
    /**
     * Last state reported to onPageScrollStateChanged; starts at 0 and is read by onPageSelected.
     */
    public int scrollState;
    public final int tabKind;

    public TabPageChangeListener(HorizontalScrollView tabLayout, int tabKind) {
        this.tabKind = tabKind;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (tabKind) {
            case 0 -> {
                MySlidingTabLayout mySlidingTabLayout = (MySlidingTabLayout) tabLayout;
                TabIndicatorLayout tab = mySlidingTabLayout.tabStrip;

                // An empty strip or an out-of-range position is ignored entirely, forwarding
                // included. Example: offset 0.5 on a tab 200 px wide passes an extra offset of 100
                // to scrollToTab.
                if (tab.getChildCount() != 0 && position >= 0 && position < tab.getChildCount()) {
                    tab.selectedPosition = position;
                    tab.positionOffset = positionOffset;
                    tab.invalidate();

                    View selectedTitle = tab.getChildAt(position);
                    mySlidingTabLayout.scrollToTab(position, selectedTitle != null
                            ? (int) (positionOffset * selectedTitle.getWidth())
                            : 0);

                    if (mySlidingTabLayout.pageChangeListener != null) {
                        mySlidingTabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }
            default -> {
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) tabLayout;
                GuideDeferredAction2 tab = slidingTabLayout.tabStrip;
                int tabStripChildCount = tab.getChildCount();
                // The same bounds check as in the other branch, written as an early return.
                if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                    return;
                }

                tab.selectedPosition = position;
                tab.selectionOffset = positionOffset;
                tab.invalidate();
                View selectedTitle = tab.getChildAt(position);
                int extraOffset = selectedTitle != null
                        ? (int) (positionOffset * selectedTitle.getWidth())
                        : 0;
                slidingTabLayout.scrollToTab(position, extraOffset);
                if (slidingTabLayout.pageChangeListener != null) {
                    slidingTabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (tabKind) {
            case 0 -> {
                scrollState = state;

                MySlidingTabLayout s = (MySlidingTabLayout) tabLayout;
                if (s.pageChangeListener != null) {
                    s.pageChangeListener.onPageScrollStateChanged(state);
                }
            }
            default -> {
                scrollState = state;
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) tabLayout;
                if (slidingTabLayout.pageChangeListener != null) {
                    slidingTabLayout.pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        switch (tabKind) {
            case 0 -> {
                MySlidingTabLayout mySlidingTabLayout = (MySlidingTabLayout) tabLayout;
                TabIndicatorLayout tab = mySlidingTabLayout.tabStrip;
                // 0: scroll state idle
                if (scrollState == 0) {
                    // Only when idle does this snap the indicator, with a zero offset, and scroll
                    // the row; while dragging or settling, onPageScrolled moves it instead.
                    tab.selectedPosition = position;
                    tab.positionOffset = 0f;
                    tab.invalidate();
                    mySlidingTabLayout.scrollToTab(position, 0);
                }
                int tabStripChildCount = tab.getChildCount();
                // Each tab's title view is found by tabTitleId and marked selected only at the
                // chosen position; color and size are restyled only for TextViews.
                for (int i = 0; i < tabStripChildCount; i++) {
                    View child = tab.getChildAt(i).findViewById(mySlidingTabLayout.tabTitleId);
                    child.setSelected(position == i);
                    if (child instanceof TextView) {
                        //选中
                        if (position == i) {
                            TextView tv = (TextView) child;
                            // The colors are resource ids resolved through getResources;
                            // setTextSize(float) reads the size as sp, and a size of 0 or less
                            // keeps the current one.
                            tv.setTextColor(mySlidingTabLayout.getResources().getColor(mySlidingTabLayout.selectedTextColor));
                            if (mySlidingTabLayout.selectedTextSize > 0) {
                                tv.setTextSize(mySlidingTabLayout.selectedTextSize);
                            }
                        } else {
                            TextView tv = (TextView) child;
                            tv.setTextColor(mySlidingTabLayout.getResources().getColor(mySlidingTabLayout.unselectedTextColor));
                            if (mySlidingTabLayout.unselectedTextSize > 0) {
                                tv.setTextSize(mySlidingTabLayout.unselectedTextSize);
                            }
                        }
                    }
                }

                if (mySlidingTabLayout.pageChangeListener != null) {
                    mySlidingTabLayout.pageChangeListener.onPageSelected(position);
                }
            }
            default -> {
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) tabLayout;
                // 0: scroll state idle
                if (scrollState == 0) {
                    GuideDeferredAction2 tab = slidingTabLayout.tabStrip;
                    tab.selectedPosition = position;
                    tab.selectionOffset = 0f;
                    tab.invalidate();
                    slidingTabLayout.scrollToTab(position, 0);
                }
                // Unlike branch 0, this branch leaves the title views unstyled.
                if (slidingTabLayout.pageChangeListener != null) {
                    slidingTabLayout.pageChangeListener.onPageSelected(position);
                }
            }
        }
    }
}
