package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 * Desc 推广详情实体
 */
public class PromotionDetailsResponse extends ResponseWithData<PromotionDetailsBean> {
}
