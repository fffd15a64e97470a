/*
 * A ResponseWithData whose payload, Content, carries one text field, module_content.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class UPaiHomeImgBean extends ResponseWithData<UPaiHomeImgBean.Content> {

    public static class Content {
        public String module_content;
    }
}
