/*
 * Holds one cached page row: an id, the owning user, the two language fields, a page id and type,
 * and the page data kept as a string in json, with plain accessors and no checks.
 */
package com.cylazo.db.model;

public class CachePageData {
    /**
     * Long rather than long, so an instance may carry a null id.
     */
    public Long id;
    public String uid;
    public String studyLang;
    public String lang;

    public String pageId;

    public String type;

    /**
     * 页面数据
     */
    public String json;

    /**
     * Stores all seven arguments as given, in declaration order; nothing is checked, so nulls are
     * kept.
     */
    public CachePageData(Long id, String uid, String studyLang, String lang, String pageId, String type, String json) {
        this.id = id;
        this.uid = uid;
        this.studyLang = studyLang;
        this.lang = lang;
        this.pageId = pageId;
        this.type = type;
        this.json = json;
    }

    public Long getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public String getLang() {
        return lang;
    }

    public String getPageId() {
        return pageId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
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

    /**
     * Leaves every field null, for code that fills the object through the setters or the public
     * fields.
     */
    public CachePageData() {
    }
}
