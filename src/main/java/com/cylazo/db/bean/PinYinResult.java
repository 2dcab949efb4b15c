/*
 * Links one result row to its parent test item through pinyin_record_id, the value the item passes
 * as its own id when it loads its result list.
 */
package com.cylazo.db.bean;

/**
 * One result of a pinyin test item (pinyin_record_id is the item id).
 */
public class PinYinResult {
    public Long id;
    /**
     * Boxed Long, so a row not yet linked holds null.
     */
    public Long pinyin_record_id;

    public PinYinResult() {
    }

    public PinYinResult(Long id, Long pinyin_record_id) {
        this.id = id;
        this.pinyin_record_id = pinyin_record_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPinyin_record_id() {
        return pinyin_record_id;
    }

    public void setPinyin_record_id(Long pinyin_record_id) {
        this.pinyin_record_id = pinyin_record_id;
    }
}
