package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 *@description 获取智选品，返回数据
 */
public class GetVipGoodsResponse extends ResponseWithData<VIPBean>
{

}
