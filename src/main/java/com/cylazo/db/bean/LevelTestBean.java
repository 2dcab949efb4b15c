/*
 * Holds three text values for one level test, an id, a file version and a file path, each read or
 * set through its public field or its accessor.
 */
package com.cylazo.db.bean;

/**
 * The downloaded files of one level test, keyed by the level id.
 */
public class LevelTestBean {
    /**
     * A String, unlike the Long ids of the other beans, so the key need not be numeric.
     */
    public String id;
    public String fileVer;
    public String filePath;

    public LevelTestBean() {
    }

    public LevelTestBean(String id, String fileVer, String filePath) {
        this.id = id;
        this.fileVer = fileVer;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileVer() {
        return fileVer;
    }

    public void setFileVer(String fileVer) {
        this.fileVer = fileVer;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
