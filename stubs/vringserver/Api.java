// Stand-in for the app's own server: the JSON API (paths of Common/network/ApiService and of the
// ring managers), answered in the envelope {"code":"N000000","message":...,"result":...} from the
// catalogue plus in-memory state. Callers hold the lock (StubServer synchronizes on this object).
package vringserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Api {
    static final String OK = "N000000";

    static final class Result {
        final String code;
        final String message;
        final JsonElement result;

        Result(String code, String message, JsonElement result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }

    final JsonObject catalog;
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cues = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** "userId:multimediaId" of liked ring videos, in like order. */
    final List<String> ringLikes = new ArrayList<>();
    final Set<String> cueLikes = new HashSet<>();
    /** Per user, cue ids played or liked, newest first. */
    final Map<Integer, List<Integer>> history = new HashMap<>();
    final List<JsonObject> reminds = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Integer, Integer> adClicks = new HashMap<>();
    final Map<Integer, Integer> linkClicks = new HashMap<>();
    private int nextUserId = 1000;
    private int nextRemindId = 1;
    private int nextLikeId = 1;
    final Map<String, Integer> likeIds = new HashMap<>();

    Api(JsonObject catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            int id = v.get("multimediaId").getAsInt();
            v.addProperty("videoTitle", v.get("multimediaTitle").getAsString());
            v.addProperty("videoName", id + ".mp4");
            v.addProperty("videoPath", "media/ring/" + id + ".mp4");
            v.addProperty("audioTitle", v.get("multimediaTitle").getAsString());
            v.addProperty("audioName", id + ".mp3");
            v.addProperty("audioPath", "media/ring/" + id + ".mp3");
            v.addProperty("pictureName", id + ".jpg");
            v.addProperty("picturePath", "media/ring/" + id + ".jpg");
            videos.put(id, v);
        }
        Map<String, JsonObject> subscribes = index(catalog.getAsJsonArray("subscribes"), "subscribeId");
        Map<String, JsonObject> scenes = index(catalog.getAsJsonArray("scenes"), "sceneId");
        for (JsonElement e : catalog.getAsJsonArray("cues")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int id = c.get("multimediaId").getAsInt();
            c.addProperty("multimediaPath", "media/cue/" + id + ".mp4");
            c.addProperty("picturePath", "media/cue/" + id + ".jpg");
            c.addProperty("screenshotPath", "media/cue/" + id + "-shot.jpg");
            JsonObject sub = subscribes.get(str(c, "subscribeId"));
            if (sub != null) {
                c.addProperty("subscribeName", str(sub, "subscribeName"));
                c.addProperty("subscribeIcon", str(sub, "subscribeIcon"));
                c.addProperty("userId", sub.get("userId").getAsInt());
                c.addProperty("sysUserId", sub.get("userId").getAsInt());
            }
            JsonObject scene = scenes.get(str(c, "sceneId"));
            if (scene != null) c.addProperty("sceneName", str(scene, "sceneName"));
            cues.put(id, c);
        }
        for (JsonElement e : catalog.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("userId").getAsInt(), u);
        }
    }

    Result handle(String path, StubServer.Req q) {
        switch (path) {
            case "/use-login": return login(q);
            case "/api/user/infostate": return infoState(q);
            case "/api/region/listCityAll": return ok(catalog.getAsJsonArray("cities").deepCopy());
            case "/api/user/update": return updateUser(q);
            case "/api/user/info": return userInfo(q);
            case "/api/user/register/phonenumber/list": return contactUsers(q);
            case "/api/user/wxlogin": return wxLogin(q);
            case "/api/multimedia/remind/recommend/list": return cueRecommend(q);
            case "/api/multimedia/remind/search/list": return cueSearch(q);
            case "/api/multimedia/remind/list": return subscribeVideos(q);
            case "/api/subscribe/list": return subscribeList(q);
            case "/api/multimedia/remind/history/list": return historyList(q);
            case "/api/multimedia/remind/info": return cueInfo(q);
            case "/api/multimedia/remind/question": return questions(q);
            case "/api/operation/remind/produce": return cueOperation(q);
            case "/api/upload/audio/token": return ok(token("audio"));
            case "/api/upload/img/token": return ok(token("img"));
            case "/api/upload/subtitles/token": return ok(token("subtitles"));
            case "/api/remind/save": return saveRemind(q);
            case "/api/remind/list": return remindList(q);
            case "/api/remind/info": return remindInfo(q);
            case "/api/remind/state": return remindState(q);
            case "/api/classify/list": return classifyHome(intParam(q, "userId", -1));
            case "/api/classify/list/multimedia": return classifyVideos(q);
            case "/api/classify/album/list": return albums(q);
            case "/api/multimedia/call/info": return videoInfo(q);
            case "/api/multimedia/call/list/typename": return typeList(q);
            case "/api/multimedia/call/recommend/list": return ok(toArray(typeVideos(q.param("videoTypeName")), -1));
            case "/api/multimedia/call/key": return search(q);
            case "/api/multimedia/call/mylike": return myLikes(q);
            case "/api/operation/multimedia/produce": return ringOperation(q);
            case "/api/operation/ads": return adsOperation(q);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ users

    private Result login(StubServer.Req q) {
        String phone = q.param("userInfo.phoneNumber");
        String uuid = q.param("userInfo.deviceUuid");
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            boolean match = !empty(phone) ? phone.equals(str(u, "phoneNumber"))
                    : !empty(uuid) && uuid.equals(str(u, "deviceUuid")) && empty(str(u, "phoneNumber"));
            if (match) {
                user = u;
                break;
            }
        }
        if (user == null) {
            user = newUser();
            if (!empty(phone)) user.addProperty("phoneNumber", phone);
        }
        for (String f : new String[]{"deviceUuid", "versionNumber", "imei", "phoneModel", "operateSystem",
                "resolution", "phoneAddress", "deviceToken"}) {
            String v = q.param("userInfo." + f);
            if (v != null && !(f.equals("deviceToken") && v.isEmpty())) user.addProperty(f, v);
        }
        user.addProperty("lastTime", System.currentTimeMillis());
        return ok(user.deepCopy());
    }

    JsonObject newUser() {
        JsonObject u = new JsonObject();
        int id = nextUserId++;
        u.addProperty("userId", id);
        u.addProperty("nickname", "");
        u.addProperty("headPortrait", "");
        u.addProperty("registerTime", System.currentTimeMillis());
        users.put(id, u);
        return u;
    }

    JsonObject userByPhone(String phone) {
        if (empty(phone)) return null;
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phoneNumber"))) return u;
        return null;
    }

    private Result infoState(StubServer.Req q) {
        JsonObject u = users.get(intParam(q, "user.userId", -1));
        if (u == null) return fail("user not found");
        return ok(empty(str(u, "nickname")) ? "0" : "1");
    }

    private Result updateUser(StubServer.Req q) {
        JsonObject u = users.get(intParam(q, "user.userId", -1));
        if (u == null) return fail("user not found");
        for (String f : new String[]{"headPortrait", "nickname", "sex", "birthday", "provinceName", "cityName"}) {
            String v = q.param("user." + f);
            if (v != null) u.addProperty(f, v);
        }
        return ok(String.valueOf(u.get("userId").getAsInt()));
    }

    private Result userInfo(StubServer.Req q) {
        JsonObject u = users.get(intParam(q, "user.userId", -1));
        return u == null ? fail("user not found") : ok(u.deepCopy());
    }

    private Result contactUsers(StubServer.Req q) {
        JsonArray list = new JsonArray();
        String phones = q.param("searchUser.phoneNumber");
        if (phones != null) {
            for (String p : phones.split("[,;\\s\"]+")) {
                JsonObject u = userByPhone(p.trim());
                if (u != null) list.add(u.deepCopy());
            }
        }
        JsonObject r = new JsonObject();
        r.add("resultList", list);
        return ok(r);
    }

    /** D's WeChat login: the auth code stands for the WeChat account, so the same code finds the same user. */
    private Result wxLogin(StubServer.Req q) {
        String code = q.param("code");
        if (empty(code)) return fail("code missing");
        String openId = "wx-" + sha1(code.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        JsonObject user = null;
        for (JsonObject u : users.values()) if (openId.equals(str(u, "openId"))) user = u;
        if (user == null) {
            user = newUser();
            user.addProperty("openId", openId);
            user.addProperty("nickname", "微信用户" + user.get("userId").getAsInt());
            user.addProperty("headPortrait", "media/face/wx.png");
            user.addProperty("sex", "0");
        }
        JsonObject e = new JsonObject();
        int id = user.get("userId").getAsInt();
        e.addProperty("id", id);
        e.addProperty("uid", id);
        e.addProperty("openId", openId);
        e.addProperty("nickName", str(user, "nickname"));
        e.addProperty("avatarUrl", str(user, "headPortrait"));
        e.addProperty("gender", intOf(str(user, "sex"), 0));
        return ok(e);
    }

    JsonObject userView(int userId, String phone) {
        JsonObject u = users.get(userId);
        if (u == null) u = userByPhone(phone);
        if (u != null) return u.deepCopy();
        JsonObject v = new JsonObject();
        v.addProperty("userId", 0);
        v.addProperty("phoneNumber", phone == null ? "" : phone);
        v.addProperty("nickname", phone == null ? "" : phone);
        v.addProperty("headPortrait", "");
        return v;
    }

    // ------------------------------------------------------------------ cue (reminder) videos

    private JsonObject cueView(JsonObject c, int userId) {
        JsonObject v = c.deepCopy();
        v.addProperty("likeState", cueLikes.contains(userId + ":" + c.get("multimediaId").getAsInt()) ? 1 : 0);
        return v;
    }

    private List<JsonObject> cuesNewestFirst() {
        List<JsonObject> list = new ArrayList<>(cues.values());
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        return list;
    }

    private Result cueRecommend(StubServer.Req q) {
        int userId = intParam(q, "multimediaInfo.sysUserId", -1);
        JsonArray out = new JsonArray();
        for (JsonObject c : page(cuesNewestFirst(), q, "multimediaInfo.")) out.add(cueView(c, userId));
        return ok(out);
    }

    /** Filters by scene (id or name; the label screen passes a label name there) and by label id. */
    private Result cueSearch(StubServer.Req q) {
        String scene = q.param("multimediaInfo.sceneId");
        String label = q.param("multimediaInfo.labelId");
        String labelName = null;
        for (JsonElement l : catalog.getAsJsonArray("labels")) {
            if (str(l.getAsJsonObject(), "labelName").equals(scene)) labelName = str(l.getAsJsonObject(), "labelId");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : cuesNewestFirst()) {
            boolean ok = true;
            if (!empty(scene)) {
                ok = scene.equals(str(c, "sceneId")) || scene.equals(str(c, "sceneName"))
                        || (labelName != null && hasLabel(c, labelName));
            }
            if (ok && !empty(label)) ok = hasLabel(c, label);
            if (ok) hits.add(c);
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : page(hits, q, "multimediaInfo.")) out.add(cueView(c, -1));
        return ok(out);
    }

    private static boolean hasLabel(JsonObject c, String labelId) {
        if (!c.has("labelIds")) return false;
        for (JsonElement e : c.getAsJsonArray("labelIds")) if (e.getAsString().equals(labelId)) return true;
        return false;
    }

    private Result subscribeVideos(StubServer.Req q) {
        String sub = q.param("multimediaInfo.subscribeId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : cuesNewestFirst()) if (empty(sub) || sub.equals(str(c, "subscribeId"))) hits.add(c);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(hits, q, "multimediaInfo.")) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"multimediaId", "multimediaTitle", "multimediaPath", "picturePath", "screenshotPath"}) v.add(f, c.get(f));
            list.add(v);
        }
        JsonObject r = new JsonObject();
        r.add("resultList", list);
        return ok(r);
    }

    private Result subscribeList(StubServer.Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("subscribes")) all.add(e.getAsJsonObject());
        JsonObject r = new JsonObject();
        r.add("subscribeList", toArray(page(all, q, "subscribeLink."), -1));
        return ok(r);
    }

    private JsonObject historyInfo(JsonObject c) {
        JsonObject h = new JsonObject();
        h.addProperty("multimediaId", String.valueOf(c.get("multimediaId").getAsInt()));
        for (String f : new String[]{"multimediaTitle", "multimediaPath", "picturePath", "describes", "linkTitle", "linkUrl", "subscribeId"}) {
            if (c.has(f)) h.add(f, c.get(f));
        }
        h.addProperty("danmuState", 0);
        h.addProperty("createTime", c.get("createTime").getAsLong());
        h.addProperty("updateTime", c.get("createTime").getAsLong());
        if (c.has("sysUserId")) h.add("sysUserId", c.get("sysUserId"));
        h.addProperty("videoTypeName", str(c, "sceneName"));
        return h;
    }

    private Result historyList(StubServer.Req q) {
        List<JsonObject> seen = new ArrayList<>();
        for (int id : history.getOrDefault(intParam(q, "userInfo.userId", -1), Collections.emptyList())) seen.add(cues.get(id));
        JsonArray out = new JsonArray();
        for (JsonObject c : page(seen, q, "userInfo.")) out.add(historyInfo(c));
        return ok(out);
    }

    private Result cueInfo(StubServer.Req q) {
        JsonObject c = cues.get(intParam(q, "multimediaInfo.multimediaId", -1));
        return c == null ? fail("multimedia not found") : ok(historyInfo(c));
    }

    private Result questions(StubServer.Req q) {
        int id = intParam(q, "question.multimediaId", 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("questions")) {
            int m = e.getAsJsonObject().get("multimediaId").getAsInt();
            if (m == 0 || m == id) hits.add(e.getAsJsonObject());
        }
        hits.sort(Comparator.comparingInt((JsonObject o) -> o.get("multimediaId").getAsInt() == id ? 0 : 1));
        JsonArray out = new JsonArray();
        for (JsonObject o : page(hits, q, "question.")) {
            JsonObject v = new JsonObject();
            v.add("id", o.get("id"));
            v.add("content", o.get("content"));
            out.add(v);
        }
        return ok(out);
    }

    /** operationCode 1: like (value 1) or unlike (value 0); 3: play. Both enter the user's history. */
    private Result cueOperation(StubServer.Req q) {
        int userId = intParam(q, "operation.userId", -1);
        int code = intParam(q, "operation.operationCode", 0);
        int value = intParam(q, "operation.operationValue", 0);
        JsonObject c = cues.get(intParam(q, "operation.multimediaId", -1));
        if (c == null) return fail("multimedia not found");
        int id = c.get("multimediaId").getAsInt();
        if (code == 1) {
            String k = userId + ":" + id;
            if (value == 1 && cueLikes.add(k)) bump(c, "likeTotal", 1);
            if (value == 0 && cueLikes.remove(k)) bump(c, "likeTotal", -1);
        } else if (code == 3) {
            bump(c, "playTotal", 1);
        } else {
            bump(c, "setTotal", 1);
        }
        if (users.containsKey(userId)) {
            List<Integer> h = history.computeIfAbsent(userId, k -> new ArrayList<>());
            h.remove(Integer.valueOf(id));
            h.add(0, id);
        }
        return ok(String.valueOf(c.get("likeTotal").getAsInt()));
    }

    // ------------------------------------------------------------------ reminders

    private Result saveRemind(StubServer.Req q) {
        long now = System.currentTimeMillis();
        String remindId = q.param("remind.remindId");
        if (!empty(remindId)) {
            JsonObject r = remindById(intOf(remindId, -1));
            if (r == null) return fail("remind not found");
            for (String f : new String[]{"replyAudioPath", "replySubtitles", "replySubtitlesPath", "replyAudioType"}) {
                String v = q.param("remind." + f);
                if (v != null) r.addProperty(f, v);
            }
            r.addProperty("receiveState", "11");
            r.addProperty("updateTime", now);
            return ok(String.valueOf(r.get("remindId").getAsInt()));
        }
        int from = intParam(q, "remind.originatorUserId", -1);
        JsonObject sender = users.get(from);
        if (sender == null) return fail("originator not found");
        String phone = q.param("remind.recipientPhoneNumber");
        if (empty(phone)) return fail("recipient missing");
        JsonObject recipient = userByPhone(phone);
        int to = intOf(q.param("remind.recipientUserId"), 0);
        if (to <= 0 && recipient != null) to = recipient.get("userId").getAsInt();
        JsonObject r = new JsonObject();
        int id = nextRemindId++;
        r.addProperty("remindId", id);
        r.addProperty("originatorUserId", from);
        r.addProperty("recipientPhoneNumber", phone);
        r.addProperty("recipientUserId", to);
        String a = empty(str(sender, "phoneNumber")) ? "u" + from : str(sender, "phoneNumber");
        r.addProperty("sessionId", a.compareTo(phone) < 0 ? a + "-" + phone : phone + "-" + a);
        for (String f : new String[]{"audioPath", "subtitles", "subtitlesPath", "multimediaPath", "picturePath", "audioType"}) {
            String v = q.param("remind." + f);
            if (v != null) r.addProperty(f, v);
        }
        String audio = str(r, "audioPath");
        r.addProperty("audioName", audio.substring(audio.lastIndexOf('/') + 1));
        r.addProperty("multimediaId", intOf(q.param("remind.multimediaId"), 0));
        r.addProperty("remindType", intOf(q.param("remind.remindType"), 0));
        r.addProperty("recordingNumber", intOf(q.param("remind.recordingNumber"), 0));
        r.addProperty("audioTrack", 0);
        r.addProperty("subtitlesEffect", 0);
        r.addProperty("receiveState", "1");
        r.addProperty("status", 1);
        r.addProperty("remindTime", now);
        r.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        r.addProperty("updateTime", now);
        reminds.add(r);
        return ok(String.valueOf(id));
    }

    private JsonObject remindById(int id) {
        for (JsonObject r : reminds) if (r.get("remindId").getAsInt() == id) return r;
        return null;
    }

    private JsonObject listItem(JsonObject r) {
        JsonObject item = new JsonObject();
        item.add("remindVO", r.deepCopy());
        item.add("sendUserInfoVO", userView(r.get("originatorUserId").getAsInt(), null));
        item.add("receiveUserInfoVO", userView(r.get("recipientUserId").getAsInt(), str(r, "recipientPhoneNumber")));
        return item;
    }

    private List<JsonObject> remindsNewestFirst() {
        List<JsonObject> list = new ArrayList<>(reminds);
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong())
                .thenComparingInt(r -> r.get("remindId").getAsInt()).reversed());
        return list;
    }

    /** Conversations of a user: the latest reminder of each session the user sent or received. */
    private Result remindList(StubServer.Req q) {
        int userId = intParam(q, "remind.originatorUserId", -1);
        String phone = q.param("remind.recipientPhoneNumber");
        JsonObject me = users.get(userId);
        if (empty(phone) && me != null) phone = str(me, "phoneNumber");
        Set<String> sessions = new HashSet<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : remindsNewestFirst()) {
            boolean mine = r.get("originatorUserId").getAsInt() == userId
                    || (userId > 0 && r.get("recipientUserId").getAsInt() == userId)
                    || (!empty(phone) && phone.equals(str(r, "recipientPhoneNumber")));
            if (mine && sessions.add(str(r, "sessionId"))) hits.add(r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : page(hits, q, "remind.")) out.add(listItem(r));
        return ok(out);
    }

    private Result remindInfo(StubServer.Req q) {
        String remindId = q.param("remind.remindId");
        List<JsonObject> hits = new ArrayList<>();
        if (!empty(remindId)) {
            JsonObject r = remindById(intOf(remindId, -1));
            if (r != null) hits.add(r);
        } else {
            String session = q.param("remind.sessionId");
            for (JsonObject r : remindsNewestFirst()) if (str(r, "sessionId").equals(session)) hits.add(r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : page(hits, q, "remind.")) out.add(listItem(r));
        return ok(out);
    }

    private Result remindState(StubServer.Req q) {
        JsonObject r = remindById(intOf(q.param("remind.remindId"), -1));
        if (r == null) return fail("remind not found");
        r.addProperty("receiveState", q.param("remind.receiveState"));
        r.addProperty("updateTime", System.currentTimeMillis());
        return ok(String.valueOf(r.get("remindId").getAsInt()));
    }

    // ------------------------------------------------------------------ ring videos

    JsonObject videoView(JsonObject v, int userId) {
        JsonObject o = v.deepCopy();
        o.addProperty("likeState", ringLikes.contains(userId + ":" + v.get("multimediaId").getAsInt()) ? 1 : 0);
        return o;
    }

    private JsonArray toArray(List<JsonObject> list, int userId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.has("videoPath") ? videoView(o, userId) : o.deepCopy());
        return a;
    }

    private List<JsonObject> videosIn(int classifyId) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            for (JsonElement id : v.getAsJsonArray("classifyIds")) if (id.getAsInt() == classifyId) hits.add(v);
        }
        return hits;
    }

    /** The ring home, in the shape of both callers: R's RingHomeEntity and D's MainListEntity. */
    private Result classifyHome(int userId) {
        JsonObject r = new JsonObject();
        JsonArray banners = new JsonArray(), rows = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("rotationClassifies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean banner = c.remove("banner").getAsBoolean();
            if (banner) {
                banners.add(c);
            } else {
                c.add("multimediaVO", toArray(videosIn(c.get("id").getAsInt()), userId));
                rows.add(c);
            }
        }
        r.add("rotationClassifyVOs", banners);
        r.add("rotationClassifyAndMultimediaVOs", rows);
        r.add("fixedTypeVOs", catalog.getAsJsonArray("fixedTypes").deepCopy());
        JsonArray recommend = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("fixedTypes")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> top = typeVideos(str(t, "typeName"));
            JsonObject group = new JsonObject();
            group.add("fixedTypeVO", t.deepCopy());
            group.add("recommendVideoVOs", toArray(top.subList(0, Math.min(6, top.size())), userId));
            recommend.add(group);
        }
        r.add("fixedTypeAndRecommendVideoVOs", recommend);
        r.add("advertisementVOs", catalog.getAsJsonArray("advertisements").deepCopy());
        return ok(r);
    }

    private Result classifyVideos(StubServer.Req q) {
        List<JsonObject> hits = videosIn(intParam(q, "rotationClassify.id", -1));
        return ok(toArray(page(hits, q, "rotationClassify."), intParam(q, "userId", -1)));
    }

    /** 最热排行: all by plays; 最新上架: all by date; a fixed type's name: its videos by plays; the first (recommend) type: all by likes. */
    List<JsonObject> typeVideos(String typeName) {
        List<JsonObject> list = new ArrayList<>();
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject v) -> v.get("playTotal").getAsInt()).reversed();
        JsonArray types = catalog.getAsJsonArray("fixedTypes");
        if ("最新上架".equals(typeName)) {
            list.addAll(videos.values());
            order = Comparator.comparingLong((JsonObject v) -> v.get("createTime").getAsLong()).reversed();
        } else if ("最热排行".equals(typeName)) {
            list.addAll(videos.values());
        } else if (types.size() > 0 && str(types.get(0).getAsJsonObject(), "typeName").equals(typeName)) {
            list.addAll(videos.values());
            order = Comparator.comparingInt((JsonObject v) -> v.get("likeTotal").getAsInt()).reversed();
        } else {
            for (JsonElement e : types) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "typeName").equals(typeName)) continue;
                for (JsonObject v : videos.values()) if (v.get("fixedTypeId").getAsInt() == t.get("id").getAsInt()) list.add(v);
            }
        }
        list.sort(order);
        return list;
    }

    private Result typeList(StubServer.Req q) {
        JsonObject r = new JsonObject();
        r.add("multimediaVOs", toArray(typeVideos(q.param("videoTypeName")), -1));
        r.add("advertisementVOs", catalog.getAsJsonArray("advertisements").deepCopy());
        return ok(r);
    }

    private Result albums(StubServer.Req q) {
        int typeId = intParam(q, "typeId", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("typeId").getAsInt() != typeId) continue;
            JsonObject o = a.deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement id : a.getAsJsonArray("multimediaIds")) {
                JsonObject v = videos.get(id.getAsInt());
                if (v != null) list.add(videoView(v, -1));
            }
            o.add("multimediaVOs", list);
            out.add(o);
        }
        return ok(out);
    }

    private Result videoInfo(StubServer.Req q) {
        JsonObject v = videos.get(intParam(q, "multimediaId", -1));
        return v == null ? fail("multimedia not found") : ok(videoView(v, intParam(q, "userId", -1)));
    }

    private Result search(StubServer.Req q) {
        String key = q.param("key");
        List<JsonObject> hits = new ArrayList<>();
        if (!empty(key)) {
            String k = key.trim().toLowerCase();
            for (JsonObject v : videos.values()) {
                String text = (str(v, "multimediaTitle") + " " + str(v, "singer") + " " + str(v, "album")).toLowerCase();
                if (text.contains(k)) hits.add(v);
            }
        }
        JsonObject r = new JsonObject();
        r.add("resultList", toArray(page(hits, q, ""), -1));
        return ok(r);
    }

    private Result myLikes(StubServer.Req q) {
        String prefix = intParam(q, "userId", -1) + ":";
        List<JsonObject> liked = new ArrayList<>();
        for (int i = ringLikes.size() - 1; i >= 0; i--) {
            String k = ringLikes.get(i);
            if (!k.startsWith(prefix)) continue;
            JsonObject v = videos.get(Integer.parseInt(k.substring(prefix.length())));
            JsonObject o = new JsonObject();
            o.addProperty("id", likeIds.get(k));
            for (String f : new String[]{"multimediaId", "multimediaTitle", "picturePath", "likeTotal", "playTotal"}) o.add(f, v.get(f));
            liked.add(o);
        }
        return ok(toArray(page(liked, q, ""), -1));
    }

    /** operationCode 1 like/unlike by value, 3 play, 4 (D) or 5 (R) set as ring/lock/wallpaper, 16 link click; other codes are accepted and change nothing. */
    private Result ringOperation(StubServer.Req q) {
        int userId = intParam(q, "operation.userId", -1);
        int code = intParam(q, "operation.operationCode", 0);
        int value = intParam(q, "operation.operationValue", 0);
        JsonObject v = videos.get(intParam(q, "operation.multimediaId", -1));
        if (v == null) return fail("multimedia not found");
        int id = v.get("multimediaId").getAsInt();
        String k = userId + ":" + id;
        switch (code) {
            case 1:
                if (!users.containsKey(userId)) return fail("login required");
                if (value == 1 && !ringLikes.contains(k)) {
                    ringLikes.add(k);
                    likeIds.put(k, nextLikeId++);
                    bump(v, "likeTotal", 1);
                } else if (value == 0 && ringLikes.remove(k)) {
                    bump(v, "likeTotal", -1);
                }
                break;
            case 3: bump(v, "playTotal", 1); break;
            case 4:
            case 5: bump(v, "setTotal", 1); break;
            case 16: linkClicks.merge(id, 1, Integer::sum); break;
            default: break;
        }
        return ok(String.valueOf(v.get("likeTotal").getAsInt()));
    }

    private Result adsOperation(StubServer.Req q) {
        String json = q.param("adsOperationJson");
        if (empty(json)) return fail("adsOperationJson missing");
        int n = 0;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonElement src = e.getAsJsonObject().get("sourceId");
            if (src != null) {
                adClicks.merge(src.getAsInt(), 1, Integer::sum);
                n++;
            }
        }
        return ok(String.valueOf(n));
    }

    /** The guide page of a key (else "default"); a key with a setting gets a button that hands it to the app's anew.goSetting. */
    String permissionPage(String matching) {
        JsonObject p = catalog.getAsJsonObject("permissions");
        JsonObject page = p.getAsJsonObject(p.has(matching == null ? "" : matching) ? matching : "default");
        String body = "<p>" + str(page, "text").replace("&", "&amp;").replace("<", "&lt;") + "</p>";
        if (page.has("setting")) body += "<button onclick=\"anew.goSetting('" + str(page, "setting") + "')\">去设置</button>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>vring</title></head><body>" + body + "</body></html>";
    }

    /** The number lookup of vring.mobileinfo.url: "number：province city card" by the longest prefix in numberRegions, or null. */
    String mobileInfo(String number) {
        JsonObject best = null;
        for (JsonElement e : catalog.getAsJsonArray("numberRegions")) {
            JsonObject r = e.getAsJsonObject();
            if (number != null && number.startsWith(str(r, "prefix"))
                    && (best == null || str(r, "prefix").length() > str(best, "prefix").length())) best = r;
        }
        return best == null ? null : number + "：" + str(best, "province") + " " + str(best, "city") + " " + str(best, "card");
    }

    // ------------------------------------------------------------------ upload tokens

    /** A token in Qiniu's form (accessKey:sign:urlsafe-base64 policy with scope and deadline), valid for an hour. */
    private String token(String kind) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"vring-" + kind + "\",\"deadline\":" + deadline + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // Unlike a Qiniu upload token, whose middle part is the URL-safe Base64 of an HMAC-SHA1 of
        // the encoded policy under a secret key, this sign is 27 hex digits of a plain SHA-1 over
        // the token count, the policy text and System.nanoTime. A token made here is therefore
        // recognised only through the tokens map that tokenValid reads.
        String sign = sha1((tokens.size() + ":" + policy + ":" + System.nanoTime()).getBytes(StandardCharsets.UTF_8)).substring(0, 27);
        String t = "vringstub:" + sign + ":" + encoded;
        tokens.put(t, deadline);
        return t;
    }

    boolean tokenValid(String token) {
        Long deadline = token == null ? null : tokens.get(token);
        return deadline != null && deadline >= System.currentTimeMillis() / 1000;
    }

    // ------------------------------------------------------------------ helpers

    static Result ok(Object result) {
        JsonElement e = result instanceof JsonElement ? (JsonElement) result : new com.google.gson.JsonPrimitive(String.valueOf(result));
        return new Result(OK, "", e);
    }

    static Result fail(String message) {
        return new Result("E000001", message, null);
    }

    /** Page of list: prefix+pageIndex (from 1) and prefix+pageSize; a missing or non-positive size gives everything. */
    static <T> List<T> page(List<T> list, StubServer.Req q, String prefix) {
        int size = intOf(q.param(prefix + "pageSize"), 0);
        if (size <= 0) return list;
        int index = Math.max(1, intOf(q.param(prefix + "pageIndex"), 1));
        long from = (long) (index - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return list.subList((int) from, (int) Math.min(list.size(), from + size));
    }

    static void bump(JsonObject o, String field, int by) {
        o.addProperty(field, Math.max(0, (o.has(field) ? o.get(field).getAsInt() : 0) + by));
    }

    static int intParam(StubServer.Req q, String name, int dflt) {
        return intOf(q.param(name), dflt);
    }

    static int intOf(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static Map<String, JsonObject> index(JsonArray a, String key) {
        Map<String, JsonObject> m = new HashMap<>();
        for (JsonElement e : a) m.put(str(e.getAsJsonObject(), key), e.getAsJsonObject());
        return m;
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
