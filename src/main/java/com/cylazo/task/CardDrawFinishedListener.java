/*
 * Chains two PAG animations on the card view. When the draw animation ends, it detaches the
 * activity's light listener, loads the finishing animation, plays it once, and routes the next end
 * event to the activity's share listener.
 */
package com.cylazo.task;

import com.cylazo.util.PagViewListenerAdapter;

import org.libpag.PAGView;

public final class CardDrawFinishedListener extends PagViewListenerAdapter {public final CardDetailActivity activity;

    @Override
    public void onAnimationEnd(PAGView pagView) {
        int i=CardDetailActivity.DEFAULT_INDEX;



        CardDetailActivity cardDetailActivity = this.activity;

        // swap this listener out and play the finishing animation once
        pagView = cardDetailActivity.getBinding().cardPAGView;
        // Removing the light listener first stops it firing again when the finishing animation
        // ends; the cast assumes getLightListener holds a CardDrawFinishedListener.
        pagView.removeListener((CardDrawFinishedListener)cardDetailActivity.getLightListener().getValue());

        PAGView pagView2 = cardDetailActivity.getBinding().cardPAGView;
        pagView2.setPath("assets://pag/card_draw_finished.pag");

        PAGView pagView4 = cardDetailActivity.getBinding().cardPAGView;
        pagView4.setRepeatCount(1);

        PAGView pagView6 = cardDetailActivity.getBinding().cardPAGView;
        // The listener is registered before play() so the end of the one-shot animation is not
        // missed.
        pagView6.addListener((CardDrawEndListener)cardDetailActivity.getShareListener().getValue());

        PAGView pagView7 = cardDetailActivity.getBinding().cardPAGView;
        pagView7.play();


    }
    public CardDrawFinishedListener(CardDetailActivity activity){this.activity=activity;
        }
}
