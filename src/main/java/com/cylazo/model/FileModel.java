/*
 * Plain mutable holder for six string fields about a file. The no-argument constructor leaves
 * every field null, and the full constructor assigns them in declared order.
 */
package com.cylazo.model;

public class FileModel {
    public String url;
    public String cdn;
    public String request;
    public String response;
    public String status;
    public String extras;


    public FileModel() {
    }

    public FileModel(String url, String cdn, String request, String response, String status, String extras) {
        this.url = url;
        this.cdn = cdn;
        this.request = request;
        this.response = response;
        this.status = status;
        this.extras = extras;
    }
}
