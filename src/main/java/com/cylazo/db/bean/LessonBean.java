/*
 * Holds one cached lesson record as public fields with matching getters and setters. It has a
 * boxed id, the lid, lang and studyLang strings, dataVer and fileVer, the data string and a type.
 */
package com.cylazo.db.bean;

/**
 * The cached data of one lesson per interface and study language, with its data and file versions.
 */
public class LessonBean {
    /**
     * Boxed Long, so an unset id stays null rather than zero.
     */
    public Long id;
    public String lid;
    public String lang;
    public String studyLang;
    public String dataVer;
    public String fileVer;
    public String data;
    /**
     * Only the eight-argument constructor or setType sets it; otherwise it stays null.
     */
    public String type;

    public LessonBean() {
    }

    /**
     * Leaves type null; arguments follow the field order.
     */
    public LessonBean(Long id, String lid, String lang, String studyLang, String dataVer, String fileVer, String data) {
        this.id = id;
        this.lid = lid;
        this.lang = lang;
        this.studyLang = studyLang;
        this.dataVer = dataVer;
        this.fileVer = fileVer;
        this.data = data;
    }

    /**
     * Hands the first seven fields to the shorter constructor, then sets type, so both
     * constructors fill the shared fields the same way.
     */
    public LessonBean(Long id, String lid, String lang, String studyLang, String dataVer, String fileVer, String data, String type) {
        this(id, lid, lang, studyLang, dataVer, fileVer, data);
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getStudyLang() {
        return studyLang;
    }

    public void setStudyLang(String studyLang) {
        this.studyLang = studyLang;
    }

    public String getDataVer() {
        return dataVer;
    }

    public void setDataVer(String dataVer) {
        this.dataVer = dataVer;
    }

    public String getFileVer() {
        return fileVer;
    }

    public void setFileVer(String fileVer) {
        this.fileVer = fileVer;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
