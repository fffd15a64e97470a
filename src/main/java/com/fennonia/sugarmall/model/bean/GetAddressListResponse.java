/*
 * Response whose AddressList wraps an ArrayList of AddressBean records; the list is null until
 * assigned.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetAddressListResponse extends ResponseWithData<GetAddressListResponse.AddressList> {

    public static class AddressList {
        public ArrayList<AddressBean> list;
    }
}
