package me.toptas.fancyshowcase;

/**
 * Stands in for FancyShowCaseView's FocusShape (me.toptas.fancyshowcase, not served by Maven).
 */
public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
