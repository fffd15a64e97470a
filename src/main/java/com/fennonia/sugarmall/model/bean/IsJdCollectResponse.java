/*
 * Reuses IsCollectBean as the ResponseWithData payload in a response class of its own.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsJdCollectResponse extends ResponseWithData<IsCollectBean> {
}
