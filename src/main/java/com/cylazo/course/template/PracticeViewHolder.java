package com.cylazo.course.template;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.course.view.TimerView;

import ui.ViewUtils;

/**
 * Holds the views of one practice item, and any of them may be absent.
 */
public final class PracticeViewHolder {
    public TimerView timerView;
    public ImageView imageView;
    public TextView textView;
    public ImageView secondImageView;
    public LinearLayout containerLayout;

    public final TimerView getTimerView() {
        return this.timerView;
    }

    /** The collect button of the action bar (the activities put their action image here). */
    public final ImageView getCollectImage() {
        return this.imageView;
    }

    /** The writing cards' hint button (the second image of the action bar). */
    public final ImageView getHintView() {
        return this.secondImageView;
    }

    /** The subject cards' extra action (the container of the action bar). */
    public final LinearLayout getActionButton() {
        return this.containerLayout;
    }

    /**
     * reset hides the container and the second image and shows the timer, skipping any view that
     * is null.
     */
    public final void reset() {
        LinearLayout linearLayout = this.containerLayout;
        if (linearLayout != null) {
            ViewUtils.hide(linearLayout);
        }
        ImageView imageView = this.secondImageView;
        if (imageView != null) {
            ViewUtils.hide(imageView);
        }
        TimerView timerView = this.timerView;
        if (timerView != null) {
            ViewUtils.show(timerView);
        }
    }
}
