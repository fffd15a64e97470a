/*
 * Part of the backend stand-in (see StandInBackend): the TaoKe goods actions of the legacy screens
 * (Taobao/HaoDanKu lists and search, the goods ranking, Pinduoduo and Vipshop goods, Douyin videos, brands, the
 * commission ranking, the fuel page link) and the QuanWu calls of the same
 * screens (Taobao super search and goods detail, the UPai images and greetings). Every answer is computed from the store: the Taobao and
 * Pinduoduo goods are the catalogue's products of that source, the Vipshop goods, categories,
 * videos and brands are in seed.json under "taoke". TaoKe succeeds with code 0, except the two
 * HaoDanKu lists (getGoodsList, getDouHuoItemList, HaoDanKu's own fast-buy path), whose callers read
 * HaoDanKu's own success code 1.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.envelope;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.taoKeOk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TaoKeGoodsRoutes {
    static final int HAODANKU_OK = 1;
    static final int NOT_FOUND = 404;

    static void register(StandInBackend backend) {
        Store store = backend.store;
        JsonObject taoke = store.seed.getAsJsonObject("taoke");

        // Taobao categories: the catalogue's top columns
        backend.route("POST", "/app.php?c=TaobaoCat&a=getTopCatList", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement column : store.seed.getAsJsonObject("columns").getAsJsonArray("top_column")) {
                JsonObject c = column.getAsJsonObject();
                cats.add(category(c.get("id").getAsString(), c.get("columnName").getAsString(), c.get("iconImg").getAsString(), "0"));
            }
            return taoKeOk(Collections.singletonMap("list", cats));
        });
        backend.route("POST", "/app.php?c=TaobaoCat&a=getSubListByParent", call -> {
            JsonElement subs = taoke.getAsJsonObject("tbSubCats").get(call.param("pid"));
            return taoKeOk(Collections.singletonMap("list", subs == null ? new JsonArray() : subs));
        });
        // HaoDanKu goods of a list type (the item ids of seed goodsTypes) and a Taobao category (cid "0":
        // all), min_id the 1-based position to start at
        backend.route("POST", "/app.php?c=Haodanku&a=getGoodsList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            JsonElement ofType = taoke.getAsJsonObject("goodsTypes").get(call.param("type"));
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao") && ("0".equals(call.param("cid")) || call.param("cid").isEmpty()
                        || call.param("cid").equals(product.get("columnId").getAsString()))
                        && ofType != null && ofType.getAsJsonArray().contains(product.get("itemId"))) {
                    chosen.add(haoDan(product));
                }
            }
            return haoDanPage(chosen, call, HAODANKU_OK);
        });
        // HaoDanKu's fast-buy goods of an hour (GoodsModel.getRecommendGoods, on HaoDanKu's own host with
        // its API key): hour_type 1 to 15 are yesterday's, today's and tomorrow's 0, 10, 12, 15 and 20
        // o'clock; an hour of the day lists every fifth Taobao goods of the catalogue, from its place
        for (int hourType = 1; hourType <= 15; hourType++) {
            int hourOfDay = (hourType - 1) % 5;
            backend.route("GET", "/fastbuy/apikey/YOUR_HAODANKU_APIKEY/hour_type/" + hourType + "/min_id/{id}", call -> {
                List<JsonObject> taobao = new ArrayList<>();
                for (JsonObject product : store.products) {
                    if (isSource(product, "taobao")) taobao.add(product);
                }
                List<JsonObject> chosen = new ArrayList<>();
                for (int i = hourOfDay; i < taobao.size(); i += 5) chosen.add(haoDan(taobao.get(i)));
                return envelope(HAODANKU_OK, "success", chosen);
            });
        }
        backend.route("POST", "/app.php?c=Haodanku&a=supersearch", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao") && matches(product.get("title").getAsString(), call.param("keyword"))) {
                    chosen.add(haoDan(product));
                }
            }
            // HaoDanKu's sort: 2 sales, 4 price up, 5 price down, 6 commission rate; else as catalogued
            String field = "2".equals(call.param("sort")) ? "itemsale" : "6".equals(call.param("sort")) ? "tkrates"
                    : "4".equals(call.param("sort")) || "5".equals(call.param("sort")) ? "itemendprice" : null;
            if (field != null) {
                chosen.sort((a, b) -> new BigDecimal(a.get(field).getAsString()).compareTo(new BigDecimal(b.get(field).getAsString())));
                if (!"4".equals(call.param("sort"))) Collections.reverse(chosen);
            }
            return haoDanPage(chosen, call, StandInBackend.TAOKE_OK);
        });

        // Douyin: categories and the videos of one (cat_id "0": all), each video a Taobao product
        backend.route("POST", "/app.php?c=Haodanku&a=getDouHuoCat", call ->
                taoKeOk(Collections.singletonMap("list", taoke.getAsJsonArray("douyinCats"))));
        backend.route("POST", "/app.php?c=Haodanku&a=getDouHuoItemList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement element : taoke.getAsJsonArray("douyinVideos")) {
                JsonObject video = element.getAsJsonObject();
                String cat = call.param("cat_id");
                JsonObject product = store.product(video.get("itemId").getAsString());
                if (product == null || !(cat.isEmpty() || "0".equals(cat) || cat.equals(video.get("cat_id").getAsString()))) {
                    continue;
                }
                JsonObject bean = haoDan(product);
                bean.addProperty("videoid", video.get("videoid").getAsString());
                bean.addProperty("dy_video_url", video.get("dy_video_url").getAsString());
                bean.addProperty("dy_video_like_count", video.get("dy_video_like_count").getAsString());
                chosen.add(bean);
            }
            return haoDanPage(chosen, call, HAODANKU_OK);
        });

        // Pinduoduo goods: the catalogue's pdd products, by keyword, page from 1
        backend.route("POST", "/app.php?c=Pdd&a=getGoodsList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "pdd") && matches(product.get("title").getAsString(), call.param("keyword"))) {
                    chosen.add(pdd(product));
                }
            }
            JsonArray page = Store.page(chosen, number(call.param("page"), 1), number(call.param("page_size"), 10));
            return taoKeOk(Collections.singletonMap("list", page));
        });
        backend.route("POST", "/app.php?c=Pdd&a=getGoodsDetail", call -> {
            JsonObject product = store.product(call.param("goods_sign"));
            if (product == null || !isSource(product, "pdd")) return fail(NOT_FOUND, "no such goods");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_details", pdd(product));
            data.put("url_list", Collections.emptyList());
            data.put("commission_vip", amount(product, "rebate").movePointRight(2).floatValue()); // in fen, as the prices
            return taoKeOk(data);
        });

        // JD goods categories (the JD goods themselves come from the JD union SDK)
        backend.route("POST", "/app.php?c=JingdongCat&a=getTopCatList", call ->
                taoKeOk(Collections.singletonMap("list", store.seed.getAsJsonArray("jdCats"))));

        // Vipshop goods: categories, goods by keyword (title or category name), detail by id
        backend.route("POST", "/app.php?c=Vip&a=getTopCatList", call ->
                taoKeOk(Collections.singletonMap("list", taoke.getAsJsonArray("vipCats"))));
        backend.route("POST", "/app.php?c=Vip&a=getKeywordGoods", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement element : taoke.getAsJsonArray("vipGoods")) {
                JsonObject goods = element.getAsJsonObject();
                if (matches(goods.get("title").getAsString(), call.param("keyword"))
                        || matches(vipCatName(taoke, goods), call.param("keyword"))) {
                    chosen.add(vip(goods));
                }
            }
            // field_name as the search page sends it (PRICE the VIP price, DISCOUNT, SALES), order 1 descending;
            // no field: as catalogued
            String field = "PRICE".equals(call.param("field_name")) ? "vipPrice" : "DISCOUNT".equals(call.param("field_name"))
                    ? "discount" : "SALES".equals(call.param("field_name")) ? "sales" : null;
            if (field != null) {
                chosen.sort((a, b) -> new BigDecimal(a.get(field).getAsString()).compareTo(new BigDecimal(b.get(field).getAsString())));
                if ("1".equals(call.param("order"))) Collections.reverse(chosen);
            }
            JsonArray page = Store.page(chosen, number(call.param("page"), 1), number(call.param("page_size"), 10));
            return taoKeOk(Collections.singletonMap("list", page));
        });
        // goods_id one id or several comma-joined (favourites, footprints): the list has each one found
        backend.route("POST", "/app.php?c=Vip&a=getGoodsDetail", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : call.param("goods_id").split(",")) {
                for (JsonElement element : taoke.getAsJsonArray("vipGoods")) {
                    if (element.getAsJsonObject().get("itemId").getAsString().equals(id)) found.add(vip(element.getAsJsonObject()));
                }
            }
            if (found.isEmpty()) return fail(NOT_FOUND, "no such goods");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_details", found.get(0));
            data.put("list", found);
            return taoKeOk(data);
        });

        // brands, min_id the page from 1, each with its Taobao goods
        backend.route("POST", "/app.php?c=Haodanku&a=getBrandList", call -> {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonElement element : taoke.getAsJsonArray("brands")) {
                JsonObject seedBrand = element.getAsJsonObject();
                String cat = call.param("brandcat");
                if (!(cat.isEmpty() || "0".equals(cat) || cat.equals(seedBrand.get("brandcat").getAsString()))) continue;
                JsonObject brand = seedBrand.deepCopy();
                brand.remove("itemIds");
                JsonArray items = new JsonArray();
                for (JsonElement id : seedBrand.getAsJsonArray("itemIds")) {
                    JsonObject product = store.product(id.getAsString());
                    if (product != null) items.add(haoDan(product));
                }
                brand.add("item", items);
                brands.add(brand);
            }
            return taoKeOk(Store.page(brands, number(call.param("min_id"), 1), 10));
        });

        // the commission ranking: the seed's earners by all_money, and the caller's own place
        backend.route("POST", "/app.php?c=UserBalanceRecord&a=ranking", call -> {
            List<JsonObject> earners = new ArrayList<>();
            for (JsonElement element : taoke.getAsJsonArray("ranking")) earners.add(element.getAsJsonObject().deepCopy());
            earners.sort((a, b) -> new BigDecimal(b.get("all_money").getAsString()).compareTo(new BigDecimal(a.get("all_money").getAsString())));
            for (int i = 0; i < earners.size(); i++) earners.get(i).addProperty("rank", String.valueOf(i + 1));
            Map<String, Object> data = new LinkedHashMap<>();
            Store.User user = store.user(call.param("token"));
            if (user != null) {
                JsonObject mine = new JsonObject();
                mine.addProperty("nickname", user.nickName);
                mine.addProperty("user_id", String.valueOf(user.id));
                mine.addProperty("avatar", "");
                mine.addProperty("rank", String.valueOf(earners.size() + 1));
                mine.addProperty("all_money", "0.00");
                data.put("uMsg", mine);
            }
            data.put("list", earners);
            return taoKeOk(data);
        });

        // hot Taobao goods, p the page from 1, per a page
        backend.route("POST", "/app.php?c=Tbk&a=getHotGoodsList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao")) chosen.add(tbk(product));
            }
            JsonArray page = Store.page(chosen, number(call.param("p"), 1), number(call.param("per"), 10));
            return taoKeOk(Collections.singletonMap("list", page));
        });
        // the goods ranking of a Taobao category (cat_id in the ranking page's URL, "0" or none: all): its
        // Taobao goods by sales, most first
        backend.route("POST", "/app.php?c=Tbk&a=getTuiJian", call -> {
            String cat = call.param("cat_id");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao") && (cat.isEmpty() || "0".equals(cat) || cat.equals(product.get("columnId").getAsString()))) {
                    chosen.add(tbk(product));
                }
            }
            chosen.sort((a, b) -> Integer.compare(b.get("volume").getAsInt(), a.get("volume").getAsInt()));
            return taoKeOk(chosen);
        });
        // free-buy goods: the Taobao goods whose price after coupon is at most the seed's freeBuyMaxPrice,
        // subsidised by that price; p the page from 1, per a page
        backend.route("POST", "/app.php?c=Tbk&a=getFreeGoodsList", call -> {
            BigDecimal max = new BigDecimal(store.seed.get("freeBuyMaxPrice").getAsString());
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao") && amount(product, "payPrice").compareTo(max) <= 0) {
                    JsonObject tbk = tbk(product);
                    JsonObject item = new JsonObject();
                    item.addProperty("goods_id", tbk.get("num_iid").getAsString());
                    item.addProperty("goods_name", tbk.get("title").getAsString());
                    item.addProperty("pict_url", tbk.get("pict_url").getAsString());
                    item.addProperty("zk_final_price", tbk.get("zk_final_price").getAsString());
                    item.addProperty("coupon_amount", tbk.get("coupon_amount").getAsString());
                    item.addProperty("commission_rate", tbk.get("commission_rate").getAsString());
                    item.addProperty("volume", tbk.get("volume").getAsString());
                    item.addProperty("subsidy_amount", amount(product, "payPrice").toPlainString());
                    chosen.add(item);
                }
            }
            JsonArray page = Store.page(chosen, number(call.param("p"), 1), number(call.param("per"), 10));
            return taoKeOk(Collections.singletonMap("list", page));
        });
        // QuanWu's Taobao search: q in the title, page_no from 1; QuanWu succeeds with 200
        backend.route("GET", "/api/tuitui/app/superSearch", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject product : store.products) {
                if (isSource(product, "taobao") && matches(product.get("title").getAsString(), call.param("q"))) {
                    // the super search's rate is in hundredths of a percent (800 for 8 %), as its lists read it
                    JsonObject goods = tbk(product);
                    goods.addProperty("commission_rate",
                            new BigDecimal(goods.get("commission_rate").getAsString()).movePointRight(2).toPlainString());
                    chosen.add(goods);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", chosen.size());
            data.put("list", Store.page(chosen, number(call.param("page_no"), 1), number(call.param("page_size"), 10)));
            return StandInBackend.ok(data);
        });
        // the user's Pinduoduo record link (the page that links the user's PDD account)
        backend.route("POST", "/app.php?c=Pdd&a=getRecordLink", call -> {
            Store.User user = store.user(call.param("token"));
            if (user == null) return fail(StandInBackend.UNAUTHORIZED, "please log in");
            return taoKeOk(Collections.singletonMap("mobile_url", "https://pdd.example/record?uid=" + user.id));
        });
        // the New Year shopping festival's page (年货节): its link, as tkl
        backend.route("POST", "/app.php?c=TbActivity&a=getNewYearShoppingFestivalMsg", call ->
                taoKeOk(Collections.singletonMap("tkl", taoke.get("newYearFestivalUrl").getAsString())));
        // UPai: the home images (one comma-separated text) and the greetings
        backend.route("GET", "/api/tuitui/getAppHomeImages", call ->
                StandInBackend.ok(Collections.singletonMap("module_content",
                        String.join(",", new com.google.gson.Gson().fromJson(taoke.get("upaiImages"), String[].class)))));
        backend.route("GET", "/api/tuitui/getHomeGreetings", call -> StandInBackend.ok(taoke.getAsJsonArray("upaiGreetings")));

        // the member mall's goods of a category (cat_id "": all), by name
        backend.route("POST", "/app.php?c=Goods&a=getGoodsList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement element : taoke.getAsJsonArray("mallGoods")) {
                JsonObject goods = element.getAsJsonObject();
                String cat = call.param("cat_id");
                if ((cat.isEmpty() || cat.equals(goods.get("cat_id").getAsString()))
                        && matches(goods.get("goods_name").getAsString(), call.param("goods_name"))) {
                    chosen.add(goods);
                }
            }
            // the app asks for page 0 as the first
            JsonArray page = Store.page(chosen, Math.max(1, number(call.param("p"), 1)), number(call.param("per"), 10));
            return taoKeOk(Collections.singletonMap("list", page));
        });

        // the fuel page of the user: the seed's address with the user's phone
        backend.route("POST", "/app.php?c=Ty&a=getTyLink", call -> {
            Store.User user = store.user(call.param("token"));
            if (user == null) return fail(StandInBackend.UNAUTHORIZED, "please log in");
            String link = taoke.get("tuanYouUrl").getAsString() + URLEncoder.encode(user.mobile, StandardCharsets.UTF_8);
            return taoKeOk(Collections.singletonMap("ty_link", link));
        });

        // QuanWu's Taobao goods detail: the catalogue's taobao product with its gallery (the images
        // ShareRoutes draws); QuanWu succeeds with 200
        backend.route("GET", "/api/tuitui/tbk/getProductDetail", call -> {
            JsonObject product = store.product(call.param("item_id"));
            if (product == null || !isSource(product, "taobao")) return fail(NOT_FOUND, "商品不存在或已下架");
            JsonObject goods = tbk(product);
            JsonArray images = new JsonArray();
            for (int n = 1; n <= GoodsRoutes.GALLERY; n++) {
                images.add(backend.url() + "/images/" + product.get("itemId").getAsString() + "_" + n + ".png");
            }
            if (product.get("img").getAsString().isEmpty()) goods.add("pict_url", images.get(0));
            goods.add("small_images", images);
            return StandInBackend.ok(goods);
        });
    }

    private static JsonObject category(String id, String name, String icon, String parent) {
        JsonObject cat = new JsonObject();
        cat.addProperty("cat_id", id);
        cat.addProperty("name", name);
        cat.addProperty("icon", icon);
        cat.addProperty("parent_id", parent);
        return cat;
    }

    /** A HaoDanKu page: min_id is where it starts (from 1), back how many; the answer names the next min_id. */
    private static Map<String, Object> haoDanPage(List<JsonObject> items, StandInBackend.Call call, int code) {
        int from = Math.max(1, number(call.param("min_id"), 1));
        int size = Math.max(1, number(call.param("back"), 10));
        JsonArray page = new JsonArray();
        for (int i = from - 1; i < items.size() && i < from - 1 + size; i++) page.add(items.get(i));
        Map<String, Object> answer = envelope(code, "success", page);
        answer.put("min_id", String.valueOf(from + page.size()));
        return answer;
    }

    private static boolean isSource(JsonObject product, String source) {
        return source.equals(product.get("source").getAsString());
    }

    private static boolean matches(String text, String keyword) {
        return keyword.isEmpty() || text.contains(keyword);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static BigDecimal amount(JsonObject product, String field) {
        return new BigDecimal(product.get(field).getAsString());
    }

    /** A catalogue product as HaoDanKu's goods: price before coupon, after it, coupon, rebate and its rate. */
    static JsonObject haoDan(JsonObject product) {
        BigDecimal endPrice = amount(product, "payPrice");
        BigDecimal coupon = amount(product, "couponAmount");
        BigDecimal rebate = amount(product, "rebate");
        JsonObject bean = new JsonObject();
        bean.addProperty("itemid", product.get("itemId").getAsString());
        bean.addProperty("itemtitle", product.get("title").getAsString());
        bean.addProperty("itemshorttitle", product.get("title").getAsString());
        bean.addProperty("itempic", product.get("img").getAsString());
        bean.addProperty("itemprice", endPrice.add(coupon).toPlainString());
        bean.addProperty("itemendprice", endPrice.toPlainString());
        bean.addProperty("couponmoney", coupon.toPlainString());
        bean.addProperty("tkmoney", rebate.toPlainString());
        bean.addProperty("tkrates", rebate.multiply(BigDecimal.valueOf(100)).divide(endPrice, 2, RoundingMode.HALF_UP).toPlainString());
        bean.addProperty("itemsale", String.valueOf(Integer.parseInt(product.get("itemId").getAsString()) % 97 * 13));
        bean.addProperty("shoptype", "B");
        bean.addProperty("shopname", product.get("shopName").getAsString());
        return bean;
    }

    /** A catalogue product as Taobao's goods: price after coupon, coupon, rebate and its rate. */
    static JsonObject tbk(JsonObject product) {
        JsonObject haoDan = haoDan(product);
        JsonObject bean = new JsonObject();
        bean.addProperty("num_iid", haoDan.get("itemid").getAsString());
        bean.addProperty("title", haoDan.get("itemtitle").getAsString());
        bean.addProperty("pict_url", haoDan.get("itempic").getAsString());
        bean.addProperty("shop_title", haoDan.get("shopname").getAsString());
        bean.addProperty("user_type", "1");
        bean.addProperty("zk_final_price", haoDan.get("itemprice").getAsString());
        bean.addProperty("coupon_amount", haoDan.get("couponmoney").getAsString());
        bean.addProperty("commission", haoDan.get("tkmoney").getAsString());
        bean.addProperty("commission_rate", haoDan.get("tkrates").getAsString());
        bean.addProperty("volume", haoDan.get("itemsale").getAsString());
        return bean;
    }

    /** A catalogue product as Pinduoduo's goods: amounts in fen, goods_sign the product's id. */
    static JsonObject pdd(JsonObject product) {
        int coupon = amount(product, "couponAmount").movePointRight(2).intValue();
        int groupPrice = amount(product, "payPrice").movePointRight(2).intValue() + coupon;
        JsonObject bean = new JsonObject();
        bean.addProperty("goods_sign", product.get("itemId").getAsString());
        bean.addProperty("goods_id", product.get("itemId").getAsString());
        bean.addProperty("goods_name", product.get("title").getAsString());
        bean.addProperty("goods_desc", product.get("title").getAsString());
        bean.addProperty("goods_thumbnail_url", product.get("img").getAsString());
        bean.addProperty("goods_image_url", product.get("img").getAsString());
        bean.addProperty("mall_name", product.get("shopName").getAsString());
        bean.addProperty("min_group_price", groupPrice);
        bean.addProperty("min_normal_price", groupPrice);
        bean.addProperty("coupon_discount", coupon);
        bean.addProperty("has_coupon", coupon > 0);
        bean.addProperty("commission", amount(product, "rebate").movePointRight(2).floatValue());
        bean.addProperty("sales_tip", String.valueOf(Integer.parseInt(product.get("itemId").getAsString()) % 89 * 11));
        // the rebate's rate of the price after coupon, in thousandths
        int rate = amount(product, "rebate").movePointRight(3).divide(amount(product, "payPrice"), 0, RoundingMode.HALF_UP).intValue();
        bean.addProperty("promotion_rate", rate);
        bean.addProperty("predict_promotion_rate", rate);
        return bean;
    }

    /** A seed Vipshop goods as Vipshop's goods bean: market price, VIP price, their ratio as discount. */
    static JsonObject vip(JsonObject goods) {
        BigDecimal vipPrice = amount(goods, "payPrice");
        BigDecimal marketPrice = vipPrice.add(amount(goods, "couponAmount"));
        JsonObject bean = new JsonObject();
        bean.addProperty("goodsId", goods.get("itemId").getAsString());
        bean.addProperty("goodsName", goods.get("title").getAsString());
        bean.addProperty("goodsThumbUrl", goods.get("img").getAsString());
        bean.addProperty("vipPrice", vipPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.addProperty("marketPrice", marketPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.addProperty("commission", goods.get("rebate").getAsString());
        bean.addProperty("commission_vip", goods.get("rebate").getAsString());
        bean.addProperty("discount", vipPrice.divide(marketPrice, 2, RoundingMode.HALF_UP).toPlainString());
        bean.addProperty("sales", goods.get("sales").getAsString());
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("storeName", goods.get("shopName").getAsString());
        bean.add("storeInfo", storeInfo);
        JsonArray pictures = new JsonArray();
        pictures.add(goods.get("img").getAsString());
        bean.add("goodsCarouselPictures", pictures);
        bean.add("goodsDetailPictures", new JsonArray());
        bean.addProperty("share_url", "vip://goods/" + goods.get("itemId").getAsString());
        bean.addProperty("zg_url", "");
        return bean;
    }

    private static String vipCatName(JsonObject taoke, JsonObject goods) {
        for (JsonElement cat : taoke.getAsJsonArray("vipCats")) {
            if (cat.getAsJsonObject().get("cat_id").getAsString().equals(goods.get("cat_id").getAsString())) {
                return cat.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
