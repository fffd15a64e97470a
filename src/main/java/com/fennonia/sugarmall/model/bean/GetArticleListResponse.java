/*
 * Binds ResponseWithData's type argument to MessageCenterBean and declares nothing else.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetArticleListResponse extends ResponseWithData<MessageCenterBean> {
}
