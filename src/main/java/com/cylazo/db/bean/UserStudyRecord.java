/*
 * Holds one timed study record with numeric begin, end and duration values and a random text uuid.
 * Each new instance draws a fresh uuid in its field initializer, and the full constructor then
 * overwrites it with the given value. Nothing here computes duration from begin_at and over_at or
 * checks status.
 */
package com.cylazo.db.bean;

import java.util.UUID;

/**
 * A timed study record of a user for one type and target; status 1 marks it finished.
 */
public class UserStudyRecord {
    public Long id;
    public String uid;
    public String type;
    public String target_id;
    /**
     * Runs on every construction, so each no-argument instance gets a distinct random value; the
     * full constructor draws one too, then replaces it.
     */
    public String uuid = UUID.randomUUID().toString();
    /**
     * status and the three times are primitives, so unset they are zero, not null.
     */
    public int status;
    public long begin_at;
    public long over_at;
    /**
     * Kept apart from begin_at and over_at; setting either of those does not update it.
     */
    public long duration;

    public UserStudyRecord() {
    }

    public UserStudyRecord(Long id, String uid, String type, String target_id, String uuid, int status, long begin_at, long over_at, long duration) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.target_id = target_id;
        this.uuid = uuid;
        this.status = status;
        this.begin_at = begin_at;
        this.over_at = over_at;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(long begin_at) {
        this.begin_at = begin_at;
    }

    public long getOver_at() {
        return over_at;
    }

    public void setOver_at(long over_at) {
        this.over_at = over_at;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
