package stub.server;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stub.server.StubServer.Raw;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.StubServer.*;

/**
 * Book files: GET and HEAD files/BOOK_<id>.epub|pdf (public, as OkDownload
 * fetches them: Content-Length, Accept-Ranges, ETag, single Range requests answered 206), built by
 * BookContent on first use and kept in memory, encrypted as the app's FileCipher decrypts: the whole
 * file, no header, AES/CBC/PKCS7 with FileCipher's fixed IV and its key (the hex key right-padded
 * with "0" to 48 hex digits, then read two digits a byte). Also GET v1/client/books/aes-key
 * and GET /v1/file/downloadBook, which nothing in the app calls.
 */
final class BookFiles {
    /** FileCipher's IV. */
    private static final byte[] IV = hexToBytes("4a16f2f95fae9b4b0b256a1c53e0a530");
    /** FileCipher's transformation is AES/CBC/PKCS7Padding: the same padding, under SunJCE's name. */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Pattern FILE = Pattern.compile("BOOK_(\\d+)\\.(epub|pdf)");

    private final StubServer server;
    private final Seed seed;
    /** Set by setBookKey; when null, system property stub.bookKey, else DEFAULT_BOOK_KEY. */
    private String key;
    private final Map<Integer, byte[]> plain = new HashMap<>();
    private final Map<Integer, Encrypted> encrypted = new HashMap<>();
    /** Book id -> GETs still to answer 500, and GETs still to cut off halfway. */
    private final Map<Integer, Integer> failing = new HashMap<>(), cutting = new HashMap<>();

    private record Encrypted(String key, byte[] bytes, String etag) {}

    BookFiles(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
    }

    void register() {
        server.route("GET", "files/{name}", false, r -> file(r, true));
        server.route("HEAD", "files/{name}", false, r -> file(r, false));
        server.route("GET", "v1/client/books/aes-key", true, this::aesKey);
        server.route("GET", "v1/file/downloadBook", true, this::downloadBook);
    }

    // ---- the key ----

    void setKey(String hex) {
        if (hex != null) keyBytes(hex);
        key = hex;
    }

    String key() {
        String k = key != null ? key : System.getProperty("stub.bookKey");
        if (k == null || k.isBlank()) return DEFAULT_BOOK_KEY;
        keyBytes(k);
        return k;
    }

    /** The AES key FileCipher.buildKeySpec makes of the hex key; only keys that give 24 or 32 bytes of hex digits are taken. */
    static byte[] keyBytes(String hex) {
        if (!hex.matches("[0-9a-fA-F]*")) throw new IllegalArgumentException("the book key must be hex digits: " + hex);
        byte[] k = hexToBytes(padRight(hex, 48, "0"));
        if (k.length != 24 && k.length != 32) throw new IllegalArgumentException("the book key must have at most 48 (AES-192) or 63-64 (AES-256) hex digits, not " + hex.length());
        return k;
    }

    /** FileCipher.padRight: pads only when shorter than the width. */
    static String padRight(String value, int width, String padChar) {
        return value.length() < width ? value + padChar.repeat(width - value.length()) : value;
    }

    /** FileCipher.hexToBytes: an odd-length string gets a "0" in front. */
    static byte[] hexToBytes(String hex) {
        String s = hex.length() % 2 == 1 ? "0" + hex : hex;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    static byte[] encrypt(String hexKey, byte[] data) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(hexKey), "AES"), new IvParameterSpec(IV));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt with the book key", e);
        }
    }

    // ---- the files ----

    byte[] plainFile(Seed.Book b) {
        return plain.computeIfAbsent(b.id, id -> {
            byte[] bytes = BookContent.build(seed, b);
            LOG.info("built book file " + fileName(b) + ": " + bytes.length + " bytes");
            return bytes;
        });
    }

    private Encrypted encrypted(Seed.Book b) {
        String k = key();
        Encrypted e = encrypted.get(b.id);
        if (e == null || !e.key.equals(k)) {
            byte[] bytes = encrypt(k, plainFile(b));
            String etag;
            try {
                etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes), 0, 12) + "\"";
            } catch (GeneralSecurityException ex) {
                throw new IllegalStateException(ex);
            }
            encrypted.put(b.id, e = new Encrypted(k, bytes, etag));
        }
        return e;
    }

    byte[] encryptedFile(Seed.Book b) {
        return encrypted(b).bytes;
    }

    static String fileName(Seed.Book b) {
        return "BOOK_" + b.id + "." + b.fileType;
    }

    void failDownloads(int bookId, int times) {
        failing.put(bookId, Math.max(0, times));
    }

    void cutDownloads(int bookId, int times) {
        cutting.put(bookId, Math.max(0, times));
    }

    int pendingFailures(int bookId) {
        return failing.getOrDefault(bookId, 0) + cutting.getOrDefault(bookId, 0);
    }

    /** True (and one fewer left) when this download is to answer 500. */
    private boolean takeFailure(Map<Integer, Integer> counts, int bookId) {
        int left = counts.getOrDefault(bookId, 0);
        if (left <= 0) return false;
        counts.put(bookId, left - 1);
        return true;
    }

    // ---- routes ----

    /** files/BOOK_<id>.<ext>: the encrypted file, whole (200) or one byte range (206). */
    private Reply file(Req r, boolean get) {
        Matcher m = FILE.matcher(r.params.get("name"));
        Seed.Book b = m.matches() ? seed.book(Integer.parseInt(m.group(1))) : null;
        if (b == null || !m.group(2).equals(b.fileType)) return new Reply(404, NOT_FOUND, "No such file", null, 0);
        if (get && takeFailure(failing, b.id)) {
            LOG.info("GET " + fileName(b) + ": failing as asked (" + failing.get(b.id) + " more)");
            return new Reply(500, SERVER_ERROR, "Download failed (failDownloads)", null, 0);
        }
        Encrypted e = encrypted(b);
        int length = e.bytes.length;
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept-Ranges", "bytes");
        headers.put("ETag", e.etag);
        String ifMatch = r.header("If-Match");
        if (ifMatch != null && !ifMatch.trim().equals("*") && !List.of(ifMatch.split("\\s*,\\s*")).contains(e.etag))
            return new Reply(412, BAD_REQUEST, "The file has changed", null, 0);
        String ifRange = r.header("If-Range");
        long[] range = ifRange == null || ifRange.trim().equals(e.etag) ? range(r.header("Range"), length) : null;
        if (range != null && range[0] < 0) {
            headers.put("Content-Range", "bytes */" + length);
            return new Reply(416, BAD_REQUEST, "Range not satisfiable", new Raw("application/octet-stream", new byte[0], headers, -1), 0);
        }
        int from = range == null ? 0 : (int) range[0], to = range == null ? length - 1 : (int) range[1];
        byte[] body = range == null ? e.bytes : java.util.Arrays.copyOfRange(e.bytes, from, to + 1);
        if (range != null) headers.put("Content-Range", "bytes " + from + "-" + to + "/" + length);
        int cutAfter = -1;
        // OkDownload's trial connection (Range bytes=0-0) is answered whole, so the cut hits the fetch.
        if (get && body.length > 1 && takeFailure(cutting, b.id)) {
            cutAfter = body.length / 2;
            LOG.info("GET " + fileName(b) + ": cutting off after " + cutAfter + " of " + body.length + " bytes as asked");
        }
        return new Reply(range == null ? 200 : 206, OK, "", new Raw("application/octet-stream", body, headers, cutAfter), 0);
    }

    /**
     * The one range of a Range header as {first, last} (inclusive, within the file), null to send the
     * whole file (no header, one that cannot be read, or several ranges), {-1, -1} when unsatisfiable.
     */
    static long[] range(String header, int length) {
        if (header == null) return null;
        Matcher m = Pattern.compile("\\s*bytes\\s*=\\s*(\\d*)\\s*-\\s*(\\d*)\\s*").matcher(header);
        if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) return null;
        try {
            if (m.group(1).isEmpty()) { // the last n bytes
                long n = Long.parseLong(m.group(2));
                return n == 0 || length == 0 ? new long[]{-1, -1} : new long[]{Math.max(0, length - n), length - 1};
            }
            long first = Long.parseLong(m.group(1));
            long last = m.group(2).isEmpty() ? length - 1 : Math.min(Long.parseLong(m.group(2)), length - 1);
            if (first >= length) return new long[]{-1, -1};
            return last < first ? null : new long[]{first, last};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** aes-key, declared NetResponse<List<CommentRequest>>: one entry with the key in credential.verificationCode. */
    private Reply aesKey(Req r) {
        Map<String, Object> credential = new LinkedHashMap<>();
        credential.put("email", "");
        credential.put("verificationCode", key());
        credential.put("verificationCodeType", "aes_key");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("credential", credential);
        entry.put("credentialType", "hex");
        entry.put("ticketType", "book_file_key");
        return Reply.ok(List.of(entry));
    }

    /** downloadBook ?bookId=: BookFile {file: FileEntity {type: "epub"|"pdf", data: the encrypted file as Gson's byte array}}. */
    private Reply downloadBook(Req r) {
        String id = r.query.get("bookId");
        if (id == null || id.isBlank()) return Reply.fail(BAD_REQUEST, r.text("bookId is required", "缺少 bookId"));
        Seed.Book b = server.catalogue.bookParam(id);
        if (b == null || !Catalogue.visible(b, r.user)) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        if (takeFailure(failing, b.id)) return new Reply(500, SERVER_ERROR, "Download failed (failDownloads)", null, 0);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("type", b.fileType);
        file.put("data", encrypted(b).bytes);
        return Reply.ok(Map.of("file", file));
    }
}
