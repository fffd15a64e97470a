/*
 * Gives IsCollectBean its own ResponseWithData subclass, separate from the other collect
 * responses.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsPddCollectResponse extends ResponseWithData<IsCollectBean> {
}
