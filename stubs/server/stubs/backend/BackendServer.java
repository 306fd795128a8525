/*
 * Stand-in for the app's backend (HomeApi), used by the start command and the tests.
 * It keeps all state in memory and builds every answer from what it was sent and what it holds;
 * it is not the real service. Only the JDK's com.sun.net.httpserver and Gson are used.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** How long a won prize keeps, in seconds (the prize popup counts down within a day). */
    private static final int PRIZE_VALIDITY = 12 * 60 * 60;
    /** Spins each user has on the wheel unless a test sets the results. */
    private static final int DEFAULT_SPINS = 1;

    /** A user as LoginBean.ResultBean names it; transient fields are server-side only. */
    static final class User {
        String cuId, userId, token, vip = "0", advertiserId, aid, appChannel, deadTime, inviteCode,
                masterInviteCode, userValType;
        Integer userNum, isUser = 1, signStatus = 0, repairNum = 0, homePage = 0, purchaseTime = 0, isDisk = 0;
        transient String deviceKey, password;
        transient int paymentStatus = 0;
        transient List<Feature> features = new ArrayList<>();
        transient List<Map<String, String>> handleLogs = new ArrayList<>();
        transient int spinsUsed;
        transient List<Reward> rewards = new ArrayList<>();
    }

    /** A per-user (or per-bundle template) feature counter, as AdUseCountBean.Result names it. */
    static final class Feature {
        Integer id, handleNum = 0, limitNum = 3, signStatus = 0;
        String featureCode, featureName;
        Feature(int id, String code, String name) { this.id = id; featureCode = code; featureName = name; }
    }

    /** Ad configuration per bundle, as AdConfigBean.Result names it. */
    static final class AdConfig {
        String bundleId, advertName, countryCode, description, advertStrategy = null, izInvite;
        Integer advertFlag = 1, id;
        List<Feature> advertFraudList;
    }

    /** A catalogue product, as SubscriptionStyleBuyBean.Result names it. */
    static final class Product {
        int id, flag = 1, sort, freeTime, isCheck, freeNum, isShow = 1, isSubDesc, isAgreement, isUnaryProductId,
                purchaseTime, type, useDay;
        String name, subTitle, subHead, subDesc, productId, payDescription, createTime, code, bundleId, content,
                tag, currency = "¥", agreementName, giveName, userStyle;
        float price, agreementAmount;
        transient String retentionKeys; // the retention lists it is offered in ("W1", "W5", "N2", comma-joined) or null
        transient boolean unlisted; // sold only through an offer that names it, in no list
    }

    static final class Device { long firstTime; int count; String advertiserId, aid; }

    /** An award on a lottery wheel, as PushLotteryBean.Extras.Award names it; validity in seconds. */
    static final class Award {
        int id, index;
        Integer goods_id, reward_type, rate, validity = PRIZE_VALIDITY;
        String goods_name, reward_name, reward_icon, goods_price, original_price, goods_day, productId;
        Award(int id, int index, int goodsId, int rewardType, int rate, String name, String productId,
              String price, String originalPrice, String day) {
            this.id = id; this.index = index; goods_id = goodsId; reward_type = rewardType; this.rate = rate;
            goods_name = name; reward_name = name; this.productId = productId; goods_price = price;
            original_price = originalPrice; goods_day = day;
        }
    }

    /** A prize the user has won and not used yet, as PrizeListBean.Result names it. */
    static final class Reward { int id; JsonElement reward; long validTime; String createTime; }

    /** An order made by wechatPay or aliPay; it is paid only when a test says so. */
    static final class Order { String outTradeNo, productId, way; int totalFee; User user; boolean confirmed; }

    private final HttpServer http;
    private final ProcessingServer processing = new ProcessingServer(t -> { synchronized (BackendServer.this) { return BackendServer.this.usersByToken.containsKey(t); } });
    private final ExecutorService pool;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, AdConfig> adConfigs = new LinkedHashMap<>();
    private final Map<String, Object[]> pheromones = new HashMap<>();
    private final Map<String, Boolean> paidOrders = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** A gifted membership every user may claim once (giveName, days, giveTime, giveEndTime), or null. */
    private Object[] gift;
    private final Map<User, Boolean> giftClaimed = new HashMap<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private final List<Product> catalogue = new ArrayList<>();
    /**
     * The wheel (config code "lottery") and the daily wheel ("dailyLottery"). Goods as the app's
     * prize popup reads them: 1-4 and 9-13 a membership sold at goods_price for goods_day days,
     * 5-6 mall goods (productId is the mall's goods id), 7-8 three free uses of a feature.
     */
    private final List<Award> wheel = new ArrayList<>();
    private final List<Award> dailyWheel = new ArrayList<>();
    /** The result (award index) of each spin every user has; null: DEFAULT_SPINS, drawn by the app. */
    private int[] lotteryResults;
    private int[] dailyResults = new int[0];
    private int nextRewardId = 1;
    private int nextUserNum = 1000;
    private int nextAdConfigId = 1;
    private boolean invitations = true;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        addProduct(1, "周会员", "zq_vip_week", 12f, 7, 1, "连续包周", 12f, 1, "W1");
        addProduct(2, "月会员", "zq_vip_month", 28f, 30, 1, "连续包月", 28f, 1, "W5");
        addProduct(3, "年会员", "zq_vip_year", 98f, 365, 0, null, 0f, 0, null);
        addProduct(4, "永久会员", "zq_vip_forever", 168f, 3650, 0, null, 0f, 0, "W1,N2");
        // The processing page's "3 weeks for 9.9" offers name this product themselves.
        addProduct(5, "超级会员", "com.example.zqyears_java.ThreeWeek", 9.9f, 21, 1, "连续包三周", 9.9f, 1, null).unlisted = true;
        wheel.add(new Award(101, 0, 1, 1, 15, "周卡会员", "com.example.zqyears_java.Week", "6.6", "12", "7"));
        wheel.add(new Award(102, 1, 7, 3, 20, "照片动一动3次", null, null, null, null));
        wheel.add(new Award(103, 2, 5, 2, 5, "照片冲印", "1181012", null, null, null));
        wheel.add(new Award(104, 3, 2, 1, 10, "月卡会员", "com.example.zqyears_java.Month", "19.9", "28", "30"));
        wheel.add(new Award(105, 4, 8, 3, 20, "3D卡通3次", null, null, null, null));
        wheel.add(new Award(106, 5, 6, 2, 5, "精美相框", "1181013", null, null, null));
        wheel.add(new Award(107, 6, 4, 1, 5, "年卡会员", "com.example.zqyears_java.Year", "68", "98", "365"));
        wheel.add(new Award(108, 7, 9, 1, 20, "天卡会员", "com.example.zqyears_java.Day", "1.9", "3", "1"));
        dailyWheel.add(new Award(201, 0, 5, 2, 10, "照片冲印", "1181012", null, null, null));
        dailyWheel.add(new Award(202, 1, 12, 1, 30, "双周会员", "com.example.zqyears_java.TwoWeek", "9.9", "18", "14"));
        dailyWheel.add(new Award(203, 2, 6, 2, 10, "精美相框", "1181013", null, null, null));
        dailyWheel.add(new Award(204, 3, 13, 1, 20, "季卡会员", "com.example.zqyears_java.Season", "39.9", "68", "90"));
        dailyWheel.add(new Award(205, 4, 11, 1, 30, "单次会员", "com.example.zqyears_java.Disposable", "2.9", "6", "1"));
    }

    private Product addProduct(int id, String name, String productId, float price, int useDay, int isAgreement,
                            String agreementName, float agreementAmount, int type, String retentionKeys) {
        Product p = new Product();
        p.id = id; p.sort = id; p.name = name; p.productId = productId; p.price = price; p.useDay = useDay;
        // isUnaryProductId is the app's "periodic deduction" flag (1 yes), as isAgreement.
        p.isAgreement = isAgreement; p.isUnaryProductId = isAgreement; p.agreementName = agreementName;
        p.agreementAmount = agreementAmount; p.type = type; p.retentionKeys = retentionKeys; p.code = productId;
        p.payDescription = isAgreement == 1 ? name + "，到期按" + fmt(agreementAmount) + "元自动续费，可随时取消" : name + "，一次性购买";
        catalogue.add(p);
        return p;
    }

    /** The products the lists offer. */
    private List<Product> listed() {
        List<Product> l = new ArrayList<>();
        for (Product p : catalogue) if (!p.unlisted) l.add(p);
        return l;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Only tests call this; payment status answers unpaid unless set. */
    public synchronized void setPaid(String outTradeNo, boolean paid) { paidOrders.put(outTradeNo, paid); }

    /**
     * Gifts a membership of the given days: claimable from giveTime (a "yyyy-MM-dd HH:mm:ss" time,
     * which may lie ahead) until giveEndTime; only tests and the start command's setup call this.
     */
    public synchronized void giveMember(String giveName, int days, String giveTime, String giveEndTime) {
        gift = new Object[]{giveName, days, giveTime, giveEndTime};
    }

    /** The orders made so far, oldest first (their outTradeNo). */
    public synchronized List<String> orders() { return new ArrayList<>(orders.keySet()); }

    public synchronized void setPheromone(String code, String str1, int num1) { pheromones.put(code, new Object[]{str1, num1}); }

    /** Whether the server offers invitations (the ad config's izInvite); it does unless this turns it off. */
    public synchronized void setInvitations(boolean offered) { invitations = offered; }

    /** Adds an account that loginByAccount accepts; there are no built-in accounts. */
    public synchronized void addAccount(String name, String password) { addAccount(name, password, null); }

    /** The same, with the invitation code the account holds (null: a new random one). */
    public synchronized void addAccount(String name, String password, String inviteCode) {
        User u = newUser();
        u.password = password;
        if (inviteCode != null) u.inviteCode = inviteCode;
        usersByAccount.put(name, u);
    }

    /** Every user gets one spin of the wheel per result, landing on those award indexes in turn. */
    public synchronized void setLottery(int... results) { lotteryResults = results; }

    /** The daily wheel lands on this award index (none given: the app draws). */
    public synchronized void setDailyLottery(int... results) { dailyResults = results; }

    /** The names of the prizes users have won and not used. */
    public synchronized List<String> rewardNames() {
        List<String> names = new ArrayList<>();
        List<User> all = new ArrayList<>(usersByDevice.values());
        all.addAll(usersByAccount.values());
        for (User u : all) for (Reward r : u.rewards) names.add(r.reward.getAsJsonObject().get("reward_name").getAsString());
        return names;
    }

    /** Number of requests received so far for a path (e.g. "/api/v1/user/androidLogin"). */
    public synchronized int requestCount(String path) { return requestCounts.getOrDefault(path, 0); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.equals("/static/customer-service-qr.png")) { servePng(ex); return; }
            // The photo upload is multipart; the processing stand-in reads its bytes itself.
            if (ProcessingServer.PATH.equals(path)) { synchronized (this) { requestCounts.merge(path, 1, Integer::sum); } processing.exchange(ex); return; }
            if (path.startsWith("/static/scan/")) { sample(ex); return; }
            String raw;
            try (InputStream in = ex.getRequestBody()) { raw = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            String answer = handle(path, raw);
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + oneLine(raw) + " -> " + answer);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        } catch (RuntimeException e) {
            System.out.println("[backend] error " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** A feature's sample picture for the scan result's list: a plain 120 x 120 PNG. */
    private static void sample(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, 0xC08040);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) { out.write(png.toByteArray()); }
    }

    /** The customer-service QR code picture: a plain dark square on white. */
    private static void servePng(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.fillRect(20, 20, 80, 80);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) { out.write(png.toByteArray()); }
    }

    private static String oneLine(String s) {
        s = s.replaceAll("\\s*[\\r\\n]+\\s*", " ");
        return s.length() > 2000 ? s.substring(0, 2000) + "..." : s;
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isBlank()) return m;
        JsonElement el = GSON.fromJson(raw, JsonElement.class);
        if (el == null || !el.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }

    private static String envelope(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", code == 200);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("result", GSON.toJsonTree(result));
        return GSON.toJson(o);
    }

    private static String ok(Object result) { return envelope(200, "success", result); }

    private static String blank(String s) { return s == null || s.isEmpty() ? null : s; }

    private static String deviceKey(Map<String, String> req) {
        for (String k : new String[]{"OAID", "androidId", "imei"}) if (blank(req.get(k)) != null) return req.get(k);
        return null;
    }

    // ---------------------------------------------------------------- endpoints

    private synchronized String handle(String path, String raw) {
        requestCounts.merge(path, 1, Integer::sum);
        Map<String, String> req;
        try { req = parse(raw); } catch (RuntimeException e) { return envelope(400, "bad request body: " + e.getMessage(), null); }
        switch (path) {
            case "/api/v1/user/androidLoginActive": return activate(req);
            case "/api/v1/user/androidLogin": return login(req);
            case "/api/v1/user/loginByAccount": return loginByAccount(req);
            case "/api/v1/invite/createInviteRela": return createInviteRela(req);
            case "/api/v1/user/userInfo": {
                User u = user(req);
                return u == null ? tokenInvalid() : ok(u);
            }
            case "/api/v1/advert/advertConfigInfo": return adConfig(req);
            case "/api/v1/advert/userAdvertControlInfo": {
                User u = user(req);
                return u == null ? tokenInvalid() : ok(u.features);
            }
            case "/api/v1/user/getCommonPheromoneList": {
                if ("lottery".equals(req.get("code")) || "dailyLottery".equals(req.get("code"))) return lotteryConfig(req);
                Object[] p = req.get("code") == null ? null : pheromones.get(req.get("code"));
                Map<String, Object> r = new LinkedHashMap<>();
                // s1 is whether the app shows the account login: on once the server holds accounts.
                if (p == null && "s1".equals(req.get("code"))) p = new Object[]{usersByAccount.isEmpty() ? "0" : "1", 0};
                r.put("str1", p == null ? null : p[0]);
                r.put("num1", p == null ? 0 : p[1]);
                return ok(r);
            }
            case "/api/v1/user/userMemberInfoList":
            case "/api/v1/user/equityMemberInfoList":
            case "/api/v1/user/memberInfoListByStyle": {
                User u = user(req);
                return u == null ? tokenInvalid() : ok(products(req));
            }
            case "/api/v1/paid/user/retention-payment-list": {
                User u = user(req);
                return u == null ? tokenInvalid() : ok(retention());
            }
            case "/api/v1/paid/user/payment-list": {
                User u = user(req);
                return u == null ? tokenInvalid() : ok(paymentList(u));
            }
            case "/api/v1/previous/saveUserReward": return saveReward(req);
            case "/api/v1/previous/userRewardList": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                List<Reward> valid = new ArrayList<>();
                for (Reward r : u.rewards) if (r.validTime > System.currentTimeMillis()) valid.add(r);
                return ok(valid);
            }
            case "/api/v1/previous/useUserReward": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                boolean used = u.rewards.removeIf(r -> String.valueOf(r.id).equals(req.get("id")));
                return used ? ok(null) : envelope(404, "奖品不存在", null);
            }
            case "/api/v1/user/userGiveMemberInfo": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                if (gift == null) return ok(null);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("giveName", gift[0]);
                r.put("giveNum", gift[1]);
                r.put("giveTime", gift[2]);
                r.put("giveEndTime", gift[3]);
                // The gift is claimed once the user's own membership has ended (none: long ago).
                r.put("equityEndTime", "1".equals(u.vip) && u.deadTime != null ? u.deadTime + " 23:59:59" : "1970-01-01 00:00:00");
                r.put("receiveStatus", giftClaimed.getOrDefault(u, false) ? 1 : 0);
                r.put("giveDiffNum", gift[1]);
                return ok(r);
            }
            case "/api/v1/user/receiveGiveMember": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                if (gift == null || giftClaimed.getOrDefault(u, false)) return envelope(201, "没有可领取的会员", null);
                if (now.compareTo((String) gift[2]) < 0 || now.compareTo((String) gift[3]) > 0) return envelope(202, "不在领取时间内", null);
                giftClaimed.put(u, true);
                extendVip(u, (Integer) gift[1]);
                return ok(u);
            }
            case "/api/v1/user/getRefundConfig": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("renewFlag", u.signStatus != null && u.signStatus != 0 ? 1 : 0);
                r.put("accountName", "照片修复大全客服");
                return ok(r);
            }
            case "/api/v1/previous/signedRefundApply": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                if (!"1".equals(u.vip)) return envelope(201, "您还不是会员，无需退款", null);
                u.vip = "0";
                u.deadTime = null;
                return ok(null);
            }
            case "/api/v1/previous/customer-service-qr-code": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("qrCode", baseUrl() + "static/customer-service-qr.png");
                return ok(r);
            }
            case "/api/v1/order/wechatPay": return order(req, "wechat");
            case "/api/v1/order/aliPay": return order(req, "alipay");
            case "/api/v1/order/payStatus": return payStatus(req);
            case "/api/v1/previous/scanNavigation": {
                User u = user(req);
                return u == null && !"login".equals(req.get("token")) ? tokenInvalid() : ok(scanNavigation());
            }
            case "/api/v1/repairOldPhotos/saveImageHandleLog": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                u.handleLogs.add(req);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("logCount", u.handleLogs.size());
                return ok(r);
            }
            case "/api/v1/invite/minusInviteRepairCount": {
                // Uses one of the user's repair cards; with none left the user is answered as is.
                User u = user(req);
                if (u == null) return tokenInvalid();
                if (u.repairNum <= 0) return envelope(201, "没有可用的修复卡", u);
                u.repairNum--;
                return ok(u);
            }
            case "/api/v1/paid/update-payment-status": {
                User u = user(req);
                if (u == null) return tokenInvalid();
                if (req.get("paymentStatus") != null) u.paymentStatus = Integer.parseInt(req.get("paymentStatus"));
                return ok(null);
            }
            default: return envelope(404, "unknown path", null);
        }
    }

    private static String tokenInvalid() { return envelope(401, "token invalid", null); }

    private User user(Map<String, String> req) {
        String t = blank(req.get("token"));
        return t == null ? null : usersByToken.get(t);
    }

    private Device device(String key, Map<String, String> req) {
        Device d = devices.computeIfAbsent(key, k -> { Device n = new Device(); n.firstTime = System.currentTimeMillis(); return n; });
        if (blank(req.get("advertiserId")) != null) d.advertiserId = req.get("advertiserId");
        if (blank(req.get("aid")) != null) d.aid = req.get("aid");
        return d;
    }

    private String activate(Map<String, String> req) {
        String key = deviceKey(req);
        if (key == null) return envelope(400, "device key required (OAID, androidId or imei)", null);
        Device d = device(key, req);
        d.count++;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("advertiserId", d.advertiserId);
        r.put("aid", d.aid);
        return ok(r);
    }

    private String login(Map<String, String> req) {
        String key = deviceKey(req);
        if (key == null) return envelope(400, "device key required (OAID, androidId or imei)", null);
        Device d = device(key, req);
        User u = usersByDevice.get(key);
        if (u == null) {
            u = newUser();
            u.deviceKey = key;
            usersByDevice.put(key, u);
        }
        u.advertiserId = d.advertiserId;
        u.aid = d.aid;
        return session(u, req);
    }

    private User newUser() {
        User u = new User();
        u.userNum = nextUserNum++;
        u.userId = String.valueOf(u.userNum);
        u.cuId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        u.inviteCode = code.toString();
        u.features = defaultFeatures();
        return u;
    }

    /** Gives the user a new token, which replaces the old one. */
    private String session(User u, Map<String, String> req) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        if (blank(req.get("appChannel")) != null) u.appChannel = req.get("appChannel");
        return ok(u);
    }

    private String loginByAccount(Map<String, String> req) {
        String name = blank(req.get("account")), password = blank(req.get("password"));
        if (name == null || password == null) return envelope(400, "账号和密码不能为空", null);
        User u = usersByAccount.get(name);
        if (u == null || !u.password.equals(password)) return envelope(201, "账号或密码错误", null);
        return session(u, req);
    }

    /** The user fills in an inviter's code once; the inviter gains a repair card. */
    private String createInviteRela(Map<String, String> req) {
        User u = user(req);
        if (u == null) return tokenInvalid();
        String code = blank(req.get("inviteCode"));
        if (code == null) return envelope(400, "邀请码不能为空", null);
        if (u.masterInviteCode != null) return envelope(201, "您已填写过邀请码", null);
        if (code.equalsIgnoreCase(u.inviteCode)) return envelope(202, "不能填写自己的邀请码", null);
        List<User> all = new ArrayList<>(usersByDevice.values());
        all.addAll(usersByAccount.values());
        for (User master : all) {
            if (code.equalsIgnoreCase(master.inviteCode)) {
                u.masterInviteCode = master.inviteCode;
                master.repairNum++;
                return envelope(200, "邀请码填写成功", u);
            }
        }
        return envelope(203, "邀请码不存在", null);
    }

    private String order(Map<String, String> req, String way) {
        User u = user(req);
        if (u == null) return tokenInvalid();
        Order o = new Order();
        o.user = u;
        o.way = way;
        String productId = blank(req.get("productId"));
        if (productId != null) {
            Product p = product(productId);
            if (p == null) return envelope(404, "商品不存在", null);
            o.productId = productId;
            o.totalFee = Math.round(p.price * 100);
        } else if (blank(req.get("totalFee")) != null) {
            o.totalFee = Integer.parseInt(req.get("totalFee"));
        } else {
            return envelope(400, "productId or totalFee required", null);
        }
        o.outTradeNo = UUID.randomUUID().toString().replace("-", "");
        orders.put(o.outTradeNo, o);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("outTradeNo", o.outTradeNo);
        r.put("status", 0);
        if (way.equals("wechat")) {
            r.put("appid", "YOUR_WX_APP_ID");
            r.put("partnerid", "stub-partner");
            r.put("prepayid", "wx" + o.outTradeNo.substring(0, 20));
            r.put("packageDes", "Sign=WXPay");
            r.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is fixed text, whereas WeChat Pay's app payment expects a signature the
            // merchant computes over the other parameters.
            r.put("sign", "stub-sign");
        } else {
            // This order string carries no app_id, method, biz_content or sign, whereas Alipay's
            // app payment takes an order string that the merchant signs.
            r.put("content", "out_trade_no=" + o.outTradeNo + "&total_amount=" + String.format(Locale.ROOT, "%.2f", o.totalFee / 100f)
                    + "&subject=" + (o.productId == null ? "order" : o.productId));
        }
        return ok(r);
    }

    /** Unpaid orders answer 201; a paid one makes its user VIP for the product's days. */
    private String payStatus(Map<String, String> req) {
        User u = user(req);
        if (u == null) return tokenInvalid();
        Order o = orders.get(req.get("outTradeNo"));
        if (o == null || o.user != u) return envelope(404, "订单不存在", null);
        if (!paidOrders.getOrDefault(o.outTradeNo, false)) return envelope(201, "订单未支付", null);
        if (!o.confirmed) {
            o.confirmed = true;
            Product p = o.productId == null ? null : product(o.productId);
            extendVip(u, p == null ? 0 : p.useDay);
        }
        return ok(u);
    }

    /** The scan result's feature list: one entry per feature code Constant.getTypeByCode knows. */
    private List<Map<String, Object>> scanNavigation() {
        List<Map<String, Object>> l = new ArrayList<>();
        String[][] features = {{"老照片修复", "oldPhotoRepair"}, {"照片动一动", "photoMove"}, {"变老变年轻", "ageChange"}, {"卡通头像", "cartoon"}};
        for (String[] f : features) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", f[0]);
            m.put("picUrl", baseUrl() + "static/scan/" + f[1] + ".png");
            m.put("code", f[1]);
            l.add(m);
        }
        return l;
    }

    /** A catalogue product, or the membership a wheel's award sells (at its goods price, for its days). */
    private Product product(String productId) {
        for (Product c : catalogue) if (c.productId.equals(productId)) return c;
        List<Award> awards = new ArrayList<>(wheel);
        awards.addAll(dailyWheel);
        for (Award a : awards) {
            if (productId.equals(a.productId) && a.goods_day != null) {
                Product p = new Product();
                p.productId = productId;
                p.name = a.goods_name;
                p.price = Float.parseFloat(a.goods_price);
                p.useDay = Integer.parseInt(a.goods_day);
                return p;
            }
        }
        return null;
    }

    /**
     * The lottery push (PushLotteryBean) as the config's str1: the wheel's awards, the spins the
     * user has left (award_num) and their results (award_index). A spin counts as used once its
     * prize is saved. The daily wheel keeps no count.
     */
    private String lotteryConfig(Map<String, String> req) {
        User u = user(req);
        if (u == null) return tokenInvalid();
        boolean daily = "dailyLottery".equals(req.get("code"));
        List<Integer> results = new ArrayList<>();
        int spins;
        if (daily) {
            spins = 1;
            for (int r : dailyResults) results.add(r);
        } else {
            spins = Math.max(0, (lotteryResults == null ? DEFAULT_SPINS : lotteryResults.length) - u.spinsUsed);
            for (int i = u.spinsUsed; lotteryResults != null && i < lotteryResults.length; i++) results.add(lotteryResults[i]);
        }
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("award_num", spins);
        conf.put("award_index", results);
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("award_conf", conf);
        extras.put("award_list", daily ? dailyWheel : wheel);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("title", daily ? "每日抽奖" : "幸运大转盘");
        push.put("business_type", "lottery");
        push.put("show_type", daily ? 2 : 1);
        push.put("extras", extras);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("str1", GSON.toJson(push));
        r.put("num1", spins);
        return ok(r);
    }

    /** Keeps a prize the user won (the award as the app sends it, with its prizeTime); uses a spin. */
    private String saveReward(Map<String, String> req) {
        User u = user(req);
        if (u == null) return tokenInvalid();
        String json = blank(req.get("reward"));
        if (json == null) return envelope(400, "reward required", null);
        JsonObject award = GSON.fromJson(json, JsonObject.class);
        long now = System.currentTimeMillis();
        long won = award.has("prizeTime") && award.get("prizeTime").getAsLong() > 0 ? award.get("prizeTime").getAsLong() : now;
        long validity = award.has("validity") && !award.get("validity").isJsonNull() ? award.get("validity").getAsLong() : PRIZE_VALIDITY;
        Reward r = new Reward();
        r.id = nextRewardId++;
        r.reward = award;
        r.validTime = won + validity * 1000;
        r.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(now));
        u.rewards.add(r);
        u.spinsUsed++;
        return ok(r);
    }

    /** Makes the user VIP for days more, from today or from the current end date. */
    private static void extendVip(User u, int days) {
        if (days <= 0) return;
        java.time.LocalDate from = java.time.LocalDate.now();
        if (u.deadTime != null && java.time.LocalDate.parse(u.deadTime).isAfter(from)) from = java.time.LocalDate.parse(u.deadTime);
        u.deadTime = from.plusDays(days).toString();
        u.vip = "1";
    }

    private static List<Feature> defaultFeatures() {
        List<Feature> l = new ArrayList<>();
        l.add(new Feature(1, "1", "老照片修复"));
        l.add(new Feature(2, "2", "黑白照片上色"));
        l.add(new Feature(3, "3", "模糊照片变清晰"));
        return l;
    }

    private String adConfig(Map<String, String> req) {
        String bundle = blank(req.get("bundleId"));
        if (bundle == null) return envelope(400, "bundleId required", null);
        AdConfig c = adConfigs.get(bundle);
        if (c == null) {
            c = new AdConfig();
            c.id = nextAdConfigId++;
            c.bundleId = bundle;
            c.advertName = bundle;
            c.countryCode = req.get("countryCode");
            c.advertFraudList = defaultFeatures();
            adConfigs.put(bundle, c);
        }
        c.izInvite = invitations ? "1" : "0";
        return ok(c);
    }

    private List<Product> products(Map<String, String> req) {
        String bundle = blank(req.get("bundleId"));
        String style = blank(req.get("userStyle"));
        for (Product p : catalogue) { p.bundleId = bundle; p.userStyle = style; }
        return listed();
    }

    private static String fmt(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    /** One list entry shared by DetainmentDataBean and PaymentListDTO (the names are the same). */
    private static Map<String, Object> item(Product p, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemName", p.name);
        m.put("actualPrice", p.price);
        m.put("purchaseDays", p.useDay);
        // The app reads "" as "no rule"; a periodic plan's rule is the seven texts its member dialog shows.
        m.put("subscriptionRule", p.isAgreement != 1 ? "" : String.join("&&&", "今天", "开通" + p.name, "解锁全部会员功能",
                "第" + (p.useDay - 1) + "天", "到期前提醒你", "第" + p.useDay + "天", "到期按" + fmt(p.agreementAmount) + "元自动续费"));
        m.put("isSelected", selected ? 1 : 0);
        m.put("productId", p.productId);
        m.put("priceDisplay", p.currency + fmt(p.price));
        m.put("priceDescription", p.payDescription);
        m.put("primaryPayment", selected ? 1 : 0);
        m.put("dailyPriceDisplay", p.currency + String.format(Locale.ROOT, "%.2f", p.price / Math.max(1, p.useDay)) + "/天");
        m.put("topLabel", p.isAgreement == 1 ? "自动续费" : "");
        m.put("isPeriodicDeduction", p.isAgreement);
        m.put("originalPriceLabel", p.currency + fmt(p.price * 2));
        return m;
    }

    private Map<String, Object> retention() {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String key : new String[]{"N2", "W1", "W5"}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Product p : listed()) {
                if (p.retentionKeys == null || !List.of(p.retentionKeys.split(",")).contains(key)) continue;
                Map<String, Object> m = item(p, list.isEmpty());
                // The offers put their own currency sign before the price and its unit.
                m.put("priceDisplay", fmt(p.price) + "/" + p.name.replace("会员", ""));
                m.put("retentionPaymentId", key + "-" + p.id);
                m.put("buttonLabel", "立即开通");
                m.put("titleDescription", p.name + "限时优惠");
                m.put("agreementAmount", Math.round(p.agreementAmount));
                m.put("popupName", p.name + "特惠价");
                m.put("buttonText", "立即开通");
                list.add(m);
            }
            r.put(key, list);
        }
        return r;
    }

    private Map<String, Object> paymentList(User u) {
        List<Map<String, Object>> inApp = new ArrayList<>(), sub = new ArrayList<>();
        // The subscription list offers every plan, periodic ones first; the in-app list the one-off plans.
        for (Product p : listed()) {
            Map<String, Object> m = item(p, sub.isEmpty());
            m.put("agreementAmount", fmt(p.agreementAmount));
            sub.add(m);
            if (p.isAgreement != 1) {
                m = item(p, inApp.isEmpty());
                m.put("agreementAmount", fmt(p.agreementAmount));
                inApp.add(m);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("paymentStatus", u.paymentStatus);
        r.put("inAppPurchasePaymentId", "inapp-" + u.userNum);
        r.put("subscriptionPaymentId", "sub-" + u.userNum);
        r.put("inAppPurchasePaymentList", inApp);
        r.put("subscriptionPaymentList", sub);
        return r;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
