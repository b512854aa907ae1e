// Stand-in for Google Drive's REST API v3 (www.googleapis.com/drive/v3): a small HTTP server on loopback that keeps each account's files in memory.
package app.drive.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Answers the Drive v3 calls the app makes through google-api-services-drive, in the form the
 * google-api-client library sends them:
 * <ul>
 * <li>files.list: GET /drive/v3/files with q (terms {@code name = '..'}, {@code mimeType = '..'},
 * {@code '<id>' in parents}, {@code trashed = false}, each may use != , joined by {@code and}), spaces,
 * fields, orderBy (createdTime, modifiedTime, name; desc), pageSize and pageToken;</li>
 * <li>files.create with metadata alone: POST /drive/v3/files with the JSON metadata;</li>
 * <li>files.create with content: the resumable upload (POST /upload/drive/v3/files?uploadType=resumable
 * with the metadata and X-Upload-Content-Type/-Length, answered with a session Location, then PUTs of
 * the content with Content-Range, 308 until the last byte);</li>
 * <li>files.get: GET /drive/v3/files/{id} (metadata), with alt=media the content (Range honoured);</li>
 * <li>files.delete: DELETE /drive/v3/files/{id} (a folder with everything in it).</li>
 * </ul>
 * Request bodies may be gzip-encoded, as the library sends them. Every request needs
 * {@code Authorization: Bearer <token>}; the token names the account (the app's stand-in credential
 * sends the signed-in email), and each account sees only its own files. Errors come in Drive's JSON
 * error form with its codes (400 bad query, 401 no credential, 404 unknown file or parent).
 *
 * Start: {@code DriveServer drive = DriveServer.start(0)} (any free port), then point the app at
 * {@code drive.url()} through the {@link DriveUrl#PROPERTY} setting.
 */
public final class DriveServer {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    private static final Pattern IN_PARENTS = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents");
    private static final Pattern COMPARE = Pattern.compile("(name|mimeType|trashed|starred)\\s*(=|!=)\\s*('((?:[^'\\\\]|\\\\.)*)'|true|false)");
    private static final Pattern AND = Pattern.compile("\\s+and\\s+", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");

    /** A file or folder as Drive keeps it. */
    public static final class DriveFile {
        public String id, name, mimeType, owner;
        public List<String> parents = new ArrayList<>();
        public boolean starred;
        public long createdTime, modifiedTime;
        long order;
        public byte[] content;
    }

    /** A resumable upload under way: the file's metadata and the bytes received so far. */
    private static final class Upload {
        String owner;
        JsonObject meta;
        long length = -1;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, DriveFile> files = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private long created;

    private DriveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static DriveServer start(int port) throws IOException {
        DriveServer drive = new DriveServer(port);
        drive.server.start();
        return drive;
    }

    /** Root URL to give the app, e.g. http://127.0.0.1:43123/ */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: DriveServer [port] -- prints the setting and serves until killed. */
    public static void main(String[] args) throws IOException {
        DriveServer drive = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-D" + DriveUrl.PROPERTY + "=" + drive.url());
    }

    /** The files and folders of account (the token its requests carry), oldest first. */
    public synchronized List<DriveFile> files(String account) {
        List<DriveFile> own = new ArrayList<>();
        for (DriveFile file : files.values()) if (file.owner.equals(account)) own.add(file);
        return own;
    }

    /** The folder names from the top down to the file, e.g. "App/Vault/vault_db.txt". */
    public synchronized String path(DriveFile file) {
        DriveFile parent = file.parents.isEmpty() ? null : files.get(file.parents.get(0));
        return parent == null ? file.name : path(parent) + "/" + file.name;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = null;
        byte[] media = null;
        try {
            synchronized (this) {
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                Map<String, String> p = parameters(exchange.getRequestURI().getRawQuery());
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                    throw new DriveError(401, "authError", "Request is missing required authentication credential.");
                }
                String owner = auth.substring(7).trim();
                byte[] body = body(exchange);
                if (path.equals("/drive/v3/files") && method.equals("GET")) {
                    reply = list(owner, p);
                } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                    reply = select(json(create(owner, metadata(body), null)), fields(p.get("fields"), "kind,id,name,mimeType"));
                } else if (path.equals("/upload/drive/v3/files") && "resumable".equals(p.get("uploadType"))) {
                    if (method.equals("POST")) {
                        String session = startUpload(owner, metadata(body), exchange);
                        exchange.getResponseHeaders().set("Location", url() + "upload/drive/v3/files?"
                                + exchange.getRequestURI().getRawQuery() + "&upload_id=" + session);
                    } else if (method.equals("PUT")) {
                        DriveFile done = continueUpload(owner, p.get("upload_id"), body, exchange);
                        if (done == null) status = 308;
                        else reply = select(json(done), fields(p.get("fields"), "kind,id,name,mimeType"));
                    } else {
                        throw new DriveError(405, "httpMethodNotAllowed", "Method not allowed: " + method);
                    }
                } else if (path.startsWith("/drive/v3/files/") && path.indexOf('/', 16) < 0) {
                    DriveFile file = own(owner, path.substring(16));
                    if (method.equals("DELETE")) {
                        delete(file);
                        status = 204;
                    } else if (method.equals("GET") && "media".equals(p.get("alt"))) {
                        if (file.content == null) {
                            throw new DriveError(403, "fileNotDownloadable", "Only files with binary content can be downloaded.");
                        }
                        media = file.content;
                    } else if (method.equals("GET")) {
                        reply = select(json(file), fields(p.get("fields"), "kind,id,name,mimeType"));
                    } else {
                        throw new DriveError(405, "httpMethodNotAllowed", "Method not allowed: " + method);
                    }
                } else {
                    throw new DriveError(404, "notFound", "Not Found");
                }
            }
        } catch (DriveError e) {
            status = e.code;
            reply = e.json();
        } catch (RuntimeException e) {
            status = 400;
            reply = new DriveError(400, "badRequest", String.valueOf(e.getMessage())).json();
        }
        if (media != null) {
            sendMedia(exchange, media);
        } else if (reply == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- files.list ----

    private JsonObject list(String owner, Map<String, String> p) {
        Predicate<DriveFile> match = query(p.get("q"));
        // Every file here lives in the "drive" space; the app keeps nothing in appDataFolder.
        boolean driveSpace = false;
        for (String space : (p.get("spaces") == null ? "drive" : p.get("spaces")).split(",")) {
            if (space.trim().equals("drive")) driveSpace = true;
            else if (!space.trim().equals("appDataFolder")) throw new DriveError(400, "invalid", "Invalid Value: spaces");
        }
        List<DriveFile> found = new ArrayList<>();
        for (DriveFile file : files.values()) {
            if (driveSpace && file.owner.equals(owner) && match.test(file)) found.add(file);
        }
        if (p.get("orderBy") != null) found.sort(order(p.get("orderBy")));
        int from = p.get("pageToken") == null ? 0 : Integer.parseInt(p.get("pageToken"));
        int size = p.get("pageSize") == null ? 100 : Math.min(1000, Integer.parseInt(p.get("pageSize")));
        JsonObject out = new JsonObject();
        out.addProperty("kind", "drive#fileList");
        if (from + size < found.size()) out.addProperty("nextPageToken", String.valueOf(from + size));
        out.addProperty("incompleteSearch", false);
        JsonArray page = new JsonArray();
        for (DriveFile file : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            page.add(json(file));
        }
        out.add("files", page);
        return select(out, fields(p.get("fields"), "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)"));
    }

    /** The q terms the app writes, joined by "and"; anything else is refused as Drive refuses a bad query. */
    private static Predicate<DriveFile> query(String q) {
        Predicate<DriveFile> all = file -> true;
        if (q == null || q.trim().isEmpty()) return all;
        for (String term : splitOutsideQuotes(q.trim())) {
            Matcher in = IN_PARENTS.matcher(term);
            Matcher compare = COMPARE.matcher(term);
            if (in.matches()) {
                String parent = unescape(in.group(1));
                all = all.and(file -> file.parents.contains(parent));
            } else if (compare.matches()) {
                String field = compare.group(1);
                boolean equal = compare.group(2).equals("=");
                String value = compare.group(4) != null ? unescape(compare.group(4)) : compare.group(3);
                all = all.and(file -> value.equals(value(file, field)) == equal);
            } else {
                throw new DriveError(400, "invalid", "Invalid Value: q");
            }
        }
        return all;
    }

    private static String value(DriveFile file, String field) {
        switch (field) {
            case "name": return file.name;
            case "mimeType": return file.mimeType;
            case "starred": return String.valueOf(file.starred);
            default: return "false"; // trashed: a deleted file is gone, nothing sits in the trash
        }
    }

    private static List<String> splitOutsideQuotes(String q) {
        List<String> terms = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < q.length(); i++) {
            char c = q.charAt(i);
            if (quoted && c == '\\') i++;
            else if (c == '\'') quoted = !quoted;
            else if (!quoted) {
                Matcher and = AND.matcher(q).region(i, q.length());
                if (and.lookingAt()) {
                    terms.add(q.substring(start, i).trim());
                    start = and.end();
                    i = start - 1;
                }
            }
        }
        terms.add(q.substring(start).trim());
        return terms;
    }

    private static String unescape(String quoted) {
        return quoted.replaceAll("\\\\(.)", "$1");
    }

    private static Comparator<DriveFile> order(String orderBy) {
        Comparator<DriveFile> all = null;
        for (String key : orderBy.split(",")) {
            String[] words = key.trim().split("\\s+");
            Comparator<DriveFile> one;
            switch (words[0]) {
                case "createdTime": one = Comparator.comparingLong((DriveFile f) -> f.createdTime).thenComparingLong(f -> f.order); break;
                case "modifiedTime": one = Comparator.comparingLong((DriveFile f) -> f.modifiedTime).thenComparingLong(f -> f.order); break;
                case "name": one = Comparator.comparing((DriveFile f) -> f.name); break;
                default: throw new DriveError(400, "invalid", "Invalid Value: orderBy");
            }
            if (words.length > 1 && words[1].equalsIgnoreCase("desc")) one = one.reversed();
            all = all == null ? one : all.thenComparing(one);
        }
        return all;
    }

    // ---- files.create, files.delete ----

    private DriveFile create(String owner, JsonObject meta, byte[] content) {
        DriveFile file = new DriveFile();
        file.id = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        file.owner = owner;
        file.name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
        file.mimeType = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream";
        file.starred = meta.has("starred") && meta.get("starred").getAsBoolean();
        if (meta.has("parents")) {
            for (JsonElement parent : meta.getAsJsonArray("parents")) {
                DriveFile folder = own(owner, parent.getAsString());
                if (!FOLDER.equals(folder.mimeType)) throw new DriveError(400, "invalid", "Invalid Value: parents");
                file.parents.add(folder.id);
            }
        }
        if (!FOLDER.equals(file.mimeType)) file.content = content == null ? new byte[0] : content;
        file.createdTime = file.modifiedTime = System.currentTimeMillis();
        file.order = ++created;
        files.put(file.id, file);
        return file;
    }

    private void delete(DriveFile file) {
        files.remove(file.id);
        for (DriveFile child : new ArrayList<>(files.values())) {
            if (child.parents.contains(file.id)) delete(child);
        }
    }

    private DriveFile own(String owner, String id) {
        DriveFile file = files.get(id);
        if (file == null || !file.owner.equals(owner)) throw new DriveError(404, "notFound", "File not found: " + id + ".");
        return file;
    }

    // ---- resumable upload ----

    private String startUpload(String owner, JsonObject meta, HttpExchange exchange) {
        // The parents are checked now, as Drive does, so a bad one fails before any content is sent.
        if (meta.has("parents")) for (JsonElement parent : meta.getAsJsonArray("parents")) own(owner, parent.getAsString());
        Upload upload = new Upload();
        upload.owner = owner;
        upload.meta = meta;
        String type = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        if (!meta.has("mimeType") && type != null) meta.addProperty("mimeType", type);
        String length = exchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
        if (length != null) upload.length = Long.parseLong(length);
        String session = UUID.randomUUID().toString().replace("-", "");
        uploads.put(session, upload);
        return session;
    }

    /** Takes one chunk; the new file once the last byte is in, else null (308 with the Range received). */
    private DriveFile continueUpload(String owner, String session, byte[] chunk, HttpExchange exchange) {
        Upload upload = uploads.get(session);
        if (upload == null || !upload.owner.equals(owner)) throw new DriveError(404, "notFound", "Upload session not found.");
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        Matcher m = CONTENT_RANGE.matcher(range == null ? "" : range);
        if (!m.matches()) throw new DriveError(400, "badContent", "Invalid Content-Range: " + range);
        if (m.group(1) != null && Long.parseLong(m.group(1)) == upload.received.size()) {
            upload.received.write(chunk, 0, chunk.length);
        }
        if (!m.group(3).equals("*")) upload.length = Long.parseLong(m.group(3));
        if (upload.length < 0 || upload.received.size() < upload.length) {
            if (upload.received.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.received.size() - 1));
            }
            return null;
        }
        uploads.remove(session);
        return create(owner, upload.meta, upload.received.toByteArray());
    }

    // ---- files.get with alt=media ----

    private static void sendMedia(HttpExchange exchange, byte[] content) throws IOException {
        int from = 0, to = content.length - 1, status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        if (m.matches() && content.length > 0 && Integer.parseInt(m.group(1)) < content.length) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = (int) Math.min(to, Long.parseLong(m.group(2)));
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        int length = to - from + 1;
        exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content, from, length);
        }
    }

    // ---- the JSON forms ----

    private JsonObject json(DriveFile file) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#file");
        o.addProperty("id", file.id);
        o.addProperty("name", file.name);
        o.addProperty("mimeType", file.mimeType);
        JsonArray parents = new JsonArray();
        for (String parent : file.parents) parents.add(parent);
        o.add("parents", parents);
        o.addProperty("starred", file.starred);
        o.addProperty("trashed", false);
        o.addProperty("createdTime", time(file.createdTime));
        o.addProperty("modifiedTime", time(file.modifiedTime));
        if (file.content != null) {
            o.addProperty("size", String.valueOf(file.content.length));
            o.addProperty("webContentLink", url() + "drive/v3/files/" + file.id + "?alt=media");
        }
        return o;
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** "a, b(c, d)" as {a: null, b: {c: null, d: null}}; a null value keeps the whole member. */
    private static Map<String, Object> fields(String fields, String byDefault) {
        String text = fields == null ? byDefault : fields;
        Map<String, Object> out = new LinkedHashMap<>();
        int[] at = {0};
        parseFields(text.replace(" ", ""), at, out);
        return out;
    }

    private static void parseFields(String text, int[] at, Map<String, Object> out) {
        StringBuilder name = new StringBuilder();
        while (at[0] < text.length()) {
            char c = text.charAt(at[0]++);
            if (c == '(') {
                Map<String, Object> inner = new LinkedHashMap<>();
                parseFields(text, at, inner);
                out.put(name.toString(), inner);
                name.setLength(0);
            } else if (c == ',' || c == ')') {
                if (name.length() > 0) out.put(name.toString(), null);
                name.setLength(0);
                if (c == ')') return;
            } else {
                name.append(c);
            }
        }
        if (name.length() > 0) out.put(name.toString(), null);
    }

    @SuppressWarnings("unchecked")
    private static JsonObject select(JsonObject o, Map<String, Object> fields) {
        if (fields.containsKey("*")) return o;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            JsonElement value = o.get(field.getKey());
            if (value == null) continue;
            if (field.getValue() != null && value.isJsonArray()) {
                JsonArray items = new JsonArray();
                for (JsonElement item : value.getAsJsonArray()) {
                    items.add(select(item.getAsJsonObject(), (Map<String, Object>) field.getValue()));
                }
                value = items;
            }
            out.add(field.getKey(), value);
        }
        return out;
    }

    // ---- requests ----

    private JsonObject metadata(byte[] body) {
        if (body.length == 0) return new JsonObject();
        JsonObject meta = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return meta == null ? new JsonObject() : meta;
    }

    private static Map<String, String> parameters(String raw) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** The request body, un-gzipped when the library sent it gzip-encoded. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** An error in Drive's JSON form: {"error": {"errors": [{domain, reason, message}], code, message}}. */
    private static final class DriveError extends RuntimeException {
        final int code;
        final String reason;

        DriveError(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }

        JsonObject json() {
            JsonObject one = new JsonObject();
            one.addProperty("domain", "global");
            one.addProperty("reason", reason);
            one.addProperty("message", getMessage());
            JsonArray errors = new JsonArray();
            errors.add(one);
            JsonObject error = new JsonObject();
            error.add("errors", errors);
            error.addProperty("code", code);
            error.addProperty("message", getMessage());
            JsonObject out = new JsonObject();
            out.add("error", error);
            return out;
        }
    }
}
