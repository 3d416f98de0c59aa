package stub.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed data file (seed.json), read by Gson into these classes. The objects are the server's live
 * state afterwards (a changed password, a used quota, a profile image is written back into its User).
 * Ids of books are numbers (the app parses them with toInt); all other ids are strings.
 */
public final class Seed {
    public List<School> schools = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<GoogleAccount> googleAccounts = new ArrayList<>();
    public List<AppVersion> appVersions = new ArrayList<>();
    public List<Author> authors = new ArrayList<>();
    public List<Publisher> publishers = new ArrayList<>();
    /** Category labels (type CATEGORY) and education levels (type EDUCATION). */
    public List<Label> labels = new ArrayList<>();
    /** The category tree: top-level categories with their sub-categories. */
    public List<Category> categories = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    /** The home page's book lists, each filled by a rule (a filter over the books). */
    public List<HomeSection> homeSections = new ArrayList<>();
    public List<SearchWord> searchWords = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Application> applications = new ArrayList<>();

    /** Multilingual text, as the app's NameEntity: {"en_uk", "zh_HK", "zh_cn"}. */
    public static final class Name {
        public String en_uk = "";
        public String zh_HK = "";
        public String zh_cn = "";
    }

    public static final class School {
        public String id;
        public Name name = new Name();
        /** Absolute URL, or a path answered relative to the server's base URL. */
        public String logo = "";
        public String studentEmailSuffix = "";
        public String teacherEmailSuffix = "";
        /** Changing a password while signed in needs an e-mailed code (the app's school.hasOTP). */
        public boolean hasOTP = true;
        /** The school's users read from one shared pool of quota instead of their own. */
        public boolean isSharingTime = false;
        public long sharedQuotaSeconds = 0;
        public long sharedUsedSeconds = 0;
        /** Who signs the school's notices and decides on applications for reading time. */
        public String adminEmail = "";
    }

    public static final class User {
        public int id;
        public String email;
        /** Plain text in the seed; the app sends it Base64-encoded. */
        public String password;
        public String displayName = "";
        public String givenName;
        public String familyName;
        /** "student" or "teacher". */
        public String type = "student";
        /** School id. */
        public String school;
        public String grade;
        public UserClass userClass;
        public String serialNo;
        public String locale = "en_uk";
        public String phone = "";
        public String prefixNo = "";
        public String profileImage = "";
        /** SUBSCRIPTION, REFERENCE or SUBSCRIPTION_REFERENCE. */
        public String version = "SUBSCRIPTION";
        /** Password (and Google) login answers a ticket and e-mails a code instead of answering tokens. */
        public boolean loginNeedsCode = false;
        public boolean enabled = true;
        /** Reading quota of a SUBSCRIPTION user, in seconds, and what is used of it. */
        public long quotaSeconds = 0;
        public long usedSeconds = 0;
        public String playerId = "";
        /** Books read before the seed (counted in the reading summary). */
        public List<Integer> readBooks = new ArrayList<>();
        /** Bookshelf at start: version (SUBSCRIPTION | REFERENCE) to book ids, newest first. */
        public Map<String, List<Integer>> shelf = new LinkedHashMap<>();
    }

    public static final class UserClass {
        public int id;
        public int gradeId;
        /** The class name ("5A"); the JSON key is "class". */
        @com.google.gson.annotations.SerializedName("class")
        public String className;
    }

    /** A Google ID token, as the sign-in stand-in hands it to the app, and the account it belongs to. */
    public static final class GoogleAccount {
        public String idToken;
        public String email;
    }

    public static final class AppVersion {
        public String platform = "android";
        public String version;
        public String title = "";
        public String description = "";
        public boolean forceUpgrade = false;
    }

    public static final class Author {
        public String id;
        public Name name = new Name();
        public Name description = new Name();
        public String profileImage = "";
    }

    public static final class Publisher {
        public String id;
        public Name name = new Name();
        public Name groupName = new Name();
        public Name description = new Name();
        /** en_uk holds an ISO country code (the app shows the country's name from it). */
        public Name address = new Name();
        public String street = "";
        public String logo = "";
        public String email = "";
        public String contact = "";
        public String createdAt = "";
    }

    public static final class Label {
        public String id;
        /** CATEGORY or EDUCATION. */
        public String type;
        public Name name = new Name();
    }

    public static final class Category {
        public String id;
        public Name name = new Name();
        public List<Category> children = new ArrayList<>();
    }

    public static final class Book {
        public int id;
        public String isbn = "";
        public Name name = new Name();
        public Name description = new Name();
        public List<String> authors = new ArrayList<>();
        public String publisher;
        /** Category ids (sub-categories; a filter on the parent finds them too). */
        public List<String> categories = new ArrayList<>();
        public List<String> labels = new ArrayList<>();
        /** "en" or "zh". */
        public String language = "en";
        /** SUBSCRIPTION and/or REFERENCE: the catalogues the book is offered in. */
        public List<String> versions = new ArrayList<>();
        /** Date (yyyy-MM-dd). */
        public String publishedAt = "";
        public String cover = "";
        /** "epub" or "pdf". */
        public String fileType = "epub";
        /** A fixed-layout (pre-paginated) EPUB. */
        public boolean fixedLayout = false;
        public String size = "";
        /** Reads before the seed; the hot lists rank by this plus reads since. */
        public int popularity = 0;
        /** The recommendation lists rank by this. */
        public double rating = 0;
        /** Staff read only: listed for teachers only, flagged isHidden. */
        public boolean staffOnly = false;
        /** REFERENCE: how many may read it at once; 0 = no limit. */
        public int seatLimit = 0;
        /** REFERENCE: e-mails holding a seat at start (they keep it until they end reading). */
        public List<String> seatHolders = new ArrayList<>();
        public List<Chapter> chapters = new ArrayList<>();
    }

    public static final class Chapter {
        public String title = "";
        public List<String> paragraphs = new ArrayList<>();
    }

    /** A home book list: the books that pass the filter (keys as books/web takes them), best rated first. */
    public static final class HomeSection {
        public int id;
        public Name name = new Name();
        public Name description = new Name();
        public String appImage = "";
        /** "horizontal..." or "vertical...". */
        public String appStyle = "vertical";
        public Map<String, String> filter = new LinkedHashMap<>();
        public int limit = 8;
        /** Deliver the books in booklist.book with an empty books list (the app's fallback). */
        public boolean asBooklist = false;
    }

    public static final class SearchWord {
        public int id;
        public String keyword;
        public int searchCount;
        /** Listed in hot-word (curated); all words count for search-word (popular searches). */
        public boolean hot;
    }

    /** A message in a user's notification centre. type: APPLICATION, APPLICATION_APPROVED, APPLICATION_REJECTED or null. */
    public static final class Message {
        public long id;
        public String user;
        public String type;
        public Name title = new Name();
        public Name message = new Name();
        /** ISO instant. */
        public String createdAt;
        public boolean hasRead;
        public String createdBy = "";
        public Meta meta;
    }

    /** What a decision message carries: seconds asked (time), granted (approvalTime), left after; applicateAt in epoch seconds. */
    public static final class Meta {
        public long time;
        public long leftTime;
        public long approvalTime;
        public String email = "";
        public String remarks;
        public long applicateAt;
    }

    /** An application for more reading time, made from an APPLICATION message. status: PENDING, APPROVED, REJECTED. */
    public static final class Application {
        public long id;
        public long messageId;
        public String user;
        public long seconds;
        public String status = "PENDING";
        public long appliedAt;
        public Long decidedAt;
        public long approvedSeconds;
        public String approver;
        public String remarks;
    }

    public static Seed fromClassPath(String resource) {
        try (InputStream in = Seed.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + resource);
            return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + resource, e);
        }
    }

    public static Seed fromFile(Path file) {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return parse(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
    }

    private static Seed parse(Reader in) {
        Seed seed = new Gson().fromJson(in, Seed.class);
        if (seed == null) throw new IllegalStateException("empty seed");
        return seed;
    }

    School school(String id) {
        for (School s : schools) if (s.id.equals(id)) return s;
        return null;
    }

    Book book(int id) {
        for (Book b : books) if (b.id == id) return b;
        return null;
    }

    Map<String, User> usersByEmail() {
        Map<String, User> map = new LinkedHashMap<>();
        for (User u : users) map.put(u.email.toLowerCase(), u);
        return map;
    }
}
