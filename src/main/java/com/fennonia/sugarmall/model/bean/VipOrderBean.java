/*
 * Describes an order with its goods, commission and settlement details, with all 30 scalar fields
 * held as private Strings behind one getter and one setter each. The list field holds further
 * VipOrderBean instances, so one instance can act as a container of order rows as well as a row
 * itself. Amounts, rates, counts, flags and times are not parsed or checked here; callers convert
 * them, and any getter returns null for a field never set.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class VipOrderBean {
    /**
     * The two after-sale fields keep the changed commission and goods count apart from the
     * commission and goodscount fields; nothing here combines them.
     */
    private String aftersalechangecommission;
    private String aftersalechangegoodscount;
    private String channeltag;
    private String commcode;
    /**
     * commission, commissionrate, commissiontotalcost and vipcommission are separate strings; no
     * method derives one from another, so a caller that needs a rate applied to a cost must parse
     * both itself.
     */
    private String commission;
    private String commissionentertime;
    private String commissionrate;
    private String commissiontotalcost;
    private String commname;
    private String goodscount;
    private String goodsid;
    private String goodsname;
    private String goodsthumb;
    private String id;
    /**
     * isprepay, newcustomer, selfbuy and settled read as flags but are strings, so tests on them
     * are string comparisons, not boolean checks.
     */
    private String isprepay;
    private String lastupdatetime;
    /**
     * Holds nested VipOrderBean rows; the setter stores the given list itself and the getter
     * returns that same list, so edits made through either are shared with the caller. It is null
     * until set, so iterate only after a null check.
     */
    private List<VipOrderBean> list;
    private String newcustomer;
    private String ordersn;
    private String ordersource;
    private String ordersubstatusname;
    /**
     * ordertime, signtime, settledtime, lastupdatetime and commissionentertime are plain strings
     * with no format check; sorting them as text matches time order only if every value shares one
     * fixed-width format.
     */
    private String ordertime;
    private String pid;
    private String selfbuy;
    private String settled;
    private String settledtime;
    private String signtime;
    /**
     * status, vipstatus and ordersubstatusname are three independent strings; setting one leaves
     * the others untouched.
     */
    private String status;
    private String user_id;
    private String vipcommission;
    private String vipstatus;

    /**
     * From here on there is one getter and one setter per field, with no validation, trimming or
     * defaulting.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrdersn() {
        return this.ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getGoodsid() {
        return this.goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return this.goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsthumb() {
        return this.goodsthumb;
    }

    public void setGoodsthumb(String goodsthumb) {
        this.goodsthumb = goodsthumb;
    }

    public String getGoodscount() {
        return this.goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getCommissiontotalcost() {
        return this.commissiontotalcost;
    }

    public void setCommissiontotalcost(String commissiontotalcost) {
        this.commissiontotalcost = commissiontotalcost;
    }

    public String getVipcommission() {
        return this.vipcommission;
    }

    public void setVipcommission(String vipcommission) {
        this.vipcommission = vipcommission;
    }

    public String getCommission() {
        return this.commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionrate() {
        return this.commissionrate;
    }

    public void setCommissionrate(String commissionrate) {
        this.commissionrate = commissionrate;
    }

    public String getCommcode() {
        return this.commcode;
    }

    public void setCommcode(String commcode) {
        this.commcode = commcode;
    }

    public String getCommname() {
        return this.commname;
    }

    public void setCommname(String commname) {
        this.commname = commname;
    }

    public String getVipstatus() {
        return this.vipstatus;
    }

    public void setVipstatus(String vipstatus) {
        this.vipstatus = vipstatus;
    }

    public String getSettled() {
        return this.settled;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public String getOrdersubstatusname() {
        return this.ordersubstatusname;
    }

    public void setOrdersubstatusname(String ordersubstatusname) {
        this.ordersubstatusname = ordersubstatusname;
    }

    public String getNewcustomer() {
        return this.newcustomer;
    }

    public void setNewcustomer(String newcustomer) {
        this.newcustomer = newcustomer;
    }

    public String getSelfbuy() {
        return this.selfbuy;
    }

    public void setSelfbuy(String selfbuy) {
        this.selfbuy = selfbuy;
    }

    public String getChanneltag() {
        return this.channeltag;
    }

    public void setChanneltag(String channeltag) {
        this.channeltag = channeltag;
    }

    public String getOrdersource() {
        return this.ordersource;
    }

    public void setOrdersource(String ordersource) {
        this.ordersource = ordersource;
    }

    public String getIsprepay() {
        return this.isprepay;
    }

    public void setIsprepay(String isprepay) {
        this.isprepay = isprepay;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getOrdertime() {
        return this.ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getSigntime() {
        return this.signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSettledtime() {
        return this.settledtime;
    }

    public void setSettledtime(String settledtime) {
        this.settledtime = settledtime;
    }

    public String getLastupdatetime() {
        return this.lastupdatetime;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public String getCommissionentertime() {
        return this.commissionentertime;
    }

    public void setCommissionentertime(String commissionentertime) {
        this.commissionentertime = commissionentertime;
    }

    public String getAftersalechangecommission() {
        return this.aftersalechangecommission;
    }

    public void setAftersalechangecommission(String aftersalechangecommission) {
        this.aftersalechangecommission = aftersalechangecommission;
    }

    public String getAftersalechangegoodscount() {
        return this.aftersalechangegoodscount;
    }

    public void setAftersalechangegoodscount(String aftersalechangegoodscount) {
        this.aftersalechangegoodscount = aftersalechangegoodscount;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, or null if setList was never called.
     */
    public List<VipOrderBean> getList() {
        return this.list;
    }

    /**
     * Passing null clears the nested rows; no copy is made of a non-null list.
     */
    public void setList(List<VipOrderBean> list) {
        this.list = list;
    }
}
