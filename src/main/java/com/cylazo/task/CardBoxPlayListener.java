package com.cylazo.task;

import com.cylazo.util.PagViewListenerAdapter;

import org.libpag.PAGView;

/**
 * When the box animation ends, starts the card box coroutine in the activity's lifecycle scope.
 */
public final class CardBoxPlayListener extends PagViewListenerAdapter {
   public final CardDetailActivity activity;

    @Override
    public void onAnimationEnd(PAGView pagView) {
        int i=CardDetailActivity.DEFAULT_INDEX;
        
        CardDetailActivity activity=this.activity;

        kotlinx.coroutines.i0_2.s(androidx.lifecycle.l0_2.f(activity), null, null, new CardDetailActivity$playCardBoxView$1(activity, null), 3);
    


    }
    public CardBoxPlayListener(CardDetailActivity activity){this.activity=activity;
        }
}
