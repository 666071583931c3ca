/*
 * Stand-in for the app's server: goods detail, reviews, favorites, the cart, browsing history, messages, customer service and the QR code. Written for this project.
 *
 * Records kept per user (Store.User.list):
 *   "cart"         {goodsId, amount (int)}: one line per goods, newest first; prices, names and stock
 *                  are read from the catalogue when the cart is shown (getCartGoodsList).
 *   "favorites"    {goodId, createdTime "yyyy-MM-dd HH:mm:ss"}, newest first.
 *   "history"      {goodId, createdTime}, one per goods, newest first (written by getGoodsDetail).
 *   "commentLikes" {commentId}.
 *   "comments"     reviews the user wrote: {commentId, goodId, content, commentmage "p1,p2,",
 *                  starLevel "1".."5", commentTime "yyyy-MM-dd HH:mm:ss"}; listed with the seeded
 *                  "goodsComments" under the user's name and avatar.
 * Read notices are the user's readNotices (also read by HomeApi.getUnReadNotice).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;


import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

/**
 * Serves the shop routes that register binds on a StubServer: each handler reads its arguments
 * from the Call, reads or changes the catalogue in Store and the caller's per-user lists, and
 * answers with a JSON object, a JSONArray or an empty string, with refusals thrown as Fault. Most
 * handlers act for the caller through c.user(), while getGoodsDetail and getListGoodsomment go
 * through viewer and so also answer callers with no known token. Review lists merge the seeded
 * goodsComments with every user's own comments, sorted by commentTime descending, and add each
 * user's commentLikes to the seeded likeNum.
 */
class ShopApi {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.route("getGoodsDetail", ShopApi::getGoodsDetail);
        s.route("getLikeGoodsList", ShopApi::getLikeGoodsList);
        s.route("getListGoodsomment", ShopApi::getListGoodsomment);
        s.route("commentLike", ShopApi::commentLike);
        s.route("cancelCommentLike", ShopApi::cancelCommentLike);
        s.route("addGoods", ShopApi::addGoods);
        s.route("getCartGoodsList", ShopApi::getCartGoodsList);
        s.route("updateGoodsAmount", ShopApi::updateGoodsAmount);
        s.route("deleteOrders", ShopApi::deleteOrders);
        s.route("collectionGoods", ShopApi::collectionGoods);
        s.route("cancelCollection", ShopApi::cancelCollection);
        s.route("getCcollectionList", ShopApi::getCcollectionList);
        s.route("getBrowseRecord", ShopApi::getBrowseRecord);
        s.route("cleanRecord", ShopApi::cleanRecord);
        s.route("getNoticeUserList", ShopApi::getNoticeUserList);
        s.route("getNoticeUserread", ShopApi::getNoticeUserread);
        s.route("getCustomerService", ShopApi::getCustomerService);
        s.route("getUserQrCode", ShopApi::getUserQrCode);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DATE_TIME);
    }

    /** The logged-in caller, or null: pages anyone may see still show the caller's own state. */
    private static User viewer(Call c) {
        return c.store.tokens.get(c.str("token"));
    }

    private static JSONObject goods(Call c, String goodId) throws Fault {
        JSONObject g = c.store.find("goods", "goodId", goodId);
        if (g == null) throw new Fault("商品不存在");
        return g;
    }

    private static JSONObject line(List<JSONObject> list, String key, String id) {
        for (JSONObject o : list) {
            if (id.equals(o.getString(key))) return o;
        }
        return null;
    }

    private static List<String> ids(Call c, String key) throws Fault {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.p.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) ids.add(array.getString(i));
        if (ids.isEmpty()) throw new Fault("缺少参数 " + key);
        return ids;
    }

    // ---- goods detail and reviews ----

    static Object getGoodsDetail(Call c) throws Fault {
        JSONObject g = c.store.find("goods", "goodId", c.need("goodId"));
        if (g == null) return "";
        String goodId = g.getString("goodId");
        User u = viewer(c);
        if (u != null) {
            List<JSONObject> history = u.list("history");
            history.remove(line(history, "goodId", goodId));
            history.add(0, obj("goodId", goodId, "createdTime", now()));
        }
        List<JSONObject> comments = comments(c, goodId, u);
        int good = 0;
        for (JSONObject cm : comments) {
            if (cm.getIntValue("starLevel") >= 4) good++;
        }
        String rate = comments.isEmpty() ? "0" : BigDecimal.valueOf(good)
                .divide(BigDecimal.valueOf(comments.size()), 2, RoundingMode.HALF_UP).toPlainString();
        StringBuilder detail = new StringBuilder("<p>" + g.getString("goodName") + "（" + g.getString("quality") + "）</p>");
        for (String image : g.getString("goodImage").split(",")) {
            if (!image.isEmpty()) detail.append("<p><img src=\"").append(c.absolute(image)).append("\"/></p>");
        }
        JSONObject item = c.store.goodsItem(g);
        item.put("goodImage", g.getString("goodImage"));
        item.put("inventoryNum", g.getIntValue("inventoryNum"));
        item.put("detailImage", detail.toString());
        item.put("commentNum", String.valueOf(comments.size()));
        item.put("rate", rate);
        item.put("isCollection", u != null && line(u.list("favorites"), "goodId", goodId) != null ? "1" : "0");
        item.put("commentList", new JSONArray(new ArrayList<Object>(comments.subList(0, Math.min(2, comments.size())))));
        return obj("good", item);
    }

    /** "Guess you like": the most viewed goods first. */
    static Object getLikeGoodsList(Call c) {
        List<JSONObject> goods = c.store.all("goods");
        goods.sort((a, b) -> b.getIntValue("scanCount") - a.getIntValue("scanCount"));
        JSONArray list = new JSONArray();
        for (JSONObject g : Store.page(goods, c)) list.add(c.store.goodsItem(g));
        return obj("list", list);
    }

    /** The reviews of one goods, newest first, as the app's Comment; isLike is the viewer's. */
    private static List<JSONObject> comments(Call c, String goodId, User viewer) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject s : c.store.all("goodsComments")) {
            if (goodId.equals(s.getString("goodId"))) all.add(comment(c, s, s.getString("userName"), s.getString("userImage")));
        }
        for (User w : c.store.users.values()) {
            for (JSONObject s : w.list("comments")) {
                if (goodId.equals(s.getString("goodId"))) all.add(comment(c, s, w.username, w.avatar));
            }
        }
        all.sort((a, b) -> b.getString("commentTime").compareTo(a.getString("commentTime")));
        for (JSONObject cm : all) {
            cm.put("isLike", viewer != null && line(viewer.list("commentLikes"), "commentId", cm.getString("commentId")) != null ? 1 : 0);
        }
        return all;
    }

    private static JSONObject comment(Call c, JSONObject s, String userName, String userImage) {
        String id = s.getString("commentId");
        int likes = s.getIntValue("likeNum");
        for (User w : c.store.users.values()) {
            if (line(w.list("commentLikes"), "commentId", id) != null) likes++;
        }
        return obj("commentId", id, "userName", userName, "userImage", userImage, "content", s.getString("content"),
                "commentmage", s.getString("commentmage"), "starLevel", s.getString("starLevel"),
                "commentTime", s.getString("commentTime"), "likeNum", likes);
    }

    static Object getListGoodsomment(Call c) throws Fault {
        String goodId = goods(c, c.need("goodId")).getString("goodId");
        return obj("list", new JSONArray(new ArrayList<Object>(Store.page(comments(c, goodId, viewer(c)), c))));
    }

    private static boolean commentExists(Call c, String id) {
        if (c.store.find("goodsComments", "commentId", id) != null) return true;
        for (User w : c.store.users.values()) {
            if (line(w.list("comments"), "commentId", id) != null) return true;
        }
        return false;
    }

    static Object commentLike(Call c) throws Fault {
        User u = c.user();
        String id = c.need("commentId");
        if (!commentExists(c, id)) throw new Fault("评论不存在");
        if (line(u.list("commentLikes"), "commentId", id) != null) throw new Fault("您已经点过赞了");
        u.list("commentLikes").add(obj("commentId", id));
        return "";
    }

    static Object cancelCommentLike(Call c) throws Fault {
        User u = c.user();
        JSONObject like = line(u.list("commentLikes"), "commentId", c.need("commentId"));
        if (like == null) throw new Fault("您还没有点赞");
        u.list("commentLikes").remove(like);
        return "";
    }

    // ---- cart ----

    static Object addGoods(Call c) throws Fault {
        User u = c.user();
        JSONObject g = goods(c, c.need("goodsId"));
        int amount = c.num("amount", 0);
        if (amount < 1) throw new Fault("购买数量错误");
        List<JSONObject> cart = u.list("cart");
        JSONObject line = line(cart, "goodsId", g.getString("goodId"));
        int total = amount + (line == null ? 0 : line.getIntValue("amount"));
        if (total > g.getIntValue("inventoryNum")) throw new Fault("库存不足");
        if (line == null) {
            cart.add(0, obj("goodsId", g.getString("goodId"), "amount", total));
        } else {
            line.put("amount", total);
        }
        return "";
    }

    static Object getCartGoodsList(Call c) throws Fault {
        JSONArray goods = new JSONArray();
        for (JSONObject line : c.user().list("cart")) {
            JSONObject g = c.store.find("goods", "goodId", line.getString("goodsId"));
            if (g == null) continue;
            JSONObject item = c.store.goodsItem(g);
            BigDecimal price = g.getBigDecimal("realPrice");
            BigDecimal saved = g.getBigDecimal("originalPrice").subtract(price);
            goods.add(obj("goodsId", g.getString("goodId"), "goodsName", g.getString("goodName"), "imgUrl", g.getString("goodIcon"),
                    "describeGoods", (item.getString("brandName") + " " + g.getString("quality")).trim(),
                    "price", price, "discountPrice", saved, "discountDes", saved.signum() > 0 ? "比原价省" : "",
                    "amountGoods", line.getIntValue("amount"), "stockAmount", g.getIntValue("inventoryNum")));
        }
        return obj("goods", goods);
    }

    /** Sets a line's amount, at most the stock; answers the stock. */
    static Object updateGoodsAmount(Call c) throws Fault {
        User u = c.user();
        JSONObject line = line(u.list("cart"), "goodsId", c.need("goodsId"));
        if (line == null) throw new Fault("购物车中没有该商品");
        int amount = c.num("amount", 0);
        if (amount < 1) throw new Fault("购买数量错误");
        int stock = goods(c, line.getString("goodsId")).getIntValue("inventoryNum");
        line.put("amount", Math.min(amount, stock));
        return obj("stockAmount", stock);
    }

    /** Removes cart lines (the app names them orders). */
    static Object deleteOrders(Call c) throws Fault {
        User u = c.user();
        List<String> ids = ids(c, "choseGoodsId");
        u.list("cart").removeIf(line -> ids.contains(line.getString("goodsId")));
        return "";
    }

    // ---- favorites and history ----

    static Object collectionGoods(Call c) throws Fault {
        User u = c.user();
        List<String> ids = ids(c, "goodIds");
        for (String id : ids) goods(c, id);
        List<JSONObject> favorites = u.list("favorites");
        for (String id : ids) {
            if (line(favorites, "goodId", id) == null) favorites.add(0, obj("goodId", id, "createdTime", now()));
        }
        return "";
    }

    static Object cancelCollection(Call c) throws Fault {
        User u = c.user();
        JSONObject favorite = line(u.list("favorites"), "goodId", c.need("goodId"));
        if (favorite == null) throw new Fault("该商品未收藏");
        u.list("favorites").remove(favorite);
        return "";
    }

    /** A page of goods records (favorites or history) as list items with their createdTime. */
    private static JSONArray goodsPage(Call c, List<JSONObject> records) {
        JSONArray list = new JSONArray();
        for (JSONObject r : Store.page(records, c)) {
            JSONObject g = c.store.find("goods", "goodId", r.getString("goodId"));
            if (g == null) continue;
            JSONObject item = c.store.goodsItem(g);
            item.put("createdTime", r.getString("createdTime"));
            list.add(item);
        }
        return list;
    }

    static Object getCcollectionList(Call c) throws Fault {
        return goodsPage(c, c.user().list("favorites"));
    }

    static Object getBrowseRecord(Call c) throws Fault {
        return goodsPage(c, c.user().list("history"));
    }

    static Object cleanRecord(Call c) throws Fault {
        c.user().list("history").clear();
        return "";
    }

    // ---- notices, customer service, QR code ----

    static Object getNoticeUserList(Call c) throws Fault {
        User u = c.user();
        List<JSONObject> notices = c.store.all("notices");
        notices.sort((a, b) -> b.getString("sendTime").compareTo(a.getString("sendTime")));
        JSONArray list = new JSONArray();
        for (JSONObject n : Store.page(notices, c)) {
            list.add(obj("noticeId", n.getString("noticeId"), "noticeContent", n.getString("noticeContent"),
                    "sendTime", n.getString("sendTime"), "isRead", u.readNotices.contains(n.getString("noticeId")) ? "1" : "0"));
        }
        return list;
    }

    static Object getNoticeUserread(Call c) throws Fault {
        User u = c.user();
        for (String id : ids(c, "noticeIds")) {
            if (c.store.find("notices", "noticeId", id) != null) u.readNotices.add(id);
        }
        return "";
    }

    static Object getCustomerService(Call c) {
        return c.store.seed.getJSONObject("customerService");
    }

    /** A QR code of the user's id, drawn as a PNG and kept under /upload/qrcode/. */
    static Object getUserQrCode(Call c) throws Fault {
        User u = c.user();
        String path = "/upload/qrcode/" + u.id + ".png";
        if (!c.store.uploads.containsKey(path)) c.store.uploads.put(path, qrPng(u.id, 300));
        return obj("imgUrl", path);
    }

    private static byte[] qrPng(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            return StubServer.png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
