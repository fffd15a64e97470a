package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetPDDOrderListResponse: the PDD orders in list, each row as FxAdapter shows it.
 */
public class PddOrderBean extends FxBean {
}
