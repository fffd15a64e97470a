/*
 * Binds the data type to ExpressDetailBean, whose inner classes need enclosing instances.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetLogisticsMsgResponse extends ResponseWithData<ExpressDetailBean> {
}
