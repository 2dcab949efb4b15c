/*
 * Abstract data holder for a background's color, inset shadow, visibility, ColorDrawable and
 * origin coordinates; it declares no behavior.
 */
package app.background;

import android.graphics.drawable.ColorDrawable;

import colors.ColorValue;

import shadow.ElevationShadow;

public abstract class BackgroundState {
    public ColorValue color;

    public ElevationShadow insets;

    public boolean visible;

    public ColorDrawable background;

    public int originX;
    public int originY;
}
