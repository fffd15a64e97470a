package com.fennonia.sugarmall.https;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.JdOrderBean;

/**
 * Fixes the type argument to JdOrderBean so Gson can read the data into a concrete type.
 */
public class GetJDOrderListResponse extends ResponseWithData<JdOrderBean> {
}
