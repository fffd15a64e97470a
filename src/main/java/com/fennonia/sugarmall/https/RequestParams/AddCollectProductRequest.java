package com.fennonia.sugarmall.https.RequestParams;

public class AddCollectProductRequest {

    private String itemId;
    private String source;
    private String method;
    private String pddComparePrice;

    /**
     * method is "add" or "cancel"; pddComparePrice is the String "true" or "false".
     */
    public AddCollectProductRequest(String itemId, String source, String method, String pddComparePrice) {
        this.itemId = itemId;
        this.source = source;
        this.method = method;
        this.pddComparePrice = pddComparePrice;
    }
}
