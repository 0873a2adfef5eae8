package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.needLogin;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the salesman (saleman.php): his supplier's brands, categories and goods, the buyers he serves, the orders he places for them. */
class SalemanCalls {

    static final int PAGE = 10;

    private final ShopServer s;

    SalemanCalls(ShopServer server) {
        s = server;
        s.on("saleman.php", "brand", req -> call(req, false));
        s.on("saleman.php", "category", req -> call(req, false));
        s.on("saleman.php", "addresslist", req -> call(req, false));
        s.on("saleman.php", "order_filling", req -> call(req, true));
        s.on("saleman.php", "done", req -> call(req, true));
        s.on("saleman.php", "invoice_list", req -> call(req, true));
        s.on("saleman.php", "invoice_cho", req -> call(req, true));
        s.on("saleman.php", "invoice_set", req -> call(req, true));
        s.on("saleman.php", "orderlist", req -> call(req, false));
        s.on("saleman.php", "orderdetail", req -> call(req, false));
    }

    /** Checks the salesman, and the buyer b_id he serves where the call names one. */
    private Object call(Req req, boolean forBuyer) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        if (!"2".equals(str(u, "user_type"))) {
            return fail(1, "仅限业务员");
        }
        JsonObject shop = null;
        if (forBuyer) {
            shop = s.find("shops", "user_id", req.get("b_id"));
            if (shop == null || !str(u, "user_id").equals(str(shop, "saleman_id"))) {
                return fail(1, "请选择您服务的客户");
            }
        }
        switch (req.get("act")) {
            case "brand":
                return brand(req, u);
            case "category":
                return category(req, u);
            case "addresslist":
                return addressList(req, u);
            case "order_filling":
                return preview(req, u, shop);
            case "done":
                return done(req, u, shop);
            case "invoice_list":
                return ok(s.cartCalls.invoiceRows(str(shop, "user_id")));
            case "invoice_cho":
                return s.cartCalls.chooseInvoice(req, str(shop, "user_id"));
            case "invoice_set":
                return s.cartCalls.setInvoice(req, str(shop, "user_id"));
            case "orderlist":
                return s.orderCalls.orderList(req, "saleman_id", str(u, "user_id"));
            default:
                return orderDetail(req, u);
        }
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }

    /** The supplier's goods on sale (spec rows are sold under their goods), of the brand if given. */
    private List<JsonObject> goods(String supplierId, String brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (supplierId.equals(str(g, "supplier_id")) && "3".equals(str(g, "status")) && "0".equals(str(g, "bind_goods_id"))
                    && (brandId == null || brandId.equals(str(g, "brand_id")))) {
                list.add(g);
            }
        }
        return list;
    }

    /** Supplier, its brands, and its goods (only the promoted with is_promote=1) sorted and paged; an empty page ends. */
    private Object brand(Req req, JsonObject u) {
        String supplierId = str(u, "supplier_id");
        JsonObject supplier = s.find("suppliers", "supplier_id", supplierId);
        List<JsonObject> all = goods(supplierId, null);
        JsonArray brands = new JsonArray();
        for (JsonElement e : s.array("brands")) {
            JsonObject b = e.getAsJsonObject();
            for (JsonObject g : all) {
                if (str(b, "brand_id").equals(str(g, "brand_id"))) {
                    brands.add(obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name"), "brand_logo", s.img(str(b, "brand_logo"))));
                    break;
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all) {
            if (!"1".equals(req.get("is_promote")) || "1".equals(str(g, "is_promote"))) {
                list.add(g);
            }
        }
        final String sort = Arrays.asList("salenum", "shop_price").contains(req.get("sort")) ? req.get("sort") : "goods_id";
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(num(a, sort), num(b, sort));
            }
        });
        if (!"ASC".equals(req.get("order"))) {
            Collections.reverse(list);
        }
        int from = (Math.max(1, req.getInt("page", 1)) - 1) * PAGE;
        JsonArray goods = new JsonArray();
        for (JsonObject g : list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size()))) {
            goods.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_img", s.img(str(g, "goods_img")),
                    "shop_price", str(g, "shop_price"), "market_price", str(g, "market_price"), "min_num_bind", str(g, "min_num_bind"),
                    "min_unit", str(g, "min_unit"), "salenum", str(g, "salenum"), "cartnum", String.valueOf(s.cartCalls.cartNum(u, str(g, "goods_id"))),
                    "give_integral", str(g, "give_integral"), "goods_number", str(g, "goods_number"), "bind_type", str(g, "bind_type")));
        }
        return ok(obj("supplier", obj("supplier_id", supplierId, "supplier_name", str(supplier, "supplier_name")),
                "brand", brands, "goods", goods));
    }

    /** The brand's level-1 categories, each with the level-2 categories of its goods. */
    private Object category(Req req, JsonObject u) {
        List<JsonObject> goods = goods(str(u, "supplier_id"), req.get("brand_id", ""));
        Map<String, JsonArray> levels = new LinkedHashMap<>();
        for (JsonElement e : s.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonObject g : goods) {
                if (str(c, "cat_id").equals(str(g, "cat_id"))) {
                    String parent = str(c, "parent_id");
                    if (!levels.containsKey(parent)) {
                        levels.put(parent, new JsonArray());
                    }
                    levels.get(parent).add(obj("cat_id", str(c, "cat_id"), "cat_name", str(c, "cat_name")));
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : levels.entrySet()) {
            list.add(obj("cat_name", str(s.find("categories", "cat_id", e.getKey()), "cat_name"), "list", e.getValue()));
        }
        return ok(list);
    }

    /** The buyers (shops) the salesman serves, matched by keywords in shopkeeper, shop name or phone. */
    private Object addressList(Req req, JsonObject u) {
        String key = req.get("keywords", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (str(u, "user_id").equals(str(shop, "saleman_id")) && (str(shop, "shopkeeper").contains(key)
                    || str(shop, "shopname").contains(key) || str(shop, "mobile_phone").contains(key))) {
                list.add(obj("user_id", str(shop, "user_id"), "shopkeeper", str(shop, "shopkeeper"), "mobile_phone", str(shop, "mobile_phone"),
                        "pro_name", str(shop, "province"), "city_name", str(shop, "city"), "dis_name", str(shop, "district")));
            }
        }
        return ok(list);
    }

    /** The preview of an order of the salesman's cart lines for the buyer: the buyer's shop, points and invoice. */
    private Object preview(Req req, JsonObject u, JsonObject shop) {
        List<JsonObject> found = s.cartCalls.lines(u, req.get("rec_id"));
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        return ok(s.cartCalls.preview(found, shop, s.find("users", "user_id", str(shop, "user_id"))));
    }

    /** Places the buyer's order of the salesman's cart lines (his supplier's goods): the lines leave his cart, the buyer's points are spent and the reward waits. */
    private Object done(Req req, JsonObject u, JsonObject shop) {
        List<JsonObject> found = s.cartCalls.lines(u, req.get("sel_cartgoods"));
        JsonObject buyer = s.find("users", "user_id", str(shop, "user_id"));
        double points = Double.parseDouble(req.get("pay_points", "0"));
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            if (!str(u, "supplier_id").equals(str(g, "supplier_id"))) {
                return fail(1, str(g, "goods_name") + " 不是本供应商的商品");
            }
            if (Integer.parseInt(str(c, "goods_number")) > Integer.parseInt(str(g, "goods_number"))) {
                return fail(1, str(g, "goods_name") + " 库存不足");
            }
        }
        if (points < 0 || points > num(buyer, "points") + 0.001 || points > CartCalls.amount(found) + 0.001) {
            return fail(1, "鲸条不足");
        }
        JsonObject order = s.cartCalls.placeOrder(shop, str(u, "supplier_id"), str(u, "user_id"), found, points, req.get("postscript", ""));
        s.cartCalls.spend(buyer, points, Double.parseDouble(str(order, "give_integral")), str(order, "order_time"));
        return ok(obj("order_id", Integer.parseInt(str(order, "order_id"))));
    }

    /** One order the salesman placed. */
    private Object orderDetail(Req req, JsonObject u) {
        JsonObject o = s.find("orders", "order_id", req.get("order_id"));
        if (o == null || !str(u, "user_id").equals(str(o, "saleman_id"))) {
            return fail(1, "订单不存在");
        }
        return ok(s.orderCalls.detail(o));
    }
}
