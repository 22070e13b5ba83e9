// Stand-in for the app's HTTP API server, which can't be had (it is not served on Maven Central or
// anywhere else). A small real server: plain JDK HttpServer plus Gson, everything in memory, seeded
// from seed.json, serving the routes of ApiDataService under http://127.0.0.1:<port>/api/ and the
// video files, DASH manifests and thumbnails under /media/<id>/.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int COMMENTS_PER_PAGE = 10;
    private static byte[] thumbPng;

    private static final class User {
        String id, username, password, displayName, bio = "", avatar = "";
        Instant createdAt;
        final Set<String> followers = new LinkedHashSet<>(), following = new LinkedHashSet<>();
    }

    private static final class Vid {
        String id, userId, title, description;
        List<String> tags = new ArrayList<>();
        final Set<String> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        int views;
        long seq;
        Instant createdAt;
        byte[] file; // null when the seed gave no file
    }

    private record Comment(String id, String videoId, String userId, String content, Instant createdAt) {}

    private record Resp(int status, String type, byte[] body, Map<String, String> headers) {}

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String origin;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Vid> videos = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;
    private int nextId = 1;

    private ApiServer(int port, Path seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        loadSeed(seed);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the given port (0 = any free port) with the seed file from -Dapiserver.seed or the default path. */
    public static ApiServer start(int port) {
        return start(port, Path.of(System.getProperty("apiserver.seed", "stubs/apiserver/seed.json")));
    }

    public static ApiServer start(int port, Path seed) {
        try {
            return new ApiServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer could not start: " + e.getMessage(), e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: ApiServer [port (default 8089)] [seed.json]. Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("ApiServer listening on " + s.origin + "/api/");
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Path seed) throws IOException {
        JsonObject root = GSON.fromJson(Files.readString(seed), JsonObject.class);
        for (JsonElement e : arr(root, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.displayName = o.has("display_name") ? str(o, "display_name") : u.username;
            u.bio = str(o, "bio");
            u.avatar = str(o, "avatar");
            u.createdAt = Instant.parse(str(o, "created_at"));
            users.put(u.id, u);
        }
        for (JsonElement e : arr(root, "follows")) {
            JsonArray pair = e.getAsJsonArray(); // [follower, followed]
            follow(users.get(pair.get(0).getAsString()), users.get(pair.get(1).getAsString()));
        }
        List<Vid> seeded = new ArrayList<>();
        for (JsonElement e : arr(root, "videos")) {
            JsonObject o = e.getAsJsonObject();
            Vid v = new Vid();
            v.id = str(o, "id");
            v.userId = str(o, "user");
            v.title = str(o, "title");
            v.description = str(o, "description");
            for (JsonElement t : arr(o, "tags")) v.tags.add(t.getAsString());
            for (JsonElement l : arr(o, "liked_by")) v.likers.add(l.getAsString());
            v.views = o.has("views_count") ? o.get("views_count").getAsInt() : 0;
            v.createdAt = Instant.parse(str(o, "created_at"));
            if (o.has("file")) v.file = Files.readAllBytes(seed.toAbsolutePath().getParent().resolve(str(o, "file")));
            seeded.add(v);
        }
        seeded.sort(Comparator.comparing(v -> v.createdAt));
        for (Vid v : seeded) {
            v.seq = ++seq;
            videos.put(v.id, v);
        }
        for (JsonElement e : arr(root, "comments")) {
            JsonObject o = e.getAsJsonObject();
            Vid v = videos.get(str(o, "video"));
            v.comments.add(new Comment(newId("c"), v.id, str(o, "user"), str(o, "content"),
                    Instant.parse(str(o, "created_at"))));
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- dispatch

    private static final Set<String> FIXED = Set.of("auth/login", "auth/register", "auth/refresh",
            "auth/check-username", "videos", "videos/upload", "me/videos", "users/me");
    private static final Set<String> ROUTES = Set.of("POST auth/login", "POST auth/register", "POST auth/refresh",
            "GET auth/check-username", "GET videos", "GET me/videos", "POST videos/upload",
            "POST videos/{id}/like", "DELETE videos/{id}/like", "GET videos/{id}/comments",
            "POST videos/{id}/comments", "GET users/me", "GET users/{id}", "POST users/{id}/follow",
            "PUT users/{id}/avatar", "GET media/{id}/manifest.mpd", "GET media/{id}/video.mp4",
            "GET media/{id}/thumb.png");

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            r = route(ex, body);
        } catch (HttpError e) {
            r = error(e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            r = error(400, "Permintaan tidak valid");
        } catch (RuntimeException e) {
            r = error(500, "Terjadi kesalahan pada server");
        }
        r.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    private Resp route(HttpExchange ex, byte[] body) {
        String full = ex.getRequestURI().getRawPath();
        String path;
        if (full.startsWith("/api/")) path = full.substring(5);
        else if (full.startsWith("/media/")) path = full.substring(1);
        else throw new HttpError(404, "Rute tidak ditemukan");
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String[] seg = path.split("/");
        String id = null, pattern = path;
        if (!FIXED.contains(path) && seg.length >= 2 && !path.startsWith("auth/") && !path.startsWith("me/")) {
            id = URLDecoder.decode(seg[1], StandardCharsets.UTF_8);
            seg[1] = "{id}";
            pattern = String.join("/", seg);
        }
        String key = ex.getRequestMethod().toUpperCase(Locale.ROOT) + " " + pattern, where = " " + pattern;
        if (!ROUTES.contains(key)) {
            boolean known = ROUTES.stream().anyMatch(k -> k.endsWith(where));
            throw new HttpError(known ? 405 : 404, known ? "Metode tidak diizinkan" : "Rute tidak ditemukan");
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        String range = ex.getRequestHeaders().getFirst("Range");
        synchronized (this) {
            User me = caller(auth);
            switch (key) {
                case "POST auth/login": return login(json(body));
                case "POST auth/register": return register(json(body));
                case "POST auth/refresh": return refresh(json(body));
                case "GET auth/check-username": {
                    String name = q.getOrDefault("username", "");
                    boolean available = validUsername(name) && byName(name) == null;
                    return ok(200, Map.of("success", available, "data", Map.of("available", available),
                            "message", available ? "Username tersedia" : "Username tidak tersedia"));
                }
                case "GET videos": return videoPage(q, me, null);
                case "GET me/videos": return videoPage(q, me, need(me).id);
                case "POST videos/upload": return upload(need(me), ctype, body);
                case "POST videos/{id}/like":
                case "DELETE videos/{id}/like": {
                    need(me);
                    Vid v = video(id);
                    boolean like = key.startsWith("POST");
                    if (like) v.likers.add(me.id); else v.likers.remove(me.id);
                    return ok(200, Map.of("success", true, "message", like ? "Video disukai" : "Batal menyukai video"));
                }
                case "GET videos/{id}/comments": return comments(video(id), intParam(q, "page", 1), me);
                case "POST videos/{id}/comments": {
                    need(me);
                    Vid v = video(id);
                    String content = str(json(body), "content").trim();
                    if (content.isEmpty()) throw new HttpError(400, "Komentar tidak boleh kosong");
                    Comment c = new Comment(newId("c"), v.id, me.id, content, now());
                    v.comments.add(c);
                    return ok(201, Map.of("success", true, "data", commentJson(c, me), "message", "Komentar terkirim"));
                }
                case "GET users/me": return ok(200, Map.of("success", true, "data", userJson(need(me), me), "message", ""));
                case "GET users/{id}": return ok(200, Map.of("success", true, "data", userJson(user(id), me), "message", ""));
                case "POST users/{id}/follow": {
                    need(me);
                    User target = user(id);
                    if (target == me) throw new HttpError(400, "Tidak bisa mengikuti diri sendiri");
                    follow(me, target);
                    return ok(200, Map.of("success", true, "data", userJson(target, me), "message", "Berhasil mengikuti"));
                }
                case "PUT users/{id}/avatar": {
                    need(me);
                    User target = user(id);
                    if (target != me) throw new HttpError(403, "Tidak boleh mengubah avatar pengguna lain");
                    String avatar = str(json(body), "avatar").trim();
                    if (avatar.isEmpty()) throw new HttpError(400, "Avatar tidak boleh kosong");
                    me.avatar = avatar;
                    return ok(200, Map.of("success", true, "data", userJson(me, me), "message", "Avatar diperbarui"));
                }
                case "GET media/{id}/manifest.mpd": {
                    Vid v = video(id);
                    v.views++;
                    return new Resp(200, "application/dash+xml", mpd(v.file).getBytes(StandardCharsets.UTF_8), Map.of());
                }
                case "GET media/{id}/video.mp4": {
                    Vid v = video(id);
                    if (v.file == null) throw new HttpError(404, "Berkas video tidak tersedia");
                    return bytes(v.file, range);
                }
                case "GET media/{id}/thumb.png": {
                    video(id);
                    return new Resp(200, "image/png", thumb(), Map.of());
                }
                default: throw new HttpError(404, "Rute tidak ditemukan");
            }
        }
    }

    // ---------------------------------------------------------------- auth

    private Resp login(JsonObject req) {
        User u = byName(str(req, "username"));
        if (u == null || !u.password.equals(str(req, "password"))) throw new HttpError(401, "Username atau password salah");
        return tokens(u, 200, "Login berhasil");
    }

    private Resp register(JsonObject req) {
        String name = str(req, "username"), password = str(req, "password");
        if (!validUsername(name)) throw new HttpError(400, "Username tidak valid");
        if (password.isEmpty() || password.length() > 12
                || !password.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '@' || c == '$'))
            throw new HttpError(400, "Password tidak valid");
        if (byName(name) != null) throw new HttpError(409, "Username sudah digunakan");
        User u = new User();
        u.id = newId("u");
        u.username = name;
        u.password = password;
        u.displayName = name;
        u.createdAt = now();
        users.put(u.id, u);
        return tokens(u, 201, "Registrasi berhasil");
    }

    private Resp refresh(JsonObject req) {
        String userId = refreshTokens.remove(str(req, "refresh_token"));
        if (userId == null || !users.containsKey(userId)) throw new HttpError(401, "Refresh token tidak valid");
        return tokens(users.get(userId), 200, "Token diperbarui");
    }

    private Resp tokens(User u, int status, String message) {
        String access = token(), refresh = token();
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        return ok(status, Map.of("success", true, "message", message,
                "data", Map.of("token", access, "refresh_token", refresh)));
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The caller of a request, or null; an unknown token counts as no login. */
    private User caller(String auth) {
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String userId = accessTokens.get(auth.substring(7).trim());
        return userId == null ? null : users.get(userId);
    }

    private static User need(User me) {
        if (me == null) throw new HttpError(401, "Login atau daftar diperlukan");
        return me;
    }

    private static boolean validUsername(String name) {
        return !name.isEmpty() && name.length() <= 30 && name.equals(name.toLowerCase(Locale.ROOT))
                && name.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '_' || c == '.');
    }

    private User byName(String name) {
        return users.values().stream().filter(u -> u.username.equals(name)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- users, videos, comments

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new HttpError(404, "Pengguna tidak ditemukan");
        return u;
    }

    private Vid video(String id) {
        Vid v = videos.get(id);
        if (v == null) throw new HttpError(404, "Video tidak ditemukan");
        return v;
    }

    private static void follow(User follower, User followed) {
        follower.following.add(followed.id);
        followed.followers.add(follower.id);
    }

    private Map<String, Object> userJson(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("display_name", u.displayName);
        m.put("bio", u.bio);
        m.put("avatar", u.avatar);
        m.put("followers_count", u.followers.size());
        m.put("following_count", u.following.size());
        m.put("videos_count", videos.values().stream().filter(v -> v.userId.equals(u.id)).count());
        m.put("created_at", u.createdAt.toString());
        m.put("is_followed", viewer != null && u.followers.contains(viewer.id));
        return m;
    }

    private Map<String, Object> videoJson(Vid v, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("user", userJson(users.get(v.userId), viewer));
        m.put("title", v.title);
        m.put("description", v.description);
        m.put("video_url", origin + "/media/" + v.id + "/manifest.mpd");
        m.put("thumbnail_url", origin + "/media/" + v.id + "/thumb.png");
        m.put("tags", v.tags);
        m.put("likes_count", v.likers.size());
        m.put("comments_count", v.comments.size());
        m.put("views_count", v.views);
        m.put("is_liked", viewer != null && v.likers.contains(viewer.id));
        m.put("created_at", v.createdAt.toString());
        return m;
    }

    private Map<String, Object> commentJson(Comment c, User viewer) {
        return Map.of("id", c.id(), "video_id", c.videoId(), "user", userJson(users.get(c.userId()), viewer),
                "content", c.content(), "created_at", c.createdAt().toString());
    }

    private Resp videoPage(Map<String, String> q, User viewer, String ownerId) {
        int page = Math.max(1, intParam(q, "page", 1)), limit = Math.min(50, Math.max(1, intParam(q, "limit", 10)));
        String kw = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        List<Vid> all = videos.values().stream()
                .filter(v -> ownerId == null || v.userId.equals(ownerId))
                .filter(v -> kw.isEmpty() || matches(v, kw))
                .sorted(Comparator.comparing((Vid v) -> v.createdAt).thenComparingLong(v -> v.seq).reversed())
                .toList();
        long from = (long) (page - 1) * limit;
        List<Object> items = new ArrayList<>();
        for (long i = from; i < Math.min(all.size(), from + limit); i++) items.add(videoJson(all.get((int) i), viewer));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("videos", items);
        data.put("total_count", all.size());
        data.put("page", page);
        data.put("limit", limit);
        data.put("has_next", from + limit < all.size());
        return ok(200, Map.of("success", true, "data", data, "message", ""));
    }

    private boolean matches(Vid v, String kw) {
        if (v.title.toLowerCase(Locale.ROOT).contains(kw) || v.description.toLowerCase(Locale.ROOT).contains(kw)
                || users.get(v.userId).username.toLowerCase(Locale.ROOT).contains(kw)) return true;
        return v.tags.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(kw));
    }

    private Resp comments(Vid v, int page, User viewer) {
        List<Comment> sorted = new ArrayList<>(v.comments);
        java.util.Collections.reverse(sorted); // the sort is stable, so on equal times the later-added comes first
        sorted.sort(Comparator.comparing(Comment::createdAt).reversed());
        List<Object> items = new ArrayList<>();
        long from = (long) (Math.max(1, page) - 1) * COMMENTS_PER_PAGE;
        for (long i = from; i < Math.min(sorted.size(), from + COMMENTS_PER_PAGE); i++)
            items.add(commentJson(sorted.get((int) i), viewer));
        return ok(200, Map.of("success", true, "message", "",
                "data", Map.of("comments", items, "total_count", sorted.size())));
    }

    private Resp upload(User me, String contentType, byte[] body) {
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (m == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !m.find())
            throw new HttpError(400, "Permintaan harus multipart/form-data");
        Map<String, byte[]> parts = multipart(body, m.group(1));
        byte[] file = parts.get("video");
        if (file == null || file.length == 0) throw new HttpError(400, "Berkas video wajib diunggah");
        Vid v = new Vid();
        v.id = newId("v");
        v.userId = me.id;
        v.title = text(parts.get("title"));
        v.description = text(parts.get("description"));
        v.createdAt = now();
        v.seq = ++seq;
        v.file = file;
        videos.put(v.id, v);
        Map<String, Object> json = videoJson(v, me);
        return ok(201, Map.of("success", true, "data", json, "message", json.get("video_url")));
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** Parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        Pattern name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"");
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, blank, start);
            if (headEnd < 0) break;
            int next = indexOf(b, delim, headEnd + 4);
            if (next < 0) throw new HttpError(400, "Body multipart tidak lengkap");
            Matcher m = name.matcher(new String(b, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(b, headEnd + 4, next));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- media

    /** A static on-demand DASH manifest for the single stored mp4, with what can be read from its boxes. */
    private static String mpd(byte[] f) {
        double seconds = 0;
        String codecs = null, segmentBase = "";
        if (f != null) {
            int avcC = indexOf(f, "avcC".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (avcC >= 0 && avcC + 8 <= f.length)
                codecs = String.format("avc1.%02X%02X%02X", f[avcC + 5], f[avcC + 6], f[avcC + 7]);
            if (codecs != null && indexOf(f, "mp4a".getBytes(StandardCharsets.ISO_8859_1), 0) >= 0) codecs += ",mp4a.40.2";
            for (long p = 0; p + 8 <= f.length; ) {
                long size = u32(f, (int) p);
                String type = new String(f, (int) p + 4, 4, StandardCharsets.ISO_8859_1);
                if (size == 1 && p + 16 <= f.length) size = (u32(f, (int) p + 8) << 32) | u32(f, (int) p + 12);
                else if (size == 0) size = f.length - p;
                if (size < 8) break;
                if (type.equals("moov") && seconds == 0) {
                    int mvhd = indexOf(Arrays.copyOfRange(f, (int) p, (int) Math.min(f.length, p + size)),
                            "mvhd".getBytes(StandardCharsets.ISO_8859_1), 0);
                    if (mvhd >= 0) {
                        int b = (int) p + mvhd + 4, v1 = f[b] == 1 ? 1 : 0; // b = version byte
                        int ts = b + (v1 == 1 ? 20 : 12);
                        long scale = u32(f, ts);
                        long dur = v1 == 1 ? (u32(f, ts + 4) << 32) | u32(f, ts + 8) : u32(f, ts + 4);
                        if (scale > 0 && dur != 0xFFFFFFFFL) seconds = (double) dur / scale;
                    }
                }
                if (type.equals("sidx") && segmentBase.isEmpty()) {
                    segmentBase = "<SegmentBase indexRange=\"" + p + "-" + (p + size - 1) + "\"><Initialization range=\"0-"
                            + (p - 1) + "\"/></SegmentBase>";
                    int b = (int) p + 8, count = b + (f[b] == 1 ? 30 : 22); // b = version byte, count = reference_count
                    long scale = u32(f, b + 8), total = 0;
                    for (int i = 0, n = (int) (u32(f, count - 2) & 0xFFFF); i < n; i++)
                        total += u32(f, count + 2 + 12 * i + 4); // subsegment_duration of reference i
                    if (seconds == 0 && scale > 0) seconds = (double) total / scale;
                }
                p += size;
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\""
                + " type=\"static\" minBufferTime=\"PT1.5S\""
                + (seconds > 0 ? String.format(Locale.ROOT, " mediaPresentationDuration=\"PT%.3fS\"", seconds) : "") + ">\n"
                + "  <Period>\n"
                + "    <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\">\n"
                + "      <Representation id=\"1\" bandwidth=\"800000\"" + (codecs != null ? " codecs=\"" + codecs + "\"" : "") + ">\n"
                + "        <BaseURL>video.mp4</BaseURL>" + segmentBase + "\n"
                + "      </Representation>\n"
                + "    </AdaptationSet>\n"
                + "  </Period>\n"
                + "</MPD>\n";
    }

    private static long u32(byte[] b, int i) {
        if (i < 0 || i + 4 > b.length) return 0;
        return ((b[i] & 0xFFL) << 24) | ((b[i + 1] & 0xFFL) << 16) | ((b[i + 2] & 0xFFL) << 8) | (b[i + 3] & 0xFFL);
    }

    /** The whole file, or one byte range of it when the request names one. */
    private static Resp bytes(byte[] f, String range) {
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty()))
            return new Resp(200, "video/mp4", f, Map.of("Accept-Ranges", "bytes"));
        long start, end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, f.length - Long.parseLong(m.group(2)));
            end = f.length - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? f.length - 1 : Math.min(f.length - 1, Long.parseLong(m.group(2)));
        }
        if (start >= f.length || start > end)
            return new Resp(416, "video/mp4", new byte[0], Map.of("Content-Range", "bytes */" + f.length));
        return new Resp(206, "video/mp4", Arrays.copyOfRange(f, (int) start, (int) end + 1),
                Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + start + "-" + end + "/" + f.length));
    }

    /** One solid-colour PNG shared by every video, made on first use. */
    private static synchronized byte[] thumb() {
        if (thumbPng == null) {
            BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x37, 0x47, 0x4F));
            g.fillRect(0, 0, 90, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            thumbPng = out.toByteArray();
        }
        return thumbPng;
    }

    // ---------------------------------------------------------------- helpers

    private String newId(String prefix) {
        String id;
        do id = prefix + nextId++; while (users.containsKey(id) || videos.containsKey(id));
        return id;
    }

    private static Instant now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS); }

    private static JsonObject json(byte[] body) {
        JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (o == null) throw new HttpError(400, "Body JSON wajib diisi");
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String key, int def) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key).trim()) : def;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Parameter " + key + " harus angka");
        }
    }

    private static Resp ok(int status, Object json) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static Resp error(int status, String message) {
        return ok(status, Map.of("success", false, "message", message));
    }
}
