/*
 * Stand-in for the app's server: professional care (type 1) and repair (type 2) orders and paying
 * their quotes. Written for this project.
 *
 * user.list("maintains"): RepairOrderBean, every field present ("" when unset). status: 1 to review,
 * 2 to send to the store, 3 sent (express), 6 quoted (finalPrice; to confirm and pay), 7 paid, in
 * service, 8 done, to collect (sendWay "0" at the store with mentionCode, "1" sent back by backExpress),
 * 9 received, 10 returned and closed, 11 cancelled, 12 refused at inspection (return address wanted),
 * 13 coming back. The platform reviews (1), inspects (3) and finishes (7) platformSeconds after the
 * user's step (SellApi.schedule). A paid quote becomes 7 only through the payment's own notice, which
 * the stand-in payment services never send; a free service (checkMaintainFree) goes on at once.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.SellApi.fmt;
import static backend.SellApi.money;
import static backend.StubServer.obj;

/**
 * Handles the care and repair order routes, moving orders through status changes made by small
 * helpers (review, ship, inspect, confirm, pay, finish, cancel, reject, receipt). The HTTP
 * handlers and seedUser share these helpers, and seedUser replays seeded steps with seeded times.
 * Most helpers check the current status through SellApi.need before changing it. Platform steps
 * are not run by a timer: orders(c) applies them to any order that SellApi.due reports on the
 * caller's next request. That is why each handler finds its order through order(c). The paid path
 * stores the quote plus insurance minus a coupon on the order as payPrice and hands it to
 * OrderApi.billing.
 */
class MaintainApi {

    private static final String[] KEYS = {"orderId", "serviceId", "customerId", "type", "className", "brandName",
            "serviceName", "checkCode", "status", "createdTime", "refuseTime", "userConfirmTime", "offerTime",
            "agreeTime", "confirmTime", "sendWay", "sendTime", "actualPrice", "payTime", "sendId", "sendBackId",
            "cancelReason", "isFree", "payOutTradeNo", "express", "backExpress", "sendKdCode", "sendBackAddress",
            "payPrice", "goodIcon", "cateoryId", "couponId", "sendBackKdCode", "sendKdName", "sendBackKdName",
            "appraiseTime", "cancelTime", "payway", "giveBackTime", "favourablemoney", "sendBackCustomerName",
            "sendBackCustomerPhone", "couponPrice", "cateoryName", "finalPrice", "brandId", "mentionCode",
            "integralPrice", "sendBackTime"};

    static void register(StubServer s) {
        s.route("getMaintainBrand", SellApi::brands);
        s.route("getMaintainClass", MaintainApi::getMaintainClass);
        s.route("getMaintainService", MaintainApi::getMaintainService);
        s.route("getMaintainImageTag", MaintainApi::getMaintainImageTag);
        s.route("getMaintainiStandard", MaintainApi::getMaintainiStandard);
        s.route("addMaintainOrder", MaintainApi::addMaintainOrder);
        s.route("getMaintainOrderList", MaintainApi::getMaintainOrderList);
        s.route("getMaintainOrderDetail", MaintainApi::getMaintainOrderDetail);
        s.route("cancelMaintainReason", c -> SellApi.reasons(c, "maintain"));
        s.route("cancelMaintainOrder", MaintainApi::cancelMaintainOrder);
        s.route("rejectMaintainOrder", MaintainApi::rejectMaintainOrder);
        s.route("agreeMaintainOrder", MaintainApi::agreeMaintainOrder);
        s.route("receiptMaintainOrder", MaintainApi::receiptMaintainOrder);
        s.route("maintainInsureInfo", MaintainApi::maintainInsureInfo);
        s.route("maintainCoupon", MaintainApi::maintainCoupon);
        s.route("checkMaintainFree", MaintainApi::checkMaintainFree);
        s.route("maintainConfirmPay", MaintainApi::maintainConfirmPay);
        s.route("maintainOrderFree", MaintainApi::maintainOrderFree);
        s.route("maintainAliPay", MaintainApi::maintainAliPay);
        s.route("maintainWXPay", MaintainApi::maintainWXPay);
    }

    private static JSONObject cls(Store store, String classId) throws Fault {
        JSONObject cls = store.find("maintainClasses", "classId", classId);
        if (cls == null) throw new Fault("请选择类型");
        return cls;
    }

    private static JSONObject service(Store store, String serviceId) throws Fault {
        for (JSONObject cls : store.all("maintainClasses")) {
            for (Object s : cls.getJSONArray("services")) {
                if (serviceId.equals(((JSONObject) s).getString("serviceId"))) return (JSONObject) s;
            }
        }
        throw new Fault("请选择服务");
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    static Object getMaintainClass(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject cls : c.store.all("maintainClasses")) {
            if (c.str("type").equals(cls.getString("type"))) list.add(obj("classId", cls.getString("classId"), "className", cls.getString("className")));
        }
        return obj("list", list);
    }

    static Object getMaintainService(Call c) throws Fault {
        JSONArray list = new JSONArray();
        for (Object s : cls(c.store, c.need("classId")).getJSONArray("services")) {
            JSONObject service = (JSONObject) s;
            list.add(obj("serviceId", service.getString("serviceId"), "serviceName", service.getString("serviceName"),
                    "serviceInfo", service.getString("serviceInfo")));
        }
        return obj("list", list);
    }

    static Object getMaintainImageTag(Call c) throws Fault {
        JSONArray list = new JSONArray();
        for (Object tag : cls(c.store, c.need("classId")).getJSONArray("tags")) list.add(obj("tagName", tag));
        return obj("list", list);
    }

    static Object getMaintainiStandard(Call c) {
        JSONArray list = new JSONArray();
        list.addAll(c.store.all("maintainStandards"));
        return obj("list", list);
    }

    private static JSONObject newOrder(Store store, User u, String type, JSONObject cls, JSONObject brand,
                                       String serviceIds, String goodIcon, LocalDateTime at) throws Fault {
        if (!type.equals(cls.getString("type"))) throw new Fault("请选择类型");
        List<String> chosen = ids(serviceIds);
        if (chosen.isEmpty()) throw new Fault("请选择服务");
        if ("1".equals(type) && chosen.size() > 1) throw new Fault("养护每次只能选择一项服务");
        StringBuilder names = new StringBuilder();
        for (String id : chosen) {
            boolean inClass = false;
            for (Object s : cls.getJSONArray("services")) inClass |= id.equals(((JSONObject) s).getString("serviceId"));
            if (!inClass) throw new Fault("请选择服务");
            names.append(names.length() == 0 ? "" : "、").append(service(store, id).getString("serviceName"));
        }
        JSONObject o = SellApi.blank(KEYS);
        o.put("orderId", SellApi.orderNo(store, "maintain", at));
        o.put("customerId", u.id);
        o.put("type", type);
        o.put("cateoryId", cls.getString("classId"));
        o.put("className", cls.getString("className"));
        o.put("cateoryName", "1".equals(type) ? "养护" : "维修");
        o.put("brandId", brand.getString("brandId"));
        o.put("brandName", brand.getString("brandName"));
        o.put("serviceId", serviceIds);
        o.put("serviceName", names.toString());
        o.put("goodIcon", goodIcon);
        o.put("isFree", "0");
        o.put("status", "1");
        o.put("createdTime", fmt(at));
        return o;
    }

    static Object addMaintainOrder(Call c) throws Fault {
        User u = c.user();
        JSONObject cls = cls(c.store, c.str("classId"));
        JSONObject brand = SellApi.brand(c.store, c.str("brandId"));
        String icons = SellApi.photos(c, cls.getJSONArray("tags").size());
        JSONObject o = newOrder(c.store, u, c.str("type"), cls, brand, c.str("serviceId"), icons, LocalDateTime.now());
        u.list("maintains").add(o);
        SellApi.schedule(c.store, o);
        return "";
    }

    private static void review(JSONObject o, LocalDateTime at) {
        o.put("agreeTime", fmt(at));
        o.put("status", "2");
    }

    private static void ship(Store store, JSONObject o, String waybill, String code, LocalDateTime at) throws Fault {
        SellApi.need(o, "2");
        if (waybill.isEmpty()) throw new Fault("请输入快递单号");
        String company = SellApi.companyName(store, code);
        o.put("sendId", waybill);
        o.put("sendKdCode", code);
        o.put("sendKdName", company);
        o.put("sendTime", fmt(at));
        o.put("express", SellApi.express(code, waybill, at, "【" + company + "】已揽收，运单号 " + waybill));
        o.put("status", "3");
    }

    /**
     * At the store: an item whose brand makes no goods of its class is refused (12, a return address
     * is wanted); otherwise the quote is the sum of the chosen services' prices.
     */
    private static void inspect(Store store, JSONObject o, LocalDateTime at) throws Fault {
        o.put("express", SellApi.trace(o.getString("express"), at, "已签收，签收人：" + SellApi.sellStore(store).getString("storeName"), "3"));
        JSONObject cls = cls(store, o.getString("cateoryId"));
        if (!SellApi.brandMakes(store, o.getString("brandId"), cls.getString("goodsClassId"))) {
            o.put("refuseTime", fmt(at));
            o.put("cancelReason", "检测未通过：该品牌无此品类商品，请填写回寄地址");
            o.put("status", "12");
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids(o.getString("serviceId"))) total = total.add(service(store, id).getBigDecimal("price"));
        o.put("finalPrice", money(total));
        o.put("offerTime", fmt(at));
        o.put("status", "6");
    }

    /** How the item comes back once done: "0" collected at the store, "1" sent to the given address. */
    private static void confirm(JSONObject o, String sendWay, String name, String phone, String address, LocalDateTime at) throws Fault {
        SellApi.need(o, "6");
        if (!"0".equals(sendWay) && !"1".equals(sendWay)) throw new Fault("请选择取回方式");
        if ("1".equals(sendWay) && (name.isEmpty() || phone.isEmpty() || address.isEmpty())) throw new Fault("请选择收货地址");
        o.put("sendWay", sendWay);
        o.put("sendBackCustomerName", "1".equals(sendWay) ? name : "");
        o.put("sendBackCustomerPhone", "1".equals(sendWay) ? phone : "");
        o.put("sendBackAddress", "1".equals(sendWay) ? address : "");
        o.put("confirmTime", fmt(at));
    }

    private static void pay(JSONObject o, String payway, BigDecimal amount, LocalDateTime at) {
        o.put("payway", payway);
        o.put("payPrice", money(amount));
        o.put("actualPrice", money(amount));
        o.put("payTime", fmt(at));
        o.put("status", "7");
    }

    private static void finish(Store store, JSONObject o, LocalDateTime at) {
        o.put("appraiseTime", fmt(at));
        if ("0".equals(o.getString("sendWay"))) {
            o.put("mentionCode", "/upload/mention/maintain-" + o.getString("orderId") + ".png");
        } else {
            SellApi.sendBack(store, o, o.getString("sendBackCustomerName"), o.getString("sendBackCustomerPhone"), o.getString("sendBackAddress"), at);
        }
        o.put("status", "8");
    }

    private static void cancel(JSONObject o, String reason, LocalDateTime at) throws Fault {
        SellApi.need(o, "1", "2");
        if (reason.isEmpty()) throw new Fault("请选择取消原因");
        o.put("cancelReason", reason);
        o.put("cancelTime", fmt(at));
        o.put("status", "11");
    }

    /** 6: the quote refused, with a reason; 12: after a refused inspection. Both come back to the address. */
    private static void reject(Store store, JSONObject o, String reason, String name, String phone, String address,
                               LocalDateTime at) throws Fault {
        SellApi.need(o, "6", "12");
        if ("6".equals(o.getString("status"))) {
            if (reason.isEmpty()) throw new Fault("请选择取消原因");
            o.put("cancelReason", reason);
            o.put("refuseTime", fmt(at));
        }
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) throw new Fault("请选择地址");
        SellApi.sendBack(store, o, name, phone, address, at);
        o.put("status", "13");
    }

    private static void receipt(JSONObject o, LocalDateTime at) throws Fault {
        SellApi.need(o, "8", "13");
        if (!o.getString("backExpress").isEmpty()) {
            o.put("backExpress", SellApi.trace(o.getString("backExpress"), at, "已签收，签收人：" + o.getString("sendBackCustomerName"), "3"));
            o.put("sendBackTime", fmt(at));
        }
        o.put("userConfirmTime", fmt(at));
        o.put("status", "8".equals(o.getString("status")) ? "9" : "10");
    }

    private static List<JSONObject> orders(Call c) throws Fault {
        List<JSONObject> list = c.user().list("maintains");
        for (JSONObject o : list) {
            if (!SellApi.due(o)) continue;
            LocalDateTime now = LocalDateTime.now();
            String status = o.getString("status");
            if ("1".equals(status)) review(o, now);
            else if ("3".equals(status)) inspect(c.store, o, now);
            else if ("7".equals(status)) finish(c.store, o, now);
        }
        return list;
    }

    private static JSONObject order(Call c) throws Fault {
        return SellApi.own(orders(c), "orderId", c.need("orderId"));
    }

    /** start: "0" all, "1" waiting, "2" in service, "3" done, "4" cancelled; search looks at every state. */
    static Object getMaintainOrderList(Call c) throws Fault {
        String start = c.str("start"), search = c.str("search"), type = c.str("type");
        List<JSONObject> picked = new ArrayList<>();
        for (JSONObject o : SellApi.newest(orders(c))) {
            String s = o.getString("status");
            boolean in = "0".equals(start) || start.isEmpty()
                    || "1".equals(start) && Arrays.asList("1", "2", "3", "6", "12").contains(s)
                    || "2".equals(start) && Arrays.asList("7", "8", "13").contains(s)
                    || "3".equals(start) && "9".equals(s)
                    || "4".equals(start) && Arrays.asList("10", "11").contains(s);
            if (in && type.equals(o.getString("type")) && SellApi.matches(o, search, "orderId", "className", "brandName", "serviceName")) {
                picked.add(o);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : Store.page(picked, c)) list.add(SellApi.out(o));
        return obj("customerList", list);
    }

    static Object getMaintainOrderDetail(Call c) throws Fault {
        JSONObject o = order(c);
        JSONObject s = SellApi.sellStore(c.store);
        return obj("details", SellApi.out(o), "storeAddress", obj("storeName", s.getString("storeName"),
                "storePhone", s.getString("storePhone"), "province", s.getString("province"), "city", s.getString("city"),
                "area", s.getString("area"), "address", SellApi.storeAddress(c.store),
                "latitude", s.getString("latitude"), "longitude", s.getString("longitude")));
    }

    static Object cancelMaintainOrder(Call c) throws Fault {
        cancel(order(c), c.str("cancelValue"), LocalDateTime.now());
        return "";
    }

    static Object rejectMaintainOrder(Call c) throws Fault {
        reject(c.store, order(c), c.str("cancelValue"), c.str("name"), c.str("phone"), c.str("address"), LocalDateTime.now());
        return "";
    }

    static Object agreeMaintainOrder(Call c) throws Fault {
        JSONObject o = order(c);
        ship(c.store, o, c.str("sendId"), c.str("sendCode"), LocalDateTime.now());
        SellApi.schedule(c.store, o);
        return "";
    }

    static Object receiptMaintainOrder(Call c) throws Fault {
        receipt(order(c), LocalDateTime.now());
        return "";
    }

    private static BigDecimal insurance(Store store, JSONObject o) {
        return new BigDecimal(o.getString("finalPrice")).multiply(store.seed.getBigDecimal("insureRate")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Transit insurance both ways: insureRate of the quote. */
    static Object maintainInsureInfo(Call c) throws Fault {
        JSONObject o = order(c);
        SellApi.need(o, "6");
        return obj("insurePrice", money(insurance(c.store, o)), "insureInfo", "往返运输保价，保额￥" + o.getString("finalPrice"));
    }

    private static List<JSONObject> coupons(User u, BigDecimal total) {
        String now = fmt(LocalDateTime.now());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coupon : u.list("coupons")) {
            if ("0".equals(coupon.getString("start")) && new BigDecimal(coupon.getString("useRuleFull")).compareTo(total) <= 0
                    && coupon.getString("useStartTime").compareTo(now) <= 0 && coupon.getString("useEndTime").compareTo(now) >= 0) {
                list.add(coupon);
            }
        }
        return list;
    }

    static Object maintainCoupon(Call c) throws Fault {
        JSONObject o = order(c);
        SellApi.need(o, "6");
        JSONArray list = new JSONArray();
        list.addAll(coupons(c.user(), new BigDecimal(o.getString("finalPrice"))));
        return obj("useCoupon", list);
    }

    /** Free when each chosen service still has free uses (freeTimes) the user has not had. */
    private static boolean free(Store store, User u, String serviceIds) throws Fault {
        List<String> chosen = ids(serviceIds);
        if (chosen.isEmpty()) return false;
        for (String id : chosen) {
            int used = 0;
            for (JSONObject o : u.list("maintains")) {
                if ("1".equals(o.getString("isFree")) && ids(o.getString("serviceId")).contains(id)) used++;
            }
            if (used >= service(store, id).getIntValue("freeTimes")) return false;
        }
        return true;
    }

    static Object checkMaintainFree(Call c) throws Fault {
        return obj("isFree", free(c.store, c.user(), c.str("serviceId")) ? "1" : "0");
    }

    static Object maintainConfirmPay(Call c) throws Fault {
        confirm(order(c), c.str("sendWay"), c.str("sendBackCustomerName"), c.str("sendBackCustomerPhone"), c.str("sendBackAddress"), LocalDateTime.now());
        return "";
    }

    static Object maintainOrderFree(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(c);
        if (!free(c.store, u, o.getString("serviceId"))) throw new Fault("该服务不符合免费条件");
        LocalDateTime now = LocalDateTime.now();
        confirm(o, c.str("sendWay"), c.str("sendBackCustomerName"), c.str("sendBackCustomerPhone"), c.str("sendBackAddress"), now);
        o.put("isFree", "1");
        pay(o, "", BigDecimal.ZERO, now);
        SellApi.schedule(c.store, o);
        return "";
    }

    /** The amount due: quote + insurance - the coupon, kept on the order as payPrice. */
    private static JSONObject payable(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(c);
        SellApi.need(o, "6");
        if (o.getString("sendWay").isEmpty()) throw new Fault("请先确认订单");
        BigDecimal quote = new BigDecimal(o.getString("finalPrice"));
        BigDecimal couponValue = BigDecimal.ZERO;
        String couponId = c.str("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            JSONObject coupon = null;
            for (JSONObject k : coupons(u, quote)) {
                if (k.getString("id").equals(couponId)) coupon = k;
            }
            if (coupon == null) throw new Fault("优惠券不可用");
            couponValue = new BigDecimal(coupon.getString("faceValue"));
        }
        BigDecimal due = quote.add(insurance(c.store, o)).subtract(couponValue).max(BigDecimal.ZERO);
        o.put("couponId", couponId.isEmpty() ? "0" : couponId);
        o.put("couponPrice", money(couponValue));
        o.put("payPrice", money(due));
        o.put("payOutTradeNo", o.getString("orderId") + System.currentTimeMillis() % 100000);
        return o;
    }

    static Object maintainAliPay(Call c) throws Fault {
        JSONObject o = payable(c);
        return OrderApi.billing(false, o.getString("payOutTradeNo"), o.getString("payPrice"));
    }

    static Object maintainWXPay(Call c) throws Fault {
        JSONObject o = payable(c);
        return OrderApi.billing(true, o.getString("payOutTradeNo"), o.getString("payPrice"));
    }

    /** A new account's care and repair orders (seed sellUserRecords.maintains), taken through their steps. */
    static void seedUser(Store store, User u, JSONArray records) {
        JSONObject a = u.list("addresses").isEmpty() ? null : u.list("addresses").get(0);
        try {
            for (Object item : records) {
                JSONObject t = (JSONObject) item;
                JSONObject cls = cls(store, t.getString("classId"));
                StringBuilder icons = new StringBuilder();
                for (int i = 1; i <= cls.getJSONArray("tags").size(); i++) {
                    icons.append("/upload/maintain/").append(cls.getString("classId")).append('_').append(i).append(".png,");
                }
                JSONObject o = newOrder(store, u, t.getString("type"), cls, SellApi.brand(store, t.getString("brandId")),
                        t.getString("serviceId"), icons.toString(), SellApi.seededAt(t, 0));
                List<Object> steps = t.getJSONArray("steps");
                for (int i = 0; i < steps.size(); i++) {
                    LocalDateTime at = SellApi.seededAt(t, i + 1);
                    String step = (String) steps.get(i);
                    String address = a == null ? "" : a.getString("province") + a.getString("area") + a.getString("address");
                    if ("review".equals(step)) review(o, at);
                    else if ("ship".equals(step)) ship(store, o, "SF" + o.getString("orderId"), "SF", at);
                    else if ("inspect".equals(step)) inspect(store, o, at);
                    else if ("pay".equals(step)) {
                        confirm(o, t.getString("sendWay"), a.getString("userName"), a.getString("userPhone"), address, at);
                        BigDecimal due = new BigDecimal(o.getString("finalPrice")).add(insurance(store, o));
                        pay(o, "1", due, at);
                    } else if ("finish".equals(step)) finish(store, o, at);
                    else if ("receipt".equals(step)) receipt(o, at);
                    else if ("cancel".equals(step)) cancel(o, SellApi.reasonOf(store, "maintain", i), at);
                    else if ("reject".equals(step)) reject(store, o, SellApi.reasonOf(store, "maintain", i), a.getString("userName"), a.getString("userPhone"), address, at);
                }
                u.list("maintains").add(o);
            }
        } catch (Fault f) {
            throw new IllegalStateException("seed-sell.json: " + f.getMessage(), f);
        }
    }
}
