/*
 * Declares two playback callbacks, onPrepared and onCompleted, which take no arguments and return
 * nothing.
 */
package app.ui.click;

public interface PlaybackListener {
    void onCompleted();
    void onPrepared();
}
