package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.StubServer.*;

/**
 * Home page and catalogue: the home lists (recommended, hot, newest, book lists and their REFERENCE
 * variants), book detail, filtered and keyword search, hot and popular search words, labels,
 * categories, authors and publishers. Every list is computed from the seed's books by rule; book
 * items are built here for the calling user (isOnShelf, pos, isHidden) and used by the other areas.
 */
final class Catalogue {
    static final String SUBSCRIPTION = "SUBSCRIPTION", REFERENCE = "REFERENCE";
    private static final int MAX_PAGE_SIZE = 100, SUGGESTIONS = 10;

    private final StubServer server;
    private final Seed seed;
    private final Map<String, Seed.Author> authors = new LinkedHashMap<>();
    private final Map<String, Seed.Publisher> publishers = new LinkedHashMap<>();
    private final Map<String, Seed.Label> labels = new LinkedHashMap<>();
    /** Every category by id, and each sub-category's parent. */
    private final Map<String, Seed.Category> categories = new LinkedHashMap<>();
    private final Map<String, Seed.Category> parents = new HashMap<>();
    /** Reads since start per book (reading sessions and reference records started): the hot lists rank by them. */
    private final Map<Integer, Integer> reads = new HashMap<>();

    Catalogue(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        for (Seed.Author a : seed.authors) authors.put(a.id, a);
        for (Seed.Publisher p : seed.publishers) publishers.put(p.id, p);
        for (Seed.Label l : seed.labels) labels.put(l.id, l);
        for (Seed.Category c : seed.categories) {
            categories.put(c.id, c);
            for (Seed.Category sub : c.children) {
                categories.put(sub.id, sub);
                parents.put(sub.id, c);
            }
        }
    }

    void register() {
        String c = "v1/client/";
        server.route("GET", c + "homepage/recommend", true, r -> recommend(r, SUBSCRIPTION));
        server.route("GET", c + "homepage/recommend/reference", true, r -> recommend(r, REFERENCE));
        server.route("GET", c + "homepage/hot", true, r -> hot(r, SUBSCRIPTION));
        server.route("GET", c + "homepage/hot/reference", true, r -> hot(r, REFERENCE));
        server.route("GET", c + "homepage/newest", true, this::newest);
        server.route("GET", c + "homepage", true, this::homePages);
        server.route("GET", c + "book-lists", true, this::bookList);
        server.route("GET", "v2/client/books/{id}", true, this::detail);
        server.route("GET", c + "books/list", true, this::booksOfAuthorOrPublisher);
        server.route("GET", c + "books/web", true, this::filtered);
        server.route("GET", c + "books/search", true, this::search);
        server.route("GET", c + "search-word", true, this::popularSearches);
        server.route("GET", c + "hot-word", true, this::hotWords);
        server.route("GET", c + "lables/all", true, this::labels);
        server.route("GET", c + "categories/all", true, this::categories);
        server.route("GET", c + "authors", true, r -> people(r, true));
        server.route("GET", c + "publishers", true, r -> people(r, false));
        server.route("GET", c + "authors/{id}", true, this::author);
        server.route("GET", c + "publishers/{id}", true, this::publisher);
    }

    // ---- home ----

    /** Best rated books of the version: {name, books = items}. */
    private Reply recommend(Req r, String version) {
        List<Seed.Book> list = books(r.user, b -> offered(b, version), byRating());
        List<Seed.Book> top = list.subList(0, Math.min(list.size(), Math.max(1, r.intQuery("limit", 10))));
        Seed.Name name = name("Today's pick", "今日推介", "今日推介");
        return Reply.ok(bookPage(name, "banner", top, 1, top.size(), top.size(), r.user, version), top.size());
    }

    /** Most read books of the version, paged. */
    private Reply hot(Req r, String version) {
        Seed.Name name = name("Hot picks", "熱門推介", "热门推介");
        return paged(r, name, "rank", books(r.user, b -> offered(b, version), byReads()), version);
    }

    /** Latest published SUBSCRIPTION books, paged; items is {books, appStyle, name} here. A bare limit (legacy) is the page size. */
    private Reply newest(Req r) {
        List<Seed.Book> list = books(r.user, b -> offered(b, SUBSCRIPTION), byDate());
        int pageIndex = Math.max(1, r.intQuery("pageIndex", 1));
        int pageSize = pageSize(r.intQuery("pageSize", r.intQuery("limit", 10)));
        Seed.Name name = name("Latest", "最新上架", "最新上架");
        Map<String, Object> data = bookPage(name, "list", page(list, pageIndex, pageSize), pageIndex, pageSize, list.size(), r.user, SUBSCRIPTION);
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("books", data.get("books"));
        items.put("appStyle", "list");
        items.put("name", name);
        data.put("items", items);
        return Reply.ok(data, list.size());
    }

    /** The home book lists, each filled by its section's filter. */
    private Reply homePages(Req r) {
        List<Object> out = new ArrayList<>();
        for (Seed.HomeSection s : seed.homeSections) {
            List<Seed.Book> list = sectionBooks(s, r.user);
            out.add(homePage(s, list.subList(0, Math.min(list.size(), s.limit)), r.user));
        }
        return Reply.ok(out, out.size());
    }

    /** One book list in full (id = home section id), optionally paged. */
    private Reply bookList(Req r) {
        Seed.HomeSection section = null;
        for (Seed.HomeSection s : seed.homeSections) if (String.valueOf(s.id).equals(r.query.get("id"))) section = s;
        if (section == null) return Reply.fail(NOT_FOUND, r.text("No such book list", "沒有此書單"));
        List<Seed.Book> all = sectionBooks(section, r.user), list = all;
        if (r.query.containsKey("pageIndex")) list = page(all, r.intQuery("pageIndex", 1), pageSize(r.intQuery("pageSize", 10)));
        return Reply.ok(homePage(section, list, r.user), all.size());
    }

    private List<Seed.Book> sectionBooks(Seed.HomeSection s, Seed.User u) {
        Map<String, String> filter = new HashMap<>(s.filter);
        String version = filter.getOrDefault("version", SUBSCRIPTION);
        return books(u, b -> offered(b, version) && matches(b, filter), byRating());
    }

    private Map<String, Object> homePage(Seed.HomeSection s, List<Seed.Book> list, Seed.User u) {
        List<Object> items = items(list, u, SUBSCRIPTION);
        Map<String, Object> booklist = new LinkedHashMap<>();
        booklist.put("appImage", server.absoluteUrl(s.appImage));
        booklist.put("name", s.name);
        booklist.put("url", server.absoluteUrl("v1/client/book-lists?id=" + s.id));
        booklist.put("description", s.description);
        booklist.put("id", s.id);
        booklist.put("book", s.asBooklist ? items : new ArrayList<>());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.id);
        d.put("name", s.name);
        d.put("description", s.description);
        d.put("appImage", server.absoluteUrl(s.appImage));
        d.put("webStyle", s.appStyle);
        d.put("appStyle", s.appStyle);
        d.put("books", s.asBooklist ? new ArrayList<>() : items);
        d.put("booklist", booklist);
        return d;
    }

    // ---- books ----

    /** BookDetailEntity: the item fields with a numeric id, chapters, categories, publisher and the resume position. */
    private Reply detail(Req r) {
        Seed.Book b = bookParam(r.params.get("id"));
        if (b == null || !visible(b, r.user)) return Reply.fail(NOT_FOUND, r.text("This book is not available", "此書不存在"));
        String version = version(r.query.get("version"), SUBSCRIPTION);
        Map<String, Object> d = item(b, r.user, version);
        d.put("id", b.id);
        List<Object> chapters = new ArrayList<>();
        for (int i = 0; i < b.chapters.size(); i++) {
            Map<String, Object> ch = new LinkedHashMap<>();
            ch.put("id", b.id * 100 + i + 1);
            ch.put("name", b.chapters.get(i).title);
            ch.put("type", "CHAPTER");
            ch.put("parent", null);
            ch.put("children", new ArrayList<>());
            ch.put("isOpen", true);
            chapters.add(ch);
        }
        d.put("chapters", chapters);
        List<Object> category = new ArrayList<>();
        for (String id : b.categories) {
            Seed.Category parent = parents.get(id);
            if (parent != null) category.add(label(parent.id, parent.name, "CATE"));
            if (categories.containsKey(id)) category.add(label(id, categories.get(id).name, "CATE"));
        }
        d.put("category", category);
        Seed.Publisher p = publishers.get(b.publisher);
        d.put("publisher", p == null ? null : label(p.id, p.name, "PUBLISHER"));
        Seed.Label level = b.labels.stream().map(labels::get).filter(l -> l != null && "EDUCATION".equals(l.type)).findFirst().orElse(null);
        d.put("level", level == null ? null : level.name);
        d.put("opfUrl", null);
        if (d.get("pos") == null) {
            Map<String, Object> start = new LinkedHashMap<>();
            start.put("chapterId", null);
            start.put("chapterLocation", 0);
            start.put("position", 0.0);
            d.put("pos", start);
        }
        return Reply.ok(d);
    }

    /** SUBSCRIPTION books of an author or a publisher, order=hot (most read) or newest. */
    private Reply booksOfAuthorOrPublisher(Req r) {
        Map<String, String> filter = new HashMap<>();
        if (r.query.containsKey("authorId")) filter.put("authorId", r.query.get("authorId"));
        if (r.query.containsKey("publisherId")) filter.put("publisherId", r.query.get("publisherId"));
        if (filter.isEmpty()) return Reply.fail(BAD_REQUEST, "authorId or publisherId is required");
        Comparator<Seed.Book> order = "newest".equalsIgnoreCase(r.query.get("order")) ? byDate() : byReads();
        List<Seed.Book> list = books(r.user, b -> offered(b, SUBSCRIPTION) && matches(b, filter), order);
        return paged(r, name("Books", "書籍", "书籍"), "list", list, SUBSCRIPTION);
    }

    /** Explore: every filter the app sends (comma-joined ids; AND across filters, OR within one), paged. */
    private Reply filtered(Req r) {
        String version = version(r.query.get("version"), null);
        List<Seed.Book> list = books(r.user, b -> offered(b, version) && matches(b, r.query), byRating());
        return paged(r, name("Books", "書籍", "书籍"), "list", list, version);
    }

    /**
     * Keyword search over titles, authors, publishers (all languages) and ISBN, best match first.
     * isRealTimeSearch=true answers up to 10 suggestions without paging; a full search (page 1)
     * counts the keyword for the popular searches. The legacy screen's filters apply too.
     */
    private Reply search(Req r) {
        String keyword = r.query.getOrDefault("keyword", "").trim();
        String version = version(r.query.get("version"), null);
        String k = keyword.toLowerCase(Locale.ROOT);
        Map<Integer, Integer> scores = new HashMap<>();
        for (Seed.Book b : seed.books) scores.put(b.id, k.isEmpty() ? 1 : score(b, k));
        Comparator<Seed.Book> best = Comparator.comparing((Seed.Book b) -> -scores.get(b.id)).thenComparing(byRating());
        List<Seed.Book> list = books(r.user, b -> scores.get(b.id) > 0 && offered(b, version) && matches(b, r.query), best);
        boolean realTime = "true".equalsIgnoreCase(r.query.get("isRealTimeSearch"));
        if (!realTime && !keyword.isEmpty() && r.intQuery("pageIndex", 1) == 1) countSearch(keyword);
        Seed.Name name = name("Search results", "搜尋結果", "搜索结果");
        if (realTime) {
            List<Seed.Book> top = list.subList(0, Math.min(list.size(), SUGGESTIONS));
            return Reply.ok(bookPage(name, "list", top, 1, top.size(), list.size(), r.user, version), list.size());
        }
        return paged(r, name, "list", list, version);
    }

    private int score(Seed.Book b, String k) {
        String title = String.join("\n", b.name.en_uk, b.name.zh_HK, b.name.zh_cn).toLowerCase(Locale.ROOT);
        if (Arrays.stream(title.split("\n")).anyMatch(t -> t.startsWith(k))) return 5;
        if (title.contains(k)) return 4;
        if (b.isbn.replace("-", "").contains(k.replace("-", "")) && k.replaceAll("[^0-9]", "").length() >= 4) return 4;
        for (String a : b.authors) if (authors.containsKey(a) && contains(authors.get(a).name, k)) return 3;
        Seed.Publisher p = publishers.get(b.publisher);
        if (p != null && (contains(p.name, k) || contains(p.groupName, k))) return 2;
        return 0;
    }

    // ---- search words ----

    private void countSearch(String keyword) {
        for (Seed.SearchWord w : seed.searchWords) {
            if (w.keyword.equalsIgnoreCase(keyword)) {
                w.searchCount++;
                return;
            }
        }
        Seed.SearchWord w = new Seed.SearchWord();
        w.id = seed.searchWords.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        w.keyword = keyword;
        w.searchCount = 1;
        seed.searchWords.add(w);
    }

    /** search-word?top=N: the most searched keywords. */
    private Reply popularSearches(Req r) {
        List<Object> out = seed.searchWords.stream()
                .sorted(Comparator.comparing((Seed.SearchWord w) -> -w.searchCount).thenComparing(w -> w.id))
                .limit(Math.max(1, r.intQuery("top", 10))).map(this::word).collect(Collectors.toList());
        return Reply.ok(out, out.size());
    }

    /** hot-word: the curated hot words, in the seed's order, as one page. */
    private Reply hotWords(Req r) {
        List<Object> items = seed.searchWords.stream().filter(w -> w.hot).map(this::word).collect(Collectors.toList());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", items.size());
        d.put("pageIndex", 1);
        d.put("pageSize", items.size());
        d.put("items", items);
        return Reply.ok(d, items.size());
    }

    private Map<String, Object> word(Seed.SearchWord w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("keyword", w.keyword);
        m.put("searchCount", w.searchCount);
        return m;
    }

    // ---- labels, categories, authors, publishers ----

    /** lables/all?type=CATEGORY|EDUCATION (all when absent): CategoryLabelEntity / LabelEntity. */
    private Reply labels(Req r) {
        String type = r.query.get("type");
        List<Object> out = new ArrayList<>();
        for (Seed.Label l : seed.labels) {
            if (type != null && !type.isBlank() && !type.equalsIgnoreCase(l.type)) continue;
            Map<String, Object> m = choice(l.id, l.name);
            m.put("type", l.type);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** The category tree: CategoryLabelEntity for the new screens, CateEntity (children) for the legacy one. */
    private Reply categories(Req r) {
        List<Object> out = new ArrayList<>();
        for (Seed.Category c : seed.categories) out.add(category(c));
        return Reply.ok(out, out.size());
    }

    private Map<String, Object> category(Seed.Category c) {
        Map<String, Object> m = choice(c.id, c.name);
        List<Object> children = new ArrayList<>();
        for (Seed.Category sub : c.children) children.add(category(sub));
        m.put("children", children);
        return m;
    }

    /** authors / publishers, paged, optional name filter (legacy): items fit CategoryLabelEntity and AuthorsEntity / PublisherEntity. */
    private Reply people(Req r, boolean ofAuthors) {
        String name = r.query.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        if (ofAuthors) {
            for (Seed.Author a : seed.authors) if (name.isEmpty() || contains(a.name, name)) all.add(authorItem(a));
        } else {
            for (Seed.Publisher p : seed.publishers) if (name.isEmpty() || contains(p.name, name)) all.add(publisherItem(p));
        }
        int pageIndex = Math.max(1, r.intQuery("pageIndex", 1)), pageSize = pageSize(r.intQuery("pageSize", 10));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", all.size());
        d.put("pageIndex", pageIndex);
        d.put("pageSize", pageSize);
        d.put("items", page(all, pageIndex, pageSize));
        return Reply.ok(d, all.size());
    }

    private Map<String, Object> authorItem(Seed.Author a) {
        Map<String, Object> m = choice(a.id, a.name);
        m.put("authorId", a.id);
        m.put("description", a.description);
        m.put("profileImage", server.absoluteUrl(a.profileImage));
        return m;
    }

    private Map<String, Object> publisherItem(Seed.Publisher p) {
        Map<String, Object> m = choice(p.id, p.name);
        m.put("publisherId", p.id);
        m.put("createdAt", p.createdAt);
        m.put("publisherGroupName", p.groupName);
        m.put("description", p.description);
        m.put("logoImage", server.absoluteUrl(p.logo));
        m.put("status", "ACTIVE");
        m.put("email", p.email);
        m.put("contactUserName", p.contact);
        m.put("address", p.street);
        return m;
    }

    /** AuthorEntity. */
    private Reply author(Req r) {
        Seed.Author a = authors.get(r.params.get("id"));
        if (a == null) return Reply.fail(NOT_FOUND, r.text("No such author", "沒有此作者"));
        Map<String, Object> m = authorItem(a);
        m.put("isAuthor", true);
        return Reply.ok(m);
    }

    /** PublisherEntity. */
    private Reply publisher(Req r) {
        Seed.Publisher p = publishers.get(r.params.get("id"));
        if (p == null) return Reply.fail(NOT_FOUND, r.text("No such publisher", "沒有此出版社"));
        return Reply.ok(publisherItem(p));
    }

    /** {id, name, localName, selected, isSelect}: a row the filters can select. */
    private static Map<String, Object> choice(String id, Seed.Name name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("localName", null);
        m.put("selected", false);
        m.put("isSelect", false);
        return m;
    }

    // ---- book items and lists (also used by the other areas) ----

    /** BookItemEntity for this user: isOnShelf in the version's shelf, pos last posted, isHidden = staff read only. */
    Map<String, Object> item(Seed.Book b, Seed.User u, String version) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> as = new ArrayList<>();
        for (String id : b.authors) {
            Seed.Author a = authors.get(id);
            if (a == null) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("authorId", a.id);
            x.put("description", a.description);
            x.put("id", a.id);
            x.put("name", a.name);
            x.put("profileImage", server.absoluteUrl(a.profileImage));
            as.add(x);
        }
        Seed.Publisher p = publishers.get(b.publisher);
        m.put("authors", as);
        m.put("bookId", String.valueOf(b.id));
        m.put("coverUrl", server.absoluteUrl(b.cover));
        m.put("description", b.description);
        m.put("id", String.valueOf(b.id));
        m.put("isbn", b.isbn);
        List<Object> ls = new ArrayList<>();
        for (String id : b.labels) if (labels.containsKey(id)) ls.add(label(id, labels.get(id).name, labels.get(id).type));
        m.put("labels", ls);
        m.put("name", b.name);
        m.put("publishedAt", iso(epochMillis(b.publishedAt)));
        m.put("publisherAddress", p == null ? new Seed.Name() : p.address);
        m.put("publisherGroupName", p == null ? new Seed.Name() : p.groupName);
        m.put("size", b.size);
        m.put("status", "PUBLISHED");
        m.put("url", fileUrl(b));
        m.put("pos", server.reading.positionOf(u.email, b.id));
        m.put("isOnShelf", server.shelf.has(u.email, version == null ? SUBSCRIPTION : version, b.id));
        m.put("isSelect", false);
        m.put("nextItem", null);
        m.put("isHidden", b.staffOnly && !REFERENCE.equals(version));
        m.put("localIndex", 0);
        return m;
    }

    /** Where the book's (encrypted) file will be served: files/BOOK_<id>.epub|pdf (one dot, as the app's cache needs). */
    String fileUrl(Seed.Book b) {
        return server.absoluteUrl("files/BOOK_" + b.id + "." + b.fileType);
    }

    List<Object> items(List<Seed.Book> list, Seed.User u, String version) {
        List<Object> out = new ArrayList<>();
        for (Seed.Book b : list) out.add(item(b, u, version));
        return out;
    }

    /** HomeRecommendEntity (and HomeSearchBooksEntity's keys): one page of books in both books and items. */
    Map<String, Object> bookPage(Seed.Name name, String style, List<Seed.Book> pageBooks, int pageIndex, int pageSize, int total, Seed.User u, String version) {
        List<Object> items = items(pageBooks, u, version);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appStyle", style);
        d.put("webStyle", style);
        d.put("name", name);
        d.put("status", "ACTIVE");
        d.put("sort", 0);
        d.put("id", 0);
        d.put("total", total);
        d.put("pageIndex", pageIndex);
        d.put("pageSize", pageSize);
        d.put("isFixedSort", false);
        d.put("isPermanent", true);
        d.put("books", items);
        d.put("items", items);
        return d;
    }

    private Reply paged(Req r, Seed.Name name, String style, List<Seed.Book> list, String version) {
        int pageIndex = Math.max(1, r.intQuery("pageIndex", 1)), pageSize = pageSize(r.intQuery("pageSize", 10));
        return Reply.ok(bookPage(name, style, page(list, pageIndex, pageSize), pageIndex, pageSize, list.size(), r.user, version), list.size());
    }

    /** The books this user may see that pass the test, in this order. */
    List<Seed.Book> books(Seed.User u, Predicate<Seed.Book> test, Comparator<Seed.Book> order) {
        return seed.books.stream().filter(b -> visible(b, u) && test.test(b)).sorted(order).collect(Collectors.toList());
    }

    /** Staff-read-only books are listed for teachers only. */
    static boolean visible(Seed.Book b, Seed.User u) {
        return !b.staffOnly || !"student".equals(u.type);
    }

    /** Offered in the version's catalogue (any version when null). */
    static boolean offered(Seed.Book b, String version) {
        return version == null || b.versions.contains(version);
    }

    /** SUBSCRIPTION or REFERENCE from a parameter, else the default (SUBSCRIPTION_REFERENCE or nothing = dflt). */
    static String version(String v, String dflt) {
        return SUBSCRIPTION.equalsIgnoreCase(v) ? SUBSCRIPTION : REFERENCE.equalsIgnoreCase(v) ? REFERENCE : dflt;
    }

    /** books/web filters: categoryId (a category or its sub-categories), categoryLabelId, educationLabelId, authorId, publisherId, language. */
    boolean matches(Seed.Book b, Map<String, String> f) {
        Set<String> ids;
        if ((ids = ids(f.get("categoryId"))) != null
                && b.categories.stream().noneMatch(c -> ids.contains(c) || (parents.containsKey(c) && ids.contains(parents.get(c).id)))) return false;
        Set<String> cl = ids(f.get("categoryLabelId"));
        if (cl != null && b.labels.stream().noneMatch(cl::contains)) return false;
        Set<String> el = ids(f.get("educationLabelId"));
        if (el != null && b.labels.stream().noneMatch(el::contains)) return false;
        Set<String> au = ids(f.get("authorId"));
        if (au != null && b.authors.stream().noneMatch(au::contains)) return false;
        Set<String> pu = ids(f.get("publisherId"));
        if (pu != null && !pu.contains(b.publisher)) return false;
        Set<String> la = ids(f.get("language"));
        return la == null || la.stream().anyMatch(l -> language(l).equals(b.language));
    }

    /** Comma-joined ids without blanks and the app's "-1" (= all); null when none is left. */
    private static Set<String> ids(String joined) {
        if (joined == null) return null;
        Set<String> out = Arrays.stream(joined.split(",")).map(String::trim).filter(s -> !s.isEmpty() && !s.equals("-1")).collect(Collectors.toSet());
        return out.isEmpty() ? null : out;
    }

    /** "zh", "zh_HK", "zh-cn", "Chinese", "中文" -> zh; "en", "en_uk", "English" -> en. */
    private static String language(String id) {
        String l = id.toLowerCase(Locale.ROOT);
        if (l.startsWith("zh") || l.contains("chinese") || l.contains("中")) return "zh";
        if (l.startsWith("en") || l.contains("english") || l.contains("英")) return "en";
        return l;
    }

    void countRead(int bookId) {
        reads.merge(bookId, 1, Integer::sum);
    }

    private Comparator<Seed.Book> byRating() {
        return Comparator.comparing((Seed.Book b) -> -b.rating).thenComparing(b -> b.id);
    }

    private Comparator<Seed.Book> byReads() {
        return Comparator.comparing((Seed.Book b) -> -(b.popularity + reads.getOrDefault(b.id, 0))).thenComparing(b -> b.id);
    }

    private static Comparator<Seed.Book> byDate() {
        return Comparator.comparing((Seed.Book b) -> b.publishedAt).reversed().thenComparing(b -> b.id);
    }

    private static int pageSize(int asked) {
        return Math.max(1, Math.min(MAX_PAGE_SIZE, asked));
    }

    Seed.Book bookParam(String id) {
        try {
            return id == null ? null : seed.book(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Label: {id, name, type, parent, children, isOpen}. */
    private static Map<String, Object> label(String id, Seed.Name name, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("type", type);
        m.put("parent", null);
        m.put("children", new ArrayList<>());
        m.put("isOpen", true);
        return m;
    }

    private static boolean contains(Seed.Name n, String lowerKeyword) {
        for (String s : new String[] {n.en_uk, n.zh_HK, n.zh_cn}) if (s != null && s.toLowerCase(Locale.ROOT).contains(lowerKeyword)) return true;
        return false;
    }

    static Seed.Name name(String en, String hk, String cn) {
        Seed.Name n = new Seed.Name();
        n.en_uk = en;
        n.zh_HK = hk;
        n.zh_cn = cn;
        return n;
    }
}
