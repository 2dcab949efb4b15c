/*
 * Groups ControllerBase objects under one BackgroundController and pushes color state to them. The
 * constructor claims each controller by setting its group field. It then registers the group in
 * the owner's list and copies the owner's start and end colors. applyColorsToLast hands those
 * colors to the newest controller only, and setTargetState walks the controllers from last to
 * first, updating colorIndex on those not animating. pressCount is changed only from
 * OverlayInsetsCallback, which raises it for each started inset animation and lowers it for each
 * finished one.
 */
package app.background;

import java.util.ArrayList;
import java.util.List;

import colors.ColorValue;

public final class AnimationGroup {
    /**
     * Controllers owned by this group, in attach order; the last entry is the only one
     * applyColorsToLast updates.
     */
    public final ArrayList controllers;

    public final BackgroundController owner;
    public ColorValue startColor;

    public boolean attached;

    public int pressCount;

    public ColorValue endColor;

    public AnimationGroup(BackgroundController owner, ArrayList controllers) {
        ArrayList<ControllerBase> controllersList = new ArrayList<>();

        this.controllers = controllersList;

        ColorValue startColor = ColorValue.EMPTY;
        this.startColor = startColor;
        this.endColor = startColor;

        // The first pass only casts and dereferences every element, so a wrong type or a null
        // entry fails before any controller's group field is set; the second pass does the
        // claiming.
        attachControllers(controllers, false);
        attachControllers(controllers, true);

        if (!owner.controllers.contains(this)) {
            owner.controllers.add(this);

            this.startColor = owner.startColor;
            this.endColor = owner.endColor;

            applyColorsToLast();
            setTargetState(owner.currentColor);
        }

        // owner is assigned last; the two calls above read only controllers and the color fields,
        // so they run correctly before it is set.
        this.owner = owner;
    }

    public final void attachControllers(List list, boolean newState) {
        List ss = list;
        int size = ss.size();

        for (int i = 0; i < size; i++) {
            ControllerBase controller = (ControllerBase) ss.get(i);
            controller.getClass();
            if (true == newState) {
                AnimationGroup existing = controller.group;
                if (existing != null) {
                    // A controller may belong to only one group; the message gives its 1-based
                    // position, e.g. the third of five is shown as (3/5).
                    throw new IllegalStateException(controller + " (" + (i + 1) + "/" + size + ") is already controlled by " + existing + " but is still added to " + this);
                } else {
                    controller.group = this;
                    controllers.add(controller);
                }
            }
        }
    }

    public final void setTargetState(int stateColor) {
        ArrayList ss = controllers;

        for (int i = ss.size() - 1; i >= 0; i--) {
            ControllerBase controller = (ControllerBase) ss.get(i);
            // Controllers with animating set keep their colorIndex; only idle ones whose index
            // differs from stateColor are updated.
            if (!controller.animating) {
                if (controller.colorIndex != stateColor) {
                    controller.colorIndex = stateColor;

                    throw null;
                }
            }
        }
    }

    public final void applyColorsToLast() {
        int i = controllers.size() - 1;
        // An empty group has no last controller, so it returns without touching anything.
        if (i < 0) return;
        ControllerBase controller = (ControllerBase) controllers.get(i);

        ColorValue start = this.startColor;
        ColorValue end = this.endColor;

        controller.startColor = start;
        controller.endColor = end;

        throw null;
    }
}
