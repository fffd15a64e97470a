/*
 * A ResponseWithData typed to carry a String array as its payload.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class UPaiGreetingsBean extends ResponseWithData<String[]> {
}
