/*
 * Stand-in for citypickerview (com.lljjcoder, not served): a city picked in the city picker.
 */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
