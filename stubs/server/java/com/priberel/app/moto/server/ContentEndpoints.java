/*
 * Part of the backend stand-in (see BackendServer): settings, the newest app version, products and
 * banners, read from its data files.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    /** The products of the given types ("1,4"), in that order; all of them without a type. */
    static JsonArray products(BackendServer s, String types) throws java.io.IOException {
        JsonArray all = s.data("products.json").getAsJsonArray();
        if (types == null || types.trim().isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (String t : types.split(",")) {
            for (JsonElement p : all) {
                if (p.getAsJsonObject().get("type").getAsString().equals(t.trim())) out.add(p);
            }
        }
        return out;
    }

    static void register(final BackendServer s) {
        s.route("/api/settings", call -> BackendServer.ok(s.data("settings.json")));
        s.route("/api/version", call -> {
            JsonObject newest = s.data("version.json").getAsJsonObject();
            if (call.intParam("versionCode", 0) >= newest.get("versionCode").getAsInt()) {
                return BackendServer.fail(0, "已是最新版本");
            }
            return BackendServer.ok(newest);
        });
        s.route("/api/product/prices", call -> BackendServer.ok(products(s, call.param("type"))));
        s.route("/api/product/list", call -> BackendServer.ok(products(s, call.param("type"))));
        s.route("/api/vip/buyers", call -> BackendServer.ok(s.data("buyers.json")));
        s.route("/api/banner", call -> {
            JsonObject byType = s.data("banners.json").getAsJsonObject();
            JsonElement list = byType.get(String.valueOf(call.param("type")));
            return BackendServer.ok(list != null ? list : new JsonArray());
        });
    }
}
