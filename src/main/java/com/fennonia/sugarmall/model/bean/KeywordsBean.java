/*
 * getKeywords returns the stored list itself, or null if it was never filled.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Recommended search keywords.
 */
public class KeywordsBean {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
