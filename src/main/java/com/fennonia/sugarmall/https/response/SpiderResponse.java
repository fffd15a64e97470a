/*
 * Response type whose data payload is a list of SpiderBean.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.SpiderBean;

import java.util.ArrayList;

public class SpiderResponse extends ResponseWithData<ArrayList<SpiderBean>> {
}
