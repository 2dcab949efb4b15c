/*
 * Abstract base for animated items kept in an AnimationGroup: it holds a color index, start and
 * end colors, the owning group and an animating flag, and declares two fraction setters.
 */
package app.background;

import colors.ColorValue;

public abstract class ControllerBase {

    public int colorIndex;
    public ColorValue endColor;

    public AnimationGroup group;

    public boolean animating;
    public ColorValue startColor;

    public abstract void setEndFraction(float fraction);

    public abstract void setStartFraction(float fraction);
}
