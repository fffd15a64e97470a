/*
 * Uses IsCollectBean as its ResponseWithData payload type, sharing that bean with the sibling
 * collect responses.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsTbCollectResponse extends ResponseWithData<IsCollectBean> {
}
