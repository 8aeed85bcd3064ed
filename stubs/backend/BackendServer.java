package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Stands for the school's backend, which is not reachable here: the API under
 * {@code http://service.example/index.php?app=api&mod=…&act=…} (also in the backup host's form
 * {@code /t.php?index.php?…}) and the school host file {@code https://hosts.videoschool.example/<name>.txt}.
 * It keeps schools, users, lessons and the rest in memory, seeded from {@code seed.json} beside
 * this file, and answers each endpoint from that state in the envelope {code, msg, data}
 * (0 ok, 1 sign in again, 500 message). Form fields arrive inside the field {@code key}
 * (Base64 URL-safe of the urlencoded form). Purchases stay unpaid unless {@link #markPaid} is
 * called; the offline-video licence ({@code Video/GetVideoInfo}) is always refused (its lessons
 * come back with auth 0 and no code).
 * <p>
 * {@link #start()} binds 127.0.0.1 on a free port and sets the system property {@code backend.port},
 * which sends the app's requests for its backend hosts here. The live chat's WebSocket, sent here by
 * the same setting, is served by {@link ChatServer}.
 */
public class BackendServer {
    public static final String PORT_PROPERTY = "backend.port";

    private final JsonObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private NanoHTTPD http;
    private ChatServer chat;

    public BackendServer() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream("stubs/backend/seed.json");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start();
        System.out.println("backend on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts on a free port of 127.0.0.1 and points the app's backend hosts at it. */
    public void start() throws IOException {
        chat = new ChatServer(this::isLiveSession, json -> json.replace("http://service.example/", "http://127.0.0.1:" + port() + "/"));
        // The live chat's WebSocket (im.example:8282, sent here by the same setting) is the chat server's.
        http = new NanoWSD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                if (isWebsocketRequested(session) && chat.isDown())
                    return newFixedLengthResponse(Response.Status.SERVICE_UNAVAILABLE, "text/plain", "");
                return super.serve(session);
            }

            @Override
            protected Response serveHttp(IHTTPSession session) {
                return BackendServer.this.serve(session);
            }

            @Override
            protected WebSocket openWebSocket(IHTTPSession session) {
                return chat.open(session);
            }
        };
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.setProperty(PORT_PROPERTY, String.valueOf(port()));
    }

    public int port() {
        return http.getListeningPort();
    }

    public void stop() {
        chat.stop();
        http.stop();
        System.clearProperty(PORT_PROPERTY);
    }

    /** The live chat server, whose teacher side a test drives. */
    public ChatServer chat() {
        return chat;
    }

    /** Whether id names a session of a live lesson (the chat's room is a session, as GetPullUrl's liveId). */
    private synchronized boolean isLiveSession(int id) {
        return first("lessons", l -> "live".equals(str(l, "type")) && !all2(l, "sessions", s -> num(s, "id") == id).isEmpty()) != null;
    }

    /** A test's own call: the order is paid, its lesson (or VIP) is granted. */
    public synchronized void markPaid(int oid) {
        JsonObject order = find("orders", "oid", oid);
        order.addProperty("status", 1);
        JsonObject user = find("users", "uid", num(order, "uid"));
        JsonObject school = find("schools", "agencyId", num(user, "aboutSchoolId"));
        List<JsonObject> plan = all2(school, "vipPlans", v -> num(v, "id") == num(order, "video_id"));
        if ("vip".equals(str(order, "pType"))) {
            grantVip(user, plan.isEmpty() ? 365 : num(plan.get(0), "days"));
            if (!plan.isEmpty()) user.getAsJsonObject("vip").add("name", plan.get(0).get("name"));
        } else own(user, num(order, "video_id"));
    }

    /** Stands for the H5 cashier page that PayActivity2 shows (outside the app): places the user's unpaid order for a lesson; returns its oid. */
    public synchronized int placeOrder(long uid, long lessonId) {
        return (int) num(order(find("users", "uid", uid), find("lessons", "id", lessonId), null), "oid");
    }

    /** A test's own call: the school publishes a release of the app (versionCode, name, forced or not). */
    public synchronized void publishVersion(int versionCode, String version, boolean forced) {
        JsonObject release = db.getAsJsonObject("version");
        release.addProperty("versionCode", versionCode);
        release.addProperty("version", version);
        release.addProperty("isForceUpdate", forced ? 1 : 0);
        release.addProperty("downloadUrl", "http://service.example/download/app-" + version + ".apk");
    }

    /** The SMS code last sent to a phone (stands for the SMS the user receives). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Invalidates a user's tokens, as when the session expires on the server. */
    public synchronized void expireTokens(long uid) {
        JsonObject user = find("users", "uid", uid);
        user.addProperty("oauth_token", UUID.randomUUID().toString());
        user.addProperty("oauth_token_secret", UUID.randomUUID().toString());
    }

    /** A test's look at a user as the server keeps it (a copy). */
    public synchronized JsonObject user(String login) {
        return find("users", "login", login).deepCopy();
    }

    /** A test's look at the feedback last sent (a copy). */
    public synchronized JsonObject lastFeedback() {
        JsonArray list = arr("feedback");
        return list.get(list.size() - 1).getAsJsonObject().deepCopy();
    }

    /** A test's own call: a newer release of the app is out. */
    public synchronized void publishVersion(int versionCode, String version, String notes) {
        JsonObject release = db.getAsJsonObject("version");
        release.addProperty("versionCode", versionCode);
        release.addProperty("version", version);
        release.addProperty("log", new Gson().toJson(new String[]{version, notes}));
    }

    /**
     * For tests: waits (ten seconds at most) until no request has come for quietMillis, so that
     * the requests a test's screens still have on the way are answered before the next test.
     */
    public void awaitQuiet(long quietMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() - lastRequest < quietMillis && System.currentTimeMillis() < end) Thread.sleep(50);
    }

    private volatile long lastRequest;

    // ---------------------------------------------------------------- HTTP

    private synchronized NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        lastRequest = System.currentTimeMillis();
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | NanoHTTPD.ResponseException e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, "text/plain", e.getMessage());
        }
        String uri = session.getUri();
        if (uri.startsWith("/upload/") && uploads.containsKey(uri)) {
            byte[] bytes = uploads.get(uri);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        }
        if (uri.startsWith("/img/")) {
            byte[] bytes = placeholderImage(uri.hashCode());
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/png", new ByteArrayInputStream(bytes), bytes.length);
        }
        if (uri.startsWith("/media/")) return media(uri, session.getHeaders().get("range"));
        if (uri.startsWith("/download/") && uri.endsWith(".apk")) { // the published release's package
            byte[] bytes = ("release " + uri).getBytes(StandardCharsets.UTF_8);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.android.package-archive", new ByteArrayInputStream(bytes), bytes.length);
        }
        if (uri.endsWith(".txt")) {
            JsonObject school = find("schools", "agency_name", uri.substring(1, uri.length() - 4));
            return school == null
                    ? NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "")
                    : NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", str(school, "host"));
        }
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, String> e : session.getParms().entrySet())
            p.put(e.getKey().replace("index.php?", ""), unquote(e.getValue()));
        if (p.containsKey("key")) p.putAll(decodeKey(p.get("key")));
        // Multipart: parts with a file name are uploads; text parts with a Content-Type (Retrofit
        // sends application/json) are also kept as files by NanoHTTPD, without a file name.
        Map<String, byte[]> parts = new HashMap<>();
        try {
            for (Map.Entry<String, String> e : files.entrySet()) {
                if ("postData".equals(e.getKey())) continue;
                byte[] bytes = Files.readAllBytes(Paths.get(e.getValue()));
                if (p.get(e.getKey()) == null) p.put(e.getKey(), unquote(new String(bytes, StandardCharsets.UTF_8)));
                else parts.put(e.getKey(), bytes);
            }
        } catch (IOException e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", e.getMessage());
        }
        JsonObject answer = answer(p.get("mod") + "/" + p.get("act"), p, parts);
        // The data's own addresses on the backend host (images, uploads) point at this server, so
        // that what the app fetches outside its API client comes here too.
        String json = answer.toString().replace("http://service.example/", "http://127.0.0.1:" + port() + "/");
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=UTF-8", json);
    }

    /**
     * A lesson's video file under /media/ (the seed's media host): a .vep is a blank body of the
     * seed's size (capped at 64 KB) ending in the config block the NativeFile stand-in reads, signed
     * with the lesson's id and keyed with the video's key. Ranges are answered as 206.
     */
    private NanoHTTPD.Response media(String uri, String range) {
        String url = "http://media.example/" + uri.substring("/media/".length());
        JsonObject video = null, lesson = null;
        for (JsonObject l : all("lessons", l -> true))
            for (JsonObject ch : all2(l, "chapters", c -> true))
                for (JsonObject v : all2(ch, "videos", v -> url.equals(str(v, "url")))) { video = v; lesson = l; }
        if (video == null || !url.endsWith(".vep"))
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        byte[] block = ("structVersion=3\nFileSign=" + num(lesson, "id") + "\nRandomSeed_Enc=" + num(video, "id") % 1000
                + "\nvideoKey=" + str(video, "video_key") + "\n").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[(int) Math.min(num(video, "size"), 64 * 1024)], 0, (int) Math.min(num(video, "size"), 64 * 1024));
        out.write(block, 0, block.length);
        int size = block.length + 4;
        out.write(new byte[]{(byte) size, (byte) (size >> 8), (byte) (size >> 16), (byte) (size >> 24)}, 0, 4);
        byte[] bytes = out.toByteArray();
        int from = 0, to = bytes.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-", -1);
            from = Integer.parseInt(ends[0].trim());
            if (!ends[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ends[1].trim()));
        }
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(range == null ? NanoHTTPD.Response.Status.OK : NanoHTTPD.Response.Status.PARTIAL_CONTENT,
                "application/octet-stream", new ByteArrayInputStream(bytes, from, to - from + 1), to - from + 1);
        if (range != null) response.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    /** A plain placeholder picture for an image path: one solid colour, chosen by the path. */
    private static byte[] placeholderImage(int seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((seed & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Multipart text parts come JSON-encoded (Retrofit's Gson converter): "text". */
    private static String unquote(String value) {
        return value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")
                ? new Gson().fromJson(value, String.class) : value;
    }

    /** The fields inside key: Base64 URL-safe (no padding) of "a=1&b=x%20y". */
    private static Map<String, String> decodeKey(String key) {
        Map<String, String> fields = new HashMap<>();
        String form = new String(Base64.getUrlDecoder().decode(key), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject answer(String endpoint, Map<String, String> p, Map<String, byte[]> parts) {
        JsonObject token = find("users", "oauth_token", p.get("oauth_token"));
        JsonObject user = token != null && str(token, "oauth_token_secret").equals(p.get("oauth_token_secret")) ? token : null;
        long schoolId = user != null ? num(user, "aboutSchoolId") : num(arr("schools").get(0).getAsJsonObject(), "agencyId");
        JsonObject school = find("schools", "agencyId", schoolId);
        int page = Math.max(1, intParam(p, "page", 1));
        int count = intParam(p, "count", 10);
        switch (endpoint) {
            // ------------------------------------------------ school
            case "Teacher/getAgency": {
                JsonArray list = new JsonArray();
                String name = p.getOrDefault("agency_name", "").trim();
                for (JsonObject s : all("schools", s -> !name.isEmpty() && str(s, "agency_name").contains(name)))
                    list.add(schoolAuth(s));
                return ok(list);
            }
            case "Teacher/NewGetAgencyAuth": {
                JsonObject s = find("schools", "agencyId", intParam(p, "agency_id", 0));
                return s == null ? fail("网校不存在") : ok(schoolAuth(s));
            }
            case "Teacher/AboutAgency": {
                JsonObject s = find("schools", "agencyId", intParam(p, "agency_id", 0));
                return s == null ? fail("网校不存在") : ok(pick(s, "agencyId", "agency_name", "agency_logo", "agency_intro"));
            }
            case "Teacher/GetDistributInfo": {
                JsonObject s = find("schools", "agencyId", intParam(p, "agency_id", 0));
                long distribute = s == null ? 0 : num(s, "distribute");
                return envelope(0, distribute == 1 ? "ok" : "该网校未开通分销", new JsonPrimitive(distribute));
            }
            case "Teacher/getBanner":
                return ok(school.get("banners"));
            case "User/getTeacherwatermark": {
                JsonObject s = find("schools", "agencyId", intParam(p, "tech_id", 0));
                return ok((s == null ? school : s).get("watermark"));
            }
            case "User/getTikuInfo": {
                JsonObject exam = new JsonObject();
                exam.add("url", school.get("exam"));
                return ok(exam);
            }
            case "User/GetVipExplain":
                return ok(school.get("vipExplain"));
            case "Version/versionCheck": {
                JsonObject release = db.getAsJsonObject("version");
                return ok(longParam(p, "version") < num(release, "versionCode") ? release : null);
            }
            case "Question/getQA": {
                JsonArray list = new JsonArray();
                for (String key : p.getOrDefault("video_key", "").split(","))
                    for (JsonObject qa : all("qa", q -> str(q, "video_key").equals(key))) list.add(qa);
                return ok(list);
            }

            // ------------------------------------------------ sign-in, register, SMS
            case "Login/getRegPhoneCode":
            case "Login/phoneGetPwd":
            case "Login/getBindCode": {
                String phone = p.getOrDefault("phone", "");
                boolean known = find("users", "phone", phone) != null;
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                if ("getRegPhoneCode".equals(p.get("act")) && known) return fail("该手机号已注册");
                if ("phoneGetPwd".equals(p.get("act")) && !known) return fail("该手机号未注册");
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(phone, code);
                System.out.println("backend: SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "Login/login": {
                String name = p.getOrDefault("uname", "");
                JsonObject u = first("users", x -> num(x, "aboutSchoolId") == longParam(p, "teacherId")
                        && (name.equals(str(x, "login")) || name.equals(str(x, "phone"))));
                if (u == null || !str(u, "password").equals(p.get("upwd"))) return fail("用户名或密码错误");
                return ok(signIn(u));
            }
            case "Login/GetWxLoginOpenIdByCode": {
                String openid = p.getOrDefault("openid", "");
                JsonObject u = first("users", x -> num(x, "aboutSchoolId") == longParam(p, "agencyId")
                        && !openid.isEmpty() && openid.equals(str(x, "openid")));
                if (u != null) return ok(signIn(u));
                JsonObject fresh = new JsonObject();
                fresh.addProperty("type", "new");
                fresh.addProperty("openid", openid);
                return ok(fresh);
            }
            case "Login/BindOldAccount": {
                String name = p.getOrDefault("uname", "");
                JsonObject u = first("users", x -> num(x, "aboutSchoolId") == longParam(p, "agencyId")
                        && (name.equals(str(x, "login")) || name.equals(str(x, "phone"))));
                if (u == null || !str(u, "password").equals(p.get("upwd"))) return fail("用户名或密码错误");
                u.addProperty("openid", p.get("openid"));
                return ok(signIn(u));
            }
            case "Login/app_regist": {
                String phone = p.getOrDefault("phone", "");
                if (!checkSms(phone, p.get("code"))) return fail("验证码错误");
                if (find("users", "phone", phone) != null) return fail("该手机号已注册");
                if (p.getOrDefault("password", "").length() < 6) return fail("密码至少6位");
                JsonObject u = new JsonObject();
                u.addProperty("uid", nextId("users", "uid"));
                u.addProperty("uname", phone);
                u.addProperty("login", phone);
                u.addProperty("phone", phone);
                u.addProperty("password", p.get("password"));
                u.addProperty("openid", p.getOrDefault("openid", ""));
                u.addProperty("userface", "");
                u.addProperty("sex", 1);
                u.addProperty("aboutSchoolId", longParam(p, "agency"));
                u.add("owned", new JsonArray());
                arr("users").add(u);
                return ok(pick(signIn(u), "oauth_token", "oauth_token_secret"));
            }
            case "Login/savePwd": {
                String phone = p.getOrDefault("phone", "");
                JsonObject u = find("users", "phone", phone);
                if (u == null) return fail("该手机号未注册");
                if (!checkSms(phone, p.get("code"))) return fail("验证码错误");
                if (p.getOrDefault("pwd", "").length() < 6) return fail("密码至少6位");
                if (!p.getOrDefault("pwd", "").equals(p.get("repwd"))) return fail("两次密码不一致");
                u.addProperty("password", p.get("pwd"));
                return ok(null);
            }
        }

        // ------------------------------------------------ everything below reads the user where it has one
        switch (endpoint) {
            case "Video/getVideoGroup": {
                JsonArray tree = new JsonArray();
                for (JsonObject c : all("categories", c -> num(c, "pid") == 0 && num(c, "agencyId") == schoolId))
                    tree.add(categoryTree(c, 3));
                return ok(tree);
            }
            case "Video/NewGetAllVideo": {
                List<JsonObject> list = lessons(schoolId, "video", p.get("cate"), p.get("content"));
                sort(list, p.get("sort"));
                JsonObject data = new JsonObject();
                data.add("list", cards(page(list, page, 10), user));
                JsonArray cate = new JsonArray();
                for (JsonObject c : all("categories", c -> num(c, "pid") == 0 && num(c, "agencyId") == schoolId))
                    cate.add(pick(c, "zy_video_category_id", "title"));
                data.add("cate", cate);
                return ok(data);
            }
            case "Video/GetSearch": {
                String type = p.get("type");
                List<JsonObject> list = lessons(schoolId, type == null || type.isEmpty() ? null : type, p.get("cate"), p.get("title"));
                sort(list, p.get("sort"));
                return ok(cards(page(list, page, count), user));
            }
            case "Video/GetCourseOfClass":
                return ok(cards(page(lessons(schoolId, "classVideo", null, p.get("title")), page, count), user));
            case "Live/GetLiveList": {
                JsonObject data = new JsonObject();
                data.add("live", cards(page(lessons(schoolId, "live", null, null), page, count), user));
                return ok(data);
            }
            case "Live/GetLiveRecordVideoListOfM": {
                List<JsonObject> list = lessons(schoolId, "live", null, null);
                list.removeIf(l -> all2(l, "sessions", s -> num(s, "replay") == 1).isEmpty());
                return ok(cards(page(list, page, count), user));
            }
            case "Live/recommendLive": {
                JsonObject data = new JsonObject();
                JsonObject live = first("lessons", l -> num(l, "agencyId") == schoolId && "live".equals(str(l, "type")) && bool(l, "recommend"));
                data.add("live", live == null ? new JsonObject() : card(live, user));
                return ok(data);
            }
            case "Video/RoofPlacement": {
                JsonObject data = new JsonObject();
                data.add("liveLessons", cards(roof(schoolId, "live"), user));
                data.add("recordLessons", cards(roof(schoolId, "video"), user));
                data.add("classLessons", cards(roof(schoolId, "classVideo"), user));
                return ok(data);
            }
            case "Video/videoInfo": {
                JsonObject lesson = find("lessons", "id", intParam(p, "vid", 0));
                if (lesson == null) return fail("课程不存在");
                JsonObject info = card(lesson, user); // is_open_android/is_open_ios: the lesson's own
                boolean auth = auth(user, lesson);
                info.addProperty("download", auth ? 1 : 0);
                info.addProperty("watch_online", auth ? 1 : 0);
                info.addProperty("WaterUploadTime", str(school.getAsJsonObject("watermark"), "time"));
                study(user, lesson);
                return ok(info);
            }
            case "Video/GetIntroOfVideo": {
                JsonObject lesson = find("lessons", "id", intParam(p, "videoId", 0));
                if (lesson == null) return fail("课程不存在");
                JsonObject c = card(lesson, user);
                JsonObject intro = pick(c, "intro", "agencyId", "infotext", "live_type", "auth", "learn", "status", "buyAuth", "watch_online");
                intro.add("Tid", c.get("teacher_id"));
                intro.add("TeacherIntro", c.get("TeacherIntro"));
                intro.add("TeacherPic", c.get("teacherPic"));
                intro.add("isCollection", c.get("is_collection"));
                intro.addProperty("commentTotal", comments(lesson).size());
                intro.addProperty("download", auth(user, lesson) ? 1 : 0);
                // Online play as the lesson opens it, traffic as its school's; the app checks the
                // user's rights (auth, trial videos) itself.
                intro.add("overproof", find("schools", "agencyId", num(lesson, "agencyId")).get("overproof"));
                if ("live".equals(p.get("type"))) {
                    for (String key : new String[]{"startTime", "live_number", "TeacherUid"}) intro.add(key, c.get(key));
                } else intro.remove("live_type");
                return ok(intro);
            }
            case "Live/GetIntro": {
                JsonObject lesson = find("lessons", "id", intParam(p, "lid", 0));
                if (lesson == null) return fail("课程不存在");
                JsonObject c = card(lesson, user);
                JsonObject intro = pick(c, "video_intro", "teacher_id", "teacherName", "teacherPic");
                intro.add("uid", c.get("TeacherUid"));
                intro.add("teacherIntro", c.get("TeacherIntro"));
                return ok(intro);
            }
            case "Video/GetVideoChapter": {
                JsonObject lesson = find("lessons", "id", intParam(p, "courseId", 0));
                JsonArray list = new JsonArray();
                if (lesson != null)
                    for (JsonObject ch : all2(lesson, "chapters", c -> true)) list.add(pick(ch, "id", "name"));
                return ok(list);
            }
            case "Video/GetAllFileByChapterId": {
                JsonObject lesson = find("lessons", "id", intParam(p, "courseId", 0));
                JsonArray list = new JsonArray();
                if (lesson != null)
                    for (JsonObject ch : all2(lesson, "chapters", c -> num(c, "id") == longParam(p, "chapterId")))
                        for (JsonObject v : all2(ch, "videos", v -> true)) {
                            JsonObject video = video(v, lesson, user);
                            video.addProperty("course_id", num(lesson, "id"));
                            video.addProperty("chapter", num(ch, "id"));
                            list.add(video);
                        }
                return ok(list);
            }
            case "Video/getCourseVideo": {
                JsonObject lesson = find("lessons", "id", intParam(p, "course_id", 0));
                if (lesson == null) return fail("课程不存在");
                boolean auth = auth(user, lesson);
                JsonObject info = new JsonObject();
                JsonObject rights = new JsonObject();
                rights.addProperty("download", auth ? 1 : 0);
                rights.add("overproof", find("schools", "agencyId", num(lesson, "agencyId")).get("overproof"));
                rights.addProperty("watch_online", auth ? 1 : 0);
                info.add("auth", rights);
                JsonArray videolist = new JsonArray();
                for (JsonObject ch : all2(lesson, "chapters", c -> true)) {
                    JsonObject chapter = new JsonObject();
                    chapter.add("name", ch.get("name"));
                    JsonArray videos = new JsonArray();
                    for (JsonObject v : all2(ch, "videos", v -> true)) {
                        JsonObject video = video(v, lesson, user);
                        video.add("fid", v.get("id"));
                        videos.add(video);
                    }
                    chapter.add("data", videos);
                    videolist.add(chapter);
                }
                info.add("videolist", videolist);
                study(user, lesson);
                JsonObject answer = ok(info);
                answer.addProperty("json", str(lesson, "catalogJson"));
                return answer;
            }
            case "Video/GetCourseListByClassIdByNew": {
                JsonObject lesson = find("lessons", "id", intParam(p, "classId", 0));
                JsonArray video = new JsonArray();
                JsonArray live = new JsonArray();
                if (lesson != null)
                    for (JsonElement id : lesson.getAsJsonArray("lessons")) {
                        JsonObject member = find("lessons", "id", id.getAsLong());
                        ("live".equals(str(member, "type")) ? live : video).add(card(member, user));
                    }
                JsonObject data = new JsonObject();
                data.add("video", video);
                data.add("live", live);
                return ok(data);
            }
            case "Live/Catalog": {
                JsonObject lesson = find("lessons", "id", intParam(p, "lid", 0));
                JsonArray list = new JsonArray();
                if (lesson != null)
                    for (JsonObject s : all2(lesson, "sessions", s -> true)) {
                        JsonObject session = s.deepCopy();
                        session.add("liveId", lesson.get("id"));
                        session.add("agencyId", lesson.get("agencyId"));
                        list.add(session);
                    }
                return ok(list);
            }
            case "Live/GetPlayUrl": {
                for (JsonObject l : all("lessons", l -> "live".equals(str(l, "type"))))
                    for (JsonObject s : all2(l, "sessions", s -> p.getOrDefault("replayId", "").equals(str(s, "replayId")))) {
                        if (!auth(user, l)) return fail("您还没有购买该课程");
                        JsonObject data = new JsonObject();
                        data.add("replayId", s.get("replayId"));
                        JsonArray urls = new JsonArray();
                        JsonObject url = new JsonObject();
                        url.addProperty("PlayURL", encrypt(str(s, "PlayURL"), str(s, "replayId")));
                        urls.add(url);
                        data.add("url", urls);
                        return ok(data);
                    }
                return fail("回放不存在");
            }
            case "Video/GetShareUrl":
                return ok(new JsonPrimitive("http://" + str(school, "host") + "/share/" + p.get("type") + "/" + p.get("courseId")));
            case "Comment/GetComment": {
                JsonObject lesson = find("lessons", "id", intParam(p, "courseId", 0));
                List<JsonObject> list = lesson == null ? new ArrayList<>() : comments(lesson);
                list.sort(Comparator.comparingLong(c -> -num(c, "ctime")));
                JsonObject data = new JsonObject();
                data.addProperty("commentNumber", list.size());
                double total = 0;
                for (JsonObject c : list) total += dbl(c, "score");
                data.addProperty("TotalScore", list.isEmpty() ? 0 : Math.round(total * 10 / list.size()) / 10.0);
                data.add("commentList", json(page(list, page, count)));
                return ok(data);
            }
        }

        // ------------------------------------------------ everything below needs a signed-in user
        if (user == null && (p.get("oauth_token") == null || p.get("oauth_token").isEmpty()))
            return envelope(500, "请先登录", null); // a guest who skipped login: no session to end
        if (user == null) return envelope(1, "登录授权已失效，请重新登录。", null);
        long uid = num(user, "uid");
        switch (endpoint) {
            case "User/show":
                return ok(userInfo(user));
            case "User/checkMyVip": {
                JsonObject data = new JsonObject();
                JsonObject vip = user.has("vip") ? user.getAsJsonObject("vip").deepCopy() : new JsonObject();
                if (!vip.has("stime")) vip.addProperty("stime", 0);
                if (!vip.has("etime")) vip.addProperty("etime", 0);
                vip.addProperty("userId", uid);
                data.add("info", vip);
                data.add("vipList", school.get("vipPlans"));
                data.add("status", school.get("vip"));
                return ok(data);
            }
            case "User/changeName":
                if (p.getOrDefault("uname", "").trim().isEmpty()) return fail("昵称不能为空");
                user.addProperty("uname", p.get("uname").trim());
                return ok(null);
            case "User/changeAge":
                user.addProperty("age", intParam(p, "age", 0));
                return ok(null);
            case "User/changeSex":
                user.addProperty("sex", intParam(p, "sex", 1));
                return ok(null);
            case "User/ChangePass":
                if (!str(user, "password").equals(p.get("oldpass"))) return fail("原密码错误");
                if (p.getOrDefault("newpass", "").length() < 6) return fail("密码至少6位");
                user.addProperty("password", p.get("newpass"));
                return ok(null);
            case "User/bingPhone": {
                String phone = p.getOrDefault("phone", "");
                if (!checkSms(phone, p.get("code"))) return fail("验证码错误");
                JsonObject other = find("users", "phone", phone);
                if (other != null && other != user) return fail("该手机号已绑定其他账号");
                user.addProperty("phone", phone);
                return ok(null);
            }
            case "User/BindWx":
                user.addProperty("openid", p.getOrDefault("openid", ""));
                return ok(user.get("openid"));
            case "User/upload_face": {
                if (parts.isEmpty()) return fail("请选择图片");
                String path = "/upload/" + uploads.size() + "-face" + uid + ".jpg";
                uploads.put(path, parts.values().iterator().next());
                user.addProperty("userface", "http://service.example" + path);
                JsonObject data = new JsonObject();
                data.add("big", user.get("userface"));
                return ok(data);
            }
            case "Version/feedback": {
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请填写反馈内容");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("uid", uid);
                feedback.addProperty("contact", p.get("contact"));
                feedback.addProperty("content", p.get("content"));
                JsonArray images = new JsonArray();
                for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                    String path = "/upload/" + uploads.size() + "-feedback" + uid + ".jpg";
                    uploads.put(path, part.getValue());
                    images.add(path);
                }
                feedback.add("images", images);
                arr("feedback").add(feedback);
                return ok(null);
            }
            case "Video/collect": {
                int sctype = intParam(p, "sctype", 2);
                long id = longParam(p, "source_id");
                arr("favourites").remove(first("favourites", f -> num(f, "uid") == uid && num(f, "sctype") == sctype && num(f, "source_id") == id));
                if (intParam(p, "type", 1) == 1) {
                    JsonObject f = new JsonObject();
                    f.addProperty("uid", uid);
                    f.addProperty("sctype", sctype);
                    f.addProperty("source_id", id);
                    arr("favourites").add(f);
                }
                return ok(new JsonPrimitive(true));
            }
            case "User/GetCollectList": {
                int sctype = intParam(p, "type", 2);
                JsonArray list = cards(page(favourites(uid, sctype), page, count), user);
                // A class's row counts its lessons in fileNums.
                if (sctype == 7) for (JsonElement c : list) c.getAsJsonObject().add("fileNums", c.getAsJsonObject().get("courseNum"));
                return ok(list);
            }
            case "Video/getCollectVideoList": {
                JsonObject data = new JsonObject();
                data.add("list", cards(page(favourites(uid, 2), page, 10), user));
                data.add("cate", new JsonArray());
                return ok(data);
            }
            case "Video/GetRecentLog": {
                String type = p.get("type");
                List<JsonObject> list = new ArrayList<>();
                List<JsonObject> history = all("history", h -> num(h, "uid") == uid);
                Collections.reverse(history); // study() keeps the latest last
                for (JsonObject h : history) {
                    JsonObject lesson = find("lessons", "id", num(h, "lessonId"));
                    if (lesson != null && (type == null || !isKind(type) || type.equals(str(lesson, "type")))) list.add(lesson);
                }
                return ok(cards(page(list, page, count), user));
            }
            case "Video/GetMyCourse": {
                String type = p.get("type");
                List<JsonObject> list = all("lessons", l -> (type == null || type.equals(str(l, "type"))) && owns(user, l));
                return ok(cards(page(list, page, count), user));
            }
            case "Video/GetAllVideoOfVip":
            case "Video/GetAllLiveOfVip":
            case "Video/GetAllClassOfVip": {
                String type = endpoint.contains("Live") ? "live" : endpoint.contains("Class") ? "classVideo" : "video";
                return ok(cards(all("lessons", l -> num(l, "agencyId") == schoolId && type.equals(str(l, "type")) && num(l, "is_vip_free") == 1), user));
            }
            case "Live/CheckLiveHaveAuth": {
                JsonObject lesson = find("lessons", "id", intParam(p, "lid", 0));
                return ok(new JsonPrimitive(lesson != null && auth(user, lesson)));
            }
            case "Live/GetPullUrl": {
                // courseId is the id of one session of a live lesson (a row of Live/Catalog).
                long session = longParam(p, "courseId");
                JsonObject lesson = first("lessons", l -> "live".equals(str(l, "type")) && !all2(l, "sessions", s -> num(s, "id") == session).isEmpty());
                if (lesson == null) return fail("课程不存在");
                if (!auth(user, lesson)) return fail("您还没有购买该课程");
                study(user, lesson);
                JsonObject data = new JsonObject();
                data.add("pullUrl", lesson.get("pullUrl"));
                data.addProperty("ServerTime", now());
                JsonObject chat = new JsonObject();
                chat.addProperty("chat_une", "u" + uid);
                chat.add("chat_pwd", user.get("oauth_token_secret"));
                chat.add("chat_nkn", user.get("uname"));
                data.add("chat", chat);
                data.addProperty("liveId", session);
                return ok(data);
            }
            case "Video/GetVideoInfo": {
                // The lessons of this school whose ids are the files' signs; the licence is refused
                // (auth 0, no code). Signs that name no lesson get no row.
                JsonArray list = new JsonArray();
                for (String vid : p.getOrDefault("vid", "").split(",")) {
                    JsonObject lesson = vid.trim().matches("\\d+") ? find("lessons", "id", Long.parseLong(vid.trim())) : null;
                    if (lesson == null || num(lesson, "agencyId") != schoolId) continue;
                    JsonObject info = card(lesson, user);
                    info.addProperty("auth", 0);
                    info.addProperty("AuthCode", "");
                    info.addProperty("deadline", 0);
                    list.add(info);
                }
                return ok(list);
            }
            case "Comment/addComment": {
                JsonObject lesson = find("lessons", "id", intParam(p, "courseId", 0));
                if (lesson == null) return fail("课程不存在");
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请输入评论内容");
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId("comments", "id"));
                c.addProperty("student_id", uid);
                c.addProperty("course_id", num(lesson, "id"));
                c.addProperty("agency_id", schoolId);
                c.addProperty("type", intParam(p, "type", 1));
                c.addProperty("content", p.get("content"));
                c.addProperty("score", intParam(p, "score", 5));
                c.addProperty("is_show", 1);
                c.addProperty("respond", "");
                c.addProperty("ctime", now());
                c.add("nickname", user.get("uname"));
                c.add("face", user.get("userface"));
                arr("comments").add(c);
                return ok(new JsonPrimitive(true));
            }
            case "Message/GetMyMsg": {
                String kind = p.getOrDefault("msgSystem", "System");
                List<JsonObject> list = all("messages", m -> (num(m, "receiveUid") == uid || num(m, "receiveUid") == 0) && kind.equalsIgnoreCase(str(m, "msgSystem")));
                list.sort(Comparator.comparingLong(m -> -num(m, "ctime")));
                return ok(json(page(list, page, intParam(p, "limit", 10))));
            }
            case "Order/BuyFreeCourse": {
                JsonObject lesson = find("lessons", "id", intParam(p, "videoId", 0));
                if (lesson == null) return fail("课程不存在");
                if (dbl(lesson, "v_price") > 0) return fail("该课程需要购买");
                JsonObject order = order(user, lesson, school);
                order.addProperty("status", 1);
                own(user, num(lesson, "id"));
                return envelope(0, "报名成功", new JsonPrimitive(true));
            }
            case "Order/MyOrderList": {
                int status = intParam(p, "status", 0);
                List<JsonObject> list = all("orders", o -> num(o, "uid") == uid && num(o, "status") == status);
                list.sort(Comparator.comparingLong(o -> -num(o, "ctime")));
                return ok(json(page(list, page, count)));
            }
            case "Order/OrderList": {
                JsonArray list = new JsonArray();
                for (JsonObject o : page(all("orders", o -> num(o, "uid") == uid), page, 10)) {
                    JsonObject order = o.deepCopy();
                    long status = num(o, "status");
                    order.addProperty("status", status == 0 ? "待支付" : status == 1 ? "已完成" : "已关闭");
                    JsonObject lesson = find("lessons", "id", num(o, "video_id"));
                    if (lesson != null) order.add("teacherName", card(lesson, user).get("teacherName"));
                    order.add("agency_name", school.get("agency_name"));
                    list.add(order);
                }
                return ok(list);
            }
            case "Order/CancelOrder":
            case "Order/CancelMyOrder": {
                String oid = p.getOrDefault("oid", "");
                JsonObject order = first("orders", o -> num(o, "uid") == uid
                        && (oid.equals(str(o, "oum")) || oid.equals(str(o, "oid"))));
                if (order == null) return fail("订单不存在");
                if (num(order, "status") != 0) return fail("只能取消待支付的订单");
                order.addProperty("status", 99);
                return ok(null);
            }
            case "User/getCouponList": {
                int type = intParam(p, "type", 0);
                long now = now();
                List<JsonObject> list = all("coupons", c -> num(c, "uid") == uid
                        && (bool(c, "used") ? 1 : num(c, "end_time") < now ? 2 : 0) == type);
                return ok(json(page(list, page, count)));
            }
            case "User/changeCoupon": {
                JsonObject code = first("couponCodes", c -> str(c, "code").equals(p.getOrDefault("discount_code", "").trim()) && !bool(c, "used"));
                if (code == null) return envelope(500, "兑换码无效或已被使用", new JsonPrimitive(false));
                code.addProperty("used", true);
                JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
                coupon.addProperty("uid", uid);
                coupon.addProperty("used", false);
                arr("coupons").add(coupon);
                return ok(new JsonPrimitive(true));
            }
            case "JHM/activate": {
                JsonObject code = first("activationCodes", c -> str(c, "jhm").equals(p.getOrDefault("jhm", "").trim())
                        && num(c, "agencyId") == schoolId && !bool(c, "used"));
                if (code == null) return fail("激活码无效或已被使用");
                code.addProperty("used", true);
                if (code.has("lessons"))
                    for (JsonElement id : code.getAsJsonArray("lessons")) own(user, id.getAsLong());
                if (code.has("vipDays")) grantVip(user, num(code, "vipDays"));
                return ok(null);
            }
        }
        return fail("未知接口 " + endpoint);
    }

    // ---------------------------------------------------------------- state helpers

    private JsonObject signIn(JsonObject user) {
        user.addProperty("oauth_token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("oauth_token_secret", UUID.randomUUID().toString().replace("-", ""));
        return userInfo(user);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("vip");
        info.remove("owned");
        return info;
    }

    private JsonObject schoolAuth(JsonObject school) {
        return pick(school, "agency_name", "agencyId", "open_password", "open_register", "login_way");
    }

    private boolean checkSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    private void own(JsonObject user, long lessonId) {
        if (!user.has("owned")) user.add("owned", new JsonArray());
        user.getAsJsonArray("owned").add(lessonId);
    }

    private void grantVip(JsonObject user, long days) {
        long now = now();
        JsonObject vip = user.has("vip") ? user.getAsJsonObject("vip") : new JsonObject();
        long from = Math.max(now, num(vip, "etime"));
        vip.addProperty("name", "VIP");
        if (num(vip, "stime") == 0) vip.addProperty("stime", now);
        vip.addProperty("etime", from + days * 86400);
        vip.addProperty("days", (from + days * 86400 - now) / 86400);
        user.add("vip", vip);
    }

    private boolean owns(JsonObject user, JsonObject lesson) {
        return user != null && user.has("owned") && user.getAsJsonArray("owned").contains(lesson.get("id"));
    }

    /** Owned, or free for an active VIP. */
    private boolean auth(JsonObject user, JsonObject lesson) {
        if (owns(user, lesson)) return true;
        if (user == null || !user.has("vip") || num(lesson, "is_vip_free") != 1) return false;
        JsonObject vip = user.getAsJsonObject("vip");
        return num(vip, "stime") > 0 && (num(vip, "etime") == 0 || num(vip, "etime") > now());
    }

    private JsonObject order(JsonObject user, JsonObject lesson, JsonObject school) {
        JsonObject o = new JsonObject();
        int oid = (int) nextId("orders", "oid");
        o.addProperty("oid", oid);
        o.addProperty("oum", String.valueOf(now()) + oid);
        o.add("uid", user.get("uid"));
        o.add("video_id", lesson.get("id"));
        o.add("title", lesson.get("video_title"));
        o.add("cover", lesson.get("cover"));
        o.add("pay", lesson.get("v_price"));
        o.addProperty("ctime", now());
        o.addProperty("status", 0);
        o.addProperty("productType", "course");
        o.add("pType", lesson.get("type"));
        arr("orders").add(o);
        return o;
    }

    private void study(JsonObject user, JsonObject lesson) {
        if (user == null) return;
        arr("history").remove(first("history", h -> num(h, "uid") == num(user, "uid") && num(h, "lessonId") == num(lesson, "id")));
        JsonObject h = new JsonObject();
        h.add("uid", user.get("uid"));
        h.add("lessonId", lesson.get("id"));
        h.addProperty("time", Instant.now().toEpochMilli());
        arr("history").add(h);
    }

    private List<JsonObject> comments(JsonObject lesson) {
        return all("comments", c -> num(c, "course_id") == num(lesson, "id") && num(c, "is_show") == 1);
    }

    private List<JsonObject> favourites(long uid, int sctype) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : all("favourites", f -> num(f, "uid") == uid && num(f, "sctype") == sctype)) {
            JsonObject lesson = find("lessons", "id", num(f, "source_id"));
            if (lesson != null) list.add(lesson);
        }
        return list;
    }

    private static boolean isKind(String type) {
        return "video".equals(type) || "live".equals(type) || "classVideo".equals(type);
    }

    /** Lessons of a school, of one kind (or all), in a category or below it, whose title holds the text. */
    private List<JsonObject> lessons(long schoolId, String type, String cate, String title) {
        long cateId = cate == null || cate.isEmpty() ? 0 : Long.parseLong(cate);
        return all("lessons", l -> num(l, "agencyId") == schoolId
                && (type == null || type.equals(str(l, "type")))
                && (cateId == 0 || inCategory(num(l, "cate"), cateId))
                && (title == null || str(l, "video_title").contains(title)));
    }

    private boolean inCategory(long cate, long ancestor) {
        for (JsonObject c = find("categories", "zy_video_category_id", cate); c != null;
             c = find("categories", "zy_video_category_id", num(c, "pid")))
            if (num(c, "zy_video_category_id") == ancestor) return true;
        return false;
    }

    private List<JsonObject> roof(long schoolId, String type) {
        return all("lessons", l -> num(l, "agencyId") == schoolId && type.equals(str(l, "type")) && bool(l, "roof"));
    }

    /** Sort codes as the app's SortType sends them: 0 overall, 1 newest, 2 most learners, 3 price up, 4 price down. */
    private static void sort(List<JsonObject> list, String sort) {
        switch (sort == null ? "" : sort) {
            case "1": list.sort(Comparator.comparingLong(l -> -num(l, "id"))); break;
            case "2": list.sort(Comparator.comparingLong(l -> -num(l, "onLearn"))); break;
            case "3": list.sort(Comparator.comparingDouble(l -> dbl(l, "v_price"))); break;
            case "4": list.sort(Comparator.comparingDouble(l -> -dbl(l, "v_price"))); break;
            default: list.sort(Comparator.comparingLong(l -> -num(l, "is_best")));
        }
    }

    private JsonObject categoryTree(JsonObject category, int levels) {
        JsonObject node = category.deepCopy();
        node.remove("agencyId");
        if (levels > 1) {
            JsonArray children = new JsonArray();
            for (JsonObject c : all("categories", c -> num(c, "pid") == num(category, "zy_video_category_id")))
                children.add(categoryTree(c, levels - 1));
            node.add("childlist", children);
        }
        return node;
    }

    /** A lesson as the lists show it: its own fields, its teacher, and this user's rights. */
    private JsonObject card(JsonObject lesson, JsonObject user) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : lesson.entrySet())
            if (!e.getValue().isJsonArray() && !e.getKey().equals("catalogJson") && !e.getKey().equals("pullUrl")) c.add(e.getKey(), e.getValue());
        JsonObject teacher = find("teachers", "id", num(lesson, "teacher_id"));
        if (teacher != null) {
            c.add("teacher", teacher.get("id"));
            c.add("teacherName", teacher.get("teacherName"));
            c.add("teacherPic", teacher.get("teacherPic"));
            c.add("TeacherUid", teacher.get("TeacherUid"));
            c.add("TeacherIntro", teacher.get("TeacherIntro"));
        }
        int videos = 0;
        for (JsonObject ch : all2(lesson, "chapters", x -> true)) videos += ch.getAsJsonArray("videos").size();
        c.addProperty("fileNums", videos);
        if (lesson.has("lessons")) c.addProperty("courseNum", lesson.getAsJsonArray("lessons").size());
        c.addProperty("auth", auth(user, lesson) ? 1 : 0);
        int sctype = "live".equals(str(lesson, "type")) ? 6 : "classVideo".equals(str(lesson, "type")) ? 7 : 2;
        c.addProperty("is_collection", user != null && first("favourites", f -> num(f, "uid") == num(user, "uid")
                && num(f, "sctype") == sctype && num(f, "source_id") == num(lesson, "id")) != null ? 1 : 0);
        return c;
    }

    private JsonArray cards(List<JsonObject> lessons, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject l : lessons) list.add(card(l, user));
        return list;
    }

    /** A video of a lesson; a locked lesson gives no address except for its free previews. */
    private JsonObject video(JsonObject v, JsonObject lesson, JsonObject user) {
        JsonObject video = v.deepCopy();
        if (!auth(user, lesson) && num(v, "probation") != 1) video.addProperty("url", "");
        else video.addProperty("url", encrypt(str(v, "url").replace("http://media.example/", "http://127.0.0.1:" + port() + "/media/"), str(v, "id")));
        return video;
    }

    /**
     * A video address as the app's LocalVideoHelper decrypts it: Base64 of AES/ECB/PKCS5Padding
     * ciphertext keyed by the bytes of NativeFile.getMD52(id), which the native stand-in makes the
     * hex MD5 of the id.
     */
    static String encrypt(String url, String id) {
        try {
            String key = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8))));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(url.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seconds of the real clock (Robolectric's sandbox fakes System.currentTimeMillis). */
    private static long now() {
        return Instant.now().getEpochSecond();
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "ok", data);
    }

    private static JsonObject fail(String msg) {
        return envelope(500, msg, null);
    }

    private static JsonObject envelope(long code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name, Predicate<JsonObject> test) {
        return all2(db, name, test);
    }

    private static List<JsonObject> all2(JsonObject parent, String name, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        if (parent.has(name))
            for (JsonElement e : parent.getAsJsonArray(name))
                if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> list = all(name, test);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject find(String name, String key, Object value) {
        return value == null ? null : first(name, o -> String.valueOf(value).equals(str(o, key)));
    }

    private long nextId(String name, String key) {
        long max = 0;
        for (JsonObject o : all(name, o -> true)) max = Math.max(max, num(o, key));
        return max + 1;
    }

    private static List<JsonObject> page(List<JsonObject> list, int page, int count) {
        return list.subList(Math.min(list.size(), (page - 1) * count), Math.min(list.size(), page * count));
    }

    private static JsonArray json(List<JsonObject> list) {
        JsonArray result = new JsonArray();
        for (JsonObject o : list) result.add(o);
        return result;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) if (o.has(key)) result.add(key, o.get(key));
        return result;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
    }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(Map<String, String> p, String key) {
        try {
            return Long.parseLong(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
