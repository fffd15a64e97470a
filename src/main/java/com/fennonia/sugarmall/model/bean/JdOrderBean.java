package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetJDOrderListResponse: the JD orders in list, each row as FxAdapter shows it.
 */
public class JdOrderBean extends FxBean {
}
