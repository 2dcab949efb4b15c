/*
 * A View owned by BackgroundController whose only behavior is to react to configuration changes by
 * re-reading the host's background color.
 */
package app.background;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public final class BackgroundView extends View {

    public final BackgroundController owner;
    public final ViewGroup host;

    public BackgroundView(BackgroundController owner, Context context, ViewGroup host) {
        super(context);
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        BackgroundController owner = this.owner;

        Drawable bg = this.host.getBackground();
        int colorNow = 0;
        if (bg instanceof ColorDrawable) {
            colorNow = ((ColorDrawable) bg).getColor();
        }

        // Only a real change is propagated: the new color is stored on the owner and sent to every
        // AnimationGroup, from last to first. A host background that is not a ColorDrawable counts
        // as 0, so switching from a colored background to any other drawable also triggers an
        // update.
        if (owner.currentColor != colorNow) {
            owner.currentColor = colorNow;
            for (int i = owner.controllers.size() - 1; i >= 0; i--) {
                ((AnimationGroup) owner.controllers.get(i)).setTargetState(colorNow);
            }
        }
    }
}
