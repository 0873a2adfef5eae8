package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer.Raw;
import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.money;
import static server.ShopServer.needLogin;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the seller: goods management, seller orders and shipping, statistics, capital. */
class SellerCalls {

    /** Rows a page of the seller's goods and orders. */
    static final int PAGE = 5;

    private final ShopServer s;

    SellerCalls(ShopServer server) {
        s = server;
        s.on("s_goods_list.php", "", req -> seller(req) == null ? needLogin() : goodsList(req));
        s.on("s_goods.php", "batch", req -> seller(req) == null ? needLogin() : batch(req));
        s.on("s_goods.php", "modify", req -> seller(req) == null ? needLogin() : modify(req));
        s.on("s_goodet.php", "", req -> seller(req) == null ? needLogin() : goodsDetail(req));
        s.on("s_order_list.php", "", req -> seller(req) == null ? needLogin() : orderList(req));
        s.on("s_order_info.php", "", req -> seller(req) == null ? needLogin() : orderInfo(req));
        s.on("deliver_goods.php", "", req -> seller(req) == null ? needLogin() : deliver(req));
        s.on("fund.php", "", req -> user(req) == null ? needLogin() : fund(req));
        s.on("data_statc.php", "data", this::statistics);
        s.signedWith("data_statc.php", "data", null);
        s.signedWith("goods.php", "desc", null);
        s.on("goods.php", "desc", req -> {
            JsonObject g = s.find("goods", "goods_id", req.get("id"));
            return html(g == null ? "<p>商品不存在</p>" : str(g, "goods_desc"));
        });
    }

    /** The supplier id the session's user runs as seller, or null. */
    private String seller(Req req) {
        JsonObject u = user(req);
        return u == null || "0".equals(str(u, "supplier_id")) ? null : str(u, "supplier_id");
    }

    private static Raw html(String body) {
        return new Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The seller's goods (spec rows are listed under their goods), by status or keyword. */
    private Object goodsList(Req req) {
        String supplier = seller(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (supplier.equals(str(g, "supplier_id")) && "0".equals(str(g, "bind_goods_id"))
                    && (req.get("status") == null || req.get("status").equals(str(g, "status")))
                    && str(g, "goods_name").contains(req.get("keywords", ""))) {
                found.add(g);
            }
        }
        int page = Math.max(1, req.getInt("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject g : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
            String id = str(g, "goods_id");
            list.add(obj("goods_id", id, "goods_name", str(g, "goods_name"), "goods_img", s.img(str(g, "goods_img")),
                    "goods_price", str(g, "shop_price"), "market_price", Double.parseDouble(str(g, "market_price")),
                    "goods_number", str(g, "goods_number"), "unit", str(g, "min_unit"), "count", str(g, "salenum"),
                    "link", s.url() + "goods.php?id=" + id, "status", str(g, "status"), "cart_num", "0"));
        }
        JsonObject sup = s.find("suppliers", "supplier_id", supplier);
        return ok(obj("total", String.valueOf((found.size() + PAGE - 1) / PAGE), "shopname", str(sup, "supplier_name"),
                "shoplink", s.url() + "index.php?suppId=" + supplier, "list", list));
    }

    /** One of the seller's goods, or null. */
    private JsonObject ownGoods(Req req, String id) {
        JsonObject g = s.find("goods", "goods_id", id);
        return g != null && seller(req).equals(str(g, "supplier_id")) ? g : null;
    }

    /** Puts goods on sale (status 3) or takes them off (2); goods without stock don't go on sale. */
    private Object batch(Req req) {
        String status = req.get("status", "");
        if (!status.equals("2") && !status.equals("3")) {
            return fail(1, "状态错误");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (String id : req.get("goods_ids", "").split(",")) {
            JsonObject g = ownGoods(req, id.trim());
            if (g == null) {
                return fail(1, "商品不存在");
            }
            if (status.equals("3") && Integer.parseInt(str(g, "goods_number")) <= 0) {
                return fail(1, "库存为0的商品请编辑库存后再上架");
            }
            goods.add(g);
        }
        for (JsonObject g : goods) {
            g.addProperty("status", status);
        }
        return ok(null);
    }

    /** Sets one goods' price (more than 0) and stock (0 or more). */
    private Object modify(Req req) {
        JsonObject g = ownGoods(req, req.get("goods_id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        double price;
        int number;
        try {
            price = Double.parseDouble(req.get("goods_price", ""));
            number = Integer.parseInt(req.get("goods_number", ""));
        } catch (NumberFormatException e) {
            return fail(1, "价格或库存格式错误");
        }
        if (price <= 0 || number < 0) {
            return fail(1, "价格须大于0，库存不能为负");
        }
        g.addProperty("shop_price", money(price));
        g.addProperty("goods_number", String.valueOf(number));
        return ok(null);
    }

    private Object goodsDetail(Req req) {
        JsonObject g = ownGoods(req, req.get("id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        JsonArray pictures = new JsonArray();
        if (g.has("pictures")) {
            for (JsonElement p : g.getAsJsonArray("pictures")) {
                pictures.add(s.img(str(p.getAsJsonObject(), "img_url")));
            }
        }
        JsonObject cat = s.find("categories", "cat_id", str(g, "cat_id"));
        JsonArray pro = new JsonArray();
        pro.add(obj("name", "商品条形码", "value", str(g, "goods_sn")));
        pro.add(obj("name", "建议零售价", "value", str(g, "market_price")));
        pro.add(obj("name", "商品类型", "value", cat == null ? "" : str(cat, "cat_name")));
        if (g.has("properties")) {
            pro.addAll(g.getAsJsonArray("properties").deepCopy());
        }
        return ok(obj("pictures", pictures, "pro", pro, "goods", obj("goods_name", str(g, "goods_name"),
                "goods_brief", str(g, "goods_brief"), "goods_price", str(g, "shop_price"),
                "market_price", Double.parseDouble(str(g, "market_price")),
                "goods_number", str(g, "goods_number"), "unit", str(g, "min_unit"))));
    }

    /** The seller's code of an order: 0 待付款, 1 待发货, 2 已发货, 3 已收货; -1 cancelled. */
    static int code(JsonObject o) {
        int state = o.get("order_state").getAsInt();
        if (state == 2) {
            return o.get("shipping_status").getAsInt() == 1 ? 2 : 1;
        }
        return state == 1 ? 0 : state >= 3 ? 3 : -1;
    }

    /** One of the seller's orders, or null. */
    private JsonObject ownOrder(Req req) {
        JsonObject o = s.find("orders", "order_id", req.get("order_id"));
        return o != null && seller(req).equals(str(o, "supplier_id")) ? o : null;
    }

    /** The seller's orders of one code, newest first; keywords match the order number or the buyer. */
    private Object orderList(Req req) {
        String supplier = seller(req);
        String keywords = req.get("keywords", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (supplier.equals(str(o, "supplier_id")) && code(o) == req.getInt("status", 0)
                    && (str(o, "order_sn").contains(keywords) || str(o, "consignee").contains(keywords))) {
                found.add(o);
            }
        }
        found.sort((a, b) -> str(b, "order_time").compareTo(str(a, "order_time")));
        int page = Math.max(1, req.getInt("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
            list.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order", code(o),
                    "consignee", str(o, "consignee"), "order_amount", str(o, "order_amount"), "goods", s.orderCalls.goodsLines(o)));
        }
        return ok(obj("total", (found.size() + PAGE - 1) / PAGE, "list", list));
    }

    private Object orderInfo(Req req) {
        JsonObject o = ownOrder(req);
        if (o == null) {
            return fail(1, "订单不存在");
        }
        return ok(obj("address", obj("consignee", str(o, "consignee"), "mobile", str(o, "mobile"),
                        "province_name", str(o, "province_name"), "city_name", str(o, "city_name"),
                        "district_name", str(o, "district_name"), "address", str(o, "address")),
                "order", obj("order_sn", str(o, "order_sn"), "order_time", str(o, "order_time"),
                        "pay_name", str(o, "pay_name"), "shipping_name", str(o, "shipping_name"),
                        "goods_amount", str(o, "goods_amount"), "order_amount", str(o, "order_amount")),
                "goodslist", s.orderCalls.goodsLines(o)));
    }

    /** Ships an order that waits for it (to receive, not shipped): the buyer then finds it to receive. */
    private Object deliver(Req req) {
        JsonObject o = ownOrder(req);
        if (o == null) {
            return fail(1, "订单不存在");
        }
        if (code(o) != 1) {
            return fail(1, "该订单不是待发货订单");
        }
        o.addProperty("shipping_status", 1);
        return ok(null);
    }

    private Object fund(Req req) {
        JsonObject f = s.find("finance", "user_id", str(user(req), "user_id"));
        return ok(f != null ? f : obj("shouyi", 0, "amount", 0, "list", new JsonArray()));
    }

    /** The seller's statistics page for the session: orders by code, sales and goods on sale. */
    private Object statistics(Req req) {
        String supplier = seller(req);
        if (supplier == null) {
            return html("<p>请重新登录</p>");
        }
        String[] names = {"待付款", "待发货", "已发货", "已收货"};
        int[] counts = new int[4];
        double sales = 0;
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (supplier.equals(str(o, "supplier_id")) && code(o) >= 0) {
                counts[code(o)]++;
                sales += Double.parseDouble(str(o, "order_amount"));
            }
        }
        int onSale = 0;
        for (JsonElement e : s.array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (supplier.equals(str(g, "supplier_id")) && "0".equals(str(g, "bind_goods_id")) && "3".equals(str(g, "status"))) {
                onSale++;
            }
        }
        StringBuilder b = new StringBuilder("<h3>" + str(s.find("suppliers", "supplier_id", supplier), "supplier_name") + "</h3><table>");
        for (int i = 0; i < 4; i++) {
            b.append("<tr><td>").append(names[i]).append("</td><td>").append(counts[i]).append("</td></tr>");
        }
        b.append("<tr><td>销售额</td><td>").append(money(sales)).append("</td></tr>");
        b.append("<tr><td>出售中商品</td><td>").append(onSale).append("</td></tr></table>");
        return html(b.toString());
    }
}
