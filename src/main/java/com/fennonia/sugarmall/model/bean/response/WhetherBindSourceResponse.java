/*
 * Typed response carrying one WhetherBindSourceBean, whose result flag the user model reads.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.WhetherBindSourceBean;

public class WhetherBindSourceResponse extends ResponseWithData<WhetherBindSourceBean> {
}
