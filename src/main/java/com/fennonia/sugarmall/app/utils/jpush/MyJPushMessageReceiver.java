/*
 * An empty class with no fields or methods; it holds no state.
 */
package com.fennonia.sugarmall.app.utils.jpush;

public class MyJPushMessageReceiver {

}
