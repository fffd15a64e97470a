package com.fennonia.sugarmall.model.bean;

/**
 * isRead is "y" or "n"; createTimeView is the date label shown above a group of messages.
 */
public class UserMessageBean {
    private String id;
    private String title;
    private String description;
    private String createTime;
    private String createTimeView;
    private String isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public String getIsRead() {
        return isRead;
    }
}
