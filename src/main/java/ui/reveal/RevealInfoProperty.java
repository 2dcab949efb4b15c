/*
 * Exposes a view's RevealInfo as an animatable Property named circularReveal, forwarding get and
 * set to CircularRevealView.
 */
package ui.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.util.Property;

public final class RevealInfoProperty extends Property {
    public static final RevealInfoProperty REVEAL_INFO = new RevealInfoProperty(RevealInfo.class, "circularReveal");

    @Override // android.util.Property
    public final Object get(Object object) {
        // The target must implement CircularRevealView; any other object fails this cast with a
        // ClassCastException.
        CircularRevealView view = (CircularRevealView) object;
        return view.getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object object, Object obj) {
        // The view receives the very RevealInfo object passed in, not a copy.
        CircularRevealView view = (CircularRevealView) object;
        RevealInfo value = (RevealInfo) obj;
        view.setRevealInfo(value);
    }

    public RevealInfoProperty(Class type, String name) {
        super(type, name);
    }
}
