package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * No caller reads this reply yet, so it keeps only the code and msg envelope.
 */
public class MsgPushSwitchResponse extends BaseResponse {
}
