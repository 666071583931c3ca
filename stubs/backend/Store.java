/*
 * Stand-in for the app's server: its in-memory state (the seed data, accounts, SMS codes and
 * uploaded files). Written for this project.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Store {

    static class User {
        final String id;
        String mobile;
        String token = "";
        String username;
        String avatar = "/upload/avatar/default.png";
        String birthday = "";
        String realName = "";
        /** 0 not verified, 1 verified, 2 rejected, 3 under review. */
        int isAuth;
        String password = "";
        String openId = "";
        String jpushId = "";
        int balance;
        int integral;
        int signDays;
        final List<String> signDates = new ArrayList<>();
        final Set<String> readNotices = new HashSet<>();
        boolean giftTaken;
        /** The user's records by domain: "coupons", "orders", "bankCards", "appraisals", ... */
        private final Map<String, List<JSONObject>> lists = new HashMap<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.username = "用户" + mobile.substring(mobile.length() - 4);
        }

        List<JSONObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }

        /** The app's UserBean. */
        JSONObject bean() {
            return StubServer.obj("id", id, "mobile", mobile, "token", token, "username", username,
                    "avatar", avatar, "isAuth", isAuth, "isCard", list("bankCards").isEmpty() ? 0 : 1);
        }
    }

    final JSONObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Codes waiting to be used, by mobile. */
    private final Map<String, String> codes = new HashMap<>();
    /** Every code sent, by mobile: the stand-in SMS gateway's outbox, read by tests. */
    final Map<String, String> inbox = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Run for each new account, e.g. to give it the seeded records of a domain. */
    final List<java.util.function.Consumer<User>> newUserHooks = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JSONObject seed) {
        this.seed = seed;
    }

    /** A new id for a record of this kind, counting from 1 (users from 10001). */
    String newId(String kind) {
        int n = counters.merge(kind, 1, Integer::sum);
        return String.valueOf("user".equals(kind) ? 10000 + n : n);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User userForMobile(String mobile) {
        User u = byMobile(mobile);
        if (u == null) {
            u = new User(newId("user"), mobile);
            users.put(u.id, u);
            for (java.util.function.Consumer<User> hook : newUserHooks) hook.accept(u);
        }
        return u;
    }

    /** Starts a new session for the user; the previous token stops working. */
    void login(User u) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
    }

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        inbox.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Accepts the code last sent to this mobile, once. */
    void useCode(String mobile, String code) throws StubServer.Fault {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new StubServer.Fault("验证码错误");
        codes.remove(mobile);
    }

    List<JSONObject> all(String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = seed.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    JSONObject find(String key, String idKey, String id) {
        for (JSONObject o : all(key)) {
            if (o.getString(idKey).equals(id)) return o;
        }
        return null;
    }

    /** The ids of a class and of every class below it. */
    static Set<String> classIds(JSONObject cls) {
        Set<String> ids = new HashSet<>();
        ids.add(cls.getString("classId"));
        JSONArray subs = cls.getJSONArray("typeList");
        for (int i = 0; subs != null && i < subs.size(); i++) ids.addAll(classIds(subs.getJSONObject(i)));
        return ids;
    }

    /** A goods item as list screens read it (GoodsDetailBean / GoodsListBean). */
    JSONObject goodsItem(JSONObject g) {
        JSONObject brand = find("brands", "brandId", g.getString("brandId"));
        return StubServer.obj("goodId", g.getString("goodId"), "goodName", g.getString("goodName"),
                "goodIcon", g.getString("goodIcon"), "realPrice", g.getString("realPrice"),
                "originalPrice", g.getString("originalPrice"), "quality", g.getString("quality"),
                "brandName", brand == null ? "" : brand.getString("brandName"),
                "scanCount", String.valueOf(g.getIntValue("scanCount")));
    }

    /** The page of a list that pageNum (from 1) and pageSize pick. */
    static <T> List<T> page(List<T> list, StubServer.Call c) {
        int size = Math.max(1, c.num("pageSize", 10));
        int from = Math.max(0, (c.num("pageNum", 1) - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
