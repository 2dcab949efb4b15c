/*
 * Callbacks for a recording session's lifecycle; onRecordFileComplete alone has an empty default,
 * so subclasses need not override it.
 */
package com.ralrato.listener;

public abstract class OnRecorderListener {
    public abstract void onStart();
    public abstract void onStartRecordFail(String code);
    public abstract void onTick(long time, double volume);
    public void onRecordFileComplete(boolean result) { }
    public abstract void onRecording(int begin, int end);
    public abstract void onScore(String code);
    public abstract void onRecordEnd();
    public abstract void onPause();
}
