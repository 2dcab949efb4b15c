/*
 * Holds one row about an unlocked lesson: the user id, the two language fields, a lid, a unit id,
 * an Integer finished value and an Integer accuracy, with plain accessors and no validation.
 */
package com.cylazo.db.model;

public class UnlockLessonRecord {
    public Long id;
    public String uid;
    public String studyLang;
    public String lang;
    public String lid;
    /**
     * The underscore in unit_id carries into its accessor names, getUnit_id and setUnit_id.
     */
    public String unit_id;
    /**
     * Both finished and accuracy are boxed Integers, so either may be null, as the no-argument
     * constructor leaves them; nothing here bounds their range.
     */
    public Integer finished;
    /**
     * 正确率
     */
    public Integer accuracy;

    /**
     * Leaves every field null until set.
     */
    public UnlockLessonRecord() {
    }

    /**
     * Stores all eight arguments as given, in declaration order.
     */
    public UnlockLessonRecord(Long id, String uid, String studyLang, String lang, String lid, String unit_id, Integer finished, Integer accuracy) {
        this.id = id;
        this.uid = uid;
        this.studyLang = studyLang;
        this.lang = lang;
        this.lid = lid;
        this.unit_id = unit_id;
        this.finished = finished;
        this.accuracy = accuracy;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public Integer getFinished() {
        return finished;
    }

    public Long getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getLid() {
        return lid;
    }

    public String getStudyLang() {
        return studyLang;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public void setFinished(Integer finished) {
        this.finished = finished;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setStudyLang(String studyLang) {
        this.studyLang = studyLang;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }
}
