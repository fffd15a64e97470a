/*
 * Flat, Serializable record of one address; is_default is kept as a String, so callers compare its
 * text rather than a boolean.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String id;
    public String consignee;
    public String company;
    public String contact_number;
    public String province;
    public String city;
    public String county;
    public String detail_address;
    public String is_default;
    public String postcode;
    public String user_id;
}
