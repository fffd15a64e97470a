/*
 * Binds ResponseWithData's type parameter to a list of Item. Every Item field is a public string
 * filled directly from JSON, including numeric-looking ones such as sort and is_show.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.List;

/**
 * Desc    九宫格实体
 */
public class QuanWuGridBean extends ResponseWithData<List<QuanWuGridBean.Item>>{
    public static class Item{

        public String id;
        public String title;
        public String img;
        public String createtime;
        public String type;
        public String type_value;
        public String cat_id;
        public String color;
        public String sort;
        public String agent_id;
        public String is_show;
        public String href;
    }
}
