package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.money;
import static server.ShopServer.needLogin;
import static server.ShopServer.now;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the cart and checkout: the cart, the order preview, placing an order, invoices (the salesman's checkout shares them). */
class CartCalls {

    private final ShopServer s;

    CartCalls(ShopServer server) {
        s = server;
        s.on("flow.php", "", this::cartList);
        s.on("flow.php", "update_cart", this::updateCart);
        s.on("flow.php", "update_single_cart", this::updateCart);
        s.on("flow.php", "drop_goods", this::dropGoods);
        s.on("user.php", "cart_to_attention", this::cartToAttention);
        s.on("flow.php", "order_filling", this::preview);
        s.on("flow.php", "done", this::done);
        s.on("flow.php", "invoice_list", req -> user(req) == null ? needLogin() : ok(invoiceRows(str(user(req), "user_id"))));
        s.on("flow.php", "invoice_cho", req -> user(req) == null ? needLogin() : chooseInvoice(req, str(user(req), "user_id")));
        s.on("flow.php", "invoice_del", this::deleteInvoice);
        s.on("flow.php", "invoice_set", req -> user(req) == null ? needLogin() : setInvoice(req, str(user(req), "user_id")));
        s.on("flow.php", "invoice_throu", this::invoiceThrou);
    }

    /** The user's cart lines among the comma list of rec_ids. */
    List<JsonObject> lines(JsonObject u, String recIds) {
        List<String> ids = Arrays.asList((recIds == null ? "" : recIds).split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(u, "user_id").equals(str(c, "user_id")) && ids.contains(str(c, "rec_id"))) {
                found.add(c);
            }
        }
        return found;
    }

    /** Pieces of the goods (or of its specs) in the user's cart. */
    int cartNum(JsonObject user, String goodsId) {
        int n = 0;
        for (JsonElement e : s.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (user != null && str(user, "user_id").equals(str(c, "user_id"))
                    && (goodsId.equals(str(c, "goods_id")) || goodsId.equals(str(c, "parent_id")))) {
                n += Integer.parseInt(str(c, "goods_number"));
            }
        }
        return n;
    }

    /** What the cart lines cost. */
    static double amount(List<JsonObject> lines) {
        double amount = 0;
        for (JsonObject c : lines) {
            amount += Integer.parseInt(str(c, "goods_number")) * Double.parseDouble(str(c, "goods_price"));
        }
        return amount;
    }

    /** The user's cart lines as CartListVo: spec lines grouped as sons of their bind_type-2 goods. */
    private Object cartList(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        Map<String, JsonObject> parents = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(u, "user_id").equals(str(c, "user_id"))) {
                continue;
            }
            JsonObject line = line(c, s.find("goods", "goods_id", str(c, "goods_id")));
            String parentId = str(c, "parent_id");
            if (parentId == null || "0".equals(parentId)) {
                line.add("sons", null);
                list.add(line);
                continue;
            }
            JsonObject parent = parents.get(parentId);
            if (parent == null) {
                parent = line(c, s.find("goods", "goods_id", parentId));
                parent.addProperty("goods_number", "0");
                parent.addProperty("subtotal", "0");
                parent.add("sons", new JsonArray());
                parents.put(parentId, parent);
                list.add(parent);
            }
            parent.getAsJsonArray("sons").add(line);
            parent.addProperty("goods_number", String.valueOf(Integer.parseInt(str(parent, "goods_number")) + Integer.parseInt(str(line, "goods_number"))));
            parent.addProperty("cart_num", str(parent, "goods_number"));
            parent.addProperty("subtotal", money(Double.parseDouble(str(parent, "subtotal")) + Double.parseDouble(str(line, "subtotal"))));
        }
        return ok(list);
    }

    /** One cart line with the fields of its goods. */
    private JsonObject line(JsonObject c, JsonObject g) {
        int n = Integer.parseInt(str(c, "goods_number"));
        return obj("rec_id", str(c, "rec_id"), "user_id", str(c, "user_id"), "goods_id", str(g, "goods_id"),
                "goods_name", str(g, "goods_name"), "goods_sn", str(g, "goods_sn"), "goods_number", String.valueOf(n),
                "market_price", str(g, "market_price"), "goods_price", str(c, "goods_price"), "goods_attr", "",
                "is_real", "1", "extension_code", "", "parent_id", str(c, "parent_id"), "is_gift", "0",
                "is_shipping", "0", "package_attr_id", "", "goods_thumb", s.img(str(g, "goods_img")),
                "cart_num", String.valueOf(n), "min_num_bind", str(g, "min_num_bind"), "min_unit", str(g, "min_unit"),
                "subtotal", money(n * Double.parseDouble(str(c, "goods_price"))));
    }

    /** A new quantity of one cart line, within the goods' stock. */
    private Object updateCart(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> found = lines(u, req.get("rec_id"));
        int number = req.getInt("number", 0);
        if (found.isEmpty()) {
            return fail(1, "购物车中没有该商品");
        }
        if (number < 1) {
            return fail(1, "商品数量不能小于1");
        }
        JsonObject g = s.find("goods", "goods_id", str(found.get(0), "goods_id"));
        if (number > Integer.parseInt(str(g, "goods_number"))) {
            return fail(1, "库存不足");
        }
        found.get(0).addProperty("goods_number", String.valueOf(number));
        return ok(null);
    }

    private Object dropGoods(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        for (JsonObject c : lines(u, req.get("rec_id"))) {
            s.array("carts").remove(c);
        }
        return ok(null);
    }

    /** Moves the cart's goods (comma list of goods ids, specs under their parent) to the favourites. */
    private Object cartToAttention(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        String uid = str(u, "user_id");
        List<String> ids = Arrays.asList(req.get("goods_id", "").split(","));
        for (String id : ids) {
            boolean known = false;
            for (JsonElement e : s.array("collects")) {
                known |= uid.equals(str(e.getAsJsonObject(), "user_id")) && id.equals(str(e.getAsJsonObject(), "goods_id"));
            }
            if (!known && s.find("goods", "goods_id", id) != null) {
                s.array("collects").add(obj("user_id", uid, "goods_id", id, "add_time", now("yyyy-MM-dd")));
            }
        }
        for (Iterator<JsonElement> it = s.array("carts").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (uid.equals(str(c, "user_id")) && (ids.contains(str(c, "goods_id")) || ids.contains(str(c, "parent_id")))) {
                it.remove();
            }
        }
        return ok(null);
    }

    /** The user's chosen invoice (is_remember "1"), or null. */
    private JsonObject chosenInvoice(String uid) {
        for (JsonObject inv : s.findAll("invoices", "user_id", uid)) {
            if ("1".equals(str(inv, "is_remember"))) {
                return inv;
            }
        }
        return null;
    }

    /** The order preview of the chosen cart lines: consignee (the shop), goods, amount, points, reward, invoice. */
    private Object preview(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        JsonObject shop = s.find("shops", "user_id", str(u, "user_id"));
        List<JsonObject> found = lines(u, req.get("rec_id"));
        if (shop == null) {
            return fail(1, "请先完善店铺信息");
        }
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        return ok(preview(found, shop, u));
    }

    /** The preview of an order of the cart lines for the shop's user (buyer): his points and invoice. */
    JsonObject preview(List<JsonObject> found, JsonObject shop, JsonObject buyer) {
        double give = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            int n = Integer.parseInt(str(c, "goods_number"));
            give += n * Double.parseDouble(str(g, "give_integral"));
            goods.add(obj("goods_thumb", s.img(str(g, "goods_img")), "goods_name", str(g, "goods_name"),
                    "goods_price", str(c, "goods_price"), "goods_number", String.valueOf(n)));
        }
        String uid = str(buyer, "user_id");
        JsonObject chosen = chosenInvoice(uid);
        return obj("rece_info", obj("name", str(shop, "shopkeeper"), "mobile", str(shop, "mobile_phone"),
                        "pro_name", str(shop, "province"), "city_name", str(shop, "city"), "dis_name", str(shop, "district"),
                        "address", str(shop, "address")),
                "amount", money(amount(found)), "points", Double.parseDouble(str(buyer, "points")),
                "give_integral", Double.parseDouble(money(give)), "goods_list", goods,
                "invoice", obj("inv_list", s.findAll("invoices", "user_id", uid).size(),
                        "inv_type", chosen == null ? "0" : str(chosen, "inv_type"),
                        "inv_payee", chosen == null ? "" : str(chosen, "inv_payee")));
    }

    /** Places the order: the chosen lines leave the cart as one order per supplier; points are spent, the reward waits. */
    private Object done(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        String uid = str(u, "user_id");
        JsonObject shop = s.find("shops", "user_id", uid);
        List<JsonObject> found = lines(u, req.get("sel_cartgoods"));
        double points = Double.parseDouble(req.get("pay_points", "0"));
        if (shop == null) {
            return fail(1, "请先完善店铺信息");
        }
        if (found.isEmpty()) {
            return fail(1, "请先勾选商品！");
        }
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        for (JsonObject c : found) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            if (Integer.parseInt(str(c, "goods_number")) > Integer.parseInt(str(g, "goods_number"))) {
                return fail(1, str(g, "goods_name") + " 库存不足");
            }
            if (!bySupplier.containsKey(str(g, "supplier_id"))) {
                bySupplier.put(str(g, "supplier_id"), new ArrayList<JsonObject>());
            }
            bySupplier.get(str(g, "supplier_id")).add(c);
        }
        if (points < 0 || points > Double.parseDouble(str(u, "points")) + 0.001 || points > amount(found) + 0.001) {
            return fail(1, "鲸条不足");
        }
        JsonObject order = null;
        String firstId = null;
        double left = points;
        double reward = 0;
        for (Map.Entry<String, List<JsonObject>> e : bySupplier.entrySet()) {
            double used = Math.min(left, amount(e.getValue()));
            left -= used;
            order = placeOrder(shop, e.getKey(), "0", e.getValue(), used, req.get("postscript", ""));
            firstId = firstId == null ? str(order, "order_id") : firstId;
            reward += Double.parseDouble(str(order, "give_integral"));
        }
        spend(u, points, reward, str(order, "order_time"));
        return ok(obj("order_id", Integer.parseInt(firstId)));
    }

    /**
     * Files the order of one supplier's cart lines for the shop's user, placed by the salesman (or "0"), with the
     * 鲸条 used: the goods' stock and sales move, the lines leave the cart.
     */
    JsonObject placeOrder(JsonObject shop, String supplierId, String salemanId, List<JsonObject> lines, double used, String postscript) {
        String uid = str(shop, "user_id");
        JsonObject inv = chosenInvoice(uid);
        String id = s.nextId("orders", "order_id");
        double amount = amount(lines);
        double give = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject c : lines) {
            JsonObject g = s.find("goods", "goods_id", str(c, "goods_id"));
            int n = Integer.parseInt(str(c, "goods_number"));
            give += n * Double.parseDouble(str(g, "give_integral"));
            goods.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_price",
                    str(c, "goods_price"), "goods_number", String.valueOf(n), "goods_thumb", str(g, "goods_img")));
            g.addProperty("goods_number", String.valueOf(Integer.parseInt(str(g, "goods_number")) - n));
            g.addProperty("salenum", String.valueOf(Integer.parseInt(str(g, "salenum")) + n));
            s.array("carts").remove(c);
        }
        Date now = new Date();
        JsonObject order = obj("order_id", id, "order_sn", new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(now)
                        + String.format(Locale.US, "%04d", Integer.parseInt(id)),
                "user_id", uid, "supplier_id", supplierId, "saleman_id", salemanId, "order_state", 2, "shipping_status", 0,
                "pay_name", "现金支付", "shipping_name", str(s.find("suppliers", "supplier_id", supplierId), "shipping_name"),
                "date", "", "order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now),
                "consignee", str(shop, "shopkeeper"), "mobile", str(shop, "mobile_phone"), "province_name", str(shop, "province"),
                "city_name", str(shop, "city"), "district_name", str(shop, "district"), "address", str(shop, "address"),
                "goods_amount", money(amount), "integral_money", money(used), "order_amount", money(amount - used),
                "give_integral", money(give), "inv_id", inv == null || "0".equals(str(inv, "inv_type")) ? "0" : str(inv, "inv_id"),
                "postscript", postscript, "goods", goods);
        s.array("orders").add(order);
        return order;
    }

    /** The buyer's 鲸条 spent on orders placed at the time, and their reward frozen until received. */
    void spend(JsonObject buyer, double points, double reward, String time) {
        buyer.addProperty("points", money(Double.parseDouble(str(buyer, "points")) - points));
        buyer.addProperty("frozen_points", money(Double.parseDouble(str(buyer, "frozen_points")) + reward));
        if (points > 0) {
            s.array("points_log").add(obj("log_id", s.nextId("points_log", "log_id"), "user_id", str(buyer, "user_id"), "pay_points", -points,
                    "change_time", time, "change_desc", "订单抵扣"));
        }
    }

    /** The user's invoices as Invoice rows. */
    JsonArray invoiceRows(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject inv : s.findAll("invoices", "user_id", uid)) {
            JsonObject row = inv.deepCopy();
            row.remove("user_id");
            list.add(row);
        }
        return list;
    }

    /** Remembers one of the user's invoices as the chosen one (inv_id 0: none). */
    Object chooseInvoice(Req req, String uid) {
        String id = req.get("inv_id", "0");
        List<JsonObject> own = s.findAll("invoices", "user_id", uid);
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

    private Object deleteInvoice(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        for (JsonObject inv : s.findAll("invoices", "user_id", str(u, "user_id"))) {
            if (inv.get("inv_id").getAsString().equals(req.get("inv_id"))) {
                s.array("invoices").remove(inv);
                return ok(null);
            }
        }
        return fail(1, "发票不存在");
    }

    /** Saves a new invoice of the user (inv_tt 1: personal, 2: company) as the chosen one; type 0 (none) is kept once. */
    Object setInvoice(Req req, String uid) {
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
        for (JsonObject own : s.findAll("invoices", "user_id", uid)) {
            own.addProperty("is_remember", "0");
            inv = "0".equals(type) && "0".equals(str(own, "inv_type")) ? own : inv;
        }
        if (inv == null) {
            inv = obj("inv_id", s.nextId("invoices", "inv_id"), "user_id", uid, "is_remember", "1", "inv_type", type,
                    "inv_payee", "0".equals(type) ? "" : company ? req.get("inv_payee") : "个人",
                    "inv_number", company ? req.get("inv_number") : "", "inv_address", req.get("inv_address", ""),
                    "inv_phone", req.get("inv_phone", ""), "inv_bank", req.get("inv_bank", ""), "bank_account", req.get("bank_account", ""));
            s.array("invoices").add(inv);
        }
        inv.addProperty("is_remember", "1");
        return ok(null);
    }

    /** Attaches one of the user's invoices to a completed order of the user. */
    private Object invoiceThrou(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        JsonObject order = s.find("orders", "order_id", req.get("order_id"));
        JsonObject inv = s.find("invoices", "inv_id", req.get("inv_id"));
        if (order == null || !str(u, "user_id").equals(str(order, "user_id")) || order.get("order_state").getAsInt() != 4) {
            return fail(1, "订单不能补开发票");
        }
        if (inv == null || !str(u, "user_id").equals(str(inv, "user_id")) || "0".equals(str(inv, "inv_type"))) {
            return fail(1, "请选择发票");
        }
        order.addProperty("inv_id", str(inv, "inv_id"));
        return ok("");
    }
}
