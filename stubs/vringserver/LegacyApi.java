// Stand-in for the app's own server, oldest screens: POST <legacy url>/provision/index.php?cmd=... with
// one field requestParams holding JSON; answers {"errorcode":0,"errormessage":"","resultlist":...}
// built from the same catalogue videos and users as Api. Callers hold Api's lock.
package vringserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class LegacyApi {
    private final JsonObject legacy;
    private final Api api;
    /** "imei:videoId" praised through submit_collection, in praise order. */
    private final Set<String> praises = new LinkedHashSet<>();
    /** imei -> chosen fancy ids. */
    private final Map<String, Set<Integer>> fancies = new HashMap<>();
    /** phone -> verification code sent by register_code. */
    private final Map<String, String> codes = new HashMap<>();
    final List<JsonObject> behaviours = new ArrayList<>();
    final List<JsonObject> cableReports = new ArrayList<>();
    private final Random random = new Random();

    LegacyApi(JsonObject catalog, Api api) {
        this.legacy = catalog.getAsJsonObject("legacy");
        this.api = api;
    }

    JsonObject handle(String cmd, String requestParams) {
        JsonObject p;
        try {
            p = JsonParser.parseString(requestParams == null ? "" : requestParams).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(1, "requestParams is not a JSON object");
        }
        String imei = Api.str(p, "imei");
        switch (cmd == null ? "" : cmd) {
            case "lunbo_pic": return carousel(imei);
            case "faxian": return subjects(p, imei);
            case "search_list":
            case "djdzt": return list(search(first(p, "key", "keyword", "name")), p, imei);
            case "category_all": return categories();
            case "category_list": return list(byType(num(p, "cst_id")), p, imei);
            case "subject_detail": return list(subjectVideos(num(p, "id")), p, imei);
            case "ranking_list": return list(ranking(num(p, "type")), p, imei);
            case "relation": return list(related(num(p, "id")), p, imei);
            case "submit_collection": return praise(imei, num(p, "id"), num(p, "flag"));
            case "user_collection": return list(praised(imei), p, imei);
            case "user_fancy": return userFancy(imei);
            case "submit_user_fancy": return submitFancy(imei, p);
            case "register_code": return sendCode(Api.str(p, "phone"));
            case "login": return login(p);
            case "behaviour": return record(behaviours, p, "behavlist");
            case "submit_cable_list": return record(cableReports, p, "cablelist");
            case "user_cable_down": return cableDown(num(p, "type"));
            case "appupdate": return appUpdate(Api.str(p, "version"));
            default: return error(1, "unknown cmd " + cmd);
        }
    }

    private JsonObject video(JsonObject v, String imei) {
        int id = v.get("multimediaId").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Api.str(v, "multimediaTitle"));
        o.addProperty("singer", Api.str(v, "singer"));
        o.addProperty("icon", Api.str(v, "picturePath"));
        o.addProperty("banner", Api.str(v, "picturePath"));
        o.addProperty("voiceurl", Api.str(v, "videoPath"));
        int s = v.get("seconds").getAsInt();
        o.addProperty("timelong", String.format("%02d:%02d", s / 60, s % 60));
        int size = StubServer.placeholder(Api.str(v, "videoPath")).length;
        o.addProperty("filesize", String.valueOf(size));
        o.addProperty("downfilesize", new DecimalFormat("#.00").format(size / 1024.0 / 1024.0) + " MB");
        o.addProperty("downNum", v.get("setTotal").getAsInt());
        o.addProperty("praiseNum", v.get("likeTotal").getAsInt());
        o.addProperty("is_praise", praises.contains(imei + ":" + id) ? "1" : "0");
        return o;
    }

    private JsonObject list(List<JsonObject> videos, JsonObject p, String imei) {
        JsonArray a = new JsonArray();
        for (JsonObject v : page(videos, p)) a.add(video(v, imei));
        JsonObject r = ok();
        r.add("resultlist", a);
        return r;
    }

    private static <T> List<T> page(List<T> list, JsonObject p) {
        int size = num(p, "pageSize");
        if (size <= 0) return list;
        int index = Math.max(1, num(p, "pageIndex"));
        int from = (index - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private JsonObject carousel(String imei) {
        JsonArray a = new JsonArray();
        for (JsonElement e : legacy.getAsJsonArray("carousel")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject v = api.videos.get(c.get("id").getAsInt());
            JsonObject o = c.get("type").getAsInt() == 4 && v != null ? video(v, imei) : c.deepCopy();
            o.addProperty("type", c.get("type").getAsInt());
            a.add(o);
        }
        JsonObject r = ok();
        r.add("resultlist", a);
        return r;
    }

    private JsonObject subjects(JsonObject p, String imei) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : legacy.getAsJsonArray("subjects")) all.add(e.getAsJsonObject());
        JsonArray a = new JsonArray();
        for (JsonObject s : page(all, p)) {
            JsonObject o = new JsonObject();
            o.add("subject_id", s.get("subject_id"));
            o.add("subject_name", s.get("subject_name"));
            JsonArray videos = new JsonArray();
            for (JsonObject v : subjectVideos(s.get("subject_id").getAsInt())) videos.add(video(v, imei));
            o.add("resultlist", videos);
            a.add(o);
        }
        JsonObject r = ok();
        r.add("resultlist", a);
        return r;
    }

    private List<JsonObject> subjectVideos(int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : legacy.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("subject_id").getAsInt() != subjectId) continue;
            for (JsonElement id : s.getAsJsonArray("multimediaIds")) {
                JsonObject v = api.videos.get(id.getAsInt());
                if (v != null) out.add(v);
            }
        }
        return out;
    }

    private List<JsonObject> search(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (Api.empty(key)) return out;
        for (JsonObject v : api.videos.values()) {
            if ((Api.str(v, "multimediaTitle") + " " + Api.str(v, "singer")).toLowerCase().contains(key.toLowerCase())) out.add(v);
        }
        return out;
    }

    private List<JsonObject> byType(int typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : api.videos.values()) if (v.get("fixedTypeId").getAsInt() == typeId) out.add(v);
        return out;
    }

    /** type 0 (this week): most praised; 1 (last week): most set; 2 (two weeks ago): most played. */
    private List<JsonObject> ranking(int type) {
        String field = type == 0 ? "likeTotal" : type == 1 ? "setTotal" : "playTotal";
        List<JsonObject> out = new ArrayList<>(api.videos.values());
        out.sort(Comparator.comparingInt((JsonObject v) -> v.get(field).getAsInt()).reversed());
        return out;
    }

    private List<JsonObject> related(int id) {
        JsonObject v = api.videos.get(id);
        List<JsonObject> out = new ArrayList<>();
        if (v == null) return out;
        for (JsonObject o : byType(v.get("fixedTypeId").getAsInt())) if (o != v) out.add(o);
        return out;
    }

    private JsonObject categories() {
        JsonObject r = ok();
        r.add("resultlist", legacy.getAsJsonArray("categories").deepCopy());
        r.add("top_resultlist", legacy.getAsJsonArray("categoryTops").deepCopy());
        return r;
    }

    /** flag 1 praises, flag 2 cancels; the count changes only when the imei's state changes. */
    private JsonObject praise(String imei, int id, int flag) {
        JsonObject v = api.videos.get(id);
        if (v == null) return error(2, "video not found");
        String k = imei + ":" + id;
        if (flag == 1 && praises.add(k)) Api.bump(v, "likeTotal", 1);
        if (flag == 2 && praises.remove(k)) Api.bump(v, "likeTotal", -1);
        JsonObject r = ok();
        r.addProperty("praiseNum", v.get("likeTotal").getAsInt());
        return r;
    }

    private List<JsonObject> praised(String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : praises) {
            if (k.startsWith(imei + ":")) out.add(0, api.videos.get(Integer.parseInt(k.substring(imei.length() + 1))));
        }
        return out;
    }

    private JsonObject userFancy(String imei) {
        Set<Integer> mine = fancies.getOrDefault(imei, new HashSet<>());
        JsonArray a = new JsonArray();
        for (JsonElement e : legacy.getAsJsonArray("fancies")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("fancy_flag", mine.contains(f.get("fancy_id").getAsInt()) ? 1 : 0);
            a.add(f);
        }
        JsonObject r = ok();
        r.add("resultlist", a);
        return r;
    }

    private JsonObject submitFancy(String imei, JsonObject p) {
        Set<Integer> chosen = new HashSet<>();
        if (p.has("fancylist")) {
            for (JsonElement e : p.getAsJsonArray("fancylist")) chosen.add(num(e.getAsJsonObject(), "id"));
        }
        fancies.put(imei, chosen);
        return ok();
    }

    /** The SMS stand-in: the code is written to the server's console. */
    private JsonObject sendCode(String phone) {
        if (Api.empty(phone)) return error(200002, "请输入手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[vring stub] SMS to " + phone + ": " + code);
        return ok();
    }

    /** Checks the code sent to the phone, then finds or creates the user by phone; uid is the user id. */
    private JsonObject login(JsonObject p) {
        String phone = Api.str(p, "phone");
        String code = Api.str(p, "code");
        if (Api.empty(phone) || !code.equals(codes.get(phone))) return error(200001, "验证码错误");
        codes.remove(phone);
        JsonObject user = api.userByPhone(phone);
        if (user == null) {
            user = api.newUser();
            user.addProperty("phoneNumber", phone);
        }
        JsonObject r = ok();
        r.addProperty("uid", String.valueOf(user.get("userId").getAsInt()));
        return r;
    }

    private JsonObject record(List<JsonObject> into, JsonObject p, String listName) {
        if (!p.has(listName) || !p.get(listName).isJsonArray()) return error(1, listName + " missing");
        for (JsonElement e : p.getAsJsonArray(listName)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("imei", Api.str(p, "imei"));
            into.add(o);
        }
        JsonObject r = ok();
        r.addProperty("count", into.size());
        return r;
    }

    /** The call-screen video of the given kind (0 plain, 1 advert); all values are strings, as the caller reads them. */
    private JsonObject cableDown(int isAd) {
        JsonObject r = ok();
        for (JsonElement e : legacy.getAsJsonArray("cables")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("isAd").getAsInt() != isAd) continue;
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : c.entrySet()) {
                if (!x.getKey().equals("isAd")) o.addProperty(x.getKey(), x.getValue().getAsString());
            }
            o.addProperty("filesize", String.valueOf(StubServer.placeholder(Api.str(c, "voiceurl")).length));
            r.addProperty("flag", 0);
            r.add("resultlist", o);
            return r;
        }
        r.addProperty("flag", 1);
        return r;
    }

    private JsonObject appUpdate(String version) {
        JsonObject v = legacy.getAsJsonObject("appVersion");
        String latest = Api.str(v, "new_version");
        JsonObject r = ok();
        boolean newer = compareVersions(latest, version) > 0;
        r.addProperty("needupdate", newer ? 1 : 0);
        if (newer) {
            r.addProperty("new_version", latest);
            r.addProperty("detail", Base64.getEncoder().encodeToString(Api.str(v, "detail").getBytes(StandardCharsets.UTF_8)));
            r.addProperty("filesize", String.valueOf(StubServer.placeholder(Api.str(v, "file")).length));
            r.addProperty("updateurl", Api.str(v, "file"));
            r.addProperty("forceupdate", v.get("forceupdate").getAsInt());
        }
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Api.intOf(i < x.length ? x[i] : "0", 0) - Api.intOf(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static String first(JsonObject p, String... names) {
        for (String n : names) if (p.has(n)) return Api.str(p, n);
        return null;
    }

    private static int num(JsonObject p, String name) {
        return Api.intOf(Api.str(p, name), 0);
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("errorcode", 0);
        r.addProperty("errormessage", "");
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("errorcode", code);
        r.addProperty("errormessage", message);
        return r;
    }
}
