/*
 * Callback receiving a new width and height through onSizeChanged.
 */
package app.image;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
