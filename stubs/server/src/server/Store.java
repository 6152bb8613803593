/*
 * STAND-IN for the app's backend, written for this project (not the real service).
 * State kept in memory and the rules of the 57 paths of app/api/ApiService.java. Every reply is
 * built from this state and the request, in the plain-text formats the app's parsers in
 * app/sync read: fields split by TAB, "||" for a line break inside a field, one row a line for
 * lists, and SUCCESS / FAILED<TAB>message<TAB>code (code GERROR = not enough points).
 * The column layout of each list is written above the method that builds it.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Store {

    /** An uploaded or generated file, served back at files/<name>. */
    static final class Blob {
        final byte[] data;
        final String type;
        Blob(byte[] data, String type) { this.data = data; this.type = type; }
    }

    /** What a handler needs from a request: parameters (query, form or multipart text parts), files, base URL. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, Blob> files;
        final String base;
        Req(Map<String, String> p, Map<String, Blob> files, String base) { this.p = p; this.files = files; this.base = base; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        boolean has(String k) { return !s(k).isBlank(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
        long l(String k, long def) { try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return def; } }
        double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
        Integer opt(String k) { String v = s(k).trim(); if (v.isEmpty()) return null; try { return Integer.parseInt(v); } catch (NumberFormatException e) { return null; } }
    }

    static final class User {
        int id;
        String uid, identificationId = "", language = "", osVersion = "", appCd = "", userAgent = "", notificationId = "";
        String mail = "", password = "";
        boolean registered, deleted;
        int sexCd, age, height;
        Integer[] prof = new Integer[4];
        String nickName = "", birthday = "", address = "", country = "JP", selfIntro = "", avatar = "";
        String image = "", video = "";
        double lat, lon;
        int points, coins;
        boolean purchased;
        boolean crossingOn = true; // on until the user turns it off, as the app's settings show a new user
        Filter crossing = new Filter();
        int crossingAlert, sendContentFlag;
        String sendContent = "";
        long createdAt, lastLoginAt, lastBonusDay = -1;
        final Map<Integer, Long> favorites = new LinkedHashMap<>();
        final Set<Integer> blocks = new LinkedHashSet<>();
        final Set<Integer> reported = new HashSet<>();
        final Set<String> unlocked = new HashSet<>();
        final Map<Integer, Long> crossLog = new HashMap<>();
        boolean hasPos() { return lat != 0 || lon != 0; }
    }

    static final class Msg {
        long id; int from; String text = "", image = "", video = ""; long time; boolean read; int boardId;
    }

    static final class Chat {
        long id; int a, b;
        final List<Msg> msgs = new ArrayList<>();
        final Set<Integer> hiddenFor = new HashSet<>();
        int other(int me) { return a == me ? b : a; }
    }

    static final class Notice {
        long id; int userId; String title, text; long time; boolean read, inquiry;
    }

    static final class Post {
        int id, userId, category, views; String title = "", contents = "", image = "", video = ""; long time; double lat, lon; boolean deleted;
    }

    /** Search / crossing conditions; null means "not set". */
    static final class Filter {
        Integer sex, minAge, maxAge, minHeight, maxHeight, attachment, round;
        Integer[] prof = new Integer[4];
        String word = "";
    }

    // ---- state ----
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byUid = new HashMap<>();
    private final Map<String, User> byKey = new HashMap<>();
    private final Map<Long, Chat> chats = new LinkedHashMap<>();
    private final Map<Long, Notice> notices = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final List<long[]> visits = new ArrayList<>(); // {visitor, visited, time}
    private final List<String[]> reports = new ArrayList<>();
    private final List<String[]> inquiries = new ArrayList<>();
    private final List<String[]> secessions = new ArrayList<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    final Map<String, Blob> files = new LinkedHashMap<>();
    private final Map<Integer, String> categories = SeedData.categories();
    private final Map<Integer, String> articles = SeedData.articles();
    private final List<String[]> help = SeedData.help();
    private final Map<Integer, String> secessionOptions = SeedData.secessionOptions();
    private final Map<String, Integer> products = SeedData.products();
    private final Map<Integer, Integer> costs = SeedData.costs();
    /** Apps the inspection screen asks to install: {package, message, url}. */
    final List<String[]> inspectApps = new ArrayList<>(List.<String[]>of(new String[]{"com.example.partner",
            "Please install the partner app to go on.", "market://details?id=com.example.partner"}));
    private int nextUser = 1001, nextPost = 1, nextFile = 1;
    private long nextMsg = 1;
    private final Random random = new Random();

    // ---- settings (server options) ----
    int inspectionAll = 0;
    final Map<String, Integer> inspectionByDevice = new HashMap<>();
    boolean review = false, reject = false;
    String updateUrl = "", updateMessage = "";

    // ---- reply helpers ----
    static String esc(Object o) {
        return String.valueOf(o == null ? "" : o).replace("\r\n", "||").replace("\n", "||").replace("\r", "||").replace("\t", " ");
    }
    static String flat(Object... f) { return Arrays.stream(f).map(Store::esc).collect(Collectors.joining("\t")); }
    static String ok(Object... f) { return f.length == 0 ? "SUCCESS" : "SUCCESS\t" + flat(f); }
    static String fail(String msg) { return flat("FAILED", msg, "ERROR"); }
    static String gerror() { return flat("FAILED", "You do not have enough points.", "GERROR"); }
    static List<Object> row(Object... f) { return Arrays.asList(f); }
    static String rows(List<List<Object>> rows) { return rows.stream().map(r -> flat(r.toArray())).collect(Collectors.joining("\n")); }
    static final String NO_SESSION = "Your session has ended. Please start the app again.";
    static String b(boolean v) { return v ? "1" : "0"; }
    static String time(long t) { return t <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t)); }
    static long day(long t) { return t / 86_400_000L; }
    String url(Req r, String file) { return file == null || file.isEmpty() ? "" : r.base + "files/" + file; }
    private String newKey() { return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime()); }

    String store(Blob blob) {
        String ext = blob.type.contains("png") ? ".png" : blob.type.contains("jpeg") || blob.type.contains("jpg") ? ".jpg"
                : blob.type.startsWith("video") ? ".mp4" : "";
        String name = "f" + (nextFile++) + ext;
        files.put(name, blob);
        return name;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Distance column: km with one decimal when both positions are known, else a text. */
    static String distance(User me, double lat, double lon, User u) {
        boolean known = me != null && (lat != 0 || lon != 0) && u.hasPos();
        return known ? String.format(Locale.US, "%.1f", km(lat, lon, u.lat, u.lon)) : "---";
    }

    static double radius(Integer index) {
        if (index == null || index < 0) return Double.MAX_VALUE;
        return SeedData.RADIUS_KM[Math.min(index, SeedData.RADIUS_KM.length - 1)];
    }

    private User me(Req r) {
        String id = r.s("id");
        User u = byKey.get(id);
        if (u == null) u = byUid.get(id);
        return u;
    }

    private boolean blockedEitherWay(User a, User b) { return a.blocks.contains(b.id) || b.blocks.contains(a.id); }
    private boolean visible(User me, User u) { return u != null && u != me && u.registered && !u.deleted && !blockedEitherWay(me, u); }

    private int cost(User me, int type, int target) {
        if (target > 0 && (target == me.id || me.unlocked.contains(type + ":" + target))) return 0;
        if (type == 9 && target > 0 && me.unlocked.contains("14:" + target)) return 0;
        return costs.getOrDefault(type, 0);
    }

    private boolean spend(User me, int gold) {
        if (gold <= 0) return true;
        if (me.points < gold) return false;
        me.points -= gold;
        return true;
    }

    private void notice(User u, String title, String text, boolean inquiry) {
        Notice n = new Notice();
        n.id = nextMsg++; n.userId = u.id; n.title = title; n.text = text; n.time = System.currentTimeMillis(); n.inquiry = inquiry;
        notices.put(n.id, n);
    }

    private void setPos(User u, Req r, String latKey, String lonKey) {
        double lat = r.d(latKey), lon = r.d(lonKey);
        if (lat != 0 || lon != 0) { u.lat = lat; u.lon = lon; }
    }

    private static Integer[] profs(Req r) { return new Integer[]{r.opt("prof1"), r.opt("prof2"), r.opt("prof3"), r.opt("prof4")}; }

    private static Filter filter(Req r, String roundKey) {
        Filter f = new Filter();
        f.sex = r.opt("sex"); f.minAge = r.opt("min_age"); f.maxAge = r.opt("max_age");
        f.minHeight = r.opt("min_height"); f.maxHeight = r.opt("max_height");
        f.prof = profs(r); f.attachment = r.opt("attachment"); f.round = r.opt(roundKey);
        f.word = r.s("word").trim();
        return f;
    }

    /**
     * sex: "0" = women (sexCd 2), "1" = men (sexCd 1). attachment: "0" = has a photo, "1" = has a
     * video. Ages and heights are bounds; prof1-4 must equal the user's option index; word is
     * looked for in the nickname and self introduction.
     */
    static boolean matches(Filter f, User u) {
        if (f.sex != null && u.sexCd != (f.sex == 0 ? 2 : f.sex == 1 ? 1 : u.sexCd)) return false;
        if (f.minAge != null && f.minAge > 0 && u.age < f.minAge) return false;
        if (f.maxAge != null && f.maxAge > 0 && u.age > f.maxAge) return false;
        if (f.minHeight != null && f.minHeight > 0 && u.height < f.minHeight) return false;
        if (f.maxHeight != null && f.maxHeight > 0 && (u.height == 0 || u.height > f.maxHeight)) return false;
        for (int k = 0; k < 4; k++) if (f.prof[k] != null && f.prof[k] >= 0 && !Objects.equals(f.prof[k], u.prof[k])) return false;
        if (f.attachment != null && f.attachment == 0 && u.image.isEmpty()) return false;
        if (f.attachment != null && f.attachment == 1 && u.video.isEmpty()) return false;
        if (!f.word.isEmpty()) {
            String w = f.word.toLowerCase(Locale.ROOT);
            if (!u.nickName.toLowerCase(Locale.ROOT).contains(w) && !u.selfIntro.toLowerCase(Locale.ROOT).contains(w)) return false;
        }
        return true;
    }

    private static int ageOf(String birthday, int fallback) {
        String d = birthday.replaceAll("[^0-9]", "");
        if (d.length() < 8) return fallback;
        try {
            Calendar now = Calendar.getInstance();
            int y = Integer.parseInt(d.substring(0, 4)), m = Integer.parseInt(d.substring(4, 6)), dd = Integer.parseInt(d.substring(6, 8));
            int age = now.get(Calendar.YEAR) - y;
            if (now.get(Calendar.MONTH) + 1 < m || (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < dd)) age--;
            return age;
        } catch (NumberFormatException e) { return fallback; }
    }

    private static String s(Integer v) { return v == null ? "" : String.valueOf(v); }

    private Chat chatOf(int a, int b) {
        for (Chat c : chats.values()) if ((c.a == a && c.b == b) || (c.a == b && c.b == a)) return c;
        return null;
    }

    private Post activePost(int userId) {
        Post last = null;
        for (Post p : posts.values()) if (p.userId == userId && !p.deleted) last = p;
        return last;
    }

    // ---- routing ----
    synchronized String handle(String path, Req r) {
        switch (path) {
            // start-up
            case "users/checkVersion": return updateUrl.isEmpty() ? "SUCCESS" : ok(updateUrl, updateMessage);
            case "homes/android": return ok(review ? "0" : "1");
            case "homes/isReject": return ok(reject ? "1" : "0");
            case "inspects/inspectStartUp": return ok(inspection(r.s("identification_id")));
            case "inspects/inspectInit": {
                User u = byUid.get(r.s("uid"));
                String device = r.has("identification_id") ? r.s("identification_id") : u == null ? "" : u.identificationId;
                return ok(inspection(device));
            }
            case "inspects/inspectImageList": return inspectImageList(r);
            case "inspects/inspectSelfTransition":
                return rows(List.of(row(r.s("app_cd"), "This version is under inspection. Please get the latest version from the store.",
                        "market://details?id=" + r.s("app_cd"))));
            case "inspects/inspectOtherTransition": {
                List<List<Object>> out = new ArrayList<>();
                for (String[] a : inspectApps) out.add(row(a[0], a[1], a[2]));
                return rows(out);
            }
            case "inspects/inspectNothing":
                return r.i("type", 0) == 1 ? ok("Thank you. The check is complete; please start the app again later.")
                        : ok("The service is under inspection. Please wait a while.");
            case "users/activate": return activate(r);
            case "users/init": return init(r);
            case "cities/getCities": {
                int pref = r.i("prefecture_cd", 0);
                if (pref < 1 || pref >= SeedData.CITIES.length) return fail("Unknown prefecture.");
                List<List<Object>> out = new ArrayList<>();
                for (String c : SeedData.CITIES[pref]) out.add(row(c));
                return rows(out);
            }
            case "articles/unAuthGetArticle": {
                String text = articles.get(r.i("type", -1));
                return text == null ? fail("The article was not found.") : ok(text);
            }
            case "users/preLoginSucceed": return succeed(null, r);
            default: break;
        }
        User me = me(r);
        if (me == null) {
            if (isKnown(path)) return isRows(path) ? flat("FAILED", NO_SESSION, "ERROR") : fail(NO_SESSION);
            return null;
        }
        switch (path) {
            case "users/registAll": return registAll(me, r);
            case "users/getLoginUserData": return loginUserData(me, r);
            case "users/succeed": return succeed(me, r);
            case "users/registMailAddress": return registMail(me, r);
            case "users/registNotification": me.notificationId = r.s("notification_id"); return ok();
            case "users/registAllProfile": return registAllProfile(me, r);
            case "users/registProfile": return registProfile(me, r);
            case "users/search": return search(me, r);
            case "users/provisionalSearch": return provisionalSearch(me, r);
            case "users/getUserData": return userData(me, r);
            case "users/sendWarning": return report(me, r);
            case "users/userBlock": return block(me, r, true);
            case "users/userBlockRelease": return block(me, r, false);
            case "users/userBlockList": return blockList(me, r);
            case "favorites/regist": return favorite(me, r, true);
            case "favorites/remove": return favorite(me, r, false);
            case "favorites/getFavorites": return favorites(me, r);
            case "visitLogs/getVisitLogs": return visitLogs(me, r);
            case "crossings/changeFlag": me.crossingOn = r.i("crossing_flag", 0) == 1; return ok();
            case "crossings/registSettings": return crossingSettings(me, r);
            case "crossingLogs/getCrossingLogs": return crossingLogs(me, r);
            case "messages/getAllMessages": return allMessages(me, r);
            case "messages/getMessage": return getMessage(me, r);
            case "messages/getMessageId": return messageId(me, r);
            case "messages/getMessageUserId": return messageUserId(me, r);
            case "messages/sendMessage": return sendMessage(me, r);
            case "messages/deleteMessages": return deleteMessages(me, r);
            case "messages/getUnreadCount": return ok(unread(me));
            case "articles/checkInformations": {
                long n = notices.values().stream().filter(x -> x.userId == me.id && !x.read).count();
                return ok(n);
            }
            case "articles/getHelpContents": {
                List<List<Object>> out = new ArrayList<>();
                for (String[] h : help) out.add(row(h[0], h[1], h[2]));
                return rows(out);
            }
            case "boards/getCategories": {
                List<List<Object>> out = new ArrayList<>();
                categories.forEach((k, v) -> out.add(row(k, v)));
                return rows(out);
            }
            case "boards/regist": return registBoard(me, r);
            case "boards/delete": {
                Post p = activePost(me.id);
                if (p == null) return fail("You have no post to delete.");
                p.deleted = true;
                return ok();
            }
            case "boards/search": return searchBoards(me, r);
            case "points/getActionPoint": return ok(cost(me, r.i("type", 0), r.i("target_user_id", 0)));
            case "points/usePoint": {
                int gold = Math.max(0, r.i("gold", 0));
                if (!spend(me, gold)) return gerror();
                me.unlocked.add(r.i("type", 0) + ":" + r.i("target_user_id", 0));
                return ok();
            }
            case "settlements/getProductIds": {
                List<List<Object>> out = new ArrayList<>();
                for (String id : products.keySet()) out.add(row(id, r.base + "files/" + banner(id)));
                return rows(out);
            }
            case "settlements/androidConsumable": return consumable(me, r);
            case "settlements/getInformalPaymentUrl": return ok(r.base + "pages/pay?user=" + me.id);
            case "campaigns/getCampaignBanner": return ok(r.base + "pages/campaign?user=" + me.id);
            case "inquiries/sendInquiry": {
                String content = r.s("content").trim();
                if (content.isEmpty()) return fail("Please write your inquiry.");
                inquiries.add(new String[]{String.valueOf(me.id), content, time(System.currentTimeMillis())});
                notice(me, "Inquiry received", "We received your inquiry and will answer soon.\n\n" + content, true);
                return ok();
            }
            case "secessions/getOptions": {
                List<List<Object>> out = new ArrayList<>();
                secessionOptions.forEach((k, v) -> out.add(row(k, v)));
                return rows(out);
            }
            case "secessions/execute": {
                if (!me.registered) return fail("You are not registered.");
                secessions.add(new String[]{String.valueOf(me.id), String.valueOf(r.i("reason", 0))});
                me.registered = false; me.deleted = true;
                Post p = activePost(me.id);
                if (p != null) p.deleted = true;
                return ok();
            }
            default: return null;
        }
    }

    private static final Set<String> ROW_PATHS = Set.of("users/search", "users/provisionalSearch", "users/userBlockList",
            "favorites/getFavorites", "visitLogs/getVisitLogs", "crossingLogs/getCrossingLogs", "messages/getAllMessages",
            "articles/getHelpContents", "boards/getCategories", "boards/search", "settlements/getProductIds", "secessions/getOptions");
    private static final Set<String> ID_PATHS = Set.of("users/registAll", "users/getLoginUserData", "users/succeed", "users/registMailAddress",
            "users/registNotification", "users/registAllProfile", "users/registProfile", "users/getUserData", "users/sendWarning",
            "users/userBlock", "users/userBlockRelease", "favorites/regist", "favorites/remove", "crossings/changeFlag",
            "crossings/registSettings", "messages/getMessage", "messages/getMessageId", "messages/getMessageUserId",
            "messages/sendMessage", "messages/deleteMessages", "messages/getUnreadCount", "articles/checkInformations",
            "boards/regist", "boards/delete", "points/getActionPoint", "points/usePoint", "settlements/androidConsumable",
            "settlements/getInformalPaymentUrl", "campaigns/getCampaignBanner", "inquiries/sendInquiry", "secessions/execute");
    static boolean isRows(String path) { return ROW_PATHS.contains(path); }
    static boolean isKnown(String path) { return ROW_PATHS.contains(path) || ID_PATHS.contains(path); }

    private int inspection(String device) {
        Integer code = inspectionByDevice.get(device);
        return code != null ? code : inspectionAll;
    }

    // ---- inspection image list: the photos of registered users, topped up with generated ones ----
    private String inspectImageList(Req r) {
        List<List<Object>> out = new ArrayList<>();
        for (User u : users.values()) if (u.registered && !u.deleted && !u.image.isEmpty()) out.add(row(url(r, u.image)));
        for (int k = 1; out.size() < 6; k++) out.add(row(r.base + "files/" + placeholder("inspect" + k, 0x6d8fb3 + k * 0x101010)));
        return rows(out);
    }

    String banner(String productId) { return placeholder("banner_" + productId, 0xe08a3c); }

    private String placeholder(String name, int rgb) {
        String file = name + ".png";
        if (!files.containsKey(file)) files.put(file, new Blob(Images.png(rgb & 0xffffff), "image/png"));
        return file;
    }

    // ---- start-up: activate and init ----
    /** New device: SUCCESS, UID. Known device: SUCCESS, PREVIOUS_ID, UID, 1 when registered else 0. */
    private String activate(Req r) {
        String device = r.s("identification_id");
        if (!device.isEmpty()) {
            for (User u : users.values()) {
                if (device.equals(u.identificationId) && !u.deleted) return flat("SUCCESS", "PREVIOUS_ID", u.uid, b(u.registered));
            }
        }
        User u = new User();
        u.id = nextUser++;
        u.uid = "U" + u.id + newKey().substring(0, 12);
        u.identificationId = device;
        u.language = r.s("language"); u.osVersion = r.s("os_version"); u.appCd = r.s("app_cd"); u.userAgent = r.s("user_agent");
        u.country = r.has("country") ? r.s("country") : "JP";
        u.createdAt = System.currentTimeMillis();
        users.put(u.id, u);
        byUid.put(u.uid, u);
        return ok(u.uid);
    }

    /** SUCCESS, one-time key, points, login bonus text (only when a bonus was given); MISSING for an unknown UID or a deleted account. */
    private String init(Req r) {
        User u = byUid.get(r.s("onetime_password"));
        if (u == null || u.deleted) return "MISSING";
        byKey.values().removeIf(x -> x == u);
        String key = newKey();
        byKey.put(key, u);
        setPos(u, r, "latitude", "longitude");
        if (r.has("language")) u.language = r.s("language");
        if (r.has("os_version")) u.osVersion = r.s("os_version");
        if (r.has("identification_id")) u.identificationId = r.s("identification_id");
        long now = System.currentTimeMillis();
        u.lastLoginAt = now;
        if (u.registered && !u.deleted && u.lastBonusDay != day(now)) {
            u.lastBonusDay = day(now);
            u.points += SeedData.LOGIN_BONUS;
            return ok(key, u.points, "Login bonus: " + SeedData.LOGIN_BONUS + " points");
        }
        return ok(key);
    }

    // ---- registration, login data, account take-over ----
    private String registAll(User me, Req r) {
        String nick = r.s("nick_name").trim();
        if (nick.isEmpty()) return fail("Please enter a nickname.");
        // the sign-up form sends its choice index (0 man, 1 woman); users carry sexCd 1 man, 2 woman
        int sex = r.i("sex", -1) + 1, age = r.i("age", 0);
        if (sex != 1 && sex != 2) return fail("Please choose your sex.");
        if (age < 18) return fail("You must be 18 or older.");
        boolean first = !me.registered;
        me.nickName = nick; me.sexCd = sex; me.age = age; me.address = r.s("address");
        if (r.has("country")) me.country = r.s("country");
        if (r.has("identification_id")) me.identificationId = r.s("identification_id");
        setPos(me, r, "latitude", "longitude");
        me.registered = true; me.deleted = false;
        if (first && me.points == 0 && !me.purchased) {
            me.points = SeedData.START_POINTS;
            notice(me, "Welcome", "Thank you for registering. " + SeedData.START_POINTS + " points have been added.", false);
        }
        if (me.lastLoginAt == 0) me.lastLoginAt = System.currentTimeMillis();
        return ok();
    }

    /**
     * SUCCESS, nickname, sexCd, address, age, country, birthday, mail, password, self introduction,
     * height, prof1, prof2, prof3, prof4, image URL, video URL, points (points + coins).
     */
    private String loginUserData(User me, Req r) {
        if (r.i("open_flag", 0) == 1) me.lastLoginAt = System.currentTimeMillis();
        String nick = me.registered ? me.nickName : "";
        return ok(nick, me.sexCd, me.address, me.age, me.country, me.birthday, me.mail, me.password, me.selfIntro,
                me.height, s(me.prof[0]), s(me.prof[1]), s(me.prof[2]), s(me.prof[3]), url(r, me.image), url(r, me.video),
                me.points + me.coins);
    }

    /** SUCCESS, UID, user id, 1 when registered else 0. The device of the caller takes over the account. */
    private String succeed(User me, Req r) {
        String mail = r.s("mail_address").trim(), pw = r.s("password");
        if (mail.isEmpty() || pw.isEmpty()) return fail("Please enter your mail address and password.");
        for (User u : users.values()) {
            if (!u.deleted && mail.equalsIgnoreCase(u.mail) && pw.equals(u.password)) {
                if (me != null && me != u && !me.identificationId.isEmpty()) {
                    u.identificationId = me.identificationId;
                    me.identificationId = "";
                }
                return ok(u.uid, u.id, b(u.registered));
            }
        }
        return fail("The mail address or password is wrong.");
    }

    private String registMail(User me, Req r) {
        String mail = r.s("mail_address").trim(), pw = r.s("password");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid mail address.");
        if (pw.length() < 4) return fail("The password needs at least 4 characters.");
        for (User u : users.values()) if (u != me && !u.deleted && mail.equalsIgnoreCase(u.mail)) return fail("This mail address is already in use.");
        me.mail = mail; me.password = pw;
        return ok();
    }

    private void takeFiles(User me, Req r) {
        Blob pic = r.files.get("picture"), mov = r.files.get("movie");
        if (pic != null && pic.data.length > 0) me.image = store(pic);
        if (mov != null && mov.data.length > 0) me.video = store(mov);
    }

    private void takeProfile(User me, Req r) {
        me.selfIntro = r.s("self_introduction");
        me.height = Math.max(0, r.i("height", 0));
        me.prof = profs(r);
        if (r.has("avatar")) me.avatar = r.s("avatar");
        takeFiles(me, r);
    }

    private String registAllProfile(User me, Req r) {
        String nick = r.s("nick_name").trim();
        if (nick.isEmpty()) return fail("Please enter a nickname.");
        me.nickName = nick;
        me.address = r.s("address");
        if (r.has("country")) me.country = r.s("country");
        if (r.has("birth_day")) { me.birthday = r.s("birth_day"); me.age = ageOf(me.birthday, me.age); }
        setPos(me, r, "latitude", "longitude");
        takeProfile(me, r);
        if (!me.registered && me.points == 0) me.points = SeedData.START_POINTS;
        me.registered = true; me.deleted = false;
        return ok();
    }

    private String registProfile(User me, Req r) {
        if (!me.registered) return fail("Please register first.");
        takeProfile(me, r);
        return ok();
    }

    // ---- search ----
    /**
     * One row a user: userId, nickName, sexCd, imageUrl, selfIntroduction, age, latitude, longitude,
     * distance (km or text), open location (1/0), address.
     */
    private List<Object> userRow(User me, double lat, double lon, User u, Req r) {
        return row(u.id, u.nickName, u.sexCd, url(r, u.image), u.selfIntro, u.age, u.hasPos() ? u.lat : "", u.hasPos() ? u.lon : "",
                distance(me, lat, lon, u), b(u.hasPos()), u.address);
    }

    /** order 0 = last login first, 1 = newest members first, 2 = nearest first. */
    private String search(User me, Req r) {
        setPos(me, r, "latitude", "longitude");
        int gold = Math.max(0, r.i("gold", 0));
        if (me.points < gold) return gerror();
        double lat = me.lat, lon = me.lon;
        if (r.has("search_latitude") && r.has("search_longitude")) { lat = r.d("search_latitude"); lon = r.d("search_longitude"); }
        Filter f = filter(r, "round");
        double radius = radius(f.round);
        final double clat = lat, clon = lon;
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (!visible(me, u) || !matches(f, u)) continue;
            if (radius < Double.MAX_VALUE && (!u.hasPos() || (clat == 0 && clon == 0) || km(clat, clon, u.lat, u.lon) > radius)) continue;
            found.add(u);
        }
        int order = r.i("order", 0);
        Comparator<User> cmp = order == 1 ? Comparator.comparingLong((User u) -> -u.createdAt)
                : order == 2 ? Comparator.comparingDouble((User u) -> u.hasPos() && (clat != 0 || clon != 0) ? km(clat, clon, u.lat, u.lon) : Double.MAX_VALUE)
                : Comparator.comparingLong((User u) -> -u.lastLoginAt);
        found.sort(cmp);
        spend(me, gold);
        List<List<Object>> out = new ArrayList<>();
        for (User u : found.subList(0, Math.min(found.size(), 200))) out.add(userRow(me, clat, clon, u, r));
        return rows(out);
    }

    /** For users not yet registered: the same rows as users/search, 30 a page (offset = page), user = sexCd wanted (0 = any). */
    private String provisionalSearch(User me, Req r) {
        setPos(me, r, "latitude", "longitude");
        int sex = r.i("user", 0), page = Math.max(0, r.i("offset", 0));
        List<User> found = new ArrayList<>();
        for (User u : users.values()) if (visible(me, u) && (sex <= 0 || u.sexCd == sex)) found.add(u);
        found.sort(Comparator.comparingLong((User u) -> -u.lastLoginAt));
        List<List<Object>> out = new ArrayList<>();
        for (int k = page * 30; k < Math.min(found.size(), page * 30 + 30); k++) out.add(userRow(me, me.lat, me.lon, found.get(k), r));
        return rows(out);
    }

    // ---- other users ----
    /**
     * SUCCESS, userId, sexCd, nickName, originalNickName, age, address, imageUrl, thumbnailUrl,
     * avatarUrl, videoUrl, selfIntroduction, height, prof1, prof2, prof3, prof4, isFavorite,
     * isUnlimited, isReport, distance (km or text), last login, pointModeText, boardTitle,
     * boardContent, boardImageUrl, boardVideoUrl, boardId, isExchangeMessage, messageId.
     * Viewing another user writes a visit log entry; viewing a post counts a view.
     */
    private String userData(User me, Req r) {
        User u = users.get(r.i("target_user_id", 0));
        if (u == null || u.deleted || !u.registered) return fail("This user has left.");
        if (u != me && blockedEitherWay(me, u)) return fail("This user cannot be shown.");
        Post p = null;
        int boardId = r.i("board_id", 0);
        if (boardId > 0) {
            p = posts.get(boardId);
            if (p != null && (p.deleted || p.userId != u.id)) p = null;
        }
        if (u != me) {
            visits.add(new long[]{me.id, u.id, System.currentTimeMillis()});
            if (p != null) p.views++;
        }
        Chat c = chatOf(me.id, u.id);
        return ok(u.id, u.sexCd, u.nickName, u.nickName, u.age, u.address, url(r, u.image), url(r, u.image), u.avatar, url(r, u.video),
                u.selfIntro, u.height, s(u.prof[0]), s(u.prof[1]), s(u.prof[2]), s(u.prof[3]), b(me.favorites.containsKey(u.id)),
                b(me.unlocked.contains("14:" + u.id)), b(me.reported.contains(u.id)), distance(me, me.lat, me.lon, u),
                time(u.lastLoginAt), "", p == null ? "" : p.title, p == null ? "" : p.contents, p == null ? "" : url(r, p.image),
                p == null ? "" : url(r, p.video), p == null ? 0 : p.id, b(c != null && !c.msgs.isEmpty()), c == null ? 0 : c.id);
    }

    private User target(User me, Req r) {
        User u = users.get(r.i("target_user_id", 0));
        return u == null || u == me || u.deleted ? null : u;
    }

    private String report(User me, Req r) {
        User u = target(me, r);
        if (u == null) return fail("This user was not found.");
        me.reported.add(u.id);
        reports.add(new String[]{String.valueOf(me.id), String.valueOf(u.id), time(System.currentTimeMillis())});
        return ok();
    }

    private String block(User me, Req r, boolean on) {
        User u = target(me, r);
        if (u == null) return fail("This user was not found.");
        if (on) { me.blocks.add(u.id); me.favorites.remove(u.id); }
        else if (!me.blocks.remove(u.id)) return fail("This user is not blocked.");
        return ok();
    }

    /** One row a blocked user: userId, nickName, sexCd, address, age, imageUrl. */
    private String blockList(User me, Req r) {
        List<List<Object>> out = new ArrayList<>();
        for (int id : me.blocks) {
            User u = users.get(id);
            if (u != null && !u.deleted) out.add(row(u.id, u.nickName, u.sexCd, u.address, u.age, url(r, u.image)));
        }
        return rows(out);
    }

    private String favorite(User me, Req r, boolean on) {
        User u = target(me, r);
        if (u == null) return fail("This user was not found.");
        if (on) {
            if (blockedEitherWay(me, u)) return fail("This user cannot be added.");
            me.favorites.putIfAbsent(u.id, System.currentTimeMillis());
        } else if (me.favorites.remove(u.id) == null) return fail("This user is not in your favorites.");
        return ok();
    }

    private static <T> void order(List<T> list, Req r) { if (!"asc".equalsIgnoreCase(r.s("order"))) Collections.reverse(list); }

    /**
     * One row a favorite: userId, nickName, selfIntroduction, imageUrl, date added, address, age,
     * height, sexCd, distance (km or text).
     */
    private String favorites(User me, Req r) {
        List<List<Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : me.favorites.entrySet()) {
            User u = users.get(e.getKey());
            if (!visible(me, u)) continue;
            out.add(row(u.id, u.nickName, u.selfIntro, url(r, u.image), time(e.getValue()), u.address, u.age, u.height, u.sexCd,
                    distance(me, me.lat, me.lon, u)));
        }
        order(out, r);
        return rows(out);
    }

    /**
     * One row a visitor (latest visit only): userId, nickName, selfIntroduction, visit time,
     * imageUrl, address, thumbnailUrl, age, height, sexCd, distance (km or text).
     */
    private String visitLogs(User me, Req r) {
        Map<Integer, Long> last = new LinkedHashMap<>();
        for (long[] v : visits) if (v[1] == me.id) { last.remove((int) v[0]); last.put((int) v[0], v[2]); }
        List<List<Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : last.entrySet()) {
            User u = users.get(e.getKey());
            if (!visible(me, u)) continue;
            out.add(row(u.id, u.nickName, u.selfIntro, time(e.getValue()), url(r, u.image), u.address, url(r, u.image), u.age,
                    u.height, u.sexCd, distance(me, me.lat, me.lon, u)));
        }
        order(out, r);
        return rows(out);
    }

    // ---- crossings ----
    private String crossingSettings(User me, Req r) {
        if (r.i("send_content_flag", 0) == 1 && r.s("send_content").isBlank()) return fail("Please write the message to send.");
        me.crossingAlert = r.i("crossing_alert_flag", 0);
        me.crossing = filter(r, "range");
        me.sendContentFlag = r.i("send_content_flag", 0);
        me.sendContent = r.s("send_content");
        return ok();
    }

    /**
     * Users whose last position lies within the saved range (default 5 km) of mine and who match the
     * saved conditions are written to my crossing log the first time they are near; both sides must
     * have crossings on. With send_content_flag 1 the saved message goes to each new crossing. The log
     * lists the logged users that still match the saved conditions.
     * One row a logged user: userId, nickName, address, age, selfIntroduction, imageUrl, crossing
     * time, sexCd. Newest first.
     */
    private String crossingLogs(User me, Req r) {
        long now = System.currentTimeMillis();
        if (me.crossingOn && me.hasPos()) {
            // range is the app's crossing area code: 0 not specified (5 km), 1-4 = 1, 5, 10, 50 km
            double radius = me.crossing.round == null || me.crossing.round <= 0 ? 5 : new double[]{1, 5, 10, 50}[Math.min(me.crossing.round, 4) - 1];
            for (User u : users.values()) {
                if (!visible(me, u) || !u.crossingOn || !u.hasPos() || !matches(me.crossing, u)) continue;
                if (km(me.lat, me.lon, u.lat, u.lon) > radius || me.crossLog.containsKey(u.id)) continue;
                me.crossLog.put(u.id, now);
                if (me.sendContentFlag == 1 && !me.sendContent.isBlank()) addMessage(me, u, me.sendContent, null, null, 0);
            }
        }
        List<Map.Entry<Integer, Long>> log = new ArrayList<>(me.crossLog.entrySet());
        log.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<List<Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : log) {
            User u = users.get(e.getKey());
            if (visible(me, u) && matches(me.crossing, u)) out.add(row(u.id, u.nickName, u.address, u.age, u.selfIntro, url(r, u.image), time(e.getValue()), u.sexCd));
        }
        return rows(out);
    }

    // ---- messages and notices ----
    private Msg addMessage(User from, User to, String text, String image, String video, int boardId) {
        Chat c = chatOf(from.id, to.id);
        if (c == null) {
            c = new Chat();
            c.id = nextMsg++; c.a = from.id; c.b = to.id;
            chats.put(c.id, c);
        }
        Msg m = new Msg();
        m.id = nextMsg++; m.from = from.id; m.text = text == null ? "" : text; m.image = image == null ? "" : image;
        m.video = video == null ? "" : video; m.time = System.currentTimeMillis(); m.boardId = boardId;
        c.msgs.add(m);
        c.hiddenFor.clear();
        return m;
    }

    private int unread(User me) {
        int n = 0;
        for (Chat c : chats.values()) {
            if ((c.a != me.id && c.b != me.id) || c.hiddenFor.contains(me.id)) continue;
            User o = users.get(c.other(me.id));
            if (o == null || blockedEitherWay(me, o)) continue;
            for (Msg m : c.msgs) if (m.from != me.id && !m.read) n++;
        }
        for (Notice x : notices.values()) if (x.userId == me.id && !x.read) n++;
        return n;
    }

    /**
     * One row a thread or notice, newest first, 19 columns in the order LoadMessageThreadsCoroutine
     * reads them: messageId, messageType (2 message, 3 notice), userId, age, distance, imageUrl,
     * last message, address, last message time, isFavorite (1/0), read (1/0: "0" shows the unread
     * mark), last message received by me (1/0), sexCd, attachmentType (0 none, 1 image, 2 video),
     * unread count, message count, nickName (notice: its title), pointModeText, isInquiry (1/0).
     */
    private String allMessages(User me, Req r) {
        List<Object[]> items = new ArrayList<>(); // {time, row}
        for (Chat c : chats.values()) {
            if ((c.a != me.id && c.b != me.id) || c.hiddenFor.contains(me.id) || c.msgs.isEmpty()) continue;
            User o = users.get(c.other(me.id));
            if (o == null || o.deleted || blockedEitherWay(me, o)) continue;
            Msg last = c.msgs.get(c.msgs.size() - 1);
            long unreadCount = c.msgs.stream().filter(m -> m.from != me.id && !m.read).count();
            int att = !last.image.isEmpty() ? 1 : !last.video.isEmpty() ? 2 : 0;
            items.add(new Object[]{last.time, row(c.id, 2, o.id, o.age, distance(me, me.lat, me.lon, o), url(r, o.image), last.text,
                    o.address, time(last.time), b(me.favorites.containsKey(o.id)), b(unreadCount == 0), b(last.from != me.id), o.sexCd,
                    att, unreadCount, c.msgs.size(), o.nickName, "", "0")});
        }
        for (Notice x : notices.values()) {
            if (x.userId != me.id) continue;
            items.add(new Object[]{x.time, row(x.id, 3, 0, 0, "", "", x.text, "", time(x.time), "0", b(x.read), "1", 0, 0,
                    x.read ? 0 : 1, 1, x.title, "", b(x.inquiry))});
        }
        items.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<List<Object>> out = new ArrayList<>();
        for (Object[] it : items) {
            @SuppressWarnings("unchecked") List<Object> row = (List<Object>) it[1];
            out.add(row);
        }
        return rows(out);
    }

    /**
     * type 2: one row a message of the thread, newest first, 20 a page (offset = page number):
     * messageId, sender userId, received by me (1/0), text, time, imageUrl, videoUrl, read (1/0),
     * point error (1/0), video thumbnail URL. Messages to me are marked read. An empty body is the
     * last page. type 3: the notice as SUCCESS, id, title, text, time; it is marked read.
     */
    private String getMessage(User me, Req r) {
        long id = r.l("message_id", 0);
        if (r.i("type", 2) == 3) {
            Notice x = notices.get(id);
            if (x == null || x.userId != me.id) return fail("The notice was not found.");
            x.read = true;
            return ok(x.id, x.title, x.text, time(x.time));
        }
        Chat c = chats.get(id);
        if (c == null || (c.a != me.id && c.b != me.id)) return flat("FAILED", "The message was not found.", "ERROR");
        List<Msg> list = new ArrayList<>(c.msgs);
        Collections.reverse(list);
        int page = Math.max(0, r.i("offset", 0));
        List<List<Object>> out = new ArrayList<>();
        for (int k = page * 20; k < Math.min(list.size(), page * 20 + 20); k++) {
            Msg m = list.get(k);
            boolean received = m.from != me.id;
            out.add(row(m.id, m.from, b(received), m.text, time(m.time), url(r, m.image), url(r, m.video), b(m.read), "0", ""));
            if (received) m.read = true;
        }
        return rows(out);
    }

    /** SUCCESS, the thread id with that user (0 when there is none yet). */
    private String messageId(User me, Req r) {
        User u = users.get(r.i("user_id", 0));
        if (u == null || u == me || u.deleted) return fail("This user was not found.");
        if (blockedEitherWay(me, u)) return fail("You cannot exchange messages with this user.");
        Chat c = chatOf(me.id, u.id);
        return ok(c == null ? 0 : c.id);
    }

    private String messageUserId(User me, Req r) {
        Chat c = chats.get(r.l("message_id", 0));
        if (c == null || (c.a != me.id && c.b != me.id)) return fail("The message was not found.");
        return ok(c.other(me.id));
    }

    /** user_id = receiver, gold = points to spend, message, board_id (optional), picture / movie parts. */
    private String sendMessage(User me, Req r) {
        if (!me.registered) return fail("Please register first.");
        User to = users.get(r.i("user_id", 0));
        if (to == null || to == me || to.deleted || !to.registered) return fail("This user was not found.");
        if (blockedEitherWay(me, to)) return fail("You cannot send a message to this user.");
        String text = r.s("message");
        Blob pic = r.files.get("picture"), mov = r.files.get("movie");
        boolean hasPic = pic != null && pic.data.length > 0, hasMov = mov != null && mov.data.length > 0;
        if (text.isBlank() && !hasPic && !hasMov) return fail("Please write a message.");
        if (!spend(me, Math.max(0, r.i("gold", 0)))) return gerror();
        addMessage(me, to, text, hasPic ? store(pic) : null, hasMov ? store(mov) : null, r.i("board_id", 0));
        return ok();
    }

    /** type 2 hides the thread for me (a new message shows it again); type 3 deletes the notice. */
    private String deleteMessages(User me, Req r) {
        long id = r.l("message_id", 0);
        if (r.i("type", 2) == 3) {
            Notice x = notices.get(id);
            if (x == null || x.userId != me.id) return fail("The notice was not found.");
            notices.remove(id);
            return ok();
        }
        Chat c = chats.get(id);
        if (c == null || (c.a != me.id && c.b != me.id)) return fail("The message was not found.");
        c.hiddenFor.add(me.id);
        return ok();
    }

    // ---- board ----
    private String registBoard(User me, Req r) {
        if (!me.registered) return fail("Please register first.");
        int cat = r.i("category", 0);
        if (!categories.containsKey(cat)) return fail("Please choose a category.");
        String title = r.s("title").trim(), contents = r.s("contents").trim();
        if (title.isEmpty() || contents.isEmpty()) return fail("Please write a title and a text.");
        if (!spend(me, Math.max(0, r.i("gold", 0)))) return gerror();
        Post old = activePost(me.id);
        if (old != null) old.deleted = true;
        Post p = new Post();
        p.id = nextPost++; p.userId = me.id; p.category = cat; p.title = title; p.contents = contents; p.time = System.currentTimeMillis();
        p.lat = r.d("latitude"); p.lon = r.d("longitude");
        if (p.lat == 0 && p.lon == 0) { p.lat = me.lat; p.lon = me.lon; } else { me.lat = p.lat; me.lon = p.lon; }
        Blob pic = r.files.get("picture"), mov = r.files.get("movie");
        if (pic != null && pic.data.length > 0) p.image = store(pic);
        if (mov != null && mov.data.length > 0) p.video = store(mov);
        posts.put(p.id, p);
        return ok();
    }

    /**
     * Posts whose writer matches the conditions, newest first. One row a post, in the order the
     * app's BoardSearchLauncher reads: userId, nickName, age, sexCd, address, imageUrl (the
     * post's photo, else the writer's), post time, title, views, category name, boardId.
     * attachment here: "0" = the post has a photo, "1" = a video.
     */
    private String searchBoards(User me, Req r) {
        int gold = Math.max(0, r.i("gold", 0));
        if (me.points < gold) return gerror();
        Filter f = filter(r, "round");
        Integer att = f.attachment;
        String word = f.word.toLowerCase(Locale.ROOT);
        f.attachment = null;
        f.word = "";
        Integer cat = r.opt("category");
        double radius = radius(f.round);
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            User u = users.get(p.userId);
            if (p.deleted || u == null || u.deleted || (u != me && blockedEitherWay(me, u))) continue;
            if (cat != null && cat > 0 && p.category != cat) continue;
            if (!matches(f, u) && u != me) continue;
            if (att != null && att == 0 && p.image.isEmpty()) continue;
            if (att != null && att == 1 && p.video.isEmpty()) continue;
            if (!word.isEmpty() && !(p.title + " " + p.contents + " " + u.nickName).toLowerCase(Locale.ROOT).contains(word)) continue;
            if (radius < Double.MAX_VALUE && (!me.hasPos() || (p.lat == 0 && p.lon == 0) || km(me.lat, me.lon, p.lat, p.lon) > radius)) continue;
            found.add(p);
        }
        found.sort((a, c) -> Long.compare(c.time, a.time));
        spend(me, gold);
        List<List<Object>> out = new ArrayList<>();
        for (Post p : found) {
            User u = users.get(p.userId);
            out.add(row(u.id, u.nickName, u.age, u.sexCd, u.address, url(r, p.image.isEmpty() ? u.image : p.image), time(p.time),
                    p.title, p.views, categories.getOrDefault(p.category, ""), p.id));
        }
        return rows(out);
    }

    // ---- purchases ----
    private static String jsonField(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** SUCCESS, points added, points now, coins now, 1 when it is the user's first purchase. */
    private String consumable(User me, Req r) {
        String json = r.s("original_json");
        String product = jsonField(json, "productId"), token = jsonField(json, "purchaseToken");
        Integer add = products.get(product);
        if (add == null) return fail("Unknown product.");
        if (token.isEmpty()) return fail("The purchase could not be checked.");
        if (!purchaseTokens.add(token)) return fail("This purchase has already been processed.");
        boolean first = !me.purchased;
        me.purchased = true;
        me.points += add;
        notice(me, "Purchase complete", add + " points have been added.", false);
        return ok(add, me.points, me.coins, b(first));
    }

    // ---- for tests and the main program ----
    synchronized Integer userIdOf(String keyOrUid) {
        User u = byKey.get(keyOrUid);
        if (u == null) u = byUid.get(keyOrUid);
        return u == null ? null : u.id;
    }

    synchronized double[] positionOf(int userId) { User u = users.get(userId); return u == null ? null : new double[]{u.lat, u.lon}; }

    synchronized int pointsOf(int userId) {
        User u = users.get(userId);
        return u == null ? 0 : u.points;
    }

    synchronized List<String> inquiriesOf(int userId) {
        List<String> out = new ArrayList<>();
        for (String[] q : inquiries) if (q[0].equals(String.valueOf(userId))) out.add(q[1]);
        return out;
    }

    synchronized boolean crossingOn(int userId) { User u = users.get(userId); return u != null && u.crossingOn; }

    /** The reason a user gave for deleting the account, or null while it stands. */
    synchronized Integer secessionReasonOf(int userId) {
        for (String[] s : secessions) if (s[0].equals(String.valueOf(userId))) return Integer.valueOf(s[1]);
        return null;
    }

    synchronized String notificationIdOf(int userId) {
        User u = users.get(userId);
        return u == null ? "" : u.notificationId;
    }

    synchronized String page(String name, Map<String, String> q) {
        if (name.startsWith("help/")) {
            for (String[] h : help) if (name.equals("help/" + h[0])) return html(h[1], h[2]);
            return null;
        }
        if (name.equals("pay")) return html("Points", "Buy points in the app's point shop. This page takes no payment.");
        if (name.equals("campaign")) return html("Campaign", "Log in every day: " + SeedData.LOGIN_BONUS + " bonus points a day.");
        return null;
    }

    private static String html(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
    }
}
