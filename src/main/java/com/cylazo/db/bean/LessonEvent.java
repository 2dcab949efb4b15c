/*
 * Holds one lesson page event as public fields with matching getters and setters, so reading or
 * writing either way has the same effect. The class does no checks or conversion: every value, the
 * text times included, is kept exactly as given.
 */
package com.cylazo.db.bean;

/**
 * One page event of a lesson, buffered until it is uploaded with the others of its primary_key.
 */
public class LessonEvent {
    /**
     * Boxed rather than primitive, so it can be null; the no-argument constructor leaves it null.
     */
    public Long id;
    public String uid;
    public String coll_id;
    public String primary_key;
    /**
     * is_guide and number are Integer, not int, so they are null rather than zero when unset.
     */
    public Integer is_guide;
    /**
     * Times are held as text; nothing here parses or compares them, so whatever format the caller
     * uses is kept unchanged.
     */
    public String begin_at;
    public String page_type;
    public String page_id;
    public Integer number;
    public String event_type;
    public String leave_type;
    public String event_at;

    /**
     * Leaves every field null; fill it through the setters or the public fields.
     */
    public LessonEvent() {
    }

    /**
     * Copies each argument into the field of the same name, with no checks and nulls accepted.
     * Most parameters are String, so swapping two of them still compiles; keep the order of the
     * field list.
     */
    public LessonEvent(Long id, String uid, String coll_id, String primary_key, Integer is_guide, String begin_at, String page_type, String page_id, Integer number, String event_type, String leave_type, String event_at) {
        this.id = id;
        this.uid = uid;
        this.coll_id = coll_id;
        this.primary_key = primary_key;
        this.is_guide = is_guide;
        this.begin_at = begin_at;
        this.page_type = page_type;
        this.page_id = page_id;
        this.number = number;
        this.event_type = event_type;
        this.leave_type = leave_type;
        this.event_at = event_at;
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

    public String getColl_id() {
        return coll_id;
    }

    public void setColl_id(String coll_id) {
        this.coll_id = coll_id;
    }

    public String getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public Integer getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(Integer is_guide) {
        this.is_guide = is_guide;
    }

    public String getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(String begin_at) {
        this.begin_at = begin_at;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getEvent_at() {
        return event_at;
    }

    public void setEvent_at(String event_at) {
        this.event_at = event_at;
    }
}
