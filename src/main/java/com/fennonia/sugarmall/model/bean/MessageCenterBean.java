package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Article list; the home page scrolls the article titles, the tutorial page opens an article by its id.
 */
public class MessageCenterBean {
    private List<MessageCenterChildBean> list;

    public List<MessageCenterChildBean> getList() {
        return list;
    }

    public static class MessageCenterChildBean {
        private String article_id;
        private String title;

        public String getArticleId() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
