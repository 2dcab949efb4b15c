/*
 * Once a PAG animation ends, calls onCardTypeSelected on the card detail activity with -1.
 */
package com.cylazo.task;

import com.cylazo.util.PagViewListenerAdapter;

import org.libpag.PAGView;

public final class CardDetailAnimEndListener extends PagViewListenerAdapter {
public final CardDetailActivity activity;

    @Override
    public void onAnimationEnd(PAGView pagView) {
        int i=CardDetailActivity.DEFAULT_INDEX;



        // The -1 is passed through unchanged, and CardDetailActivity decides what it means.
        this.activity.onCardTypeSelected(-1);


    }

        public CardDetailAnimEndListener(CardDetailActivity activity){this.activity=activity;
        }
}
