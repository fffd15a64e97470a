package com.fennonia.sugarmall.model.bean;

/**
 * An image of the share page and whether it is selected for sharing.
 */
public class ShareProductImagesBean {

    private final String imgUrl;
    private boolean check;

    public ShareProductImagesBean(String imgUrl, boolean check) {
        this.imgUrl = imgUrl;
        this.check = check;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
