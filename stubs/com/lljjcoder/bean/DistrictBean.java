/*
 * Stand-in for citypickerview (com.lljjcoder, not served): a district picked in the city picker.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
