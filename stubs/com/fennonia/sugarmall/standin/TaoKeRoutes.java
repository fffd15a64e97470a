/*
 * Part of the backend stand-in (see StandInBackend): the TaoKe API (/app.php?c=…&a=…), success code 0.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.taoKeOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TaoKeRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("GET", "/app.php?c=AccountConfig&a=getAccountConfig", call -> taoKeOk(store.seed.get("accountConfig")));
        backend.route("POST", "/app.php?c=UserAccount&a=loginSetup", call -> taoKeOk(store.seed.get("loginConfig")));
        backend.route("GET", "/app.php?c=Article&a=getArticleIdMsg", call -> taoKeOk(store.seed.get("articles")));
        // the seed's articleTexts: those of category cat_id ({list: [...]}, page p of per, all when per is
        // empty), and one by its article_id
        backend.route("POST", "/app.php?c=Article&a=getArticleList", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement article : store.seed.getAsJsonArray("articleTexts")) {
                if (article.getAsJsonObject().get("cat_id").getAsString().equals(call.param("cat_id"))) {
                    chosen.add(article.getAsJsonObject());
                }
            }
            String per = call.param("per");
            Object list = per.isEmpty() ? chosen
                    : Store.page(chosen, Math.max(1, Integer.parseInt(call.param("p"))), Integer.parseInt(per));
            return taoKeOk(Collections.singletonMap("list", list));
        });
        backend.route("POST", "/app.php?c=Article&a=getArticleMsg", call -> {
            for (JsonElement article : store.seed.getAsJsonArray("articleTexts")) {
                if (article.getAsJsonObject().get("article_id").getAsString().equals(call.param("article_id"))) {
                    return taoKeOk(article);
                }
            }
            return LegacyAccountRoutes.fail("文章不存在");
        });
        backend.route("POST", "/app.php?c=UserBalanceRecord&a=rebateText", call ->
                taoKeOk(Collections.singletonMap("res", store.seed.get("rebateText").getAsString())));
        backend.route("POST", "/app.php?c=User&a=getAgent", call ->
                taoKeOk(Collections.singletonMap("agent_id", store.seed.get("agentId").getAsString())));
        // a banner group: {list: [...]} of the banners of category cat_id
        backend.route("POST", "/app.php?c=Banner&a=getBannerList", call -> {
            Object banners = store.seed.getAsJsonObject("banners").get(call.param("cat_id"));
            return taoKeOk(Collections.singletonMap("list", banners == null ? Collections.emptyList() : banners));
        });
    }
}
