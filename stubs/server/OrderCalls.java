package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.needLogin;
import static server.ShopServer.now;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the orders: lists, detail, inspection, cash or agreed-date payment, reviews (the salesman's and seller's order calls share the list, detail and goods lines). */
class OrderCalls {

    static final int PAGE_SIZE = 10;

    private static final String TO_RECEIVE = "订单不是待收货状态";
    private static final String TO_REVIEW = "订单不是待评价状态";

    /** A call on the user's order that the request names. */
    private interface OrderCall {
        Object handle(Req req, JsonObject u, JsonObject o) throws Exception;
    }

    private final ShopServer s;

    OrderCalls(ShopServer server) {
        s = server;
        s.on("user.php", "order_list", req -> user(req) == null ? needLogin() : orderList(req, "user_id", str(user(req), "user_id")));
        s.on("user.php", "order_detail", req -> withOrder(req, -1, "订单不存在", (r, u, o) -> ok(detail(o))));
        s.on("user.php", "checklist", req -> withOrder(req, 2, TO_RECEIVE, this::checkList));
        s.on("user.php", "deli", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("senders")) {
                if (str(e.getAsJsonObject(), "supplier_id").equals(req.get("supplier_id"))) {
                    list.add(obj("name", str(e.getAsJsonObject(), "name"), "phone", str(e.getAsJsonObject(), "phone")));
                }
            }
            return ok(list);
        });
        s.on("user.php", "goods_receipt", req -> withOrder(req, 2, TO_RECEIVE, (r, u, o) -> receive(r, u, o, false)));
        s.on("user.php", "reser_pay", req -> withOrder(req, 2, TO_RECEIVE, (r, u, o) -> receive(r, u, o, true)));
        s.on("user.php", "review_page", req -> withOrder(req, 3, TO_REVIEW, this::reviewPage));
        s.on("user.php", "comment", req -> withOrder(req, 3, TO_REVIEW, this::comment));
    }

    static BigDecimal dec(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Runs the call on the user's order of order_id when it is in the state (-1: any), else fails with msg. */
    private Object withOrder(Req req, int state, String msg, OrderCall call) throws Exception {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = s.find("orders", "order_id", req.get("order_id"));
        if (o == null || !str(u, "user_id").equals(str(o, "user_id")) || state != -1 && o.get("order_state").getAsInt() != state) {
            return fail(1, msg);
        }
        return call.handle(req, u, o);
    }

    /** The orders whose key (user_id, saleman_id) is id, by composite_status -1: all; 100..103: order_state 1..4. Newest first, PAGE_SIZE a page. */
    Object orderList(Req req, String key, String id) {
        int status = req.getInt("composite_status", -1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : s.findAll("orders", key, id)) {
            if (status == -1 || o.get("order_state").getAsInt() == status - 99) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> str(b, "order_time").compareTo(str(a, "order_time")));
        int page = Math.max(1, req.getInt("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject o = mine.get(i);
            JsonArray goods = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                goods.add(obj("thumb", s.img(str(line, "goods_thumb")), "goods_name", str(line, "goods_name"),
                        "goods_price", str(line, "goods_price"), "goods_number", str(line, "goods_number")));
            }
            list.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "supplier_id", str(o, "supplier_id"),
                    "order", o.get("order_state").getAsInt(), "date", str(o, "date"), "total_fee", str(o, "order_amount"),
                    "invoices", "0".equals(str(o, "inv_id")) ? 0 : 1, "goods_list", goods));
        }
        return ok(obj("page_count", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", list));
    }

    /** The goods lines of an order (SellerOrderVo goodslist). */
    JsonArray goodsLines(JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            goods.add(obj("goods_id", str(l, "goods_id"), "goods_thumb", s.img(str(l, "goods_thumb")),
                    "goods_name", str(l, "goods_name"), "goods_number", str(l, "goods_number"),
                    "goods_price", str(l, "goods_price")));
        }
        return goods;
    }

    /** An order's detail: address, order, goods lines. */
    JsonObject detail(JsonObject o) {
        JsonObject supplier = s.find("suppliers", "supplier_id", str(o, "supplier_id"));
        return obj("address", obj("consignee", str(o, "consignee"), "mobile", str(o, "mobile"), "province_name", str(o, "province_name"),
                        "city_name", str(o, "city_name"), "district_name", str(o, "district_name"), "address", str(o, "address")),
                "order", obj("order_sn", str(o, "order_sn"), "order_time", str(o, "order_time"), "order_state", o.get("order_state").getAsInt(),
                        "date", str(o, "date"), "supplier_id", str(o, "supplier_id"), "service_phone", supplier == null ? "" : str(supplier, "service_phone"),
                        "goods_amount", str(o, "goods_amount"), "order_amount", str(o, "order_amount"),
                        "give_integral", str(o, "give_integral"), "integral_money", str(o, "integral_money")),
                "goodslist", goodsLines(o));
    }

    /** The goods of an order to receive, with their units and rewards from the goods. */
    private Object checkList(Req req, JsonObject u, JsonObject o) {
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = s.find("goods", "goods_id", str(line, "goods_id"));
            list.add(obj("goods_id", str(line, "goods_id"), "goods_thumb", s.img(str(line, "goods_thumb")), "goods_name", str(line, "goods_name"),
                    "goods_price", str(line, "goods_price"), "num", str(line, "goods_number"), "goods_min_size_num", "0",
                    "wholesale_unit", str(g, "min_unit"), "min_unit", str(g, "min_unit"), "unit_exchange", str(g, "unit_exchange"),
                    "give_integral", str(g, "give_integral")));
        }
        return ok(obj("order_id", Integer.parseInt(str(o, "order_id")), "order_sn", str(o, "order_sn"), "addtime", str(o, "order_time"),
                "total_amount", str(o, "order_amount"), "integral", str(o, "integral_money"), "list", list));
    }

    /**
     * Goods received, confirmed by the delivery person's SMS code: cash on receipt (order to review)
     * or payment on an agreed date (order to pay). Amounts and 鲸条 come from the goods listed.
     */
    private Object receive(Req req, JsonObject u, JsonObject o, boolean onDate) {
        String phone = req.get("phone", "");
        JsonObject sender = null;
        for (JsonElement e : s.array("senders")) {
            JsonObject d = e.getAsJsonObject();
            if (phone.equals(str(d, "phone")) && str(d, "supplier_id").equals(str(o, "supplier_id"))) {
                sender = d;
            }
        }
        if (sender == null) {
            return fail(1, "请选择送货人");
        }
        if (!req.get("code", "").equals(s.smsCodes.get(phone))) {
            return fail(1, "短信验证码错误");
        }
        String date = req.get("date", "");
        if (onDate && !str(sender, "name").equals(req.get("name"))) {
            return fail(1, "送货人不符");
        }
        if (onDate && (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(now("yyyy-MM-dd")) < 0)) {
            return fail(1, "请选择支付日期");
        }
        BigDecimal goodsAmount = BigDecimal.ZERO;
        BigDecimal give = BigDecimal.ZERO;
        JsonArray received = new JsonArray();
        for (JsonElement e : JsonParser.parseString(req.get("list", "[]")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject line = null;
            for (JsonElement l : o.getAsJsonArray("goods")) {
                if (str(l.getAsJsonObject(), "goods_id").equals(str(c, "goods_id"))) {
                    line = l.getAsJsonObject();
                }
            }
            int num = c.get("num").getAsInt();
            if (line == null || num < 0 || num > Integer.parseInt(str(line, "goods_number"))) {
                return fail(1, "实收数量有误");
            }
            if (num > 0) {
                BigDecimal n = new BigDecimal(num);
                goodsAmount = goodsAmount.add(dec(line, "goods_price").multiply(n));
                give = give.add(dec(s.find("goods", "goods_id", str(line, "goods_id")), "give_integral").multiply(n));
                JsonObject r = line.deepCopy();
                r.addProperty("goods_number", String.valueOf(num));
                received.add(r);
            }
        }
        if (received.size() == 0) {
            return fail(1, "请选择您已收到的商品");
        }
        BigDecimal integral = dec(o, "integral_money");
        BigDecimal used = integral.min(goodsAmount);
        BigDecimal back = integral.subtract(used);
        u.addProperty("frozen_points", money(dec(u, "frozen_points").subtract(dec(o, "give_integral")).max(BigDecimal.ZERO)));
        u.addProperty("points", money(dec(u, "points").add(back).add(give)));
        log(u, back, "订单退还 " + str(o, "order_sn"));
        log(u, give, "订单奖励 " + str(o, "order_sn"));
        o.add("goods", received);
        o.addProperty("goods_amount", money(goodsAmount));
        o.addProperty("integral_money", money(used));
        o.addProperty("order_amount", money(goodsAmount.subtract(used)));
        o.addProperty("give_integral", money(give));
        o.addProperty("shipping_status", 1);
        o.addProperty("order_state", onDate ? 1 : 3);
        o.addProperty("pay_name", onDate ? "约定支付" : "现金支付");
        o.addProperty("date", onDate ? date : "");
        s.smsCodes.remove(phone);
        return ok(null);
    }

    private void log(JsonObject u, BigDecimal points, String desc) {
        if (points.signum() == 0) {
            return;
        }
        s.array("points_log").add(obj("log_id", s.nextId("points_log", "log_id"), "user_id", str(u, "user_id"), "pay_points", points.doubleValue(),
                "change_time", now("yyyy-MM-dd HH:mm:ss"), "change_desc", desc));
    }

    private Object reviewPage(Req req, JsonObject u, JsonObject o) {
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            list.add(obj("goods_id", str(e.getAsJsonObject(), "goods_id"), "goods_thumb", s.img(str(e.getAsJsonObject(), "goods_thumb"))));
        }
        return ok(obj("list", list));
    }

    /** One comment a goods of the order (rank 1 good, 0 middle, -1 bad); the order is then done. */
    private Object comment(Req req, JsonObject u, JsonObject o) {
        JsonArray subs = JsonParser.parseString(req.get("list", "[]")).getAsJsonArray();
        List<String> goods = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            goods.add(str(e.getAsJsonObject(), "goods_id"));
        }
        for (JsonElement e : subs) {
            int rank = e.getAsJsonObject().get("rank").getAsInt();
            if (!goods.contains(str(e.getAsJsonObject(), "goods_id")) || rank < -1 || rank > 1) {
                return fail(1, "评价有误");
            }
        }
        if (subs.size() == 0) {
            return fail(1, "请评价商品");
        }
        for (JsonElement e : subs) {
            JsonObject c = e.getAsJsonObject();
            String content = str(c, "content");
            s.array("goods_comments").add(obj("comment_id", s.nextId("goods_comments", "comment_id"), "goods_id", str(c, "goods_id"),
                    "user_id", str(u, "user_id"), "order_id", str(o, "order_id"), "user_name", str(u, "alias"), "content", content == null ? "" : content,
                    "add_time", now("yyyy-MM-dd HH:mm:ss"), "rank", c.get("rank").getAsInt()));
        }
        o.addProperty("order_state", 4);
        return ok(null);
    }
}
