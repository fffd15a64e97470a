/*
 * Part of the backend stand-in (see StandInBackend): the JD union goods query, which the JD SDK
 * stand-in (com.jd.open.api.sdk.DefaultJdClient) posts here as JSON. Its goods are the catalogue's
 * jd products: those of the skuIds given, else those whose title holds the keyword or whose column
 * is the one of the JD category of that name (seed.json jdCats), sorted by sortName ("price",
 * "commission", "inOrderCount30Days") in the order of sort ("asc", "desc"), pageIndex from 1.
 */
package com.fennonia.sugarmall.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class JdUnionRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("POST", "/api", call -> {
            JsonObject asked = call.body.has("goodsReqDTO") ? call.body.getAsJsonObject("goodsReqDTO") : new JsonObject();
            String keyword = text(asked, "keyword");
            List<String> skuIds = new ArrayList<>();
            if (asked.has("skuIds")) {
                for (JsonElement id : asked.getAsJsonArray("skuIds")) skuIds.add(id.getAsString());
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (!"jd".equals(product.get("source").getAsString())) continue;
                boolean wanted = skuIds.isEmpty()
                        ? product.get("title").getAsString().contains(keyword) || keyword.equals(jdCatName(store, product))
                        : skuIds.contains(product.get("itemId").getAsString());
                if (wanted) chosen.add(goods(backend, product));
            }
            String sortName = text(asked, "sortName");
            if (!sortName.isEmpty()) {
                chosen.sort(Comparator.comparing(goods -> goods.get(sortName).getAsBigDecimal()));
                if ("desc".equals(text(asked, "sort"))) Collections.reverse(chosen);
            }
            if (!skuIds.isEmpty()) return StandInBackend.ok(chosen);
            int page = asked.has("pageIndex") ? asked.get("pageIndex").getAsInt() : 1;
            int size = asked.has("pageSize") ? asked.get("pageSize").getAsInt() : 20;
            return StandInBackend.ok(Store.page(chosen, page, size));
        });
    }

    private static String text(JsonObject asked, String field) {
        return asked.has(field) ? asked.get(field).getAsString() : "";
    }

    private static String jdCatName(Store store, JsonObject product) {
        for (JsonElement cat : store.seed.getAsJsonArray("jdCats")) {
            if (cat.getAsJsonObject().get("columnId").getAsString().equals(product.get("columnId").getAsString())) {
                return cat.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A catalogue product as JD's goods: price before the coupon, the coupon, commission, orders in 30 days. */
    private static JsonObject goods(StandInBackend backend, JsonObject product) {
        JsonObject haoDan = TaoKeGoodsRoutes.haoDan(product);
        String image = product.get("img").getAsString();
        JsonObject goods = new JsonObject();
        goods.addProperty("skuId", Long.parseLong(product.get("itemId").getAsString()));
        goods.addProperty("skuName", product.get("title").getAsString());
        goods.addProperty("imageUrl", image.isEmpty() ? backend.url() + "/images/" + product.get("itemId").getAsString() + "_1.png" : image);
        goods.addProperty("price", new BigDecimal(haoDan.get("itemprice").getAsString()));
        goods.addProperty("couponDiscount", new BigDecimal(haoDan.get("couponmoney").getAsString()));
        goods.addProperty("commission", new BigDecimal(haoDan.get("tkmoney").getAsString()));
        goods.addProperty("inOrderCount30Days", Integer.parseInt(haoDan.get("itemsale").getAsString()));
        return goods;
    }
}
