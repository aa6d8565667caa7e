/*
 * Part of the backend stand-in (see BackendServer): practice limits and usage, mock-exam scores
 * and the subject leaderboard, question error reports.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonObject;

final class PracticeEndpoints {

    private PracticeEndpoints() {
    }

    /** A finished mock exam: score, seconds used, subject type (1 kmy, 2 kms). */
    private static BackendServer.Reply upload(BackendServer s, BackendServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return BackendServer.notLoggedIn();
        JsonObject score = new JsonObject();
        score.addProperty("examId", call.param("examId"));
        score.addProperty("userId", user.get("userId").getAsInt());
        score.addProperty("score", call.intParam("score", 0));
        score.addProperty("time", call.intParam("time", 0));
        score.addProperty("type", call.intParam("type", 1));
        s.scores.add(score);
        return BackendServer.ok(null);
    }

    /** Each user's best score of the subject, best first (quicker first on equal scores), and the asker's rank. */
    private static BackendServer.Reply leaderboard(BackendServer s, BackendServer.Call call) {
        int type = call.intParam("type", 1);
        java.util.Map<Integer, JsonObject> best = new java.util.HashMap<>();
        for (JsonObject sc : s.scores) {
            if (sc.get("type").getAsInt() != type) continue;
            JsonObject old = best.get(sc.get("userId").getAsInt());
            if (old == null || sc.get("score").getAsInt() > old.get("score").getAsInt()
                    || (sc.get("score").getAsInt() == old.get("score").getAsInt() && sc.get("time").getAsInt() < old.get("time").getAsInt())) {
                best.put(sc.get("userId").getAsInt(), sc);
            }
        }
        java.util.List<JsonObject> ranked = new java.util.ArrayList<>(best.values());
        ranked.sort((a, b) -> a.get("score").getAsInt() != b.get("score").getAsInt()
                ? b.get("score").getAsInt() - a.get("score").getAsInt() : a.get("time").getAsInt() - b.get("time").getAsInt());
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        int rank = 0;
        int asker = call.intParam("userId", call.user() == null ? -1 : call.user().get("userId").getAsInt());
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject sc = ranked.get(i);
            if (sc.get("userId").getAsInt() == asker) rank = i + 1;
            JsonObject row = new JsonObject();
            row.addProperty("score", sc.get("score").getAsInt());
            row.addProperty("time", sc.get("time").getAsInt());
            for (JsonObject u : s.users.values()) {
                if (u.get("userId").getAsInt() == sc.get("userId").getAsInt()) {
                    row.addProperty("userName", u.get("phone").getAsString());
                    row.addProperty("userImg", u.has("img") ? u.get("img").getAsString() : "");
                }
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("rank", rank);
        data.add("scoreRank", list);
        return BackendServer.ok(data);
    }

    static void register(final BackendServer s) {
        s.route("/api/function", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            String phone = user.get("phone").getAsString();
            JsonObject usage = s.usage.computeIfAbsent(phone, p -> {
                JsonObject u = new JsonObject();
                u.addProperty("subject", 0);
                u.addProperty("video", 0);
                u.addProperty("subjectSkill", 0);
                return u;
            });
            String[] names = {null, "subject", "video", "subjectSkill"};
            int type = call.intParam("type", 0);
            if (type >= 1 && type <= 3 && call.param("num") != null) {
                usage.addProperty(names[type], Math.max(usage.get(names[type]).getAsInt(), call.intParam("num", 0)));
                return BackendServer.ok(null);
            }
            BackendServer.Reply reply = BackendServer.ok(null);
            reply.top = usage.deepCopy();
            return reply;
        });
        s.route("/api/subject/score", call -> call.param("score") != null ? upload(s, call) : leaderboard(s, call));
        s.route("/api/subject/renewal", call -> {
            // Question-bank changes from the version the app asks for on.
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : s.data("renewal.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("version").getAsInt() >= call.intParam("version", 1)) out.add(e);
            }
            return BackendServer.ok(out);
        });
        s.route("/api/correction/add", call -> {
            if (call.param("subjectId") == null || call.param("desc") == null || call.param("desc").trim().isEmpty()) {
                return BackendServer.fail(0, "请输入纠错内容");
            }
            JsonObject report = new JsonObject();
            report.addProperty("subjectId", call.param("subjectId"));
            report.addProperty("type", call.intParam("type", 0));
            report.addProperty("desc", call.param("desc"));
            s.corrections.add(report);
            return new BackendServer.Reply(1, "提交成功", null);
        });
    }
}
