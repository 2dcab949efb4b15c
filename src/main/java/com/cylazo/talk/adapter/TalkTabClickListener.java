/*
 * Makes a tap invoke the adapter's extra object as a SwitchCallback with 1, whatever the kind.
 */
package com.cylazo.talk.adapter;

import android.view.View;

import com.cylazo.main.fragment.SwitchCallback;

public final class TalkTabClickListener implements View.OnClickListener {
    // both kinds switch to the same page
    public final int kind;
    public final TalkTipsGiftAdapter holder;
    public TalkTabClickListener(TalkTipsGiftAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            // extra must hold a SwitchCallback: anything else throws ClassCastException, and null
            // throws NullPointerException at the call.
            case 0: {
                (((SwitchCallback) this.holder.extra)).invoke(1);
                return;
            }
            default: {
                (((SwitchCallback) this.holder.extra)).invoke(1);
            }
        }
    }
}
