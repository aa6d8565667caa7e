/*
 * Part of the backend stand-in (see BackendServer): lesson videos and their play counts,
 * lectures, sign pictures, and the information links with their views and likes.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class MediaEndpoints {

    private MediaEndpoints() {
    }

    /** The items of the file matching every given field, in order. */
    private static JsonArray select(BackendServer s, String file, BackendServer.Call call, String... fields) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data(file).getAsJsonArray()) {
            boolean match = true;
            for (String f : fields) {
                if (call.param(f) != null && !e.getAsJsonObject().get(f).getAsString().equals(call.param(f))) match = false;
            }
            if (match) out.add(e);
        }
        return out;
    }

    /** Page num (from 1) of size items. */
    private static JsonArray page(JsonArray all, BackendServer.Call call) {
        int size = call.intParam("size", all.size());
        int from = (call.intParam("num", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    /** The page of the information link at this path, from its title; null when no link has it. */
    static byte[] linkPage(BackendServer s, String path) throws IOException {
        for (JsonElement e : s.data("links.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("url").getAsString().equals(path)) {
                String title = e.getAsJsonObject().get("title").getAsString();
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + title + "。本页由驾考后台提供。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void register(final BackendServer s) {
        s.route("/api/video/list", call -> BackendServer.ok(withPlays(s, select(s, "videos.json", call, "carType", "subjectType"))));
        s.route("/api/video/more", call -> BackendServer.ok(withPlays(s, page(select(s, "videos.json", call, "carType", "subjectType"), call))));
        s.route("/api/video/play", call -> {
            String id = call.param("id");
            s.plays.put(id, s.plays.getOrDefault(id, 0) + 1);
            return BackendServer.ok(null);
        });
        s.route("/api/lecture/list", call -> {
            JsonObject data = new JsonObject();
            JsonArray items = page(select(s, "lectures.json", call, "type"), call);
            data.add("data", items.size() == 0 ? null : items);
            return BackendServer.ok(data);
        });
        s.route("/api/subject/icons", call -> BackendServer.ok(s.data("pictures.json")));
        s.route("/api/link/list", call -> {
            JsonArray all = s.data("links.json").getAsJsonArray();
            JsonObject user = call.user();
            for (JsonElement e : all) {
                JsonObject link = e.getAsJsonObject();
                String id = link.get("id").getAsString();
                link.addProperty("exposureNum", link.get("exposureNum").getAsInt() + s.linkViews.getOrDefault(id, 0));
                int likes = 0;
                boolean mine = false;
                for (java.util.Map.Entry<String, java.util.Set<String>> like : s.linkLikes.entrySet()) {
                    if (like.getValue().contains(id)) {
                        likes++;
                        mine |= user != null && like.getKey().equals(user.get("phone").getAsString());
                    }
                }
                link.addProperty("likeNum", link.get("likeNum").getAsInt() + likes);
                link.addProperty("isLike", mine ? 2 : 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("items", all.size());
            data.add("data", page(all, call));
            return BackendServer.ok(data);
        });
        s.route("/api/link/exposure", call -> {
            String id = call.param("linkId");
            s.linkViews.put(id, s.linkViews.getOrDefault(id, 0) + 1);
            return BackendServer.ok(null);
        });
        s.route("/api/link/thumb", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            java.util.Set<String> mine = s.linkLikes.computeIfAbsent(user.get("phone").getAsString(), p -> new java.util.HashSet<>());
            if ("1".equals(call.param("status"))) {
                mine.remove(call.param("linkId"));
            } else {
                mine.add(call.param("linkId"));
            }
            return BackendServer.ok(null);
        });
    }

    /** Videos with the plays counted while the backend runs added to their views. */
    private static JsonArray withPlays(BackendServer s, JsonArray videos) {
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("exposure", v.get("exposure").getAsInt() + s.plays.getOrDefault(v.get("id").getAsString(), 0));
        }
        return videos;
    }
}
