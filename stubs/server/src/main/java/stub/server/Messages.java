package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.server.StubServer.ApplicationView;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

import static stub.server.StubServer.*;

/**
 * The notification centre: each user's messages (notices, APPLICATION invitations to ask for more
 * reading time, APPLICATION_APPROVED / _REJECTED decisions), unread count, read flag, and the
 * applications made from APPLICATION messages. Decisions are taken through the Java API (the school
 * administrator's side is not part of the app) and reach the user as new messages.
 */
final class Messages {
    /** The most one application may ask for: 1000 hours. */
    private static final long MAX_APPLICATION_SECONDS = 1000L * 3600;

    private final StubServer server;
    private final Seed seed;
    private long nextMessageId, nextApplicationId;

    Messages(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        nextMessageId = seed.messages.stream().mapToLong(m -> m.id).max().orElse(0) + 1;
        nextApplicationId = seed.applications.stream().mapToLong(a -> a.id).max().orElse(0) + 1;
    }

    void register() {
        server.route("GET", "v1/client/message/count", true, r -> Reply.ok(unread(r.user.email)));
        server.route("PATCH", "v1/client/message/read", true, this::markRead);
        server.route("GET", "v1/client/message", true, this::list);
        server.route("GET", "v1/client/message/{messageId}", true, this::detail);
        server.route("POST", "v1/client/applications", true, this::apply);
        server.route("GET", "v1/client/applications/{messageId}", true, this::status);
    }

    // ---- endpoints ----

    /** pageIndex, pageSize, hasRead=true|false (absent = all), newest first: NotificationsEntity {total, items}. */
    private Reply list(Req r) {
        String hasRead = r.query.get("hasRead");
        List<Seed.Message> all = seed.messages.stream()
                .filter(m -> m.user.equalsIgnoreCase(r.user.email))
                .filter(m -> hasRead == null || hasRead.isBlank() || m.hasRead == Boolean.parseBoolean(hasRead.trim()))
                .sorted(Comparator.comparing((Seed.Message m) -> epochMillis(m.createdAt)).thenComparing(m -> m.id).reversed())
                .collect(Collectors.toList());
        int pageIndex = Math.max(1, r.intQuery("pageIndex", 1)), pageSize = Math.max(1, Math.min(100, r.intQuery("pageSize", 30)));
        List<Object> items = new ArrayList<>();
        for (Seed.Message m : page(all, pageIndex, pageSize)) items.add(json(m, r));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", all.size());
        d.put("items", items);
        return Reply.ok(d, all.size());
    }

    /** MessageAppEntity {id, title, message (multilingual), type}. */
    private Reply detail(Req r) {
        Seed.Message m = own(r, r.params.get("messageId"));
        if (m == null) return Reply.fail(NOT_FOUND, r.text("No such message", "沒有此訊息"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(m.id));
        d.put("title", m.title);
        d.put("message", m.message);
        d.put("type", m.type);
        return Reply.ok(d);
    }

    /** {id}: marks the message read. */
    private Reply markRead(Req r) {
        Seed.Message m = own(r, r.str("id"));
        if (m == null) return Reply.fail(NOT_FOUND, r.text("No such message", "沒有此訊息"));
        m.hasRead = true;
        return Reply.ok(null);
    }

    /**
     * {messageId, time: seconds} from an APPLICATION message: stored PENDING (one per message). Answers
     * the NotificationEntity the app's dialog reads: time = seconds asked, ctime = seconds left, createdAt.
     */
    private Reply apply(Req r) {
        Seed.Message m = own(r, r.str("messageId"));
        if (m == null) return Reply.fail(NOT_FOUND, r.text("No such message", "沒有此訊息"));
        if (!"APPLICATION".equals(m.type)) return Reply.fail(BAD_REQUEST, r.text("This message does not take applications", "此訊息不能申請"));
        Long seconds = r.num("time");
        if (seconds == null || seconds <= 0 || seconds > MAX_APPLICATION_SECONDS) {
            return Reply.fail(BAD_REQUEST, r.text("Please choose how many hours you need", "請選擇需要的時數"));
        }
        if (application(m.id) != null) return Reply.fail(CONFLICT, r.text("You have already applied", "你已提交申請"));
        long now = System.currentTimeMillis();
        Seed.Application a = new Seed.Application();
        a.id = nextApplicationId++;
        a.messageId = m.id;
        a.user = r.user.email;
        a.seconds = seconds;
        a.appliedAt = now / 1000;
        seed.applications.add(a);
        m.hasRead = true;
        LOG.info("application " + a.id + " by " + a.user + " for " + a.seconds + " s (message " + m.id + ")");
        long left = server.reading.left(r.user);
        Map<String, Object> d = json(m, r);
        d.put("ctime", (int) left);
        d.put("time", String.valueOf(seconds));
        d.put("leftTime", String.valueOf(left));
        d.put("createdAt", iso(now));
        d.put("updatedAt", iso(now));
        d.put("meta", meta(seconds, left, 0, admin(r.user), null, a.appliedAt));
        return Reply.ok(d);
    }

    /** The application made from this message: {approvalTime (epoch s, null while pending), status PENDING|APPROVED|REJECTED, ...}. */
    private Reply status(Req r) {
        Seed.Message m = own(r, r.params.get("messageId"));
        Seed.Application a = m == null ? null : application(m.id);
        if (a == null) return Reply.fail(NOT_FOUND, r.text("No application for this message", "此訊息沒有申請"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("approvalTime", a.decidedAt);
        d.put("status", a.status);
        d.put("id", m.id);
        d.put("applicationId", a.id);
        d.put("type", m.type);
        d.put("time", String.valueOf(a.seconds));
        d.put("approvedTime", a.approvedSeconds);
        d.put("remarks", a.remarks);
        d.put("createdAt", iso(a.appliedAt * 1000));
        return Reply.ok(d);
    }

    // ---- JSON ----

    /** NotificationEntity in the caller's language. */
    private Map<String, Object> json(Seed.Message m, Req r) {
        long created = epochMillis(m.createdAt);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", m.id);
        d.put("ctime", (int) (created / 1000));
        d.put("hasRead", m.hasRead);
        d.put("hasMore", null);
        d.put("showMore", false);
        d.put("title", r.chinese() ? m.title.zh_HK : m.title.en_uk);
        d.put("message", r.chinese() ? m.message.zh_HK : m.message.en_uk);
        d.put("createdAt", iso(created));
        d.put("time", String.valueOf(m.meta == null ? 0 : m.meta.time));
        d.put("approvalTime", String.valueOf(m.meta == null ? 0 : m.meta.approvalTime));
        d.put("updatedAt", iso(created));
        d.put("leftTime", String.valueOf(m.meta == null ? 0 : m.meta.leftTime));
        d.put("type", m.type);
        d.put("meta", m.meta == null ? null : meta(m.meta.time, m.meta.leftTime, m.meta.approvalTime, m.meta.email, m.meta.remarks, m.meta.applicateAt));
        d.put("createdBy", Map.of("email", m.createdBy == null ? "" : m.createdBy));
        return d;
    }

    /** MetaEntity: time (String, seconds asked), leftTime, approvalTime (seconds granted), approvalTimeContent, email, remarks, applicateAt (epoch s). */
    private static Map<String, Object> meta(long time, long leftTime, long approvalTime, String email, String remarks, long applicateAt) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("time", String.valueOf(time));
        d.put("leftTime", (int) leftTime);
        d.put("approvalTime", (double) approvalTime);
        d.put("approvalTimeContent", Catalogue.name(hours(approvalTime) + " hours", hours(approvalTime) + " 小時", hours(approvalTime) + " 小时"));
        d.put("email", email);
        d.put("remarks", remarks);
        d.put("applicateAt", (double) applicateAt);
        return d;
    }

    // ---- state and Java API ----

    int unread(String email) {
        return (int) seed.messages.stream().filter(m -> m.user.equalsIgnoreCase(email) && !m.hasRead).count();
    }

    long send(String email, String type, String title, String text) {
        return add(email, type, Catalogue.name(title, title, title), Catalogue.name(text, text, text), "", null);
    }

    /** When a user's own quota runs out: an APPLICATION message, unless one is still waiting to be used (shared-time schools have none). */
    void quotaUsedUp(Seed.User u) {
        Seed.School s = seed.school(u.school);
        if (s != null && s.isSharingTime) return;
        boolean waiting = seed.messages.stream().anyMatch(m -> m.user.equalsIgnoreCase(u.email) && "APPLICATION".equals(m.type)
                && !m.hasRead && application(m.id) == null);
        if (waiting) return;
        add(u.email, "APPLICATION", Catalogue.name("Your reading hours are used up", "你的閱讀時數已用完", "你的阅读时数已用完"),
                Catalogue.name("You have no reading hours left. Send an application to get more.", "你已沒有剩餘閱讀時數，請提交申請以增加時數。",
                        "你已没有剩余阅读时数，请提交申请以增加时数。"), admin(u), null);
    }

    List<ApplicationView> applications(String email) {
        List<ApplicationView> out = new ArrayList<>();
        for (Seed.Application a : seed.applications) {
            if (a.user.equalsIgnoreCase(email)) {
                out.add(new ApplicationView(a.id, a.messageId, a.user, a.seconds, a.status, a.appliedAt, a.decidedAt, a.approvedSeconds, a.approver, a.remarks));
            }
        }
        return out;
    }

    /** Approves (adding the seconds granted to the user's quota) or rejects a pending application, and tells the user. */
    long decide(long applicationId, String approver, boolean approve, long seconds, String remarks) {
        Seed.Application a = seed.applications.stream().filter(x -> x.id == applicationId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no application " + applicationId));
        if (!"PENDING".equals(a.status)) throw new IllegalStateException("application " + applicationId + " is " + a.status);
        Seed.User u = seed.usersByEmail().get(a.user.toLowerCase());
        a.status = approve ? "APPROVED" : "REJECTED";
        a.decidedAt = System.currentTimeMillis() / 1000;
        a.approvedSeconds = approve ? seconds : 0;
        a.approver = approver;
        a.remarks = remarks;
        if (approve) u.quotaSeconds += seconds;
        Seed.Meta meta = new Seed.Meta();
        meta.time = a.seconds;
        meta.approvalTime = a.approvedSeconds;
        meta.leftTime = server.reading.left(u);
        meta.email = approver;
        meta.remarks = remarks;
        meta.applicateAt = a.appliedAt;
        String asked = hours(a.seconds), granted = hours(seconds), left = hours(meta.leftTime);
        String why = remarks == null || remarks.isEmpty() ? "" : " Reason: " + remarks + ".";
        String whyZh = remarks == null || remarks.isEmpty() ? "" : "原因：" + remarks + "。";
        Seed.Name title = approve ? Catalogue.name("Application approved", "申請已獲批准", "申请已获批准")
                : Catalogue.name("Application rejected", "申請不獲批准", "申请不获批准");
        Seed.Name text = approve
                ? Catalogue.name("Your application for " + asked + " hours has been approved with " + granted + " hours. You now have " + left
                        + " hours left. If you have questions please contact " + approver,
                "你申請的 " + asked + " 小時已獲批准 " + granted + " 小時。你現在尚餘 " + left + " 小時。如有疑問，請聯絡 " + approver,
                "你申请的 " + asked + " 小时已获批准 " + granted + " 小时。你现在尚余 " + left + " 小时。如有疑问，请联络 " + approver)
                : Catalogue.name("Your application for " + asked + " hours was rejected." + why + " You have " + left
                        + " hours left. If you have questions please contact " + approver,
                "你申請的 " + asked + " 小時不獲批准。" + whyZh + "你尚餘 " + left + " 小時。如有疑問，請聯絡 " + approver,
                "你申请的 " + asked + " 小时不获批准。" + whyZh + "你尚余 " + left + " 小时。如有疑问，请联络 " + approver);
        LOG.info("application " + a.id + " " + a.status + " by " + approver);
        return add(u.email, approve ? "APPLICATION_APPROVED" : "APPLICATION_REJECTED", title, text, approver, meta);
    }

    private long add(String email, String type, Seed.Name title, Seed.Name text, String createdBy, Seed.Meta meta) {
        Seed.Message m = new Seed.Message();
        m.id = nextMessageId++;
        m.user = email;
        m.type = type;
        m.title = title;
        m.message = text;
        m.createdAt = iso(System.currentTimeMillis());
        m.createdBy = createdBy;
        m.meta = meta;
        seed.messages.add(m);
        LOG.info("message " + m.id + " (" + type + ") to " + email + ": " + title.en_uk);
        return m.id;
    }

    private Seed.Message own(Req r, String id) {
        try {
            long n = id == null ? -1 : (long) Double.parseDouble(id.trim());
            for (Seed.Message m : seed.messages) if (m.id == n && m.user.equalsIgnoreCase(r.user.email)) return m;
        } catch (NumberFormatException ignored) {
            // not an id
        }
        return null;
    }

    private Seed.Application application(long messageId) {
        for (Seed.Application a : seed.applications) if (a.messageId == messageId) return a;
        return null;
    }

    private String admin(Seed.User u) {
        Seed.School s = seed.school(u.school);
        return s == null ? "" : s.adminEmail;
    }

    /** Seconds as hours with at most two decimals: 5400 -> "1.5", 36000 -> "10". */
    static String hours(long seconds) {
        return new BigDecimal(seconds).divide(new BigDecimal(3600), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
