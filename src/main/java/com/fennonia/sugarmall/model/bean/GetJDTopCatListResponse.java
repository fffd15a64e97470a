/*
 * Binds the response data type to JDKindBean and declares no members.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetJDTopCatListResponse extends ResponseWithData<JDKindBean> {
}
