/*
 * Declares a pair of callbacks, onStart and onStop, which take no arguments and return nothing.
 */
package app.ui.click;

public interface ProgressListener {
    void onStart();
    void onStop();
}
