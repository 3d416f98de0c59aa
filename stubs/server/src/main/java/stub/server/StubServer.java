/*
 * Stand-in for the app's backend server, which cannot be had: a small working server on loopback
 * (the JDK's HTTP server and Gson), its state in memory, seeded from seed.json. It answers the paths
 * of the app's MainHttpService, mounted at the host root, in the envelope {code, message, data,
 * totalCount}. Its e-mail is a stand-in too: codes it "sends" go to its log and to lastCodeFor.
 * One class per area registers its routes: Accounts (sign-in, profile), Catalogue (home, books,
 * search, filters), Shelf, Reading (time quota, reference seats, positions, notes), Messages
 * (notification centre, applications for reading time), Uploads (profile pictures), BookFiles (the
 * encrypted EPUB and PDF files of the books, and the file key) and Images (the seed's images/...
 * paths, served as plain generated placeholders).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StubServer {
    // Codes the app reads, then the stand-in's own business errors.
    public static final int OK = 200, CREATED = 201;
    public static final int TOKEN_EXPIRED = 10117, REFRESH_REFUSED = 20043;
    public static final int QUOTA_END = 80008, REFERENCE_FULL = 90234;
    public static final int READING_WARNING = -777777;
    public static final int BAD_REQUEST = 40000, FORBIDDEN = 40300, CONFLICT = 40900, NOT_FOUND = 404,
            METHOD_NOT_ALLOWED = 405, SERVER_ERROR = 500;
    public static final int WRONG_CREDENTIALS = 20001, NO_ACCOUNT = 20002, WRONG_CODE = 20003,
            BAD_TICKET = 20004, NO_GOOGLE_ACCOUNT = 20005, ACCOUNT_DISABLED = 20006, BAD_PASSWORD = 20007;
    /** The book-file key when neither setBookKey nor the system property stub.bookKey gives one (FileCipher.KEY_HEX must match). */
    public static final String DEFAULT_BOOK_KEY = "8da4095b6bf9f09f38a4acec1b564fd7f874b6a45e2b9edc";

    static final Logger LOG = Logger.getLogger("stub.server");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Seed seed;
    private final List<Route> routes = new ArrayList<>();
    /** "METHOD path" -> how many of its next requests answer HTTP 500 (failRequests). */
    private final Map<String, Integer> failures = new HashMap<>();
    private final Accounts accounts;
    final Catalogue catalogue;
    final Shelf shelf;
    final Reading reading;
    final Messages messages;
    final Uploads uploads;
    final BookFiles bookFiles;
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(int port) {
        this(port, Seed.fromClassPath("/seed.json"));
    }

    public StubServer(int port, Path seedFile) {
        this(port, Seed.fromFile(seedFile));
    }

    private StubServer(int port, Seed seed) {
        this.requestedPort = port;
        this.seed = seed;
        this.accounts = new Accounts(this, seed);
        this.catalogue = new Catalogue(this, seed);
        this.shelf = new Shelf(this, seed);
        this.reading = new Reading(this, seed);
        this.messages = new Messages(this, seed);
        this.uploads = new Uploads(this);
        this.bookFiles = new BookFiles(this, seed);
        accounts.register();
        catalogue.register();
        shelf.register();
        reading.register();
        messages.register();
        uploads.register();
        bookFiles.register();
        new Images(this).register();
    }

    // ---- life cycle ----

    public synchronized StubServer start() {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        LOG.info("stub server listening on " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public synchronized int port() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8089)).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server at " + server.baseUrl() + ", book file key " + server.bookKey());
        new CountDownLatch(1).await();
    }

    // ---- Java API for tests ----

    /** The last verification code e-mailed to this address (any type), or null. */
    public String lastCodeFor(String email) {
        synchronized (this) { return accounts.lastCodeFor(email); }
    }

    /** The user's current password in plain text (changes after a reset), or null if no such user. */
    public String passwordOf(String email) {
        synchronized (this) { return accounts.passwordOf(email); }
    }

    /** Lifetime of access tokens issued from now on; default from system property stub.tokenLifetimeSeconds. */
    public void setTokenLifetimeSeconds(long seconds) {
        synchronized (this) { accounts.tokenLifetimeSeconds = seconds; }
    }

    public long tokenLifetimeSeconds() {
        synchronized (this) { return accounts.tokenLifetimeSeconds; }
    }

    /** Forget every access token issued so far: the next CLIENT call answers 10117, a refresh still works. */
    public void expireAccessTokens() {
        synchronized (this) { accounts.expireAccessTokens(); }
    }

    /** Forget the user's access and refresh tokens: the next CLIENT call answers 10117 and its refresh 20043. */
    public void revokeSessions(String email) {
        synchronized (this) { accounts.revokeSessions(email); }
    }

    /** Add a release to the app-version check (e.g. a newer one, to make the app offer an update). */
    public void publishAppVersion(String platform, String version, String title, String description, boolean forceUpgrade) {
        Seed.AppVersion v = new Seed.AppVersion();
        v.platform = platform;
        v.version = version;
        v.title = title;
        v.description = description;
        v.forceUpgrade = forceUpgrade;
        synchronized (this) { seed.appVersions.add(v); }
    }

    /** A user's own reading quota in seconds (what an approved application adds to). */
    public void setQuotaSeconds(String email, long seconds) {
        synchronized (this) { user(email).quotaSeconds = seconds; }
    }

    public long quotaSeconds(String email) {
        synchronized (this) { return user(email).quotaSeconds; }
    }

    /** Seconds charged to the user's own quota (shared-time schools charge their pool instead). */
    public long usedSeconds(String email) {
        synchronized (this) { return user(email).usedSeconds; }
    }

    public void setUsedSeconds(String email, long seconds) {
        synchronized (this) { user(email).usedSeconds = seconds; }
    }

    /** Seconds the user may still read: own quota, or the school's pool when it shares time. */
    public long secondsLeft(String email) {
        synchronized (this) { return reading.left(user(email)); }
    }

    /** The school's shared pool (used only when the school isSharingTime). */
    public void setSchoolPool(String schoolId, long totalSeconds, long usedSeconds) {
        synchronized (this) {
            Seed.School s = seed.school(schoolId);
            if (s == null) throw new IllegalArgumentException("no school " + schoolId);
            s.sharedQuotaSeconds = totalSeconds;
            s.sharedUsedSeconds = usedSeconds;
        }
    }

    /** While on, reading-time/start answers -777777 (reading not allowed now) for this user. */
    public void setReadingWarning(String email, boolean on) {
        synchronized (this) { reading.setWarning(user(email).email, on); }
    }

    /** Open SUBSCRIPTION reading sessions of the user (started, not ended). */
    public int openReadingSessions(String email) {
        synchronized (this) { return reading.openSessions(user(email).email); }
    }

    /** E-mails holding a seat of a REFERENCE book now (stale seats dropped first). */
    public List<String> seatHolders(int bookId) {
        synchronized (this) { return reading.seatHolders(bookId); }
    }

    public void setSeatLimit(int bookId, int limit) {
        synchronized (this) { book(bookId).seatLimit = limit; }
    }

    /** Frees every seat of the book (seeded holders too). */
    public void releaseSeats(int bookId) {
        synchronized (this) { reading.releaseSeats(bookId); }
    }

    /** The reading position last posted for the book: {chapterId, chapterLocation, position}, or null. */
    public JsonObject readingPosition(String email, int bookId) {
        synchronized (this) { return reading.positionOf(user(email).email, bookId); }
    }

    /** The user's notes and bookmarks of a book, as the app lists them: [{id, note}]. */
    public List<JsonObject> notesOf(String email, int bookId) {
        synchronized (this) { return reading.notesOf(user(email).email, bookId); }
    }

    /** Book ids on the user's shelf in one version (SUBSCRIPTION | REFERENCE; null = both), newest first. */
    public List<Integer> shelfOf(String email, String version) {
        synchronized (this) { return shelf.of(user(email).email, version); }
    }

    public List<Integer> shelfOf(String email) {
        return shelfOf(email, null);
    }

    /** The OneSignal player id the app bound last ("" when none). */
    public String playerIdOf(String email) {
        synchronized (this) { return user(email).playerId; }
    }

    /** The profile image URL the app set last. */
    public String profileImageOf(String email) {
        synchronized (this) { return user(email).profileImage; }
    }

    /** The bytes uploaded to this URL (as v1/file/upload answered it), or null. */
    public byte[] uploaded(String url) {
        synchronized (this) { return uploads.bytes(url); }
    }

    /** Adds a message to the user's notification centre; type APPLICATION, APPLICATION_APPROVED, APPLICATION_REJECTED or null. */
    public long sendMessage(String email, String type, String title, String text) {
        synchronized (this) { return messages.send(user(email).email, type, title, text); }
    }

    public int unreadMessages(String email) {
        synchronized (this) { return messages.unread(user(email).email); }
    }

    /** The user's applications for more reading time, oldest first. */
    public List<ApplicationView> applications(String email) {
        synchronized (this) { return messages.applications(user(email).email); }
    }

    /** Approves a pending application with the seconds granted: adds them to the quota and tells the user. Returns the new message id. */
    public long approveApplication(long applicationId, String approverEmail, long seconds) {
        synchronized (this) { return messages.decide(applicationId, approverEmail, true, seconds, null); }
    }

    /** Rejects a pending application (remarks may be null) and tells the user. Returns the new message id. */
    public long rejectApplication(long applicationId, String approverEmail, String remarks) {
        synchronized (this) { return messages.decide(applicationId, approverEmail, false, 0, remarks); }
    }

    // ---- book files ----

    /**
     * The hex key the book files are encrypted with, the app's FileCipher.KEY_HEX (resource
     * book_file_key): at most 48 hex digits (right-padded with "0" to an AES-192 key) or 63-64 (AES-256).
     * Null goes back to the system property stub.bookKey, else DEFAULT_BOOK_KEY.
     */
    public void setBookKey(String hex) {
        synchronized (this) { bookFiles.setKey(hex); }
    }

    public String bookKey() {
        synchronized (this) { return bookFiles.key(); }
    }

    /** The book's file as built, unencrypted (EPUB or PDF, after its fileType). */
    public byte[] plainFile(int bookId) {
        synchronized (this) { return bookFiles.plainFile(book(bookId)).clone(); }
    }

    /** The book's file as served at files/BOOK_<id>.<ext>: plainFile encrypted with bookKey. */
    public byte[] encryptedFile(int bookId) {
        synchronized (this) { return bookFiles.encryptedFile(book(bookId)).clone(); }
    }

    /** The next `times` GETs of the book's file (OkDownload's trial included) and downloadBook calls answer HTTP 500; 0 stops. */
    public void failDownloads(int bookId, int times) {
        synchronized (this) { bookFiles.failDownloads(book(bookId).id, times); }
    }

    /** The next `times` GETs of the book's file asking more than one byte send half of it and drop the connection; 0 stops. */
    public void cutDownloads(int bookId, int times) {
        synchronized (this) { bookFiles.cutDownloads(book(bookId).id, times); }
    }

    /** The next `times` requests of method and path (its pattern, "v1/client/bookshelf") answer HTTP 500; 0 stops. */
    public void failRequests(String method, String path, int times) {
        synchronized (this) { failures.put(method.toUpperCase() + " " + path, times); }
    }

    /** Downloads of the book still to fail (failDownloads and cutDownloads left). */
    public int pendingDownloadFailures(int bookId) {
        synchronized (this) { return bookFiles.pendingFailures(bookId); }
    }

    private Seed.User user(String email) {
        Seed.User u = email == null ? null : seed.usersByEmail().get(email.trim().toLowerCase());
        if (u == null) throw new IllegalArgumentException("no user " + email);
        return u;
    }

    private Seed.Book book(int id) {
        Seed.Book b = seed.book(id);
        if (b == null) throw new IllegalArgumentException("no book " + id);
        return b;
    }

    // ---- routing ----

    /** A handler answers one request; it runs under the server's lock, so state needs no other locking. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private record Route(String method, String[] pattern, boolean client, Handler handler) {}

    /**
     * Adds a route. Pattern segments in braces ("v1/client/books/{id}") bind path parameters; a CLIENT
     * route answers 10117 unless the request carries a live access token, and sets {@link Req#user}.
     */
    public void route(String method, String pattern, boolean client, Handler handler) {
        routes.add(new Route(method, segments(pattern), client, handler));
    }

    private static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String[] path = segments(ex.getRequestURI().getRawPath());
            Map<String, String> params = new LinkedHashMap<>();
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                params.clear();
                if (!matches(r.pattern, path, params)) continue;
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) { found = r; break; }
            }
            String where = ex.getRequestMethod() + " " + ex.getRequestURI();
            if (found == null) {
                reply = pathKnown ? new Reply(405, METHOD_NOT_ALLOWED, "Method not allowed: " + where, null, 0)
                        : new Reply(404, NOT_FOUND, "No such endpoint: " + where, null, 0);
            } else {
                Req req = new Req(ex, params);
                synchronized (this) {
                    String key = found.method.toUpperCase() + " " + String.join("/", found.pattern);
                    if (failures.getOrDefault(key, 0) > 0) {
                        failures.merge(key, -1, Integer::sum);
                        reply = new Reply(500, SERVER_ERROR, "Failed on request: " + where, null, 0);
                    } else if (req.body == null) {
                        reply = Reply.fail(BAD_REQUEST, "The request body is not JSON");
                    } else if (found.client && (req.user = accounts.authenticate(req)) == null) {
                        reply = Reply.fail(TOKEN_EXPIRED, req.text("The access token has expired", "登入已過期"));
                    } else {
                        reply = found.handler.handle(req);
                    }
                }
            }
            LOG.fine(where + " -> " + reply.status() + " " + reply.code());
        } catch (Exception e) {
            LOG.log(Level.WARNING, "handler failed", e);
            reply = new Reply(500, SERVER_ERROR, String.valueOf(e), null, 0);
        }
        if (reply.data() instanceof Raw raw) {
            raw.headers().forEach(ex.getResponseHeaders()::set);
            send(ex, reply.status(), raw.contentType(), raw.bytes(), raw.cutAfter());
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code());
        envelope.put("message", reply.message() == null ? "" : reply.message());
        envelope.put("data", reply.data());
        envelope.put("totalCount", reply.totalCount());
        send(ex, reply.status(), "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), -1);
    }

    /** Sends the body (none to HEAD, with the Content-Length a GET would get); cutAfter >= 0: that many bytes, then the connection is dropped. */
    private static void send(HttpExchange ex, int status, String contentType, byte[] body, int cutAfter) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (cutAfter >= 0 && cutAfter < body.length) {
            OutputStream out = ex.getResponseBody();
            out.write(body, 0, cutAfter);
            out.flush();
            ex.close(); // short of Content-Length: the server closes the connection
            return;
        }
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean matches(String[] pattern, String[] path, Map<String, String> params) {
        if (pattern.length != path.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), decode(path[i]));
            else if (!p.equals(path[i])) return false;
        }
        return true;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String absoluteUrl(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.contains("://")) return pathOrUrl;
        return baseUrl() + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Instants as the app parses them (DateUtils: yyyy-MM-dd'T'HH:mm:ss.SSS with a literal Z). */
    static String iso(long epochMillis) {
        return ISO.format(Instant.ofEpochMilli(epochMillis));
    }

    /** Epoch milliseconds of an ISO instant or a plain date (yyyy-MM-dd, taken as UTC midnight). */
    static long epochMillis(String isoOrDate) {
        if (isoOrDate == null || isoOrDate.isEmpty()) return 0;
        return isoOrDate.length() == 10 ? Instant.parse(isoOrDate + "T00:00:00Z").toEpochMilli() : Instant.parse(isoOrDate).toEpochMilli();
    }

    /** Page pageIndex (from 1) of pageSize items; past the end an empty list. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        long from = (long) (Math.max(pageIndex, 1) - 1) * Math.max(pageSize, 1);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + Math.max(pageSize, 1))));
    }

    // ---- request and reply ----

    /** One request: path parameters, query, JSON body (an empty object when there is none or it is multipart), raw body and headers. */
    public static final class Req {
        public final String method;
        public final Map<String, String> params;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Null only when the body is not JSON (answered with BAD_REQUEST before any handler runs). */
        public final JsonObject body;
        /** The body as sent (multipart uploads are read from here). */
        public final byte[] raw;
        public final Headers headers;
        /** The signed-in user on CLIENT routes. */
        public Seed.User user;

        Req(HttpExchange ex, Map<String, String> params) throws IOException {
            this.method = ex.getRequestMethod();
            this.params = new LinkedHashMap<>(params);
            this.headers = ex.getRequestHeaders();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.raw = ex.getRequestBody().readAllBytes();
            String type = headers.getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject parsed = null;
            try {
                JsonElement e = text.isEmpty() || (type != null && type.startsWith("multipart/")) ? new JsonObject() : JsonParser.parseString(text);
                parsed = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException ignored) {
                // left null: not JSON
            }
            this.body = parsed;
        }

        /** A whole-number field of the body (a number or a numeric string), or null. */
        public Long num(String field) {
            String s = str(field);
            try {
                return s == null ? null : (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** A query parameter as a whole number, or the default when absent or not a number. */
        public int intQuery(String name, int dflt) {
            try {
                String v = query.get(name);
                return v == null || v.isBlank() ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A string field of the body, or null when absent or JSON null. */
        public String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The app sends x-current-locale "zh_HK" for both Chinese languages and "en_uk" for English. */
        public boolean chinese() {
            String locale = header("x-current-locale");
            return locale != null && locale.toLowerCase().startsWith("zh");
        }

        public String text(String english, String chinese) {
            return chinese() ? chinese : english;
        }
    }

    /** An application for reading time as tests read it: seconds asked and granted, instants in epoch seconds (decidedAt null while PENDING). */
    public record ApplicationView(long id, long messageId, String email, long seconds, String status, long appliedAt,
                                  Long decidedAt, long approvedSeconds, String approver, String remarks) {}

    /**
     * A reply's data sent as it is instead of in the envelope (uploaded images, book files), with extra
     * response headers; cutAfter >= 0 sends only that many bytes and drops the connection (-1: all).
     */
    public record Raw(String contentType, byte[] bytes, Map<String, String> headers, int cutAfter) {
        public Raw(String contentType, byte[] bytes) {
            this(contentType, bytes, Map.of(), -1);
        }
    }

    /** HTTP status and envelope. Business errors go out as HTTP 200 with their code. */
    public record Reply(int status, int code, String message, Object data, int totalCount) {
        public static Reply ok(Object data) {
            return new Reply(200, OK, "", data, 0);
        }

        public static Reply ok(Object data, int totalCount) {
            return new Reply(200, OK, "", data, totalCount);
        }

        public static Reply created(Object data) {
            return new Reply(201, CREATED, "", data, 0);
        }

        public static Reply fail(int code, String message) {
            return new Reply(200, code, message, null, 0);
        }
    }
}
