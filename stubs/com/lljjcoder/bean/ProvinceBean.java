/*
 * Stand-in for citypickerview (com.lljjcoder, not served): a province picked in the city picker.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
