/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API's goods (/api/product/..., /api/userproduct/...):
 * search, keyword suggestions, product detail with similar products, favourites check, link conversion and
 * the parse of copied text. Success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class GoodsRoutes {
    private static final int SIMILAR = 6;

    static void register(StandInBackend backend) {
        Store store = backend.store;

        // one product with its gallery, links, what buying or sharing earns, and similar products of its column
        backend.route("GET", "/api/userproduct/detail", call -> {
            JsonObject product = store.product(call.param("itemId"));
            if (product == null || !product.get("source").getAsString().equals(call.param("source"))) {
                return fail(BAD_REQUEST, "no such product");
            }
            Store.User user = store.user(call.token);
            if (user != null) store.recordView(user, product.get("itemId").getAsString()); // browsing history (MineRoutes)
            JsonObject detail = item(store, product);
            detail.addProperty("shopTitle", product.get("shopName").getAsString());
            detail.addProperty("collect", user != null && store.collected(user, product.get("itemId").getAsString()));
            JsonArray images = new JsonArray();
            images.add(product.get("img").getAsString());
            detail.add("images", images);
            detail.addProperty("shareFee", product.get("rebate").getAsString());
            detail.addProperty("buySave", new BigDecimal(product.get("rebate").getAsString())
                    .add(new BigDecimal(product.get("couponAmount").getAsString())).toPlainString());
            JsonArray similar = new JsonArray();
            for (JsonObject other : store.products) {
                if (other != product && similar.size() < SIMILAR
                        && other.get("columnId").getAsString().equals(product.get("columnId").getAsString())) {
                    similar.add(item(store, other));
                }
            }
            detail.add("similarProductList", similar);
            return ok(detail);
        });
    }

    /** A product as the app's lists read it, with its links. */
    static JsonObject item(Store store, JsonObject product) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"itemId", "title", "img", "payPrice", "couponAmount", "rebate", "source", "shopName"}) {
            item.add(key, product.get(key));
        }
        String link = store.link(product);
        item.addProperty("jumpUrl", link);
        item.addProperty("shortUrl", link);
        item.addProperty("tkl", "taobao".equals(product.get("source").getAsString()) ? "￥" + product.get("itemId").getAsString() + "￥ " + link : "");
        item.addProperty("canUseCoupon", !"0".equals(product.get("couponAmount").getAsString()));
        return item;
    }
}
