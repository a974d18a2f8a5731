// Stand-in for the app's own coin exchange backend (ApiXpusher calls) and its bug-report receiver: balances, orders and likes kept in memory.
package talrelio.postry.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static talrelio.postry.stubs.StandInServer.obj;
import static talrelio.postry.stubs.StandInServer.random;
import static talrelio.postry.stubs.StandInServer.seconds;

public final class BackendStandIn {
    private static final long HOUR = 3600_000L;

    private static final class Account {
        String token;
        double balance;
        final Set<Integer> seen = new HashSet<>();
        final Deque<Long> likeTimes = new ArrayDeque<>();
    }

    private static final class Order {
        int id, likes, cnt, type;
        String userId, photoId, photoUrl, shortcode, lang;
        long time;
    }

    private final JsonObject settings;
    private final double startingBalance;
    private final PhotoServiceStandIn photo;
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final List<String> bugs = new ArrayList<>();
    private int nextOrderId = 1;

    BackendStandIn(JsonObject data, PhotoServiceStandIn photo) {
        this.photo = photo;
        settings = data.getAsJsonObject("settings");
        startingBalance = data.get("starting_balance").getAsDouble();
        for (JsonElement o : data.getAsJsonArray("orders"))
            addOrder(o.getAsJsonObject().get("user_id").getAsString(), o.getAsJsonObject().get("shortcode").getAsString(),
                    o.getAsJsonObject().get("likes").getAsInt(), 1);
    }

    // ---- what a test may change or read between calls ----

    /** Places an order of ownerId for likes on the photo service post shortcode; type 0 is liked straight through the backend. */
    public synchronized int addOrder(String ownerId, String shortcode, int likes, int type) {
        PhotoServiceStandIn.Post p = photo.post(shortcode);
        return order(ownerId, p.id, PhotoServiceStandIn.pictureUrl(p.shortcode), p.shortcode, likes, "en", type).id;
    }

    public synchronized void setBalance(String userId, double coins) {
        account(userId).balance = coins;
    }

    public synchronized double balance(String userId) {
        return account(userId).balance;
    }

    /** Sets a field of init's reply, e.g. "likes_hour_limit", "ads_button_status", "test_account", "app_data.update_version_max". */
    public synchronized void setting(String key, Object value) {
        JsonObject target = settings;
        String[] path = key.split("\\.");
        for (int i = 0; i < path.length - 1; i++) target = target.getAsJsonObject(path[i]);
        target.add(path[path.length - 1], value instanceof Number ? new JsonPrimitive((Number) value)
                : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
    }

    /** Gives userId a new token, so the app's next call with the old one is answered with relogin 1. */
    public synchronized void expireToken(String userId) {
        account(userId).token = random();
    }

    public synchronized List<String> bugReports() {
        return new ArrayList<>(bugs);
    }

    // ---- requests: the call is the last path segment ----

    synchronized StandInServer.Reply handle(StandInServer.Request rq) {
        String[] segments = rq.path.split("/");
        String call = segments.length == 0 ? "" : segments[segments.length - 1];
        Map<String, String> f = rq.form;
        String uid = f.getOrDefault("user_id", "");
        if (call.equals("bug")) {
            bugs.add(f.get("info"));
            return StandInServer.Reply.json(200, obj("status", "ok"));
        }
        if (call.equals("init")) return reply(init(uid));
        if (call.equals("auth")) {
            Account a = account(uid);
            if (a.token == null) a.token = random();
            return reply(obj("token", a.token, "user_id", uid));
        }
        Account a = accounts.get(uid);
        if (a == null || a.token == null || !a.token.equals(f.get("token")))
            return reply(obj("status", "error", "error", "Session expired, sign in again", "error_code", 3, "relogin", 1));
        switch (call) {
            case "userdata":
                return reply(obj("status", "ok", "balance_status", 0));
            case "getphoto":
                return limited(a) ? limitError(a) : reply(next(uid, a));
            case "makelike": {
                Order o = find(Integer.parseInt(f.get("order_id")));
                if (o != null) a.seen.add(o.id);
                if ("0".equals(f.get("skip"))) {
                    if (limited(a)) return limitError(a);
                    if (o != null && o.cnt < o.likes) {
                        o.cnt++;
                        a.balance += Double.parseDouble(settings.get("pay_for_likes").getAsString());
                        a.likeTimes.add(System.currentTimeMillis());
                    }
                }
                return reply(next(uid, a));
            }
            case "makeorder": {
                int need = Integer.parseInt(f.get("need_likes"));
                if (a.balance < need) return reply(obj("status", "error", "error", "not enough coins", "error_code", 1));
                a.balance -= need;
                order(uid, f.get("photo_id"), f.get("photo_url"), f.get("shortcode"), need, f.get("lang"), 1);
                return reply(obj("status", "ok"));
            }
            case "orders": {
                List<Object> done = new ArrayList<>(), current = new ArrayList<>();
                for (Order o : orders) if (o.userId.equals(uid)) (o.cnt >= o.likes ? done : current).add(item(o));
                Map<String, Object> reply = obj("resp", obj("compleate", done, "current", current, "canceled", List.of(), "freezed", List.of()),
                        "time", seconds(), "day", LocalDate.now().toString());
                return StandInServer.Reply.json(200, reply);
            }
            case "deleteorder": {
                Order o = find(Integer.parseInt(f.get("order_id")));
                if (o == null || !o.userId.equals(uid)) return reply(obj("status", "error", "error", "no such order", "error_code", 5));
                orders.remove(o);
                return reply(obj("status", "ok"));
            }
            case "purchase": {
                String sku = String.valueOf(f.get("sku"));
                if (!purchaseTokens.add(String.valueOf(f.get("purchase_token")))) return reply(obj("status", "error", "error", "dupped_item"));
                Matcher coins = Pattern.compile("(\\d+)").matcher(sku.substring(sku.lastIndexOf('.') + 1));
                int likes = coins.find() ? Integer.parseInt(coins.group(1)) : 0;
                a.balance += likes;
                return reply(obj("status", "ok", "productId", sku, "purchaseToken", f.get("purchase_token"), "likes", String.valueOf(likes),
                        "balance", a.balance));
            }
            default:
                return StandInServer.Reply.json(404, obj("resp", obj("error", "unknown call " + call, "error_code", 404)));
        }
    }

    private JsonObject init(String uid) {
        JsonObject resp = settings.deepCopy();
        resp.addProperty("balance", uid.isEmpty() ? "0" : coins(account(uid).balance));
        resp.addProperty("user_id", uid.isEmpty() ? 0 : Long.parseLong(uid));
        return resp;
    }

    private static StandInServer.Reply reply(Object resp) {
        return StandInServer.Reply.json(200, obj("resp", resp, "time", seconds()));
    }

    private Account account(String uid) {
        return accounts.computeIfAbsent(uid, k -> {
            Account a = new Account();
            a.balance = startingBalance;
            return a;
        });
    }

    private boolean limited(Account a) {
        long now = System.currentTimeMillis();
        while (!a.likeTimes.isEmpty() && a.likeTimes.peekFirst() + HOUR <= now) a.likeTimes.pollFirst();
        return a.likeTimes.size() >= Integer.parseInt(settings.get("likes_hour_limit").getAsString());
    }

    private StandInServer.Reply limitError(Account a) {
        long sleep = a.likeTimes.isEmpty() ? HOUR : a.likeTimes.peekFirst() + HOUR - System.currentTimeMillis();
        return reply(obj("error", "Hourly like limit reached", "error_code", 2, "sleep_time", sleep, "relogin", 0));
    }

    /** One open order of another user that uid has not liked, skipped or failed yet, or none. */
    private List<Object> next(String uid, Account a) {
        for (Order o : orders)
            if (!o.userId.equals(uid) && o.cnt < o.likes && !a.seen.contains(o.id)) return List.of(item(o));
        return List.of();
    }

    private Order find(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    private Order order(String uid, String photoId, String photoUrl, String shortcode, int likes, String lang, int type) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = uid;
        o.photoId = photoId;
        o.photoUrl = photoUrl;
        o.shortcode = shortcode;
        o.likes = likes;
        o.lang = lang;
        o.type = type;
        o.time = seconds();
        orders.add(o);
        return o;
    }

    private static Map<String, Object> item(Order o) {
        return obj("id", o.id, "user_id", o.userId, "photo_id", o.photoId, "photo_url", o.photoUrl, "shortcode", o.shortcode,
                "likes", o.likes, "cnt", o.cnt, "type", o.type, "locale", o.lang, "time", o.time, "views", 0, "bans", 0, "sex", 0);
    }

    private static String coins(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
