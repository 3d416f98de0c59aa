package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.StubServer.Raw;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.StubServer.*;

/**
 * Uploads: POST v1/file/upload (multipart, parts "type" and "file", as the app's
 * UploadAndDownloadService sends a new profile picture) keeps the bytes in memory and answers
 * {url}, a public URL on this server that serves them back.
 */
final class Uploads {
    private static final int MAX_UPLOAD_BYTES = 5 * 1024 * 1024;

    private final StubServer server;
    /** "uploads/<n>/<name>" -> the file. */
    private final Map<String, Raw> uploads = new LinkedHashMap<>();
    private int serial;

    Uploads(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "v1/file/upload", true, this::upload);
        server.route("GET", "uploads/{n}/{name}", false, this::download);
    }

    private Reply upload(Req r) {
        String type = r.header("Content-Type");
        String boundary = type == null ? null : parameter(type, "boundary");
        if (boundary == null) return Reply.fail(BAD_REQUEST, "multipart/form-data with parts type and file is expected");
        Map<String, Part> parts = parts(r.raw, boundary);
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) return Reply.fail(BAD_REQUEST, r.text("No file was uploaded", "沒有上載檔案"));
        if (file.bytes.length > MAX_UPLOAD_BYTES) return Reply.fail(BAD_REQUEST, r.text("The file is too large", "檔案太大"));
        String purpose = parts.containsKey("type") ? new String(parts.get("type").bytes, StandardCharsets.UTF_8).trim() : "";
        String name = file.filename == null || file.filename.isBlank() ? "upload.bin" : file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + (++serial) + "/" + name;
        uploads.put(path, new Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes));
        LOG.info("upload (" + purpose + ") by " + r.user.email + ": " + file.bytes.length + " bytes -> " + path);
        return Reply.ok(Map.of("url", server.absoluteUrl(path)));
    }

    private Reply download(Req r) {
        Raw file = uploads.get("uploads/" + r.params.get("n") + "/" + r.params.get("name"));
        if (file == null) return new Reply(404, NOT_FOUND, "No such file", null, 0);
        return Reply.ok(file);
    }

    byte[] bytes(String url) {
        String base = server.baseUrl();
        Raw file = url == null ? null : uploads.get(url.startsWith(base) ? url.substring(base.length()) : url);
        return file == null ? null : file.bytes().clone();
    }

    private record Part(String filename, String contentType, byte[] bytes) {}

    /** The named parts of a multipart/form-data body. */
    private static Map<String, Part> parts(byte[] body, String boundary) {
        Map<String, Part> out = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = parameter(line, "name");
                    filename = parameter(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            if (name != null && end >= headersEnd + 4) out.put(name, new Part(filename, contentType, Arrays.copyOfRange(body, headersEnd + 4, end)));
            at = next;
        }
        return out;
    }

    /** A header parameter (boundary=..., name="...", filename="..."), or null. */
    private static String parameter(String header, String key) {
        for (String p : header.split(";")) {
            String t = p.trim();
            if (t.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = t.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
