/*
 * A plain data holder for one user's study time on one day. Every field is public and also has a
 * matching getter and setter, so both routes read and write the same storage. Nothing here
 * validates or converts a value.
 */
package com.cylazo.db.bean;

/**
 * Study seconds of a user on one day (date as yyyyMMdd); payDuration counts the non-free part.
 */
public class UserStudyTime {
    /**
     * The boxed Long id and timestamp start as null, while the primitive duration and payDuration
     * start at 0 until they are set.
     */
    public Long id;
    public String uid;
    public String date;
    public String level;
    public long duration;
    public long payDuration;
    public Long timestamp;

    /**
     * Leaves the String fields and the Long fields null and both durations at 0.
     */
    public UserStudyTime() {
    }

    /**
     * Stores each argument as given, with no range or null checks.
     */
    public UserStudyTime(Long id, String uid, String date, String level, long duration, long payDuration, Long timestamp) {
        this.id = id;
        this.uid = uid;
        this.date = date;
        this.level = level;
        this.duration = duration;
        this.payDuration = payDuration;
        this.timestamp = timestamp;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPayDuration() {
        return payDuration;
    }

    public void setPayDuration(long payDuration) {
        this.payDuration = payDuration;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
