/*
 * Stand-in for Alibaba Baichuan's trade protocol (vendor SDK, not served): how a trade page is
 * shown.
 */
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private OpenType openType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
