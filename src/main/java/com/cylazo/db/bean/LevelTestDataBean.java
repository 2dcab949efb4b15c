/*
 * Carries one level test result for a user, with score, data and duration all kept as text, so no
 * number parsing happens here. Fields are public, and their getters and setters store values
 * unchanged.
 */
package com.cylazo.db.bean;

/**
 * A finished level test of a user, kept until it is submitted.
 */
public class LevelTestDataBean {
    /**
     * Boxed, so it is null until assigned; the no-argument constructor leaves it so.
     */
    public Long id;
    public String uid;
    public String task_id;
    public String score;
    public String data;
    public String duration;

    public LevelTestDataBean() {
    }

    /**
     * Arguments map to fields in declaration order; five are Strings, so swapping two of them
     * compiles without error.
     */
    public LevelTestDataBean(Long id, String uid, String task_id, String score, String data, String duration) {
        this.id = id;
        this.uid = uid;
        this.task_id = task_id;
        this.score = score;
        this.data = data;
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

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
