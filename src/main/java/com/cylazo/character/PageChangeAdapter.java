/*
 * Shares one ViewPager.OnPageChangeListener across four page hosts, with mode fixing what view is:
 * 0 a CharacterCollectActivity, 1 a KnowledgeActivity, 2 an IndicatorView, any other a
 * DownloadActivity. The field is typed KeyEvent.Callback because both Activity and View implement
 * that interface. No mode reacts to scroll-state changes, and only the indicator uses the
 * continuous scroll updates. Page selection drives lazy loading, highlighting or a selection
 * refresh, depending on the host.
 */
package com.cylazo.character;

import android.view.KeyEvent;

import com.jalvemex.library.view.IndicatorView;
import com.cylazo.character.view.CharacterListLayout;
import com.cylazo.download.DownloadActivity;
import com.cylazo.review.KnowledgeActivity;
import com.cylazo.review.fragment.KnowledgeFragment;

import java.util.HashMap;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final KeyEvent.Callback view;

    public PageChangeAdapter(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    private final void resetIndex(int minSdk) {
    }

    private final void resetSelection(int minSdk) {
    }

    private final void resetPosition(int minSdk) {
    }

    private final void resetPage(int minSdk) {
    }

    private final void adjustScroll(float width, int i, int i1) {
    }

    private final void adjustOffset(float f, int i, int i1) {
    }

    private final void adjustProgress(float f, int i, int i1) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 0: 
            case 1: {
                return;
            }
            case 2: {
                return;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 0: 
            case 1: {
                return;
            }
            // ViewPager reports the leftmost visible page and the fraction toward the next.
            // Swiping from page 2 toward 3 at 40% gives position 2 and positionOffset 0.4, which
            // are stored before relayout and redraw.
            case 2: {
                IndicatorView indicatorView = (IndicatorView)view;
                indicatorView.offset = positionOffset;
                indicatorView.currentIndex = position;
                indicatorView.requestLayout();
                indicatorView.invalidate();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int mode = this.mode;
        KeyEvent.Callback view = this.view;
        switch (mode) {
            case 0: {
                CharacterCollectActivity activity = (CharacterCollectActivity)view;
                activity.currentPosition = position;
                // The page layout is looked up by boxed position, and a page not yet built gives
                // null and is skipped. The loading flag set before requestCharacters keeps a
                // reselect during a load from sending a second request.
                HashMap layouts = (HashMap)activity.pagerAdapter.layouts;
                CharacterListLayout layout = (CharacterListLayout)layouts.get(position);
                if(layout != null) {
                    if(!layout.loading) {
                        layout.loading = true;
                        layout.requestCharacters();
                    }
                }
                return;
            }
            case 1: {
                KnowledgeActivity knowledgeActivity = (KnowledgeActivity)view;
                int i1 = KnowledgeActivity.FLAGS;
                KnowledgeFragment knowledgeFragment = (KnowledgeFragment)knowledgeActivity.getFragmentAdapter().fragments.get(position);
                if(knowledgeFragment == null) {
                    return;
                }
                // loadOnShow is cleared whether or not the fragment has a view. This path
                // therefore calls initVisitorAndList at most once each time the flag is set.
                if(knowledgeFragment.loadOnShow) {
                    knowledgeFragment.loadOnShow = false;
                    if(knowledgeFragment.getView() != null) {
                        knowledgeFragment.initVisitorAndList();
                    }
                }
                return;
            }
            case 2: {
                IndicatorView indicatorView = (IndicatorView)view;
                // A settled selection has no partial offset, so offset is zeroed and the indicator
                // rests on the selected index.
                indicatorView.offset = 0.0f;
                indicatorView.currentIndex = position;
                indicatorView.requestLayout();
                indicatorView.invalidate();
                return;
            }
            default: {
                DownloadActivity downloadActivity = (DownloadActivity)view;
                int i = DownloadActivity.DEFAULT_PAGE;
                downloadActivity.refreshSelection(position);
            }
        }
    }
}
