// Backend replacement of the seller app's server (a stand-in written from the app's callers).
package com.selsavo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Backend replacement (a stand-in for the app's server, written from the app's callers): the
 * in-memory state, loaded from seed.json, and the shapes of the records the app reads.
 */
final class Store {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final int PAGE = 10;
    private static final String[] GOODS_TEXT = {"FIRSTTYPE_ID", "SECONDTYPE_ID", "MARKET_IDS", "STALLS_ID", "GOODS_NO",
            "TITLE", "BREVIARY_IMG", "INTRODUCE", "CLOTHES_TYPE", "CLOTHES_STYLE", "FIT_AGE", "FIT_SEASON", "MAIN_FABRIC",
            "TRY_HEIGHT", "TRY_WEIGHT", "TRY_WAIST", "DAY_SIZE", "TRY_SIZE", "TRY_EFFECT",
            "LENGTH_INDEX", "SIZE_INDEX", "STYLE_INDEX", "THICKNESS_INDEX", "ELASTIC_INDEX"};
    private static final String[] STALL_COPY = {"TITLE", "CONTACTS_NAME", "CONTACTS_TEL", "ADDRESS", "INTRODUCE",
            "COVER_IMG", "LOGO_IMG", "MARKET_IDS", "REMARK"};
    private static final String[] STALL_RATES = {"stallsGoodEvaluateRate", "stallsDefectiveRate", "stallsShortageRate",
            "stallsRepeatPurchaseRate"};

    final String base;
    final Date started = new Date();
    final List<JsonObject> sellers, markets, stalls, firstTypes, secondTypes, colors, sizes, helps, goods = new ArrayList<>(),
            orders = new ArrayList<>(), withdrawals, feedbacks = new ArrayList<>();
    final JsonArray areas, onelinewords;
    final JsonObject aboutUs, royalty;
    final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), fileTypes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Set<String>> lives = new HashMap<>();
    private final byte[] sigKey = new byte[32];
    private int uploads;

    Store(String base, JsonObject seed) {
        this.base = base;
        new SecureRandom().nextBytes(sigKey);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), png(Color.decode(e.getValue().getAsString())));
            fileTypes.put(e.getKey(), "image/png");
        }
        seed = (JsonObject) absolute(seed);
        sellers = list(seed, "sellers");
        markets = list(seed, "markets");
        stalls = list(seed, "stalls");
        firstTypes = list(seed, "firstTypes");
        secondTypes = list(seed, "secondTypes");
        colors = list(seed, "colors");
        sizes = list(seed, "sizes");
        helps = list(seed, "helps");
        withdrawals = list(seed, "withdrawals");
        areas = seed.getAsJsonArray("areas");
        onelinewords = seed.getAsJsonArray("onelinewords");
        aboutUs = seed.getAsJsonObject("aboutUs");
        royalty = seed.getAsJsonObject("royalty");
        for (JsonObject g : list(seed, "goods")) {
            Map<String, String> p = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : g.entrySet()) p.put(e.getKey(), e.getValue().getAsString());
            JsonObject n = new JsonObject();
            for (String k : new String[]{"GOODS_ID", "BUYER_ID", "CREATE_TIME"}) n.addProperty(k, p.get(k));
            n.addProperty("STATUS", g.get("STATUS").getAsInt());
            applyGoods(n, p);
            goods.add(n);
        }
        for (JsonObject o : list(seed, "orders")) {
            JsonArray lines = new JsonArray();
            double sum = 0;
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject(), g = find(goods, "GOODS_ID", s(l, "GOODS_ID"));
                l.addProperty("GOODS_NO", s(g, "GOODS_NO"));
                l.addProperty("GOODS_TITLE", s(g, "TITLE"));
                l.addProperty("MEIMEI_PRICE", d(g, "MEIMEI_PRICE"));
                if (!l.has("ACTUAL_MEIMEI_PRICE")) l.addProperty("ACTUAL_MEIMEI_PRICE", d(g, "MEIMEI_PRICE"));
                sum += d(l, "ACTUAL_MEIMEI_PRICE");
                lines.add(l);
            }
            o.remove("lines");
            o.add("goodsList", lines);
            o.addProperty("ORDER_MONEY", round(sum));
            o.addProperty("GOODS_COUNT", lines.size());
            orders.add(o);
        }
    }

    /** Seed strings starting with /files/ (also inside comma lists) become URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|,)/files/", "$1" + base + "files/"));
        }
        return e;
    }

    private List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        String owner = s(seed.getAsJsonArray("sellers").get(0).getAsJsonObject(), "BUYER_ID");
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("dayOffset")) {
                Calendar c = Calendar.getInstance();
                c.setTime(started);
                c.add(Calendar.DAY_OF_MONTH, -o.get("dayOffset").getAsInt());
                String t = o.has("time") ? s(o, "time") : "10:00:00";
                o.addProperty("CREATE_TIME", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + t);
                o.remove("dayOffset");
                o.remove("time");
            }
            if (key.matches("stalls|goods|orders|withdrawals") && !o.has("BUYER_ID")) o.addProperty("BUYER_ID", owner);
            out.add(o);
        }
        return out;
    }

    /** Fills a goods record from addGoods/updateGoods keys; throws Api.Refusal on bad input before anything else changes. */
    void applyGoods(JsonObject g, Map<String, String> p) {
        double purchase = num(p.get("PURCHASE_PRICE"), "请输入正确的采购价");
        if (purchase <= 0) throw new Api.Refusal("请输入正确的采购价");
        double market = blank(p.get("MARKET_PRICE")) ? 0 : num(p.get("MARKET_PRICE"), "市场价格式不正确");
        int group = blank(p.get("START_GROUP_COUNT")) ? 0 : (int) num(p.get("START_GROUP_COUNT"), "成团件数格式不正确");
        String id = s(g, "GOODS_ID"), now = now();
        JsonArray slides = new JsonArray(), photos = new JsonArray(), children = new JsonArray();
        for (String u : split(p.get("slideImgs"))) slides.add(u);
        for (String u : split(p.get("photoImgs"))) {
            JsonObject ph = new JsonObject();
            ph.addProperty("GOODSPHOTO_ID", newId());
            ph.addProperty("GOODS_ID", id);
            ph.addProperty("REAL_IMG", u);
            ph.addProperty("CREATE_TIME", now);
            photos.add(ph);
        }
        int stock = 0;
        String rows = p.get("childGoodsItem");
        if (!blank(rows)) {
            for (String row : rows.split("\\|")) {
                int b = row.lastIndexOf(','), a = b < 0 ? -1 : row.lastIndexOf(',', b - 1);
                if (a < 0) throw new Api.Refusal("商品规格不完整");
                double n = num(row.substring(b + 1), "库存格式不正确");
                if (n < 0 || n != Math.floor(n)) throw new Api.Refusal("库存格式不正确");
                JsonObject c = new JsonObject();
                c.addProperty("GOODSCHILD_ID", newId());
                c.addProperty("GOODS_ID", id);
                c.addProperty("COLOR", row.substring(0, a).trim());
                c.addProperty("SIZE", row.substring(a + 1, b).trim());
                c.addProperty("SKU", p.get("GOODS_NO") + "-" + (children.size() + 1));
                c.addProperty("STOCK", (int) n);
                c.addProperty("IS_OPEN_SPEC", 1);
                c.addProperty("CREATE_TIME", now);
                c.addProperty("IS_DELETE", 0);
                children.add(c);
                stock += (int) n;
            }
        }
        for (String k : GOODS_TEXT) g.addProperty(k, p.get(k) == null ? "" : p.get(k));
        if (s(g, "BREVIARY_IMG").isEmpty() && slides.size() > 0) g.addProperty("BREVIARY_IMG", slides.get(0).getAsString());
        double rate = d(royalty, "SYS_ROYALTY_RATE"), fee = d(royalty, "QUALITY_FEE");
        g.addProperty("PURCHASE_PRICE", purchase);
        g.addProperty("MARKET_PRICE", market);
        g.addProperty("START_GROUP_COUNT", group);
        g.addProperty("SYS_ROYALTY_RATE", String.valueOf(rate));
        g.addProperty("QUALITY_FEE", fee);
        g.addProperty("MEIMEI_PRICE", round(purchase + purchase * rate / 100 + fee));
        g.addProperty("STOCK", stock);
        g.add("slideImgList", slides);
        g.add("photoList", photos);
        g.add("goodschildList", children);
    }

    /** The GoodsDetail the app reads: the stored goods plus titles, stall, seller and sales figures. */
    JsonObject detail(JsonObject g) {
        JsonObject d = g.deepCopy();
        d.addProperty("FIRSTTYPE_TITLE", s(find(firstTypes, "FIRSTTYPE_ID", s(g, "FIRSTTYPE_ID")), "TITLE"));
        d.addProperty("SECONDTYPE_TITLE", s(find(secondTypes, "SECONDTYPE_ID", s(g, "SECONDTYPE_ID")), "TITLE"));
        JsonObject st = find(stalls, "STALLS_ID", s(g, "STALLS_ID"));
        for (String k : STALL_COPY) d.addProperty("STALLS_" + k, s(st, k));
        d.addProperty("STALLS_MARKET_TITLES", marketTitles(s(st, "MARKET_IDS")));
        for (String k : STALL_RATES) d.addProperty(k, d(st, k));
        Set<String> col = new LinkedHashSet<>(), siz = new LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("goodschildList")) {
            col.add(s(e.getAsJsonObject(), "COLOR"));
            siz.add(s(e.getAsJsonObject(), "SIZE"));
        }
        d.addProperty("COLOR", String.join(",", col));
        d.addProperty("SIZE", String.join(",", siz));
        d.addProperty("sellCount", sold(s(g, "GOODS_ID")));
        JsonObject b = find(sellers, "BUYER_ID", s(g, "BUYER_ID"));
        for (String k : new String[]{"NO", "PHONE", "NICKNAME", "LOGO_IMG", "TRUE_NAME"}) d.addProperty("BUYER_" + k, s(b, k.equals("NO") ? "BUYER_NO" : k));
        for (int i = 0; i < 3 && i < onelinewords.size(); i++) d.add("onelinewords" + (i + 1), onelinewords.get(i));
        return d;
    }

    JsonObject stallOut(JsonObject st) {
        JsonObject o = st.deepCopy();
        o.addProperty("MARKET_TITLES", marketTitles(s(st, "MARKET_IDS")));
        return o;
    }

    JsonObject userOut(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.remove("LOGIN_PASSWORD");
        double sell = 0;
        for (JsonObject x : orders) if (s(x, "BUYER_ID").equals(s(u, "BUYER_ID"))) sell += d(x, "ORDER_MONEY");
        o.addProperty("SELL_MONEY", round(sell));
        o.addProperty("SESSION_ID", token);
        o.addProperty("usersig", sig(s(u, "BUYER_ID") + ":" + token));
        return o;
    }

    String marketTitles(String ids) {
        List<String> t = new ArrayList<>();
        for (String id : split(ids)) {
            JsonObject m = find(markets, "MARKET_ID", id);
            if (m != null) t.add(s(m, "TITLE"));
        }
        return String.join(",", t);
    }

    int sold(String goodsId) {
        int n = 0;
        for (JsonObject o : orders)
            for (JsonElement l : o.getAsJsonArray("goodsList")) if (goodsId.equals(s(l.getAsJsonObject(), "GOODS_ID"))) n++;
        return n;
    }

    String saveUpload(byte[] data, String fileName, String type) {
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = "up" + (++uploads) + "_" + UUID.randomUUID().toString().substring(0, 8) + ext.toLowerCase();
        files.put(name, data);
        fileTypes.put(name, type == null || type.isEmpty() ? "application/octet-stream" : type);
        return base + "files/" + name;
    }

    static <T> List<T> page(List<T> all, String currentPage) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(currentPage.trim()));
        } catch (RuntimeException ignored) {
        }
        int from = (p - 1) * PAGE;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        List<JsonObject> out = new ArrayList<>(l);
        if (desc) Collections.reverse(out);
        Comparator<JsonObject> c = Comparator.comparing(o -> o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber()
                ? String.format("%012d", o.get(key).getAsLong()) : s(o, key));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static Set<String> idSet(String s) {
        return new HashSet<>(split(s));
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(String s, String refusal) {
        try {
            double v = Double.parseDouble(s.trim());
            if (Double.isNaN(v) || Double.isInfinite(v)) throw new NumberFormatException();
            return v;
        } catch (RuntimeException e) {
            throw new Api.Refusal(refusal);
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String sig(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey, "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private static byte[] png(Color c) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
