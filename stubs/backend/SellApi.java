/*
 * Stand-in for the app's server: selling (platform recycle, consignment), with the helpers
 * AppraisalApi, MaintainApi (care and repair) and WantBuyApi (want-buy requests) share. Written for
 * this project.
 *
 * Records this file keeps for a user (times "yyyy-MM-dd HH:mm:ss", prices two-decimal strings, every
 * field present, "" when unset; keys starting with "_" are the stand-in's own and never sent):
 * - user.list("recycles") and user.list("consignSales"): RecycleOrderBean / SaleOrderBean (id key
 *   recycleId / orderId). status: 1 to estimate, 2 estimated (lowestPrice-highestPrice), 3 shipped to the
 *   store (express), 5 offered (finalPrice), 6 coming back (backExpress), 7 on consignment (sale only),
 *   8 recycled / sold (payIcon), 10 refused at appraisal (return address wanted), 11 cancelled, 12 returned.
 * The platform's own steps (estimate, appraise at the store, sell a consigned item) run platformSeconds after the user's step, when the user next reads the record; records
 * seeded for a new account wait for the user.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

class SellApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] SELL_KEYS = {"customerId", "cateoryId", "cateoryName", "brandId", "brandName",
            "lowestPrice", "highestPrice", "status", "cancelReason", "refuseTime", "recoveryTime", "sendTime",
            "appraiseTime", "agreeTime", "goodIcon", "expectedPrice", "finalPrice", "offerTime", "giveBackTime",
            "sendKdCode", "sendKdName", "sendBackKdCode", "sendBackKdName", "sendBackAddress", "sendBackCustomerPhone",
            "sendBackCustomerName", "sendId", "sendBackId", "sendBackTime", "createdTime", "cancelTime", "payTime",
            "express", "backExpress", "payIcon"};

    static void register(StubServer s) {
        s.route("popularBrandList", SellApi::popularBrandList);
        s.route("getRecycleClass", SellApi::getRecycleClass);
        s.route("getRecycleBrand", SellApi::brands);
        s.route("getClassImageUploadTag", SellApi::getClassImageUploadTag);
        s.route("getClassImageUploadStandard", SellApi::getClassImageUploadStandard);
        s.route("getStoreInfo", SellApi::getStoreInfo);
        s.route("getMyAddress", SellApi::getMyAddress);
        s.route("addRecycleOrder", SellApi::addRecycleOrder);
        s.route("recycleOrderList", c -> orderList(c, "recycles", "recycleId"));
        s.route("recycleOrderDetail", c -> out(order(c, "recycles", "recycleId")));
        s.route("cancelRecycleReason", SellApi::cancelReason);
        s.route("cancelRecycleOrder", c -> cancel(c, "recycles", "recycleId"));
        s.route("agreeRecycleOrder", c -> ship(c, "recycles", "recycleId"));
        s.route("agreeRrecycleOrderPrice", c -> agreePrice(c, "recycles", "recycleId"));
        s.route("recycleOrderUserConfirm", c -> confirmBack(c, "recycles", "recycleId"));
        s.route("selectOrderPayIcon", c -> obj("payIcon", order(c, "recycles", "recycleId").getString("payIcon")));
        s.route("saleOrderList", c -> orderList(c, "consignSales", "orderId"));
        s.route("saleOrderDetail", c -> out(order(c, "consignSales", "orderId")));
        s.route("cancelSaleReason", SellApi::cancelReason);
        s.route("cancelSaleOrder", c -> cancel(c, "consignSales", "orderId"));
        s.route("agreeSaleOrder", c -> ship(c, "consignSales", "orderId"));
        s.route("agreeSaleOrderPrice", c -> agreePrice(c, "consignSales", "orderId"));
        s.route("saleOrderUserConfirm", c -> confirmBack(c, "consignSales", "orderId"));
        s.route("selectSaleOrderPayIcon", c -> obj("payIcon", order(c, "consignSales", "orderId").getString("payIcon")));
        AppraisalApi.register(s);
        MaintainApi.register(s);
        WantBuyApi.register(s);
        Store store = s.store();
        store.newUserHooks.add(u -> seedUser(store, u));
    }

    // ---- helpers shared with MaintainApi and WantBuyApi ----

    static String fmt(LocalDateTime t) {
        return t.withNano(0).format(TIME);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal price(Call c, String key, String message) throws Fault {
        try {
            BigDecimal v = new BigDecimal(c.str(key));
            if (v.signum() > 0) return v;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fault(message);
    }

    /** A record with every key of the bean set to "". */
    static JSONObject blank(String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, "");
        return o;
    }

    /** The record as the app reads it: without the stand-in's own "_" keys. */
    static JSONObject out(JSONObject o) {
        JSONObject copy = new JSONObject(true);
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.put(e.getKey(), e.getValue());
        }
        return copy;
    }

    /** The platform takes its next step on this record platformSeconds from now. */
    static void schedule(Store store, JSONObject o) {
        o.put("_due", System.currentTimeMillis() + store.seed.getIntValue("platformSeconds") * 1000L);
    }

    /** True once, when the platform's step on this record has come. */
    static boolean due(JSONObject o) {
        Long at = o.getLong("_due");
        if (at == null || System.currentTimeMillis() < at) return false;
        o.remove("_due");
        return true;
    }

    static JSONObject brand(Store store, String brandId) throws Fault {
        JSONObject b = store.find("brands", "brandId", brandId);
        if (b == null) throw new Fault("请选择品牌");
        return b;
    }

    /** Whether the brand makes goods of this (top-level) goods class: the catalogue knows such goods. */
    static boolean brandMakes(Store store, String brandId, String goodsClassId) {
        JSONObject cls = store.find("classes", "classId", goodsClassId);
        if (cls == null) return false;
        for (JSONObject g : store.all("goods")) {
            if (brandId.equals(g.getString("brandId")) && Store.classIds(cls).contains(g.getString("classId"))) return true;
        }
        return false;
    }

    /** Comma-joined uploaded photos ("a,b,"): exactly one for each photo tag of the class. */
    static String photos(Call c, int slots) throws Fault {
        String icons = c.str("goodIcon");
        int n = 0;
        for (String p : icons.split(",")) {
            if (!p.trim().isEmpty()) n++;
        }
        if (n == 0 || n < slots) throw new Fault("请上传商品图片");
        return icons;
    }

    static String companyName(Store store, String code) throws Fault {
        for (JSONObject e : store.all("expressCompanies")) {
            if (e.getString("value").equals(code)) return e.getString("label");
        }
        throw new Fault("请选择快递公司");
    }

    /** OrderExpressBean as JSON text, with its first trace. */
    static String express(String shipperCode, String waybill, LocalDateTime at, String station) {
        JSONArray traces = new JSONArray();
        traces.add(obj("AcceptTime", fmt(at), "AcceptStation", station));
        return obj("LogisticCode", waybill, "ShipperCode", shipperCode, "State", "2", "Success", true, "Reason", "",
                "Traces", traces).toJSONString();
    }

    /** The shipment with one more trace; state "3" is signed for. */
    static String trace(String express, LocalDateTime at, String station, String state) {
        JSONObject e = JSON.parseObject(express);
        e.getJSONArray("Traces").add(obj("AcceptTime", fmt(at), "AcceptStation", station));
        e.put("State", state);
        return e.toJSONString();
    }

    static JSONObject sellStore(Store store) {
        return store.seed.getJSONObject("sellStore");
    }

    static String storeAddress(Store store) {
        JSONObject s = sellStore(store);
        String city = s.getString("city").equals(s.getString("province")) ? "" : s.getString("city");
        return s.getString("province") + city + s.getString("area") + s.getString("address");
    }

    /** The platform sends the item back by the company the user shipped with (the first one if none). */
    static void sendBack(Store store, JSONObject o, String name, String phone, String address, LocalDateTime at) {
        String code = o.getString("sendKdCode");
        if (code.isEmpty()) code = store.all("expressCompanies").get(0).getString("value");
        String company = code;
        for (JSONObject e : store.all("expressCompanies")) {
            if (e.getString("value").equals(code)) company = e.getString("label");
        }
        String waybill = code + at.format(DateTimeFormatter.ofPattern("MMddHHmmss")) + String.format("%04d", Math.abs(o.hashCode()) % 10000);
        o.put("sendBackCustomerName", name);
        o.put("sendBackCustomerPhone", phone);
        o.put("sendBackAddress", address);
        o.put("sendBackKdCode", code);
        o.put("sendBackKdName", company);
        o.put("sendBackId", waybill);
        o.put("giveBackTime", fmt(at));
        o.put("backExpress", express(code, waybill, at, "【" + sellStore(store).getString("storeName") + "】已发出，" + company + " " + waybill));
    }

    static void need(JSONObject o, String... statuses) throws Fault {
        for (String s : statuses) {
            if (s.equals(o.getString("status"))) return;
        }
        throw new Fault("订单状态已变更，请刷新后重试");
    }

    static JSONObject own(List<JSONObject> list, String idKey, String id) throws Fault {
        for (JSONObject o : list) {
            if (o.getString(idKey).equals(id)) return o;
        }
        throw new Fault("订单不存在");
    }

    static String orderNo(Store store, String kind, LocalDateTime at) {
        return at.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", Integer.parseInt(store.newId(kind)));
    }

    /** Newest first. */
    static List<JSONObject> newest(List<JSONObject> list) {
        List<JSONObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.getString("createdTime").compareTo(a.getString("createdTime")));
        return sorted;
    }

    static boolean matches(JSONObject o, String keyword, String... keys) {
        if (keyword.isEmpty()) return true;
        for (String k : keys) {
            if (o.getString(k) != null && o.getString(k).contains(keyword)) return true;
        }
        return false;
    }

    /** A seeded record's time: daysAgo before the account was made, its i-th step i hours later. */
    static LocalDateTime seededAt(JSONObject t, int step) {
        return LocalDateTime.now().withNano(0).minusDays(t.getIntValue("daysAgo")).plusHours(step);
    }

    static Object brands(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject b : c.store.all("brands")) {
            list.add(obj("brandId", b.getString("brandId"), "brandName", b.getString("brandName"), "brandImage", b.getString("brandLogo")));
        }
        return obj("list", list);
    }

    static Object getStoreInfo(Call c) throws Fault {
        c.user();
        JSONObject s = sellStore(c.store);
        return obj("storeName", s.getString("storeName"), "storePhone", s.getString("storePhone"), "storeAddress", storeAddress(c.store));
    }

    /** The user's default address ("" when he has none). */
    static Object getMyAddress(Call c) throws Fault {
        JSONObject found = null;
        for (JSONObject a : c.user().list("addresses")) {
            if ("1".equals(a.getString("isBirthday"))) continue;
            if (found == null || "1".equals(a.getString("status"))) found = a;
            if ("1".equals(a.getString("status"))) break;
        }
        return found == null ? "" : found;
    }

    static Object cancelReason(Call c) throws Fault {
        return reasons(c, "sell");
    }

    static Object reasons(Call c, String kind) throws Fault {
        c.user();
        JSONArray list = new JSONArray();
        list.addAll(c.store.seed.getJSONObject("sellCancelReasons").getJSONArray(kind));
        return obj("reason", list);
    }

    // ---- recycle and consignment ----

    /** Hot brands for selling: by how much their goods are viewed, with their most viewed goods' picture. */
    static Object popularBrandList(Call c) {
        List<JSONObject> brands = new ArrayList<>();
        for (JSONObject b : c.store.all("brands")) {
            int views = 0;
            JSONObject top = null;
            for (JSONObject g : c.store.all("goods")) {
                if (!b.getString("brandId").equals(g.getString("brandId"))) continue;
                views += g.getIntValue("scanCount");
                if (top == null || g.getIntValue("scanCount") > top.getIntValue("scanCount")) top = g;
            }
            if (top != null) {
                brands.add(obj("brandId", b.getString("brandId"), "brandName", b.getString("brandName"),
                        "goodIcon", top.getString("goodIcon"), "_views", views));
            }
        }
        brands.sort((a, b) -> b.getIntValue("_views") - a.getIntValue("_views"));
        JSONArray list = new JSONArray();
        for (JSONObject b : Store.page(brands, c)) list.add(out(b));
        return obj("list", list);
    }

    static JSONObject recycleClass(Store store, String classId) throws Fault {
        JSONObject cls = store.find("recycleClasses", "classId", classId);
        if (cls == null) throw new Fault("请选择品类");
        return cls;
    }

    static Object getRecycleClass(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject cls : c.store.all("recycleClasses")) {
            if (list.size() == 3) break;
            list.add(obj("classId", cls.getString("classId"), "className", cls.getString("className"), "standard", cls.getString("standard")));
        }
        return obj("list", list);
    }

    static Object getClassImageUploadTag(Call c) throws Fault {
        JSONArray list = new JSONArray();
        for (Object tag : recycleClass(c.store, c.need("classId")).getJSONArray("tags")) list.add(obj("tagName", tag));
        return obj("list", list);
    }

    static Object getClassImageUploadStandard(Call c) throws Fault {
        return obj("standard", recycleClass(c.store, c.need("classId")).getString("standard"));
    }

    private static JSONObject newSellOrder(Store store, User u, String idKey, JSONObject cls, JSONObject brand,
                                           String goodIcon, BigDecimal expected, LocalDateTime at) {
        JSONObject o = blank(SELL_KEYS);
        o.put(idKey, orderNo(store, "sellOrder", at));
        o.put("customerId", u.id);
        o.put("cateoryId", cls.getString("classId"));
        o.put("cateoryName", cls.getString("className"));
        o.put("brandId", brand.getString("brandId"));
        o.put("brandName", brand.getString("brandName"));
        o.put("goodIcon", goodIcon);
        o.put("expectedPrice", money(expected));
        o.put("status", "1");
        o.put("createdTime", fmt(at));
        return o;
    }

    /** type 1 platform recycle, 2 consignment; the platform estimates it shortly. */
    static Object addRecycleOrder(Call c) throws Fault {
        User u = c.user();
        String type = c.str("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fault("出售方式错误");
        JSONObject cls = recycleClass(c.store, c.str("classId"));
        JSONObject brand = brand(c.store, c.str("brandId"));
        String icons = photos(c, cls.getJSONArray("tags").size());
        BigDecimal expected = price(c, "expectedPrice", "请输入期望价格");
        JSONObject o = newSellOrder(c.store, u, "1".equals(type) ? "recycleId" : "orderId", cls, brand, icons, expected, LocalDateTime.now());
        u.list("1".equals(type) ? "recycles" : "consignSales").add(o);
        schedule(c.store, o);
        return "";
    }

    /** The estimate: the class's share range of the expected price, in whole yuan. */
    private static void estimate(Store store, JSONObject o, LocalDateTime at) throws Fault {
        JSONObject cls = recycleClass(store, o.getString("cateoryId"));
        BigDecimal expected = new BigDecimal(o.getString("expectedPrice"));
        o.put("lowestPrice", money(expected.multiply(cls.getBigDecimal("low")).setScale(0, RoundingMode.HALF_UP)));
        o.put("highestPrice", money(expected.multiply(cls.getBigDecimal("high")).setScale(0, RoundingMode.HALF_UP)));
        o.put("offerTime", fmt(at));
        o.put("status", "2");
    }

    private static void ship(Store store, JSONObject o, String waybill, String code, LocalDateTime at) throws Fault {
        need(o, "2");
        if (waybill.isEmpty()) throw new Fault("请输入快递单号");
        String company = companyName(store, code);
        o.put("sendId", waybill);
        o.put("sendKdCode", code);
        o.put("sendKdName", company);
        o.put("sendTime", fmt(at));
        o.put("express", express(code, waybill, at, "【" + company + "】已揽收，运单号 " + waybill));
        o.put("status", "3");
    }

    /**
     * At the store: an item whose brand makes no goods of its class fails appraisal (10, a return
     * address is wanted); otherwise the offer is the middle of the estimate for recycling, its top for
     * consignment.
     */
    private static void appraiseAtStore(Store store, JSONObject o, boolean sale, LocalDateTime at) {
        o.put("express", trace(o.getString("express"), at, "已签收，签收人：" + sellStore(store).getString("storeName"), "3"));
        o.put("appraiseTime", fmt(at));
        if (!brandMakes(store, o.getString("brandId"), o.getString("cateoryId"))) {
            o.put("status", "10");
            o.put("refuseTime", fmt(at));
            o.put("cancelReason", "鉴定未通过：该品牌无此品类商品，请填写回寄地址");
            return;
        }
        BigDecimal low = new BigDecimal(o.getString("lowestPrice")), high = new BigDecimal(o.getString("highestPrice"));
        o.put("finalPrice", money(sale ? high : low.add(high).divide(BigDecimal.valueOf(2), 0, RoundingMode.HALF_UP)));
        o.put("status", "5");
    }

    private static void agreePrice(JSONObject o, boolean sale, LocalDateTime at) throws Fault {
        need(o, "5");
        o.put("agreeTime", fmt(at));
        if (sale) {
            o.put("status", "7");
        } else {
            paid(o, "recycle", at);
        }
    }

    /** The platform pays the user: recycled, or the consigned item sold. */
    private static void paid(JSONObject o, String kind, LocalDateTime at) {
        String id = o.containsKey("recycleId") ? o.getString("recycleId") : o.getString("orderId");
        o.put("payTime", fmt(at));
        o.put("recoveryTime", fmt(at));
        o.put("payIcon", "/upload/pay/" + kind + "-" + id + ".png");
        o.put("status", "8");
    }

    /**
     * 2: cancel with a reason (11). 5, or 7 after 30 days: cancel with a reason and a return address;
     * 10: the return address only. Both come back to the user (6).
     */
    private static void cancel(Store store, JSONObject o, String reason, String name, String phone, String address,
                               LocalDateTime at) throws Fault {
        String status = o.getString("status");
        need(o, "2", "5", "7", "10");
        if (!"10".equals(status) && reason.isEmpty()) throw new Fault("请选择取消原因");
        if ("7".equals(status) && LocalDateTime.parse(o.getString("agreeTime"), TIME).plusDays(30).isAfter(at)) {
            throw new Fault("寄卖满30天后才能取消");
        }
        if ("2".equals(status)) {
            o.put("cancelReason", reason);
            o.put("cancelTime", fmt(at));
            o.put("status", "11");
            return;
        }
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) throw new Fault("请选择地址");
        if (!"10".equals(status)) {
            o.put("cancelReason", reason);
            o.put("refuseTime", fmt(at));
        }
        sendBack(store, o, name, phone, address, at);
        o.put("status", "6");
    }

    private static void confirmBack(JSONObject o, LocalDateTime at) throws Fault {
        need(o, "6");
        o.put("backExpress", trace(o.getString("backExpress"), at, "已签收，签收人：" + o.getString("sendBackCustomerName"), "3"));
        o.put("sendBackTime", fmt(at));
        o.put("status", "12");
    }

    /** The platform's steps that have come: estimate (1), appraise at the store (3), sell (7). */
    private static void advance(Store store, List<JSONObject> list, boolean sale) throws Fault {
        for (JSONObject o : list) {
            if (!due(o)) continue;
            LocalDateTime now = LocalDateTime.now();
            String status = o.getString("status");
            if ("1".equals(status)) estimate(store, o, now);
            else if ("3".equals(status)) appraiseAtStore(store, o, sale, now);
            else if ("7".equals(status)) paid(o, "sale", now);
        }
    }

    private static JSONObject order(Call c, String listName, String idKey) throws Fault {
        List<JSONObject> list = c.user().list(listName);
        advance(c.store, list, "consignSales".equals(listName));
        return own(list, idKey, c.need(idKey));
    }

    /** start: "0" all, "1" in progress, "4" on consignment, "2" recycled / sold, "3" closed. */
    private static Object orderList(Call c, String listName, String idKey) throws Fault {
        List<JSONObject> list = c.user().list(listName);
        advance(c.store, list, "consignSales".equals(listName));
        String start = c.str("start"), search = c.str("search");
        List<JSONObject> picked = new ArrayList<>();
        for (JSONObject o : newest(list)) {
            String s = o.getString("status");
            boolean in = "0".equals(start) || start.isEmpty()
                    || "1".equals(start) && Arrays.asList("1", "2", "3", "5", "6", "10").contains(s)
                    || "4".equals(start) && "7".equals(s)
                    || "2".equals(start) && "8".equals(s)
                    || "3".equals(start) && ("11".equals(s) || "12".equals(s));
            if (in && matches(o, search, idKey, "cateoryName", "brandName")) picked.add(o);
        }
        String now = fmt(LocalDateTime.now());
        JSONArray customerList = new JSONArray();
        for (JSONObject o : Store.page(picked, c)) {
            JSONObject item = out(o);
            if ("orderId".equals(idKey)) item.put("currentTime", now);
            customerList.add(item);
        }
        return obj("customerList", customerList);
    }

    private static Object ship(Call c, String listName, String idKey) throws Fault {
        JSONObject o = order(c, listName, idKey);
        ship(c.store, o, c.str("sendId"), c.str("sendCode"), LocalDateTime.now());
        schedule(c.store, o);
        return "";
    }

    /** The user must be verified and have a bank card to be paid. */
    private static Object agreePrice(Call c, String listName, String idKey) throws Fault {
        User u = c.user();
        JSONObject o = order(c, listName, idKey);
        if (u.isAuth != 1) throw new Fault("请先完成实名认证");
        if (u.list("bankCards").isEmpty()) throw new Fault("请先绑定收款银行卡");
        boolean sale = "consignSales".equals(listName);
        agreePrice(o, sale, LocalDateTime.now());
        if (sale) schedule(c.store, o);
        return "";
    }

    private static Object cancel(Call c, String listName, String idKey) throws Fault {
        JSONObject o = order(c, listName, idKey);
        cancel(c.store, o, c.str("cancelValue"), c.str("name"), c.str("phone"), c.str("address"), LocalDateTime.now());
        return "";
    }

    private static Object confirmBack(Call c, String listName, String idKey) throws Fault {
        confirmBack(order(c, listName, idKey), LocalDateTime.now());
        return "";
    }

    // ---- a new account's records ----

    private static void seedUser(Store store, User u) {
        JSONObject records = store.seed.getJSONObject("sellUserRecords");
        try {
            for (String listName : new String[]{"recycles", "consignSales"}) {
                boolean sale = "consignSales".equals(listName);
                for (Object item : records.getJSONArray(listName)) {
                    JSONObject t = (JSONObject) item;
                    JSONObject o = newSellOrder(store, u, sale ? "orderId" : "recycleId", recycleClass(store, t.getString("classId")),
                            brand(store, t.getString("brandId")), seedPhotos(store, t.getString("classId")),
                            t.getBigDecimal("expectedPrice"), seededAt(t, 0));
                    JSONObject a = u.list("addresses").isEmpty() ? null : u.list("addresses").get(0);
                    List<Object> steps = t.getJSONArray("steps");
                    for (int i = 0; i < steps.size(); i++) {
                        LocalDateTime at = seededAt(t, i + 1);
                        String step = (String) steps.get(i);
                        if ("estimate".equals(step)) estimate(store, o, at);
                        else if ("ship".equals(step)) ship(store, o, "SF" + at.format(DateTimeFormatter.ofPattern("yyMMddHHmm")), "SF", at);
                        else if ("appraise".equals(step)) appraiseAtStore(store, o, sale, at);
                        else if ("agree".equals(step)) agreePrice(o, sale, at);
                        else if ("sold".equals(step)) paid(o, "sale", at);
                        else if ("cancel".equals(step)) cancel(store, o, reasonOf(store, "sell", i), "", "", "", at);
                        else if ("reject".equals(step)) cancel(store, o, reasonOf(store, "sell", i), a.getString("userName"),
                                a.getString("userPhone"), a.getString("province") + a.getString("area") + a.getString("address"), at);
                        else if ("confirmBack".equals(step)) confirmBack(o, at);
                    }
                    u.list(listName).add(o);
                }
            }
        } catch (Fault f) {
            throw new IllegalStateException("seed-sell.json: " + f.getMessage(), f);
        }
        AppraisalApi.seedUser(store, u, records.getJSONArray("appraisals"));
        MaintainApi.seedUser(store, u, records.getJSONArray("maintains"));
        WantBuyApi.seedUser(store, u, records.getJSONArray("wantBuys"));
    }

    /** One placeholder photo for each of the class's tags. */
    private static String seedPhotos(Store store, String classId) {
        StringBuilder icons = new StringBuilder();
        int n = store.find("recycleClasses", "classId", classId).getJSONArray("tags").size();
        for (int i = 1; i <= n; i++) icons.append("/upload/sell/").append(classId).append('_').append(i).append(".png,");
        return icons.toString();
    }

    static String reasonOf(Store store, String kind, int i) {
        JSONArray reasons = store.seed.getJSONObject("sellCancelReasons").getJSONArray(kind);
        return reasons.getJSONObject(i % reasons.size()).getString("cancelValue");
    }
}
