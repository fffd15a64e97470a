package com.fennonia.sugarmall.model.bean;

/**
 * One cart entry of TaoKeApiService.orderByShopCart, sent through its toString(). No caller builds one yet, so it has no fields.
 */
public class BuyCarBean {
}
