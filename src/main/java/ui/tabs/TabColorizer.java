package ui.tabs;

/** The colour of the indicator under the tab at a position. */
public interface TabColorizer {
    int getIndicatorColor(int position);
}
