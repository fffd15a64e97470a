/*
 * Declares another ResponseWithData subclass over IsCollectBean, adding no fields of its own.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsVipCollectResponse extends ResponseWithData<IsCollectBean> {
}
