/*
 * Empty class with no members, so its instances carry no state.
 */
package com.fennonia.sugarmall.app.components;

public class ImageTextItem {

}
