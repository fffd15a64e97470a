/*
 * Declares an empty public model class in the app model package, with no members.
 */
package com.fennonia.sugarmall.app.model;

public class OneKeyLoginModel {
}
