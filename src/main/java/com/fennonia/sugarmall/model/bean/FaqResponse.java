/*
 * Response whose FaqData lists Faq categories. Each category has an int cat_id, a name, an image
 * and its own list of Article entries, each identified by an int article_id.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class FaqResponse extends ResponseWithData<FaqResponse.FaqData> {

    public static class Faq {
        public int cat_id;
        public String cat_name, img;
        public ArrayList<Article> articleList;
    }

    public static class FaqData {
        public ArrayList<Faq> list;
    }

    public static class Article {
        public int article_id;
        public String title;
    }
}
