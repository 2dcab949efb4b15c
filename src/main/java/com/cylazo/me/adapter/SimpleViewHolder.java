/*
 * Holds references to three text views and a divider view, with no behavior of its own.
 */
package com.cylazo.me.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 简单的ViewHolder
 */
public final class SimpleViewHolder {
    public TextView nameText;
    public TextView dateText;
    public TextView priceText;
    public View divider;
}
