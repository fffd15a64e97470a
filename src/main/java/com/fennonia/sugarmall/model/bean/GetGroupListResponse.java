/*
 * Binds the data type to GroupListBean; no fields or methods are added.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetGroupListResponse extends ResponseWithData<GroupListBean> {
}
