/*
 * Typed response whose data payload is a list of MyFansBean entries.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.MyFansBean;

import java.util.ArrayList;

public class MyFansResponse extends ResponseWithData<ArrayList<MyFansBean>> {
}
