/*
 * Part of the backend stand-in (see StandInBackend): the QuanWu API (/api/v1/..., /api/tuitui/...),
 * success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import java.util.Collections;

class QuanWuRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("GET", "/api/v1/version/getLatestVersion", call ->
                ok(Collections.singletonMap("version_code", store.seed.get("latestVersion").getAsString())));
    }
}
