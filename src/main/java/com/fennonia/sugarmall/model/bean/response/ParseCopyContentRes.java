/*
 * Typed response carrying one ParseCopyContentBean as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.ParseCopyContentBean;

public class ParseCopyContentRes extends ResponseWithData<ParseCopyContentBean> {
}
