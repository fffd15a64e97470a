/*
 * Response type whose data payload is a list of UserMessageBean; it adds nothing to
 * ResponseWithData.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.UserMessageBean;

import java.util.ArrayList;

public class UserMessageResponse extends ResponseWithData<ArrayList<UserMessageBean>> {
}
