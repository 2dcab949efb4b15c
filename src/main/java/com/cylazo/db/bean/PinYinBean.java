/*
 * Stores one pinyin lesson's cached payload as text together with its language and a data version
 * string, all public and reachable through matching getters and setters.
 */
package com.cylazo.db.bean;

/**
 * The cached data of one pinyin lesson, keyed by its id.
 */
public class PinYinBean {
    public String id;
    public String lang;
    /**
     * A version string only; no versions are compared here, so deciding whether data is stale is
     * left to whoever reads it.
     */
    public String dataVer;
    public String data;

    public PinYinBean() {
    }

    public PinYinBean(String id, String lang, String dataVer, String data) {
        this.id = id;
        this.lang = lang;
        this.dataVer = dataVer;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDataVer() {
        return dataVer;
    }

    public void setDataVer(String dataVer) {
        this.dataVer = dataVer;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
