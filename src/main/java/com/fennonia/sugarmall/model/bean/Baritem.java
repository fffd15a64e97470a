/*
 * Pairs an id with a name; both are public Strings that default to null.
 */
package com.fennonia.sugarmall.model.bean;

public class Baritem {

    public String id;
    public String name;

}
