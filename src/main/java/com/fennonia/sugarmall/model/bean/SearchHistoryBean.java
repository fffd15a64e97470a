package com.fennonia.sugarmall.model.bean;

import java.util.Objects;

/**
 * One search-history entry; entries with the same content are equal, so the list keeps each once.
 */
public class SearchHistoryBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistoryBean)) {
            return false;
        }
        return Objects.equals(content, ((SearchHistoryBean) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }
}
