/*
 * Part of the backend stand-in (see StandInBackend): the TaoKe API (/app.php?c=…&a=…), success code 0.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.taoKeOk;

import java.util.Collections;

class TaoKeRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("GET", "/app.php?c=AccountConfig&a=getAccountConfig", call -> taoKeOk(store.seed.get("accountConfig")));
        backend.route("POST", "/app.php?c=UserAccount&a=loginSetup", call -> taoKeOk(store.seed.get("loginConfig")));
        backend.route("GET", "/app.php?c=Article&a=getArticleIdMsg", call -> taoKeOk(store.seed.get("articles")));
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
