package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * No caller reads this reply yet, so it keeps only the code and msg envelope, like
 * getTaoBaoRidUrl's plain BaseResponse for the same path.
 */
public class TbRidUrlResponse extends BaseResponse {
}
