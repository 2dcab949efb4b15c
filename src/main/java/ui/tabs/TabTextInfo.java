/*
 * Holds a tab's title and subtitle text, with a bounds Rect for each.
 */
package ui.tabs;

import android.graphics.Rect;

public final class TabTextInfo {

    public String title;
    public String subtitle;
    public Rect titleBounds;
    public Rect subtitleBounds;
}
