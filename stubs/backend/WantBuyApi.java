/*
 * Stand-in for the app's server: want-buy (求购) requests. Written for this project.
 *
 * user.list("wantBuys"): WantBuyBean {orderId, status (1 looking, 2 found: goodId, findTime; 4 cancelled),
 * createdTime, findTime, cancelReason, brandId, brandName, goodName, goodCertificateNo, acceptPrice,
 * goodDes, goodIcon "a,b,", goodId}. platformSeconds after a request (SellApi.schedule) the platform
 * looks through the catalogue once: the cheapest goods of that brand whose name holds the requested name
 * or model, at no more than the accepted price, is found for the user.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.SellApi.fmt;
import static backend.StubServer.obj;

class WantBuyApi {

    private static final int MAX_IMAGES = 5;

    static void register(StubServer s) {
        s.route("addWantBuy", WantBuyApi::addWantBuy);
        s.route("wantBuyOderList", WantBuyApi::wantBuyOderList);
        s.route("wantBuyOderDetail", WantBuyApi::wantBuyOderDetail);
    }

    private static JSONObject newRequest(Store store, JSONObject brand, String goodName, String model, BigDecimal price,
                                         String des, String icons, LocalDateTime at) {
        JSONObject o = SellApi.blank("orderId", "status", "createdTime", "findTime", "cancelReason", "brandId", "brandName",
                "goodName", "goodCertificateNo", "acceptPrice", "goodDes", "goodIcon", "goodId");
        o.put("orderId", SellApi.orderNo(store, "wantBuy", at));
        o.put("status", "1");
        o.put("createdTime", fmt(at));
        o.put("brandId", brand.getString("brandId"));
        o.put("brandName", brand.getString("brandName"));
        o.put("goodName", goodName);
        o.put("goodCertificateNo", model);
        o.put("acceptPrice", SellApi.money(price));
        o.put("goodDes", des);
        o.put("goodIcon", icons);
        return o;
    }

    static Object addWantBuy(Call c) throws Fault {
        User u = c.user();
        JSONObject brand = SellApi.brand(c.store, c.str("brandId"));
        if (c.str("goodName").isEmpty()) throw new Fault("请输入商品名称");
        if (c.str("goodCertificateNo").isEmpty()) throw new Fault("请输入商品型号");
        BigDecimal price = SellApi.price(c, "acceptPrice", "请输入您能接受的价格");
        if (c.str("goodDes").isEmpty()) throw new Fault("请描述一下您需要求购的宝贝");
        String icons = SellApi.photos(c, 1);
        int n = 0;
        for (String p : icons.split(",")) {
            if (!p.trim().isEmpty()) n++;
        }
        if (n > MAX_IMAGES) throw new Fault("最多上传" + MAX_IMAGES + "张图片");
        JSONObject o = newRequest(c.store, brand, c.str("goodName"), c.str("goodCertificateNo"), price, c.str("goodDes"), icons, LocalDateTime.now());
        u.list("wantBuys").add(o);
        SellApi.schedule(c.store, o);
        return "";
    }

    private static void search(Store store, JSONObject o, LocalDateTime at) {
        BigDecimal limit = new BigDecimal(o.getString("acceptPrice"));
        JSONObject best = null;
        for (JSONObject g : store.all("goods")) {
            if (!o.getString("brandId").equals(g.getString("brandId")) || g.getBigDecimal("realPrice").compareTo(limit) > 0) continue;
            String name = g.getString("goodName");
            if (!name.contains(o.getString("goodName")) && !name.contains(o.getString("goodCertificateNo"))) continue;
            if (best == null || g.getBigDecimal("realPrice").compareTo(best.getBigDecimal("realPrice")) < 0) best = g;
        }
        if (best == null) return;
        o.put("goodId", best.getString("goodId"));
        o.put("findTime", fmt(at));
        o.put("status", "2");
    }

    private static List<JSONObject> requests(Call c) throws Fault {
        List<JSONObject> list = c.user().list("wantBuys");
        for (JSONObject o : list) {
            if (SellApi.due(o) && "1".equals(o.getString("status"))) search(c.store, o, LocalDateTime.now());
        }
        return list;
    }

    /** type: "0" all, "1" looking, "2" found, "3" cancelled. */
    static Object wantBuyOderList(Call c) throws Fault {
        String type = c.str("type"), keyword = c.str("keyword");
        String status = "1".equals(type) ? "1" : "2".equals(type) ? "2" : "3".equals(type) ? "4" : null;
        List<JSONObject> picked = new ArrayList<>();
        for (JSONObject o : SellApi.newest(requests(c))) {
            if ((status == null || status.equals(o.getString("status")))
                    && SellApi.matches(o, keyword, "orderId", "brandName", "goodName", "goodCertificateNo")) {
                picked.add(o);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : Store.page(picked, c)) list.add(SellApi.out(o));
        return obj("list", list);
    }

    static Object wantBuyOderDetail(Call c) throws Fault {
        return SellApi.out(SellApi.own(requests(c), "orderId", c.need("orderId")));
    }

    /** A new account's requests (seed sellUserRecords.wantBuys). */
    static void seedUser(Store store, User u, JSONArray records) {
        for (Object item : records) {
            JSONObject t = (JSONObject) item;
            JSONObject o = newRequest(store, store.find("brands", "brandId", t.getString("brandId")), t.getString("goodName"),
                    t.getString("goodCertificateNo"), t.getBigDecimal("acceptPrice"), t.getString("goodDes"),
                    "/upload/wantbuy/" + u.id + "_" + u.list("wantBuys").size() + ".png,", SellApi.seededAt(t, 0));
            List<Object> steps = t.getJSONArray("steps");
            for (int i = 0; i < steps.size(); i++) {
                if ("search".equals(steps.get(i))) {
                    search(store, o, SellApi.seededAt(t, i + 1));
                } else if ("cancel".equals(steps.get(i))) {
                    o.put("cancelReason", "用户取消求购");
                    o.put("status", "4");
                }
            }
            u.list("wantBuys").add(o);
        }
    }
}
