/*
 * Binds the ResponseWithData payload type to a list of MessagePushIndex entries; their int number
 * and type read 0 when missing.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class MessagePushIndexResponse extends ResponseWithData<ArrayList<MessagePushIndexResponse.MessagePushIndex>> {

    public static class MessagePushIndex{
        public String title;
        public String create_time;
        public int number;
        public int type;
    }

}
