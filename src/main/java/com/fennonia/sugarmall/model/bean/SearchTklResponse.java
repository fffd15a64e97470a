/*
 * Binds ResponseWithData's payload to Data, whose only field, num_iid, is kept as a string.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 * Desc    搜索tkl返回的id实体
 */
public class SearchTklResponse extends ResponseWithData<SearchTklResponse.Data> {

    public static class Data {


        public String num_iid;


    }
}
