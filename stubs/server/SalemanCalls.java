package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
                return ok(invoiceRows(str(shop, "user_id")));
            case "invoice_cho":
                return chooseInvoice(req, shop);
            case "invoice_set":
                return setInvoice(req, shop);
            case "orderlist":
                return orderList(req, u);
            default:
                return orderDetail(req, u);
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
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
                    "min_unit", str(g, "min_unit"), "salenum", str(g, "salenum"), "cartnum", String.valueOf(cartNum(u, str(g, "goods_id"))),
                    "give_integral", str(g, "give_integral"), "goods_number", str(g, "goods_number"), "bind_type", str(g, "bind_type")));
        }
        return ok(obj("supplier", obj("supplier_id", supplierId, "supplier_name", str(supplier, "supplier_name")),
                "brand", brands, "goods", goods));
    }

    /** The salesman's cart count of a goods (of its specs for bind_type 2). */
    private int cartNum(JsonObject u, String goodsId) {
        int n = 0;
        for (JsonElement e : s.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(u, "user_id").equals(str(c, "user_id")) && (goodsId.equals(str(c, "goods_id")) || goodsId.equals(str(c, "parent_id")))) {
                n += Integer.parseInt(str(c, "goods_number"));
            }
        }
        return n;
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

    /** The salesman's cart lines among the comma list of rec_ids. */
    private List<JsonObject> lines(JsonObject u, String recIds) {
        List<String> ids = Arrays.asList(recIds == null ? new String[0] : recIds.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(u, "user_id").equals(str(c, "user_id")) && ids.contains(str(c, "rec_id"))) {
                found.add(c);
            }
        }
        return found;
    }

    private List<JsonObject> invoices(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("invoices")) {
            if (uid.equals(str(e.getAsJsonObject(), "user_id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The buyer's invoices as Invoice rows. */
    private JsonArray invoiceRows(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject inv : invoices(uid)) {
            JsonObject row = inv.deepCopy();
            row.remove("user_id");
            list.add(row);
        }
        return list;
    }

    private JsonObject chosenInvoice(String uid) {
        for (JsonObject inv : invoices(uid)) {
            if ("1".equals(str(inv, "is_remember"))) {
                return inv;
            }
        }
        return null;
    }

    /** The preview of an order of the salesman's cart lines for the buyer: the buyer's shop, points and invoice. */
    private Object preview(Req req, JsonObject u, JsonObject shop) {
        List<JsonObject> found = lines(u, req.get("rec_id"));
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        JsonObject buyer = s.find("users", "user_id", str(shop, "user_id"));
        double amount = 0;
        double give = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            int n = Integer.parseInt(str(c, "goods_number"));
            amount += n * num(c, "goods_price");
            give += n * num(g, "give_integral");
            goods.add(obj("goods_thumb", s.img(str(g, "goods_img")), "goods_name", str(g, "goods_name"),
                    "goods_price", str(c, "goods_price"), "goods_number", String.valueOf(n)));
        }
        JsonObject chosen = chosenInvoice(str(shop, "user_id"));
        return ok(obj("rece_info", obj("name", str(shop, "shopkeeper"), "mobile", str(shop, "mobile_phone"),
                        "pro_name", str(shop, "province"), "city_name", str(shop, "city"), "dis_name", str(shop, "district"),
                        "address", str(shop, "address")),
                "amount", money(amount), "points", num(buyer, "points"), "give_integral", Double.parseDouble(money(give)),
                "goods_list", goods, "invoice", obj("inv_list", invoices(str(shop, "user_id")).size(),
                        "inv_type", chosen == null ? "0" : str(chosen, "inv_type"), "inv_payee", chosen == null ? "" : str(chosen, "inv_payee"))));
    }

    private String nextId(String array, String key) {
        int max = 0;
        for (JsonElement e : s.array(array)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    /** Places the buyer's order of the salesman's cart lines (his supplier's goods): the lines leave his cart, the buyer's points are spent and the reward waits. */
    private Object done(Req req, JsonObject u, JsonObject shop) {
        List<JsonObject> found = lines(u, req.get("sel_cartgoods"));
        JsonObject buyer = s.find("users", "user_id", str(shop, "user_id"));
        double points = Double.parseDouble(req.get("pay_points", "0"));
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        double amount = 0;
        double give = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            int n = Integer.parseInt(str(c, "goods_number"));
            if (!str(u, "supplier_id").equals(str(g, "supplier_id"))) {
                return fail(1, str(g, "goods_name") + " 不是本供应商的商品");
            }
            if (n > Integer.parseInt(str(g, "goods_number"))) {
                return fail(1, str(g, "goods_name") + " 库存不足");
            }
            amount += n * num(c, "goods_price");
            give += n * num(g, "give_integral");
            goods.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_price", str(c, "goods_price"),
                    "goods_number", String.valueOf(n), "goods_thumb", str(g, "goods_img")));
        }
        if (points < 0 || points > num(buyer, "points") + 0.001 || points > amount + 0.001) {
            return fail(1, "鲸条不足");
        }
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            int n = Integer.parseInt(str(c, "goods_number"));
            g.addProperty("goods_number", String.valueOf(Integer.parseInt(str(g, "goods_number")) - n));
            g.addProperty("salenum", String.valueOf(Integer.parseInt(str(g, "salenum")) + n));
            s.array("carts").remove(c);
        }
        String uid = str(shop, "user_id");
        JsonObject inv = chosenInvoice(uid);
        String id = nextId("orders", "order_id");
        Date now = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        s.array("orders").add(obj("order_id", id, "order_sn", new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(now)
                        + String.format(Locale.US, "%04d", Integer.parseInt(id)),
                "user_id", uid, "supplier_id", str(u, "supplier_id"), "saleman_id", str(u, "user_id"), "order_state", 2, "shipping_status", 0,
                "pay_name", "现金支付", "date", "", "order_time", time,
                "consignee", str(shop, "shopkeeper"), "mobile", str(shop, "mobile_phone"), "province_name", str(shop, "province"),
                "city_name", str(shop, "city"), "district_name", str(shop, "district"), "address", str(shop, "address"),
                "goods_amount", money(amount), "integral_money", money(points), "order_amount", money(amount - points),
                "give_integral", money(give), "inv_id", inv == null || "0".equals(str(inv, "inv_type")) ? "0" : str(inv, "inv_id"),
                "postscript", req.get("postscript", ""), "goods", goods));
        buyer.addProperty("points", money(num(buyer, "points") - points));
        buyer.addProperty("frozen_points", money(num(buyer, "frozen_points") + Double.parseDouble(money(give))));
        if (points > 0) {
            s.array("points_log").add(obj("log_id", nextId("points_log", "log_id"), "user_id", uid, "pay_points", -points,
                    "change_time", time, "change_desc", "订单抵扣"));
        }
        return ok(obj("order_id", Integer.parseInt(id)));
    }

    /** Remembers one of the buyer's invoices as the chosen one (inv_id 0: none). */
    private Object chooseInvoice(Req req, JsonObject shop) {
        String id = req.get("inv_id", "0");
        List<JsonObject> own = invoices(str(shop, "user_id"));
        boolean known = "0".equals(id);
        for (JsonObject inv : own) {
            known |= id.equals(str(inv, "inv_id"));
        }
        if (!known) {
            return fail(1, "发票不存在");
        }
        for (JsonObject inv : own) {
            inv.addProperty("is_remember", id.equals(str(inv, "inv_id")) ? "1" : "0");
        }
        return ok(null);
    }

    /** Saves a new invoice of the buyer (inv_tt 1: personal, 2: company) as the chosen one; type 0 (none) is kept once. */
    private Object setInvoice(Req req, JsonObject shop) {
        String uid = str(shop, "user_id");
        String type = req.get("inv_type", "0");
        boolean company = "2".equals(type) || "2".equals(req.get("inv_tt"));
        if (!Arrays.asList("0", "1", "2").contains(type) || company && (req.get("inv_payee", "").isEmpty() || req.get("inv_number", "").isEmpty())) {
            return fail(1, "请填写企业名称和纳税人识别号");
        }
        if ("2".equals(type) && (req.get("inv_address", "").isEmpty() || req.get("inv_phone", "").isEmpty()
                || req.get("inv_bank", "").isEmpty() || req.get("bank_account", "").isEmpty())) {
            return fail(1, "请填写完整的增值税发票信息");
        }
        JsonObject inv = null;
        for (JsonObject own : invoices(uid)) {
            own.addProperty("is_remember", "0");
            inv = "0".equals(type) && "0".equals(str(own, "inv_type")) ? own : inv;
        }
        if (inv == null) {
            inv = obj("inv_id", nextId("invoices", "inv_id"), "user_id", uid, "is_remember", "1", "inv_type", type,
                    "inv_payee", "0".equals(type) ? "" : company ? req.get("inv_payee") : "个人",
                    "inv_number", company ? req.get("inv_number") : "", "inv_address", req.get("inv_address", ""),
                    "inv_phone", req.get("inv_phone", ""), "inv_bank", req.get("inv_bank", ""), "bank_account", req.get("bank_account", ""));
            s.array("invoices").add(inv);
        }
        inv.addProperty("is_remember", "1");
        return ok(null);
    }

    /** The orders the salesman placed, by composite_status (-1 all, 100..103 state 1..4), newest first, paged. */
    private Object orderList(Req req, JsonObject u) {
        int status = req.getInt("composite_status", -1);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(u, "user_id").equals(str(o, "saleman_id")) && (status == -1 || o.get("order_state").getAsInt() == status - 99)) {
                orders.add(o);
            }
        }
        Collections.sort(orders, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "order_time").compareTo(str(a, "order_time"));
            }
        });
        int from = (Math.max(1, req.getInt("page", 1)) - 1) * PAGE;
        JsonArray list = new JsonArray();
        for (JsonObject o : orders.subList(Math.min(from, orders.size()), Math.min(from + PAGE, orders.size()))) {
            JsonArray goods = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject row = g.getAsJsonObject();
                goods.add(obj("thumb", s.img(str(row, "goods_thumb")), "goods_name", str(row, "goods_name"),
                        "goods_price", str(row, "goods_price"), "goods_number", str(row, "goods_number")));
            }
            list.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "supplier_id", str(o, "supplier_id"),
                    "order", o.get("order_state").getAsInt(), "date", str(o, "date"), "total_fee", str(o, "order_amount"),
                    "invoices", "0".equals(str(o, "inv_id")) ? 0 : 1, "goods_list", goods));
        }
        return ok(obj("page_count", (orders.size() + PAGE - 1) / PAGE, "list", list));
    }

    /** One order the salesman placed. */
    private Object orderDetail(Req req, JsonObject u) {
        JsonObject o = s.find("orders", "order_id", req.get("order_id"));
        if (o == null || !str(u, "user_id").equals(str(o, "saleman_id"))) {
            return fail(1, "订单不存在");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("goods")) {
            JsonObject row = g.getAsJsonObject().deepCopy();
            row.addProperty("goods_thumb", s.img(str(row, "goods_thumb")));
            goods.add(row);
        }
        return ok(obj("address", obj("consignee", str(o, "consignee"), "mobile", str(o, "mobile"), "province_name", str(o, "province_name"),
                        "city_name", str(o, "city_name"), "district_name", str(o, "district_name"), "address", str(o, "address")),
                "order", obj("order_sn", str(o, "order_sn"), "order_time", str(o, "order_time"), "order_state", o.get("order_state").getAsInt(),
                        "date", str(o, "date"), "supplier_id", str(o, "supplier_id"),
                        "service_phone", str(s.find("suppliers", "supplier_id", str(o, "supplier_id")), "service_phone"),
                        "goods_amount", str(o, "goods_amount"), "order_amount", str(o, "order_amount"),
                        "give_integral", str(o, "give_integral"), "integral_money", str(o, "integral_money")),
                "goodslist", goods));
    }
}
