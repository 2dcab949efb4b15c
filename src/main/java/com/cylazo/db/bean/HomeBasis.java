/*
 * Holds one cached record as three public strings, level, version and data. They can be read
 * directly or through the getters and setters, and the no-argument constructor leaves all three
 * null.
 */
package com.cylazo.db.bean;

/**
 * The cached basis data of one level, as JSON, with its version.
 */
public class HomeBasis {
    public String level;
    public String version;
    public String data;

    public HomeBasis() {
    }

    /**
     * Takes the fields in declaration order: level, version, data.
     */
    public HomeBasis(String level, String version, String data) {
        this.level = level;
        this.version = version;
        this.data = data;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
