/*
 * Exposes a CircularRevealView's scrim color as an Integer Property named
 * circularRevealScrimColor, boxing on get and unboxing on set.
 */
package ui.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override // android.util.Property
    public final Object get(Object object) {
        CircularRevealView view = (CircularRevealView) object;
        return Integer.valueOf(view.getCircularRevealScrimColor());
    }

    @Override // android.util.Property
    public final void set(Object object, Object obj) {
        CircularRevealView view = (CircularRevealView) object;
        Integer value = (Integer) obj;
        // Unboxing a null value throws a NullPointerException before the view is reached.
        view.setCircularRevealScrimColor(value.intValue());
    }

    public ScrimColorProperty(Class type, String name) {
        super(type, name);
    }
}
