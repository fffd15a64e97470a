package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Article list; the home page scrolls the article titles.
 */
public class MessageCenterBean {
    private List<MessageCenterChildBean> list;

    public List<MessageCenterChildBean> getList() {
        return list;
    }

    public static class MessageCenterChildBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
