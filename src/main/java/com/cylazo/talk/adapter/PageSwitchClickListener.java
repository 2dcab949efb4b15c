/*
 * Makes a tap call the adapter's onWriteClick with 1, whatever the kind.
 */
package com.cylazo.talk.adapter;

import android.view.View;

public final class PageSwitchClickListener implements View.OnClickListener {
    // both kinds trigger the same callback
    public final int kind;
    public final QAnswerAdapter holder;
    public PageSwitchClickListener(QAnswerAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // onWriteClick is read at click time, so replacing it on the adapter changes what
                // later taps do.
                holder.onWriteClick.invoke(1);
                return;
            }
            default: {
                holder.onWriteClick.invoke(1);
            }
        }
    }
}
