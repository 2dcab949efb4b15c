// Stand-in for the SkEgn SDK's record listener (com.ralrato, not served by Maven Central).
package com.ralrato.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecording(int vadStatus, int volume);

    void onRecordEnd(String result);
}
