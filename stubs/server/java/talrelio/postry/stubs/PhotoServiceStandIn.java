// Stand-in for the photo service (the outside sign-in service the code's names call Instagram), kept in memory from standin-data.json.
package talrelio.postry.stubs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static talrelio.postry.stubs.StandInServer.GSON;
import static talrelio.postry.stubs.StandInServer.obj;
import static talrelio.postry.stubs.StandInServer.random;
import static talrelio.postry.stubs.StandInServer.seconds;

public final class PhotoServiceStandIn {
    private static final Pattern POST = Pattern.compile("/p/([^/]+)/?");
    private static final Pattern LIKE = Pattern.compile("/web/likes/([^/]+)/like/?");

    static final class User {
        String id, username, password, full_name, pic, login;
        boolean is_private;
        List<String> followers = new ArrayList<>(), new_followers = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
    }

    static final class Post {
        String shortcode, id;
        int width, height, likes;
        List<String> likers = new ArrayList<>();
        transient User owner;
        transient long takenAt;
    }

    /** An activity feed item: type 3 new follower, type 1 a like on one of the user's posts. */
    private static final class Event {
        final int type;
        final long timestamp;
        final String userId;
        final Post media;

        Event(int type, long timestamp, String userId, Post media) {
            this.type = type;
            this.timestamp = timestamp;
            this.userId = userId;
            this.media = media;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Post> byShortcode = new HashMap<>(), byMediaId = new HashMap<>();
    private final Map<String, List<Event>> feeds = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();

    PhotoServiceStandIn(JsonObject data) {
        long now = seconds();
        for (User u : GSON.fromJson(data.get("users"), User[].class)) {
            users.put(u.id, u);
            for (int i = 0; i < u.posts.size(); i++) {
                Post p = u.posts.get(i);
                p.owner = u;
                p.takenAt = now - 86400L * (i + 1);
                byShortcode.put(p.shortcode, p);
                byMediaId.put(p.id, p);
            }
            for (int i = 0; i < u.new_followers.size(); i++) {
                u.followers.add(0, u.new_followers.get(i));
                feed(u.id).add(0, new Event(3, now - 3600L * (i + 1), u.new_followers.get(i), null));
            }
        }
    }

    // ---- what a test may change or read between calls ----

    /** followerId starts following userId; the activity feed of userId gets a type 3 item. */
    public synchronized void addFollower(String userId, String followerId) {
        users.get(userId).followers.add(0, followerId);
        feed(userId).add(0, new Event(3, seconds(), followerId, null));
    }

    public synchronized void removeFollower(String userId, String followerId) {
        users.get(userId).followers.remove(followerId);
    }

    /** userId posts a new photo: it comes first in the user's photos. */
    public synchronized void addPost(String userId, String shortcode) {
        Post p = new Post();
        p.shortcode = shortcode;
        p.id = String.valueOf(3000 + byMediaId.size());
        p.width = p.height = 1080;
        p.owner = users.get(userId);
        p.takenAt = seconds();
        p.owner.posts.add(0, p);
        byShortcode.put(p.shortcode, p);
        byMediaId.put(p.id, p);
    }

    public synchronized int likeCount(String shortcode) {
        return byShortcode.get(shortcode).likes;
    }

    public synchronized List<String> likers(String shortcode) {
        return new ArrayList<>(byShortcode.get(shortcode).likers);
    }

    synchronized Post post(String shortcode) {
        return byShortcode.get(shortcode);
    }

    static String pictureUrl(String name) {
        return System.getProperty("talrelio.postry.urlI", "http://photo.test/") + "img/" + name + ".png";
    }

    // ---- requests ----

    synchronized StandInServer.Reply handle(StandInServer.Request rq) {
        User viewer = users.get(sessions.get(rq.cookies.get("sessionid")));
        Matcher post = POST.matcher(rq.path), like = LIKE.matcher(rq.path);
        boolean csrfOk = rq.csrfHeader != null && rq.csrfHeader.equals(rq.cookies.get("csrftoken"));
        if ("POST".equals(rq.method) && !csrfOk)
            return StandInServer.Reply.json(403, obj("message", "CSRF token missing or incorrect", "status", "fail"));
        if (rq.path.equals("/")) return home(rq, viewer);
        if (rq.path.equals("/accounts/login/ajax/")) return login(rq.form.get("username"), rq.form.get("password"));
        if (post.matches()) {
            Post p = byShortcode.get(post.group(1));
            return p == null ? notFound() : StandInServer.Reply.json(200, obj("graphql", obj("shortcode_media", media(p))));
        }
        if (viewer == null) return StandInServer.Reply.json(403, obj("message", "login_required", "status", "fail"));
        if (rq.path.equals("/graphql/query/")) return query(rq.query.get("query_hash"), GSON.fromJson(rq.query.getOrDefault("variables", "{}"), JsonObject.class));
        if (rq.path.equals("/accounts/activity/")) return activity(viewer);
        if (like.matches() && "POST".equals(rq.method)) return like(viewer, byMediaId.get(like.group(1)));
        return notFound();
    }

    private StandInServer.Reply home(StandInServer.Request rq, User viewer) {
        String csrf = rq.cookies.getOrDefault("csrftoken", random());
        Map<String, Object> config = obj("csrf_token", csrf, "viewer", viewer == null ? null : viewer(viewer),
                "viewerId", viewer == null ? null : viewer.id);
        String shared = GSON.toJson(obj("config", config, "entry_data", obj(), "country_code", "US", "language_code", "en",
                "locale", "en_US", "hostname", rq.host));
        String html = "<!DOCTYPE html><html><head><title>Photo service</title></head><body>"
                + "<script type=\"text/javascript\">window._sharedData = " + shared + ";</script></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8)).cookie("csrftoken", csrf);
    }

    private StandInServer.Reply login(String username, String password) {
        User u = users.values().stream().filter(x -> x.username.equalsIgnoreCase(String.valueOf(username))).findFirst().orElse(null);
        if (u == null) return StandInServer.Reply.json(200, obj("authenticated", false, "user", false, "status", "ok"));
        if (u.password == null || !u.password.equals(password))
            return StandInServer.Reply.json(200, obj("authenticated", false, "user", true, "status", "ok"));
        if ("checkpoint".equals(u.login))
            return StandInServer.Reply.json(400, obj("message", "checkpoint_required", "checkpoint_url", "/challenge/" + u.id + "/",
                    "lock", false, "status", "fail"));
        if ("two_factor".equals(u.login))
            return StandInServer.Reply.json(400, obj("message", "", "two_factor_required", true, "two_factor_info",
                    obj("username", u.username, "two_factor_identifier", random(), "sms_two_factor_on", true,
                            "obfuscated_phone_number", "42"), "status", "fail"));
        String session = random();
        sessions.put(session, u.id);
        return StandInServer.Reply.json(200, obj("authenticated", true, "user", true, "userId", u.id, "oneTapPrompt", false, "status", "ok"))
                .cookie("ds_user_id", u.id).cookie("sessionid", session);
    }

    private StandInServer.Reply query(String hash, JsonObject variables) {
        String after = variables.has("after") && !variables.get("after").isJsonNull() ? variables.get("after").getAsString() : "";
        int first = variables.has("first") ? variables.get("first").getAsInt() : 12;
        User u = variables.has("id") ? users.get(variables.get("id").getAsString()) : null;
        if ("photos".equals(hash) && u != null) {
            List<Object> posts = new ArrayList<>();
            for (Post p : u.posts) posts.add(media(p));
            return ok(obj("user", obj("edge_owner_to_timeline_media", page(posts, u.posts.size(), after, first))));
        }
        if ("followers".equals(hash) && u != null)
            return ok(obj("user", obj("edge_followed_by", page(people(u.followers), u.followers.size(), after, first),
                    "edge_mutual_followed_by", obj("count", 0, "edges", List.of()))));
        if ("likers".equals(hash)) {
            Post p = byShortcode.get(variables.get("shortcode").getAsString());
            return ok(obj("shortcode_media", p == null ? null : obj("id", p.id, "shortcode", p.shortcode,
                    "edge_liked_by", page(people(p.likers), p.likes, after, first))));
        }
        return StandInServer.Reply.json(400, obj("message", "invalid query", "status", "fail"));
    }

    private StandInServer.Reply activity(User viewer) {
        List<Object> edges = new ArrayList<>();
        for (Event e : feed(viewer.id)) {
            Map<String, Object> node = obj("id", e.type + "_" + e.timestamp + "_" + e.userId, "type", e.type,
                    "timestamp", e.timestamp, "user", person(e.userId));
            if (e.media != null) node.put("media", obj("id", e.media.id, "shortcode", e.media.shortcode,
                    "thumbnail_src", pictureUrl(e.media.shortcode), "__typename", "GraphImage"));
            edges.add(obj("node", node));
        }
        return StandInServer.Reply.json(200, obj("graphql", obj("user", obj("id", viewer.id, "username", viewer.username,
                "activity_feed", obj("timestamp", seconds(), "edge_web_activity_feed", obj("count", edges.size(), "edges", edges))))));
    }

    private StandInServer.Reply like(User viewer, Post p) {
        if (p == null) return notFound();
        if (!p.likers.contains(viewer.id)) {
            p.likers.add(0, viewer.id);
            p.likes++;
            if (!p.owner.id.equals(viewer.id)) feed(p.owner.id).add(0, new Event(1, seconds(), viewer.id, p));
        }
        return StandInServer.Reply.json(200, obj("status", "ok"));
    }

    // ---- JSON pieces ----

    private static StandInServer.Reply ok(Map<String, Object> data) {
        return StandInServer.Reply.json(200, obj("data", data, "status", "ok"));
    }

    private static StandInServer.Reply notFound() {
        return StandInServer.Reply.json(404, obj("message", "Page not found", "status", "fail"));
    }

    /** Items after the cursor (the index of the next item, as a string), at most first of them. */
    private static Map<String, Object> page(List<Object> all, int count, String after, int first) {
        int from = after.isEmpty() ? 0 : Math.min((int) Double.parseDouble(after), all.size());
        int to = Math.min(from + first, all.size());
        List<Object> edges = new ArrayList<>();
        for (Object node : all.subList(from, to)) edges.add(obj("node", node));
        return obj("count", count, "page_info", obj("has_next_page", to < all.size(), "end_cursor", to < all.size() ? String.valueOf(to) : null),
                "edges", edges);
    }

    private List<Event> feed(String userId) {
        return feeds.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private List<Object> people(List<String> ids) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) list.add(person(id));
        return list;
    }

    private Map<String, Object> person(String id) {
        User u = users.get(id);
        return obj("id", u.id, "username", u.username, "full_name", u.full_name, "profile_pic_url", pictureUrl(u.pic),
                "is_private", u.is_private, "is_verified", false, "followed_by_viewer", false, "requested_by_viewer", false);
    }

    private static Map<String, Object> viewer(User u) {
        return obj("id", u.id, "username", u.username, "full_name", u.full_name, "profile_pic_url", pictureUrl(u.pic),
                "profile_pic_url_hd", pictureUrl(u.pic), "has_profile_pic", true, "is_private", u.is_private,
                "is_joined_recently", false, "has_phone_number", false, "biography", "", "badge_count", "{}");
    }

    private Map<String, Object> media(Post p) {
        String url = pictureUrl(p.shortcode);
        return obj("__typename", "GraphImage", "id", p.id, "shortcode", p.shortcode, "display_url", url, "thumbnail_src", url,
                "display_resources", List.of(obj("src", url, "config_width", p.width, "config_height", p.height)),
                "dimensions", obj("width", p.width, "height", p.height), "is_video", false, "taken_at_timestamp", p.takenAt,
                "edge_media_preview_like", obj("count", p.likes, "edges", List.of()),
                "edge_media_to_comment", obj("count", 0, "edges", List.of()),
                "edge_media_to_caption", obj("edges", List.of()),
                "owner", obj("id", p.owner.id, "username", p.owner.username, "full_name", p.owner.full_name,
                        "profile_pic_url", pictureUrl(p.owner.pic), "is_private", p.owner.is_private));
    }
}
