/*
 * Part of the backend stand-in (see BackendServer): accounts, login state and VIP qualifications.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class UserEndpoints {

    private static final long YEAR_MS = 365L * 24 * 3600 * 1000;

    private UserEndpoints() {
    }

    /** What the app sees of a user: never the password. */
    static JsonObject view(JsonObject user, String token) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        if (token != null) v.addProperty("token", token);
        return v;
    }

    static void register(final BackendServer s) {
        s.route("/api/user/login", call -> {
            JsonObject user = s.users.get(String.valueOf(call.param("phone")).trim());
            if (user == null) return BackendServer.fail(2, "该手机号未注册");
            if (!user.get("password").getAsString().equals(call.param("password"))) {
                return BackendServer.fail(0, "密码错误");
            }
            return BackendServer.ok(view(user, s.newToken(user.get("phone").getAsString())));
        });
        BackendServer.Endpoint info = call -> {
            JsonObject user = call.user();
            return user == null ? BackendServer.notLoggedIn() : BackendServer.ok(view(user, null));
        };
        s.route("/api/user/info", info);
        s.route("/api/user/detail", info);
        s.route("/api/user/register", call -> {
            String phone = String.valueOf(call.param("phone")).trim();
            if (!phone.matches("1[3-9]\\d{9}")) return BackendServer.fail(0, "手机号格式不正确");
            if (s.users.containsKey(phone)) return BackendServer.fail(0, "该手机号已注册");
            if (call.param("password") == null || call.param("password").isEmpty()) return BackendServer.fail(0, "请输入密码");
            JsonObject user = new JsonObject();
            user.addProperty("userId", s.nextUserId());
            user.addProperty("phone", phone);
            user.addProperty("password", call.param("password"));
            user.addProperty("name", "用户" + phone.substring(7));
            user.addProperty("img", "");
            user.addProperty("city", 0);
            s.users.put(phone, user);
            return BackendServer.ok(null);
        });
        s.route("/api/user/resetPassword", call -> {
            JsonObject user = s.users.get(String.valueOf(call.param("phone")).trim());
            if (user == null) return BackendServer.fail(0, "该手机号未注册");
            if (call.param("password") == null || call.param("password").isEmpty()) return BackendServer.fail(0, "请输入密码");
            user.addProperty("password", call.param("password"));
            s.tokens.values().removeIf(p -> p.equals(user.get("phone").getAsString()));
            return BackendServer.ok(null);
        });
        s.route("/api/user/wxLogin", call -> {
            String unionid = call.param("phone");
            if (unionid == null || unionid.isEmpty()) return BackendServer.fail(0, "登录失败");
            JsonObject user = s.users.get(unionid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", s.nextUserId());
                user.addProperty("phone", unionid);
                user.addProperty("password", call.param("password"));
                user.addProperty("name", call.param("userName"));
                user.addProperty("img", call.param("userImg"));
                user.addProperty("city", 0);
                s.users.put(unionid, user);
            } else if (!user.get("password").getAsString().equals(call.param("password"))) {
                return BackendServer.fail(0, "登录失败");
            }
            return BackendServer.ok(view(user, s.newToken(unionid)));
        });
        s.route("/api/user/logout", call -> {
            s.tokens.remove(call.headers.get("token"));
            return BackendServer.ok(null);
        });
        s.route("/api/user/cancel", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            String phone = user.get("phone").getAsString();
            s.users.remove(phone);
            s.tokens.values().removeIf(p -> p.equals(phone));
            return BackendServer.ok(null);
        });
        s.route("/api/user/edit", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            for (String field : new String[] {"name", "desc"}) {
                if (call.param(field) != null) user.addProperty(field, call.param(field));
            }
            if (call.param("pic") != null) user.addProperty("img", call.param("pic"));
            return BackendServer.ok(view(user, null));
        });
        s.route("/api/feedback/add", call -> {
            String text = call.param("feedback");
            if (text == null || text.trim().isEmpty()) return BackendServer.fail(0, "请输入反馈内容");
            JsonObject entry = new JsonObject();
            entry.addProperty("feedback", text);
            entry.addProperty("title", call.param("title"));
            JsonObject user = call.user();
            entry.addProperty("phone", user == null ? "" : user.get("phone").getAsString());
            s.feedback.add(entry);
            return new BackendServer.Reply(1, "提交成功，感谢您的反馈", null);
        });
        s.route("/api/user/city", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            user.addProperty("city", call.intParam("city", 0));
            return BackendServer.ok(null);
        });
        s.route("/api/vip/qualifications", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            return BackendServer.ok(qualifications(s, user));
        });
    }

    /** VIP state: only from this user's paid orders, each valid for a year from its payment. */
    static JsonObject qualifications(BackendServer s, JsonObject user) {
        JsonObject q = new JsonObject();
        JsonArray functions = new JsonArray();
        int type = 0;
        long stop = 0;
        for (JsonObject order : s.orders.values()) {
            if (!order.get("phone").getAsString().equals(user.get("phone").getAsString())
                    || order.get("status").getAsInt() != 1) {
                continue;
            }
            long until = order.get("time").getAsLong() + YEAR_MS;
            if (until < System.currentTimeMillis()) continue;
            if (order.get("productType").getAsInt() == 1) {
                type = 1;
                stop = Math.max(stop, until);
            } else if (!functions.contains(new com.google.gson.JsonPrimitive(8))) {
                functions.add(8);
            }
        }
        q.addProperty("type", type);
        q.addProperty("stopTime", stop == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(stop)));
        q.add("function", functions);
        return q;
    }
}
