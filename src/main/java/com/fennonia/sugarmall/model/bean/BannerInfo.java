/*
 * Banner record: id, cat_id, title, img, href and color start as empty strings, checked starts as
 * 0, and the other fields start as null.
 */
package com.fennonia.sugarmall.model.bean;

public class BannerInfo {
    public String id = "";
    public String type;
    public String cat_id = "";
    public String title = "";
    public String img = "";
    public String href = "";
    public String is_show;
    public int checked = 0;
    public String color = "";

    public String function_type;

    public String type_value;
}
