/*
 * Groups attribute resource IDs into int arrays, one per custom view, next to int constants that
 * give each attribute's position in its array. A view passes an array to obtainStyledAttributes
 * and then reads each value from the returned TypedArray by the matching index constant. The array
 * order and the index constants must therefore stay in step.
 */
package com.cylazo;

public final class R$styleable {
    /**
     * AppWidgetAttrs has three IDs, read with indices 0 to 2. For instance, appWidgetRadius at
     * index 2 is the third entry.
     */
    public static int[] AppWidgetAttrs = {2130968640, 2130968641, 2130968642};
    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
    public static int AppWidgetAttrs_appWidgetPadding = 1;
    public static int AppWidgetAttrs_appWidgetRadius = 2;
    /**
     * FontTextView and RecyclerFlowLayout hold the same single attribute ID, so both views read
     * one shared fontRole attribute at index 0.
     */
    public static int[] FontTextView = {2130969268};
    public static int FontTextView_fontRole = 0;
    /**
     * The index constants follow the array order, which here matches the sorted attribute names.
     * mwhWaves is index 8, the ninth and last of the nine IDs.
     */
    public static int[] MultiWaveHeader = {2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763};
    public static int MultiWaveHeader_mwhCloseColor = 0;
    public static int MultiWaveHeader_mwhColorAlpha = 1;
    public static int MultiWaveHeader_mwhGradientAngle = 2;
    public static int MultiWaveHeader_mwhIsRunning = 3;
    public static int MultiWaveHeader_mwhProgress = 4;
    public static int MultiWaveHeader_mwhStartColor = 5;
    public static int MultiWaveHeader_mwhVelocity = 6;
    public static int MultiWaveHeader_mwhWaveHeight = 7;
    public static int MultiWaveHeader_mwhWaves = 8;
    /**
     * Names sort by character code, so mProgress (index 2) comes before maxProgress (index 3),
     * because an uppercase P sorts before a lowercase a.
     */
    public static int[] ProgressTextView = {2130968747, 2130969010, 2130969588, 2130969673, 2130969690, 2130969849, 2130969852, 2130969853};
    public static int ProgressTextView_buttonColor = 0;
    public static int ProgressTextView_cornerRadius = 1;
    public static int ProgressTextView_mProgress = 2;
    public static int ProgressTextView_maxProgress = 3;
    public static int ProgressTextView_minProgress = 4;
    public static int ProgressTextView_progressBackColor = 5;
    public static int ProgressTextView_progressColor = 6;
    public static int ProgressTextView_progressMargin = 7;
    public static int[] PxBlurringView = {2130968714, 2130969076, 2130969792};
    public static int PxBlurringView_blurRadius = 0;
    public static int PxBlurringView_downsampleFactor = 1;
    public static int PxBlurringView_overlayColor = 2;
    public static int[] RecyclerFlowLayout = {2130969268};
    public static int RecyclerFlowLayout_fontRole = 0;
    public static int[] SCBtnView = {2130968740, 2130970212, 2130970272};
    public static int SCBtnView_btnBackgroundColor = 0;
    public static int SCBtnView_text = 1;
    public static int SCBtnView_textColor = 2;
    public static int[] SCTextView = {2130970396};
    public static int SCTextView_typeface = 0;
    public static int[] SettingOptionsLayout = {2130970011};
    public static int SettingOptionsLayout_show_icon = 0;
    /**
     * ShadowLayout lists 23 attribute IDs, so its indices run from clickable at 0 to hl_strokeWith
     * at 22. Inserting an ID anywhere but the end shifts every later index.
     */
    public static int[] ShadowLayout = {2130968847, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337};
    public static int ShadowLayout_clickable = 0;
    public static int ShadowLayout_hl_cornerRadius = 1;
    public static int ShadowLayout_hl_cornerRadius_leftBottom = 2;
    public static int ShadowLayout_hl_cornerRadius_leftTop = 3;
    public static int ShadowLayout_hl_cornerRadius_rightBottom = 4;
    public static int ShadowLayout_hl_cornerRadius_rightTop = 5;
    public static int ShadowLayout_hl_layoutBackground = 6;
    public static int ShadowLayout_hl_layoutBackground_clickFalse = 7;
    public static int ShadowLayout_hl_layoutBackground_true = 8;
    public static int ShadowLayout_hl_shadowColor = 9;
    public static int ShadowLayout_hl_shadowHidden = 10;
    public static int ShadowLayout_hl_shadowHiddenBottom = 11;
    public static int ShadowLayout_hl_shadowHiddenLeft = 12;
    public static int ShadowLayout_hl_shadowHiddenRight = 13;
    public static int ShadowLayout_hl_shadowHiddenTop = 14;
    public static int ShadowLayout_hl_shadowLimit = 15;
    public static int ShadowLayout_hl_shadowOffsetX = 16;
    public static int ShadowLayout_hl_shadowOffsetY = 17;
    public static int ShadowLayout_hl_shadowSymmetry = 18;
    public static int ShadowLayout_hl_shapeMode = 19;
    public static int ShadowLayout_hl_strokeColor = 20;
    public static int ShadowLayout_hl_strokeColor_true = 21;
    public static int ShadowLayout_hl_strokeWith = 22;
    /**
     * Within every array here the IDs ascend, and each index constant equals the position of its
     * attribute. Reordering an array without changing the matching indices would make views read
     * the wrong attribute.
     */
    public static int[] mRippleView = {2130968766, 2130968767, 2130968768, 2130968769, 2130968770};
    public static int mRippleView_cColor = 0;
    public static int mRippleView_cDensity = 1;
    public static int mRippleView_cIsAlpha = 2;
    public static int mRippleView_cIsFill = 3;
    public static int mRippleView_cSpeed = 4;

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private R$styleable() {
    }
}
