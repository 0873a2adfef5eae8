/*
 * Registers ShopServer handlers for session start, captcha, SMS code, registration, login,
 * profile, logout and password reset, and keeps user records and sessions in the server's shared
 * state. Handlers open a session when the request has none. The captcha call stores random digits
 * in that session and returns them as a PNG, drawn in a 3x5 pixel font. The SMS call compares the
 * captcha without regard to case, stores a six-digit code per phone in smsCodes and prints it to
 * standard output. Registration and password reset check that code and then remove it.
 */
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import server.ShopServer.Raw;
import server.ShopServer.Req;
import server.ShopServer.Session;

import static server.ShopServer.fail;
import static server.ShopServer.needLogin;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.str;
import static server.ShopServer.user;

/** Stand-in server calls of the start: session, captcha, SMS code, register, login, password. */
class UserCalls {

    /** Digits 0-9 of the captcha picture, 3x5 pixels each, a row a number of 3 bits. */
    private static final int[][] DIGITS = {{7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7},
            {5, 5, 7, 1, 1}, {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private final ShopServer s;
    private final Random random = new Random();

    UserCalls(ShopServer server) {
        s = server;
        s.on("yanzheng.php", "", req -> ok(null));
        s.on("ecs.php", "", req -> {
            req.session = s.newSession();
            return ok(null);
        });
        s.on("veri.php", "yzm", this::captcha);
        s.on("httpxml.php", "", this::sms);
        s.on("register.php", "reg", this::register);
        s.on("register.php", "forgot_psd", this::forgotPassword);
        s.on("register.php", "subif", req -> user(req) == null ? needLogin() : ok(user(req).get("subif").getAsInt()));
        s.on("user.php", "act_login", this::login);
        s.on("user.php", "profile", req -> {
            JsonObject u = user(req);
            return u == null ? needLogin() : ok(obj("user_name", str(u, "user_name"), "alias", str(u, "alias"),
                    "sex", str(u, "sex"), "birthday", str(u, "birthday")));
        });
        s.on("user.php", "logout", req -> {
            if (req.session != null) {
                req.session.user = null;
            }
            return ok(null);
        });
    }

    private Object login(Req req) {
        JsonObject u = s.find("users", "user_name", req.get("username"));
        if (u == null || !str(u, "password").equals(req.get("password"))) {
            return fail(1, "用户名或密码错误");
        }
        if (req.session == null) {
            req.session = s.newSession();
        }
        req.session.user = u;
        return ok(obj("uid", str(u, "user_id"), "user_type", str(u, "user_type")));
    }

    private Object captcha(Req req) throws Exception {
        if (req.session == null) {
            req.session = s.newSession();
        }
        int length = req.getInt("length", 4);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        req.session.captcha = code.toString();
        int w = req.getInt("width", 80), h = req.getInt("height", 40);
        int px = Math.max(1, Math.min(h / 7, w / (length * 4 + 1)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < length; i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int r = 0; r < 5; r++) {
                for (int c = 0; c < 3; c++) {
                    if ((rows[r] >> (2 - c) & 1) == 1) {
                        for (int dx = 0; dx < px; dx++) {
                            for (int dy = 0; dy < px; dy++) {
                                img.setRGB(Math.min(w - 1, px * (1 + i * 4 + c) + dx), Math.min(h - 1, px * (1 + r) + dy), 0x1565C0);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return new Raw("image/png", png.toByteArray());
    }

    private Object sms(Req req) {
        Session session = req.session;
        if (session == null || session.captcha == null || !session.captcha.equalsIgnoreCase(req.get("str", ""))) {
            return fail(1, "图形验证码错误");
        }
        String phone = req.get("phone", "");
        boolean registered = s.find("users", "user_name", phone) != null;
        if ("1".equals(req.get("veri")) && registered) {
            return fail(1, "该手机号已注册");
        }
        if (!"1".equals(req.get("veri")) && !registered && s.find("senders", "phone", phone) == null) { // a delivery person confirms a receipt
            return fail(1, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return fail(0, "验证码已发送");
    }

    /** The SMS code check of register and forgot_psd; null when it passes. */
    private Object checkCode(Req req) {
        String phone = req.get("username", "");
        if (!req.get("code", "").equals(s.smsCodes.get(phone))) {
            return fail(1, "短信验证码错误");
        }
        if (!req.get("password", "").equals(req.get("password_con"))) {
            return fail(1, "两次密码不一致");
        }
        s.smsCodes.remove(phone);
        return null;
    }

    private Object register(Req req) {
        Object failed = checkCode(req);
        if (failed != null) {
            return failed;
        }
        if (s.find("users", "user_name", req.get("username")) != null) {
            return fail(1, "该手机号已注册");
        }
        JsonObject u = obj("user_id", s.nextId("users", "user_id"), "user_name", req.get("username"),
                "password", req.get("password"), "alias", req.get("username"), "sex", "0", "birthday", null,
                "user_type", "1", "subif", 0, "points", "0.00", "frozen_points", "0.00", "supplier_id", "0");
        s.array("users").add(u);
        if (req.session == null) {
            req.session = s.newSession();
        }
        req.session.user = u;
        return fail(0, "注册成功");
    }

    private Object forgotPassword(Req req) {
        JsonObject u = s.find("users", "user_name", req.get("username"));
        if (u == null) {
            return fail(1, "该手机号未注册");
        }
        Object failed = checkCode(req);
        if (failed != null) {
            return failed;
        }
        u.addProperty("password", req.get("password"));
        return fail(0, "密码已重置");
    }
}
