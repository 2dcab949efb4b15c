/*
 * Holds a LinearLayout container, three text views and a divider; each field stays null until a
 * caller assigns it.
 */
package com.cylazo.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单的ViewHolder
 */
public final class ViewHolder {
    public LinearLayout container;
    public TextView nameText;
    public TextView dateText;
    public TextView priceText;
    public View divider;


}
