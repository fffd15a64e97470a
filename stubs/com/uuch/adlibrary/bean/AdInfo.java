/*
 * Stand-in for adlibrary (com.uuch.adlibrary, not served): one ad of the ad dialog, its image,
 * title and link.
 */
package com.uuch.adlibrary.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {
    private String activityImg;
    private String title;
    private String url;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
