// Stand-in for the app's backend server: the API (paths of api/ApiUrl.java as called by api/IMApiService.java)
// over in-memory data. Every answer comes from that data. The SMS gateway is this server's log; payment orders
// are created and never paid; identity and education checks never pass by themselves.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.Backend.obj;

public final class Store {

    static final String BUCKET = "test-app-social";
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private static final SecureRandom RND = new SecureRandom();

    /** The server's release record, answered by examUpdate. */
    public String latestVersion = "1.0.0", updateContent = "";

    public static final class User {
        public final long id;
        public String phone, openId, userSig, raiseStartTime;
        /** Profile fields as the app sends them to /social/userInfo/edit (JSON names of its UserInfoData). */
        public final JsonObject profile = new JsonObject();
        public final List<String> tags = new ArrayList<>();
        public long vipUntil, lastUse = System.currentTimeMillis();
        public int extraApplies;
        public boolean eduVerifying, deleted;
        /** Set only by the test-only /test/markVerified: the identity and face checks count as passed. */
        public boolean idVerified;
        public Double lat, lng;
        String gpsCity, personaName = PERSONA_NAMES[RND.nextInt(PERSONA_NAMES.length)] + (1000 + RND.nextInt(9000));
        User(long id) { this.id = id; }
    }

    static final class Feed {
        int id, type; long owner, time; String topicId, content, pics, location, cityCode; Double lat, lng;
        boolean deleted; final Set<Long> likes = new HashSet<>();
    }

    static final class Comment {
        int id, feedId, parentId; long author, replyTo, time = System.currentTimeMillis(); String content; final Set<Long> likes = new HashSet<>();
    }

    static final class Apply { int id; long from, to, time = System.currentTimeMillis(), matchedAt; String content; }

    /** An interaction notice: type 1 comment, 2 reply, 3 like (as the app's IMMutualAdapter reads it). */
    static final class Notice { long to, actor, time = System.currentTimeMillis(); int feedId, type; String content; Long reviewedId; }

    public static final class Order {
        public String orderNo, channel, name; public long userId; public int type, goodsId; public double amount; public boolean paid;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> byPhone = new HashMap<>(), byOpenId = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(), sts = new HashMap<>(); // {code, expiry}; ak -> {sk, token, expiry}
    private final Map<String, String> lastSent = new HashMap<>();
    private final Map<String, Long> follows = new LinkedHashMap<>(), visits = new LinkedHashMap<>(); // "a>b" -> time
    private final Map<Integer, long[]> blocks = new LinkedHashMap<>();   // id -> {owner, blocked}
    private final Map<String, Integer> appliesToday = new HashMap<>();   // "user:day" -> count
    private final Map<String, Integer> eventApplies = new HashMap<>();   // "user:activityId" -> isApply (1 paying, 2 paid, 3 refunding)
    private final List<Apply> applies = new ArrayList<>();
    private final List<Feed> feeds = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>(), feedbacks = new ArrayList<>(), verifications = new ArrayList<>();
    /** Stored objects by key: OSS uploads and feedback pictures; Backend serves them by GET. */
    public final Map<String, Backend.Obj> objects = new ConcurrentHashMap<>();
    private long nextUser = 100001;
    private int nextId = 1;

    // ---- the server's own catalogues
    static final String[][] TOPICS = {{"1", "晒晒日常", "记录生活里的小确幸"}, {"2", "周末去哪儿", "分享你的周末安排"},
            {"3", "美食打卡", "吃到好吃的就来说说"}, {"4", "恋爱话题", "聊聊你理想中的另一半"}};
    static final String[][] TAGS = {{"性格", "开朗", "温柔", "幽默", "安静", "独立", "细心"},
            {"爱好", "旅行", "摄影", "健身", "阅读", "音乐", "美食", "电影", "游戏"},
            {"生活", "早睡早起", "宅家", "爱做饭", "养宠物", "不抽烟", "不喝酒"}};
    /** VIP cards: memberCardId, name, months, price per month. */
    static final Object[][] VIP_CARDS = {{1, "1个月", 1, 68.0}, {2, "3个月", 3, 58.0}, {3, "12个月", 12, 38.0}};
    /** Application-count cards: id, count, price, effective days. */
    static final int[][] COUNT_CARDS = {{1, 5, 30, 30}, {2, 15, 68, 30}, {3, 40, 128, 60}};
    static final int DAILY_APPLIES_NORMAL = 3, DAILY_APPLIES_VIP = 10;
    /** Events: activityId, name, activityStatus (0 on, 1 over), price, start time, place, details (HTML). */
    static final Object[][] ACTIVITIES = {
            {1, "周末城市徒步", 0, 99.0, "2030-06-01 09:00:00", "滨江公园北门", "<p>沿江徒步8公里，边走边聊。</p>"},
            {2, "单身读书会", 0, 49.0, "2030-06-08 14:00:00", "城市书房", "<p>带一本喜欢的书来分享。</p>"},
            {3, "春日露营", 1, 199.0, "2020-04-18 10:00:00", "西山营地", "<p>一起搭帐篷、看星星。</p>"}};
    static final String[] PERSONA_NAMES = {"星球旅人", "晚风", "漫游者", "小行星", "月亮邮差", "云朵"};

    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/appUser/sendSmsCode", "/appUser/bindSendSmsCode",
            "/appUser/mobileLogin", "/appUser/callback/wx", "/appUser/bindMobile", "/social/userInfo/examUpdate", "/test/markPaid", "/test/markVerified"));

    Object call(Backend.Req r) {
        long now = System.currentTimeMillis();
        if (!PUBLIC.contains(r.path)) {
            Long uid = r.token == null ? null : tokens.get(r.token);
            User u = uid == null ? null : users.get(uid);
            if (u == null || u.deleted) throw new Backend.ApiError(401, "登录过期，请重新登录");
            u.lastUse = now;
            r.user = u;
        }
        User me = r.user;
        switch (r.path) {
            // -- account
            case "/appUser/sendSmsCode": return sendCode("login", r.need("phone"));
            case "/appUser/bindSendSmsCode": return sendCode("bind", r.need("phone"));
            case "/appUser/updateMobileSendSmsCode": return sendCode("update", phoneFree(r.need("phone"), me));
            case "/appUser/mobileLogin": {
                String phone = r.need("phone");
                checkCode("login", phone, r.need("code"));
                return login(userFor(phone));
            }
            case "/appUser/callback/wx": { // stand-in for WeChat's code exchange: the code itself names the account
                String openId = "wx" + sha1(r.need("code")).substring(0, 24);
                Long id = byOpenId.get(openId);
                return obj("openid", openId, "isBind", id != null, "nickname", "", "photo", "", "token", id == null ? null : newToken(id));
            }
            case "/appUser/bindMobile": {
                String phone = r.need("mobile"), openId = r.need("openId");
                checkCode("bind", phone, r.need("code"));
                User u = userFor(phone);
                if (u.openId != null) byOpenId.remove(u.openId);
                byOpenId.put(u.openId = openId, u.id);
                return login(u);
            }
            case "/appUser/updateBindMobile": {
                String phone = phoneFree(r.need("phone"), me);
                checkCode("update", phone, r.need("code"));
                byPhone.remove(me.phone);
                byPhone.put(me.phone = phone, me.id);
                return "";
            }
            case "/social/userInfo/cancelAccount":
                me.deleted = true;
                byPhone.remove(me.phone);
                byOpenId.remove(String.valueOf(me.openId));
                tokens.values().removeIf(v -> v == me.id);
                return "";
            case "/social/message/getUserSig": return me.userSig != null ? me.userSig : (me.userSig = hex(24));
            case "/social/userInfo/examUpdate":
                return obj("outVersion", latestVersion, "updateContent", updateContent, "isForceUpdates", false);

            // -- verification: recorded; never passes by itself
            case "/appUser/createAuthorityFaceId": return faceOrder(me, "idcard", r.need("name"), r.need("idNo"));
            case "/appUser/createNormalFaceId": return faceOrder(me, "photo", null, null);
            case "/appUser/getIdentifyResult":
                verifications.add(obj("userId", me.id, "kind", "result", "orderNo", r.p("orderNumber"), "name", r.p("msg"),
                        "idNo", r.p("code"), "time", fmt(now), "result", "not passed"));
                throw err("认证未通过");
            case "/appUser/educationIdentify":
            case "/social/userInfo/abroadEducation": {
                boolean home = r.path.startsWith("/appUser");
                verifications.add(obj("userId", me.id, "kind", home ? "education" : "educationAbroad",
                        "code", r.need(home ? "code" : "number"), "time", fmt(now), "result", "under review"));
                me.eduVerifying = true;
                return "已提交，等待审核";
            }

            // -- profile
            case "/social/userInfo/getUserInfoSelf": return userJson(me, me);
            case "/social/userInfo/getUserInfoAndDistance": {
                User t = live(r.l("socialId", 0));
                if (t != me) {
                    visits.remove(me.id + ">" + t.id);
                    visits.put(me.id + ">" + t.id, now);
                }
                return userJson(t, me);
            }
            case "/social/userInfo/getUserAttentionTotal": {
                long day = startOfDay(now);
                return obj("attentionTotal", edges(follows, me.id, 0).size(), "fansTotal", edges(follows, me.id, 1).size(),
                        "newsTotal", newest(feeds, f -> !f.deleted && f.owner == me.id && f.type == 0).size(),
                        "todayVisitNum", newest(edges(visits, me.id, 1), v -> visits.get(v + ">" + me.id) >= day).size(),
                        "applyToMe", newest(applies, a -> a.matchedAt == 0 && a.to == me.id && visible(a.from)).size(),
                        "myApplications", newest(applies, a -> a.matchedAt == 0 && a.from == me.id && visible(a.to)).size());
            }
            case "/social/userInfo/edit":
                for (Map.Entry<String, String> e : r.params.entrySet()) edit(me, e.getKey(), e.getValue());
                // Pictures sent without an avatar: the first picture becomes the avatar.
                if (r.p("headPic") == null && r.p("picAddress") != null && !r.p("picAddress").isEmpty()) {
                    edit(me, "headPic", r.p("picAddress").split(",")[0]);
                }
                return "";
            case "/social/userInfo/getTagTree": {
                JsonArray a = new JsonArray();
                for (String[] t : TAGS) a.add(obj("name", t[0], "tags", Arrays.copyOfRange(t, 1, t.length)));
                return a;
            }
            case "/social/userInfo/editTag":
                me.tags.clear();
                for (JsonElement e : r.json().getAsJsonArray()) if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) me.tags.add(e.getAsString().trim());
                return "";
            case "/social/userInfo/updateUserLocation":
                me.lng = Double.valueOf(r.need("longitude"));
                me.lat = Double.valueOf(r.need("latitude"));
                me.gpsCity = r.p("gpsCity");
                return "";
            case "/social/userInfo/insertRaiseMemberTime": me.raiseStartTime = r.p("startTime"); return "";
            case "/social/userInfo/oosSign": { // STS credentials for the OSS SDK; this server is the OSS endpoint
                String ak = "STS." + hex(10), sk = hex(16), tok = hex(32);
                sts.put(ak, new String[]{sk, tok, String.valueOf(now + HOUR)});
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("GMT"));
                return obj("accessKeyId", ak, "accessKeySecret", sk, "securityToken", tok, "expiration", iso.format(new Date(now + HOUR)),
                        "endpoint", r.base(), "bucket", BUCKET);
            }

            // -- home list and social graph
            case "/social/userInfo/userInfoScreen": return homeList(r, me, now);
            case "/social/attention/add": {
                User t = live(r.l("id", r.l("ids", 0)));
                if (t == me) throw err("不能关注自己");
                if (blockedEither(me.id, t.id)) throw err("对方已不可关注");
                if (!vip(me) && !follows.containsKey(me.id + ">" + t.id) && followsSince(me.id, startOfDay(now)) >= DAILY_FOLLOWS_NORMAL)
                    return obj("resultCode", 1, "result", "今日关注次数已用完，开通会员不限次数");
                follows.putIfAbsent(me.id + ">" + t.id, now);
                return obj("resultCode", 0, "result", "关注成功");
            }
            case "/social/attention/remove":
                for (long id : ids(r.p("ids") != null ? r.p("ids") : r.p("id"))) follows.remove(me.id + ">" + id);
                return obj("resultCode", 0, "result", "已取消关注");
            case "/social/attention/list":
            case "/social/attention/listFans":
                return page(r, edges(follows, me.id, r.path.endsWith("Fans") ? 1 : 0), id -> with(userJson(users.get(id), me), "favoriteId", id));
            case "/social/visitor/list":
                return page(r, edges(visits, me.id, 1), v -> with(with(userJson(users.get(v), me), "visitorId", v),
                        "tranVisitTime", ago(visits.get(v + ">" + me.id))));
            case "/social/report/add": reports.add(obj("reporter", me.id, "socialId", live(r.l("socialId", 0)).id, "time", fmt(now))); return "";
            case "/social/blacklist/add": {
                User t = live(r.l("blackId", r.l("ids", 0)));
                if (t == me) throw err("不能拉黑自己");
                if (!blockedBy(me.id, t.id)) blocks.put(nextId++, new long[]{me.id, t.id});
                follows.remove(me.id + ">" + t.id);
                follows.remove(t.id + ">" + me.id);
                return "";
            }
            case "/social/blacklist/remove": { // the app sends the blocked user's id; a block record id works too
                List<Long> ids = ids(r.p("ids") != null ? r.p("ids") : r.p("blackId"));
                blocks.entrySet().removeIf(e -> e.getValue()[0] == me.id && (ids.contains(e.getValue()[1]) || ids.contains((long) e.getKey())));
                return "";
            }
            case "/social/blacklist/list": {
                List<Map.Entry<Integer, long[]>> list = newest(blocks.entrySet(), e -> e.getValue()[0] == me.id && visible(e.getValue()[1]));
                return page(r, list, e -> {
                    User b = users.get(e.getValue()[1]);
                    return obj("id", e.getKey(), "socialId", me.id, "nickName", str(me, "nickName"), "headPic", str(me, "headPic"),
                            "blackId", b.id, "blackName", str(b, "nickName"), "blackHead", str(b, "headPic"));
                });
            }

            // -- chat applications and matches
            case "/social/favorite/add": return apply(r, me, now);
            case "/social/favorite/replaySuperMsg": {
                long from = r.l("toAccount", 0);
                for (Apply a : applies) if (a.from == from && a.to == me.id && a.matchedAt == 0) { a.matchedAt = now; return ""; }
                throw err("没有待回应的申请");
            }
            case "/social/userInfo/msgState": return obj("msgState", msgState(me.id, r.l("socialId", 0)));
            case "/social/favorite/mateSuccessList": {
                List<Apply> list = newest(applies, a -> a.matchedAt != 0 && (a.from == me.id || a.to == me.id) && visible(a.from + a.to - me.id));
                list.sort((x, y) -> Long.compare(y.matchedAt, x.matchedAt));
                JsonArray out = new JsonArray();
                for (Apply a : list) {
                    User o = users.get(a.from + a.to - me.id);
                    out.add(obj("toAccount", o.id, "nickName", str(o, "nickName"), "headPic", str(o, "headPic"), "job", str(o, "job"),
                            "older", str(o, "older"), "educationLevel", str(o, "educationLevel"), "mateSuccessTime", fmt(a.matchedAt),
                            "isReply", a.to == me.id ? "1" : "0"));
                }
                return out;
            }
            case "/social/message/getMySuperLoveList":
            case "/social/message/getMySuperLoveMeList": {
                boolean toMe = r.path.endsWith("MeList");
                List<Apply> list = newest(applies, a -> (toMe ? a.to : a.from) == me.id && visible(toMe ? a.from : a.to));
                return page(r, list, a -> {
                    User o = users.get(toMe ? a.from : a.to);
                    return obj("id", String.valueOf(a.id), "content", a.content, "fromAccount", String.valueOf(a.from),
                            "toAccount", String.valueOf(a.to), "sendTime", fmt(a.time), "headPic", str(o, "headPic"),
                            "nickName", str(o, "nickName"), "betweenTime", ago(a.time));
                });
            }

            // -- feeds, comments, likes, interaction notices
            case "/social/personalNews/add": return postFeed(r, me, now);
            case "/social/personalNews/remove":
                for (long id : ids(r.need("ids"))) {
                    Feed f = feed((int) id);
                    if (f.owner != me.id) throw err("只能删除自己的动态");
                    f.deleted = true;
                }
                return "";
            case "/social/personalNews/distanceNews": // feeds from the given cities (all when none is given)
                return feedPage(r, me, f -> f.type == 0 && (csv(r.p("cityCode")).isEmpty() || csv(r.p("cityCode")).contains(f.cityCode)));
            case "/social/personalNews/anonymousList": return feedPage(r, me, f -> f.type == 1);
            case "/social/personalNews/anonymousInfoList": return feedPage(r, me, f -> f.type == 1 && f.owner == r.l("socialId", 0));
            case "/social/personalNews/listByUserId": return feedPage(r, me, f -> f.type == 0 && f.owner == r.l("socialId", 0));
            case "/social/personalNews/topicDynamicList": return feedPage(r, me, f -> r.need("topicId").equals(f.topicId));
            case "/social/personalNews/personalNewsById": return feedJson(feed(r.i("personalNewsId", 0)), me);
            case "/social/personalNews/newsThump": {
                Feed f = feed(r.i("personalNewsId", 0));
                if (f.likes.add(me.id)) notice(f.owner, me.id, f.id, 3, "赞了你的动态", null);
                return "";
            }
            case "/social/personalNews/delThump": {
                Feed f = feed(r.i("personalNewsId", 0));
                f.likes.remove(me.id);
                notices.removeIf(n -> n.type == 3 && n.feedId == f.id && n.actor == me.id);
                return "";
            }
            case "/social/topic/list": {
                JsonArray a = new JsonArray();
                for (String[] t : TOPICS) a.add(topicJson(t));
                return a;
            }
            case "/social/newsComment/list": {
                int fid = feed(r.i("personalNewsId", 0)).id;
                return page(r, newest(comments, c -> c.feedId == fid && c.parentId == 0 && visible(c.author)), c -> commentJson(c, me, true));
            }
            case "/social/newsComment/add": {
                Feed f = feed(r.i("personalNewsId", 0));
                notice(f.owner, me.id, f.id, 1, comment(f, 0, 0, me, r.need("commentContent")).content, null);
                return "";
            }
            case "/social/newsComment/replayComment": { // parentId: the thread's comment; commnetId: the one answered
                Comment to = commentById(r.i("commnetId", 0)), parent = commentById(r.i("parentId", to.id));
                Feed f = feed(to.feedId);
                Comment c = comment(f, parent.parentId != 0 ? parent.parentId : parent.id, to.author, me, r.need("commentContent"));
                notice(to.author, me.id, f.id, 2, c.content, to.author);
                if (f.owner != to.author) notice(f.owner, me.id, f.id, 2, c.content, to.author);
                return "";
            }
            case "/social/newsComment/commentThump": commentById(r.i("commnetId", 0)).likes.add(me.id); return "";
            case "/social/newsComment/delThump": commentById(r.i("commnetId", 0)).likes.remove(me.id); return "";
            case "/social/userInfo/getInteractionList": { // type 0: notices on ordinary feeds, 1: on planet feeds
                boolean planet = r.i("type", 0) == 1;
                List<Notice> list = newest(notices, n -> n.to == me.id && feedOrNull(n.feedId) != null
                        && (feedOrNull(n.feedId).type == 1) == planet && visible(n.actor));
                return page(r, list, n -> {
                    Feed f = feedOrNull(n.feedId);
                    User a = users.get(n.actor), rv = n.reviewedId == null ? null : users.get(n.reviewedId);
                    return obj("personalNewsId", String.valueOf(f.id), "socialId", String.valueOf(a.id), "nickName", name(a, planet),
                            "headPic", head(a, planet), "content", n.content, "reviewedId", rv == null ? null : String.valueOf(rv.id),
                            "reviewedName", rv == null ? null : name(rv, planet), "createTime", fmt(n.time),
                            "type", String.valueOf(n.type), "picAddress", f.pics);
                });
            }

            // -- feedback
            case "/social/message/upload": {
                Backend.Part p = r.parts.get("file");
                if (p == null || p.data.length == 0) throw err("请选择文件");
                String key = "feedback/" + now + (p.fileName == null ? "" : p.fileName.replaceAll("[^\\w.]", ""));
                objects.put(key, new Backend.Obj(p.data, p.contentType == null ? "application/octet-stream" : p.contentType));
                return r.base() + "/" + key;
            }
            case "/social/suggestion/add":
                feedbacks.add(obj("userId", me.id, "question", r.need("question"), "questionUrl", r.p("questionUrl"), "time", fmt(now))); return "";

            // -- VIP catalogue and payment orders
            case "/social/card/list": {
                JsonArray a = new JsonArray();
                for (Object[] c : VIP_CARDS)
                    a.add(obj("memberCardId", c[0], "name", c[1], "timeNumber", c[2], "singlePrice", c[3], "totalPrice", (Integer) c[2] * (Double) c[3]));
                return a;
            }
            case "/social/member/benefits/list": {
                JsonArray a = new JsonArray();
                a.add(obj("name", "每日申请次数", "custom", false, "normalCount", DAILY_APPLIES_NORMAL, "memberCount", DAILY_APPLIES_VIP));
                a.add(obj("name", "发布动态", "custom", false)); // no count: unlimited for both
                return a;
            }
            case "/social/member/benefits/applyNumberList": {
                JsonArray a = new JsonArray();
                for (int[] c : COUNT_CARDS)
                    a.add(obj("id", c[0], "name", c[1] + "次申请", "count", c[1] + "次", "amount", String.valueOf(c[2]), "effectiveDays", String.valueOf(c[3])));
                return a;
            }
            case "/social/pay/wxPay": {
                Order o = order(me, r.i("type", -1), r.i("goodsId", -1), "wx", now);
                String nonce = hex(16), ts = String.valueOf(now / 1000);
                // The sign is an upper-case SHA-1 of the order number, nonce and timestamp, and
                // prepayid is the local order number. WeChat Pay does neither of these: its prepay
                // id comes from WeChat's own order call, and its app-payment sign is computed with
                // the merchant's key.
                return obj("appid", "stand-in-app", "partnerid", "stand-in-merchant", "prepayid", o.orderNo, "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", ts, "sign", sha1(o.orderNo + nonce + ts).toUpperCase());
            }
            case "/social/pay/aliPay": {
                Order o = order(me, r.i("type", -1), r.i("goodsId", -1), "ali", now);
                return "app_id=stand-in-app&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo + "&total_amount=" + o.amount
                        + "&subject=" + o.name + "&sign=" + sha1(o.orderNo + o.amount);
            }

            // -- events: the catalogue, one event, the events this user paid for (by event status), refund
            case "/social/activityInfo/list": {
                String st = r.p("activityStatus");
                List<Object[]> list = new ArrayList<>();
                for (Object[] a : ACTIVITIES) if (st == null || st.equals(String.valueOf(a[2]))) list.add(a);
                return page(r, list, a -> activityJson(a, me));
            }
            case "/social/activityInfo/getAppActivityInfo": return activityJson(activity(r.i("activityId", 0)), me);
            case "/social/apply/list": {
                List<Object[]> list = new ArrayList<>();
                for (Object[] a : ACTIVITIES)
                    if ((Integer) a[2] == r.i("activityStatus", 0) && eventApplies.getOrDefault(me.id + ":" + a[0], 0) >= 2) list.add(a);
                return page(r, list, a -> activityJson(a, me));
            }
            case "/social/pay/wx/refund": {
                String k = me.id + ":" + activity(r.i("activityId", 0))[0];
                if (eventApplies.getOrDefault(k, 0) != 2) throw err("没有可退款的报名");
                eventApplies.put(k, 3);
                return new JsonObject();
            }

            // -- TEST ONLY, not part of the app's API: the only way an order or a user becomes paid (see markPaid).
            case "/test/markPaid": return markPaid(r, now);
            // TEST ONLY: POST /test/markVerified?userId=.. makes the user's identity and face checks count as passed.
            case "/test/markVerified": live(r.l("userId", 0)).idVerified = true; return "";
            default: throw new Backend.ApiError(404, "接口不存在: " + r.path);
        }
    }

    // ---- accounts

    private String sendCode(String purpose, String phone) {
        if (!phone.matches("1\\d{10}")) throw err("请输入正确的手机号");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * MIN)});
        lastSent.put(phone, code);
        System.out.println("[sms] " + phone + " (" + purpose + ") code " + code);
        return "";
    }

    synchronized String sentCode(String phone) { return lastSent.get(phone); }

    private void checkCode(String purpose, String phone, String code) {
        String[] c = codes.get(purpose + ":" + phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw err("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw err("验证码错误");
        codes.remove(purpose + ":" + phone);
    }

    private String phoneFree(String phone, User me) {
        Long id = byPhone.get(phone);
        if (id != null && id != me.id) throw err("该手机号已被其他账号绑定");
        return phone;
    }

    /** The account of this number; the first login creates it. */
    private User userFor(String phone) {
        Long id = byPhone.get(phone);
        if (id != null) return users.get(id);
        User u = new User(nextUser++);
        u.phone = phone;
        users.put(u.id, u);
        byPhone.put(phone, u.id);
        System.out.println("[user] new user " + u.id + " for " + phone);
        return u;
    }

    private String newToken(long userId) {
        String t = hex(20);
        tokens.put(t, userId);
        return t;
    }

    private JsonObject login(User u) {
        u.lastUse = System.currentTimeMillis();
        return obj("token", newToken(u.id), "userInfo", userJson(u, u));
    }

    private User live(long id) {
        User u = users.get(id);
        if (u == null || u.deleted) throw err("用户不存在");
        return u;
    }

    private boolean visible(long id) { User u = users.get(id); return u != null && !u.deleted; }

    /** Fields only the server sets (the others it sets in userJson on every answer anyway). */
    private static final Set<String> SERVER_OWNED = new HashSet<>(Arrays.asList("memberEndTime", "mobileNumber", "idCard",
            "anonymousInfo", "isAttention", "msgState", "mutual", "distance", "favoriteId", "visitorId", "tranVisitTime", "gpsCity", "token"));

    private void edit(User u, String k, String v) {
        if (SERVER_OWNED.contains(k)) return;
        if (k.equals("hiddenMemberSign") || k.equals("hiddenActiveStatus")) {
            u.profile.addProperty(k, "true".equalsIgnoreCase(v) || "1".equals(v) ? 1 : 0);
            return;
        }
        if (v.matches("(?s).*%[0-9A-Fa-f]{2}.*")) { // nickName/headPic come URL-encoded once more (ApiUrl's note)
            try { v = URLDecoder.decode(v, "UTF-8"); } catch (IOException | IllegalArgumentException ignored) { /* kept as sent */ }
        }
        if (v.isEmpty()) u.profile.remove(k);
        else u.profile.addProperty(k, v);
    }

    static String str(User u, String k) {
        JsonElement e = u.profile.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private boolean vip(User u) { return u.vipUntil > System.currentTimeMillis(); }

    /** A user as the viewer sees them (JSON names of the app's UserInfoData; flags are 0/1). */
    JsonObject userJson(User t, User v) {
        long now = System.currentTimeMillis();
        JsonObject o = t.profile.deepCopy();
        o.addProperty("socialId", t.id);
        o.add("tags", Backend.GSON.toJsonTree(t.tags));
        o.addProperty("isVip", vip(t) ? 1 : 0);
        if (vip(t)) o.addProperty("memberEndTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.vipUntil)));
        // Identity, face and education checks never pass by themselves (only /test/markVerified passes the first two);
        // an education request stays under review (2).
        for (String k : new String[]{"identifyIdCard", "identifyPhoto", "isDoubleIdentify", "hasFreeMember"}) o.addProperty(k, 0);
        if (t.idVerified) for (String k : new String[]{"identifyIdCard", "identifyPhoto", "isDoubleIdentify"}) o.addProperty(k, 1);
        o.addProperty("identifyEducation", t.eduVerifying ? 2 : 0);
        o.addProperty("online", now - t.lastUse < 5 * MIN ? 1 : 0);
        o.addProperty("lastUseTime", now - t.lastUse < 5 * MIN ? "在线" : ago(t.lastUse));
        if (t.gpsCity != null) o.addProperty("gpsCity", t.gpsCity);
        JsonArray trend = new JsonArray(); // pictures of the latest ordinary feeds
        for (int i = feeds.size() - 1; i >= 0 && trend.size() < 4; i--) {
            Feed f = feeds.get(i);
            if (f.owner == t.id && !f.deleted && f.type == 0 && f.pics != null)
                for (String p : f.pics.split(",")) if (!p.isEmpty() && trend.size() < 4) trend.add(p);
        }
        o.add("homeTrendList", trend);
        if (t == v) {
            o.addProperty("isSelf", 1);
            o.addProperty("mobileNumber", t.phone);
            o.add("anonymousInfo", obj("nickName", t.personaName)); // the planet persona has a name and no picture
        } else {
            boolean att = follows.containsKey(v.id + ">" + t.id);
            o.addProperty("isSelf", 0);
            o.addProperty("isAttention", att ? 1 : 0);
            o.addProperty("mutual", att && follows.containsKey(t.id + ">" + v.id) ? 1 : 0);
            o.addProperty("msgState", msgState(v.id, t.id));
            if (t.lat != null && v.lat != null) o.addProperty("distance", Math.round(km(v.lat, v.lng, t.lat, t.lng) * 10) / 10.0);
        }
        return o;
    }

    private JsonArray homeList(Backend.Req r, User me, long now) {
        String gender = r.p("gender");
        int a1 = r.i("older1", 0), a2 = r.i("older2", 1000), h1 = r.i("height1", 0), h2 = r.i("height2", 1000), act = r.i("lastUseType", 0);
        Set<String> edu = csv(r.p("educationLevel")), star = csv(r.p("constellation")), city = csv(r.p("cityCode")), reg = csv(r.p("registerCityCode"));
        long since = act == 1 ? DAY : act == 2 ? 7 * DAY : act == 3 ? 30 * DAY : Long.MAX_VALUE;
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            Integer age = leadingInt(str(u, "older")), h = leadingInt(str(u, "height"));
            if (u == me || u.deleted || blockedEither(me.id, u.id) || now - u.lastUse > since
                    || gender != null && !gender.isEmpty() && !gender.equals(str(u, "gender"))
                    || age != null && (age < a1 || age > a2) || h != null && (h < h1 || h > h2)
                    || !edu.isEmpty() && !edu.contains(str(u, "educationLevel")) || !star.isEmpty() && !star.contains(str(u, "constellation"))
                    || !city.isEmpty() && !city.contains(str(u, "cityCode")) || !reg.isEmpty() && !reg.contains(str(u, "registerCityCode"))) continue;
            list.add(u);
        }
        // VIP members are recommended first (a member benefit), then the most recently active.
        list.sort((x, y) -> vip(x) != vip(y) ? (vip(x) ? -1 : 1) : Long.compare(y.lastUse, x.lastUse));
        // Without a passed real-name check only the first page is shown; msg says why.
        if (me.idVerified) return page(r, list, u -> userJson(u, me));
        r.msg = "实人认证后查看全部用户";
        return page(r, r.i("pageNum", 1) > 1 ? Collections.<User>emptyList() : list, u -> userJson(u, me));
    }

    /** Follows a day for non-members (members follow without limit). */
    static final int DAILY_FOLLOWS_NORMAL = 10;

    private int followsSince(long me, long since) {
        int n = 0;
        for (Map.Entry<String, Long> e : follows.entrySet()) if (pair(e.getKey())[0] == me && e.getValue() >= since) n++;
        return n;
    }

    private boolean blockedBy(long owner, long other) {
        for (long[] b : blocks.values()) if (b[0] == owner && b[1] == other) return true;
        return false;
    }

    private boolean blockedEither(long a, long b) { return blockedBy(a, b) || blockedBy(b, a); }

    // ---- applications: 0 none, 1 the viewer applied and waits, 2 the other applied (viewer may accept), 3 matched

    private int msgState(long viewer, long other) {
        int s = 0;
        for (Apply a : applies) {
            if (a.from == viewer && a.to == other || a.from == other && a.to == viewer) {
                if (a.matchedAt != 0) return 3;
                s = a.from == viewer ? 1 : 2;
            }
        }
        return s;
    }

    /** resultCode 0: sent (result = remaining count), 2: already applied or matched, 1: no applications left today. */
    private Object apply(Backend.Req r, User me, long now) {
        User t = live(r.l("id", 0));
        if (t == me) throw err("不能向自己申请");
        if (blockedEither(me.id, t.id)) throw err("对方暂时无法接收你的申请");
        int state = msgState(me.id, t.id), limit = vip(me) ? DAILY_APPLIES_VIP : DAILY_APPLIES_NORMAL;
        String day = me.id + ":" + new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        int used = appliesToday.getOrDefault(day, 0);
        if (state == 1 || state == 3) return obj("resultCode", 2, "result", remaining(limit - used, me));
        if (state == 2) { // both applied: a match
            for (Apply a : applies) if (a.from == t.id && a.to == me.id && a.matchedAt == 0) a.matchedAt = now;
            return obj("resultCode", 0, "result", "匹配成功");
        }
        if (used >= limit && me.extraApplies <= 0) return obj("resultCode", 1, "result", "今日申请次数已用完");
        if (used < limit) appliesToday.put(day, ++used);
        else me.extraApplies--;
        Apply a = new Apply();
        a.id = nextId++; a.from = me.id; a.to = t.id; a.content = r.p("content") == null ? "" : r.p("content");
        applies.add(a);
        return obj("resultCode", 0, "result", remaining(limit - used, me));
    }

    private static String remaining(int today, User me) { return "今日剩余申请次数：" + (Math.max(0, today) + Math.max(0, me.extraApplies)); }

    // ---- feeds

    private Object postFeed(Backend.Req r, User me, long now) {
        String content = r.p("content"), pics = r.p("picAddress"), topic = r.p("topicId");
        if ((content == null || content.trim().isEmpty()) && (pics == null || pics.isEmpty())) throw err("请填写动态内容");
        if (topic != null && !topic.isEmpty() && topic(topic) == null) throw err("话题不存在");
        Feed f = new Feed();
        f.id = nextId++; f.owner = me.id; f.time = now; f.location = r.p("location");
        f.type = r.i("dynamicType", 0) == 1 ? 1 : 0; // 1: a planet (anonymous) feed
        f.topicId = topic == null || topic.isEmpty() ? null : topic;
        f.content = content == null ? "" : content;
        f.pics = pics == null || pics.isEmpty() ? null : pics;
        f.lat = me.lat; f.lng = me.lng; f.cityCode = str(me, "cityCode"); // where the author is
        feeds.add(f);
        return obj("resultCode", 0, "result", "发布成功");
    }

    private Feed feedOrNull(int id) {
        for (Feed f : feeds) if (f.id == id) return f.deleted || !visible(f.owner) ? null : f;
        return null;
    }

    private Feed feed(int id) {
        Feed f = feedOrNull(id);
        if (f == null) throw err("动态不存在或已删除");
        return f;
    }

    private JsonArray feedPage(Backend.Req r, User me, Predicate<Feed> p) {
        return page(r, newest(feeds, f -> !f.deleted && visible(f.owner) && !blockedEither(me.id, f.owner) && p.test(f)), f -> feedJson(f, me));
    }

    /** On planet feeds people appear as their anonymous persona. */
    private String name(User u, boolean planet) { return planet ? u.personaName : str(u, "nickName"); }

    private String head(User u, boolean planet) { return planet ? null : str(u, "headPic"); }

    private JsonObject feedJson(Feed f, User me) {
        User u = users.get(f.owner);
        int n = 0;
        for (Comment c : comments) if (c.feedId == f.id && visible(c.author)) n++;
        JsonArray topics = new JsonArray();
        if (f.topicId != null) topics.add(topicJson(topic(f.topicId)));
        return obj("personalNewsId", f.id, "socialId", u.id, "nickName", name(u, f.type == 1), "headPic", head(u, f.type == 1),
                "content", f.content, "picAddress", f.pics, "location", f.location, "latitude", f.lat, "longitude", f.lng,
                "distance", f.lat == null || me.lat == null ? null : Math.round(km(me.lat, me.lng, f.lat, f.lng) * 10) / 10.0,
                "thumpsTotal", f.likes.size(), "commentTotal", n, "thumbsFlag", f.likes.contains(me.id) ? 1 : 0,
                "dynamicType", f.type, "appTopicList", topics, "createTime", fmt(f.time), "publishTime", ago(f.time));
    }

    private static String[] topic(String id) {
        for (String[] t : TOPICS) if (t[0].equals(id)) return t;
        return null;
    }

    private static JsonObject topicJson(String[] t) { return obj("topicId", t[0], "topicName", t[1], "topicDescription", t[2]); }

    private Comment comment(Feed f, int parent, long replyTo, User me, String text) {
        Comment c = new Comment();
        c.id = nextId++; c.feedId = f.id; c.parentId = parent; c.replyTo = replyTo; c.author = me.id; c.content = text;
        comments.add(c);
        return c;
    }

    private Comment commentById(int id) {
        for (Comment c : comments) if (c.id == id && feedOrNull(c.feedId) != null && visible(c.author)) return c;
        throw err("评论不存在");
    }

    private JsonObject commentJson(Comment c, User me, boolean withChildren) {
        boolean planet = feedOrNull(c.feedId).type == 1;
        User a = users.get(c.author), rv = c.replyTo == 0 ? null : users.get(c.replyTo);
        JsonObject o = obj("id", c.id, "parentId", c.parentId, "commentContent", c.content, "personalNewsId", c.feedId,
                "socialId", a.id, "nickName", name(a, planet), "headPic", head(a, planet), "reviewedId", rv == null ? null : rv.id,
                "reviewedName", rv == null ? null : name(rv, planet), "thumpsTotal", c.likes.size(),
                "thumbsFlag", c.likes.contains(me.id) ? 1 : 0, "createTime", fmt(c.time));
        if (withChildren) {
            JsonArray ch = new JsonArray();
            for (Comment x : comments) if (x.parentId == c.id && visible(x.author)) ch.add(commentJson(x, me, false));
            o.add("children", ch);
        }
        return o;
    }

    private void notice(long to, long actor, int feedId, int type, String content, Long reviewed) {
        if (to == actor) return;
        Notice n = new Notice();
        n.to = to; n.actor = actor; n.feedId = feedId; n.type = type; n.content = content; n.reviewedId = reviewed;
        notices.add(n);
    }

    // ---- uploads, verification, payment

    /** OSS writes need the STS credentials this server issued (Authorization "OSS ak:sig" + x-oss-security-token). */
    boolean ossAllowed(String ak, String token) {
        String[] s = ak == null ? null : sts.get(ak);
        return s != null && s[1].equals(token) && Long.parseLong(s[2]) > System.currentTimeMillis();
    }

    private JsonObject faceOrder(User me, String kind, String name, String idNo) {
        String orderNo = "F" + System.currentTimeMillis() + hex(3), nonce = hex(16), faceId = hex(16);
        verifications.add(obj("userId", me.id, "kind", kind, "orderNo", orderNo, "name", name, "idNo", idNo,
                "time", fmt(System.currentTimeMillis()), "result", "started"));
        return obj("faceId", faceId, "orderNo", orderNo, "webankAppId", "stand-in", "version", "1.0.0", "nonce", nonce,
                "userId", String.valueOf(me.id), "nonceTicket", hex(16), "license", "", "sign", sha1(orderNo + nonce + faceId),
                "name", name, "idNo", idNo);
    }

    /** type 0: a VIP card (goodsId = memberCardId), 1: an event sign-up (goodsId = activityId), 2: an application-count card. Created unpaid. */
    private Order order(User me, int type, int goodsId, String channel, long now) {
        Order o = new Order();
        if (type == 0) for (Object[] c : VIP_CARDS) if ((Integer) c[0] == goodsId) { o.name = "会员" + c[1]; o.amount = (Integer) c[2] * (Double) c[3]; }
        if (type == 2) for (int[] c : COUNT_CARDS) if (c[0] == goodsId) { o.name = c[1] + "次申请"; o.amount = c[2]; }
        if (type == 1) { // an event sign-up (goodsId = activityId)
            Object[] a = activity(goodsId);
            o.name = (String) a[1]; o.amount = (Double) a[3];
            eventApplies.merge(me.id + ":" + goodsId, 1, Math::max);
        }
        if (o.name == null) throw err("商品不存在");
        o.orderNo = "P" + now + hex(3); o.userId = me.id; o.type = type; o.goodsId = goodsId; o.channel = channel;
        orders.add(o);
        System.out.println("[pay] order " + o.orderNo + " " + o.name + " " + o.amount + " (" + channel + ") created, unpaid");
        return o;
    }

    /**
     * TEST ONLY, not part of the app's API: POST /test/markPaid?userId=..[&orderNo=..] marks that user's open orders
     * (or the one named) paid and grants what they bought; with no open order at all the user gets 30 days of VIP.
     * With activityId it first signs the user up for that event (an open order), so the event is paid.
     */
    private Object markPaid(Backend.Req r, long now) {
        User u = live(r.l("userId", 0));
        if (r.p("activityId") != null) order(u, 1, r.i("activityId", 0), "test", now);
        String no = r.p("orderNo");
        boolean any = false;
        for (Order o : orders) {
            if (o.userId != u.id || o.paid || no != null && !no.equals(o.orderNo)) continue;
            o.paid = any = true;
            if (o.type == 0) for (Object[] c : VIP_CARDS) if ((Integer) c[0] == o.goodsId) grantVip(u, (Integer) c[2] * 30L, now);
            if (o.type == 2) for (int[] c : COUNT_CARDS) if (c[0] == o.goodsId) u.extraApplies += c[1];
            if (o.type == 1) eventApplies.put(u.id + ":" + o.goodsId, 2);
        }
        if (!any && no != null) throw err("订单不存在");
        if (!any) grantVip(u, 30, now);
        return obj("userId", u.id, "isVip", vip(u) ? 1 : 0, "extraApplies", u.extraApplies);
    }

    private static Object[] activity(int id) {
        for (Object[] a : ACTIVITIES) if ((Integer) a[0] == id) return a;
        throw err("活动不存在");
    }

    private JsonObject activityJson(Object[] a, User me) {
        return obj("activityId", a[0], "activityName", a[1], "activityStatus", a[2], "activityPrice", a[3], "startTime", a[4],
                "createTime", a[4], "activityLocation", a[5], "activityDetails", a[6], "isApply", eventApplies.getOrDefault(me.id + ":" + a[0], 0));
    }

    private static void grantVip(User u, long days, long now) { u.vipUntil = Math.max(u.vipUntil, now) + days * DAY; }

    // ---- helpers

    private static Backend.ApiError err(String msg) { return new Backend.ApiError(500, msg); }

    private static JsonObject with(JsonObject o, String k, Object v) { o.add(k, Backend.GSON.toJsonTree(v)); return o; }

    /** The other ends of the live edges "a>b" where me is at position side (0: a, 1: b), newest first. */
    private List<Long> edges(Map<String, Long> m, long me, int side) {
        List<Long> out = new ArrayList<>();
        for (String k : m.keySet()) if (pair(k)[side] == me && visible(pair(k)[1 - side])) out.add(pair(k)[1 - side]);
        Collections.reverse(out);
        return out;
    }

    /** The items that pass, newest (last added) first. */
    private static <T> List<T> newest(Iterable<T> items, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (p.test(t)) out.add(t);
        Collections.reverse(out);
        return out;
    }

    /** One page (pageNum from 1, pageSize) of the items; the envelope's total is the item count. */
    private static <T> JsonArray page(Backend.Req r, List<T> items, Function<T, JsonElement> f) {
        int size = Math.max(1, r.i("pageSize", 10)), num = Math.max(1, r.i("pageNum", 1));
        r.total = items.size();
        JsonArray a = new JsonArray();
        for (long i = (long) (num - 1) * size; i < items.size() && i < (long) num * size; i++) a.add(f.apply(items.get((int) i)));
        return a;
    }

    private static long[] pair(String k) {
        int i = k.indexOf('>');
        return new long[]{Long.parseLong(k.substring(0, i)), Long.parseLong(k.substring(i + 1))};
    }

    private static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        try { for (String s : csv(csv)) out.add(Long.parseLong(s)); } catch (NumberFormatException e) { throw err("参数格式错误"); }
        return out;
    }

    private static Set<String> csv(String s) {
        Set<String> out = new HashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static Integer leadingInt(String s) {
        int i = 0;
        while (s != null && i < s.length() && i < 9 && Character.isDigit(s.charAt(i))) i++;
        return i == 0 ? null : Integer.valueOf(s.substring(0, i));
    }

    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String ago(long t) {
        long d = System.currentTimeMillis() - t;
        return d < MIN ? "刚刚" : d < HOUR ? d / MIN + "分钟前" : d < DAY ? d / HOUR + "小时前" : d / DAY + "天前";
    }

    private static long startOfDay(long t) {
        long off = TimeZone.getDefault().getOffset(t);
        return (t + off) / DAY * DAY - off;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha1(String s) { return digest("SHA-1", s.getBytes(StandardCharsets.UTF_8)); }

    static String digest(String alg, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
