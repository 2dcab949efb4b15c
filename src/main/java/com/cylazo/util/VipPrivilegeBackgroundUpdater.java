/*
 * Matches the privilege comparison backgrounds to the measured height of their content and paints
 * them for the current theme. It reads getMeasuredHeight, which is 0 before measurement, so it
 * must run after the content view has been laid out.
 */
package com.cylazo.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.binding2.PlusCompareDialogBinding;
import util.DensityUtils;

public final class VipPrivilegeBackgroundUpdater implements Runnable {
    public final PlusCompareDialogBinding binding;
    public final Context context;
    public final boolean isDarkTheme;
    public final boolean isMonthShow;
    public final float dialogPaddingInDp;

    public VipPrivilegeBackgroundUpdater(PlusCompareDialogBinding binding, Context context, boolean isDarkTheme, boolean isMonthShow, float dialogPaddingInDp) {
        this.binding = binding;
        this.context = context;
        this.isDarkTheme = isDarkTheme;
        this.isMonthShow = isMonthShow;
        this.dialogPaddingInDp = dialogPaddingInDp;
    }

    @Override
    public final void run() {
        PlusCompareDialogBinding plusCompareDialogBinding = this.binding;
        int measuredHeight = plusCompareDialogBinding.vipPrivilegeContentView.getMeasuredHeight();
        plusCompareDialogBinding.vipPrivilegeBgView.getLayoutParams().height = measuredHeight;
        plusCompareDialogBinding.vipPrivilegeLeftBgView.getLayoutParams().height = measuredHeight;
        // The right background is 28dp shorter. For example, at a density of 2, a 600px content
        // height gives 600 − 56 = 544px.
        plusCompareDialogBinding.vipPrivilegeRightBgView.getLayoutParams().height = measuredHeight - DensityUtils.dpToPx(this.context, 28);
        float radius = this.dialogPaddingInDp;
        boolean dark = this.isDarkTheme;
        boolean monthShow = this.isMonthShow;
        View leftView = plusCompareDialogBinding.vipPrivilegeLeftBgView;
        // Colour choice: dark theme uses #1D2A3F at both ends, a flat colour. Otherwise, month
        // mode uses #EEC97B at both ends, and the default is a #FFE8AD to #FFFDF8 gradient.
        // dialogPaddingInDp is passed as the radius.
        leftView.setBackground(AppSettings.createGradientLayerDrawable(Color.parseColor(dark ? "#1D2A3F" : monthShow ? "#EEC97B" : "#FFE8AD"), Color.parseColor(dark ? "#1D2A3F" : monthShow ? "#EEC97B" : "#FFFDF8"), 0, GradientDrawable.Orientation.TOP_BOTTOM, radius, 0));
        View rightView = plusCompareDialogBinding.vipPrivilegeRightBgView;
        // #1AFFFFFF is #AARRGGBB, so month mode gets white at alpha 0x1A. The radii array sets
        // radius only at its third through sixth values and 0 elsewhere.
        rightView.setBackground(AppSettings.createGradientDrawable(Color.parseColor(dark ? "#172131" : monthShow ? "#1AFFFFFF" : "#F5F5F5"), Color.parseColor(dark ? "#172131" : monthShow ? "#1AFFFFFF" : "#FBFBFB"), GradientDrawable.Orientation.TOP_BOTTOM, new float[]{0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f}));
    }

}
