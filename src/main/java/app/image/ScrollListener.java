/*
 * Forwards each view-tree scroll change to the UpdateView given at construction by calling its b
 * method.
 */
package app.image;

import android.view.ViewTreeObserver;

import com.shizhefei.view.largeimage.UpdateView;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public ScrollListener(UpdateView updateView) {
        this.updateView = updateView;
    }

    public final UpdateView updateView;

    @Override
    public final void onScrollChanged() {
        int o = UpdateView.o;
        updateView.b();
    }
}
