/*
 * Interface that supplies a Pair and builds FrameLayout params from a position, a size and base
 * params.
 */
package ui.layout;

import android.widget.FrameLayout;

import kotlin.Pair;

public interface LayoutCalculator {

    public Pair getPair();

    public FrameLayout.LayoutParams buildLayoutParams(int x, int y, int w, int h, FrameLayout.LayoutParams base);
}
