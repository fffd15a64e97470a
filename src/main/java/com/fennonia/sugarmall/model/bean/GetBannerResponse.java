/*
 * Binds the response data type to BannerBean and declares no members.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBannerResponse extends ResponseWithData<BannerBean> {
}
