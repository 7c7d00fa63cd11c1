package vringserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Data written through one call of the stand-in server is read back through another. */
public class StubServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginCreatesUserThatInfoAndUpdateFind() throws IOException {
        int id = login("13800000001").get("userId").getAsInt();
        assertEquals(id, login("13800000001").get("userId").getAsInt());
        post("/api/user/update.json", "user.userId=" + id + "&user.nickname=" + enc("小明") + "&user.cityName=" + enc("杭州"));
        JsonObject info = post("/api/user/info.json", "user.userId=" + id).getAsJsonObject("result");
        assertEquals("13800000001", info.get("phoneNumber").getAsString());
        assertEquals("小明", info.get("nickname").getAsString());
        assertEquals("E000001", post("/api/user/info.json", "user.userId=99999").get("code").getAsString());
    }

    @Test
    public void likeChangesCountStateAndMyLikeList() throws IOException {
        int user = login("13800000002").get("userId").getAsInt();
        int before = videoInfo(105, user).get("likeTotal").getAsInt();
        String op = "operation.userId=" + user + "&operation.operationCode=1&operation.multimediaId=105&operation.source=0&operation.operationValue=";
        post("/api/operation/multimedia/produce.json", op + 1);
        post("/api/operation/multimedia/produce.json", op + 1);
        JsonObject after = videoInfo(105, user);
        assertEquals(before + 1, after.get("likeTotal").getAsInt());
        assertEquals(1, after.get("likeState").getAsInt());
        JsonArray likes = get("/api/multimedia/call/mylike?userId=" + user + "&pageIndex=1&pageSize=10").getAsJsonArray("result");
        assertEquals(105, likes.get(0).getAsJsonObject().get("multimediaId").getAsInt());
        post("/api/operation/multimedia/produce.json", op + 0);
        assertEquals(before, videoInfo(105, user).get("likeTotal").getAsInt());
    }

    @Test
    public void reminderSavedByOneUserIsListedForItsRecipient() throws IOException {
        int sender = login("13800000003").get("userId").getAsInt();
        String saved = post("/api/remind/save.json", "remind.originatorUserId=" + sender + "&remind.recipientPhoneNumber=13800000004"
                + "&remind.subtitles=" + enc("起床啦") + "&remind.audioPath=" + enc("http://127.0.0.1/sound-1.wav") + "&remind.multimediaId=201")
                .get("result").getAsString();
        int recipient = login("13800000004").get("userId").getAsInt();
        JsonArray list = post("/api/remind/list.json", "remind.originatorUserId=" + recipient
                + "&remind.recipientPhoneNumber=13800000004&remind.pageIndex=1&remind.pageSize=20").getAsJsonArray("result");
        assertEquals(1, list.size());
        JsonObject item = list.get(0).getAsJsonObject();
        assertEquals(saved, item.getAsJsonObject("remindVO").get("remindId").getAsString());
        assertEquals("起床啦", item.getAsJsonObject("remindVO").get("subtitles").getAsString());
        assertEquals(sender, item.getAsJsonObject("sendUserInfoVO").get("userId").getAsInt());
        assertEquals(recipient, item.getAsJsonObject("receiveUserInfoVO").get("userId").getAsInt());
    }

    @Test
    public void uploadIsServedBackWithRange() throws IOException {
        String token = post("/api/upload/audio/token.json", "").get("result").getAsString();
        byte[] file = new byte[1000];
        for (int i = 0; i < file.length; i++) file[i] = (byte) i;
        assertEquals(401, upload("not-a-token", "sound-t.wav", file));
        assertEquals(200, upload(token, "sound-t.wav", file));

        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "sound-t.wav").openConnection();
        c.setRequestProperty("Range", "bytes=990-");
        assertEquals(206, c.getResponseCode());
        assertEquals("bytes 990-999/1000", c.getHeaderField("Content-Range"));
        byte[] tail = new byte[10];
        System.arraycopy(file, 990, tail, 0, 10);
        assertArrayEquals(tail, read(c.getInputStream()));
    }

    @Test
    public void searchFiltersByKeyAndPages() throws IOException {
        JsonArray hits = get("/api/multimedia/call/key?key=" + enc("白噪音") + "&pageIndex=1&pageSize=1")
                .getAsJsonObject("result").getAsJsonArray("resultList");
        assertEquals(1, hits.size());
        JsonArray second = get("/api/multimedia/call/key?key=" + enc("白噪音") + "&pageIndex=2&pageSize=1")
                .getAsJsonObject("result").getAsJsonArray("resultList");
        assertEquals(1, second.size());
        assertTrue(hits.get(0).getAsJsonObject().get("multimediaId").getAsInt()
                != second.get(0).getAsJsonObject().get("multimediaId").getAsInt());
    }

    @Test
    public void legacyPraiseIsListedInUserCollection() throws IOException {
        String praise = "{\"channelcode\":\"1\",\"imei\":\"imei-1\",\"id\":108,\"flag\":1}";
        assertEquals(0, legacy("submit_collection", praise).get("errorcode").getAsInt());
        JsonArray list = legacy("user_collection", "{\"channelcode\":\"1\",\"imei\":\"imei-1\",\"pageSize\":10,\"pageIndex\":1}")
                .getAsJsonArray("resultlist");
        assertEquals(1, list.size());
        assertEquals("1", list.get(0).getAsJsonObject().get("is_praise").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject login(String phone) throws IOException {
        return post("/use-login.json", "userInfo.deviceUuid=dev-" + phone + "&userInfo.phoneNumber=" + phone).getAsJsonObject("result");
    }

    private static JsonObject videoInfo(int id, int user) throws IOException {
        return post("/api/multimedia/call/info.json", "multimediaId=" + id + "&userId=" + user).getAsJsonObject("result");
    }

    private static JsonObject legacy(String cmd, String requestParams) throws IOException {
        return post("/vp/provision/index.php?cmd=" + cmd, "requestParams=" + enc(requestParams));
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static JsonObject get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        return parse(c.getInputStream());
    }

    private static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return parse(c.getInputStream());
    }

    /** The form upload as Qiniu's SDK sends it: multipart token, key, file to the host root. */
    private static int upload(String token, String key, byte[] file) throws IOException {
        String b = "----vringtest";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] f : new String[][]{{"token", token}, {"key", key}}) {
            body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + key
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            body.writeTo(out);
        }
        return c.getResponseCode();
    }

    private static JsonObject parse(InputStream in) throws IOException {
        JsonElement e = JsonParser.parseString(new String(read(in), StandardCharsets.UTF_8));
        return e.getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
