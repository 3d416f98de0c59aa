package stub.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.Catalogue.REFERENCE;
import static stub.server.Catalogue.SUBSCRIPTION;
import static stub.server.StubServer.*;

/** Bookshelves: per user and version (SUBSCRIPTION, REFERENCE), newest first, in memory. */
final class Shelf {
    private final StubServer server;
    private final Seed seed;
    /** e-mail -> version -> book ids, newest first. */
    private final Map<String, Map<String, List<Integer>>> shelves = new HashMap<>();

    Shelf(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        for (Seed.User u : seed.users) {
            for (Map.Entry<String, List<Integer>> e : u.shelf.entrySet()) versions(u.email).put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    void register() {
        server.route("POST", "v1/client/bookshelf", true, this::add);
        server.route("DELETE", "v1/client/bookshelf", true, this::remove);
        server.route("GET", "v1/client/bookshelf/books", true, this::list);
    }

    /** {bookId, version} -> the book's item (isOnShelf true). Adding again moves it to the front. */
    private Reply add(Req r) {
        Long id = r.num("bookId");
        Seed.Book b = id == null ? null : seed.book(id.intValue());
        if (b == null || !Catalogue.visible(b, r.user)) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        String version = Catalogue.version(r.str("version"), r.str("version") == null ? SUBSCRIPTION : null);
        if (version == null) return Reply.fail(BAD_REQUEST, "Unknown version: " + r.str("version"));
        if (!b.versions.contains(version)) {
            return Reply.fail(BAD_REQUEST, r.text("This book is not in the " + version.toLowerCase() + " collection", "此書不在此書庫"));
        }
        List<Integer> shelf = versions(r.user.email).computeIfAbsent(version, k -> new ArrayList<>());
        shelf.remove(Integer.valueOf(b.id));
        shelf.add(0, b.id);
        return Reply.ok(server.catalogue.item(b, r.user, version));
    }

    /** DELETE with body {version, bookIds:[...]} (a version absent = from both shelves). Ids not on the shelf are ignored. */
    private Reply remove(Req r) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonElement list = r.body.get("bookIds");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                try {
                    ids.add((int) Double.parseDouble(e.getAsString()));
                } catch (RuntimeException ignored) {
                    // not a number: skipped
                }
            }
        } else if (r.num("bookId") != null) {
            ids.add(r.num("bookId").intValue());
        }
        if (ids.isEmpty()) return Reply.fail(BAD_REQUEST, "bookIds is required");
        String version = Catalogue.version(r.str("version"), null);
        for (Map.Entry<String, List<Integer>> e : versions(r.user.email).entrySet()) {
            if (version == null || version.equals(e.getKey())) e.getValue().removeAll(ids);
        }
        return Reply.ok(null);
    }

    /** The version's shelf (both when absent), paged, newest first: HomeRecommendEntity. */
    private Reply list(Req r) {
        String version = Catalogue.version(r.query.get("version"), null);
        List<Seed.Book> books = new ArrayList<>();
        for (int id : of(r.user.email, version)) {
            Seed.Book b = seed.book(id);
            if (b != null && Catalogue.visible(b, r.user)) books.add(b);
        }
        int pageIndex = Math.max(1, r.intQuery("pageIndex", 1)), pageSize = Math.max(1, Math.min(100, r.intQuery("pageSize", 100)));
        Seed.Name name = Catalogue.name("My bookshelf", "我的書架", "我的书架");
        return Reply.ok(server.catalogue.bookPage(name, "grid", page(books, pageIndex, pageSize), pageIndex, pageSize, books.size(),
                r.user, version == null ? SUBSCRIPTION : version), books.size());
    }

    boolean has(String email, String version, int bookId) {
        List<Integer> shelf = versions(email).get(version);
        return shelf != null && shelf.contains(bookId);
    }

    /** Book ids on the shelf of a version (both, without repeats, when null), newest first. */
    List<Integer> of(String email, String version) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String v : new String[] {SUBSCRIPTION, REFERENCE}) {
            if (version == null || version.equals(v)) out.addAll(versions(email).getOrDefault(v, List.of()));
        }
        return new ArrayList<>(out);
    }

    private Map<String, List<Integer>> versions(String email) {
        return shelves.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashMap<>());
    }
}
