/*
 * Stand-in for the app's server: account endpoints (SMS login, WeChat login and phone binding, the
 * Mine page, profile settings, uploads), and for WeChat's profile call. Written for this project.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import backend.StubServer.Call;
import backend.StubServer.Fault;
import backend.Store.User;

import static backend.StubServer.obj;

class AccountApi {

    static void register(StubServer s) {
        s.route("get_code", AccountApi::getCode);
        s.route("doLoginCode", AccountApi::doLoginCode);
        s.route("jpushIdUpdate", AccountApi::jpushIdUpdate);
        s.route("checkNewPhone", AccountApi::checkNewPhone);
        s.route("checkOldPhone", AccountApi::checkOldPhone);
        s.route("wechatBandPhone", AccountApi::wechatBandPhone);
        s.route("wechatUserInfo", AccountApi::wechatUserInfo);
        s.route("wechatLogin", AccountApi::wechatLogin);
        s.route("getUserFirstPage", AccountApi::getUserFirstPage);
        s.route("getRecycleOrderNum", AccountApi::getRecycleOrderNum);
        s.route("getUserOrder", AccountApi::getUserOrder);
        s.route("getSetUp", AccountApi::getSetUp);
        s.route("fileUpload", AccountApi::fileUpload);
        s.route("updateHeadImg", AccountApi::updateHeadImg);
        s.route("updateBirthday", AccountApi::updateBirthday);
        s.route("update_username", AccountApi::updateUsername);
        s.route("updateMobilePhone", AccountApi::updateMobilePhone);
        s.route("doModifyPassWord", AccountApi::doModifyPassWord);
    }

    private static String mobile(Call c, String key) throws Fault {
        String m = c.str(key);
        if (!m.matches("1\\d{10}")) throw new Fault("请输入正确的手机号码");
        return m;
    }

    /** type 1 login or binding, 2 the account's own phone, 4 a new phone or a bank card's phone. */
    static Object getCode(Call c) throws Fault {
        String mobile = mobile(c, "mobile");
        if (c.num("type", 1) == 2 && c.store.byMobile(mobile) == null) throw new Fault("该手机号未注册");
        c.store.sendCode(mobile);
        return "";
    }

    static Object doLoginCode(Call c) throws Fault {
        String mobile = mobile(c, "mobile");
        c.store.useCode(mobile, c.str("code"));
        User u = c.store.userForMobile(mobile);
        c.store.login(u);
        return obj("user", u.bean());
    }

    static Object jpushIdUpdate(Call c) throws Fault {
        c.user().jpushId = c.str("jpushId");
        return "";
    }

    /** Logged in: the new number must be free. Binding WeChat: it must not be bound to another WeChat. */
    static Object checkNewPhone(Call c) throws Fault {
        String mobile = mobile(c, "mobile");
        User owner = c.store.byMobile(mobile);
        if (c.store.tokens.containsKey(c.str("token"))) {
            if (owner != null) throw new Fault("该手机号已注册");
        } else if (owner != null && !owner.openId.isEmpty()) {
            throw new Fault("该手机号已绑定其他微信");
        }
        return "";
    }

    static Object checkOldPhone(Call c) throws Fault {
        User u = c.user();
        if (!u.mobile.equals(c.str("mobile"))) throw new Fault("手机号与当前绑定的号码不一致");
        c.store.useCode(u.mobile, c.str("code"));
        return "";
    }

    static Object wechatBandPhone(Call c) throws Fault {
        String phone = mobile(c, "phone");
        String openId = c.need("openId");
        User u = c.store.byMobile(phone);
        if (u != null && !u.openId.isEmpty() && !u.openId.equals(openId)) throw new Fault("该手机号已绑定其他微信");
        c.store.useCode(phone, c.str("code"));
        for (User other : c.store.users.values()) {
            if (openId.equals(other.openId)) other.openId = "";
        }
        u = c.store.userForMobile(phone);
        u.openId = openId;
        c.store.login(u);
        return u.bean();
    }

    /** Stands in for WeChat's profile of the user who granted the code: one openid per code and app. */
    static Object wechatUserInfo(Call c) throws Fault {
        // The openid is derived from appid and code, so each new code gives a different openid and
        // nickname. WeChat itself returns the same openid for one user and app whatever code was
        // used, along with the user's real nickname.
        String openid = "o" + UUID.nameUUIDFromBytes((c.need("appid") + "/" + c.need("code")).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        return obj("openid", openid, "nickname", "微信用户" + openid.substring(1, 7),
                "headimgurl", c.absolute("/wechat/" + openid + ".png"));
    }

    /** The user bound to this WeChat account, logged in; unbound, a user without token (the app then binds a phone). */
    static Object wechatLogin(Call c) throws Fault {
        String openId = c.need("openId");
        for (User u : c.store.users.values()) {
            if (openId.equals(u.openId)) {
                c.store.login(u);
                return u.bean();
            }
        }
        return obj("username", c.str("username"), "avatar", c.str("avatar"));
    }

    private static int count(List<JSONObject> orders, String... statuses) {
        int n = 0;
        for (JSONObject o : orders) {
            if (Arrays.asList(statuses).contains(o.getString("tradeStatus"))) n++;
        }
        return n;
    }

    static Object getUserFirstPage(Call c) throws Fault {
        User u = c.user();
        MineApi.review(u);
        OrderApi.refresh(c.store, u);
        int coupons = 0;
        for (JSONObject coupon : u.list("coupons")) {
            if ("0".equals(MineApi.couponState(coupon))) coupons++;
        }
        List<JSONObject> orders = u.list("orders");
        return obj("MemberBalance", u.balance, "waitPayentsNum", count(orders, "1"), "waitDeliverNum", count(orders, "2"),
                "waitReceivingNum", count(orders, "3"), "waitServiceNum", count(orders, "8"),
                "memberIntegral", u.integral, "useCoupon", coupons, "memberLevel", MineApi.level(c.store, u).getString("name"));
    }

    static Object getRecycleOrderNum(Call c) throws Fault {
        User u = c.user();
        return obj("appraisalCount", u.list("appraisals").size(), "consignSaleCount", u.list("consignSales").size(),
                "maintainCount", u.list("maintains").size(), "wantBuyCount", u.list("wantBuys").size());
    }

    /** Orders on their way (paid, shipped, received), newest first, for the Mine marquee. */
    static Object getUserOrder(Call c) throws Fault {
        JSONArray list = new JSONArray();
        User u = c.user();
        OrderApi.refresh(c.store, u);
        List<JSONObject> orders = u.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.get(i);
            if (!Arrays.asList("2", "3", "6").contains(o.getString("tradeStatus"))) continue;
            Object express = o.get("express");
            JSONArray goods = o.getJSONArray("goods");
            list.add(obj("orderId", o.getString("orderId"), "start", o.getString("tradeStatus"),
                    "time", o.getString("createdTime"), "sendWay", o.getString("sendWay"),
                    "express", express == null ? "" : express instanceof String ? express : JSON.toJSONString(express),
                    "pictureurl", goods == null || goods.isEmpty() ? "" : goods.getJSONObject(0).getString("imgUrl")));
        }
        return list;
    }

    static Object getSetUp(Call c) throws Fault {
        User u = c.user();
        MineApi.review(u);
        String m = u.mobile;
        return obj("birthday", u.birthday, "realName", u.realName, "mobile", m, "avatar", u.avatar,
                "pMobile", m.substring(0, 3) + "****" + m.substring(7), "username", u.username,
                "isAuth", u.isAuth, "isCard", u.list("bankCards").isEmpty() ? 0 : 1);
    }

    /** Keeps the file's bytes under a new /upload/ path; later GETs of that path return them. */
    static Object fileUpload(Call c) throws Fault {
        c.user();
        if (c.file == null || c.file.length == 0) throw new Fault("请选择要上传的文件");
        int dot = c.fileName.lastIndexOf('.');
        String ext = dot >= 0 ? c.fileName.substring(dot).toLowerCase() : ".jpg";
        String path = "/upload/file/" + c.store.newId("upload") + ext;
        c.store.uploads.put(path, c.file);
        return obj("filePath", path);
    }

    static Object updateHeadImg(Call c) throws Fault {
        User u = c.user();
        u.avatar = c.need("avatar");
        return "";
    }

    static Object updateBirthday(Call c) throws Fault {
        User u = c.user();
        if (!u.birthday.isEmpty()) throw new Fault("生日只能设置一次");
        try {
            u.birthday = LocalDate.parse(c.need("birthday")).toString();
        } catch (DateTimeParseException e) {
            throw new Fault("生日格式错误");
        }
        return "";
    }

    static Object updateUsername(Call c) throws Fault {
        User u = c.user();
        String name = c.need("username");
        if (name.length() > 20) throw new Fault("昵称不能超过20个字");
        u.username = name;
        return "";
    }

    static Object updateMobilePhone(Call c) throws Fault {
        User u = c.user();
        if (!u.mobile.equals(c.str("mobile"))) throw new Fault("手机号与当前绑定的号码不一致");
        String phone = mobile(c, "phone");
        if (c.store.byMobile(phone) != null) throw new Fault("该手机号已注册");
        c.store.useCode(phone, c.str("code"));
        u.mobile = phone;
        return "";
    }

    static Object doModifyPassWord(Call c) throws Fault {
        User u = c.user();
        if (!u.mobile.equals(c.str("mobile"))) throw new Fault("手机号与当前绑定的号码不一致");
        String password = c.need("newPassWord");
        c.store.useCode(u.mobile, c.str("code"));
        u.password = password;
        return "";
    }
}
