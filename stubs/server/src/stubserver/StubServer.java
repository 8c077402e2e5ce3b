/*
 * Stand-in for the app's content server (not the real service): a small HTTP server on loopback
 * that answers the app's API paths from the data files under stubs/server/data and keeps what the
 * app posts, so that later answers show it.
 *
 * Use from a test:
 *   int port = StubServer.start(18080);      // 0 = any free port
 *   ...
 *   StubServer.posted("/api/favorite")       // requests (POST/PUT/DELETE) whose path starts so
 *   StubServer.state("favorite/123")          // a kept value, e.g. "1"
 *   StubServer.put("review/mode", "closed")   // sets a kept value (what answers' {{state:KEY}} show)
 *   StubServer.stop();
 * or from the command line: java stubserver.StubServer [port] [dataDir]
 *
 * Answers:
 *   GET  /x/y       data/x/y (if that file exists, e.g. an image or a PDF, sent as bytes) or data/x/y.json;
 *                   data/x/y.redirect holds a URL to answer 302 with.
 *   In answers "{{base}}" becomes http://127.0.0.1:PORT, "{{shop}}" http://localhost:PORT (the shop's own web
 *   pages: another host than the app's API host), "{{yesterday}}" this time a day ago (ISO 8601) and
 *   "{{state:KEY|DEFAULT}}" the kept value.
 * Kept state (key = value):
 *   POST /api/bigbang                    device/adid (a new device id, once)
 *   POST /api/device                     device/token (push registration)
 *   POST|DELETE /api/favorite/ID         favorite/ID = 1 (removed by DELETE); GET /api/favorite lists them;
 *                                        GET /api/tab/favorite/N answers data/api/tab/favorite/N.json with its
 *                                        "{{favorites}}" replaced by the kept favourites' entries
 *                                        (data/api/favorite/ID.json each)
 *   POST /api/coupon/ID/use              coupon/ID/used = 1
 *   POST /api/tab/pointcard/ID           the card (data/api/tab/pointcard/ID.json) when the body's token is a member
 *                                        id of data/members.txt, its "{{member}}" replaced by that id (the member's
 *                                        code, name line and points key pointcard/MEMBER/points), else its log-in
 *                                        answer (ID.login.json)
 *   POST /api/atom/data                  a block's rows: data/api/atom/data/BLOCK_ID.json (the body's block_id) when
 *                                        present, else data/api/atom/data.json
 *   POST /api/pointcard/logout           pointcard/logout = count
 *   GET  /api/qr/CODE                    a stamp read from a stamp card's code: stamp/count += 1,
 *                                        stamp/N = the stamp's image address (N = the new count)
 *   POST /api/shop/ID/checkin            checkin/ID = count
 *   POST /api/pr/like|dislike            like/PAGE_ID = count (from the body's page_id), from the likes count of
 *                                        data/api/tab/pr/PAGE_ID.json at first; like/PAGE_ID/liked = true|false
 *   POST /api/auth with an empty body    the log-in screen's content, from data/api/auth.json
 *   POST .../login, /api/auth            checked against data/members.txt (login TAB password TAB member id);
 *                                        login/member_id = the member id on success, 401 otherwise
 *   POST /api/member_id                  answers the logged-in member id, and whether the posted
 *                                        current_member_id differs from it (is_sync_needed)
 *   GET  /api/tab/X/search, or /api/tab/X/... with a keyword   the file with the entry rows (one a line) whose
 *                                        title or summary holds the query's keyword (or q)
 *   GET  /api/v1.1/tab/valvilia/ID/products   data/.../products.json with the product rows (one a line)
 *                                        whose name or brand name holds the query's freeword and that
 *                                        match its category_id / brand_id, by price for sort.item=price;
 *                                        "{{count}}" becomes their number (page 2 on: none)
 *   GET  /shop/cart/add?item_id=ID       cart/ID = count (the shop's add-to-cart page)
 *   GET  /shop/cart                      the cart page: one line per item id in the cart
 *   any other POST                       form/PATH = the body; answered from data/PATH.json or {}
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One request the server received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static final Pattern STATE = Pattern.compile("\\{\\{state:([^}|]*)(?:\\|([^}]*))?}}");

    private static HttpServer server;
    private static Path dataDir;
    private static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> state = Collections.synchronizedMap(new LinkedHashMap<>());

    private StubServer() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data under stubs/server/data; returns the port. */
    public static int start(int port) throws IOException {
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        return start(port, Paths.get(dir));
    }

    public static synchronized int start(int port, Path data) throws IOException {
        stop();
        dataDir = data.toAbsolutePath();
        requests.clear();
        state.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Every request so far, oldest first. */
    public static List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The POST/PUT/DELETE requests whose path starts with the prefix. */
    public static List<Request> posted(String pathPrefix) {
        List<Request> result = new ArrayList<>();
        for (Request r : requests()) {
            if (!r.method.equals("GET") && r.path.startsWith(pathPrefix)) {
                result.add(r);
            }
        }
        return result;
    }

    /** A kept value (see the list at the top), or null. */
    public static String state(String key) {
        return state.get(key);
    }

    /** Sets a kept value, as the server's own handling would (answers read it through {{state:KEY}}). */
    public static void put(String key, String value) {
        state.put(key, value);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int bound = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("stub server on http://127.0.0.1:" + bound + "/ data " + dataDir);
        Thread.currentThread().join();
    }

    // ---- handling ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = readAll(ex.getRequestBody());
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            requests.add(new Request(method, path, query, headers, body));
            if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path, query == null ? "" : query);
            } else {
                post(ex, method, path, body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", "{\"error\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    private static void get(HttpExchange ex, String path, String query) throws IOException {
        if (path.startsWith("/api/qr/")) {
            synchronized (state) {
                increment("stamp/count", 1);
                state.put("stamp/" + state.get("stamp/count"), fill("{{base}}/icons/stamp.png"));
            }
            answer(ex, path, "{}");
            return;
        }
        if (path.matches("/api/v1\\.1/tab/valvilia/[^/]+/products") && file(path + ".json") != null) {
            send(ex, 200, "application/json", fill(shopProducts(Files.readAllLines(file(path + ".json")), query)));
            return;
        }
        if (path.startsWith("/api/tab/") && (path.endsWith("/search") || !param(query, "keyword").isEmpty()) && file(path + ".json") != null) {
            String word = firstNonEmpty(param(query, "keyword"), param(query, "q")).toLowerCase();
            send(ex, 200, "application/json", fill(rows(Files.readAllLines(file(path + ".json")),
                    row -> texts(row, "title|summary").contains(word), null)));
            return;
        }
        if (path.equals("/shop/cart/add")) {
            increment("cart/" + param(query, "item_id"), 1);
            send(ex, 200, "text/html; charset=utf-8", "<html><body>Added to the cart</body></html>");
            return;
        }
        if (path.equals("/shop/cart")) {
            StringBuilder html = new StringBuilder("<html><body><h1>Cart</h1>");
            synchronized (state) {
                state.forEach((key, count) -> {
                    if (key.startsWith("cart/")) html.append("<p>").append(key.substring(5)).append(" x ").append(count).append("</p>");
                });
            }
            send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
            return;
        }
        if (path.equals("/api/favorite")) {
            StringBuilder json = new StringBuilder("{");
            synchronized (state) {
                for (String key : state.keySet()) {
                    if (key.startsWith("favorite/")) {
                        if (json.length() > 1) json.append(',');
                        json.append('"').append(key.substring("favorite/".length())).append("\":true");
                    }
                }
            }
            send(ex, 200, "application/json", json.append('}').toString());
            return;
        }
        if (path.startsWith("/api/tab/favorite/") && file(path + ".json") != null) {
            List<String> entries = new ArrayList<>();
            synchronized (state) {
                for (String key : state.keySet()) {
                    Path entry = key.startsWith("favorite/") ? file("/api/" + key + ".json") : null;
                    if (entry != null) entries.add(Files.readString(entry).trim());
                }
            }
            String page = Files.readString(file(path + ".json")).replace("\"{{favorites}}\"", "[" + String.join(",", entries) + "]");
            send(ex, 200, "application/json", fill(page));
            return;
        }
        Path redirect = file(path + ".redirect");
        if (redirect != null) {
            ex.getResponseHeaders().add("Location", fill(Files.readString(redirect).trim()));
            send(ex, 302, "text/plain", "");
            return;
        }
        Path exact = file(path);
        if (exact != null && !Files.isDirectory(exact)) {
            String type = contentType(exact);
            if (type.startsWith("image/") || type.equals("application/pdf")) {
                sendBytes(ex, 200, type, Files.readAllBytes(exact));
            } else {
                send(ex, 200, type, fill(Files.readString(exact)));
            }
            return;
        }
        Path json = file(path + ".json");
        if (json != null) {
            send(ex, 200, "application/json", fill(Files.readString(json)));
        } else {
            send(ex, 404, "application/json", "{\"error\":\"not found\",\"path\":\"" + path + "\"}");
        }
    }

    private static void post(HttpExchange ex, String method, String path, String body) throws IOException {
        Matcher m;
        if (path.equals("/api/bigbang")) {
            synchronized (state) {
                state.putIfAbsent("device/adid", "stub-device-" + (System.nanoTime() % 100000));
            }
            send(ex, 200, "application/json", "{\"adid\":\"" + state.get("device/adid") + "\"}");
        } else if (path.equals("/api/device")) {
            state.put("device/token", param(body, "device_token"));
            send(ex, 200, "application/json", "{}");
        } else if ((m = Pattern.compile("/api/favorite/([^/]+)").matcher(path)).matches()) {
            if (method.equals("DELETE")) {
                state.remove("favorite/" + m.group(1));
            } else {
                state.put("favorite/" + m.group(1), "1");
            }
            send(ex, 200, "application/json", "{}");
        } else if ((m = Pattern.compile("/api/coupon/([^/]+)/use").matcher(path)).matches()) {
            state.put("coupon/" + m.group(1) + "/used", "1");
            answer(ex, path, "{}");
        } else if (path.startsWith("/api/tab/pointcard/")) {
            String member = param(body, "token");
            Path card = file(path + (isMember(member) ? "" : ".login") + ".json");
            send(ex, 200, "application/json", card == null ? "{}" : fill(Files.readString(card).replace("{{member}}", member)));
        } else if (path.equals("/api/atom/data") && file("/api/atom/data/" + param(body, "block_id") + ".json") != null) {
            answer(ex, "/api/atom/data/" + param(body, "block_id"), "{}");
        } else if (path.equals("/api/pointcard/logout")) {
            increment("pointcard/logout", 1);
            send(ex, 200, "application/json", "{}");
        } else if ((m = Pattern.compile("/api/shop/([^/]+)/checkin").matcher(path)).matches()) {
            increment("checkin/" + m.group(1), 1);
            answer(ex, path, "{}");
        } else if (path.equals("/api/pr/like") || path.equals("/api/pr/dislike")) {
            String page = param(body, "page_id");
            synchronized (state) {
                if (!state.containsKey("like/" + page)) state.put("like/" + page, likes(page));
                increment("like/" + page, path.endsWith("/like") ? 1 : -1);
                state.put("like/" + page + "/liked", Boolean.toString(path.endsWith("/like")));
            }
            send(ex, 200, "application/json", "{}");
        } else if (path.equals("/api/auth") && body.replaceAll("\\s", "").matches("\\{?}?")) {
            answer(ex, path, "{}");
        } else if (path.endsWith("/login") || path.equals("/api/auth")) {
            String memberId = logIn(body);
            if (memberId != null) {
                state.put("login/member_id", memberId);
                answer(ex, path, "{\"result\":\"ok\",\"member_id\":\"" + memberId + "\"}");
            } else {
                send(ex, 401, "application/json", "{\"result\":\"ng\"}");
            }
        } else if (path.equals("/api/member_id")) {
            String memberId = state.get("login/member_id");
            boolean differs = !param(body, "current_member_id").equals(memberId == null ? "" : memberId);
            send(ex, 200, "application/json", "{\"member_id\":" + (memberId == null ? "null" : "\"" + memberId + "\"")
                    + ",\"is_sync_needed\":" + differs + "}");
        } else {
            state.put("form" + path, body);
            answer(ex, path, "{}");
        }
    }

    /** Answers from data/PATH.json when present, else with the fallback. */
    private static void answer(HttpExchange ex, String path, String fallback) throws IOException {
        Path json = file(path + ".json");
        send(ex, 200, "application/json", json != null ? fill(Files.readString(json)) : fallback);
    }

    private static String logIn(String body) throws IOException {
        String login = firstNonEmpty(param(body, "email"), param(body, "login_id"), param(body, "id"));
        String password = param(body, "password");
        Path members = file("/members.txt");
        if (members == null || login.isEmpty()) return null;
        for (String line : Files.readAllLines(members)) {
            String[] cols = line.split("\t");
            if (cols.length >= 3 && cols[0].equals(login) && cols[1].equals(password)) {
                return cols[2];
            }
        }
        return null;
    }

    /** Whether the value is a member id of data/members.txt. */
    private static boolean isMember(String memberId) throws IOException {
        Path members = file("/members.txt");
        if (members == null || memberId.isEmpty()) return false;
        for (String line : Files.readAllLines(members)) {
            String[] cols = line.split("\t");
            if (cols.length >= 3 && cols[2].equals(memberId)) return true;
        }
        return false;
    }

    /** The shop's product list: the product rows (lines starting {"id") that match the query. */
    private static String shopProducts(List<String> lines, String query) {
        String word = param(query, "freeword").toLowerCase();
        String category = param(query, "category_id");
        String brand = param(query, "brand_id");
        boolean firstPage = param(query, "page").isEmpty() || param(query, "page").equals("1");
        java.util.Comparator<String> order = null;
        if (param(query, "sort.item").equals("price")) {
            order = java.util.Comparator.comparingInt(StubServer::price);
            if (param(query, "sort.order").equals("desc")) order = order.reversed();
        }
        return rows(lines, row -> firstPage && texts(row, "name|brand_name").contains(word)
                && (category.isEmpty() || row.contains("\"category_id\": \"" + category + "\""))
                && (brand.isEmpty() || row.contains("\"brand_id\": \"" + brand + "\"")), order);
    }

    /**
     * The lines with only the rows (lines starting {"id") that the filter keeps, in the order when given, in the
     * first row's place; "{{count}}" becomes their number.
     */
    private static String rows(List<String> lines, java.util.function.Predicate<String> keep, java.util.Comparator<String> order) {
        List<String> rows = new ArrayList<>();
        List<String> out = new ArrayList<>();
        int at = -1;
        for (String line : lines) {
            if (!line.trim().startsWith("{\"id\"")) {
                out.add(line);
                continue;
            }
            if (at < 0) at = out.size();
            String row = line.replaceFirst(",\\s*$", "");
            if (keep.test(row)) rows.add(row);
        }
        if (order != null) rows.sort(order);
        if (at >= 0) out.add(at, String.join(",\n", rows));
        return String.join("\n", out).replace("{{count}}", Integer.toString(rows.size()));
    }

    /** The row's values of the fields named by the pattern, lower case, one a line. */
    private static String texts(String row, String fields) {
        Matcher values = Pattern.compile("\"(?:" + fields + ")\": \"([^\"]*)\"").matcher(row);
        StringBuilder text = new StringBuilder();
        while (values.find()) text.append(values.group(1).toLowerCase()).append('\n');
        return text.toString();
    }

    /** The likes count that the page's data shows ("likes": {"count": N, or its {{state:like/ID|N}} default), else 0. */
    private static String likes(String page) throws IOException {
        Path data = file("/api/tab/pr/" + page + ".json");
        Matcher count = Pattern.compile("\"likes\":\\s*\\{\"count\":\\s*\"?(?:\\{\\{state:[^|}]*\\|)?(\\d+)")
                .matcher(data == null ? "" : Files.readString(data));
        return count.find() ? count.group(1) : "0";
    }

    /** A product row's price ("price": {"text": "¥4,900"} gives 4900). */
    private static int price(String row) {
        Matcher m = Pattern.compile("\"price\": \\{\"text\": \"[^0-9\"]*([0-9,]+)").matcher(row);
        return m.find() ? Integer.parseInt(m.group(1).replace(",", "")) : 0;
    }

    private static void increment(String key, int by) {
        synchronized (state) {
            int now = Integer.parseInt(state.getOrDefault(key, "0"));
            state.put(key, Integer.toString(now + by));
        }
    }

    // ---- helpers ----

    /** The data file for the path, or null when absent or outside the data folder. */
    private static Path file(String path) {
        Path p = dataDir.resolve(path.replaceFirst("^/+", "")).normalize();
        return p.startsWith(dataDir) && Files.exists(p) ? p : null;
    }

    private static String fill(String text) {
        text = text.replace("{{base}}", "http://127.0.0.1:" + port());
        text = text.replace("{{shop}}", "http://localhost:" + port());
        text = text.replace("{{yesterday}}", java.time.OffsetDateTime.now().minusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")));
        Matcher m = STATE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String value = state.get(m.group(1));
            if (value == null) value = m.group(2) == null ? "" : m.group(2);
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A value from a form-encoded or JSON body ("" when absent). */
    static String param(String body, String key) {
        Matcher json = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        if (json.find()) return json.group(1);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    private static String contentType(Path p) {
        String name = p.getFileName().toString();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "text/plain; charset=utf-8";
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        sendBytes(ex, code, type.contains("charset") || type.startsWith("image/") || type.equals("application/pdf") ? type : type + "; charset=utf-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = bytes.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
