/*
 * Stand-in for the app's server: home-screen endpoints (version check, tabs, banners, the home
 * feed, recommendations, newcomer gift, sign-in, unread notices). Written for this project.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

/**
 * Maps eight route names to static handlers, each of which takes a Call, reads the Store's seed
 * and collections, and builds its JSON reply with obj. The handlers that depend on the caller get
 * the User through c.user() and change its state in place: giftTaken and coupons for the gift, and
 * signDates, signDays and points for signing in. The home feed puts four blocks together.
 * Discounted goods are sorted by realPrice/originalPrice, lowest ratio first, then paged. Each
 * class gets its own page of goods. Star items borrow a goods icon. The flash sale is the first
 * session whose start/end window contains GoodsApi.clock().
 */
class HomeApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.route("checkVersion", HomeApi::checkVersion);
        s.route("getUnReadNotice", HomeApi::getUnReadNotice);
        s.route("getclasslist", HomeApi::getclasslist);
        s.route("getAdsenseList", HomeApi::getAdsenseList);
        s.route("getIndexGoodList", HomeApi::getIndexGoodList);
        s.route("getLikeGoodList", HomeApi::getLikeGoodList);
        s.route("getNewcomerGift", HomeApi::getNewcomerGift);
        s.route("signUser", HomeApi::signUser);
    }

    /** The update is forced when the seed says so or the caller's version is below minVersion. */
    static Object checkVersion(Call c) {
        JSONObject v = c.store.seed.getJSONObject("version");
        boolean force = "1".equals(v.getString("isForce")) || older(c.str("version"), v.getString("minVersion"));
        return obj("appversion", v.getString("appversion"), "applink", c.absolute(v.getString("applink")),
                "isForce", force ? "1" : "0");
    }

    /** Whether dotted version a ("1.2.3") is below b; false when either is missing. */
    private static boolean older(String a, String b) {
        if (a == null || a.isEmpty() || b == null || b.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object getUnReadNotice(Call c) throws Fault {
        User u = c.user();
        int unread = 0;
        for (JSONObject n : c.store.all("notices")) {
            if (!u.readNotices.contains(n.getString("noticeId"))) unread++;
        }
        return obj("unread", String.valueOf(unread));
    }

    static Object getclasslist(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject cls : c.store.all("classes")) {
            list.add(obj("classId", cls.getString("classId"), "className", cls.getString("className")));
        }
        return obj("list", list);
    }

    static Object getAdsenseList(Call c) throws Fault {
        String posTab = c.need("posTab");
        JSONArray list = new JSONArray();
        for (JSONObject ad : c.store.all("adsense")) {
            if (!posTab.equals(ad.getString("posTab"))) continue;
            list.add(obj("adsenseImg", ad.getString("adsenseImg"), "webLink", c.absolute(ad.getString("webLink")),
                    "productId", ad.getString("productId")));
        }
        return obj("list", list);
    }

    static Object getIndexGoodList(Call c) {
        Store store = c.store;
        List<JSONObject> goods = store.all("goods");

        List<JSONObject> discounted = new ArrayList<>();
        for (JSONObject g : goods) {
            if (g.getBigDecimal("realPrice").compareTo(g.getBigDecimal("originalPrice")) < 0) discounted.add(g);
        }
        discounted.sort((a, b) -> ratio(a).compareTo(ratio(b)));
        JSONArray discounts = new JSONArray();
        for (JSONObject g : Store.page(discounted, c)) {
            String rate = ratio(g).multiply(BigDecimal.TEN).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            discounts.add(obj("goodId", g.getString("goodId"), "goodName", g.getString("goodName"),
                    "goodIcon", g.getString("goodIcon"), "discountDes", rate + "折", "priceDes", "￥" + g.getString("realPrice")));
        }

        JSONArray classes = new JSONArray();
        for (JSONObject cls : store.all("classes")) {
            List<JSONObject> inClass = new ArrayList<>();
            for (JSONObject g : goods) {
                if (Store.classIds(cls).contains(g.getString("classId"))) inClass.add(g);
            }
            JSONArray items = new JSONArray();
            for (JSONObject g : Store.page(inClass, c)) {
                items.add(obj("goodId", g.getString("goodId"), "goodName", g.getString("goodName"),
                        "goodIcon", g.getString("goodIcon"), "realPrice", g.getString("realPrice"),
                        "hot", g.getBooleanValue("hot"), "limited", g.getIntValue("inventoryNum") <= 1));
            }
            classes.add(obj("typeImage", cls.getString("typeImage"), "goodsList", items));
        }

        JSONArray stars = new JSONArray();
        for (JSONObject s : store.all("stars")) {
            JSONObject g = store.find("goods", "goodId", s.getString("goodId"));
            stars.add(obj("goodId", s.getString("goodId"), "title", s.getString("title"), "subTitle", s.getString("subTitle"),
                    "mianImage", s.getString("mianImage"), "subImage", g == null ? "" : g.getString("goodIcon")));
        }

        return obj("discountData", obj("list", discounts), "classData", obj("list", classes),
                "starData", obj("list", stars), "seckillData", seckill(store));
    }

    private static BigDecimal ratio(JSONObject g) {
        return g.getBigDecimal("realPrice").divide(g.getBigDecimal("originalPrice"), 4, RoundingMode.HALF_UP);
    }

    /** The flash-sale session running now, counting down to its end. */
    private static JSONObject seckill(Store store) {
        LocalTime now = GoodsApi.clock();
        JSONObject session = null;
        String until = now.format(TIME);
        for (JSONObject s : store.all("seckills")) {
            if (!now.isBefore(GoodsApi.time(s, "startTime")) && now.isBefore(GoodsApi.time(s, "endTime"))) {
                session = s;
                until = s.getString("endTime");
                break;
            }
        }
        JSONArray list = new JSONArray();
        JSONArray items = session == null ? new JSONArray() : session.getJSONArray("goods");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject g = store.find("goods", "goodId", item.getString("goodId"));
            if (g == null) continue;
            JSONObject out = store.goodsItem(g);
            out.put("realPrice", item.getString("seckillPrice"));
            out.put("seckillId", item.getString("seckillId"));
            list.add(out);
        }
        return obj("list", list, "currentTime", now.format(TIME), "seckillTime", until);
    }

    static Object getLikeGoodList(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject g : Store.page(c.store.all("goods"), c)) list.add(c.store.goodsItem(g));
        return obj("list", list);
    }

    /** Gives the newcomer coupons once; they then show in the user's coupons. */
    static Object getNewcomerGift(Call c) throws Fault {
        User u = c.user();
        if (u.giftTaken) throw new Fault("您已领取过新人礼包");
        u.giftTaken = true;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JSONArray couponList = new JSONArray();
        for (JSONObject gift : c.store.all("newcomerGift")) {
            JSONObject coupon = obj("id", c.store.newId("coupon"), "couponName", gift.getString("couponName"),
                    "couponDes", gift.getString("couponDes"), "faceValue", gift.getString("faceValue"),
                    "useRuleFull", gift.getString("useRuleFull"), "useStartTime", now.format(DATE_TIME),
                    "useEndTime", now.plusDays(gift.getIntValue("validDays")).format(DATE_TIME),
                    "start", "0", "name", gift.getString("couponName"));
            u.list("coupons").add(coupon);
            couponList.add(coupon);
        }
        return obj("couponList", couponList);
    }

    /** Signs the user in for today: flag false if already signed; day counts consecutive days. */
    static Object signUser(Call c) throws Fault {
        User u = c.user();
        String today = LocalDate.now().toString();
        if (u.signDates.contains(today)) {
            return obj("flag", false, "integra", "0", "day", String.valueOf(u.signDays));
        }
        String yesterday = LocalDate.now().minusDays(1).toString();
        u.signDays = u.signDates.contains(yesterday) ? u.signDays + 1 : 1;
        u.signDates.add(today);
        int points = c.store.seed.getIntValue("signPoints");
        MineApi.addPoints(u, points, "2", "每日签到");
        return obj("flag", true, "integra", String.valueOf(points), "day", String.valueOf(u.signDays));
    }
}
