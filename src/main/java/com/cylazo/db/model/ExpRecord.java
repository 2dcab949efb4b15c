/*
 * Holds one record of experience gained: a user id, the two language fields, a type, free-form
 * extra text, a lid, the amount as a Double and a creation time, with plain accessors and no
 * validation.
 */
package com.cylazo.db.model;

public class ExpRecord {
    public Long id;
    public String uid;
    public String studyLang;
    public String lang;
    public String type;
    public String extra;
    public String lid;
    /**
     * The 0.0 default applies only to objects built with the no-argument constructor; the full
     * constructor replaces it with whatever it receives, null included.
     */
    public Double exp = 0.0;
    /**
     * Boxed, so it stays null until a constructor or setter supplies it; no unit is fixed by this
     * class.
     */
    public Long createTime;

    public ExpRecord() {
    }

    /**
     * Copies all nine arguments in declaration order without checks.
     */
    public ExpRecord(Long id, String uid, String studyLang, String lang, String type, String extra, String lid, Double exp, Long createTime) {
        this.id = id;
        this.uid = uid;
        this.studyLang = studyLang;
        this.lang = lang;
        this.type = type;
        this.extra = extra;
        this.lid = lid;
        this.exp = exp;
        this.createTime = createTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Double getExp() {
        return exp;
    }

    public String getExtra() {
        return extra;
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

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts null, which replaces the 0.0 default, so callers of getExp must allow for a null
     * result.
     */
    public void setExp(Double exp) {
        this.exp = exp;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
