/*
 * Serves the account requests of an in-memory shop server: the constructor registers each handler
 * with the server under a script and act name. Every handler but regions first reads the logged-in
 * user from the request and returns the needLogin reply when there is none. Handlers read and
 * change the JSON rows that the server holds (shops, regions, collects, messages, points_log), so
 * their effects show in later calls. Shop data comes in two steps that must run in order. sub_info
 * checks the region chain province, city, district from the root "1" and creates or fills the shop
 * row. data_aut then needs that row, requires the six PHOTOS, stores the uploaded pictures and
 * sets the shop to await review. Replies are built with ok or fail, and a password change answers
 * with fail code 0 on success.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.needLogin;
import static server.ShopServer.now;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the personal centre and account: profile, password, feedback, shop data, regions, collections, coupons. */
class AccountCalls {

    /** The photos of register.php act=data_aut that a shop must have (ShopInfo names). */
    private static final String[] PHOTOS = {"business_license", "face_card", "back_card", "store_sign", "doorplate", "store_inside"};

    /** Every picture of ShopInfo. */
    private static final String[] IMAGES = {"business_license", "face_card", "back_card", "bankcard_face", "bankcard_back",
            "account_license", "store_sign", "doorplate", "store_inside"};

    private final ShopServer s;

    AccountCalls(ShopServer server) {
        s = server;
        s.on("user.php", "act_edit_password", this::editPassword);
        s.on("user.php", "edit_profile", this::editProfile);
        s.on("user.php", "act_add_message", this::addMessage);
        s.on("user.php", "attention_list", this::collects);
        s.on("user.php", "del_attention", this::deleteCollects);
        s.on("store_info.php", "list", this::shopInfo);
        s.on("store_info.php", "address", this::regions);
        s.signedWith("store_info.php", "address", ShopServer.PICKER_KEY);
        s.on("register.php", "sub_info", this::subInfo);
        s.on("register.php", "data_aut", this::dataAut);
        s.on("points.php", "", this::points);
    }

    private Object editPassword(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        if (!str(u, "password").equals(req.get("old_password"))) {
            return fail(1, "原密码错误");
        }
        if (req.get("new_password", "").isEmpty()) {
            return fail(1, "请输入新密码");
        }
        u.addProperty("password", req.get("new_password"));
        return fail(0, "密码修改成功");
    }

    /** dec 1: alias, 2: sex (0 secret, 1 man, 2 woman), 3: birthday yyyy-MM-dd. */
    private Object editProfile(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        int dec = req.getInt("dec", 0);
        if (dec == 1 && !req.get("alias", "").trim().isEmpty()) {
            u.addProperty("alias", req.get("alias"));
        } else if (dec == 2 && req.get("sex", "").matches("[012]")) {
            u.addProperty("sex", req.get("sex"));
        } else if (dec == 3 && req.get("birthday", "").matches("\\d{4}-\\d{2}-\\d{2}")) {
            u.addProperty("birthday", req.get("birthday"));
        } else {
            return fail(1, "资料有误");
        }
        return ok(null);
    }

    private Object addMessage(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        if (req.get("msg_content", "").trim().isEmpty()) {
            return fail(1, "请输入反馈内容");
        }
        JsonArray messages = s.array("messages");
        messages.add(obj("msg_id", String.valueOf(messages.size() + 1), "user_id", str(u, "user_id"),
                "msg_title", req.get("msg_title", ""), "msg_content", req.get("msg_content"), "add_time", now("yyyy-MM-dd HH:mm:ss")));
        return ok(null);
    }

    /** The user's collected goods as CollectVo, newest first, page "pages" of "size". */
    private Object collects(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> mine = s.findAll("collects", "user_id", str(u, "user_id"));
        mine.sort((a, b) -> str(b, "add_time").compareTo(str(a, "add_time")));
        int size = Math.max(1, req.getInt("size", 20));
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, req.getInt("pages", 1)) - 1) * size; i < mine.size() && list.size() < size; i++) {
            JsonObject g = s.find("goods", "goods_id", str(mine.get(i), "goods_id"));
            list.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "shop_price", str(g, "shop_price"),
                    "add_time", str(mine.get(i), "add_time"), "goods_img", s.img(str(g, "goods_img"))));
        }
        return ok(list);
    }

    /** goods_id: the ids to remove, comma-joined. */
    private Object deleteCollects(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        List<String> ids = Arrays.asList(req.get("goods_id", "").split(","));
        int removed = 0;
        for (Iterator<JsonElement> it = s.array("collects").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (str(u, "user_id").equals(str(c, "user_id")) && ids.contains(str(c, "goods_id"))) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? fail(1, "商品未收藏") : ok(null);
    }

    /** The user's shop as ShopInfo, photos as addresses. */
    private Object shopInfo(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        JsonObject shop = s.find("shops", "user_id", str(u, "user_id"));
        if (shop == null) {
            return fail(1, "店铺资料未提交");
        }
        JsonObject info = shop.deepCopy();
        for (String k : IMAGES) {
            info.addProperty(k, s.img(str(shop, k)));
        }
        return ok(info);
    }

    /** The regions under the region "res" (CitysResultBean). */
    private Object regions(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (req.get("res", "").equals(str(r, "parent_id"))) {
                list.add(r.deepCopy());
            }
        }
        return ok(list);
    }

    /** The name of a region whose parent is parentId, or null. */
    private String region(String id, String parentId) {
        JsonObject r = s.find("regions", "region_id", id);
        return r == null || !parentId.equals(str(r, "parent_id")) ? null : str(r, "region_name");
    }

    /** Step 1 of the shop data: its texts and the province, city and district ids. */
    private Object subInfo(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        for (String k : new String[]{"shopkeeper", "address", "mobile_phone", "shopname", "shopabb"}) {
            if (req.get(k, "").trim().isEmpty()) {
                return fail(1, "请填写完整的店铺资料");
            }
        }
        String province = region(req.get("province", ""), "1");
        String city = region(req.get("city", ""), req.get("province", ""));
        String district = region(req.get("district", ""), req.get("city", ""));
        if (province == null || city == null || district == null) {
            return fail(1, "请选择省市区");
        }
        JsonObject shop = s.find("shops", "user_id", str(u, "user_id"));
        if (shop == null) {
            shop = obj("user_id", str(u, "user_id"), "examine", "0", "data_type", "0", "saleman_id", "0");
            for (String k : IMAGES) {
                shop.addProperty(k, "");
            }
            s.array("shops").add(shop);
        }
        for (String k : new String[]{"shopkeeper", "address", "mobile_phone", "shop_number", "shopname", "shopabb"}) {
            shop.addProperty(k, req.get(k, ""));
        }
        shop.addProperty("province", province);
        shop.addProperty("city", city);
        shop.addProperty("district", district);
        return ok(null);
    }

    /** Step 2: the photos (multipart, no access_token) and the type; the shop then waits for review. */
    private Object dataAut(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        JsonObject shop = s.find("shops", "user_id", str(u, "user_id"));
        if (shop == null) {
            return fail(1, "请先提交店铺资料");
        }
        for (String k : PHOTOS) {
            byte[] photo = req.files.get(k);
            if (photo == null || photo.length == 0) {
                return fail(1, "证件资料不完整");
            }
        }
        for (String k : IMAGES) {
            if (req.files.containsKey(k)) {
                shop.addProperty(k, "images/u" + str(u, "user_id") + "_" + k);
                s.uploads.put(str(shop, k), req.files.get(k));
            }
        }
        shop.addProperty("data_type", "1".equals(req.get("type")) ? "1" : "0");
        shop.addProperty("examine", "0");
        u.addProperty("subif", -1);
        return ok(null);
    }

    /** The user's 鲸条: balance, frozen, and the changes newest first (WhaleCouponListVo). */
    private Object points(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> logs = s.findAll("points_log", "user_id", str(u, "user_id"));
        logs.sort((a, b) -> str(b, "change_time").compareTo(str(a, "change_time")));
        JsonArray list = new JsonArray();
        for (JsonObject l : logs) {
            list.add(obj("pay_points", l.get("pay_points").getAsDouble(), "change_time", str(l, "change_time"),
                    "change_desc", str(l, "change_desc")));
        }
        return ok(obj("points", str(u, "points"), "frozen_points", str(u, "frozen_points"), "list", list));
    }
}
