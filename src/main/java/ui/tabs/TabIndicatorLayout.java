/*
 * Draws a selection indicator along the bottom of a horizontal row of tab views, plus a full-width
 * bottom border. A caller sets selectedPosition and positionOffset and invalidates the view;
 * onDraw then interpolates the indicator's edges and color between the selected tab and the next
 * one. The indicator is a plain rectangle by default, a centred bar of fixed width when
 * indicatorWidth is positive, or a bar inset from both tab edges when indicatorCornerRadius is
 * positive.
 */
package ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public final class TabIndicatorLayout extends LinearLayout {

    public int indicatorThickness;
    public int indicatorCornerRadius = 0;
    public int indicatorWidth = 0;

    public final Paint indicatorPaint;
    public final Paint bottomBorderPaint;

    /**
     * Optional per-position color source; while it is null, onDraw falls back to defaultColorizer,
     * which returns the same fixed color for every position.
     */
    public TabColorizer colorizer;
    public final TabColorizer defaultColorizer;

    public int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way toward the next tab; 0 draws the indicator exactly under
     * selectedPosition.
     */
    public float positionOffset;

    public final int bottomBorderHeight;

    public TabIndicatorLayout(Context context) {
        super(context, null);
        // A LinearLayout skips onDraw unless this flag is cleared, and the indicator is drawn only
        // there.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;
        // The border color is the theme's foreground color with alpha 0x26, which is 38 of 255.
        final int defaultBorderColor = Color.argb(0x26,
                Color.red(themeForegroundColor),
                Color.green(themeForegroundColor),
                Color.blue(themeForegroundColor)
        );

        defaultColorizer = position -> 0xFF33B5E5;

        bottomBorderHeight = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBorderColor);

        // 3 dp in pixels; at density 2 the indicator is 6 px tall.
        indicatorThickness = (int) (3.0F * density);
        indicatorPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        int childCount = getChildCount();

        final TabColorizer c = colorizer != null
                ? colorizer
                : defaultColorizer;

        if (childCount > 0) {
            // Whenever there are children, selectedPosition must be a valid child index.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = c.getIndicatorColor(selectedPosition);

            // Interpolation happens only mid-swipe and never past the last tab. Example: offset
            // 0.5, with the current tab spanning 0 to 100 and the next 100 to 220, gives left 50
            // and right 160.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = c.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first argument by the ratio, so the next tab's color
                    // grows as the offset rises.
                    color = blendColors(nextColor, color, positionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            indicatorPaint.setColor(color);
            if (indicatorWidth > 0) {
                // Centres a bar of indicatorWidth: a span of 120 with width 40 leaves a margin of
                // 40 on each side.
                int tabText_left = (right - left - indicatorWidth) / 2;
                canvas.drawRoundRect(
                        new RectF(left + tabText_left, height - indicatorThickness,
                                right - tabText_left, height),
                        100, 100, indicatorPaint);
            } else if (indicatorCornerRadius > 0) {
                // Example: a span of 90 with radius 20 leaves 50, which is not below 30, so each
                // side is inset by 20; radius 40 would leave 10, so each side is inset by 30
                // instead.
                int tabChild_Wid = right - left;
                int r;
                // Inset by a third of the tab width when the corner inset would leave less than that
                if ((tabChild_Wid - indicatorCornerRadius * 2) < (tabChild_Wid / 3)) {
                    r = tabChild_Wid / 3;
                    canvas.drawRoundRect(
                            new RectF(left + r, height - indicatorThickness, right - r, height),
                            100, 100, indicatorPaint);
                } else {
                    r = this.indicatorCornerRadius;
                    canvas.drawRoundRect(
                            new RectF(left + r, height - indicatorThickness, right - r, height),
                            100, 100, indicatorPaint);
                }
            } else {
                // With neither a width nor a radius set, a rectangle covers the whole interpolated
                // span.
                canvas.drawRect(left, height - indicatorThickness, right,
                        height, indicatorPaint);
            }
        }

        // Thin underline border
        canvas.drawRect(0, height - bottomBorderHeight, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will
     *              give an even blend, 0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Alpha from both inputs is discarded, so the result is fully opaque, and each channel is
        // truncated rather than rounded.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
