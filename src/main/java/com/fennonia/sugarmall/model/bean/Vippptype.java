/*
 * A brand record with its Vipptitem rows.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.ArrayList;
import java.util.List;

public class Vippptype {
    public String brand_logo;
    public String brandcat;
    public String fq_brand_name;
    public String id;
    public String introduce;
    /**
     * Starts as an empty ArrayList, so it is not null unless reassigned.
     */
    public List<Vipptitem> item = new ArrayList<>();
    public String tb_brand_name;
}
