// Stand-in for the Aliyun Log Service result codes (com.aliyun.sls.android.producer, not served by
// Maven Central).
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID,
    LOG_PRODUCER_WRITE_ERROR,
    LOG_PRODUCER_DROP_ERROR,
    LOG_PRODUCER_SEND_NETWORK_ERROR;

    /** The result with the given code; an unknown code is LOG_PRODUCER_INVALID. */
    public static LogProducerResult fromInt(int code) {
        LogProducerResult[] all = values();
        return code >= 0 && code < all.length ? all[code] : LOG_PRODUCER_INVALID;
    }
}
