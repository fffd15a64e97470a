/*
 * Typed response for a shop's detail page. Data splits into two parts. Seller has a name, an icon,
 * a good-rate text and a list of Evaluate entries, each with a title, level text and score.
 * Comment has a total, keyword counts and recent CommentUser entries. The response itself also
 * declares an error string beside data. Every value, counts and scores included, is a String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetShopDetailResponse extends ResponseWithData<GetShopDetailResponse.Detail>
{
    public String error;
    public static class Detail
    {
        public Seller seller;
        public Comments comment;
    }

    public static class Comments
    {
        public String commenttotal;
        public ArrayList<KeyWords> keywords;
        public ArrayList<CommentUser> newcomment;
    }

    public static class KeyWords
    {
        public String word;
        public String count;
    }

    public static class CommentUser
    {
        public String userName;
        public String headPic;
        public String content;
    }

    public static class Seller
    {
        public String shopName;
        public String shopIcon;
        public String goodRatePercentage;
        public ArrayList<Evaluate> evaluates;
    }

    public static class Evaluate
    {
        public String title;
        public String levelText;
        public String score;
    }

    /**
     * Same three fields as CommentUser; Comments.newcomment is typed with CommentUser, not with
     * this class.
     */
    public static class Comment
    {
        public String userName;
        public String headPic;
        public String content;
    }
}
