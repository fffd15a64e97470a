/*
 * Response type whose data payload is a list of ItemOrderBean.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.ItemOrderBean;

import java.util.ArrayList;

public class OrderResponse extends ResponseWithData<ArrayList<ItemOrderBean>> {

}
