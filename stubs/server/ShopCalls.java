package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopServer.Raw;
import server.ShopServer.Req;

import static server.ShopServer.fail;
import static server.ShopServer.needLogin;
import static server.ShopServer.now;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the customer shop: home page, categories, goods lists, goods detail, favourites, add to cart, promotions, articles. */
class ShopCalls {

    /** Goods a page of goods_list.php, comments a page of goods_comment.php. */
    private static final int PAGE = 10;

    private final ShopServer s;

    ShopCalls(ShopServer server) {
        s = server;
        s.on(".", "", req -> "1".equals(req.get("link")) ? ok(s.url() + "index.php?act=home") : fail(1, "link"));
        s.on("index.php", "home", req -> page("首页", home()));
        s.signedWith("index.php", "home", null);
        s.on("catalog.php", "", req -> ok(catalog()));
        s.on("goods_list.php", "get_goods", this::goodsList);
        s.on("goods.php", "", this::detail);
        s.on("goods.php", "bind_goods", this::specs);
        s.on("goods_comment.php", "list_json", this::comments);
        s.on("user.php", "add_to_attention", this::follow);
        s.on("user.php", "oftenbuy_list", this::oftenBuy);
        s.on("flow.php", "add_to_cart", this::addToCart);
        s.on("flow.php", "multi_add_to_cart", this::multiAddToCart);
        s.on("promotion.php", "jing", req -> promotion(req, "0"));
        s.on("promotion.php", "reco", req -> promotion(req, req.get("act_id")));
        s.on("article.php", "list", this::articles);
        s.on("article.php", "deta", req -> {
            JsonObject a = s.find("articles", "article_id", req.get("article_id"));
            return a == null ? fail(1, "文章不存在") : ok(obj("title", str(a, "title"), "description", str(a, "description"),
                    "link", s.url() + "article.php?act=page&article_id=" + str(a, "article_id"), "file_url", str(a, "file_url")));
        });
        s.on("article.php", "page", req -> {
            JsonObject a = s.find("articles", "article_id", req.get("article_id"));
            return a == null ? fail(1, "文章不存在") : page(str(a, "title"), str(a, "content"));
        });
        s.signedWith("article.php", "page", null);
    }

    private static Raw page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The home page: its links call the app through jsInterface.startRecord. */
    private String home() {
        StringBuilder b = new StringBuilder();
        link(b, "1", "商业资讯");
        link(b, "2", "常购清单");
        JsonObject jing = s.find("promotions", "act_id", "0");
        link(b, "3", str(jing, "title"));
        for (JsonObject c : each("categories")) {
            if ("0".equals(str(c, "parent_id"))) {
                link(b, str(c, "cat_id"), str(c, "cat_name"));
            }
        }
        for (JsonObject p : each("promotions")) {
            if (!"0".equals(str(p, "act_id"))) {
                link(b, "activities_" + str(p, "act_id") + "_" + str(p, "title"), str(p, "title"));
            }
        }
        return b.toString();
    }

    private static void link(StringBuilder b, String data, String text) {
        b.append("<p><a href=\"#\" onclick=\"window.jsInterface.startRecord('").append(data).append("')\">").append(text).append("</a></p>");
    }

    private List<JsonObject> each(String array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array(array)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> children(String parent) {
        return s.findAll("categories", "parent_id", parent);
    }

    /** CategoryVo: the top categories with their level 1 and level 2. */
    private JsonArray catalog() {
        JsonArray tops = new JsonArray();
        for (JsonObject top : children("0")) {
            JsonArray banner = new JsonArray();
            for (JsonElement e : top.getAsJsonArray("banner")) {
                banner.add(s.img(e.getAsString()));
            }
            JsonArray level1 = new JsonArray();
            for (JsonObject c1 : children(str(top, "cat_id"))) {
                JsonArray level2 = new JsonArray();
                for (JsonObject c2 : children(str(c1, "cat_id"))) {
                    level2.add(obj("id", str(c2, "cat_id"), "name", str(c2, "cat_name")));
                }
                level1.add(obj("name", str(c1, "cat_name"), "cat_id", level2));
            }
            tops.add(obj("name", str(top, "cat_name"), "banner", banner, "cat_id", level1));
        }
        return tops;
    }

    /** Whether category cat is ancestor (or itself) of category id. */
    private boolean under(String id, String cat) {
        for (JsonObject c = s.find("categories", "cat_id", id); c != null; c = s.find("categories", "cat_id", str(c, "parent_id"))) {
            if (cat.equals(str(c, "cat_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A goods that buyers see: on sale and not a spec row of bound goods. */
    private static boolean listed(JsonObject g) {
        return "3".equals(str(g, "status")) && "0".equals(str(g, "bind_goods_id"));
    }

    /** A goods row of the lists (GoodsListVo, JujingHuiShengVo, OftenBuBean). */
    private JsonObject item(JsonObject g, JsonObject user) {
        return obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_img", s.img(str(g, "goods_img")),
                "shop_price", str(g, "shop_price"), "market_price", str(g, "market_price"), "min_num_bind", str(g, "min_num_bind"),
                "goods_count", str(g, "salenum"), "min_unit", str(g, "min_unit"), "max_unit", str(g, "max_unit"),
                "unit", str(g, "unit_exchange") + str(g, "min_unit") + "/" + str(g, "max_unit"), "give_integral", str(g, "give_integral"),
                "goods_number", str(g, "goods_number"), "cart_num", String.valueOf(s.cartCalls.cartNum(user, str(g, "goods_id"))),
                "bind_type", str(g, "bind_type"));
    }

    private static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private Object goodsList(Req req) {
        String cat = req.get("cat_id", ""), keywords = req.get("keywords", "").toLowerCase();
        String supplier = req.get("supplier_id", ""), brand = req.get("brand", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : each("goods")) {
            if (listed(g) && (cat.isEmpty() || under(str(g, "cat_id"), cat))
                    && str(g, "goods_name").toLowerCase().contains(keywords)
                    && (supplier.isEmpty() || supplier.equals(str(g, "supplier_id")))
                    && (brand.isEmpty() || brand.equals(str(g, "brand_id")))
                    && (!"1".equals(req.get("is_promote")) || "1".equals(str(g, "is_promote")))) {
                found.add(g);
            }
        }
        final String sort = req.get("sort", "goods_id");
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> Double.parseDouble(str(g, sort.equals("salenum") || sort.equals("shop_price") ? sort : "goods_id")));
        found.sort("ASC".equals(req.get("order")) ? by : by.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : pageOf(found, req.getInt("page", 1), PAGE)) {
            list.add(item(g, user(req)));
        }
        int pages = (found.size() + PAGE - 1) / PAGE;
        return ok(obj("total", pages, "count", String.valueOf(pages), "list", list));
    }

    /** The spec rows of bound goods. */
    private List<JsonObject> specsOf(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : each("goods")) {
            if (goodsId.equals(str(g, "bind_goods_id")) && "3".equals(str(g, "status"))) {
                list.add(g);
            }
        }
        return list;
    }

    private Object specs(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject g : specsOf(req.get("bind_goods_id", ""))) {
            list.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "sales_price", str(g, "shop_price"),
                    "min_unit", str(g, "min_unit"), "cart_num", String.valueOf(s.cartCalls.cartNum(user(req), str(g, "goods_id"))),
                    "goods_thumb", s.img(str(g, "goods_img"))));
        }
        return ok(list);
    }

    private boolean follows(JsonObject user, String goodsId) {
        return user != null && collect(user, goodsId) != null;
    }

    private JsonObject collect(JsonObject user, String goodsId) {
        for (JsonObject c : each("collects")) {
            if (str(user, "user_id").equals(str(c, "user_id")) && goodsId.equals(str(c, "goods_id"))) {
                return c;
            }
        }
        return null;
    }

    private Object detail(Req req) {
        JsonObject g = s.find("goods", "goods_id", req.get("id"));
        if (g == null || !listed(g)) {
            return fail(1, "商品不存在");
        }
        String id = str(g, "goods_id");
        List<JsonObject> prices = "2".equals(str(g, "bind_type")) ? specsOf(id) : new ArrayList<JsonObject>();
        if (prices.isEmpty()) {
            prices.add(g);
        }
        prices.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p, "shop_price"))));
        List<JsonObject> markets = new ArrayList<>(prices);
        markets.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p, "market_price"))));
        JsonObject info = obj("goods_id", id, "goods_name", str(g, "goods_name"), "goods_number", str(g, "goods_number"),
                "cart_num", String.valueOf(s.cartCalls.cartNum(user(req), id)), "shop_price", str(g, "shop_price"),
                "market_price", str(g, "market_price"), "min_unit", str(g, "min_unit"), "min_num_bind", str(g, "min_num_bind"),
                "bind_type", str(g, "bind_type"), "follow", follows(user(req), id) ? 1 : 0, "give_integral", str(g, "give_integral"),
                "is_return", str(g, "is_return"), "minprice", str(prices.get(0), "shop_price"),
                "maxprice", str(prices.get(prices.size() - 1), "shop_price"), "minmarketprice", str(markets.get(0), "market_price"),
                "maxmarketprice", str(markets.get(markets.size() - 1), "market_price"));
        JsonArray pictures = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("pictures")) {
            JsonObject p = e.getAsJsonObject();
            pictures.add(obj("img_url", s.img(str(p, "img_url")), "img_original", s.img(str(p, "img_original"))));
        }
        JsonArray properties = new JsonArray();
        properties.add(obj("name", "商品条形码", "value", str(g, "goods_sn")));
        properties.add(obj("name", "建议零售价", "value", str(g, "market_price")));
        properties.addAll(g.getAsJsonArray("properties"));
        return ok(obj("info", info, "pictures", pictures, "properties", properties));
    }

    private Object comments(Req req) {
        List<JsonObject> found = s.findAll("goods_comments", "goods_id", req.get("goods_id"));
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "add_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : pageOf(found, req.getInt("page", 1), PAGE)) {
            list.add(obj("user_name", str(c, "user_name"), "content", str(c, "content"), "add_time", str(c, "add_time"),
                    "rank", c.get("rank").getAsInt()));
        }
        return ok(list);
    }

    /** Favourite: a collects row (del_attention is AccountCalls'). */
    private Object follow(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        String id = req.get("goods_id", "");
        if (collect(u, id) != null || s.find("goods", "goods_id", id) == null) {
            return fail(1, collect(u, id) != null ? "已收藏" : "商品不存在");
        }
        s.array("collects").add(obj("user_id", str(u, "user_id"), "goods_id", id, "add_time", now("yyyy-MM-dd")));
        return ok(null);
    }

    /** OftenBuBean: the goods of the user's orders not cancelled, the latest first. */
    private Object oftenBuy(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        Map<String, String> latest = new LinkedHashMap<>();
        for (JsonObject o : each("orders")) {
            if (str(u, "user_id").equals(str(o, "user_id")) && o.get("order_state").getAsInt() != 0) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    String id = str(e.getAsJsonObject(), "goods_id");
                    if (!latest.containsKey(id) || latest.get(id).compareTo(str(o, "order_time")) < 0) {
                        latest.put(id, str(o, "order_time"));
                    }
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> e : latest.entrySet()) {
            JsonObject g = s.find("goods", "goods_id", e.getKey());
            if (g != null) {
                JsonObject row = item(g, u);
                row.addProperty("addtime", e.getValue());
                list.add(row);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "addtime")).reversed());
        int limit = req.getInt("limit", 0);
        return ok(limit > 0 && limit < list.size() ? list.subList(0, limit) : list);
    }

    /** Checks stock, then adds the pieces to the user's cart line of the goods; null when added. */
    private Object add(JsonObject u, JsonObject g, int number, boolean apply) {
        if (g == null || !"3".equals(str(g, "status"))) {
            return fail(1, "商品已下架");
        }
        if (number <= 0) {
            return fail(1, "加入购物车的商品数量不能为0");
        }
        JsonObject line = null;
        for (JsonObject c : each("carts")) {
            if (str(u, "user_id").equals(str(c, "user_id")) && str(g, "goods_id").equals(str(c, "goods_id"))) {
                line = c;
            }
        }
        int inCart = line == null ? 0 : Integer.parseInt(str(line, "goods_number"));
        int stock = Integer.parseInt(str(g, "goods_number"));
        if (inCart + number > stock) {
            return fail(1, "库存不足，还能加入" + Math.max(0, stock - inCart) + str(g, "min_unit"));
        }
        if (apply && line != null) {
            line.addProperty("goods_number", String.valueOf(inCart + number));
        } else if (apply) {
            s.array("carts").add(obj("rec_id", s.nextId("carts", "rec_id"), "user_id", str(u, "user_id"), "goods_id", str(g, "goods_id"),
                    "goods_number", String.valueOf(number), "goods_price", str(g, "shop_price"), "parent_id", str(g, "bind_goods_id")));
        }
        return null;
    }

    private Object addToCart(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        Object failed = add(u, s.find("goods", "goods_id", req.get("goods_id")), req.getInt("number", 0), true);
        return failed != null ? failed : ok(null);
    }

    /** Bound goods: goods = [{"sku": spec goods_id, "num": n}] of the specs of bind_goods_id. */
    private Object multiAddToCart(Req req) {
        JsonObject u = user(req);
        if (u == null) {
            return needLogin();
        }
        String parent = req.get("bind_goods_id", "");
        List<JsonObject> specs = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(req.get("goods", "[]")).getAsJsonArray()) {
            JsonObject spec = s.find("goods", "goods_id", str(e.getAsJsonObject(), "sku"));
            if (spec == null || !parent.equals(str(spec, "bind_goods_id"))) {
                return fail(1, "规格不存在");
            }
            specs.add(spec);
            nums.add(e.getAsJsonObject().get("num").getAsInt());
        }
        if (specs.isEmpty()) {
            return fail(1, "加入购物车的商品数量不能为0");
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < specs.size(); i++) {
                Object failed = add(u, specs.get(i), nums.get(i), pass == 1);
                if (failed != null) {
                    return failed;
                }
            }
        }
        return ok(null);
    }

    /** JujingHuiShengVo of a promotion: count of goods, page size, banner, the page's goods. */
    private Object promotion(Req req, String actId) {
        JsonObject p = s.find("promotions", "act_id", actId);
        if (p == null) {
            return fail(1, "活动不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("goods_ids")) {
            JsonObject g = s.find("goods", "goods_id", e.getAsString());
            if (g != null && listed(g)) {
                found.add(g);
            }
        }
        int size = req.getInt("size", PAGE);
        JsonArray list = new JsonArray();
        for (JsonObject g : pageOf(found, req.getInt("page", 1), size)) {
            list.add(item(g, user(req)));
        }
        return ok(obj("count", found.size(), "size", size, "banner", s.img(str(p, "banner")), "list", list));
    }

    private Object articles(Req req) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = each("articles");
        all.sort(Comparator.comparing((JsonObject a) -> str(a, "add_time")).reversed());
        int limit = req.getInt("limit", 0);
        for (JsonObject a : limit > 0 ? pageOf(all, 1, limit) : all) {
            list.add(obj("article_id", str(a, "article_id"), "title", str(a, "title"), "keywords", str(a, "keywords"),
                    "add_time", str(a, "add_time"), "file_url", s.img(str(a, "file_url"))));
        }
        return ok(list);
    }
}
