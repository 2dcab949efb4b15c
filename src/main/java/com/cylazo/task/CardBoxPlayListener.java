/*
 * Passes a PAGView end-of-animation callback on to CardDetailActivity.startCardBoxAnimation, and
 * keeps no state except the activity it was built with.
 */
package com.cylazo.task;

import com.cylazo.util.PagViewListenerAdapter;

import org.libpag.PAGView;

/**
 * When the box pop-up animation ends, starts the looping card box.
 */
public final class CardBoxPlayListener extends PagViewListenerAdapter {
   public final CardDetailActivity activity;

    @Override
    public void onAnimationEnd(PAGView pagView) {
        int i=CardDetailActivity.DEFAULT_INDEX;
        
        CardDetailActivity activity=this.activity;

        activity.startCardBoxAnimation();
    


    }
    public CardBoxPlayListener(CardDetailActivity activity){this.activity=activity;
        }
}
