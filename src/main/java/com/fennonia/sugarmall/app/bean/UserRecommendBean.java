/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.fennonia.sugarmall.app.bean;

public class UserRecommendBean {
}
