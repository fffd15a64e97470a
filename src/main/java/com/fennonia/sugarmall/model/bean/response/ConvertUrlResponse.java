/*
 * Typed response carrying a single converted-URL bean as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.ConvertUrlBean;

public class ConvertUrlResponse extends ResponseWithData<ConvertUrlBean> {
}
