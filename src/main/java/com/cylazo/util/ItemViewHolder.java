/*
 * Holds a list row's title and icon views. Both fields start null until assigned.
 */
package com.cylazo.util;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView titleView;
    public ImageView iconView;
}
