/*
 * The data here is an ArrayList of BannerInfo rather than a wrapper object.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetBannerInfoResponse extends ResponseWithData<ArrayList<BannerInfo>> {
}
