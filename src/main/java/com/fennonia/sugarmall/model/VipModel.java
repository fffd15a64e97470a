/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.fennonia.sugarmall.model;

public class VipModel {
}
