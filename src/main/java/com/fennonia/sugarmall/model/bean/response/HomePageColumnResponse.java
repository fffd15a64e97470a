/*
 * Typed response whose data payload is a list of home page column beans.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.HomePageColumnBean;

import java.util.ArrayList;

public class HomePageColumnResponse extends ResponseWithData<ArrayList<HomePageColumnBean>> {
}
