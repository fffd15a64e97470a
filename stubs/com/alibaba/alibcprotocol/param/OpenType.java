/*
 * Stand-in for Alibaba Baichuan's trade protocol (vendor SDK, not served): how a trade page is
 * opened.
 */
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native
}
