// Stand-in for the app's own backend API (the *.example hosts): a small HTTP server on loopback that keeps its state in memory.
package app.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Answers every endpoint the app calls, matched on the path after "/api/" (case-insensitive), so the
 * constants' host and prefix don't matter. Requests may be GET query, form-encoded or multipart.
 * Every reply is the envelope the app's BaseApiModel reads: {"status", "message", "data", ...}; the
 * payload a caller asks for by class (LoginData, UserAccount, the breach list, the app details) is
 * under "data". A missing or unknown login token answers HTTP 401 with status false; bad input
 * answers HTTP 200 with status false and the reason in "message".
 *
 * Start: {@code BackendServer server = BackendServer.start(0)} (any free port), then point the app at
 * {@code server.url()} through the {@link BackendUrl#PROPERTY} setting. Breaches, malware apps and
 * app details are loaded by a test ({@link #addBreach}, ...) or from a JSON file ({@link #load}).
 */
public final class BackendServer {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /** A user the server knows, keyed by lower-case email. */
    public static final class User {
        public String email, name, uniqueId, referralId, purchaseId, firebaseToken, deviceToken;
        public int referralCount;
    }

    /** A mail the forgot-password call "sent". */
    public static final class Mail {
        public String to, passwordType, password;
        public long imageBytes;
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();          // login token -> email
    private final Map<String, String> tempUsers = new LinkedHashMap<>();       // device token -> temp user id
    private final Map<String, String> tempCodes = new LinkedHashMap<>();       // temp user id -> referral code
    private final Map<String, List<JsonObject>> breaches = new LinkedHashMap<>(); // lower-case email -> breaches
    private final Map<String, JsonObject> malwareApps = new LinkedHashMap<>(); // id -> {id, app_name, status}
    private final Map<String, JsonObject> appDetails = new LinkedHashMap<>();  // package -> details
    private final Map<String, List<String>> sessions = new LinkedHashMap<>();  // email -> session ids
    public final List<Mail> outbox = new ArrayList<>();
    public final List<Map<String, String>> translations = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** Base URL to give the app, e.g. http://127.0.0.1:43123 */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: BackendServer [port] [data.json] -- prints the URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            try (Reader reader = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                backend.load(reader);
            }
        }
        System.out.println("-D" + BackendUrl.PROPERTY + "=" + backend.url());
    }

    // ---- data a test or a file loads ----

    public synchronized void addBreach(String email, String title, String domain, String breachDate, String description) {
        JsonObject breach = new JsonObject();
        breach.addProperty("Title", title);
        breach.addProperty("Domain", domain);
        breach.addProperty("BreachDate", breachDate);
        breach.addProperty("Description", description);
        breaches.computeIfAbsent(email.trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(breach);
    }

    /** packageName is what the app compares ("app_name"). */
    public synchronized void addMalwareApp(String id, String packageName, String status) {
        JsonObject app = new JsonObject();
        app.addProperty("id", id);
        app.addProperty("app_name", packageName);
        app.addProperty("status", status);
        malwareApps.put(id, app);
    }

    /** updated is a "MMMM dd, yyyy" date, e.g. "March 05, 2024". */
    public synchronized void addAppDetails(String packageName, String title, String category, String company,
                                           String updated, String currentVersion, String whatsNew) {
        JsonObject app = new JsonObject();
        app.addProperty("id", String.valueOf(appDetails.size() + 1));
        app.addProperty("appId", packageName);
        app.addProperty("appTitle", title);
        app.addProperty("appCategory", category);
        app.addProperty("appCompany", company);
        app.addProperty("Updated", updated);
        app.addProperty("CurrentVersion", currentVersion);
        app.addProperty("whatsNew", whatsNew);
        appDetails.put(packageName, app);
    }

    /**
     * Loads {"breaches": {"email": [{"Title","Domain","BreachDate","Description"}]},
     * "malware_apps": [{"id","app_name","status"}], "app_details": [{"appId","appTitle",...}]}.
     */
    public synchronized void load(Reader reader) {
        JsonObject root = gson.fromJson(reader, JsonObject.class);
        if (root.has("breaches")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("breaches").entrySet()) {
                for (JsonElement b : e.getValue().getAsJsonArray()) {
                    breaches.computeIfAbsent(e.getKey().trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                            .add(b.getAsJsonObject());
                }
            }
        }
        if (root.has("malware_apps")) {
            for (JsonElement a : root.getAsJsonArray("malware_apps")) {
                malwareApps.put(a.getAsJsonObject().get("id").getAsString(), a.getAsJsonObject());
            }
        }
        if (root.has("app_details")) {
            for (JsonElement a : root.getAsJsonArray("app_details")) {
                appDetails.put(a.getAsJsonObject().get("appId").getAsString(), a.getAsJsonObject());
            }
        }
    }

    public synchronized User user(String email) {
        return users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public synchronized List<String> sessions(String email) {
        return sessions.getOrDefault(email.trim().toLowerCase(Locale.ROOT), new ArrayList<>());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            int api = path.lastIndexOf("/api/");
            String endpoint = api < 0 ? path : path.substring(api + 5);
            synchronized (this) {
                reply = answer(endpoint, params);
            }
            if (reply == null) {
                code = 404;
                reply = envelope(false, "Unknown endpoint " + endpoint);
            } else if (reply.has("unauthorized")) {
                code = 401;
                reply.remove("unauthorized");
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = envelope(false, "Bad request: " + e.getMessage());
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply for one endpoint, or null when the server has no such endpoint. */
    private JsonObject answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "auth/login": return login(p);
            case "user/profile": {
                User user = byToken(p);
                if (user == null) return unauthorized();
                JsonObject reply = envelope(true, "Profile");
                reply.add("data", account(user));
                return reply;
            }
            case "general/temporary_user": {
                String device = p.get("device_token");
                if (blank(device)) return envelope(false, "device_token is required");
                String id = tempUsers.computeIfAbsent(device, k -> "T" + (tempUsers.size() + 1));
                if (!blank(p.get("code"))) tempCodes.put(id, p.get("code"));
                JsonObject reply = envelope(true, "Temporary user");
                reply.addProperty("temp_user_id", id);
                return reply;
            }
            case "auth/forgot_password_mail": {
                User user = byToken(p);
                if (user == null) return unauthorized();
                if (blank(p.get("password"))) return envelope(false, "password is required");
                Mail mail = new Mail();
                mail.to = user.email;
                mail.password = p.get("password");
                mail.passwordType = p.get("password_type");
                mail.imageBytes = p.containsKey("image#bytes") ? Long.parseLong(p.get("image#bytes")) : 0;
                outbox.add(mail);
                return envelope(true, "Mail sent to " + user.email);
            }
            case "user/update_firebase": {
                User user = byToken(p);
                if (user == null) return unauthorized();
                user.firebaseToken = p.get("firebase_token");
                return envelope(true, blank(user.firebaseToken) ? "Token cleared" : "Token updated");
            }
            case "user/analytics": {
                User user = byToken(p);
                if (user == null) return unauthorized();
                List<String> list = sessions.computeIfAbsent(user.email.toLowerCase(Locale.ROOT), k -> new ArrayList<>());
                String session = p.get("session_id");
                if ("1".equals(p.get("type")) || blank(session)) session = UUID.randomUUID().toString();
                if (!list.contains(session)) list.add(session);
                JsonObject data = new JsonObject();
                data.addProperty("session_id", session);
                data.addProperty("sessions", list.size());
                JsonObject reply = envelope(true, "Session recorded");
                reply.add("data", data);
                return reply;
            }
            case "general/get_malware_apps": {
                JsonObject reply = envelope(true, "success");
                JsonArray apps = new JsonArray();
                for (JsonObject app : malwareApps.values()) apps.add(app);
                reply.add("apps", apps);
                return reply;
            }
            case "user/getleakeddata": {
                String email = p.get("email") == null ? "" : p.get("email").trim();
                if (!EMAIL.matcher(email).matches()) return envelope(false, "Invalid email address");
                JsonArray list = new JsonArray();
                for (JsonObject b : breaches.getOrDefault(email.toLowerCase(Locale.ROOT), new ArrayList<>())) list.add(b);
                JsonObject reply = envelope(true, list.size() == 0 ? "No breach found" : list.size() + " breaches found");
                reply.add("data", list);
                return reply;
            }
            case "general/getappdetails": {
                JsonArray list = new JsonArray();
                for (String pkg : (p.get("appList") == null ? "" : p.get("appList")).split(",")) {
                    JsonObject app = appDetails.get(pkg.trim());
                    if (app != null) list.add(app);
                }
                JsonObject reply = envelope(true, "success");
                reply.add("data", list);
                return reply;
            }
            case "user/translate_to_api": {
                if (blank(p.get("from")) || blank(p.get("to")) || blank(p.get("language"))) {
                    return envelope(false, "from, to and language are required");
                }
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("from", p.get("from").trim());
                entry.put("to", p.get("to").trim());
                entry.put("language", p.get("language"));
                User user = byToken(p);
                entry.put("email", user == null ? "" : user.email);
                translations.add(entry);
                return envelope(true, "Thank you, translation #" + translations.size() + " received");
            }
            default:
                return null;
        }
    }

    /** Signs up or signs in by email; each login gives a new token. */
    private JsonObject login(Map<String, String> p) {
        String email = p.get("email") == null ? "" : p.get("email").trim();
        if (!EMAIL.matcher(email).matches()) return envelope(false, "A valid email is required");
        String key = email.toLowerCase(Locale.ROOT);
        User user = users.get(key);
        if (user == null) {
            user = new User();
            user.email = email;
            // 16 characters: the app uses the id's bytes as its AES key (FileCipher), which takes 16, 24 or 32.
            user.uniqueId = String.format(Locale.ROOT, "%016d", 100000 + users.size() + 1);
            user.referralId = "R" + Integer.toString(email.hashCode() & 0xfffff, 36).toUpperCase(Locale.ROOT) + (users.size() + 1);
            users.put(key, user);
            // The install-referrer code comes with the request or with the temporary user made earlier.
            String code = !blank(p.get("referral_code")) ? p.get("referral_code") : tempCodes.get(p.get("temp_user_id"));
            for (User referrer : users.values()) {
                if (referrer != user && referrer.referralId.equals(code)) referrer.referralCount++;
            }
        }
        if (!blank(p.get("name"))) user.name = p.get("name").trim();
        if (!blank(p.get("purchase_id"))) user.purchaseId = p.get("purchase_id");
        if (!blank(p.get("device_token"))) user.deviceToken = p.get("device_token");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, key);
        JsonObject data = new JsonObject();
        data.addProperty("logintoken", token);
        data.add("user", account(user));
        JsonObject reply = envelope(true, "Welcome " + (user.name == null ? email : user.name));
        reply.add("data", data);
        return reply;
    }

    /** The user as the app's UserAccount reads it. */
    private JsonObject account(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("email", user.email);
        o.addProperty("first_name", user.name == null ? "" : user.name);
        o.addProperty("unique_id", user.uniqueId);
        o.addProperty("referral_id", user.referralId);
        o.addProperty("referral_count", String.valueOf(user.referralCount));
        o.addProperty("subscription_expired_on", ""); // no purchase is ever verified here
        return o;
    }

    private User byToken(Map<String, String> p) {
        String email = tokens.get(p.get("logintoken"));
        return email == null ? null : users.get(email);
    }

    private static JsonObject envelope(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject unauthorized() {
        JsonObject o = envelope(false, "Invalid or missing login token");
        o.addProperty("unauthorized", true);
        return o;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- request parsing: query, form-encoded or multipart fields, and headers the app sends ----

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String header : new String[]{"referral_code", "device_token", "logintoken"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) p.put(header, value);
        }
        decodeForm(exchange.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            decodeMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decodeForm(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields; a file part is kept as its name ("image") and size ("image#bytes"). */
    private static void decodeMultipart(byte[] body, String boundary, Map<String, String> p) {
        // ISO-8859-1 maps bytes 1:1, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                p.put(name.group(1), "file");
                p.put(name.group(1) + "#bytes", String.valueOf(content.length()));
            } else {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
