package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.Catalogue.REFERENCE;
import static stub.server.Catalogue.SUBSCRIPTION;
import static stub.server.StubServer.*;

/**
 * Reading: SUBSCRIPTION time metering against the user's quota (or the school's shared pool),
 * REFERENCE reading records holding one of a book's seats, the detail-visit report, reading
 * positions, and notes and bookmarks. State per user, in memory.
 */
final class Reading {
    /** The most one report may charge (the app sends 3 s, or 3 s times its failures in a row). */
    private static final long MAX_CHARGE_SECONDS = 60;
    /** A seat whose reader has sent nothing for this long is given up (seeded holders keep theirs). */
    private final long seatTimeoutMillis = Long.getLong("stub.seatTimeoutSeconds", 300) * 1000;

    private final StubServer server;
    private final Seed seed;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Seconds each user read from the school's shared pool. */
    private final Map<String, Long> sharedUsed = new HashMap<>();
    /** Books each user read: SUBSCRIPTION (the summary's count) and REFERENCE (referenceBookCount). */
    private final Map<String, Set<Integer>> booksRead = new HashMap<>(), referenceRead = new HashMap<>();
    private final Set<String> warned = new HashSet<>();
    /** Book id -> e-mail -> last sign of life (epoch ms; Long.MAX_VALUE for seeded holders). */
    private final Map<Integer, Map<String, Long>> seats = new HashMap<>();
    private final Map<Integer, Integer> visits = new HashMap<>();
    /** e-mail -> book id -> {chapterId, chapterLocation, position}. */
    private final Map<String, Map<Integer, JsonObject>> positions = new HashMap<>();
    private final TreeMap<Long, Note> notes = new TreeMap<>();
    private long serial, noteSerial;

    private static final class Session {
        final String id, email;
        final int bookId;
        long seconds;
        boolean open = true;

        Session(String id, String email, int bookId) {
            this.id = id;
            this.email = email;
            this.bookId = bookId;
        }
    }

    private record Note(long id, String email, int bookId, JsonObject note) {}

    Reading(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        for (Seed.User u : seed.users) booksRead.put(u.email, new LinkedHashSet<>(u.readBooks));
        for (Seed.Book b : seed.books) {
            Map<String, Long> holders = new LinkedHashMap<>();
            for (String e : b.seatHolders) holders.put(e.toLowerCase(), Long.MAX_VALUE);
            seats.put(b.id, holders);
        }
    }

    void register() {
        String c = "v1/client/";
        server.route("GET", c + "reading-time", true, this::summary);
        server.route("POST", c + "reading-time/start", true, this::start);
        server.route("PATCH", c + "reading-time", true, this::use);
        server.route("PATCH", c + "reading-time/end", true, this::end);
        server.route("POST", c + "reference-book/read-record/start", true, r -> record(r, true));
        server.route("POST", c + "reference-book/read-record/reading", true, r -> record(r, false));
        server.route("POST", c + "reference-book/read-record/end", true, this::recordEnd);
        server.route("POST", c + "book-detail", true, this::visit);
        server.route("POST", c + "reading-pos", true, this::position);
        server.route("GET", c + "book-notes", true, this::listNotes);
        server.route("POST", c + "book-notes", true, this::addNote);
        server.route("PATCH", c + "book-notes/{id}", true, this::updateNote);
        server.route("DELETE", c + "book-notes/{id}", true, this::deleteNote);
    }

    // ---- SUBSCRIPTION time ----

    /** ReadTimeEntity (seconds): own quota and use, the school's pool when it shares time, books read. */
    private Reply summary(Req r) {
        Seed.User u = r.user;
        Seed.School s = seed.school(u.school);
        boolean sharing = sharing(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isSharingTime", sharing);
        d.put("schoolTotalBoughtQuota", sharing ? s.sharedQuotaSeconds : null);
        d.put("schoolUsedQuota", sharing ? s.sharedUsedSeconds : null);
        d.put("totalQuota", u.quotaSeconds);
        d.put("usedQuota", u.usedSeconds);
        d.put("totalUsedQuota", u.usedSeconds + sharedUsed.getOrDefault(u.email, 0L));
        d.put("count", booksRead.getOrDefault(u.email, Set.of()).size());
        d.put("bookId", null);
        return Reply.ok(d);
    }

    /** {bookId} -> UseTimeEntity with a new sessionId; -777777 while the user is warned, 80008 with no time left. */
    private Reply start(Req r) {
        Seed.User u = r.user;
        Seed.Book b = book(r);
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        if (!u.version.contains(SUBSCRIPTION) || !b.versions.contains(SUBSCRIPTION)) {
            return Reply.fail(FORBIDDEN, r.text("This book is not in your subscription", "此書不在你的訂閱書庫"));
        }
        if (warned.contains(u.email)) {
            return Reply.fail(READING_WARNING, r.text("Reading is not available at this time", "現在不能閱讀"));
        }
        if (left(u) <= 0) {
            server.messages.quotaUsedUp(u);
            return Reply.fail(QUOTA_END, r.text("You have no more reading hours left", "你已沒有剩餘閱讀時數"));
        }
        for (Session s : sessions.values()) if (s.email.equals(u.email) && s.bookId == b.id) s.open = false;
        Session s = new Session("rs-" + (++serial) + "-" + b.id, u.email, b.id);
        sessions.put(s.id, s);
        booksRead.computeIfAbsent(u.email, k -> new LinkedHashSet<>()).add(b.id);
        server.catalogue.countRead(b.id);
        return Reply.ok(useTime(u, s.id));
    }

    /** {sessionId, time} every 3 s: charges the seconds; 80008 once the quota was already overrun. */
    private Reply use(Req r) {
        Seed.User u = r.user;
        Session s = sessions.get(r.str("sessionId") == null ? "" : r.str("sessionId"));
        if (s == null || !s.email.equals(u.email) || !s.open) {
            return Reply.fail(NOT_FOUND, r.text("This reading session has ended", "閱讀已結束"));
        }
        Long time = r.num("time");
        if (time == null || time < 0) return Reply.fail(BAD_REQUEST, "time (seconds) is required");
        if (total(u) - used(u) < 0) {
            s.open = false;
            return Reply.fail(QUOTA_END, r.text("You have no more reading hours left", "你已沒有剩餘閱讀時數"));
        }
        long t = Math.min(time, MAX_CHARGE_SECONDS);
        if (sharing(u)) {
            seed.school(u.school).sharedUsedSeconds += t;
            sharedUsed.merge(u.email, t, Long::sum);
        } else {
            u.usedSeconds += t;
        }
        s.seconds += t;
        if (left(u) <= 0) server.messages.quotaUsedUp(u);
        return Reply.ok(useTime(u, s.id));
    }

    /** {bookId} -> closes the user's sessions of the book (all when absent); UseTimeEntity of the last one. */
    private Reply end(Req r) {
        Long bookId = r.num("bookId");
        String last = "";
        for (Session s : sessions.values()) {
            if (s.email.equals(r.user.email) && s.open && (bookId == null || s.bookId == bookId)) {
                s.open = false;
                last = s.id;
            }
        }
        return Reply.ok(useTime(r.user, last));
    }

    /** UseTimeEntity: the quota the user reads from (the school's pool when shared). used > total means overrun. */
    private Map<String, Object> useTime(Seed.User u, String sessionId) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sessionId", sessionId);
        d.put("totalQuota", total(u));
        d.put("usedQuota", used(u));
        return d;
    }

    private boolean sharing(Seed.User u) {
        Seed.School s = seed.school(u.school);
        return s != null && s.isSharingTime;
    }

    private long total(Seed.User u) {
        return sharing(u) ? seed.school(u.school).sharedQuotaSeconds : u.quotaSeconds;
    }

    private long used(Seed.User u) {
        return sharing(u) ? seed.school(u.school).sharedUsedSeconds : u.usedSeconds;
    }

    long left(Seed.User u) {
        return Math.max(0, total(u) - used(u));
    }

    // ---- REFERENCE records and seats ----

    /** start / reading {bookId}: holds (or keeps) one of the book's seats -> {status: true}; 90234 when all are taken. */
    private Reply record(Req r, boolean start) {
        Seed.User u = r.user;
        Seed.Book b = book(r);
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        if (!u.version.contains(REFERENCE) || !b.versions.contains(REFERENCE)) {
            return Reply.fail(FORBIDDEN, r.text("This book is not in your reference collection", "此書不在你的參考書庫"));
        }
        Map<String, Long> holders = seats(b.id);
        if (!holders.containsKey(u.email) && b.seatLimit > 0 && holders.size() >= b.seatLimit) {
            return Reply.fail(REFERENCE_FULL, r.text("All copies of this book are being read, please try again later", "此書已被借閱一空，請稍後再試"));
        }
        if (!holders.containsKey(u.email) || holders.get(u.email) != Long.MAX_VALUE) holders.put(u.email, System.currentTimeMillis());
        if (start) {
            referenceRead.computeIfAbsent(u.email, k -> new LinkedHashSet<>()).add(b.id);
            server.catalogue.countRead(b.id);
        }
        return Reply.ok(Map.of("status", true));
    }

    /** end {bookId}: gives the seat back (also sent before each start; fine when none is held). */
    private Reply recordEnd(Req r) {
        Seed.Book b = book(r);
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        seats(b.id).remove(r.user.email);
        return Reply.ok(Map.of("status", true));
    }

    /** Detail visit of a REFERENCE book: counted; status = whether the user could start reading now. */
    private Reply visit(Req r) {
        Seed.Book b = book(r);
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        visits.merge(b.id, 1, Integer::sum);
        Map<String, Long> holders = seats(b.id);
        return Reply.ok(Map.of("status", holders.containsKey(r.user.email) || b.seatLimit <= 0 || holders.size() < b.seatLimit));
    }

    /** The book's seats, stale ones dropped. */
    private Map<String, Long> seats(int bookId) {
        Map<String, Long> holders = seats.computeIfAbsent(bookId, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = holders.values().iterator(); it.hasNext(); ) if (now - it.next() > seatTimeoutMillis) it.remove();
        return holders;
    }

    // ---- positions ----

    /** {bookId, pos: {chapterId, chapterLocation, position}}: the resume point of detail and list items. */
    private Reply position(Req r) {
        Seed.Book b = book(r);
        JsonElement pos = r.body.get("pos");
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        if (pos == null || !pos.isJsonObject()) return Reply.fail(BAD_REQUEST, "pos is required");
        JsonObject p = pos.getAsJsonObject(), kept = new JsonObject();
        kept.add("chapterId", p.has("chapterId") && !p.get("chapterId").isJsonNull() ? p.get("chapterId") : null);
        kept.add("chapterLocation", p.has("chapterLocation") && !p.get("chapterLocation").isJsonNull() ? p.get("chapterLocation") : null);
        kept.addProperty("position", p.has("position") && !p.get("position").isJsonNull() ? p.get("position").getAsDouble() : 0.0);
        positions.computeIfAbsent(r.user.email, k -> new HashMap<>()).put(b.id, kept);
        return Reply.ok(null);
    }

    JsonObject positionOf(String email, int bookId) {
        JsonObject p = positions.getOrDefault(email.toLowerCase(), Map.of()).get(bookId);
        return p == null ? null : p.deepCopy();
    }

    // ---- notes and bookmarks ----

    /** ?bookId= -> [{id, note}] of the user, oldest first (type 0 bookmarks, 1 notes and highlights). */
    private Reply listNotes(Req r) {
        Seed.Book b = server.catalogue.bookParam(r.query.get("bookId"));
        if (b == null || !Catalogue.visible(b, r.user)) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        List<JsonObject> out = notesOf(r.user.email, b.id);
        return Reply.ok(out, out.size());
    }

    /** {bookId, note} -> {id, note}. */
    private Reply addNote(Req r) {
        Seed.Book b = book(r);
        JsonObject note = note(r);
        if (b == null) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        if (note == null) return Reply.fail(BAD_REQUEST, "note with type 0 (bookmark) or 1 (note) is required");
        Note n = new Note(++noteSerial, r.user.email, b.id, note);
        notes.put(n.id, n);
        return Reply.ok(json(n));
    }

    /** PATCH book-notes/{id} {id, note} -> {id, note}: the note replaced. */
    private Reply updateNote(Req r) {
        Note old = ownNote(r);
        JsonObject note = note(r);
        if (old == null) return Reply.fail(NOT_FOUND, r.text("No such note", "沒有此筆記"));
        if (note == null) return Reply.fail(BAD_REQUEST, "note with type 0 (bookmark) or 1 (note) is required");
        Note n = new Note(old.id, old.email, old.bookId, note);
        notes.put(n.id, n);
        return Reply.ok(json(n));
    }

    private Reply deleteNote(Req r) {
        Note n = ownNote(r);
        if (n == null) return Reply.fail(NOT_FOUND, r.text("No such note", "沒有此筆記"));
        notes.remove(n.id);
        return Reply.ok(null);
    }

    private Note ownNote(Req r) {
        try {
            Note n = notes.get(Long.parseLong(r.params.get("id")));
            return n != null && n.email.equals(r.user.email) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The body's note (NoteDataModel) with platform and updatedAt (epoch seconds) filled when absent, or null if it has no type 0/1. */
    private static JsonObject note(Req r) {
        JsonElement e = r.body.get("note");
        if (e == null || !e.isJsonObject()) return null;
        JsonObject n = e.getAsJsonObject().deepCopy();
        JsonElement type = n.get("type");
        if (type == null || !type.isJsonPrimitive() || !(type.getAsString().equals("0") || type.getAsString().equals("1"))) return null;
        if (!n.has("platform") || n.get("platform").isJsonNull()) n.addProperty("platform", "android");
        if (!n.has("updatedAt") || n.get("updatedAt").isJsonNull()) n.addProperty("updatedAt", System.currentTimeMillis() / 1000);
        return n;
    }

    private static JsonObject json(Note n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.add("note", n.note.deepCopy());
        return o;
    }

    List<JsonObject> notesOf(String email, int bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (Note n : notes.values()) if (n.email.equals(email.toLowerCase()) && n.bookId == bookId) out.add(json(n));
        return out;
    }

    // ---- Java API and helpers ----

    void setWarning(String email, boolean on) {
        if (on) warned.add(email);
        else warned.remove(email);
    }

    int openSessions(String email) {
        return (int) sessions.values().stream().filter(s -> s.open && s.email.equals(email)).count();
    }

    List<String> seatHolders(int bookId) {
        return new ArrayList<>(seats(bookId).keySet());
    }

    void releaseSeats(int bookId) {
        seats(bookId).clear();
    }

    int referenceBooksRead(String email) {
        return referenceRead.getOrDefault(email, Set.of()).size();
    }

    /** The body's book, if this user may see it (staff-read-only books are not there for students). */
    private Seed.Book book(Req r) {
        Long id = r.num("bookId");
        Seed.Book b = id == null ? null : seed.book(id.intValue());
        return b != null && Catalogue.visible(b, r.user) ? b : null;
    }
}
