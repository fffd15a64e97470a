/*
 * Binds the response data type to HotSearchBean; the body is empty.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetHotSearchResponse extends ResponseWithData<HotSearchBean> {
}
