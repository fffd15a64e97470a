/*
 * Declares AccountModel as an empty class with no fields or methods.
 */
package com.fennonia.sugarmall.model;

public class AccountModel {
}
