/*
 * An id and a name, with a list of child entries of the same type.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class SnKindBean implements Serializable {
    public String id;
    public String name;
    public List<SnKindBean> list;
}
