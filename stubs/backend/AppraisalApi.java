/*
 * Stand-in for the app's server: online appraisal from photos. Written for this project.
 *
 * user.list("appraisals"): {orderId, customerId, classId, className, brandId, brandName, goodIcon,
 * createdTime, appraiseTime, scanCount, status (1 appraising, 2 genuine, 3 not genuine), appraisalResult}.
 * A request costs appraisalCost points; platformSeconds later (SellApi.schedule) it is appraised: genuine
 * when the brand makes goods of that class. The public list also shows the seeded "appraisalFeed".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.SellApi.brand;
import static backend.SellApi.brandMakes;
import static backend.SellApi.due;
import static backend.SellApi.fmt;
import static backend.SellApi.matches;
import static backend.SellApi.newest;
import static backend.SellApi.orderNo;
import static backend.SellApi.out;
import static backend.SellApi.photos;
import static backend.SellApi.recycleClass;
import static backend.SellApi.schedule;
import static backend.SellApi.seededAt;
import static backend.StubServer.obj;

class AppraisalApi {

    /** Completed public appraisals of other people (seed "appraisalFeed"), per running stand-in. */
    private static final Map<Store, List<JSONObject>> FEEDS = new WeakHashMap<>();

    static void register(StubServer s) {
        s.route("appraisalInfo", AppraisalApi::appraisalInfo);
        s.route("appraisalList", AppraisalApi::appraisalList);
        s.route("appraisalAdd", AppraisalApi::appraisalAdd);
        s.route("appraisalDetail", AppraisalApi::appraisalDetail);
    }

    private static JSONObject newAppraisal(Store store, User u, String id, JSONObject cls, JSONObject brand,
                                           String goodIcon, LocalDateTime at) {
        return obj("orderId", id, "customerId", u == null ? "" : u.id, "classId", cls.getString("classId"),
                "className", cls.getString("className"), "brandId", brand.getString("brandId"),
                "brandName", brand.getString("brandName"), "goodIcon", goodIcon, "createdTime", fmt(at),
                "appraiseTime", "", "scanCount", 0, "status", "1", "appraisalResult", "");
    }

    /** Genuine when the brand makes goods of that class, else not genuine. */
    private static void appraise(Store store, JSONObject o, LocalDateTime at) {
        String item = o.getString("brandName") + o.getString("className");
        boolean genuine = brandMakes(store, o.getString("brandId"), o.getString("classId"));
        o.put("status", genuine ? "2" : "3");
        o.put("appraiseTime", fmt(at));
        o.put("appraisalResult", genuine ? "经鉴定，该" + item + "为正品。"
                : "经鉴定，" + o.getString("brandName") + "无此品类商品，该" + item + "非正品。");
    }

    private static List<JSONObject> feed(Store store) {
        synchronized (FEEDS) {
            List<JSONObject> feed = FEEDS.get(store);
            if (feed == null) {
                feed = new ArrayList<>();
                for (JSONObject t : store.all("appraisalFeed")) {
                    JSONObject cls = store.find("recycleClasses", "classId", t.getString("classId"));
                    JSONObject brand = store.find("brands", "brandId", t.getString("brandId"));
                    JSONObject o = newAppraisal(store, null, t.getString("orderId"), cls, brand, t.getString("goodIcon"), seededAt(t, 0));
                    o.put("username", t.getString("username"));
                    o.put("avatar", t.getString("avatar"));
                    o.put("scanCount", t.getIntValue("scanCount"));
                    appraise(store, o, seededAt(t, 1));
                    feed.add(o);
                }
                FEEDS.put(store, feed);
            }
            return feed;
        }
    }

    /** Every appraisal: the public feed's and each user's, the platform's due steps taken. */
    private static List<JSONObject> allAppraisals(Store store) {
        List<JSONObject> all = new ArrayList<>(feed(store));
        for (User u : store.users.values()) {
            for (JSONObject o : u.list("appraisals")) {
                if (due(o)) appraise(store, o, LocalDateTime.now());
                all.add(o);
            }
        }
        return all;
    }

    private static JSONObject appraisalItem(Store store, JSONObject o) {
        JSONObject item = out(o);
        User owner = store.users.get(o.getString("customerId"));
        if (owner != null) {
            item.put("username", owner.username);
            item.put("avatar", owner.avatar);
        }
        item.put("scanCount", String.valueOf(o.getIntValue("scanCount")));
        return item;
    }

    /** The cost in points, the genuine share of completed appraisals, their count, and whether the user can pay. */
    static Object appraisalInfo(Call c) throws Fault {
        User u = c.user();
        int cost = c.store.seed.getIntValue("appraisalCost"), done = 0, genuine = 0;
        for (JSONObject o : allAppraisals(c.store)) {
            if ("1".equals(o.getString("status"))) continue;
            done++;
            if ("2".equals(o.getString("status"))) genuine++;
        }
        double ratio = done == 0 ? 0 : BigDecimal.valueOf(genuine).divide(BigDecimal.valueOf(done), 3, RoundingMode.HALF_UP).doubleValue();
        return obj("integral", String.valueOf(cost), "appraisalRatio", ratio, "appraisalTotal", String.valueOf(done),
                "isAppraisal", u.integral >= cost ? "1" : "0");
    }

    /** customerId "": everyone's; the user's own otherwise. type "0" all, "1" appraising, "2" done. */
    static Object appraisalList(Call c) throws Fault {
        List<JSONObject> all = allAppraisals(c.store);
        String mine = c.str("customerId").isEmpty() ? null : c.user().id;
        String type = c.str("type"), keyword = c.str("keyword");
        List<JSONObject> picked = new ArrayList<>();
        for (JSONObject o : newest(all)) {
            if (mine != null && !mine.equals(o.getString("customerId"))) continue;
            boolean appraising = "1".equals(o.getString("status"));
            if ("1".equals(type) && !appraising || "2".equals(type) && appraising) continue;
            if (matches(o, keyword, "orderId", "brandName", "className")) picked.add(o);
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : Store.page(picked, c)) list.add(appraisalItem(c.store, o));
        return obj("list", list);
    }

    /** Costs appraisalCost points; the photos are appraised shortly. */
    static Object appraisalAdd(Call c) throws Fault {
        User u = c.user();
        JSONObject cls = recycleClass(c.store, c.str("classId"));
        JSONObject brand = brand(c.store, c.str("brandId"));
        String icons = photos(c, cls.getJSONArray("tags").size());
        int cost = c.store.seed.getIntValue("appraisalCost");
        if (u.integral < cost) throw new Fault("您的积分不足");
        u.integral -= cost;
        LocalDateTime now = LocalDateTime.now();
        JSONObject o = newAppraisal(c.store, u, orderNo(c.store, "appraisal", now), cls, brand, icons, now);
        u.list("appraisals").add(o);
        schedule(c.store, o);
        return "";
    }

    /** One appraisal (anyone's); each look counts as a view. */
    static Object appraisalDetail(Call c) throws Fault {
        String id = c.need("orderId");
        for (JSONObject o : allAppraisals(c.store)) {
            if (!id.equals(o.getString("orderId"))) continue;
            o.put("scanCount", o.getIntValue("scanCount") + 1);
            return appraisalItem(c.store, o);
        }
        throw new Fault("订单不存在");
    }

    /** A new account's appraisals (seed sellUserRecords.appraisals). */
    static void seedUser(Store store, User u, JSONArray records) {
        try {
            for (Object item : records) {
                JSONObject t = (JSONObject) item;
                JSONObject o = newAppraisal(store, u, orderNo(store, "appraisal", seededAt(t, 0)), recycleClass(store, t.getString("classId")),
                        brand(store, t.getString("brandId")), t.getString("goodIcon"), seededAt(t, 0));
                if (!t.getJSONArray("steps").isEmpty()) appraise(store, o, seededAt(t, 1));
                u.list("appraisals").add(o);
            }
        } catch (Fault f) {
            throw new IllegalStateException("seed-sell.json: " + f.getMessage(), f);
        }
    }
}
