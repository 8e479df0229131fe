/*
 * Stand-in for the app's backend, which can't be had here: an in-memory HTTP server on the JDK's
 * com.sun.net.httpserver (127.0.0.1, port chosen at start), seeded from stubs/seed.json. It answers
 * every net/SmartApi endpoint (.../smart/api/...) and the token URL (.../ai-cloud-authentication/...)
 * from its state, and serves the images it holds and the update package under /files/.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.*;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every request goes through handle, which holds this object's lock while it works. It turns the
 * bearer token into the current user (me), records the body, and passes the path after smart/api/
 * to route, which picks one handler per endpoint. Each handler reads or changes the rows in db and
 * wraps its answer with ok, fail or page. load runs once in the constructor: it expands the seed
 * so that relative days become real times around today, and it generates placeholder images into
 * files. Handlers throw Fail for business errors, which reach the client as a failure body with
 * HTTP 200. The public methods other than start, url and stop read or change the same state under
 * the same lock.
 */
public final class StubBackend implements HttpHandler {
    /**
     * Sent as deviceTypeId for devices of type "box" in pageDevices; other devices get "camera".
     */
    private static final String BOX = "699e861ee0f84650b9ae8270b6e39b66";
    /**
     * Milliseconds in a day; ranges are built as [dayStart(first day), dayStart(last day) + DAY),
     * and today's seeded visits are scaled by it.
     */
    private static final long DAY = 86400000L;
    // Times come from Instant/LocalDate: Robolectric fakes System.currentTimeMillis in the classes it loads.
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /**
     * Labels that run parallel to AGE_FROM, whose entries are the lowest ages of each group: age
     * 45 falls in index 2 ("31-45"), age 60 in index 3 and age 61 in index 4.
     */
    private static final String[] AGES = {"0-18", "19-30", "31-45", "46-60", "60+"};
    private static final int[] AGE_FROM = {0, 19, 31, 46, 61};

    /**
     * Created and started in the constructor on a port the system picks; url() reads that port
     * back.
     */
    private final HttpServer server;
    /**
     * The parsed seed: its array members become tables in db, while org, version, aesKey and
     * tokenTtlSeconds are read from it again on each use.
     */
    private final JsonObject seed;
    /**
     * Table name to its live rows; handlers change these objects in place, and only table() hands
     * out copies.
     */
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    /**
     * File name to bytes, served under /files/ by the last segment of the path; img() builds the
     * matching URLs.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * Access token to {user id, expiry in epoch milliseconds}; user() rejects a token once its
     * expiry is past.
     */
    private final Map<String, Object[]> access = new HashMap<>();
    /**
     * Refresh token to user id; entries are never removed, so a refresh token stays usable.
     */
    private final Map<String, String> refresh = new HashMap<>();
    /**
     * Phone number to the last code sent to it, shared by the register and retrieve flows.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Flow key ("reg" or "ret" plus the phone) to how far that flow has got: "sendCode", then
     * "checkCode"; setPassword removes it.
     */
    private final Map<String, String> steps = new HashMap<>();
    /**
     * Endpoint key to the body of its last call; requests outside smart/api/ are stored under the
     * null key.
     */
    private final Map<String, JsonObject> asked = new HashMap<>();
    private final Random random = new Random();
    /**
     * The user of the request in progress, set by handle under the lock; null when the token is
     * missing, unknown or expired.
     */
    private JsonObject me;
    /**
     * Counter behind generated ids and file names (visits, statuses, interests, uploads, records);
     * each use takes the next value, so the generated names do not repeat.
     */
    private int seq = 1000;

    /**
     * A business error: handle answers it with HTTP 200 and a body holding code and message.
     */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The seed path is relative to the working directory. load runs before the server starts, so
     * no request sees half-built state.
     */
    private StubBackend() throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        load();
        // Port 0 lets the system choose a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public static StubBackend start() throws IOException {
        return new StubBackend();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The code last sent to this phone by sendCode, or null, so a caller can complete the code
     * step.
     */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Copies of a table of the state (users, persons, visits, statuses, interests, records...). */
    public synchronized List<JsonObject> table(String name) {
        // Deep copies, so a caller cannot change the server's rows through the returned list.
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : t(name)) r.add(x.deepCopy());
        return r;
    }

    /** The body of the last call to an endpoint (the path after smart/api/), or null. */
    public synchronized JsonObject lastAsked(String key) {
        return asked.get(key);
    }

    /** A camera recognises the person entering the store now: the new visit's id (the alarm id a push names). */
    public synchronized String addVisit(String person, String store) throws IOException {
        // The id and the capture name use the same counter value, which is then incremented once:
        // with seq 1000 the visit is v1000 with cap-v1000.png, and seq becomes 1001. in is 1, so
        // the visit counts as an entry.
        JsonObject v = o("id", "v" + seq, "p", person, "s", store, "in", 1, "time", Instant.now().toEpochMilli(), "capture", "cap-v" + seq++ + ".png");
        t("visits").add(v);
        // A capture image is generated so the capture URL in the push row can be fetched.
        files.put(s(v, "capture"), png(s(v, "capture")));
        return s(v, "id");
    }

    /** Another client changes a row: a null value removes the field. */
    public synchronized void setField(String table, String id, String field, String value) {
        // The value is stored as a JSON string even for numeric fields; readers such as n() and
        // l() parse it back.
        if (value == null) find(table, id).remove(field);
        else find(table, id).addProperty(field, value);
    }

    /** Makes the issued access tokens stale: the next call gets 401 and the app refreshes. */
    public synchronized void expireAccessTokens() {
        // An expiry of 0 lies in the past, so user() refuses every issued access token. Refresh
        // tokens are untouched, so the token URL still issues new ones.
        for (Object[] a : access.values()) a[1] = 0L;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state ----

    private void load() throws IOException {
        // Only array members of the seed become tables; object and scalar members stay in seed.
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    JsonArray v = x.isJsonArray() ? x.getAsJsonArray() : null;
                    // A row given as an array is a compact visit: [person, store, day offset, time
                    // of day, in, receiver]. The sixth element is optional and becomes a JSON
                    // null. Object rows are kept as they are.
                    t(e.getKey()).add(v == null ? x.getAsJsonObject() : o("p", v.get(0), "s", v.get(1), "d", v.get(2), "t", v.get(3), "in", v.get(4), "r", v.size() > 5 ? v.get(5) : null));
                }
            }
        }
        // Seeded days are offsets from this date, so the data always lies around the day the
        // server starts.
        LocalDate today = LocalDate.now(ZONE);
        for (JsonObject p : t("persons")) {
            // reg is a day offset: reg -3 makes the person's creation time 09:00 three days before
            // today.
            p.addProperty("created", ms(today.plusDays(n(p, "reg")).atTime(9, 0)));
            p.addProperty("face", "face-" + s(p, "id") + ".png");
        }
        // Today's visits are spread over the part of today that has passed: none lies in the future.
        long midnight = ms(today.atStartOfDay()), passed = Instant.now().toEpochMilli() - midnight;
        for (JsonObject v : t("visits")) {
            v.addProperty("id", "v" + seq);
            long time = ms(today.plusDays(n(v, "d")).atTime(LocalTime.parse(s(v, "t"))));
            // For a day offset of 0, the time of day is scaled by passed/DAY. A seeded 18:00 is
            // 0.75 of a day; if the server starts at noon (passed is half a day), the visit lands
            // at 09:00. Visits on other days keep their seeded time.
            v.addProperty("time", n(v, "d") == 0 ? midnight + (time - midnight) * passed / DAY : time);
            // The same counter value serves as id and capture name, as in addVisit.
            v.addProperty("capture", "cap-v" + seq++ + ".png");
        }
        for (JsonObject m : t("messages")) {
            m.addProperty("time", ms(today.plusDays(n(m, "d")).atTime(8, 30)));
            // One status row per recipient: read is 1 when the user is listed in "read", else 2
            // (unread).
            for (String u : strs(m, "to")) t("statuses").add(o("id", "ms" + seq++, "msg", s(m, "id"), "user", u, "read", strs(m, "read").contains(u) ? 1 : 2));
        }
        for (JsonObject x : t("interests")) x.addProperty("id", "i" + seq++);
        // Paths are computed once here and served by templateItems.
        for (JsonObject x : t("items")) x.addProperty("path", path(x));
        // The update package that the version answer names: the build's own package of this app.
        if (Files.exists(Paths.get("target/resources.ap_"))) files.put(s(seed.getAsJsonObject("version"), "file"), Files.readAllBytes(Paths.get("target/resources.ap_")));
        for (String k : new String[]{"persons", "users", "visits", "interests"}) {
            // Each row that has a face, capture or url name gets a generated image under that
            // name.
            for (JsonObject x : t(k)) for (String f : new String[]{"face", "capture", "url"}) if (s(x, f) != null) files.put(s(x, f), png(s(x, f)));
        }
    }

    /**
     * Walks up through parent items recursively. When a parent id is not an item, that id starts
     * the path: item c with parent b, whose parent T1 is not an item, gets "T1/b/c".
     */
    private String path(JsonObject item) {
        JsonObject p = find("items", s(item, "parent"));
        return (p == null ? s(item, "parent") : path(p)) + "/" + s(item, "id");
    }

    /**
     * An unknown table name reads as an empty table, which is created on first use.
     */
    private List<JsonObject> t(String name) {
        if (!db.containsKey(name)) db.put(name, new ArrayList<JsonObject>());
        return db.get(name);
    }

    /**
     * Linear search for the first row whose id matches; a null id never matches.
     */
    private JsonObject find(String table, String id) {
        for (JsonObject x : t(table)) if (id != null && id.equals(s(x, "id"))) return x;
        return null;
    }

    /**
     * Turns a missing row into a Fail with code 76011404 and the given message.
     */
    private JsonObject need(JsonObject x, String message) {
        if (x == null) throw new Fail("76011404", message);
        return x;
    }

    /**
     * The key may hold a person id or a visit id, since person() resolves both.
     */
    private JsonObject customer(JsonObject b, String key) {
        return need(person(s(b, key)), "客户不存在");
    }

    private JsonObject org() {
        return seed.getAsJsonObject("org");
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : t("users")) if (phone != null && phone.equals(s(u, "phone"))) return u;
        return null;
    }

    /**
     * nodeType 1 marks an organisation-level user, who sees every store.
     */
    private static boolean admin(JsonObject u) {
        return n(u, "nodeType") == 1;
    }

    /**
     * Depends on me being set for the request: an admin gets all stores, anyone else only the
     * store equal to their node.
     */
    private List<String> myStores() {
        List<String> r = new ArrayList<>();
        for (JsonObject st : t("stores")) if (admin(me) || s(st, "id").equals(s(me, "node"))) r.add(s(st, "id"));
        return r;
    }

    /** The asked storeIds the user may see, else all of the user's stores. */
    private List<String> stores(JsonObject b) {
        // The storeIds array and a single storeId are merged, keeping the request's order and
        // dropping duplicates.
        Set<String> asked = new LinkedHashSet<>(strs(b, "storeIds"));
        if (!empty(s(b, "storeId"))) asked.add(s(b, "storeId"));
        List<String> mine = myStores();
        // Asking for no store means all of the user's stores. Asking only for stores the user may
        // not see gives an empty list, not all stores.
        if (asked.isEmpty()) return mine;
        asked.retainAll(mine);
        return new ArrayList<>(asked);
    }

    /**
     * An id that names a visit resolves to that visit's person; otherwise it is taken as a person
     * id.
     */
    private JsonObject person(String id) {
        JsonObject v = find("visits", id);
        return find("persons", v == null ? id : s(v, "p"));
    }

    /**
     * A visit whose person has been deleted counts as type 1, which the statistics report as a
     * stranger.
     */
    private int type(JsonObject v) {
        JsonObject p = find("persons", s(v, "p"));
        return p == null ? 1 : n(p, "type");
    }

    private String storeName(String id) {
        return s(find("stores", id), "name");
    }

    /** Visits, newest first, of the stores and person (any when null) in [from, to). */
    private List<JsonObject> visits(Collection<String> stores, String person, long from, long to, boolean inOnly) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject v : t("visits")) {
            if ((stores == null || stores.contains(s(v, "s"))) && (person == null || person.equals(s(v, "p")))
                    && l(v, "time") >= from && l(v, "time") < to && (!inOnly || n(v, "in") == 1)) r.add(v);
        }
        return sort(r, "time", 0);
    }

    private List<JsonObject> visits(Collection<String> stores, JsonObject b) {
        // Whole days from the body's first to last day inclusive, entries only.
        return visits(stores, null, dayStart(gt(b)), dayStart(lt(b)) + DAY, true);
    }

    private List<JsonObject> allVisits(String person) {
        return visits(null, person, 0, Long.MAX_VALUE, true);
    }

    private static int gt(JsonObject b) {
        // analyDayGT wins over startDay; with neither, today as a yyyymmdd number.
        int g = n(b, "analyDayGT") > 0 ? n(b, "analyDayGT") : n(b, "startDay");
        return g > 0 ? g : ymd(LocalDate.now(ZONE));
    }

    private static int lt(JsonObject b) {
        int l = n(b, "analyDayLT") > 0 ? n(b, "analyDayLT") : n(b, "endDay");
        // Defaults to the first day, so a body without an end day asks for a single day.
        return l > 0 ? l : gt(b);
    }

    private static int ageGroup(JsonObject p) {
        // A missing person or birth year counts as age 30, which falls in the "19-30" group.
        int age = p == null || n(p, "birthYear") == 0 ? 30 : LocalDate.now(ZONE).getYear() - n(p, "birthYear");
        int g = 0;
        for (int i = 0; i < AGE_FROM.length; i++) if (age >= AGE_FROM[i]) g = i;
        return g;
    }

    /**
     * Empty or null data and http URLs are returned unchanged. Text up to the first comma (a data
     * URI prefix) is cut off; with no comma, indexOf gives -1, so the whole string is decoded. The
     * MIME decoder accepts line breaks. Undecodable or empty data gives null, and a counter value
     * is used up either way.
     */
    private String keep(String data) {
        if (empty(data) || data.startsWith("http")) return data;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            String name = "up-" + seq++ + ".jpg";
            if (bytes.length > 0) files.put(name, bytes);
            return bytes.length > 0 ? name : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private String img(String name) {
        // Null and absolute URLs pass through; a stored name becomes this server's /files/ URL.
        return name == null || name.startsWith("http") ? name : url() + "/files/" + name;
    }

    /** A password as the app's AesUtil encrypts it: AES/CBC/PKCS5, key and IV alike, Base64. */
    private String dec(String cipherText) {
        // Any failure (missing text, bad Base64, wrong padding) gives null, which never equals a
        // stored password.
        try {
            byte[] key = seed.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The seed's aesKey bytes serve as both key and IV, as the doc comment says.
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- HTTP ----

    public void handle(HttpExchange ex) throws IOException {
        // The whole request is handled under the lock and only the JSON reply is sent after it.
        // This keeps me from being replaced by a concurrent request midway.
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        synchronized (this) {
            // File requests skip authentication. The content type follows the extension: png,
            // otherwise jpeg.
            if (path.contains("/files/")) {
                out = files.get(path.substring(path.lastIndexOf('/') + 1));
                send(ex, out == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", out == null ? new byte[0] : out);
                return;
            }
            JsonElement res;
            try {
                // read turns a blank body into {}. A non-object body such as an array is treated
                // as an empty object. Malformed JSON throws a runtime exception and gets a 500.
                JsonElement body = new JsonParser().parse(read(ex.getRequestBody()));
                JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                // Resolved before routing, so handlers read the caller from me rather than from
                // the body.
                me = user(ex.getRequestHeaders().getFirst("Authorization"));
                // 10 is the length of "smart/api/"; the key is the path after it, such as
                // "app/login".
                String key = path.contains("smart/api/") ? path.substring(path.indexOf("smart/api/") + 10) : null;
                // Recorded before the auth check, so lastAsked also shows calls that were refused.
                asked.put(key, b);
                // The token URL is checked first and needs no access token.
                if (path.contains("/ai-cloud-authentication/")) {
                    res = token(b);
                } else if (key == null) {
                    status = 404;
                    res = fail("404", path);
                } else if (me == null && !key.matches("register/.*|retrieve/.*|app/login")) {
                    status = 401;
                    res = fail("401", "登录已失效");
                } else {
                    res = route(key, b);
                }
            } catch (Fail f) {
                res = fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                // route throws UnsupportedOperationException for an unknown key, reported as 404;
                // any other runtime error is a 500 with the exception text as message.
                status = e instanceof UnsupportedOperationException ? 404 : 500;
                res = fail(String.valueOf(status), String.valueOf(e));
            }
            out = res.toString().getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpExchange that no body follows, which is used for empty file answers.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns 0 or -1, then decodes the bytes as UTF-8.
        for (int k; (k = in.read(buf)) > 0; ) b.write(buf, 0, k);
        String s = new String(b.toByteArray(), StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? "{}" : s;
    }

    private JsonObject user(String auth) {
        // The token is the text after the first space ("Bearer abc" gives "abc"); with no space,
        // indexOf gives -1 and the whole header is used.
        Object[] a = auth == null ? null : access.get(auth.substring(auth.indexOf(' ') + 1).trim());
        // An unknown token, a past expiry or a user id with no row all give null.
        return a == null || (Long) a[1] < Instant.now().toEpochMilli() ? null : find("users", (String) a[0]);
    }

    private static JsonObject ok(Object data) {
        // Success envelope with code "00000000"; fail() builds the same envelope without data.
        return o("code", "00000000", "success", true, "message", "", "data", data);
    }

    private static JsonObject fail(String code, String message) {
        return o("code", code, "success", false, "message", message);
    }

    /**
     * Maps the endpoint key to its handler; several keys share one handler. The push lists pass
     * person types 2, 3 and 4, matching the vip, repeator and black paths.
     */
    private JsonElement route(String k, JsonObject b) {
        switch (k) {
            case "app/login": return login(b);
            // stepKey validates the phone first and can throw; the answer is the flow's progress,
            // or null before sendCode.
            case "register/step": case "retrieve/step": return ok(steps.get(stepKey(b, k)));
            case "register/sendcode": case "retrieve/sendcode": return sendCode(b, k);
            case "register/checkcode": case "retrieve/checkcode": return checkCode(b, k);
            case "register/updatepassword": case "retrieve/updatepassword": return setPassword(b, k);
            case "user/updatepassword": return changePassword(b);
            case "app/user/gets": return ok(userJson(me));
            case "app/user/orgstore": return userOrg();
            case "app/user/orgstore/query": return orgStores();
            case "app/user/edit": return editUser(b);
            case "app/user/page": return pageUsers(b);
            case "app/stores/page": return pageStores(b);
            case "app/version/query": return version();
            case "app/push/alarm/gets": return ok(pushRow(need(find("visits", s(b, "alarmId")), "记录不存在")));
            case "app/push/vip/page": return pushPage(b, 2);
            case "app/push/repeator/page": return pushPage(b, 3);
            case "app/push/black/page": return pushPage(b, 4);
            case "app/push/cross/page": return page(crossRows(stores(b), null), b);
            case "app/push/cross/gets": return crossGets(b);
            case "cross/statis/gets": return crossStatis(b);
            case "person/app/crossarrival/page": case "person/app/recogarrival/page": return arrivalPage(b);
            case "person/app/arrival/count": return arrivalCount(b);
            case "person/vip/bus/get": case "person/repeator/bus/get": return personDetail(b);
            case "person/vip/bus/queryrecogimg": case "person/repeator/bus/queryrecogimg": return recogImages(b);
            case "person/vip/bus/page": return vipSearch(b);
            case "person/vip/update": return updateVip(b);
            case "person/vip/delete": case "person/repeator/delete": return deletePersons(b);
            case "person/vip/vipreceive": return receive(b);
            case "person/filter/trans": return transFilter(b);
            case "person/repeator/update": return updateFace(b);
            case "label/query": return labels();
            case "person/interest/query": return interests(b);
            case "person/interest/addgoods": return saveGoods(b, null);
            case "person/interest/editgoods": return editGoods(b);
            case "person/interest/delete": return deleteInterests(b);
            case "person/interest/addlabel": return setLabels(b);
            case "user/message/page": return messagePage(b);
            case "user/message/counts/query": return messageCounts();
            case "user/message/status/update": return messageRead(b);
            case "user/message/status/delete": return messageDelete(b);
            case "device/page": return pageDevices(b);
            case "bodhi/box/query": return bodhiBox(b);
            case "jovision/device/channel/list": return jovisionChannels(b);
            case "jovision/video/live/address": return liveAddress(b);
            case "report/index/stats/diff": return statsDiff(b);
            case "report/index/hourflow/list": case "report/custom/flowrt/list": return flow(b);
            case "report/index/day/agesexcolumnrt": return ageSex(b);
            // analyType selects the kind; rank maps kind 2 to all arrivals.
            case "report/index/day/storesort": return rank(b, "name", "analyCount", n(b, "analyType"));
            // Kind 5: VIP entries that have a receiver.
            case "report/vip/reception/top": return rank(b, "storeName", "num", 5);
            // Kind 3: VIPs registered in the range.
            case "report/vip/register/top": return rank(b, "storeName", "num", 3);
            case "report/vip/statics": return vipStatics(b);
            case "report/frequent/stats": return frequentStats(b);
            case "report/pre/query": return prePerson(b);
            case "report/pre/attr/total": return preAttr(b);
            case "evaluation/item/page": return page(templates(), b);
            case "evaluation/item/get": return templateItems(b);
            case "evaluation/record/add": return addRecord(b);
            case "evaluation/record/image/upload": return uploadImage(b);
            default: throw new UnsupportedOperationException("no endpoint " + k);
        }
    }

    // ---- login, register, retrieve, tokens ----

    private JsonObject issue(JsonObject u) {
        // Tokens are random UUIDs without dashes. The access token expires tokenTtlSeconds after
        // issue.
        String a = UUID.randomUUID().toString().replace("-", "");
        String r = UUID.randomUUID().toString().replace("-", "");
        access.put(a, new Object[]{s(u, "id"), Instant.now().toEpochMilli() + seed.get("tokenTtlSeconds").getAsLong() * 1000});
        refresh.put(r, s(u, "id"));
        List<String> res = new ArrayList<>(Arrays.asList("push", "application", "my"));
        // Users whose role is 店员 get no "home" resource; everyone else gets it first in the list.
        if (!"店员".equals(s(u, "role"))) res.add(0, "home");
        return o("accessToken", a, "refreshToken", r, "resources", res);
    }

    private JsonObject credentials(JsonObject b) {
        // The phone may come as userName or username. A user with no password (not activated)
        // never matches.
        JsonObject u = byPhone(s(b, "userName") != null ? s(b, "userName") : s(b, "username"));
        // A corpCode, when given, must equal the org's; the password is decrypted before
        // comparing.
        if (u == null || !corpOk(b) || s(u, "password") == null || !s(u, "password").equals(dec(s(b, "password")))) return null;
        return u;
    }

    private JsonObject login(JsonObject b) {
        JsonObject u = byPhone(s(b, "userName"));
        // Checked before the credentials so that an account added but not registered gets its own
        // error code rather than the wrong-password one.
        if (u != null && corpOk(b) && s(u, "password") == null) return fail("76011002", "账号未激活，请先注册");
        u = credentials(b);
        return u == null ? fail("76011001", "账号或密码错误") : ok(issue(u));
    }

    /** Token URL: refresh ({grantType, refreshToken}) or password grant; code 0 is success. */
    private JsonObject token(JsonObject b) {
        JsonObject u = credentials(b);
        String old = s(b, "refreshToken");
        if (old != null || "refreshToken".equals(s(b, "grantType"))) u = find("users", refresh.get(old));
        if (u == null) return o("code", 1, "message", "invalid grant");
        JsonObject d = issue(u);
        // On refresh, the new refresh token is dropped and the old one returned again, so the
        // client's refresh token never changes.
        if (old != null) {
            refresh.remove(s(d, "refreshToken"));
            d.addProperty("refreshToken", old);
        }
        // This endpoint uses a numeric code 0 for success, unlike the "00000000" string of ok().
        return o("code", 0, "message", "", "data", d);
    }

    private boolean corpOk(JsonObject b) {
        // An absent or empty corpCode passes.
        return empty(s(b, "corpCode")) || s(b, "corpCode").equals(s(org(), "corpCode"));
    }

    /** Register takes a phone added but not activated; retrieve an activated one. */
    private String stepKey(JsonObject b, String k) {
        boolean reg = k.startsWith("register");
        JsonObject u = byPhone(s(b, "phoneNumber"));
        // Checks run in order: corp code, phone added (register only), not yet registered
        // (register), registered (retrieve). Each failure is thrown as Fail 76011540.
        String no = !corpOk(b) ? "企业编号错误"
                : u == null && reg ? "该手机号未被企业添加"
                : reg && s(u, "password") != null ? "该手机号已注册，请直接登录"
                : u == null || (!reg && s(u, "password") == null) ? "该手机号未注册" : null;
        if (no != null) throw new Fail("76011540", no);
        // The first three characters of the key give "reg" or "ret", so each phone has separate
        // register and retrieve flows.
        return k.substring(0, 3) + s(b, "phoneNumber");
    }

    private JsonObject sendCode(JsonObject b, String k) {
        steps.put(stepKey(b, k), "sendCode");
        // Zero-padded to six digits: 4321 becomes "004321". A new send replaces the earlier code.
        codes.put(s(b, "phoneNumber"), String.format("%06d", random.nextInt(1000000)));
        return ok(true);
    }

    private JsonObject checkCode(JsonObject b, String k) {
        String key = stepKey(b, k);
        String code = codes.get(s(b, "phoneNumber"));
        // sendCode must have run for this flow, and the code must equal the last one sent. The
        // code is not used up, so it can be checked again.
        if (steps.get(key) == null || code == null || !code.equals(s(b, "code"))) return fail("76011541", "验证码错误");
        steps.put(key, "checkCode");
        JsonObject u = byPhone(s(b, "phoneNumber"));
        // Register answers with the user's name, role and node; retrieve answers with a bare
        // envelope whose code is "0".
        return key.startsWith("reg") ? ok(o("name", s(u, "name"), "position", s(u, "role"), "nodeName", nodeName(u))) : o("code", "0", "success", true, "message", "");
    }

    private JsonObject setPassword(JsonObject b, String k) {
        String key = stepKey(b, k);
        // Only reached after a successful checkCode in the same flow.
        if (!"checkCode".equals(steps.get(key))) return fail("76011543", "请先验证短信验证码");
        String pw = dec(s(b, "newPassword"));
        if (pw == null || !pw.equals(dec(s(b, "confirmPassword")))) return fail("76011544", "两次密码不一致");
        // The decrypted password is stored, which activates the account for login; removing the
        // step makes another change start from sendCode.
        byPhone(s(b, "phoneNumber")).addProperty("password", pw);
        steps.remove(key);
        return ok(true);
    }

    private JsonObject changePassword(JsonObject b) {
        // The old password is compared after decryption, like at login.
        if (!s(me, "password").equals(dec(s(b, "oldPassword")))) return fail("76011545", "原密码错误");
        String pw = dec(s(b, "newPassword"));
        if (pw == null || !pw.equals(dec(s(b, "confirmPassword")))) return fail("76011544", "两次密码不一致");
        me.addProperty("password", pw);
        return ok(true);
    }

    // ---- users and organisation ----

    private String nodeName(JsonObject u) {
        // Admins belong to the org; other users to their store.
        return admin(u) ? s(org(), "name") : storeName(s(u, "node"));
    }

    private JsonObject userJson(JsonObject u) {
        List<JsonObject> recog = new ArrayList<>();
        // recogImg holds at most one entry, present only when the user has a recog image.
        if (s(u, "recog") != null) recog.add(o("id", s(u, "id") + "-r", "faceUrl", img(s(u, "recog"))));
        return o("id", s(u, "id"), "name", s(u, "name"), "telPhone", s(u, "phone"), "sex", n(u, "sex"), "birthday", s(u, "birthday"),
                "position", s(u, "role"), "remark", s(u, "role"), "alias", s(u, "id"), "faceUrl", img(s(u, "face")), "recogImg", recog,
                "nodeId", s(u, "node"), "nodeName", nodeName(u), "nodeType", n(u, "nodeType"), "organizationId", s(org(), "id"));
    }

    private JsonObject userOrg() {
        List<JsonObject> r = new ArrayList<>();
        // Admins get the org node (type 1) first, then their stores (type 2).
        if (admin(me)) r.add(o("nodeId", s(org(), "id"), "nodeName", s(org(), "name"), "nodeType", 1));
        for (String id : myStores()) r.add(o("nodeId", id, "nodeName", storeName(id), "nodeType", 2));
        return ok(r);
    }

    /** The org and areas, and the user's stores, each path holding its area code. */
    private JsonObject orgStores() {
        List<JsonObject> orgs = new ArrayList<>();
        List<JsonObject> stores = new ArrayList<>();
        if (admin(me)) orgs.add(o("currentOrg", true, "code", s(org(), "code"), "nodeId", s(org(), "id"), "nodeName", s(org(), "name")));
        // An area is listed only when at least one of the user's stores lies in it; a store whose
        // area is not among the areas is left out. currentOrg is true on the org for admins and on
        // the areas for others.
        for (JsonObject a : t("areas")) {
            int before = stores.size();
            for (String id : myStores()) {
                if (!s(a, "id").equals(s(find("stores", id), "area"))) continue;
                stores.add(o("nodeId", id, "nodeName", storeName(id), "parentName", s(a, "name"), "path", s(org(), "code") + "/" + s(a, "code") + "/" + id));
            }
            if (stores.size() > before) orgs.add(o("currentOrg", !admin(me), "code", s(a, "code"), "nodeId", s(a, "id"), "nodeName", s(a, "name")));
        }
        return ok(o("orgs", orgs, "stores", stores));
    }

    private JsonObject pageStores(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        String in = s(b, "orgId");
        for (String id : stores(b)) {
            JsonObject a = find("areas", s(find("stores", id), "area"));
            // orgId may name the org, an area or a store; empty lists all stores the request
            // allows.
            if (empty(in) || in.equals(s(org(), "id")) || in.equals(s(a, "id")) || in.equals(id)) r.add(o("id", id, "storeName", storeName(id), "parentName", s(a, "name")));
        }
        return page(r, b);
    }

    private JsonObject pageUsers(JsonObject b) {
        String node = s(b, "nodeId");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : t("users")) {
            // A null nodeId matches all users; otherwise the node may be the org, the user's store
            // or that store's area.
            boolean under = node == null || node.equals(s(org(), "id")) || node.equals(s(u, "node")) || node.equals(s(find("stores", s(u, "node")), "area"));
            // Non-admins see only users of their own node.
            if (under && (admin(me) || s(me, "node").equals(s(u, "node")))) r.add(userJson(u));
        }
        return page(r, b);
    }

    private JsonObject editUser(JsonObject b) {
        // Without an id the caller edits themselves; an unknown id throws Fail.
        JsonObject u = s(b, "id") == null ? me : need(find("users", s(b, "id")), "用户不存在");
        // A user whose role is 店员 may edit only themselves.
        if (u != me && "店员".equals(s(me, "role"))) return fail("76011403", "无权限");
        for (String k : new String[]{"name", "sex", "birthday"}) if (s(b, k) != null) u.addProperty(k, s(b, k));
        // Images go through keep, so a URL is kept as given and Base64 data is stored under a new
        // file name.
        String face = keep(s(b, "registerImg"));
        String recog = keep(s(b, "recogImg"));
        if (face != null) u.addProperty("face", face);
        if (recog != null) u.addProperty("recog", recog);
        return ok(o("registerUrl", img(s(u, "face")), "recogUrl", img(s(u, "recog"))));
    }

    private JsonObject version() {
        JsonObject v = seed.getAsJsonObject("version");
        return ok(o("currentVersion", s(v, "currentVersion"), "forceUpdate", n(v, "forceUpdate"), "url", img(s(v, "file")), "description", s(v, "description")));
    }

    // ---- pushes, persons, visits ----

    private JsonObject pushRow(JsonObject v) {
        JsonObject p = find("persons", s(v, "p"));
        String device = null;
        String label = null;
        for (JsonObject d : t("devices")) if (device == null && s(v, "s").equals(s(d, "store"))) device = s(d, "name");
        for (JsonObject x : t("interests")) if (label == null && n(x, "type") == 1 && s(v, "p").equals(s(x, "person"))) label = s(find("labels", s(x, "label")), "name");
        return o("id", s(v, "id"), "alarmId", s(v, "id"), "recgId", s(v, "id"), "alarmTime", l(v, "time"), "personId", s(p, "id"), "faceId", s(p, "id"),
                "libType", n(p, "type"), "name", s(p, "name"), "sex", n(p, "sex"), "birthYear", n(p, "birthYear"), "faceUrl", img(s(p, "face")),
                "captureUrl", img(s(v, "capture")), "label", label, "storeId", s(v, "s"), "storeName", storeName(s(v, "s")), "deviceName", device,
                "isSelf", !admin(me) && myStores().contains(s(v, "s")) ? 1 : 0);
    }

    private JsonObject pushPage(JsonObject b, int type) {
        List<JsonObject> r = new ArrayList<>();
        // Includes visits that were not entries; visits of deleted persons are skipped.
        for (JsonObject v : visits(stores(b), null, 0, Long.MAX_VALUE, false)) if (type(v) == type && find("persons", s(v, "p")) != null) r.add(pushRow(v));
        return page(r, b);
    }

    /** Persons seen in two or more stores (one asked), from their latest visit. */
    private List<JsonObject> crossRows(List<String> stores, String person) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        // Entry visits are walked newest first, so the first row kept for a person comes from
        // their latest entry. Visits A, B, A give seen {A, B}: the person qualifies with
        // crossStoreTotal 2.
        for (JsonObject v : visits(null, person, 0, Long.MAX_VALUE, true)) {
            Set<String> seen = new HashSet<>();
            for (JsonObject w : allVisits(s(v, "p"))) seen.add(s(w, "s"));
            // The store filter keeps a person if any store they entered is in the list; each
            // person gets one row.
            if (seen.size() < 2 || rows.containsKey(s(v, "p")) || find("persons", s(v, "p")) == null || (stores != null && Collections.disjoint(seen, stores))) continue;
            JsonObject r = pushRow(v);
            r.addProperty("lastCrossTime", l(v, "time"));
            r.addProperty("crossStoreTotal", seen.size());
            r.addProperty("crossStoreName", storeName(s(v, "s")));
            rows.put(s(v, "p"), r);
        }
        return new ArrayList<>(rows.values());
    }

    private JsonObject crossGets(JsonObject b) {
        List<JsonObject> r = crossRows(null, s(b, "personId"));
        // Fails unless the person has entered at least two stores.
        return ok(need(r.isEmpty() ? null : r.get(0), "记录不存在"));
    }

    private JsonObject crossStatis(JsonObject b) {
        JsonObject p = customer(b, "personId");
        List<JsonObject> r = new ArrayList<>();
        // Every entry of the person, newest first, in any store.
        for (JsonObject v : allVisits(s(p, "id"))) {
            r.add(o("lastCrossTime", l(v, "time"), "captureUrl", img(s(v, "capture")), "libType", n(p, "type"), "storeName", storeName(s(v, "s"))));
        }
        return ok(r);
    }

    private List<JsonObject> personVisits(JsonObject b) {
        JsonObject p = customer(b, "personId");
        // alarmTimeGT is an inclusive lower bound (0 means none); alarmTimeLT an exclusive upper
        // bound, 0 meaning none.
        return visits(null, s(p, "id"), l(b, "alarmTimeGT"), l(b, "alarmTimeLT") > 0 ? l(b, "alarmTimeLT") : Long.MAX_VALUE, true);
    }

    private static int storeCount(List<JsonObject> vs) {
        Set<String> seen = new HashSet<>();
        for (JsonObject v : vs) seen.add(s(v, "s"));
        return seen.size();
    }

    /**
     * The totals come from the whole filtered list, not the page, so every row carries the same
     * counts.
     */
    private JsonObject arrivalPage(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        List<JsonObject> vs = personVisits(b);
        for (JsonObject v : vs) {
            JsonObject row = pushRow(v);
            row.add("createTime", row.get("alarmTime"));
            row.add("lastCrossTime", row.get("alarmTime"));
            row.add("userCaptureUrl", row.get("captureUrl"));
            row.add("crossStoreName", row.get("storeName"));
            row.addProperty("crossStoreTotal", storeCount(vs));
            row.addProperty("arrivalCount", vs.size());
            // The receiver's name, or null while nobody has received the visit.
            row.addProperty("userName", s(find("users", s(v, "r")), "name"));
            r.add(row);
        }
        return page(r, b);
    }

    private JsonObject arrivalCount(JsonObject b) {
        List<JsonObject> vs = personVisits(b);
        // A single store reports crossStoreTotal 0.
        return ok(o("recogArrivalTotal", vs.size(), "crossStoreTotal", storeCount(vs) > 1 ? storeCount(vs) : 0));
    }

    private JsonObject personDetail(JsonObject b) {
        JsonObject p = person(s(b, "id") != null ? s(b, "id") : s(b, "personId"));
        if (p == null) return fail("76011647", "该客户已被删除");
        // Newest first, so the last element gives the first arrival and the first element the
        // latest.
        List<JsonObject> vs = allVisits(s(p, "id"));
        Set<LocalDate> days = new HashSet<>();
        // Distinct local dates, so two entries on one day count as one arrival day.
        for (JsonObject v : vs) days.add(day(l(v, "time")));
        return ok(o("id", s(p, "id"), "name", s(p, "name"), "sex", n(p, "sex"), "age", LocalDate.now(ZONE).getYear() - n(p, "birthYear"),
                "ageGroup", AGES[ageGroup(p)], "code", s(p, "code"), "contact", s(p, "contact"), "birthday", s(p, "birthday"), "faceUrl", img(s(p, "face")),
                "createTime", l(p, "created"), "remark", s(p, "remark"), "status", 1, "storeId", s(p, "store"),
                "storeName", storeName(s(p, "store")), "firstArrivalTime", vs.isEmpty() ? null : l(vs.get(vs.size() - 1), "time"),
                "lastArrivalTime", vs.isEmpty() ? null : l(vs.get(0), "time"), "arrivalCount", vs.size(), "arrivalDays", days.size()));
    }

    private JsonObject recogImages(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        JsonObject p = customer(b, "personId");
        for (JsonObject v : visits(null, s(p, "id"), 0, Long.MAX_VALUE, false)) {
            // At most topN images (5 when absent), newest first, including visits that were not
            // entries.
            if (r.size() < (n(b, "topN") > 0 ? n(b, "topN") : 5)) r.add(o("id", s(v, "id"), "faceUrl", img(s(v, "capture"))));
        }
        return ok(r);
    }

    private JsonObject vipSearch(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        String name = s(b, "name") == null ? "" : s(b, "name");
        List<String> stores = stores(b);
        for (JsonObject p : t("persons")) {
            // VIPs (type 2) of allowed stores whose name contains the query or whose code equals
            // it; an empty name matches every VIP.
            if (n(p, "type") == 2 && stores.contains(s(p, "store")) && (s(p, "name").contains(name) || name.equals(s(p, "code")))) {
                r.add(o("id", s(p, "id"), "name", s(p, "name"), "code", s(p, "code"), "sex", n(p, "sex"), "faceUrl", img(s(p, "face")),
                        "contact", s(p, "contact"), "storeId", s(p, "store"), "storeName", storeName(s(p, "store"))));
            }
        }
        return page(r, b);
    }

    private JsonObject updateVip(JsonObject b) {
        JsonObject p = person(s(b, "id"));
        if (p == null) return fail("76011647", "该客户已被删除");
        for (String k : new String[]{"name", "sex", "birthday", "contact", "remark"}) if (s(b, k) != null) p.addProperty(k, s(b, k));
        // A birthday read as a number above 10000 is taken as yyyymmdd: 19900512 gives birth year
        // 1990.
        if (l(b, "birthday") > 10000) p.addProperty("birthYear", l(b, "birthday") / 10000);
        // The store changes only when the new id names an existing store.
        if (find("stores", s(b, "storeId")) != null) p.addProperty("store", s(b, "storeId"));
        String face = keep(s(b, "img"));
        if (face != null) p.addProperty("face", face);
        return ok(o("id", s(p, "id"), "faceUrl", img(s(p, "face"))));
    }

    private JsonObject deletePersons(JsonObject b) {
        List<String> ids = strs(b, "ids");
        // The single id is added to the ids array. Ids may be visit ids; null or unknown ids are
        // skipped.
        ids.add(s(b, "id"));
        int gone = 0;
        for (String id : ids) {
            JsonObject p = person(id);
            if (p == null) continue;
            t("persons").remove(p);
            // Removes the person's interests too. Their visits remain, but the handlers that need
            // the person skip them.
            for (Iterator<JsonObject> it = t("interests").iterator(); it.hasNext(); ) if (s(p, "id").equals(s(it.next(), "person"))) it.remove();
            gone++;
        }
        return gone == 0 ? fail("76011611", "该客户已被删除") : ok(true);
    }

    /** Marks a push (visit; for a person id its latest) as received. */
    private JsonObject receive(JsonObject b) {
        JsonObject v = find("visits", s(b, "id"));
        List<JsonObject> vs = visits(null, s(b, "id"), 0, Long.MAX_VALUE, false);
        // The id is a visit id or else a person id; for a person the latest visit is used, entry
        // or not.
        need(v = v != null || vs.isEmpty() ? v : vs.get(0), "记录不存在");
        // A visit can be received only once; the receiver is the caller.
        if (s(v, "r") != null) return fail("76011650", "该客户已被接待");
        v.addProperty("r", s(me, "id"));
        return ok(true);
    }

    private JsonObject transFilter(JsonObject b) {
        JsonObject p = customer(b, "id");
        // Type 4 moves the person to the list served by app/push/black/page.
        p.addProperty("type", 4);
        if (s(b, "remark") != null) p.addProperty("remark", s(b, "remark"));
        return ok(o("id", s(p, "id"), "libType", 4));
    }

    private JsonObject updateFace(JsonObject b) {
        JsonObject p = customer(b, "id");
        // Unlike the other image fields, an unusable image is an error here.
        String f = keep(s(b, "img"));
        if (f == null) return fail("76011406", "图片无效");
        p.addProperty("face", f);
        return ok(o("id", s(p, "id"), "faceUrl", img(f)));
    }

    // ---- labels and interests ----

    private JsonObject labels() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : t("labels")) r.add(o("id", s(x, "id"), "labelName", s(x, "name")));
        return ok(r);
    }

    /**
     * For a label interest, interestId is the label id; for goods it is the interest's own id.
     */
    private JsonObject interests(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        String pid = s(customer(b, "personId"), "id");
        for (JsonObject x : t("interests")) {
            if (!s(x, "person").equals(pid)) continue;
            boolean label = n(x, "type") == 1;
            r.add(o("id", s(x, "id"), "personId", s(x, "person"), "storeId", s(x, "store"), "interestType", s(x, "type"), "interestId", label ? s(x, "label") : s(x, "id"),
                    "interestLabel", label ? s(find("labels", s(x, "label")), "name") : null, "interestGoodsUrl", img(s(x, "url")), "interestGoodsRemark", s(x, "remark")));
        }
        return ok(r);
    }

    /**
     * With x null this adds a goods interest (type 2) and needs a usable image; when editing, the
     * image is optional and only the given fields change.
     */
    private JsonObject saveGoods(JsonObject b, JsonObject x) {
        String url = keep(s(b, "interestGoodsUrl"));
        if (x == null) {
            JsonObject p = customer(b, "personId");
            if (url == null) return fail("76011406", "图片无效");
            t("interests").add(x = o("id", "i" + seq++, "person", s(p, "id"), "type", 2));
        }
        if (url != null) x.addProperty("url", url);
        if (s(b, "interestGoodsRemark") != null) x.addProperty("remark", s(b, "interestGoodsRemark"));
        if (s(b, "storeId") != null) x.addProperty("store", s(b, "storeId"));
        return ok(true);
    }

    private JsonObject editGoods(JsonObject b) {
        JsonObject x = find("interests", s(b, "id"));
        // The row may be named by id or by interestId.
        return saveGoods(b, need(x != null ? x : find("interests", s(b, "interestId")), "记录不存在"));
    }

    private JsonObject deleteInterests(JsonObject b) {
        int gone = 0;
        // remove(null) for an unknown id returns false, so only rows actually removed are counted.
        for (String id : strs(b, "ids")) if (t("interests").remove(find("interests", id))) gone++;
        return gone == 0 ? fail("76011404", "记录不存在") : ok(true);
    }

    /** Sets the person's labels to the given label ids. */
    private JsonObject setLabels(JsonObject b) {
        JsonObject p = customer(b, "personId");
        List<String> want = strs(b, "interestIds");
        for (Iterator<JsonObject> it = t("interests").iterator(); it.hasNext(); ) {
            JsonObject x = it.next();
            if (s(p, "id").equals(s(x, "person")) && n(x, "type") == 1 && !want.remove(s(x, "label"))) it.remove();
        }
        for (String id : want) if (find("labels", id) != null) t("interests").add(o("id", "i" + seq++, "person", s(p, "id"), "store", s(b, "storeId"), "type", 1, "label", id));
        return ok(true);
    }

    // ---- messages ----

    private List<JsonObject> myStatuses() {
        // The caller's status rows themselves, so changes to them change state.
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : t("statuses")) if (s(me, "id").equals(s(x, "user"))) r.add(x);
        return r;
    }

    private JsonObject messagePage(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : myStatuses()) {
            JsonObject m = find("messages", s(x, "msg"));
            // An absent readStatus lists all; otherwise 1 lists read and 2 lists unread rows.
            if (empty(s(b, "readStatus")) || n(b, "readStatus") == n(x, "read")) {
                r.add(o("id", s(x, "id"), "msgId", s(m, "id"), "msgTitle", s(m, "title"), "msgContent", s(m, "content"), "readStatus", n(x, "read"),
                        "createTime", l(m, "time"), "userId", s(me, "id")));
            }
        }
        return page(sort(r, "createTime", 0), b);
    }

    private JsonObject messageCounts() {
        int unread = 0;
        for (JsonObject x : myStatuses()) if (n(x, "read") == 2) unread++;
        return ok(o("unreadedCount", unread));
    }

    /** readStatus (1 read, 2 unread) on the given status ids, or all. */
    private JsonObject messageRead(JsonObject b) {
        List<String> ids = strs(b, "ids");
        // An empty ids list changes all of the caller's statuses; readStatus defaults to 1 (read).
        for (JsonObject x : myStatuses()) if (ids.isEmpty() || ids.contains(s(x, "id"))) x.addProperty("read", n(b, "readStatus") > 0 ? n(b, "readStatus") : 1);
        return ok(true);
    }

    private JsonObject messageDelete(JsonObject b) {
        // Removes only the caller's status row for that message; the message and other users' rows
        // remain.
        for (JsonObject x : myStatuses()) if (s(x, "msg").equals(s(b, "msgId"))) return ok(t("statuses").remove(x));
        return fail("76011404", "消息不存在");
    }

    // ---- devices and video ----

    private static boolean online(JsonObject d) {
        return d.get("online").getAsBoolean();
    }

    /** runStatus "0" online, "1" offline, "" all. */
    private JsonObject pageDevices(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        for (String id : stores(b)) {
            for (JsonObject d : t("devices")) {
                int run = online(d) ? 0 : 1;
                // runStatus "0" keeps online devices and "1" offline ones; empty keeps both.
                if (!id.equals(s(d, "store")) || (!empty(s(b, "runStatus")) && n(b, "runStatus") != run)) continue;
                boolean box = "box".equals(s(d, "type"));
                // The heartbeat time is now minus the device's beat value in minutes.
                r.add(o("id", s(d, "id"), "deviceName", s(d, "name"), "deviceTypeId", box ? BOX : "camera", "deviceTypeName", box ? "人脸抓拍盒" : "摄像机",
                        "runStatus", run, "storeId", id, "storeName", storeName(id), "lastHeartbeatTime", Instant.now().toEpochMilli() - l(d, "beat") * 60000));
            }
        }
        return page(r, b);
    }

    /**
     * Only devices of type "camera" in that store.
     */
    private List<JsonObject> cameras(String storeId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject d : t("devices")) if (storeId.equals(s(d, "store")) && "camera".equals(s(d, "type"))) r.add(d);
        return r;
    }

    /** The store's capture box, its channels being the store's cameras. */
    private JsonObject bodhiBox(JsonObject b) {
        for (JsonObject d : t("devices")) {
            // The first box in any allowed store answers; its single NVR carries the store's
            // cameras.
            if (!"box".equals(s(d, "type")) || !stores(b).contains(s(d, "store"))) continue;
            List<JsonObject> ch = new ArrayList<>();
            // A channel is online only when both the box and the camera are.
            for (JsonObject c : cameras(s(d, "store"))) ch.add(o("id", s(c, "code"), "channelName", s(c, "name"), "channelState", online(d) && online(c) ? "1" : "0"));
            return ok(o("id", s(d, "id"), "nvrs", Arrays.asList(o("id", s(d, "id") + "-nvr", "channels", ch))));
        }
        return fail("76011404", "该门店没有抓拍盒");
    }

    private JsonObject jovisionChannels(JsonObject b) {
        List<JsonObject> r = new ArrayList<>();
        for (String id : stores(b)) {
            List<JsonObject> ch = new ArrayList<>();
            for (JsonObject c : cameras(id)) ch.add(o("deviceChannelCode", s(c, "code"), "name", s(c, "name"), "onlineStatus", online(c) ? 1 : 0));
            r.add(o("storeId", id, "storeName", storeName(id), "deviceChannels", ch));
        }
        return ok(r);
    }

    private JsonObject liveAddress(JsonObject b) {
        for (JsonObject c : t("devices")) {
            // Only cameras in the caller's own stores can be found by channel code.
            if (!"camera".equals(s(c, "type")) || !s(c, "code").equals(s(b, "deviceChannelCode")) || !myStores().contains(s(c, "store"))) continue;
            return online(c) ? ok(s(c, "stream")) : fail("76011405", "设备离线");
        }
        return fail("76011404", "通道不存在");
    }

    // ---- statistics, all counted from the stored visits ----

    /** Entries of the range vs as many days before, in percent. */
    private JsonObject statsDiff(JsonObject b) {
        List<String> st = stores(b);
        List<JsonObject> now = visits(st, b);
        // The previous period has the same length and ends where this one starts: for days 10 to
        // 12, from = 2·day10 − day12 − DAY = start of day 7, to = start of day 10, so days 7 to 9.
        int last = visits(st, null, 2 * dayStart(gt(b)) - dayStart(lt(b)) - DAY, dayStart(gt(b)), true).size();
        int[] kind = new int[5];
        for (JsonObject v : now) kind[type(v)]++;
        // Change in percent to one decimal: 15 now against 12 before gives round(3·1000/12) / 10 =
        // 25.0; with nothing before it is 0.
        return ok(o("thisCyclePerNo", now.size(), "cycleTimeDiff", last == 0 ? 0 : Math.round((now.size() - last) * 1000.0 / last) / 10.0,
                "vipPerNo", kind[2], "repeatorPerNo", kind[3], "strangerPerNo", kind[1] + kind[4]));
    }

    private static List<long[]> buckets(JsonObject b, boolean hours) {
        List<long[]> r = new ArrayList<>();
        for (long x = dayStart(gt(b)), end = dayStart(lt(b)) + DAY; x < end; ) {
            // Hour steps of 3600000 ms, or steps to the next local midnight.
            long next = hours ? x + 3600000L : dayStart(ymd(day(x).plusDays(1)));
            r.add(new long[]{x, next});
            x = next;
        }
        return r;
    }

    /** Hourly for one day, daily for a range. */
    private JsonObject flow(JsonObject b) {
        // A single-day range gives hourly buckets labelled by hour, a longer one daily buckets
        // labelled MM-dd.
        boolean hours = gt(b) == lt(b);
        List<JsonObject> r = new ArrayList<>();
        List<String> st = stores(b);
        for (long[] k : buckets(b, hours)) {
            int[] kind = new int[5];
            List<JsonObject> vs = visits(st, null, k[0], k[1], true);
            for (JsonObject v : vs) kind[type(v)]++;
            LocalDateTime d = LocalDateTime.ofInstant(Instant.ofEpochMilli(k[0]), ZONE);
            r.add(o("time", hours ? String.valueOf(d.getHour()) : String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()), "all", String.valueOf(vs.size()),
                    "vip", String.valueOf(kind[2]), "frequent", String.valueOf(kind[3]), "stranger", String.valueOf(kind[1] + kind[4])));
        }
        return ok(r);
    }

    /** Persons by sex and age group; customType 2 VIP, 3 frequent, else all. */
    private JsonObject ageSex(JsonObject b) {
        List<Set<String>> groups = new ArrayList<>();
        for (int i = 0; i < AGES.length * 2; i++) groups.add(new HashSet<String>());
        String kind = s(b, "customType");
        for (JsonObject v : visits(stores(b), b)) {
            JsonObject p = find("persons", s(v, "p"));
            // Each person is counted once per group: index ageGroup·2, plus 1 for sex 2.
            // customType empty or "-1" takes every type.
            if (p != null && (empty(kind) || "-1".equals(kind) || kind.equals(String.valueOf(type(v))))) groups.get(ageGroup(p) * 2 + (n(p, "sex") == 2 ? 1 : 0)).add(s(p, "id"));
        }
        List<JsonObject> r = new ArrayList<>();
        // Even indexes report sex 1 and odd ones sex 2, so persons of any sex other than 2 are
        // reported under 1.
        for (int i = 0; i < groups.size(); i++) r.add(o("sex", i % 2 + 1, "ageGroup", AGES[i / 2], "arrivalPerson", groups.get(i).size()));
        return ok(r);
    }

    /** Kinds: 2 VIP arrivals, 3 VIPs registered, 4 all arrivals, 5 VIP arrivals received. */
    private int count(Collection<String> stores, JsonObject b, int kind) {
        int c = 0;
        if (kind == 3) {
            // Registrations count VIPs whose creation time falls in the range, by the person's own
            // store rather than by visits.
            for (JsonObject p : t("persons")) if (n(p, "type") == 2 && stores.contains(s(p, "store")) && l(p, "created") >= dayStart(gt(b)) && l(p, "created") < dayStart(lt(b)) + DAY) c++;
            return c;
        }
        // The other kinds count entry visits in the range: every entry, VIP entries, or VIP
        // entries with a receiver.
        for (JsonObject v : visits(stores, b)) if (kind == 4 || (type(v) == 2 && (kind == 2 || s(v, "r") != null))) c++;
        return c;
    }

    private JsonObject vipStatics(JsonObject b) {
        List<String> st = stores(b);
        return ok(o("2", count(st, b, 2), "3", count(st, b, 3), "4", count(st, b, 4), "5", count(st, b, 5)));
    }

    /** Stores ranked by a kind (analyType 2: all arrivals); orderType 1 ascending. */
    private JsonObject rank(JsonObject b, String nameKey, String countKey, int kind) {
        List<JsonObject> r = new ArrayList<>();
        // Kind 2 is mapped to 4 so it counts all arrivals; other kinds pass through to count.
        for (String id : stores(b)) r.add(o("storeId", id, nameKey, storeName(id), countKey, count(Collections.singletonList(id), b, kind == 2 ? 4 : kind)));
        // orderType 1 sorts ascending; anything else sorts descending.
        return ok(sort(r, countKey, n(b, "orderType")));
    }

    /** Frequent customers' arrivals, those first seen in the range, and all of them. */
    private JsonObject frequentStats(JsonObject b) {
        int arrival = 0;
        Set<String> total = new HashSet<>();
        Set<String> fresh = new HashSet<>();
        // Entries in the range by persons of type 3.
        for (JsonObject v : visits(stores(b), b)) if (type(v) == 3) arrival++;
        // total takes type-3 persons with any entry in the allowed stores. fresh takes those whose
        // first entry anywhere falls in the range; the list is never empty because it holds v.
        for (JsonObject v : visits(stores(b), null, 0, Long.MAX_VALUE, true)) {
            if (type(v) != 3) continue;
            total.add(s(v, "p"));
            List<JsonObject> all = allVisits(s(v, "p"));
            long first = l(all.get(all.size() - 1), "time");
            if (first >= dayStart(gt(b)) && first < dayStart(lt(b)) + DAY) fresh.add(s(v, "p"));
        }
        return ok(o("arrival", String.valueOf(arrival), "increase", String.valueOf(fresh.size()), "total", String.valueOf(total.size())));
    }

    /** Passers-by (all visits), entries and entry rate per hour or day. */
    private JsonObject prePerson(JsonObject b) {
        // statsTimeType "hour" gives hourly buckets labelled HH:00; otherwise daily buckets
        // labelled yyyymmdd, with MM-dd as timeDesc.
        boolean hours = "hour".equals(s(b, "statsTimeType"));
        List<JsonObject> r = new ArrayList<>();
        for (long[] k : buckets(b, hours)) {
            List<JsonObject> all = visits(stores(b), null, k[0], k[1], false);
            int in = 0;
            for (JsonObject v : all) in += n(v, "in");
            LocalDateTime d = LocalDateTime.ofInstant(Instant.ofEpochMilli(k[0]), ZONE);
            String time = hours ? String.format("%02d:00", d.getHour()) : String.valueOf(ymd(d.toLocalDate()));
            r.add(o("time", time, "timeDesc", hours ? time : String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()), "prePertime", all.size(),
                    "inPertime", in, "rate", all.isEmpty() ? "-" : String.format("%.1f%%", in * 100.0 / all.size())));
        }
        return ok(r);
    }

    private JsonObject preAttr(JsonObject b) {
        int[][] c = new int[AGES.length][3];
        // Every visit counts as a passer-by in column 2; entries also count in column 0 or 1 by
        // sex. A missing person falls in the age-30 group and the male column.
        for (JsonObject v : visits(stores(b), null, dayStart(gt(b)), dayStart(lt(b)) + DAY, false)) {
            JsonObject p = find("persons", s(v, "p"));
            c[ageGroup(p)][2]++;
            if (n(v, "in") == 1) c[ageGroup(p)][n(p, "sex") == 2 ? 1 : 0]++;
        }
        List<JsonObject> r = new ArrayList<>();
        // Age groups are numbered from 1 in the answer.
        for (int g = 0; g < AGES.length; g++) r.add(o("ageGroup", String.valueOf(g + 1), "ageDesc", AGES[g], "malePertime", c[g][0], "femalePertime", c[g][1], "prePertime", c[g][2]));
        return ok(r);
    }

    // ---- evaluation ----

    private List<JsonObject> templates() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : t("templates")) r.add(o("id", s(x, "id"), "name", s(x, "name"), "score", n(x, "score")));
        return r;
    }

    private JsonObject templateItems(JsonObject b) {
        // An unknown template id fails before the items are listed.
        need(find("templates", s(b, "id")), "模板不存在");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : t("items")) {
            if (s(b, "id").equals(s(x, "tpl"))) r.add(o("id", s(x, "id"), "level", n(x, "level"), "name", s(x, "name"), "parentId", s(x, "parent"), "score", n(x, "score"), "path", s(x, "path")));
        }
        return ok(r);
    }

    private JsonObject addRecord(JsonObject b) {
        // The store must be one of the caller's.
        if (!myStores().contains(s(b, "storeId"))) return fail("76011404", "门店无效");
        // The whole body is stored as sent, with id, userId and createTime added.
        JsonObject r = b.deepCopy();
        r.addProperty("id", "rec" + seq++);
        r.addProperty("userId", s(me, "id"));
        r.addProperty("createTime", Instant.now().toEpochMilli());
        t("records").add(r);
        return ok(o("id", s(r, "id")));
    }

    /** Keeps a Base64 image (the app sends it as "userId"); its URL comes back as data.userId. */
    private JsonObject uploadImage(JsonObject b) {
        for (String k : new String[]{"image", "img", "userId"}) {
            // Keys are tried in order; values under 16 characters are skipped, and the first image
            // that keep stores wins.
            String name = s(b, k) == null || s(b, k).length() < 16 ? null : keep(s(b, k));
            if (name != null) return ok(o("userId", img(name)));
        }
        return fail("76011406", "图片无效");
    }

    // ---- JSON, paging, time, images ----

    /** A page by currentPage (from 1) and rowsOfPage (or currentSize, pageSize; 10). */
    private static JsonObject page(List<JsonObject> rows, JsonObject b) {
        int cur = Math.max(1, n(b, "currentPage"));
        // Page size comes from rowsOfPage, then currentSize, then pageSize, else 10.
        int size = n(b, "rowsOfPage") > 0 ? n(b, "rowsOfPage") : n(b, "currentSize") > 0 ? n(b, "currentSize") : n(b, "pageSize") > 0 ? n(b, "pageSize") : 10;
        int from = Math.min(rows.size(), (cur - 1) * size);
        // 23 rows at size 10 on page 3 give from 20, rows 20–22 and totalPages 3; a page past the
        // end gives an empty datas list.
        return ok(o("currentPage", cur, "totalRows", rows.size(), "totalPages", (rows.size() + size - 1) / size, "datas", rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static List<JsonObject> sort(List<JsonObject> rows, final String key, final int ascending) {
        // Sorts in place and stably; only ascending == 1 sorts ascending, any other value sorts
        // descending.
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject c) {
                return ascending == 1 ? Long.compare(l(a, key), l(c, key)) : Long.compare(l(c, key), l(a, key));
            }
        });
        return rows;
    }

    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        // Arguments alternate key, value; each value goes through j().
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    private static JsonElement j(Object v) {
        // Checked first, so JSON values such as rows and arrays are inserted as they are.
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        // null becomes JSON null; any other value that is not a collection becomes its string
        // form.
        if (v == null || !(v instanceof Collection)) return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
        JsonArray a = new JsonArray();
        // Collections become arrays, element by element.
        for (Object x : (Collection<?>) v) a.add(j(x));
        return a;
    }

    private static String s(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        // Primitives come back as text (the number 3 gives "3"); objects and arrays as JSON text;
        // a missing or null field as null.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long l(JsonObject x, String k) {
        try {
            // Parsed as a double, then truncated, so "3.0" gives 3 and "2.9" gives 2; empty or
            // non-numeric text gives 0.
            return empty(s(x, k)) ? 0 : (long) Double.parseDouble(s(x, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int n(JsonObject x, String k) {
        return (int) l(x, k);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static List<String> strs(JsonObject x, String k) {
        List<String> r = new ArrayList<>();
        JsonElement e = x == null ? null : x.get(k);
        // Only array fields count, and null elements are skipped; the result is a new list that
        // callers may change.
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (!i.isJsonNull()) r.add(i.getAsString());
        return r;
    }

    private static long ms(LocalDateTime t) {
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    private static int ymd(LocalDate d) {
        // Packs a date as year·10000 + month·100 + day; dayStart unpacks the same form.
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    private static long dayStart(int ymd) {
        // Local midnight of the packed date, in ZONE.
        return ms(LocalDate.of(ymd / 10000, ymd / 100 % 100, ymd % 100).atStartOfDay());
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // A 48×48 checkerboard of 12-pixel squares. The coloured squares take the name's hash ORed
        // with 0x404040, so each colour channel is at least 0x40, and the same name always gives
        // the same image.
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) im.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? name.hashCode() | 0x404040 : 0xf0f0f0);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }
}
