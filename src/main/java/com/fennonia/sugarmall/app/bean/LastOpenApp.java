package com.fennonia.sugarmall.app.bean;

/**
 * The release last offered in the update dialog and the day it was offered ("yyyy-MM-dd"), kept
 * as JSON under "lastOpenTime".
 */
public class LastOpenApp {

    private String version;
    private String date;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
