/*
 * Holds an order's details as public string fields, with line items in detail and a nested
 * orderMsg of the same type.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean2 implements Serializable {
    /**
     * Typed as this same class, so one instance can carry another order record; it stays null
     * unless filled.
     */
    public OrderDetailBean2 orderMsg;
    public String id, order_num, title, status, allprice, point, consignee, postcode;
    public String contact_number, address, remark, create_time, pay_method, pay_time, deliver_time, finish_time,img;
    public String logistics, company, express_number, comment_time;
    /**
     * Java serialization of this bean needs the OrderDetailBean.OrderDetail2 elements to be
     * Serializable too.
     */
    public List<OrderDetailBean.OrderDetail2> detail;
    public String deduction_point; //抵扣积分
    public String deduction_point_value;
    public String user_id,is_gift_goods,give_point;
    public String postage;   //商品邮费
    public String refund_success_time,refund_success_time2;
    public String refund_fail_time;
    public String refund_time;
    public String refund_express_number;
    public String drawback_reason;

    public String drawback_img;
    public String drawback_refuse_reason;
}
