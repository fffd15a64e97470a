package com.fennonia.sugarmall.model.bean;

/**
 * One banner of the Sugar home-banner module (the module's content is a JSON array of them): its
 * image address.
 */
public class SugarBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
