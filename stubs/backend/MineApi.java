/*
 * Stand-in for the app's server: account services (real name, bank cards, coupons, sign-in calendar, points, membership, feedback). Written for this project.
 *
 * Records kept per user:
 *   bankCards    {id, cardBank, bank, cardId (full number), cardName, cardMobile, status "1" default / "0"}
 *   integral     {createdTime, num ("5", "-100"), type ("2" sign-in, "3" order deduction, ...), typeVal}
 *   verifications {realName, idCard, imageFront, imageBack, createdTime}
 *   feedback     {describe, contentImg, phone, createdTime}
 * Coupons are written by HomeApi.getNewcomerGift (start "0" unused, "1" used; "2" expired is worked out here).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

class MineApi {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int MAX_CARDS = 3;

    static void register(StubServer s) {
        s.route("verified", MineApi::verified);
        s.route("getBankCardList", MineApi::getBankCardList);
        s.route("setDefaultCard", MineApi::setDefaultCard);
        s.route("deleteCard", MineApi::deleteCard);
        s.route("getBankName", MineApi::getBankName);
        s.route("addBankCard", MineApi::addBankCard);
        s.route("getMyCouponList", MineApi::getMyCouponList);
        s.route("signList", MineApi::signList);
        s.route("integralList", MineApi::integralList);
        s.route("memberEquity", MineApi::memberEquity);
        s.route("feedback", MineApi::feedback);
    }

    /** Adds (or with a negative num, takes) points and writes the record the points list shows. */
    static void addPoints(User u, int num, String type, String typeVal) {
        u.integral += num;
        u.list("integral").add(obj("createdTime", LocalDateTime.now().format(DATE_TIME), "num", String.valueOf(num),
                "type", type, "typeVal", typeVal));
    }

    /** Points earned so far (spending does not lower it): the basis of the member level. */
    static int totalPoints(User u) {
        int total = 0;
        for (JSONObject r : u.list("integral")) total += Math.max(0, r.getIntValue("num"));
        return total;
    }

    /** The highest level of the seed's memberLevels whose threshold the earned points reach. */
    static JSONObject level(Store store, User u) {
        JSONObject level = null;
        int total = totalPoints(u);
        for (JSONObject l : store.all("memberLevels")) {
            if (level == null || total >= l.getIntValue("integral")) level = l;
        }
        return level;
    }

    /** "0" unused, "1" used, "2" expired (an unused coupon past its useEndTime). */
    static String couponState(JSONObject coupon) {
        String start = coupon.getString("start");
        if ("0".equals(start) && LocalDateTime.parse(coupon.getString("useEndTime"), DATE_TIME).isBefore(LocalDateTime.now())) {
            return "2";
        }
        return start;
    }

    private static String upload(Call c, String key, String missing) throws Fault {
        String path = c.str(key);
        if (path.isEmpty() || !c.store.uploads.containsKey(path)) throw new Fault(missing);
        return path;
    }

    static Object verified(Call c) throws Fault {
        User u = c.user();
        if (u.isAuth == 1) throw new Fault("您已通过实名认证");
        if (u.isAuth == 3) throw new Fault("实名认证审核中，请耐心等待");
        String realName = c.need("realName");
        String idCard = c.str("idCard");
        if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fault("身份证号码有误");
        String front = upload(c, "imageFront", "请上传身份证人像面照片");
        String back = upload(c, "imageBack", "请上传身份证国徽面照片");
        JSONObject record = obj("realName", realName, "idCard", idCard.toUpperCase(), "imageFront", front,
                "imageBack", back, "createdTime", LocalDateTime.now().format(DATE_TIME));
        SellApi.schedule(c.store, record);
        u.list("verifications").add(record);
        u.realName = realName;
        u.isAuth = 3;
        return "";
    }

    /** The platform passes a review under way platformSeconds after it was sent. */
    static void review(User u) {
        List<JSONObject> sent = u.list("verifications");
        if (u.isAuth == 3 && !sent.isEmpty() && SellApi.due(sent.get(sent.size() - 1))) u.isAuth = 1;
    }

    private static JSONObject card(User u, String id) throws Fault {
        for (JSONObject card : u.list("bankCards")) {
            if (card.getString("id").equals(id)) return card;
        }
        throw new Fault("银行卡不存在");
    }

    /** The cards, the number shown by its last four digits. */
    static Object getBankCardList(Call c) throws Fault {
        JSONArray list = new JSONArray();
        for (JSONObject card : c.user().list("bankCards")) {
            String number = card.getString("cardId");
            list.add(obj("id", card.getString("id"), "cardBank", card.getString("cardBank"),
                    "cardId", number.substring(number.length() - 4), "status", card.getString("status")));
        }
        return obj("cardList", list);
    }

    static Object setDefaultCard(Call c) throws Fault {
        User u = c.user();
        JSONObject chosen = card(u, c.str("id"));
        for (JSONObject card : u.list("bankCards")) card.put("status", card == chosen ? "1" : "0");
        return "";
    }

    /** Deleting the default card makes the oldest remaining card the default. */
    static Object deleteCard(Call c) throws Fault {
        User u = c.user();
        JSONObject card = card(u, c.str("id"));
        List<JSONObject> cards = u.list("bankCards");
        cards.remove(card);
        if ("1".equals(card.getString("status")) && !cards.isEmpty()) cards.get(0).put("status", "1");
        return "";
    }

    /** The issuing bank, from the card number's leading digits (the seed's bankBins). */
    private static JSONObject bank(Call c, String cardId) throws Fault {
        if (!cardId.matches("\\d{12,19}")) throw new Fault("银行卡号有误");
        for (JSONObject bin : c.store.all("bankBins")) {
            if (cardId.startsWith(bin.getString("bin"))) return bin;
        }
        throw new Fault("未能识别该卡号的开户行");
    }

    static Object getBankName(Call c) throws Fault {
        JSONObject bin = bank(c, c.str("cardId"));
        return obj("bankName", bin.getString("bankName"), "bank", bin.getString("bank"));
    }

    static Object addBankCard(Call c) throws Fault {
        User u = c.user();
        List<JSONObject> cards = u.list("bankCards");
        if (cards.size() >= MAX_CARDS) throw new Fault("最多只能添加" + MAX_CARDS + "张银行卡");
        String cardId = c.str("cardId");
        JSONObject bin = bank(c, cardId);
        for (JSONObject card : cards) {
            if (card.getString("cardId").equals(cardId)) throw new Fault("该银行卡已添加");
        }
        String cardName = c.need("cardName");
        String cardMobile = c.str("cardMobile");
        if (!cardMobile.matches("1\\d{10}")) throw new Fault("请输入正确的手机号码");
        c.store.useCode(cardMobile, c.str("code"));
        cards.add(obj("id", c.store.newId("bankCard"), "cardBank", bin.getString("bankName"), "bank", bin.getString("bank"),
                "cardId", cardId, "cardName", cardName, "cardMobile", cardMobile, "status", cards.isEmpty() ? "1" : "0"));
        return "";
    }

    /** Unused coupons first, then used and expired ones; "" when the user has none. */
    static Object getMyCouponList(Call c) throws Fault {
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject coupon : c.user().list("coupons")) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(coupon);
            copy.put("start", couponState(coupon));
            coupons.add(copy);
        }
        if (coupons.isEmpty()) return "";
        coupons.sort((a, b) -> a.getString("start").compareTo(b.getString("start")));
        return obj("memberCoupon", new JSONArray(new ArrayList<Object>(coupons)));
    }

    /** The days signed in the month of findDate ("yyyy-M-01"). */
    static Object signList(Call c) throws Fault {
        String[] parts = c.str("findDate").split("-");
        LocalDate month;
        try {
            month = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
        } catch (RuntimeException e) {
            throw new Fault("日期格式错误");
        }
        JSONArray list = new JSONArray();
        for (String day : c.user().signDates) {
            LocalDate d = LocalDate.parse(day);
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) list.add(d.toString());
        }
        return obj("list", list);
    }

    /** The points balance and its records, newest first, paged. */
    static Object integralList(Call c) throws Fault {
        User u = c.user();
        List<JSONObject> records = new ArrayList<>(u.list("integral"));
        Collections.reverse(records);
        return obj("totalIntegral", String.valueOf(u.integral), "integralList", new JSONArray(new ArrayList<Object>(Store.page(records, c))));
    }

    /**
     * The rights of the level named by tag (the user's own level when tag is empty). A level above
     * the first one lasts a year from the day the earned points reached it.
     */
    static Object memberEquity(Call c) throws Fault {
        User u = c.user();
        JSONObject level = level(c.store, u);
        String tag = c.str("tag");
        if (!tag.isEmpty()) {
            level = null;
            for (JSONObject l : c.store.all("memberLevels")) {
                if (l.getString("name").equals(tag)) level = l;
            }
            if (level == null) throw new Fault("会员等级不存在");
        }
        String period = "长期有效";
        int threshold = level.getIntValue("integral");
        if (threshold > 0) {
            period = "未达到";
            int total = 0;
            for (JSONObject r : u.list("integral")) {
                total += Math.max(0, r.getIntValue("num"));
                if (total >= threshold) {
                    period = LocalDateTime.parse(r.getString("createdTime"), DATE_TIME).toLocalDate().plusYears(1).toString();
                    break;
                }
            }
        }
        return obj("levelName", level.getString("name"), "equity", level.getString("equity"),
                "integral", String.valueOf(u.integral), "totalIntegral", String.valueOf(totalPoints(u)),
                "periodValidity", period, "freeNum", level.getIntValue("freeNum"));
    }

    static Object feedback(Call c) throws Fault {
        User u = c.user();
        String describe = c.need("describe");
        String phone = c.str("phone");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Fault("请输入正确的手机号码");
        String images = c.str("contentImg");
        for (String path : images.split(",")) {
            path = path.trim();
            if (!path.isEmpty() && !c.store.uploads.containsKey(path)) throw new Fault("图片不存在，请重新上传");
        }
        u.list("feedback").add(obj("describe", describe, "contentImg", images, "phone", phone,
                "createdTime", LocalDateTime.now().format(DATE_TIME)));
        return "";
    }
}
