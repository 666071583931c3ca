/*
 * Stand-in for the app's server: checkout, shipping addresses, payment and orders after purchase. Written for this project.
 *
 * Records this file keeps for a user:
 * - user.list("addresses"): AddressBean {memberAddressId, userName, userPhone, province, city, area, address,
 *   status "1" = default, isBirthday "1" = the birthday-gift address (at most one; not in the address list)}.
 * - user.list("orders"): {orderId, tradeStatus (1 unpaid, 2 to ship, 3 shipped / ready for pickup, 4 finished,
 *   5 cancelled, 6 to review, 7 closed, 8 refunding, 9 refunded), sendWay ("1" express, "0" store pickup),
 *   createdTime, paytime, payway ("1" Alipay, "2" WeChat, "3" transfer), sendOutTime, confirmTime, updatedTime,
 *   refundStartTime, cancelReason, goodsPrice (goods total), discountPrice (points + coupon), actualPrice
 *   (= allPayPrice, the amount due), payPrice ("" until paid), couponId, integral (points used), address
 *   (AddressBean, express) or store (an orderStores entry, pickup), mentionCode (pickup code image), transferImg,
 *   express (OrderExpressBean, once shipped; traces grow with time), sendKdName,
 *   goods: [OrderGoodsBean {id (line id), goodsId, goodsName, imgUrl, describeGoods, price, originalPrice,
 *   amountGoods, refundStatus (DataConversionUtil.orderRefundStatus), refundType, refundReason, refundExplain,
 *   refundUrl, refundPrice, refundStartTime, refundEndTime, sendId, sendKdCode, sendKdName, grade, content,
 *   contentImg}]}. Times are "yyyy-MM-dd HH:mm:ss", prices two-decimal strings.
 * - A review (addComment) is also added to user.list("comments") in ShopApi's shape, so it shows with the goods.
 * - Coupons (user.list("coupons"), written by HomeApi): an order's coupon gets start "1" (used).
 * - Cart lines (user.list("cart"), ShopApi) with an ordered goodsId are removed when the order is placed.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

/**
 * Serves the checkout, address, payment, order and after-sale routes on per-user JSONObject lists
 * in Store, and seeds each new account with a default address and sample orders. The order list,
 * search, detail, cancel and payment handlers first call refresh. refresh closes unpaid orders
 * that are past payMinutes and have no transfer voucher, returns their points and coupon, and
 * rebuilds shipment traces from sendOutTime. getGoodsOrder prices and stock-checks the lines,
 * subtracts points and a coupon, saves the order with status 1 and removes the ordered goods from
 * the cart. cancelOrder, confirmOrder and addComment change tradeStatus only from the state need
 * accepts: 1 to 7, 3 to 6 and 6 to 4.
 */
class OrderApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LINE_KEYS = {"id", "goodsId", "goodsName", "imgUrl", "describeGoods", "price",
            "originalPrice", "amountGoods", "refundStatus", "refundType", "refundReason", "refundExplain", "refundUrl",
            "refundPrice", "refundStartTime", "refundEndTime", "sendId", "sendKdCode", "sendKdName"};
    private static final String[] ORDER_KEYS = {"tradeStatus", "sendWay", "sendKdName", "createdTime", "paytime",
            "payway", "sendOutTime", "confirmTime", "updatedTime", "refundStartTime", "actualPrice", "allPayPrice",
            "payPrice", "discountPrice"};

    static void register(StubServer s) {
        s.route("getAddressList", OrderApi::getAddressList);
        s.route("addAddress", OrderApi::addAddress);
        s.route("updateAddress", OrderApi::updateAddress);
        s.route("deleteAddress", OrderApi::deleteAddress);
        s.route("getBirthdayAddress", OrderApi::getBirthdayAddress);
        s.route("prebuiltOrders", OrderApi::prebuiltOrders);
        s.route("mayUseCoupon", OrderApi::mayUseCoupon);
        s.route("getGoodsOrder", OrderApi::getGoodsOrder);
        s.route("setAliPay", OrderApi::setAliPay);
        s.route("setWXPay", OrderApi::setWXPay);
        s.route("getTransferInfo", OrderApi::getTransferInfo);
        s.route("submitTransferInfo", OrderApi::submitTransferInfo);
        s.route("getOrders", OrderApi::getOrders);
        s.route("selectFuzzyOrder", OrderApi::selectFuzzyOrder);
        s.route("getOrderDetail", OrderApi::getOrderDetail);
        s.route("getCancelReason", OrderApi::getCancelReason);
        s.route("cancelOrder", OrderApi::cancelOrder);
        s.route("deleteOrder", OrderApi::deleteOrder);
        s.route("confirmOrder", OrderApi::confirmOrder);
        s.route("getOrderExpress", OrderApi::getOrderExpress);
        s.route("addComment", OrderApi::addComment);
        s.route("getRefundAmount", OrderApi::getRefundAmount);
        s.route("refundOrder", OrderApi::refundOrder);
        s.route("getRefundOrders", OrderApi::getRefundOrders);
        s.route("getRefundOrdersDetail", OrderApi::getRefundOrdersDetail);
        s.route("getExpressList", OrderApi::getExpressList);
        s.route("refundExpress", OrderApi::refundExpress);
        s.route("getOrderWarranty", OrderApi::getOrderWarranty);
        Store store = s.store();
        store.newUserHooks.add(u -> seedUser(store, u));
    }

    // ---- shared helpers ----

    private static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    private static LocalDateTime time(String s) {
        return LocalDateTime.parse(s, TIME);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal dec(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static JSONObject rules(Store store) {
        return store.seed.getJSONObject("orderRules");
    }

    private static JSONObject pickupStore(Store store) {
        return store.all("orderStores").get(0);
    }

    private static String orderNo(Store store) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", Integer.parseInt(store.newId("order")));
    }

    /** Closes unpaid orders past the payment limit (unless a transfer voucher came) and brings shipments up to date. */
    static void refresh(Store store, User u) {
        LocalDateTime now = LocalDateTime.now();
        int limit = rules(store).getIntValue("payMinutes");
        for (JSONObject o : u.list("orders")) {
            if ("1".equals(o.getString("tradeStatus")) && o.getString("transferImg").isEmpty()
                    && time(o.getString("createdTime")).plusMinutes(limit).isBefore(now)) {
                o.put("tradeStatus", "7");
                o.put("cancelReason", "超时未支付");
                o.put("updatedTime", time(o.getString("createdTime")).plusMinutes(limit).format(TIME));
                giveBack(u, o);
            }
            if (o.get("express") != null) o.put("express", express(store, o));
        }
    }

    static void refresh(Call c, User u) {
        refresh(c.store, u);
    }

    /** Returns an order's points and coupon to the user. */
    private static void giveBack(User u, JSONObject o) {
        u.integral += o.getIntValue("integral");
        for (JSONObject coupon : u.list("coupons")) {
            if (coupon.getString("id").equals(o.getString("couponId"))) coupon.put("start", "0");
        }
    }

    private static JSONObject order(User u, String orderId) throws Fault {
        for (JSONObject o : u.list("orders")) {
            if (o.getString("orderId").equals(orderId)) return o;
        }
        throw new Fault("订单不存在");
    }

    /** The order holding a goods line, and the line. */
    private static JSONObject[] line(User u, String lineId) throws Fault {
        for (JSONObject o : u.list("orders")) {
            for (Object g : o.getJSONArray("goods")) {
                if (((JSONObject) g).getString("id").equals(lineId)) return new JSONObject[]{o, (JSONObject) g};
            }
        }
        throw new Fault("订单商品不存在");
    }

    private static void need(JSONObject o, String... statuses) throws Fault {
        if (!Arrays.asList(statuses).contains(o.getString("tradeStatus"))) throw new Fault("订单状态已变更，请刷新");
    }

    /** An order as the lists and the detail read it (OrderDetailBean). */
    private static JSONObject view(JSONObject o) {
        JSONObject v = obj("id", o.getString("orderId"));
        for (String k : ORDER_KEYS) v.put(k, o.getString(k));
        JSONObject first = o.getJSONArray("goods").getJSONObject(0);
        v.put("refundStatus", first.getString("refundStatus"));
        v.put("refundPrice", first.getString("refundPrice"));
        JSONArray goods = new JSONArray();
        for (Object g : o.getJSONArray("goods")) goods.add(lineView((JSONObject) g));
        v.put("goods", goods);
        return v;
    }

    private static JSONObject lineView(JSONObject g) {
        JSONObject v = new JSONObject(true);
        for (String k : LINE_KEYS) v.put(k, g.getString(k));
        return v;
    }

    private static JSONObject address(JSONObject a) {
        return obj("memberAddressId", a.getString("memberAddressId"), "userName", a.getString("userName"),
                "userPhone", a.getString("userPhone"), "province", a.getString("province"), "city", a.getString("city"),
                "area", a.getString("area"), "address", a.getString("address"), "status", a.getString("status"),
                "isBirthday", a.getString("isBirthday"));
    }

    private static JSONObject storeView(JSONObject s) {
        return obj("storeName", s.getString("storeName"), "storePhone", s.getString("storePhone"),
                "province", s.getString("province"), "city", s.getString("city"), "area", s.getString("area"),
                "address", s.getString("address"), "latitude", s.getString("latitude"), "longitude", s.getString("longitude"));
    }

    /** OrderExpressBean: the traces whose time has come (all of them once the order was received). */
    private static JSONObject express(Store store, JSONObject o) {
        JSONObject e = o.getJSONObject("express");
        LocalDateTime sent = time(o.getString("sendOutTime"));
        boolean received = !o.getString("confirmTime").isEmpty();
        String city = o.getJSONObject("address") == null ? "" : o.getJSONObject("address").getString("city");
        JSONArray traces = new JSONArray();
        List<JSONObject> steps = store.all("expressTraces");
        for (int i = 0; i < steps.size(); i++) {
            LocalDateTime at = sent.plusHours(steps.get(i).getIntValue("hours"));
            boolean last = i == steps.size() - 1;
            if (!received && (last || at.isAfter(LocalDateTime.now()))) continue;
            traces.add(obj("AcceptTime", at.format(TIME), "AcceptStation", steps.get(i).getString("station")
                    .replace("{company}", o.getString("sendKdName")).replace("{city}", city)));
        }
        String state = received ? "3" : traces.size() > 1 ? "2" : "1";
        return obj("EBusinessID", e.getString("EBusinessID"), "ShipperCode", e.getString("ShipperCode"),
                "LogisticCode", e.getString("LogisticCode"), "Success", true, "Reason", "", "State", state, "Traces", traces);
    }

    private static JSONObject goods(Store store, String goodsId) throws Fault {
        JSONObject g = store.find("goods", "goodId", goodsId);
        if (g == null) throw new Fault("商品不存在");
        return g;
    }

    /** Unit price: the flash-sale price for type "1", else the shop price. */
    private static BigDecimal unitPrice(Store store, JSONObject g, String type) {
        if ("1".equals(type)) {
            for (JSONObject s : store.all("seckills")) {
                for (Object item : s.getJSONArray("goods")) {
                    JSONObject i = (JSONObject) item;
                    if (i.getString("goodId").equals(g.getString("goodId"))) return i.getBigDecimal("seckillPrice");
                }
            }
        }
        return g.getBigDecimal("realPrice");
    }

    /** The goods lines of a request ({goodsId, amount, type?}), checked against stock. */
    private static List<JSONObject> lines(Store store, Call c) throws Fault {
        JSONArray items = c.p.getJSONArray("goods");
        if (items == null || items.isEmpty()) throw new Fault("请选择商品");
        List<JSONObject> lines = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject g = goods(store, item.getString("goodsId"));
            int amount = item.getIntValue("amount");
            if (amount < 1) throw new Fault("购买数量有误");
            if (amount > g.getIntValue("inventoryNum")) throw new Fault(g.getString("goodName") + " 库存不足");
            BigDecimal price = unitPrice(store, g, item.getString("type"));
            lines.add(obj("goods", g, "amount", amount, "price", price));
        }
        return lines;
    }

    private static BigDecimal total(List<JSONObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject l : lines) total = total.add(l.getBigDecimal("price").multiply(BigDecimal.valueOf(l.getIntValue("amount"))));
        return total;
    }

    private static List<JSONObject> usableCoupons(User u, BigDecimal total) {
        List<JSONObject> list = new ArrayList<>();
        String now = now();
        for (JSONObject coupon : u.list("coupons")) {
            if ("0".equals(coupon.getString("start")) && dec(coupon.getString("useRuleFull")).compareTo(total) <= 0
                    && coupon.getString("useStartTime").compareTo(now) <= 0 && coupon.getString("useEndTime").compareTo(now) >= 0) {
                list.add(coupon);
            }
        }
        return list;
    }

    private static BigDecimal deduction(Store store, User u, BigDecimal total) {
        BigDecimal points = BigDecimal.valueOf(u.integral).divide(BigDecimal.valueOf(rules(store).getIntValue("pointsPerYuan")), 2, RoundingMode.DOWN);
        return points.min(total);
    }

    private static JSONObject newLine(Store store, JSONObject g, int amount, BigDecimal price) {
        JSONObject brand = store.find("brands", "brandId", g.getString("brandId"));
        JSONObject line = obj("id", store.newId("orderGoods"), "goodsId", g.getString("goodId"), "goodsName", g.getString("goodName"),
                "imgUrl", g.getString("goodIcon"), "describeGoods", (brand == null ? "" : brand.getString("brandName") + " ") + g.getString("quality"),
                "price", money(price), "originalPrice", g.getString("originalPrice"), "amountGoods", String.valueOf(amount));
        for (String k : LINE_KEYS) line.putIfAbsent(k, "");
        return line;
    }

    private static JSONObject newOrder(Store store, String sendWay, LocalDateTime created) {
        JSONObject o = obj("orderId", orderNo(store), "tradeStatus", "1", "sendWay", sendWay, "createdTime", created.format(TIME));
        for (String k : ORDER_KEYS) o.putIfAbsent(k, "");
        o.put("cancelReason", "");
        o.put("transferImg", "");
        o.put("couponId", "0");
        o.put("integral", 0);
        o.put("mentionCode", "");
        o.put("goods", new JSONArray());
        return o;
    }

    private static void setPrices(JSONObject o, BigDecimal goodsPrice, BigDecimal discount) {
        BigDecimal due = goodsPrice.subtract(discount).max(BigDecimal.ZERO);
        o.put("goodsPrice", money(goodsPrice));
        o.put("discountPrice", money(discount));
        o.put("actualPrice", money(due));
        o.put("allPayPrice", money(due));
    }

    private static void ship(Store store, JSONObject o, String shipperCode, LocalDateTime at) {
        o.put("tradeStatus", "3");
        o.put("sendOutTime", at.format(TIME));
        if ("1".equals(o.getString("sendWay"))) {
            JSONObject company = null;
            for (JSONObject e : store.all("expressCompanies")) {
                if (e.getString("value").equals(shipperCode)) company = e;
            }
            o.put("sendKdName", company.getString("label"));
            o.put("express", obj("EBusinessID", store.seed.getJSONObject("payment").getString("wxPartnerId"),
                    "ShipperCode", shipperCode, "LogisticCode", shipperCode + o.getString("orderId")));
        } else {
            o.put("mentionCode", "/upload/mention/" + o.getString("orderId") + ".png");
        }
    }

    /** A new account gets a default address and one order in each state. */
    private static void seedUser(Store store, User u) {
        JSONObject a = store.seed.getJSONObject("newUserAddress");
        JSONObject address = obj("memberAddressId", store.newId("address"), "userName", a.getString("userName"),
                "userPhone", u.mobile, "province", a.getString("province"), "city", a.getString("city"),
                "area", a.getString("area"), "address", a.getString("address"), "status", "1", "isBirthday", "0");
        u.list("addresses").add(address);
        for (JSONObject t : store.all("newUserOrders")) {
            LocalDateTime created = LocalDateTime.now().withNano(0).minusMinutes(t.getIntValue("minutesAgo"));
            JSONObject o = newOrder(store, t.getString("sendWay"), created);
            if ("1".equals(o.getString("sendWay"))) o.put("address", address);
            else o.put("store", pickupStore(store));
            BigDecimal total = BigDecimal.ZERO;
            for (Object item : t.getJSONArray("goods")) {
                JSONObject i = (JSONObject) item;
                JSONObject g = store.find("goods", "goodId", i.getString("goodsId"));
                BigDecimal price = g.getBigDecimal("realPrice");
                o.getJSONArray("goods").add(newLine(store, g, i.getIntValue("amount"), price));
                total = total.add(price.multiply(BigDecimal.valueOf(i.getIntValue("amount"))));
            }
            setPrices(o, total, BigDecimal.ZERO);
            String status = t.getString("tradeStatus");
            if ("7".equals(status)) {
                o.put("tradeStatus", "7");
                o.put("cancelReason", t.getString("cancelReason"));
                o.put("updatedTime", created.plusMinutes(5).format(TIME));
            } else if (!"1".equals(status)) {
                o.put("tradeStatus", "2");
                o.put("paytime", created.plusMinutes(2).format(TIME));
                o.put("payway", t.getString("payway"));
                o.put("payPrice", o.getString("actualPrice"));
                if (!"2".equals(status)) ship(store, o, t.getString("express"), created.plusHours(1));
                if (Arrays.asList("4", "6", "8").contains(status)) {
                    o.put("confirmTime", created.plusHours(41).format(TIME));
                    o.put("tradeStatus", status);
                }
                JSONObject r = t.getJSONObject("refund");
                if (r != null) {
                    JSONObject g = o.getJSONArray("goods").getJSONObject(0);
                    String started = LocalDateTime.now().withNano(0).minusMinutes(r.getIntValue("minutesAgo")).format(TIME);
                    g.put("refundStatus", r.getString("refundStatus"));
                    g.put("refundType", r.getString("refundType"));
                    g.put("refundReason", r.getString("refundReason"));
                    g.put("refundExplain", r.getString("refundExplain"));
                    g.put("refundPrice", o.getString("actualPrice"));
                    g.put("refundStartTime", started);
                    g.put("refundEndTime", started);
                    o.put("refundStartTime", started);
                }
            }
            u.list("orders").add(o);
        }
        refresh(store, u);
    }

    // ---- addresses ----

    private static JSONObject addressOf(User u, String id) throws Fault {
        for (JSONObject a : u.list("addresses")) {
            if (a.getString("memberAddressId").equals(id)) return a;
        }
        throw new Fault("地址不存在");
    }

    /** Reads and checks the address fields of an add or update request into a. */
    private static void fill(Call c, JSONObject a) throws Fault {
        String name = c.str("userName");
        if (name.isEmpty()) throw new Fault("请输入收货人姓名");
        if (!c.str("userPhone").matches("1\\d{10}")) throw new Fault("请输入正确的手机号码");
        if (c.str("province").isEmpty() || c.str("city").isEmpty()) throw new Fault("请选择省市区");
        if (c.str("address").isEmpty()) throw new Fault("请输入详细地址");
        for (String k : new String[]{"userName", "userPhone", "province", "city", "area", "address"}) a.put(k, c.str(k));
        a.put("status", "1".equals(c.str("status")) ? "1" : "0");
    }

    /** One default among the shipping addresses: the given one. */
    private static void makeDefault(User u, JSONObject a) {
        if (!"1".equals(a.getString("status")) || "1".equals(a.getString("isBirthday"))) return;
        for (JSONObject other : u.list("addresses")) {
            if (other != a && !"1".equals(other.getString("isBirthday"))) other.put("status", "0");
        }
    }

    static Object getAddressList(Call c) throws Fault {
        JSONArray list = new JSONArray();
        for (JSONObject a : c.user().list("addresses")) {
            if (!"1".equals(a.getString("isBirthday"))) list.add(address(a));
        }
        return obj("list", list);
    }

    static Object addAddress(Call c) throws Fault {
        User u = c.user();
        boolean birthday = "1".equals(c.str("isBirthday"));
        if (birthday) {
            for (JSONObject a : u.list("addresses")) {
                if ("1".equals(a.getString("isBirthday"))) throw new Fault("生日收货地址已存在");
            }
        }
        JSONObject a = obj("memberAddressId", c.store.newId("address"), "isBirthday", birthday ? "1" : "0");
        fill(c, a);
        u.list("addresses").add(a);
        makeDefault(u, a);
        return "";
    }

    static Object updateAddress(Call c) throws Fault {
        User u = c.user();
        JSONObject a = addressOf(u, c.str("memberAddressId"));
        fill(c, a);
        makeDefault(u, a);
        return "";
    }

    static Object deleteAddress(Call c) throws Fault {
        User u = c.user();
        u.list("addresses").remove(addressOf(u, c.str("memberAddressId")));
        return "";
    }

    static Object getBirthdayAddress(Call c) throws Fault {
        for (JSONObject a : c.user().list("addresses")) {
            if ("1".equals(a.getString("isBirthday"))) return address(a);
        }
        return "";
    }

    // ---- checkout ----

    static Object prebuiltOrders(Call c) throws Fault {
        User u = c.user();
        List<JSONObject> lines = lines(c.store, c);
        BigDecimal total = total(lines);
        JSONArray goods = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject g = l.getJSONObject("goods");
            BigDecimal price = l.getBigDecimal("price");
            BigDecimal saving = g.getBigDecimal("originalPrice").subtract(price).max(BigDecimal.ZERO);
            JSONObject line = newLine(c.store, g, l.getIntValue("amount"), price);
            goods.add(obj("goodsId", g.getString("goodId"), "goodsName", g.getString("goodName"), "imgUrl", g.getString("goodIcon"),
                    "describeGoods", line.getString("describeGoods"), "price", price, "discountPrice", saving,
                    "discountDes", "", "amountGoods", l.getIntValue("amount"), "stockAmount", g.getIntValue("inventoryNum")));
        }
        JSONObject memberAddress = obj("memberAddressId", "");
        for (JSONObject a : u.list("addresses")) {
            if ("1".equals(a.getString("isBirthday"))) continue;
            if ("".equals(memberAddress.getString("memberAddressId")) || "1".equals(a.getString("status"))) memberAddress = address(a);
        }
        List<JSONObject> coupons = usableCoupons(u, total);
        return obj("orderId", c.store.newId("prebuilt"), "goods", goods, "memberAddress", memberAddress,
                "storeAddress", storeView(pickupStore(c.store)),
                "coupons", coupons.isEmpty() ? obj("id", "") : coupons.get(0),
                "integra", u.integral, "deductionPrice", deduction(c.store, u, total));
    }

    static Object mayUseCoupon(Call c) throws Fault {
        User u = c.user();
        BigDecimal total;
        try {
            total = new BigDecimal(c.need("totalSum"));
        } catch (NumberFormatException e) {
            throw new Fault("订单金额有误");
        }
        JSONArray list = new JSONArray();
        list.addAll(usableCoupons(u, total));
        return obj("useCoupon", list);
    }

    static Object getGoodsOrder(Call c) throws Fault {
        User u = c.user();
        Store store = c.store;
        List<JSONObject> lines = lines(store, c);
        String addressId = c.str("addressID");
        boolean pickup = "0".equals(addressId);
        JSONObject address = null;
        if (!pickup) {
            if (addressId.isEmpty()) throw new Fault("请选择收货地址");
            address = addressOf(u, addressId);
        }
        BigDecimal total = total(lines);
        BigDecimal couponValue = BigDecimal.ZERO;
        JSONObject coupon = null;
        String couponId = c.str("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            for (JSONObject k : usableCoupons(u, total)) {
                if (k.getString("id").equals(couponId)) coupon = k;
            }
            if (coupon == null) throw new Fault("优惠券不可用");
            couponValue = dec(coupon.getString("faceValue"));
        }
        BigDecimal points = "1".equals(c.str("useIntegral")) ? deduction(store, u, total) : BigDecimal.ZERO;

        JSONObject o = newOrder(store, pickup ? "0" : "1", LocalDateTime.now().withNano(0));
        if (pickup) o.put("store", pickupStore(store));
        else o.put("address", address(address));
        for (JSONObject l : lines) {
            o.getJSONArray("goods").add(newLine(store, l.getJSONObject("goods"), l.getIntValue("amount"), l.getBigDecimal("price")));
        }
        setPrices(o, total, points.add(couponValue));
        int used = points.multiply(BigDecimal.valueOf(rules(store).getIntValue("pointsPerYuan"))).intValue();
        u.integral -= used;
        o.put("integral", used);
        if (coupon != null) {
            coupon.put("start", "1");
            o.put("couponId", couponId);
        }
        u.list("orders").add(o);
        List<String> ordered = new ArrayList<>();
        for (JSONObject l : lines) ordered.add(l.getJSONObject("goods").getString("goodId"));
        u.list("cart").removeIf(line -> ordered.contains(line.getString("goodsId")));
        return obj("id", o.getString("orderId"));
    }

    // ---- payment ----

    /** An order that may still be paid. */
    private static JSONObject payable(Call c) throws Fault {
        User u = c.user();
        refresh(c, u);
        JSONObject o = order(u, c.need("orderId"));
        if ("7".equals(o.getString("tradeStatus"))) throw new Fault("订单已超时关闭");
        need(o, "1");
        return o;
    }

    /**
     * The billing stand-in, shared with MaintainApi: Alipay's order string, or the fields WeChat's PayReq
     * takes, for an order's id and amount; unsigned, as nothing checks a signature.
     */
    static JSONObject billing(boolean weChat, String id, String amount) {
        // The Alipay string holds only out_trade_no and total_amount as plain pairs. The Alipay
        // app SDK expects a signed order string with app_id, method, timestamp, sign_type and
        // sign, with the trade number and amount inside biz_content.
        if (!weChat) return obj("orderInfo", "out_trade_no=" + id + "&total_amount=" + amount);
        // The WeChat map has no appid or package field, a fixed partnerid and an empty sign.
        // WeChat Pay checks the sign of an app payment request and would reject one like this.
        return obj("partnerid", "stand-in", "prepayid", "wx" + id, "noncestr", id,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    static Object setAliPay(Call c) throws Fault {
        JSONObject o = payable(c);
        return billing(false, o.getString("orderId"), o.getString("actualPrice"));
    }

    static Object setWXPay(Call c) throws Fault {
        JSONObject o = payable(c);
        return billing(true, o.getString("orderId"), o.getString("actualPrice"));
    }

    static Object getTransferInfo(Call c) throws Fault {
        c.user();
        return c.store.seed.getJSONObject("transferAccount");
    }

    static Object submitTransferInfo(Call c) throws Fault {
        JSONObject o = payable(c);
        String images = c.need("taimg");
        o.put("transferImg", images);
        o.put("payway", "3");
        o.put("updatedTime", now());
        return "";
    }

    // ---- my orders ----

    private static Object orderPage(Call c, List<JSONObject> orders) {
        JSONArray list = new JSONArray();
        for (JSONObject o : Store.page(orders, c)) list.add(view(o));
        return obj("systemTime", now(), "orders", list);
    }

    private static List<JSONObject> newestFirst(User u) {
        List<JSONObject> orders = new ArrayList<>(u.list("orders"));
        orders.sort((a, b) -> b.getString("createdTime").compareTo(a.getString("createdTime")));
        return orders;
    }

    /** orderTpye: "0" all, "1" unpaid, "2" to ship, "3" shipped, "9" finished (to review or done). */
    static Object getOrders(Call c) throws Fault {
        User u = c.user();
        refresh(c, u);
        String type = c.str("orderTpye");
        List<String> statuses = "1".equals(type) ? Arrays.asList("1") : "2".equals(type) ? Arrays.asList("2")
                : "3".equals(type) ? Arrays.asList("3") : "9".equals(type) ? Arrays.asList("4", "6") : null;
        if (statuses == null && !"0".equals(type)) throw new Fault("订单类型有误");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : newestFirst(u)) {
            if (statuses == null || statuses.contains(o.getString("tradeStatus"))) orders.add(o);
        }
        return orderPage(c, orders);
    }

    /** Orders whose number or a goods name contains the keyword. */
    static Object selectFuzzyOrder(Call c) throws Fault {
        User u = c.user();
        refresh(c, u);
        String name = c.str("name");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : newestFirst(u)) {
            boolean hit = o.getString("orderId").contains(name);
            for (Object g : o.getJSONArray("goods")) hit |= ((JSONObject) g).getString("goodsName").contains(name);
            if (hit) orders.add(o);
        }
        return orderPage(c, orders);
    }

    private static JSONObject detail(Store store, JSONObject o, JSONObject line) {
        JSONObject d = obj("order", view(o), "systemTime", now());
        if (o.getJSONObject("address") != null) d.put("memberAddresses", address(o.getJSONObject("address")));
        JSONArray goods = new JSONArray();
        if (line == null) {
            goods.addAll(d.getJSONObject("order").getJSONArray("goods"));
        } else {
            goods.add(lineView(line));
        }
        d.put("goods", goods);
        if (o.getJSONObject("store") != null) {
            d.put("useMentionCode", obj("mentionCode", o.getString("mentionCode"), "store", storeView(o.getJSONObject("store"))));
        }
        JSONObject first = line != null ? line : o.getJSONArray("goods").getJSONObject(0);
        d.put("refundOrder", obj("createdTime", first.getString("refundStartTime"), "updatedTime", first.getString("refundEndTime")));
        d.put("store", storeView(pickupStore(store)));
        return d;
    }

    static Object getOrderDetail(Call c) throws Fault {
        User u = c.user();
        refresh(c, u);
        return detail(c.store, order(u, c.need("orderId")), null);
    }

    static Object getCancelReason(Call c) throws Fault {
        c.user();
        JSONArray reasons = c.store.seed.getJSONObject("cancelReasons").getJSONArray(c.str("type"));
        if (reasons == null) throw new Fault("原因类型有误");
        return obj("reason", reasons);
    }

    static Object cancelOrder(Call c) throws Fault {
        User u = c.user();
        refresh(c, u);
        JSONObject o = order(u, c.need("orderId"));
        need(o, "1");
        o.put("tradeStatus", "7");
        o.put("cancelReason", c.need("orderCancelReason"));
        o.put("updatedTime", now());
        giveBack(u, o);
        return "";
    }

    static Object deleteOrder(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(u, c.need("orderId"));
        if (!Arrays.asList("5", "7").contains(o.getString("tradeStatus"))) throw new Fault("只能删除已关闭的订单");
        u.list("orders").remove(o);
        return "";
    }

    /** Receipt of a shipment, or pickup at the store. */
    static Object confirmOrder(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(u, c.need("orderId"));
        need(o, "3");
        o.put("tradeStatus", "6");
        o.put("confirmTime", now());
        refresh(c, u);
        return "";
    }

    static Object getOrderExpress(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(u, c.need("orderId"));
        if (o.get("express") == null) throw new Fault("暂无物流信息");
        return express(c.store, o);
    }

    /** comment: [{goodsId, grade "1".."5", content, contentImg}], one for each goods of an order waiting for review. */
    static Object addComment(Call c) throws Fault {
        User u = c.user();
        JSONObject o = order(u, c.need("orderId"));
        need(o, "6");
        JSONArray comments = c.p.getJSONArray("comment");
        if (comments == null || comments.isEmpty()) throw new Fault("请输入评论内容");
        for (int i = 0; i < comments.size(); i++) {
            JSONObject k = comments.getJSONObject(i);
            int grade = k.getIntValue("grade");
            if (grade < 1 || grade > 5) throw new Fault("请选择评分");
            if (k.getString("content") == null || k.getString("content").trim().isEmpty()) throw new Fault("请输入评论内容");
        }
        for (int i = 0; i < comments.size(); i++) {
            JSONObject k = comments.getJSONObject(i);
            for (Object g : o.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                if (!line.getString("goodsId").equals(k.getString("goodsId"))) continue;
                line.put("grade", String.valueOf(k.getIntValue("grade")));
                line.put("content", k.getString("content").trim());
                line.put("contentImg", k.getString("contentImg") == null ? "" : k.getString("contentImg"));
                line.put("commentTime", now());
                u.list("comments").add(0, obj("commentId", "u" + c.store.newId("comment"), "goodId", line.getString("goodsId"),
                        "content", line.getString("content"), "commentmage", line.getString("contentImg"),
                        "starLevel", line.getString("grade"), "commentTime", line.getString("commentTime")));
            }
        }
        o.put("tradeStatus", "4");
        return "";
    }

    // ---- after-sale ----

    /** The line's share of what was paid for the order. */
    private static BigDecimal refundAmount(JSONObject o, JSONObject line) {
        BigDecimal lineTotal = dec(line.getString("price")).multiply(dec(line.getString("amountGoods")));
        BigDecimal goodsPrice = dec(o.getString("goodsPrice"));
        if (goodsPrice.signum() == 0) return BigDecimal.ZERO;
        return lineTotal.multiply(dec(o.getString("actualPrice"))).divide(goodsPrice, 2, RoundingMode.DOWN);
    }

    static Object getRefundAmount(Call c) throws Fault {
        JSONObject[] ol = line(c.user(), c.need("goodsId"));
        return obj("refundAmount", money(refundAmount(ol[0], ol[1])));
    }

    /** refundType "1" refund only (not yet shipped), "2" return and refund. */
    static Object refundOrder(Call c) throws Fault {
        User u = c.user();
        JSONObject[] ol = line(u, c.need("goodsId"));
        JSONObject o = ol[0], line = ol[1];
        need(o, "2", "3", "4", "6", "8");
        String status = line.getString("refundStatus");
        if (!status.isEmpty() && !"0".equals(status) && !"4".equals(status) && !"5".equals(status)) throw new Fault("该商品已在售后中");
        String confirm = o.getString("confirmTime");
        if (!confirm.isEmpty() && time(confirm).plusDays(rules(c.store).getIntValue("afterSaleDays")).isBefore(LocalDateTime.now())) {
            throw new Fault("已超过售后期限");
        }
        String type = c.str("refundType");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fault("退款类型有误");
        String now = now();
        line.put("refundStatus", "1");
        line.put("refundType", type);
        line.put("refundReason", c.need("orderCancelReason"));
        line.put("refundExplain", c.str("refundExplain"));
        line.put("refundUrl", c.str("refundUrl"));
        line.put("refundPrice", money(refundAmount(o, line)));
        line.put("refundStartTime", now);
        line.put("refundEndTime", now);
        o.put("tradeStatus", "8");
        o.put("refundStartTime", now);
        return "";
    }

    static Object getRefundOrders(Call c) throws Fault {
        User u = c.user();
        List<JSONObject[]> lines = new ArrayList<>();
        for (JSONObject o : u.list("orders")) {
            for (Object g : o.getJSONArray("goods")) {
                String status = ((JSONObject) g).getString("refundStatus");
                if (!status.isEmpty() && !"0".equals(status)) lines.add(new JSONObject[]{o, (JSONObject) g});
            }
        }
        lines.sort((a, b) -> b[1].getString("refundStartTime").compareTo(a[1].getString("refundStartTime")));
        JSONArray list = new JSONArray();
        for (JSONObject[] ol : Store.page(lines, c)) {
            JSONObject v = view(ol[0]);
            JSONArray goods = new JSONArray();
            goods.add(lineView(ol[1]));
            v.put("goods", goods);
            list.add(v);
        }
        return obj("orders", list);
    }

    static Object getRefundOrdersDetail(Call c) throws Fault {
        User u = c.user();
        JSONObject[] ol = line(u, c.need("goodsId"));
        return detail(c.store, ol[0], ol[1]);
    }

    static Object getExpressList(Call c) throws Fault {
        c.user();
        JSONArray list = new JSONArray();
        list.addAll(c.store.all("expressCompanies"));
        return obj("express", list);
    }

    /** The buyer's return waybill, once the seller agreed to a return ("orderId" is the goods line id). */
    static Object refundExpress(Call c) throws Fault {
        User u = c.user();
        JSONObject line = line(u, c.need("orderId"))[1];
        if (!"2".equals(line.getString("refundStatus")) || !"2".equals(line.getString("refundType"))) throw new Fault("当前售后状态不能提交物流");
        String code = c.need("sendCode");
        boolean known = false;
        for (JSONObject e : c.store.all("expressCompanies")) known |= e.getString("value").equals(code);
        if (!known) throw new Fault("请选择快递公司");
        line.put("sendId", c.need("sendId"));
        line.put("sendKdCode", code);
        line.put("sendKdName", c.str("sendName"));
        line.put("refundStatus", "3");
        line.put("refundEndTime", now());
        return "";
    }

    static Object getOrderWarranty(Call c) throws Fault {
        JSONObject[] ol = line(c.user(), c.need("goodsId"));
        JSONObject o = ol[0];
        String confirm = o.getString("confirmTime");
        if (confirm.isEmpty()) throw new Fault("确认收货后开始质保");
        JSONObject rules = rules(c.store);
        return obj("productWarranty", obj("productName", ol[1].getString("goodsName"), "startTime", confirm,
                "endTime", time(confirm).plusMonths(rules.getIntValue("warrantyMonths")).format(TIME), "des", rules.getString("warrantyDes")));
    }
}
