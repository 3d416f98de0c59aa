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
 * state afterwards (a changed password is written back into its User). Sections for the rest of the
 * backend (authors, publishers, labels, categories, books, home sections, messages) are added here as
 * their endpoints are written; seed.json already carries them as empty lists.
 */
public final class Seed {
    public List<School> schools = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<GoogleAccount> googleAccounts = new ArrayList<>();
    public List<AppVersion> appVersions = new ArrayList<>();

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

    Map<String, User> usersByEmail() {
        Map<String, User> map = new LinkedHashMap<>();
        for (User u : users) map.put(u.email.toLowerCase(), u);
        return map;
    }
}
