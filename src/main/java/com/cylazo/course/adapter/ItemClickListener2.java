/*
 * Click callback passing exercise index, clicked View, type string and PinYinData.
 */
package com.cylazo.course.adapter;

import android.view.View;

import com.cylazo.course.view.PinYinData;

public interface ItemClickListener2 {
    void onItemClick(int exerciseIndex, View view, String type, PinYinData pinYinData);
}
