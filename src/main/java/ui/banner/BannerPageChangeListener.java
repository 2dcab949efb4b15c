/*
 * Forwards page-change callbacks from a CBLoopViewPager to the pager's e1 when it is set,
 * adjusting positions for looping. The method a remaps scrolls from the page at g1.m() - 1, and c
 * reduces positions modulo g1.m() and drops repeats.
 */
package ui.banner;

import com.jalvemex.library.view.banner.view.CBLoopViewPager;

import g5.h_2;

public final class BannerPageChangeListener implements h_2 {

    public final CBLoopViewPager pager;
    public float lastPosition;

    public BannerPageChangeListener(CBLoopViewPager pager) {
        super();
        this.pager = pager;
        this.lastPosition = -1.0F;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pager.e1 != null) {
            if (position != this.pager.g1.m() - 1) {
                this.pager.e1.a(position, positionOffset, positionOffsetPixels);
            } else {
                // On the last real page, report the scroll as heading back to the first one
                if (positionOffset > 0.5D) {
                    // Past the halfway point the scroll is reported as resting on page 0,
                    // otherwise on this page; offsets are zeroed either way.
                    this.pager.e1.a(0, 0.0F, 0);
                } else {
                    this.pager.e1.a(position, 0.0F, 0);
                }

            }
        }
    }

    @Override
    public void b(int state) {
        if (this.pager.e1 != null) {
            this.pager.e1.b(state);
        }

    }

    @Override
    public void c(int position) {
        int count = this.pager.g1.m();
        // Wraps the raw position, e.g. count 5 and position 12 give 2, and a count of 0 maps to 0
        // instead of dividing by zero. lastPosition starts at -1, so the first selection is always
        // forwarded and repeats of the same wrapped page are not.
        int i = count == 0 ? 0 : position % count;
        if (this.lastPosition != (float)i) {
            this.lastPosition = (float)i;
            if (this.pager.e1 != null) {
                this.pager.e1.c(i);
            }

        }
    }
}
