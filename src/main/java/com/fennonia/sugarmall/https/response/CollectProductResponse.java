/*
 * Response type whose data payload is a list of CollectProductBean; it adds nothing to
 * ResponseWithData.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.CollectProductBean;

import java.util.ArrayList;

public class CollectProductResponse extends ResponseWithData<ArrayList<CollectProductBean>> {
}
