/*
 * Binds the ResponseWithData payload type to Result, which holds order_id and allprice as strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class OrderByShopCartResponse extends ResponseWithData<OrderByShopCartResponse.Result> {


    public static class Result{
        public String allprice;
        public String order_id;
    }

}
