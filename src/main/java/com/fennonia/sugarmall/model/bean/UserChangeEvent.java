/*
 * Carries no fields, so only its type tells receivers anything.
 */
package com.fennonia.sugarmall.model.bean;

public class UserChangeEvent {
}
