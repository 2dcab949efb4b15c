/*
 * Builds a themed Context for a view from its XML attributes and default style. It reads
 * materialThemeOverlay and wraps the context with that overlay, unless the overlay is unset or the
 * context is a ThemeContextWrapper that already carries it. It then applies extra overlay styles
 * named by the caller's attributes, then the view's theme. applyThemeOverlay makes the same call
 * with no extra attributes.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R$attr;

import themes.ThemeContextWrapper;

public abstract class ThemeOverlays {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R$attr.theme};
    public static final int[] OVERLAY_ATTRS = {com.google.android.material.R$attr.materialThemeOverlay};

    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlays(defStyleAttr, defStyleRes, context, attributeSet, new int[0]);
    }
    
    public static Context applyThemeOverlays(int defStyleAttr, int defStyleRes, Context context, AttributeSet attributeSet, int[] themeOverlayAttrs) {
        int index;
        int[] overlayIds = new int[1];
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayIds[0] = obtainStyledAttributes.getResourceId(0, 0);
        // Each TypedArray is recycled as soon as its values are read.
        obtainStyledAttributes.recycle();
        int overlayId = overlayIds[0];
        // only wrap when an overlay is set and the context does not already carry it
        boolean needsWrap = true;
        if ((context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResId == overlayId) {
            needsWrap = false;
        }
        if (overlayId == 0 || !needsWrap) {
            return context;
        }
        ThemeContextWrapper themedContext = new ThemeContextWrapper(context, overlayId);
        int[] styleIds = new int[themeOverlayAttrs.length];
        if (themeOverlayAttrs.length > 0) {
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeOverlayAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < themeOverlayAttrs.length; i++) {
                styleIds[i] = obtainStyledAttributes2.getResourceId(i, 0);
            }
            obtainStyledAttributes2.recycle();
        }
        int length = styleIds.length;
        for (index = 0; index < length; index = index + 1) {
            int styleId = styleIds[index];
            if (styleId != 0) {
                // Each non-zero style is applied with force true, so a later style overrides an
                // earlier one for the same attribute.
                themedContext.getTheme().applyStyle(styleId, true);
            }
        }
        // Theme attributes are read without the default style, so only the attribute set and the
        // current theme can supply them.
        TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = obtainStyledAttributes3.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes3.getResourceId(1, 0);
        obtainStyledAttributes3.recycle();
        // android:theme wins when both are set; the appcompat theme is used only when
        // android:theme is 0.
        if (resourceId == 0) {
            resourceId = resourceId2;
        }
        // Applied after the overlays, so this theme's values override theirs for any shared
        // attribute.
        if (resourceId != 0) {
            themedContext.getTheme().applyStyle(resourceId, true);
        }
        return themedContext;
    }
}
