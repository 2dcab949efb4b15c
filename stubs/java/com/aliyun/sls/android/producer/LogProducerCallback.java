// Stand-in for the Aliyun Log Service send callback (com.aliyun.sls.android.producer, not served by
// Maven Central).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
