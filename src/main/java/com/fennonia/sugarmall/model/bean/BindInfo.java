/*
 * Binds ResponseWithData's type argument to IsBindResponse and adds no members.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class BindInfo extends ResponseWithData<IsBindResponse> {
}
