/*
 * Contract for a recorder: set a range, start, stop and reset it, and query its state and its
 * path.
 */
package app.ui.click;

public interface Recorder {
    void setRange(int start, int end);
    void setFromUser2(boolean fromUser);
    boolean getFromUser();
    boolean isRecording();
    void reset();
    void start();
    void stop();
    String getPath();
}
