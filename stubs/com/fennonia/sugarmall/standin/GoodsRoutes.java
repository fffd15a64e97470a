/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API's goods (/api/product/..., /api/userproduct/...):
 * search, keyword suggestions (and the typed ones of the suggestion host, /sug), product detail with similar
 * products, favourites check, link conversion and the parse of copied text. Success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class GoodsRoutes {
    private static final int SIMILAR = 6;
    static final int GALLERY = 2;
    private static final int PAGE_SIZE = 10;
    private static final int KEYWORDS = 10;
    private static final Pattern URL = Pattern.compile("https?://[^\\s，。\"'<>]+");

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
            // the gallery: the images ShareRoutes draws for the product; the first is the main image where the seed has none
            JsonArray images = new JsonArray();
            for (int n = 1; n <= GALLERY; n++) {
                images.add(backend.url() + "/images/" + product.get("itemId").getAsString() + "_" + n + ".png");
            }
            if (product.get("img").getAsString().isEmpty()) detail.add("img", images.get(0));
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

        // products whose title holds the keywords, of one source ("" for all), a page of PAGE_SIZE
        backend.route("GET", "/api/product/search", call -> {
            String keywords = call.param("keywords").trim();
            if (keywords.isEmpty()) return fail(BAD_REQUEST, "请输入搜索内容");
            store.searches.merge(keywords, 1, Integer::sum);
            String source = call.param("source");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (product.get("title").getAsString().toLowerCase().contains(keywords.toLowerCase())
                        && (source.isEmpty() || source.equals(product.get("source").getAsString()))) {
                    found.add(product);
                }
            }
            return ok(Store.page(found, Integer.parseInt(call.param("pageNo")), PAGE_SIZE));
        });
        // suggestions: the keywords searched most often, then product titles
        backend.route("GET", "/api/product/search/keywords", call -> {
            List<String> keywords = keywords(store);
            return ok(Collections.singletonMap("keywords", keywords.subList(0, Math.min(KEYWORDS, keywords.size()))));
        });
        // typed suggestions (SearchActivity's tips) on the suggestion host's path, in its JSONP form:
        // callback({"result":[[word, products a search for it finds], …]}), the suggestions above that hold the text
        backend.route("POST", "/sug", call -> {
            String typed = call.param("q").trim().toLowerCase();
            JsonArray result = new JsonArray();
            for (String word : keywords(store)) {
                if (!typed.isEmpty() && word.toLowerCase().contains(typed) && result.size() < KEYWORDS) {
                    JsonArray tip = new JsonArray();
                    tip.add(word);
                    tip.add(String.valueOf(store.products.stream().filter(product ->
                            product.get("title").getAsString().toLowerCase().contains(word.toLowerCase())).count()));
                    result.add(tip);
                }
            }
            JsonObject tips = new JsonObject();
            tips.add("result", result);
            call.replyHeaders.put("Content-Type", "text/javascript;charset=UTF-8");
            return (call.param("callback") + "(" + tips + ")").getBytes(StandardCharsets.UTF_8);
        });
        backend.route("GET", "/api/userproduct/ifCollect", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(store.collected(user, call.param("itemId")));
        });

        // the links of the catalogue in the text become the user's own (rid = invite code); other links fail
        backend.route("POST", "/api/userproduct/convertUrl", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            String content = call.param("content");
            Matcher links = URL.matcher(content);
            StringBuffer converted = new StringBuffer();
            JsonArray products = new JsonArray();
            int success = 0;
            int failed = 0;
            while (links.find()) {
                JsonObject product = store.productOfLink(links.group());
                String link = links.group();
                if (product == null) {
                    failed++;
                } else {
                    success++;
                    link = store.link(product) + (store.link(product).contains("?") ? "&" : "?") + "rid=" + user.inviteCode;
                    JsonObject item = item(store, product);
                    item.addProperty("shopTitle", product.get("shopName").getAsString());
                    item.addProperty("shortUrl", link);
                    products.add(item);
                }
                links.appendReplacement(converted, Matcher.quoteReplacement(link));
            }
            links.appendTail(converted);
            if (success + failed == 0) return fail(BAD_REQUEST, "没有可转换的链接");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("convertContent", converted.toString());
            data.put("successNum", success);
            data.put("failNum", failed);
            data.put("convertProductList", products);
            return ok(data);
        });

        // copied text: the product whose link or title it holds, else what can be done with it
        backend.route("POST", "/api/userproduct/parseCopyContent", call -> {
            String content = call.param("content");
            JsonObject product = null;
            Matcher links = URL.matcher(content);
            boolean hasLink = false;
            while (links.find() && product == null) {
                hasLink = true;
                product = store.productOfLink(links.group());
            }
            for (int i = 0; product == null && i < store.products.size(); i++) {
                if (content.contains(store.products.get(i).get("title").getAsString())) product = store.products.get(i);
            }
            JsonObject intent = new JsonObject();
            intent.addProperty("getProductRebate", product != null);
            intent.addProperty("transformUrl", product == null && hasLink);
            intent.addProperty("unKnown", product == null && !hasLink);
            JsonObject data = product == null ? new JsonObject() : item(store, product);
            if (product != null) {
                Store.User user = store.user(call.token);
                intent.addProperty("contentSourceEnum", product.get("source").getAsString().toUpperCase());
                data.addProperty("shopTitle", product.get("shopName").getAsString());
                data.addProperty("bindRid", user != null && user.boundSources.contains(product.get("source").getAsString()));
            }
            data.addProperty("withRebate", product != null);
            data.add("copyIntent", intent);
            return ok(data);
        });

        // the page where the user allows Pinduoduo to credit their orders
        backend.route("POST", "/api/user/getAuthPddUrl", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok("https://mobile.yangkeduo.com/auth.html?state=" + user.inviteCode);
        });
    }

    /** The keywords searched most often, then the product titles not among them. */
    static List<String> keywords(Store store) {
        List<String> keywords = new ArrayList<>(store.searches.keySet());
        keywords.sort((a, b) -> store.searches.get(b) - store.searches.get(a));
        for (JsonObject product : store.products) {
            if (!keywords.contains(product.get("title").getAsString())) keywords.add(product.get("title").getAsString());
        }
        return keywords;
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
