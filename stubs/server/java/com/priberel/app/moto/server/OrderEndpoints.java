/*
 * Part of the backend stand-in (see BackendServer): coupons, orders and course comments. Orders
 * are created unpaid; only BackendServer.payOrder (a test's own call) marks one paid.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static JsonArray coupons(BackendServer s, JsonObject user) {
        String phone = user.get("phone").getAsString();
        if (!s.coupons.containsKey(phone)) s.coupons.put(phone, new JsonArray());
        return s.coupons.get(phone);
    }

    static void register(final BackendServer s) {
        s.route("/api/coupon/list", call -> {
            JsonObject user = call.user();
            return user == null ? BackendServer.notLoggedIn() : BackendServer.ok(coupons(s, user));
        });
        s.route("/api/coupon/discount", call -> {
            // The red envelope: once per user, a coupon good for 24 hours.
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            JsonArray mine = coupons(s, user);
            JsonObject offer = new JsonObject();
            for (JsonElement c : mine) {
                if (c.getAsJsonObject().has("envelope")) {
                    offer.addProperty("isAcquire", 0);
                    return BackendServer.ok(offer);
                }
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", 600 + mine.size());
            coupon.addProperty("sum", 5);
            coupon.addProperty("status", 1);
            coupon.addProperty("startTime", java.time.LocalDate.now().toString());
            coupon.addProperty("stopTime", java.time.LocalDate.now().plusDays(1).toString());
            coupon.addProperty("envelope", true);
            mine.add(coupon);
            offer.addProperty("isAcquire", 1);
            offer.addProperty("id", coupon.get("id").getAsInt());
            offer.addProperty("sum", "5");
            return BackendServer.ok(offer);
        });
        s.route("/api/vip/comments", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : s.data("comments.json").getAsJsonArray()) {
                if (c.getAsJsonObject().get("type").getAsString().equals(call.param("type"))) out.add(c);
            }
            return BackendServer.ok(out);
        });
        s.route("/api/order/create", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            JsonObject product = null;
            for (JsonElement p : s.data("products.json").getAsJsonArray()) {
                if (p.getAsJsonObject().get("id").getAsString().equals(call.param("productId"))) product = p.getAsJsonObject();
            }
            if (product == null) return BackendServer.fail(0, "商品不存在");
            BigDecimal price = new BigDecimal(product.get("sum").getAsString());
            int couponId = call.intParam("discountHouseId", -1);
            for (JsonElement c : coupons(s, user)) {
                JsonObject coupon = c.getAsJsonObject();
                if (coupon.get("id").getAsInt() == couponId && coupon.get("status").getAsInt() == 1) {
                    price = price.subtract(coupon.get("sum").getAsBigDecimal()).max(new BigDecimal("0.01"));
                }
            }
            JsonObject order = new JsonObject();
            String orderNo = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            order.addProperty("orderNo", orderNo);
            order.addProperty("phone", user.get("phone").getAsString());
            order.addProperty("productId", product.get("id").getAsInt());
            order.addProperty("productType", product.get("type").getAsInt());
            order.addProperty("name", product.get("name").getAsString());
            order.addProperty("price", price.toPlainString());
            order.addProperty("couponId", couponId);
            order.addProperty("payType", call.intParam("type", 1));
            order.addProperty("status", 0);
            order.addProperty("time", System.currentTimeMillis());
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            s.orders.put(orderNo, order);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", orderNo);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Hex of Java's string hash, not a WeChat Pay signature made with the merchant key.
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
            pay.addProperty("price", price.toPlainString());
            return BackendServer.ok(s.encrypt(pay.toString()));
        });
        s.route("/api/order/list", call -> {
            JsonObject user = call.user();
            if (user == null) return BackendServer.notLoggedIn();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : s.orders.values()) {
                if (o.get("phone").getAsString().equals(user.get("phone").getAsString())) mine.add(o);
            }
            Collections.reverse(mine);
            return BackendServer.ok(mine);
        });
    }
}
