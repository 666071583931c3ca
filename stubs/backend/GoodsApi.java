/*
 * Stand-in for the app's server: the goods catalogue (category tree, search and lists, brands, curated columns, flash sales). Written for this project.
 *
 * Records kept per user:
 *   user.list("follows"):        {brandId, followTime "yyyy-MM-dd HH:mm:ss"}, newest first (brands the user follows)
 *   user.list("seckillNotices"): {seckillId}, flash-sale items the user asked to be reminded of
 *
 * The stand-in's time of day (flash-sale sessions) is the machine's, or the system property
 * backend.clock ("HH:mm:ss") when it is set. The seeded sessions follow one another from 00:00 to
 * 24:00, so one of them is always running.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

class GoodsApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    static void register(StubServer s) {
        s.route("getGoodClass", GoodsApi::getGoodClass);
        s.route("getClassSubList", GoodsApi::getClassSubList);
        s.route("getBrandHotList", GoodsApi::getBrandHotList);
        s.route("getConditions", GoodsApi::getConditions);
        s.route("getSearchGoodsList", GoodsApi::getSearchGoodsList);
        s.route("getSearchHistory", GoodsApi::getSearchHistory);
        s.route("getTopicClassListRqjx", GoodsApi::getTopicClassListRqjx);
        s.route("getClassListScanTopRqjx", GoodsApi::getClassListScanTopRqjx);
        s.route("getTopicListGoodsBktj", c -> topicColumn(c, "BKTJ"));
        s.route("getTopicListGoodsJqsx", c -> topicColumn(c, "JQSX"));
        s.route("getTopicGoodsList", GoodsApi::getTopicGoodsList);
        s.route("getBrandDetail", GoodsApi::getBrandDetail);
        s.route("getBrandHotGoodsList", GoodsApi::getBrandHotGoodsList);
        s.route("getBrandClassList", GoodsApi::getBrandClassList);
        s.route("getBrandClassGoodsList", GoodsApi::getBrandClassGoodsList);
        s.route("getBrandUserFollow", GoodsApi::getBrandUserFollow);
        s.route("getBrandUserFollowcancel", GoodsApi::getBrandUserFollowcancel);
        s.route("getMyFollowList", GoodsApi::getMyFollowList);
        s.route("getSeckillStartTimeList", GoodsApi::getSeckillStartTimeList);
        s.route("getSeckillListStartTime", GoodsApi::getSeckillListStartTime);
        s.route("getSeckillGoodNotice", GoodsApi::getSeckillGoodNotice);
        s.route("getSeckillGoodNoticeCancel", GoodsApi::getSeckillGoodNoticeCancel);
        s.route("getSeckillGoodDetail", GoodsApi::getSeckillGoodDetail);
    }

    /** The caller's account when the call carries a valid token, else null (browsing logged out). */
    private static User viewer(Call c) {
        return c.store.tokens.get(c.str("token"));
    }

    /** A class anywhere in the tree, or null. */
    static JSONObject findClass(Store store, String classId) {
        List<JSONObject> level = store.all("classes");
        while (!level.isEmpty()) {
            List<JSONObject> next = new ArrayList<>();
            for (JSONObject cls : level) {
                if (cls.getString("classId").equals(classId)) return cls;
                JSONArray subs = cls.getJSONArray("typeList");
                for (int i = 0; subs != null && i < subs.size(); i++) next.add(subs.getJSONObject(i));
            }
            level = next;
        }
        return null;
    }

    private static JSONObject needClass(Call c, String classId) throws Fault {
        JSONObject cls = findClass(c.store, classId);
        if (cls == null) throw new Fault("分类不存在");
        return cls;
    }

    private static JSONObject needBrand(Call c) throws Fault {
        JSONObject brand = c.store.find("brands", "brandId", c.need("brandId"));
        if (brand == null) throw new Fault("品牌不存在");
        return brand;
    }

    /** The goods of a class and its subclasses (all goods when cls is null) and of a brand ("" = any). */
    private static List<JSONObject> goodsOf(Store store, JSONObject cls, String brandId) {
        Set<String> ids = cls == null ? null : Store.classIds(cls);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : store.all("goods")) {
            if ((ids == null || ids.contains(g.getString("classId"))) && (brandId.isEmpty() || brandId.equals(g.getString("brandId")))) {
                list.add(g);
            }
        }
        return list;
    }

    private static JSONArray items(Store store, List<JSONObject> goods) {
        JSONArray list = new JSONArray();
        for (JSONObject g : goods) list.add(store.goodsItem(g));
        return list;
    }

    private static final Comparator<JSONObject> MOST_VIEWED = (a, b) -> b.getIntValue("scanCount") - a.getIntValue("scanCount");

    // ---- category tree, search and lists ----

    /** The class tree, then the "品牌" entry whose one child holds every brand (classId = brandId). */
    static Object getGoodClass(Call c) {
        JSONArray list = new JSONArray();
        list.addAll(c.store.all("classes"));
        JSONArray brands = new JSONArray();
        for (JSONObject b : c.store.all("brands")) {
            brands.add(obj("classId", b.getString("brandId"), "className", b.getString("brandName"), "typeImage", b.getString("brandLogo")));
        }
        list.add(obj("classId", "", "className", "品牌", "typeImage", "",
                "typeList", new JSONArray(java.util.Collections.singletonList(obj("classId", "", "className", "全部品牌", "typeImage", "", "typeList", brands)))));
        return obj("list", list);
    }

    static Object getClassSubList(Call c) throws Fault {
        JSONObject cls = needClass(c, c.need("classId"));
        JSONArray list = new JSONArray();
        JSONArray subs = cls.getJSONArray("typeList");
        for (int i = 0; subs != null && i < subs.size(); i++) {
            JSONObject sub = subs.getJSONObject(i);
            list.add(obj("classId", sub.getString("classId"), "className", sub.getString("className"),
                    "enName", sub.getString("enName") == null ? "" : sub.getString("enName"), "typeImage", sub.getString("typeImage")));
        }
        return obj("list", list);
    }

    /** The brands that have goods in the class, the most viewed first. */
    static Object getBrandHotList(Call c) throws Fault {
        String classId = c.str("classId");
        Map<String, Integer> views = new LinkedHashMap<>();
        for (JSONObject g : goodsOf(c.store, classId.isEmpty() ? null : needClass(c, classId), "")) {
            views.merge(g.getString("brandId"), g.getIntValue("scanCount"), Integer::sum);
        }
        List<String> ids = new ArrayList<>(views.keySet());
        ids.sort((a, b) -> views.get(b) - views.get(a));
        JSONArray list = new JSONArray();
        for (String id : ids) {
            JSONObject b = c.store.find("brands", "brandId", id);
            if (b != null) list.add(obj("brandId", id, "brandName", b.getString("brandName"), "brandLogo", b.getString("brandLogo")));
        }
        return obj("list", list);
    }

    /**
     * The filter groups of a class (and brand): "品牌" (value id = brandId, left out when a brand is
     * given) and "成色" (value id = the quality itself), built from the goods there.
     */
    static Object getConditions(Call c) throws Fault {
        String classId = c.str("classId"), brandId = c.str("brandId");
        List<JSONObject> goods = goodsOf(c.store, classId.isEmpty() ? null : needClass(c, classId), brandId);
        Set<String> brandIds = new LinkedHashSet<>(), qualities = new LinkedHashSet<>();
        for (JSONObject g : goods) {
            brandIds.add(g.getString("brandId"));
            qualities.add(g.getString("quality"));
        }
        JSONArray list = new JSONArray();
        if (brandId.isEmpty() && !brandIds.isEmpty()) {
            JSONArray values = new JSONArray();
            for (String id : brandIds) {
                JSONObject b = c.store.find("brands", "brandId", id);
                if (b != null) values.add(obj("id", id, "subTpyeName", b.getString("brandName"), "check", false));
            }
            list.add(obj("typeName", "品牌", "typeList", values));
        }
        if (!qualities.isEmpty()) {
            JSONArray values = new JSONArray();
            for (String q : qualities) values.add(obj("id", q, "subTpyeName", q, "check", false));
            list.add(obj("typeName", "成色", "typeList", values));
        }
        return obj("list", list);
    }

    private static BigDecimal price(Call c, String key) throws Fault {
        String v = c.str(key);
        if (v.isEmpty()) return null;
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new Fault("请输入正确的价格");
        }
    }

    /**
     * Goods of a class (classId, omitted = all) matching the keyword (in the goods, brand or class
     * name), the price range and the chosen conditions: each value id is a brandId or a quality;
     * values of one kind widen, the kinds narrow. screenType 0 default order, 1 price high to low,
     * 2 price low to high, 3 newest (the highest goods id) first.
     */
    static Object getSearchGoodsList(Call c) throws Fault {
        String classId = c.str("classId"), keyword = c.str("keyword").toLowerCase();
        BigDecimal low = price(c, "lowestPrice"), high = price(c, "highestPrice");
        Set<String> brands = new LinkedHashSet<>(), qualities = new LinkedHashSet<>();
        JSONArray conditions = c.p.getJSONArray("conditions");
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            JSONArray values = conditions.getJSONObject(i).getJSONArray("typeList");
            for (int j = 0; values != null && j < values.size(); j++) {
                String id = values.getJSONObject(j).getString("id");
                if (id == null) continue;
                if (c.store.find("brands", "brandId", id) != null) brands.add(id);
                else qualities.add(id);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : goodsOf(c.store, classId.isEmpty() ? null : needClass(c, classId), "")) {
            BigDecimal p = g.getBigDecimal("realPrice");
            if (low != null && p.compareTo(low) < 0 || high != null && p.compareTo(high) > 0) continue;
            if (!brands.isEmpty() && !brands.contains(g.getString("brandId"))) continue;
            if (!qualities.isEmpty() && !qualities.contains(g.getString("quality"))) continue;
            if (!keyword.isEmpty() && !searchText(c.store, g).contains(keyword)) continue;
            found.add(g);
        }
        switch (c.num("screenType", 0)) {
            case 1:
                found.sort((a, b) -> b.getBigDecimal("realPrice").compareTo(a.getBigDecimal("realPrice")));
                break;
            case 2:
                found.sort(Comparator.comparing(g -> g.getBigDecimal("realPrice")));
                break;
            case 3:
                found.sort((a, b) -> Long.compare(Long.parseLong(b.getString("goodId")), Long.parseLong(a.getString("goodId"))));
                break;
            default:
                break;
        }
        return obj("list", items(c.store, Store.page(found, c)));
    }

    private static String searchText(Store store, JSONObject g) {
        JSONObject brand = store.find("brands", "brandId", g.getString("brandId"));
        JSONObject cls = findClass(store, g.getString("classId"));
        return (g.getString("goodName") + " " + (brand == null ? "" : brand.getString("brandName")) + " "
                + (cls == null ? "" : cls.getString("className"))).toLowerCase();
    }

    /** The seeded hot words that find at least one goods. */
    static Object getSearchHistory(Call c) {
        JSONArray hot = new JSONArray();
        JSONArray words = c.store.seed.getJSONArray("hotWords");
        for (int i = 0; words != null && i < words.size(); i++) {
            String w = words.getString(i);
            for (JSONObject g : c.store.all("goods")) {
                if (searchText(c.store, g).contains(w.toLowerCase())) {
                    hot.add(w);
                    break;
                }
            }
        }
        return obj("list", obj("hotList", hot));
    }

    // ---- curated columns ----

    /** 热气精选: each second-level class that has goods, shown by its most viewed goods. */
    static Object getTopicClassListRqjx(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject top : c.store.all("classes")) {
            JSONArray subs = top.getJSONArray("typeList");
            for (int i = 0; subs != null && i < subs.size(); i++) {
                JSONObject cls = subs.getJSONObject(i);
                List<JSONObject> goods = goodsOf(c.store, cls, "");
                if (goods.isEmpty()) continue;
                goods.sort(MOST_VIEWED);
                JSONObject item = c.store.goodsItem(goods.get(0));
                list.add(obj("classId", cls.getString("classId"), "className", cls.getString("className"),
                        "goodIcon", item.getString("goodIcon"), "brandName", item.getString("brandName"), "realPrice", item.getString("realPrice")));
            }
        }
        return obj("list", list);
    }

    /** A class's goods, the most viewed first. */
    static Object getClassListScanTopRqjx(Call c) throws Fault {
        List<JSONObject> goods = goodsOf(c.store, needClass(c, c.need("classId")), "");
        goods.sort(MOST_VIEWED);
        return obj("list", items(c.store, Store.page(goods, c)));
    }

    private static JSONObject column(Store store, String column) {
        return store.find("topicColumns", "column", column);
    }

    /** 帮客推荐 / 即期上线: the column's topics, its picture and a page of all its goods. */
    static Object topicColumn(Call c, String name) {
        JSONObject column = column(c.store, name);
        JSONArray topics = new JSONArray(), topicList = column == null ? new JSONArray() : column.getJSONArray("topics");
        Set<String> goodIds = new LinkedHashSet<>();
        for (int i = 0; i < topicList.size(); i++) {
            JSONObject t = topicList.getJSONObject(i);
            topics.add(obj("topicId", t.getString("topicId"), "topicName", t.getString("topicName")));
            goodIds.addAll(t.getJSONArray("goodIds").toJavaList(String.class));
        }
        return obj("goodList", items(c.store, Store.page(goodsByIds(c.store, goodIds), c)), "topicList", topics,
                "topicIntroduceImg", column == null ? "" : column.getString("topicIntroduceImg"));
    }

    private static List<JSONObject> goodsByIds(Store store, Iterable<String> ids) {
        List<JSONObject> goods = new ArrayList<>();
        for (String id : ids) {
            JSONObject g = store.find("goods", "goodId", id);
            if (g != null) goods.add(g);
        }
        return goods;
    }

    static Object getTopicGoodsList(Call c) throws Fault {
        String topicId = c.need("topicId");
        for (JSONObject column : c.store.all("topicColumns")) {
            JSONArray topics = column.getJSONArray("topics");
            for (int i = 0; i < topics.size(); i++) {
                JSONObject t = topics.getJSONObject(i);
                if (topicId.equals(t.getString("topicId"))) {
                    List<JSONObject> goods = goodsByIds(c.store, t.getJSONArray("goodIds").toJavaList(String.class));
                    return obj("list", items(c.store, Store.page(goods, c)));
                }
            }
        }
        throw new Fault("专题不存在");
    }

    // ---- brands ----

    static Object getBrandDetail(Call c) throws Fault {
        JSONObject brand = needBrand(c);
        String brandId = brand.getString("brandId");
        User u = viewer(c);
        return obj("brandId", brandId, "brandName", brand.getString("brandName"), "brandLogo", brand.getString("brandLogo"),
                "brandIntroduceImg", brand.getString("brandIntroduceImg"), "brandStory", brand.getString("brandStory"),
                "goodTotal", String.valueOf(goodsOf(c.store, null, brandId).size()),
                "follow", u != null && follow(u, brandId) != null);
    }

    /** The brand's hot goods, the most viewed first. */
    static Object getBrandHotGoodsList(Call c) throws Fault {
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject g : goodsOf(c.store, null, needBrand(c).getString("brandId"))) {
            if (g.getBooleanValue("hot")) hot.add(g);
        }
        hot.sort(MOST_VIEWED);
        return obj("list", items(c.store, Store.page(hot, c)));
    }

    /** The top-level classes the brand has goods in, and the first page of all its goods. */
    static Object getBrandClassList(Call c) throws Fault {
        String brandId = needBrand(c).getString("brandId");
        JSONArray classes = new JSONArray();
        for (JSONObject cls : c.store.all("classes")) {
            if (!goodsOf(c.store, cls, brandId).isEmpty()) {
                classes.add(obj("classId", cls.getString("classId"), "className", cls.getString("className")));
            }
        }
        return obj("list", classes, "goodList", items(c.store, Store.page(goodsOf(c.store, null, brandId), c)));
    }

    static Object getBrandClassGoodsList(Call c) throws Fault {
        String brandId = needBrand(c).getString("brandId"), classId = c.str("classId");
        List<JSONObject> goods = goodsOf(c.store, classId.isEmpty() ? null : needClass(c, classId), brandId);
        return obj("list", items(c.store, Store.page(goods, c)));
    }

    private static JSONObject follow(User u, String brandId) {
        for (JSONObject f : u.list("follows")) {
            if (brandId.equals(f.getString("brandId"))) return f;
        }
        return null;
    }

    static Object getBrandUserFollow(Call c) throws Fault {
        User u = c.user();
        String brandId = needBrand(c).getString("brandId");
        if (follow(u, brandId) != null) throw new Fault("您已关注该品牌");
        u.list("follows").add(0, obj("brandId", brandId,
                "followTime", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return "";
    }

    static Object getBrandUserFollowcancel(Call c) throws Fault {
        User u = c.user();
        JSONObject f = follow(u, c.need("brandId"));
        if (f == null) throw new Fault("您未关注该品牌");
        u.list("follows").remove(f);
        return "";
    }

    /** The brands the user follows, newest first; an empty object when the page has none. */
    static Object getMyFollowList(Call c) throws Fault {
        JSONArray rows = new JSONArray();
        for (JSONObject f : Store.page(c.user().list("follows"), c)) {
            JSONObject b = c.store.find("brands", "brandId", f.getString("brandId"));
            if (b != null) rows.add(obj("id", b.getString("brandId"), "name", b.getString("brandName"), "logo", b.getString("brandLogo")));
        }
        return rows.isEmpty() ? new JSONObject() : obj("ProductBrand", rows);
    }

    // ---- flash sales ----

    /** The stand-in's time of day. */
    static LocalTime clock() {
        String fixed = System.getProperty("backend.clock");
        return fixed == null || fixed.isEmpty() ? LocalTime.now().withNano(0) : LocalTime.parse(fixed);
    }

    /** A session's start or end; the day's last session ends at "24:00:00", the day's end. */
    static LocalTime time(JSONObject session, String key) {
        String t = session.getString(key);
        return t.equals("24:00:00") ? LocalTime.MAX : LocalTime.parse(t);
    }

    /** Today's sessions that have not ended yet, by start time. */
    private static List<JSONObject> openSessions(Store store, LocalTime now) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject s : store.all("seckills")) {
            if (now.isBefore(time(s, "endTime"))) open.add(s);
        }
        open.sort(Comparator.comparing(s -> time(s, "startTime")));
        return open;
    }

    /** A flash-sale item as the lists read it: the goods at the flash price, with isNotice for the user. */
    static JSONObject seckillItem(Store store, JSONObject item, User u) {
        JSONObject g = store.find("goods", "goodId", item.getString("goodId"));
        if (g == null) return null;
        JSONObject out = store.goodsItem(g);
        out.put("seckillId", item.getString("seckillId"));
        out.put("realPrice", item.getString("seckillPrice"));
        out.put("isNotice", u != null && notice(u, item.getString("seckillId")) != null ? "1" : "0");
        return out;
    }

    private static JSONArray seckillItems(Store store, JSONObject session, User u) {
        JSONArray list = new JSONArray();
        JSONArray goods = session.getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject out = seckillItem(store, goods.getJSONObject(i), u);
            if (out != null) list.add(out);
        }
        return list;
    }

    /** {session, item} of a flash-sale id. */
    private static JSONObject[] findSeckill(Store store, String seckillId) throws Fault {
        for (JSONObject s : store.all("seckills")) {
            JSONArray goods = s.getJSONArray("goods");
            for (int i = 0; i < goods.size(); i++) {
                if (seckillId.equals(goods.getJSONObject(i).getString("seckillId"))) return new JSONObject[]{s, goods.getJSONObject(i)};
            }
        }
        throw new Fault("秒杀商品不存在");
    }

    private static JSONObject notice(User u, String seckillId) {
        for (JSONObject n : u.list("seckillNotices")) {
            if (seckillId.equals(n.getString("seckillId"))) return n;
        }
        return null;
    }

    /** The sessions still to come today (the running one first, isBegin "1"), each with its goods. */
    static Object getSeckillStartTimeList(Call c) {
        LocalTime now = clock();
        User u = viewer(c);
        JSONArray list = new JSONArray();
        for (JSONObject s : Store.page(openSessions(c.store, now), c)) {
            list.add(obj("miaoshaId", s.getString("miaoshaId"), "name", s.getString("name"),
                    "isBegin", now.isBefore(time(s, "startTime")) ? "0" : "1", "currentTime", now.format(TIME),
                    "endTime", s.getString("endTime"), "goodsList", seckillItems(c.store, s, u)));
        }
        return obj("list", list);
    }

    static Object getSeckillListStartTime(Call c) throws Fault {
        JSONObject s = c.store.find("seckills", "miaoshaId", c.need("miaoshaId"));
        if (s == null) throw new Fault("秒杀场次不存在");
        return obj("name", s.getString("name"), "list", new JSONArray(Store.page(seckillItems(c.store, s, viewer(c)), c)));
    }

    /** A reminder can be set only before the session starts. */
    static Object getSeckillGoodNotice(Call c) throws Fault {
        User u = c.user();
        String seckillId = c.need("seckillId");
        JSONObject session = findSeckill(c.store, seckillId)[0];
        if (!clock().isBefore(time(session, "startTime"))) throw new Fault("秒杀已开始");
        if (notice(u, seckillId) == null) u.list("seckillNotices").add(obj("seckillId", seckillId));
        return "";
    }

    static Object getSeckillGoodNoticeCancel(Call c) throws Fault {
        User u = c.user();
        JSONObject n = notice(u, c.need("seckillId"));
        if (n == null) throw new Fault("未设置提醒");
        u.list("seckillNotices").remove(n);
        return "";
    }

    static Object getSeckillGoodDetail(Call c) throws Fault {
        JSONObject[] found = findSeckill(c.store, c.need("seckillId"));
        JSONObject item = seckillItem(c.store, found[1], viewer(c));
        if (item == null) throw new Fault("秒杀商品不存在");
        JSONObject g = c.store.find("goods", "goodId", item.getString("goodId"));
        StringBuilder detail = new StringBuilder("<p>" + g.getString("goodName") + "（" + g.getString("quality") + "）</p>");
        for (String image : g.getString("goodImage").split(",")) {
            if (!image.isEmpty()) detail.append("<p><img src=\"").append(c.absolute(image)).append("\"/></p>");
        }
        item.put("goodImage", g.getString("goodImage"));
        item.put("inventoryNum", g.getIntValue("inventoryNum"));
        item.put("detailImage", detail.toString());
        item.put("startTime", found[0].getString("startTime"));
        item.put("endTime", found[0].getString("endTime"));
        item.put("currentTime", clock().format(TIME));
        return obj("good", item);
    }
}
