// Stand-in for the Aliyun Log Service producer client (com.aliyun.sls.android.producer, not served
// by Maven Central). A remote service: logs are not sent, and addLog says so.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback)
            throws LogProducerException {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
    }
}
