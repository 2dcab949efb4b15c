// Stand-in for the Aliyun Log Service producer SDK (com.aliyun.sls.android.producer, not served by
// Maven Central): the configuration the app sets. Nothing is sent to a log service here.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    public final String endpoint;
    public final String project;
    public final String logstore;
    public final Map<String, String> tags = new LinkedHashMap<>();
    public String topic;
    public String persistentFilePath;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId,
            String accessKeySecret) throws LogProducerException {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setPersistentFilePath(String path) {
        this.persistentFilePath = path;
    }

    public void setPersistentForceFlush(int flush) {
    }

    public void setPersistentMaxFileCount(int count) {
    }

    public void setPersistentMaxFileSize(int size) {
    }

    public void setPersistentMaxLogCount(int count) {
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }
}
