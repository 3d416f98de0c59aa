/*
 * Handles the routes that register adds to the server. A sign-in returns tokens or, when the user
 * needs a code, a login ticket and a logged six-digit code for codeLogin to match; a forgotten
 * password trades a code for a reset ticket that resetPassword redeems. Tickets and access tokens
 * count only while jwt verifies them and they stay in their maps, so clearing a map ends them.
 * Codes are kept per e-mail and type, replaced by each new send and used up on the first match,
 * even an expired one. Users are looked up by trimmed, lower-cased e-mail and changed in place.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.StubServer.*;

/**
 * Accounts: password, e-mailed code and Google sign-in, tickets, password reset (forgotten, or
 * changed while signed in), access and refresh tokens, the user's profile and push player id, and
 * the app-version check. Runs under the server's lock.
 */
final class Accounts {
    private static final long CODE_LIFETIME_SECONDS = 600, TICKET_LIFETIME_SECONDS = 600;
    private static final String LOGIN = "login", RESET = "reset";

    private final StubServer server;
    private final Seed seed;
    private final Map<String, Seed.User> users;
    private final Jwt jwt = new Jwt();
    private final SecureRandom random = new SecureRandom();

    long tokenLifetimeSeconds = Long.getLong("stub.tokenLifetimeSeconds", 3600);
    /** Access tokens issued and still honoured, and refresh tokens, each to the user's e-mail. */
    private final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    /** Tickets issued and not yet used, to the user's e-mail. */
    private final Map<String, String> tickets = new HashMap<>();
    /** Codes sent: e-mail -> type -> code; and the last code per e-mail. */
    private final Map<String, Map<String, Code>> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private long serial;

    private record Code(String value, long expiresAtMillis) {}

    Accounts(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        this.users = seed.usersByEmail();
    }

    void register() {
        String p = "v1/public/accounts/users/";
        server.route("POST", p + "email/pre-login", false, this::emailPreLogin);
        server.route("POST", p + "email/login", false, this::codeLogin);
        server.route("POST", p + "google/pre-login", false, this::googlePreLogin);
        server.route("POST", p + "google/login", false, this::codeLogin);
        server.route("POST", p + "send-verifications", false, this::sendVerification);
        server.route("POST", p + "tickets", false, this::resetTicket);
        server.route("POST", p + "reset-password", false, this::resetPassword);
        server.route("POST", p + "token/refresh", false, this::refresh);
        server.route("GET", "v1/public/system/app-versions/{version}", false, this::appVersion);
        server.route("GET", "v1/public/schools", false, this::schools);
        server.route("GET", "v1/client/users/detail", true, this::userDetail);
        server.route("PATCH", "v1/client/users", true, this::updateProfile);
        server.route("POST", "v1/client/users/reset-password", true, this::changePassword);
        server.route("PATCH", "v1/client/bind-player-id", true, this::bindPlayerId);
    }

    // ---- endpoints ----

    private Reply emailPreLogin(Req r) {
        Seed.User user = user(r.str("email"));
        String password = decodeBase64(r.str("password"));
        if (user == null || password == null || !password.equals(user.password)) {
            return Reply.fail(WRONG_CREDENTIALS, r.text("Incorrect email or password", "電郵或密碼不正確"));
        }
        return signIn(r, user);
    }

    private Reply googlePreLogin(Req r) {
        String idToken = r.str("providerId");
        for (Seed.GoogleAccount g : seed.googleAccounts) {
            if (g.idToken.equals(idToken)) {
                Seed.User user = user(g.email);
                if (user != null) return signIn(r, user);
            }
        }
        return Reply.fail(NO_GOOGLE_ACCOUNT, r.text("This Google account is not registered with a school", "此 Google 帳戶未有登記"));
    }

    /** Tokens, or (when the user's login needs the code step) a login ticket and an e-mailed code. */
    private Reply signIn(Req r, Seed.User user) {
        if (!user.enabled) return Reply.fail(ACCOUNT_DISABLED, r.text("This account is disabled", "此帳戶已停用"));
        if (!user.loginNeedsCode) return Reply.ok(tokens(user));
        sendCode(user.email, LOGIN);
        return Reply.ok(loginResponse(ticket(user.email, LOGIN), "", ""));
    }

    /** email/login and google/login: {ticket, verificationCode}. */
    private Reply codeLogin(Req r) {
        String ticket = r.str("ticket");
        String email = checkTicket(ticket, LOGIN);
        if (email == null) return Reply.fail(BAD_TICKET, r.text("The sign-in has expired, please start again", "登入已逾時，請重新開始"));
        if (!takeCode(email, LOGIN, r.str("verificationCode"))) {
            return Reply.fail(WRONG_CODE, r.text("The verification code is incorrect or has expired", "驗證碼不正確或已過期"));
        }
        tickets.remove(ticket);
        return Reply.ok(tokens(users.get(email)));
    }

    /** {type: login | forget_passcode | verify_email, identify: e-mail} -> {status: true}. */
    private Reply sendVerification(Req r) {
        String type = r.str("type");
        if (!"login".equals(type) && !"forget_passcode".equals(type) && !"verify_email".equals(type)) {
            return Reply.fail(BAD_REQUEST, "Unknown verification type: " + type);
        }
        Seed.User user = user(r.str("identify"));
        if (user == null) return Reply.fail(NO_ACCOUNT, r.text("No account uses this email", "沒有帳戶使用此電郵"));
        sendCode(user.email, type);
        return Reply.ok(Map.of("status", true));
    }

    /** Forgotten password: {credential{email, verificationCode, verificationCodeType}, ...} -> reset ticket. */
    private Reply resetTicket(Req r) {
        JsonElement c = r.body.get("credential");
        JsonObject credential = c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
        String email = string(credential, "email");
        String type = string(credential, "verificationCodeType");
        Seed.User user = user(email);
        if (user == null) return Reply.fail(NO_ACCOUNT, r.text("No account uses this email", "沒有帳戶使用此電郵"));
        if (!takeCode(user.email, type == null ? "forget_passcode" : type, string(credential, "verificationCode"))) {
            return Reply.fail(WRONG_CODE, r.text("The verification code is incorrect or has expired", "驗證碼不正確或已過期"));
        }
        return Reply.ok(loginResponse(ticket(user.email, RESET), "", ""));
    }

    /** {ticket, newPassword (Base64)} -> {status: true}. */
    private Reply resetPassword(Req r) {
        String ticket = r.str("ticket");
        String email = checkTicket(ticket, RESET);
        if (email == null) return Reply.fail(BAD_TICKET, r.text("The reset link has expired, please start again", "重設已逾時，請重新開始"));
        String password = decodeBase64(r.str("newPassword"));
        if (password == null || password.isBlank()) return Reply.fail(BAD_PASSWORD, r.text("The new password is not valid", "新密碼無效"));
        users.get(email).password = password;
        tickets.remove(ticket);
        LOG.info("password of " + email + " changed");
        return Reply.ok(Map.of("status", true));
    }

    /** HTTP 201 with new tokens, or HTTP 200 with 20043 (TokenExpireInterceptor reads the body of a 200 only). */
    private Reply refresh(Req r) {
        String email = refreshTokens.get(r.str("refreshToken") == null ? "" : r.str("refreshToken"));
        Seed.User user = email == null ? null : users.get(email);
        if (user == null || !user.enabled) {
            return Reply.fail(REFRESH_REFUSED, r.text("Your session has ended, please sign in again", "登入已失效，請重新登入"));
        }
        return Reply.created(tokens(user));
    }

    /** GET app-versions/{the app's version}: the newest release for the platform, and whether it is newer. */
    private Reply appVersion(Req r) {
        String current = r.params.get("version");
        String platform = r.header("x-current-platform") == null ? "android" : r.header("x-current-platform");
        Seed.AppVersion newest = null;
        boolean force = false;
        for (Seed.AppVersion v : seed.appVersions) {
            if (!v.platform.equalsIgnoreCase(platform)) continue;
            if (newest == null || compareVersions(v.version, newest.version) > 0) newest = v;
            if (v.forceUpgrade && compareVersions(v.version, current) > 0) force = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("platform", platform);
        data.put("title", newest == null ? "" : newest.title);
        data.put("description", newest == null ? "" : newest.description);
        data.put("forceUpgrade", force);
        data.put("version", newest == null ? current : newest.version);
        data.put("hasNewVersion", newest != null && compareVersions(newest.version, current) > 0);
        return Reply.ok(data);
    }

    /** The schools to choose from (SchoolEntity), in the seed's order. */
    private Reply schools(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seed.School s : seed.schools) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("name", s.name);
            m.put("studentEmailSuffix", s.studentEmailSuffix);
            m.put("teacherEmailSuffix", s.teacherEmailSuffix);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** The app's UserInfoEntity. */
    private Reply userDetail(Req r) {
        Seed.User u = r.user;
        Seed.School s = seed.school(u.school);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("displayName", u.displayName);
        d.put("email", u.email);
        d.put("familyName", u.familyName);
        d.put("givenName", u.givenName);
        d.put("id", u.id);
        d.put("isEnabled", u.enabled);
        d.put("isReferral", false);
        d.put("locale", u.locale);
        d.put("phone", u.phone);
        d.put("prefixNo", u.prefixNo);
        d.put("profileImage", server.absoluteUrl(u.profileImage));
        d.put("schoolLogo", s == null ? "" : server.absoluteUrl(s.logo));
        d.put("schoolName", s == null ? new Seed.Name() : s.name);
        d.put("serialNo", u.serialNo);
        d.put("type", u.type);
        d.put("userClass", u.userClass);
        d.put("userId", String.valueOf(u.id));
        d.put("playerId", u.playerId);
        d.put("isSharingTime", s != null && s.isSharingTime);
        d.put("school", s == null ? null : Map.of("hasOTP", s.hasOTP));
        d.put("grade", u.grade);
        d.put("referenceBookCount", server.reading.referenceBooksRead(u.email));
        return Reply.ok(d);
    }

    /** PATCH users {profileImage: url}: the new avatar (an upload's URL). Other fields are not changed by the app. */
    private Reply updateProfile(Req r) {
        String image = r.str("profileImage");
        if (image == null) return Reply.fail(BAD_REQUEST, "profileImage is required");
        r.user.profileImage = image.trim();
        LOG.info("profile image of " + r.user.email + " set to " + r.user.profileImage);
        return Reply.ok(null);
    }

    /**
     * Signed in, without an e-mailed code: {originalPassword, password} (both Base64) -> new tokens
     * (LoginResponse). With a code the app uses send-verifications, tickets and reset-password.
     */
    private Reply changePassword(Req r) {
        String original = decodeBase64(r.str("originalPassword"));
        String password = decodeBase64(r.str("password"));
        if (original == null || !original.equals(r.user.password)) {
            return Reply.fail(WRONG_CREDENTIALS, r.text("The current password is incorrect", "現有密碼不正確"));
        }
        if (password == null || password.isBlank()) return Reply.fail(BAD_PASSWORD, r.text("The new password is not valid", "新密碼無效"));
        r.user.password = password;
        LOG.info("password of " + r.user.email + " changed (signed in)");
        return Reply.ok(tokens(r.user));
    }

    /** PATCH bind-player-id {playerId}: the push (OneSignal) device the user's notifications go to. */
    private Reply bindPlayerId(Req r) {
        String id = r.str("playerId");
        if (id == null) return Reply.fail(BAD_REQUEST, "playerId is required");
        r.user.playerId = id.trim();
        LOG.info("player id of " + r.user.email + " bound: " + r.user.playerId);
        return Reply.ok(null);
    }

    // ---- tokens, tickets, codes ----

    /** The user of a live access token from the authorization header, or null. */
    Seed.User authenticate(Req r) {
        String auth = r.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = auth.substring(7).trim();
        JsonObject claims = jwt.verify(token);
        String email = accessTokens.get(token);
        if (claims == null || email == null) return null;
        Seed.User user = users.get(email);
        return user != null && user.enabled ? user : null;
    }

    private Map<String, Object> tokens(Seed.User user) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", String.valueOf(user.id));
        claims.put("email", user.email);
        claims.put("version", user.version);
        claims.put("iat", now);
        claims.put("exp", now + tokenLifetimeSeconds);
        claims.put("jti", ++serial);
        String access = jwt.sign(claims);
        String refresh = "rt-" + randomHex(24);
        accessTokens.keySet().removeIf(t -> jwt.verify(t) == null);
        accessTokens.put(access, user.email);
        refreshTokens.put(refresh, user.email);
        return loginResponse("", access, refresh);
    }

    private static Map<String, Object> loginResponse(String ticket, String access, String refresh) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ticket", ticket);
        m.put("accessToken", access);
        m.put("refreshToken", refresh);
        return m;
    }

    private String ticket(String email, String purpose) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("email", email);
        claims.put("purpose", purpose);
        claims.put("iat", now);
        claims.put("exp", now + TICKET_LIFETIME_SECONDS);
        claims.put("jti", ++serial);
        String t = jwt.sign(claims);
        tickets.put(t, email);
        return t;
    }

    /** The e-mail of an unused, unexpired ticket issued here for this purpose, or null. */
    private String checkTicket(String ticket, String purpose) {
        JsonObject claims = jwt.verify(ticket);
        if (claims == null || !tickets.containsKey(ticket) || !purpose.equals(string(claims, "purpose"))) return null;
        return users.containsKey(tickets.get(ticket)) ? tickets.get(ticket) : null;
    }

    private void sendCode(String email, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.computeIfAbsent(email, k -> new HashMap<>())
                .put(type, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_SECONDS * 1000));
        lastCode.put(email, code);
        LOG.info("mail to " + email + ": your " + type + " verification code is " + code);
    }

    /** True, and the code used up, if it is the live code last sent to the address for this type. */
    private boolean takeCode(String email, String type, String given) {
        Map<String, Code> byType = codes.get(email);
        Code code = byType == null ? null : byType.get(type);
        if (code == null || given == null || !code.value.equals(given.trim())) return false;
        byType.remove(type);
        return code.expiresAtMillis > System.currentTimeMillis();
    }

    // ---- Java API (through StubServer) ----

    String lastCodeFor(String email) {
        Seed.User u = user(email);
        return u == null ? null : lastCode.get(u.email);
    }

    String passwordOf(String email) {
        Seed.User u = user(email);
        return u == null ? null : u.password;
    }

    void expireAccessTokens() {
        accessTokens.clear();
    }

    void revokeSessions(String email) {
        Seed.User u = user(email);
        if (u == null) return;
        accessTokens.values().removeIf(u.email::equals);
        refreshTokens.values().removeIf(u.email::equals);
    }

    // ---- helpers ----

    private Seed.User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase());
    }

    /** Base64 as the app sends passwords (standard or URL-safe alphabet, line breaks allowed), or null. */
    static String decodeBase64(String s) {
        if (s == null) return null;
        try {
            String clean = s.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
            return new String(Base64.getDecoder().decode(clean), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Compares dotted versions numerically ("2.10" > "2.9"); non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
