// Backend replacement of the seller app's server (a stand-in written from the app's callers).
package com.selsavo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selsavo.stub.server.Store.*;

/**
 * Backend replacement (a stand-in for the app's server, written from the app's callers): one case
 * per ApiService method, answering {resultCode, message, data} from the Store.
 */
final class Api {
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message, null, false, false);
        }
    }

    static final int AUDITING = 0, SELLING = 1, DOWN = 2;
    private final Store st;
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> q;
    private String sid;

    Api(Store st) {
        this.st = st;
    }

    /** Uploaded part "IMG" of a multipart request, or null. */
    static final class Upload {
        byte[] data;
        String fileName, type;
    }

    JsonObject call(String method, Map<String, String> params, String sessionId, Upload img) {
        q = params;
        sid = sessionId;
        JsonObject r = new JsonObject();
        try {
            Object[] res = dispatch(method, img);
            r.addProperty("resultCode", 1);
            r.addProperty("message", (String) res[0]);
            Object data = res[1];
            r.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data
                    : data instanceof Number ? new JsonPrimitive((Number) data) : new JsonPrimitive(data.toString()));
        } catch (Refusal e) {
            r.addProperty("resultCode", 0);
            r.addProperty("message", e.getMessage());
            r.add("data", JsonNull.INSTANCE);
        }
        return r;
    }

    private Object[] dispatch(String m, Upload img) {
        switch (m) {
            case "login": {
                if (blank(p("PHONE")) || p("LOGIN_PASSWORD").isEmpty()) throw new Refusal("请输入手机号和密码");
                JsonObject u = find(st.sellers, "PHONE", p("PHONE").trim());
                if (u == null || !p("LOGIN_PASSWORD").equals(s(u, "LOGIN_PASSWORD"))) throw new Refusal("手机号或密码错误");
                if (u.get("STATUS").getAsInt() != 1) throw new Refusal("该账号已被停用");
                String token = newId();
                st.sessions.put(token, s(u, "BUYER_ID"));
                u.addProperty("LAST_LOGIN_TIME", st.now());
                return ok("登录成功", st.userOut(u, token));
            }
            case "getAppBuyer":
                return ok("获取成功", st.userOut(me(), sid));
            case "logout":
                if (sid != null) st.sessions.remove(sid);
                return ok("已退出登录", null);
            case "updateNickName": {
                JsonObject u = me();
                if (blank(p("NICKNAME"))) throw new Refusal("昵称不能为空");
                u.addProperty("NICKNAME", p("NICKNAME"));
                return ok("修改成功", null);
            }
            case "getMobileCode": {
                String phone = p("PHONE").trim();
                if (!phone.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
                String text = "SIGN_SECRET_PLACEHOLDER" + p("APP_TYPE") + phone + p("MESSAGE_TYPE") + p("SEND_TIME") + "SIGN_SECRET_PLACEHOLDER";
                if (!md5(text).equalsIgnoreCase(p("SIGN").trim())) throw new Refusal("签名校验失败");
                st.codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            case "updatePhone": {
                JsonObject u = me();
                String phone = p("PHONE").trim(), code = st.codes.get(phone);
                if (code == null || !code.equals(p("YZM").trim())) throw new Refusal("验证码错误");
                JsonObject other = find(st.sellers, "PHONE", phone);
                if (other != null && other != u) throw new Refusal("该手机号已被绑定");
                u.addProperty("PHONE", phone);
                st.codes.remove(phone);
                return ok("手机号修改成功", null);
            }
            case "updateAddress": {
                JsonObject u = me();
                String[] keys = {"PROVINCE", "CITY", "AREA", "ADDRESS"};
                for (String k : keys) if (blank(p(k))) throw new Refusal("请填写完整的地址");
                for (String k : keys) u.addProperty(k, p(k).trim());
                return ok("地址修改成功", null);
            }
            case "updateCard": {
                JsonObject u = me();
                String[] keys = {"TRUE_NAME", "CARD_NO", "CARD_FACE_IMG", "CARD_BACK_IMG"};
                for (String k : keys) if (blank(p(k))) throw new Refusal("请填写完整的实名信息");
                if (!p("CARD_NO").trim().matches("\\d{17}[\\dXx]|\\d{15}")) throw new Refusal("身份证号码格式不正确");
                for (String k : keys) u.addProperty(k, p(k).trim());
                return ok("实名信息提交成功", null);
            }
            case "getAreaList":
                return ok("获取成功", st.areas);
            case "upload": {
                if (img == null) throw new Refusal("请选择要上传的图片");
                if (img.data.length == 0) throw new Refusal("上传的文件为空");
                JsonObject o = new JsonObject();
                o.addProperty("IMG_URL", st.saveUpload(img.data, img.fileName, img.type));
                return ok("上传成功", o);
            }
            case "feedBack": {
                if (blank(p("CONTENT"))) throw new Refusal("请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("FEEDBACK_ID", newId());
                f.addProperty("BUYER_ID", s(seller(), "BUYER_ID"));
                f.addProperty("USER_TYPE", p("USER_TYPE"));
                f.addProperty("CONTENT", p("CONTENT"));
                f.addProperty("CREATE_TIME", st.now());
                st.feedbacks.add(f);
                return ok("反馈提交成功", null);
            }
            case "getHelpList":
                return ok("获取成功", arr(page(sorted(st.helps, "SORT", false), p("currentPage"))));
            case "getAboutUs":
                return ok("获取成功", st.aboutUs);
            case "getYuMoney":
                return ok("获取成功", money(d(me(), "YU_MONEY")));
            case "withdraw": {
                JsonObject u = me();
                double v = round(num(p("MONEY"), "请输入正确的提现金额")), balance = d(u, "YU_MONEY");
                if (v <= 0) throw new Refusal("提现金额必须大于0");
                if (v > balance) throw new Refusal("提现金额不能超过余额");
                JsonObject w = new JsonObject();
                String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
                w.addProperty("FLOW_NO", "F" + stamp + String.format("%04d", random.nextInt(10000)));
                w.addProperty("ORDER_NO", "T" + stamp + String.format("%04d", random.nextInt(10000)));
                w.addProperty("TI_WAY", 1);
                w.addProperty("TYPE", 1);
                w.addProperty("MONEY", v);
                w.addProperty("STATUS", 0);
                w.addProperty("REFUSE_REASON", "");
                w.addProperty("CREATE_TIME", st.now());
                w.addProperty("BUYER_ID", s(u, "BUYER_ID"));
                st.withdrawals.add(w);
                u.addProperty("YU_MONEY", round(balance - v));
                return ok("提现申请已提交", money(balance - v));
            }
            case "getBuyerTransactionList":
                return ok("获取成功", arr(page(sorted(mine(st.withdrawals), "CREATE_TIME", true), p("currentPage"))));
            case "getBuyerSellList": {
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject o : sorted(sales(), "CREATE_TIME", true)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"GOODSORDER_ID", "ORDER_NO", "ORDER_MONEY", "GOODS_COUNT", "CREATE_TIME"}) row.add(k, o.get(k));
                    days.computeIfAbsent(s(o, "CREATE_TIME").substring(0, 10), k -> new JsonArray()).add(row);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("ORDER_DATE", e.getKey());
                    day.add("orderList", e.getValue());
                    out.add(day);
                }
                return ok("获取成功", out);
            }
            case "getBuyerTotalSell": {
                double sum = 0;
                for (JsonObject o : sales()) sum += d(o, "ORDER_MONEY");
                return ok("获取成功", round(sum));
            }
            case "getBuyerSellDetail": {
                JsonObject o = find(mine(st.orders), "GOODSORDER_ID", p("GOODSORDER_ID"));
                if (o == null) throw new Refusal("订单不存在");
                JsonObject d = new JsonObject();
                d.addProperty("GOODSORDER_ID", s(o, "GOODSORDER_ID"));
                d.addProperty("ORDER_NO", s(o, "ORDER_NO"));
                d.addProperty("TOTAL_MONEY", d(o, "ORDER_MONEY"));
                d.addProperty("CREATE_TIME", s(o, "CREATE_TIME"));
                d.add("goodsList", o.get("goodsList"));
                return ok("获取成功", d);
            }
            case "getFirstTypeList":
                return ok("获取成功", arr(sorted(st.firstTypes, "SORT", false)));
            case "getSecondTypeList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : st.secondTypes) if (s(t, "FIRSTTYPE_ID").equals(p("FIRSTTYPE_ID"))) l.add(t);
                return ok("获取成功", arr(sorted(l, "SORT", false)));
            }
            case "getColorList":
                return ok("获取成功", arr(sorted(st.colors, "SORT", false)));
            case "getSizeList":
                return ok("获取成功", arr(sorted(st.sizes, "SORT", false)));
            case "getAddColor": {
                me();
                String title = p("TITLE").trim();
                if (title.isEmpty()) throw new Refusal("请输入颜色名称");
                if (find(st.colors, "TITLE", title) != null) throw new Refusal("该颜色已存在");
                int sort = 0;
                for (JsonObject c : st.colors) sort = Math.max(sort, c.get("SORT").getAsInt());
                JsonObject c = new JsonObject();
                c.addProperty("COLOR_ID", newId());
                c.addProperty("TITLE", title);
                c.addProperty("SORT", sort + 1);
                st.colors.add(c);
                return ok("添加成功", s(c, "COLOR_ID"));
            }
            case "getMarketList":
                return ok("获取成功", arr(sorted(st.markets, "CREATE_TIME", false)));
            case "getStreetList":
                return ok("获取成功", stalls(page(sorted(mine(st.stalls), "CREATE_TIME", true), p("currentPage"))));
            case "getBuyerAddGoodsList": {
                Set<String> want = idSet(p("marketIds"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : sorted(mine(st.stalls), "CREATE_TIME", true)) {
                    Set<String> has = idSet(s(x, "MARKET_IDS"));
                    has.retainAll(want);
                    if (want.isEmpty() || !has.isEmpty()) l.add(x);
                }
                return ok("获取成功", stalls(page(l, p("currentPage"))));
            }
            case "getStreetDetail": {
                JsonObject x = find(mine(st.stalls), "STALLS_ID", p("STALLS_ID"));
                if (x == null) throw new Refusal("档口不存在");
                return ok("获取成功", st.stallOut(x));
            }
            case "addStreet": {
                JsonObject u = me();
                if (blank(p("TITLE"))) throw new Refusal("请输入档口名称");
                if (split(p("MARKET_IDS")).isEmpty()) throw new Refusal("请选择所在市场");
                for (String id : split(p("MARKET_IDS"))) if (find(st.markets, "MARKET_ID", id) == null) throw new Refusal("所选市场不存在");
                if (blank(p("ADDRESS"))) throw new Refusal("请选择档口地址");
                if (blank(p("LOGO_IMG")) || blank(p("COVER_IMG"))) throw new Refusal("请上传档口头像和封面");
                JsonObject x = new JsonObject();
                x.addProperty("STALLS_ID", newId());
                x.addProperty("BUYER_ID", s(u, "BUYER_ID"));
                for (String k : new String[]{"TITLE", "MARKET_IDS", "CONTACTS_NAME", "CONTACTS_TEL", "ADDRESS", "INTRODUCE", "COVER_IMG", "LOGO_IMG"})
                    x.addProperty(k, p(k).trim());
                x.addProperty("MARKET_IDS", String.join(",", split(p("MARKET_IDS"))));
                x.addProperty("REMARK", "");
                x.addProperty("CREATE_TIME", st.now());
                st.stalls.add(x);
                return ok("档口创建成功", s(x, "STALLS_ID"));
            }
            case "getBuyerSellingList":
                return ok("获取成功", goodsList(SELLING));
            case "getBuyerAuditingList":
                return ok("获取成功", goodsList(AUDITING));
            case "getBuyerDownList":
                return ok("获取成功", goodsList(DOWN));
            case "getBuyerGoodsDetail":
                return ok("获取成功", st.detail(myGoods()));
            case "checkGoodsNo":
                if (blank(p("GOODS_NO")) || find(st.goods, "GOODS_NO", p("GOODS_NO").trim()) != null) throw new Refusal("商品编号已存在");
                return ok("商品编号可用", null);
            case "getRoyaltyAndQuality":
                return ok("获取成功", st.royalty);
            case "addGoods": {
                JsonObject u = me();
                checkGoods(null);
                JsonObject g = new JsonObject();
                g.addProperty("GOODS_ID", newId());
                g.addProperty("BUYER_ID", s(u, "BUYER_ID"));
                g.addProperty("STATUS", AUDITING);
                g.addProperty("CREATE_TIME", st.now());
                st.applyGoods(g, trimmed());
                st.goods.add(g);
                return ok("商品发布成功，等待审核", s(g, "GOODS_ID"));
            }
            case "updateGoods": {
                JsonObject old = myGoods();
                checkGoods(old);
                JsonObject g = old.deepCopy();
                st.applyGoods(g, trimmed());
                g.addProperty("STATUS", AUDITING);
                g.addProperty("UPDATE_TIME", st.now());
                st.goods.set(st.goods.indexOf(old), g);
                return ok("商品修改成功，等待审核", null);
            }
            case "buyerDelete": {
                JsonObject g = myGoods();
                st.goods.remove(g);
                for (Set<String> l : st.lives.values()) l.remove(s(g, "GOODS_ID"));
                return ok("删除成功", null);
            }
            case "buyerUp": {
                JsonObject g = myGoods();
                if (g.get("STATUS").getAsInt() != DOWN) throw new Refusal("只有已下架的商品可以上架");
                g.addProperty("STATUS", SELLING);
                return ok("上架成功", null);
            }
            case "getBuyerSellingListForLive": {
                Set<String> on = liveGoods();
                JsonArray out = new JsonArray();
                for (JsonObject g : page(mineIn(SELLING, ""), p("currentPage"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("GOODS_ID", s(g, "GOODS_ID"));
                    o.addProperty("GOODS_TITLE", s(g, "TITLE"));
                    o.addProperty("BREVIARY_IMG", s(g, "BREVIARY_IMG"));
                    o.addProperty("MEIMEI_PRICE", money(d(g, "MEIMEI_PRICE")));
                    o.addProperty("IS_PUT_LIVE", on.contains(s(g, "GOODS_ID")) ? 1 : 0);
                    out.add(o);
                }
                return ok("获取成功", out);
            }
            case "addLiveGoods": {
                Set<String> on = liveGoods();
                JsonObject g = myGoods();
                if (g.get("STATUS").getAsInt() != SELLING) throw new Refusal("只有在售商品可以添加到直播");
                if (!on.add(s(g, "GOODS_ID"))) throw new Refusal("该商品已在直播中");
                return ok("添加成功", null);
            }
            default:
                throw new Refusal("接口不存在：" + m);
        }
    }

    private static Object[] ok(String message, Object data) {
        return new Object[]{message, data};
    }

    private String p(String k) {
        String v = q.get(k);
        return v == null ? "" : v;
    }

    private Map<String, String> trimmed() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : q.entrySet()) m.put(e.getKey(), e.getKey().equals("LENGTH_INDEX") ? e.getValue() : e.getValue().trim());
        return m;
    }

    private JsonObject seller() {
        return sid == null || !st.sessions.containsKey(sid) ? null : find(st.sellers, "BUYER_ID", st.sessions.get(sid));
    }

    private JsonObject me() {
        JsonObject u = seller();
        if (u == null) throw new Refusal("请先登录");
        return u;
    }

    private List<JsonObject> mine(List<JsonObject> all) {
        String id = s(me(), "BUYER_ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (id.equals(s(o, "BUYER_ID"))) out.add(o);
        return out;
    }

    private List<JsonObject> mineIn(int status, String keywords) {
        List<JsonObject> out = new ArrayList<>();
        String k = keywords.trim().toLowerCase();
        for (JsonObject g : sorted(mine(st.goods), "CREATE_TIME", true))
            if (g.get("STATUS").getAsInt() == status && s(g, "TITLE").toLowerCase().contains(k)) out.add(g);
        return out;
    }

    private JsonArray goodsList(int status) {
        JsonArray out = new JsonArray();
        for (JsonObject g : page(mineIn(status, p("keywords")), p("currentPage"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"GOODS_ID", "TITLE", "BREVIARY_IMG", "STOCK", "MEIMEI_PRICE"}) o.add(k, g.get(k));
            out.add(o);
        }
        return out;
    }

    private JsonObject myGoods() {
        JsonObject g = find(mine(st.goods), "GOODS_ID", p("GOODS_ID"));
        if (g == null) throw new Refusal("商品不存在");
        return g;
    }

    private void checkGoods(JsonObject old) {
        if (blank(p("TITLE"))) throw new Refusal("请输入商品标题");
        String no = p("GOODS_NO").trim();
        if (no.isEmpty()) throw new Refusal("商品编号不能为空");
        JsonObject same = find(st.goods, "GOODS_NO", no);
        if (same != null && same != old) throw new Refusal("商品编号已存在");
        JsonObject t = find(st.secondTypes, "SECONDTYPE_ID", p("SECONDTYPE_ID"));
        if (t == null || !s(t, "FIRSTTYPE_ID").equals(p("FIRSTTYPE_ID"))) throw new Refusal("请选择商品分类");
        if (find(mine(st.stalls), "STALLS_ID", p("STALLS_ID")) == null) throw new Refusal("请选择档口");
        if (split(p("slideImgs")).isEmpty()) throw new Refusal("请上传商品图片");
    }

    /** The seller's orders created in [createTimeStart, createTimeEnd] (either bound may be absent). */
    private List<JsonObject> sales() {
        String from = time("createTimeStart"), to = time("createTimeEnd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(st.orders)) {
            String t = s(o, "CREATE_TIME");
            if ((from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) out.add(o);
        }
        return out;
    }

    private String time(String key) {
        if (blank(p(key))) return "";
        SimpleDateFormat f = new SimpleDateFormat(TIME);
        f.setLenient(false);
        try {
            return f.format(f.parse(p(key).trim()));
        } catch (ParseException e) {
            throw new Refusal("时间格式不正确");
        }
    }

    private Set<String> liveGoods() {
        me();
        if (blank(p("LIVE_ID"))) throw new Refusal("直播间不存在");
        return st.lives.computeIfAbsent(p("LIVE_ID").trim(), k -> new HashSet<>());
    }

    private JsonArray stalls(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(st.stallOut(x));
        return a;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", round(v));
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
