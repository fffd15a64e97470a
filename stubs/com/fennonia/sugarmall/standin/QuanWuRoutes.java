/*
 * Part of the backend stand-in (see StandInBackend): the QuanWu API (/api/v1/..., /api/tuitui/...),
 * success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

class QuanWuRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("GET", "/api/v1/version/getLatestVersion", call ->
                ok(Collections.singletonMap("version_code", store.seed.get("latestVersion").getAsString())));
        // the home tiles of a category (seed bkTiles), in order; a tile of a product (type 9) is titled
        // by the catalogue's product its type_value names
        backend.route("POST", "/api/tuitui/getBKByCatId", call -> {
            JsonArray tiles = new JsonArray();
            JsonElement seeded = store.seed.getAsJsonObject("bkTiles").get(call.param("cat_id"));
            for (JsonElement element : seeded == null ? new JsonArray() : seeded.getAsJsonArray()) {
                JsonObject tile = element.getAsJsonObject().deepCopy();
                tile.addProperty("cat_id", call.param("cat_id"));
                tile.addProperty("sort", String.valueOf(tiles.size() + 1));
                tile.addProperty("is_show", "Y");
                JsonObject product = "9".equals(tile.get("type").getAsString()) ? store.product(tile.get("type_value").getAsString()) : null;
                if (product != null) tile.addProperty("title", product.get("title").getAsString());
                tiles.add(tile);
            }
            return ok(tiles);
        });
    }
}
