/*
 * Maps the family-banking SDK's endpoint paths onto handlers of one FamilyRoutes instance per
 * BankServer, which register creates and files in ALL, so of gives null for a server that register
 * has not seen. Handlers share that instance's token maps and the bank's family JSON, which they
 * read and change in place. Registration needs its calls in order: registration answers
 * MFA_REQUIRED and files an MFA token, challenge issues the OTP, and token decrypts the OTP
 * against the stored key exchanges and marks the CIF verified, which the next registration
 * consumes. Dashboard handlers first resolve the guardian from the bearer token or FAMILY_SESSION
 * cookie.
 */
package stubs.family;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint;
import com.solravia.parentmodule.Constants;
import com.solravia.parentmodule.Constants.Companion.ApiEndpoint;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.Bank;
import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Customer;
import stubs.BankServer;
import stubs.BankServer.Exchange;
import stubs.Reply;

/**
 * Stand-in for the family-banking SDK's servers (part of the stand-in bank server in stubs/): registers
 * the SDK's REST endpoints on the server, working on {@code server.bank.family} (see its "about") and the
 * bank's customers and accounts. Paths come from the SDK's own Constants (parentmodule, otpmodule).
 * <ul>
 * <li>Entry: key exchange (X25519; one server key and salt, the client's last public key kept), then
 * registration check by CIF: a registered guardian gets a bearer token and a session cookie.</li>
 * <li>Registration: the accounts of the CIF, then register; the first attempt answers 401 MFA_REQUIRED with an
 * MFA token; the OTP step (authenticators, challenge = OTP sent to the CIF, token = the OTP encrypted with the
 * key exchange's secret) lets the next attempt through.</li>
 * <li>Dashboards (bearer token needed): the guardian's profile (photo and nickname: the profile photo screen uploads
 * them), account, children (balances live from the bank's accounts), banners, side menu, language, limits; a child's
 * goals, earnings (tasks), quick links, statement.</li>
 * </ul>
 * Tests: {@link #of(BankServer)} gives the routes of a server (tokens, last MFA token).
 */
public final class FamilyRoutes {
    /** a 1x1 PNG, the banners' picture */
    static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    private static final Map<BankServer, FamilyRoutes> ALL = new HashMap<>();

    final BankServer server;
    final Bank bank;
    /** the bank's key pair and salt for the key exchange: one for every server (clients keep the first they get) */
    static final KeyPair SERVER_KEY;
    static final String RAND;

    static {
        try {
            SERVER_KEY = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException("X25519 not available", e);
        }
        byte[] salt = new byte[32];
        new SecureRandom().nextBytes(salt);
        RAND = Base64.getEncoder().encodeToString(salt);
    }

    /** the clients' public keys of the key exchanges, newest first (a client may keep the secret of an earlier one) */
    final java.util.List<String> clientPubs = new java.util.ArrayList<>();
    /** bearer token or FAMILY_SESSION cookie -> guardian CIF */
    public final Map<String, String> tokens = new HashMap<>();
    /** MFA token -> CIF whose registration waits for the OTP */
    public final Map<String, String> mfaTokens = new HashMap<>();

    private FamilyRoutes(BankServer server) {
        this.server = server;
        this.bank = server.bank;
    }

    public static FamilyRoutes of(BankServer server) {
        return ALL.get(server);
    }

    /** A Constants path as a route: leading "/", no query. */
    static String p(String path) {
        int q = path.indexOf('?');
        return "/" + (q < 0 ? path : path.substring(0, q));
    }

    public static void register(BankServer s) {
        FamilyRoutes f = new FamilyRoutes(s);
        ALL.put(s, f);
        Constants.Companion c = Constants.Companion;
        com.solravia.otpmodule.Constants.Companion o = com.solravia.otpmodule.Constants.Companion;
        // entry and registration
        s.route("POST", p(OtpApiEndpoint.GET_PUB_KEY.getUrl()), f::keyExchange);
        s.route("POST", p(c.postRegVerification("{cif}")), f::verifyRegistration);
        s.route("GET", p(c.accountList("{cif}")), f::accountList);
        s.route("POST", p(c.postRegistration()), f::registration);
        s.route("GET", p(OtpApiEndpoint.GET_MFA_AUTH_TOKEN.getUrl()), ex -> f.authenticators());
        s.route("POST", p(OtpApiEndpoint.GET_MFA_CHALLENGE.getUrl()), f::challenge);
        s.route("POST", p(OtpApiEndpoint.GET_AUTH_TOKEN.getUrl()), f::token);
        s.route("GET", p(o.getCountryCode()), ex -> Reply.obj("code", "COUNTRY_CODE", "value", f.config("countryCode")));
        s.route("GET", p(o.mobileNum("{cif}")), ex -> f.customerDetails(f.customer(ex.params.get("cif"))));
        // configuration
        s.route("GET", p(c.getCurrencyCode()), ex -> Reply.obj("code", "CURRENCY", "value", f.config("currency")));
        s.route("GET", p(c.limitConfig()), ex -> Reply.obj("code", "LIMIT_SLIDER", "value", f.config("limitSlider")));
        s.route("GET", p(c.getLanguage("{lang}")), f::language);
        s.route("GET", p(c.getSideMenu()), ex -> f.menu("sideMenu", "SIDEMENU"));
        s.route("GET", p(ApiEndpoint.GET_QUICKLINKS.url()), ex -> f.menu("quickLinks", "QUICKLINKS"));
        s.route("GET", p(c.getPromotionalBanners()), f::banners);
        // parent dashboard
        s.route("GET", p(c.getProfile("{uuid}")), f::profile);
        s.route("GET", p(c.getProfileResponse("{uuid}")), f::profile);
        s.route("POST", p(c.uploadProfilePhoto("{uuid}")), f::uploadProfilePhoto);
        s.route("GET", p(c.getAccDet("{uuid}")), f::guardianAccount);
        s.route("GET", p(c.getGhildDetails("{uuid}")), f::children);
        s.route("GET", p(c.dependents("{uuid}")), f::children);
        s.route("GET", p(c.getAddress("{cif}")), ex -> f.customerDetails(f.customer(ex.params.get("cif"))));
        s.route("GET", p(c.getAvailableBalance("{accNo}")), f::availableBalance);
        // child dashboard
        s.route("GET", p(c.getGoals("{userId}")), f::goals);
        s.route("GET", p(c.getAllChildGoals("{userId}")), f::goals); // the goals screen's list
        s.route("GET", p(c.getEarnings("{userId}")), f::earnings);
        s.route("GET", p(c.childTransactions("{uuid}")), f::transactions);
    }

    // ---- data ----
    JsonObject data() {
        return bank.family;
    }

    JsonArray list(String name) {
        if (!data().has(name)) data().add(name, new JsonArray());
        return data().getAsJsonArray(name);
    }

    String config(String key) {
        return data().getAsJsonObject("config").get(key).getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    Customer customer(String cif) {
        Customer c = bank.customer(cif);
        if (c == null) throw new BankException("404", "Customer " + cif + " not found");
        return c;
    }

    /** The guardian of the request's bearer token or session cookie; refused without either. */
    JsonObject guardian(Exchange ex) {
        String auth = Bank.nz(ex.header("Authorization"));
        String cif = tokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
        if (cif == null) cif = tokens.get(Bank.nz(ex.cookies.get("FAMILY_SESSION")));
        JsonObject g = cif == null ? null : find("guardians", "cif", cif);
        if (g == null) throw new BankException("401", "Session expired. Please login again");
        return g;
    }

    JsonObject child(JsonObject guardian, String key, String value) {
        JsonObject ch = find("children", key, value);
        if (ch == null || !str(guardian, "cif").equals(str(ch, "guardianCif"))) {
            throw new BankException("404", "Child not found");
        }
        return ch;
    }

    // ---- entry and registration ----
    Object keyExchange(Exchange ex) {
        String pub = str(ex.json(), "pub");
        if (pub.isEmpty()) throw new BankException("400", "Public key is required");
        try {
            KeyFactory.getInstance("X25519").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(pub)));
        } catch (Exception e) {
            throw new BankException("400", "Invalid public key");
        }
        clientPubs.add(0, pub);
        if (!ex.cookies.containsKey("FAMILY_SESSION")) ex.setCookie("FAMILY_SESSION", UUID.randomUUID().toString());
        return Reply.obj("pub", Base64.getEncoder().encodeToString(SERVER_KEY.getPublic().getEncoded()),
                "rand", RAND, "alg", "X25519");
    }

    /** A value the client sent (OTP, CVV, PIN), encrypted with the secret of one of its key exchanges. */
    String decrypt(String cipherText) {
        for (String pub : clientPubs) {
            String plain = decrypt(cipherText, pub);
            if (plain != null) return plain;
        }
        throw new BankException("400", "Invalid OTP");
    }

    /** [cipherText] opened with the secret of the key exchange of [clientPub] (HKDF + ChaCha20-Poly1305), or null. */
    static String decrypt(String cipherText, String clientPub) {
        try {
            KeyAgreement ka = KeyAgreement.getInstance("X25519");
            ka.init(SERVER_KEY.getPrivate());
            PublicKey client = KeyFactory.getInstance("X25519")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(clientPub)));
            ka.doPhase(client, true);
            String secret = Base64.getUrlEncoder().encodeToString(ka.generateSecret());
            byte[] session = Arrays.copyOf(hmac(secret.getBytes(StandardCharsets.UTF_8), Base64.getMimeDecoder().decode(RAND)), 32);
            byte[] key = Arrays.copyOf(hmac(session, "enc-key".getBytes(StandardCharsets.UTF_8)), 32);
            byte[] iv = Arrays.copyOf(hmac(session, "enc-iv".getBytes(StandardCharsets.UTF_8)), 12);
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    String newToken(String cif) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, cif);
        return token;
    }

    /**
     * Registered guardian: token, cookie and ids; not registered: all null. The host's client token is the
     * customer's mobile number (what the app's family banner service hands out).
     */
    Object verifyRegistration(Exchange ex) {
        Customer c = customer(ex.params.get("cif"));
        String token = str(ex.json(), "authToken").replaceAll("\\D", "");
        String mobile = c.mobile.replaceAll("\\D", "");
        if (token.length() < 9 || !mobile.endsWith(token.substring(token.length() - 9))) {
            ex.status = 401;
            return Reply.obj("code", "401", "message", "Invalid client token", "status", "401");
        }
        JsonObject g = find("guardians", "cif", c.cif);
        JsonObject out = new JsonObject();
        if (g == null) return out;
        String session = newToken(c.cif);
        ex.setCookie("FAMILY_SESSION", session);
        return Reply.obj("cookie", "FAMILY_SESSION=" + session, "guardianUserId", str(g, "guardianUserId"),
                "guardianUserUuid", str(g, "guardianUserUuid"), "ropfAuthToken", newToken(c.cif));
    }

    Object accountList(Exchange ex) {
        Customer c = customer(ex.params.get("cif"));
        JsonArray out = new JsonArray();
        for (Account a : bank.accountsOf(c.cif)) {
            if (!"Active".equalsIgnoreCase(a.status) || find("children", "accountNo", a.number) != null) continue;
            out.add(Reply.obj("accountAlias", a.type, "accountId", a.number, "accountName", a.holder, "accountNo", a.number,
                    "accountStatusId", "A", "accountTypeId", a.type, "hostCifId", c.cif, "accountTypeDesc", a.type));
        }
        return out;
    }

    /** Registers the guardian on one of the CIF's accounts, once the OTP step has passed. */
    Object registration(Exchange ex) {
        JsonObject body = ex.json();
        Customer c = customer(str(body, "guardianUserId"));
        Account a = bank.ownAccount(c, str(body, "guardianAccountNo"));
        if (find("guardians", "cif", c.cif) != null) throw new BankException("409", "Already registered for family banking");
        if (!"FAMILY_REGISTRATION".equals(bank.verified.get(c.cif))) {
            String mfa = UUID.randomUUID().toString().replace("-", "");
            mfaTokens.put(mfa, c.cif);
            ex.status = 401;
            return Reply.obj("code", "MFA_REQUIRED", "message", "Verify with OTP", "mfa_token", mfa, "status", "401");
        }
        bank.verified.remove(c.cif);
        String now = OffsetDateTime.now(ZoneOffset.ofHours(3)).toString();
        JsonObject g = Reply.obj("cif", c.cif, "guardianUserId", c.cif, "guardianUserUuid", UUID.randomUUID().toString(),
                "accountNo", a.number, "nickName", c.name.split(" ")[0], "profileImage", "", "status", "A", "createdDate", now);
        list("guardians").add(g);
        String session = ex.cookies.get("FAMILY_SESSION");
        if (session != null) tokens.put(session, c.cif);
        return Reply.obj("channelRefNo", bank.ref("FR"), "createdBy", c.cif, "createdDate", now, "guardianAccountNo", a.number,
                "guardianAccountUuid", UUID.nameUUIDFromBytes(a.number.getBytes(StandardCharsets.UTF_8)).toString(),
                "guardianHostCif", c.cif, "guardianUserId", c.cif, "guardianUserKey", list("guardians").size(),
                "guardianUserUuid", str(g, "guardianUserUuid"), "status", "A", "statusChangeDate", now);
    }

    Object authenticators() {
        JsonArray out = new JsonArray();
        out.add(Reply.obj("id", "AUTH-EMAIL", "authentication_type", "otp", "active", true, "otp_channel", "email", "name", "Email"));
        out.add(Reply.obj("id", "AUTH-SMS", "authentication_type", "otp", "active", true, "otp_channel", "sms", "name", "SMS"));
        return out;
    }

    /** Sends the OTP to the customer the request is made for (header mx-request-by: the CIF). */
    Object challenge(Exchange ex) {
        Customer c = customer(Bank.nz(ex.header("mx-request-by")));
        bank.issueOtp(c.cif, "family");
        return Reply.obj("challenge_regen_max", "3", "challenge_type", str(ex.json(), "challenge_type"),
                "challenge_code", UUID.randomUUID().toString(), "challenge_expiry_duration", "300",
                "challenge_expiry_date", OffsetDateTime.now().plusMinutes(5).toString());
    }

    /** grant_type=mfa: the MFA token of a registration attempt and the OTP (encrypted); passes the attempt. */
    Object token(Exchange ex) {
        Map<String, String> form = new HashMap<>();
        for (String pair : ex.body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(java.net.URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        String cif = mfaTokens.get(Bank.nz(form.get("mfa_token")));
        if (!"mfa".equals(form.get("grant_type")) || cif == null) throw new BankException("401", "Invalid MFA token");
        bank.verifyOtp(cif, decrypt(Bank.nz(form.get("challenge"))));
        mfaTokens.remove(form.get("mfa_token"));
        bank.verified.put(cif, "FAMILY_REGISTRATION");
        return Reply.obj("access_token", newToken(cif), "token_type", "Bearer", "expires_in", "300");
    }

    Object customerDetails(Customer c) {
        return Reply.obj("customerId", c.customerId, "customerName", c.name, "emailId", c.email, "mobileNo", c.mobile,
                "address", Reply.obj("addressLine1", "P.O. Box 100", "addressLine2", "", "city", "Nairobi",
                        "country", "Kenya", "postalCode", "00100"));
    }

    // ---- configuration ----
    Object language(Exchange ex) {
        JsonObject all = data().getAsJsonObject("languages");
        JsonObject l = all.getAsJsonObject(ex.params.get("lang"));
        return l == null ? all.getAsJsonObject("en") : l;
    }

    /** The menu items in the shape of SideMenu / QuickLinksItem. */
    Object menu(String name, String type) {
        JsonArray out = new JsonArray();
        int key = 1;
        for (JsonElement e : list(name)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("menuKey", key++);
            m.addProperty("menuType", type);
            m.addProperty("status", "A");
            m.addProperty("appId", config("appId"));
            m.addProperty("flag", 1);
            m.add("childMenus", new JsonArray());
            m.add("permissions", new JsonArray());
            m.add("prgKey", new JsonArray());
            out.add(m);
        }
        return out;
    }

    Object banners(Exchange ex) {
        String category = Bank.nz(ex.query.get("category_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!category.isEmpty() && !category.equals(str(b, "promoCategory"))) continue;
            JsonObject copy = b.deepCopy();
            copy.addProperty("promoImage", PIXEL);
            out.add(copy);
        }
        return out;
    }

    // ---- parent dashboard ----
    Object profile(Exchange ex) {
        JsonObject g = guardian(ex);
        if (!ex.params.get("uuid").equals(str(g, "guardianUserUuid"))) throw new BankException("404", "Profile not found");
        return Reply.obj("profileImage", str(g, "profileImage"), "nickName", str(g, "nickName"));
    }

    /** The profile photo screen's upload: the photo (Base64; an empty one keeps the photo, removePhoto clears it) and
     *  the nickname (kept when empty) on the guardian's profile. */
    Object uploadProfilePhoto(Exchange ex) {
        JsonObject g = guardian(ex);
        if (!ex.params.get("uuid").equals(str(g, "guardianUserUuid"))) throw new BankException("404", "Profile not found");
        JsonObject body = ex.json();
        String image = str(body, "profileImage"), nickName = str(body, "nickName");
        if (body.has("removePhoto") && body.get("removePhoto").getAsBoolean()) g.addProperty("profileImage", "");
        else if (!image.isEmpty()) g.addProperty("profileImage", image);
        if (!nickName.isEmpty()) g.addProperty("nickName", nickName);
        return profile(ex);
    }

    Object guardianAccount(Exchange ex) {
        JsonObject g = guardian(ex);
        Account a = bank.account(str(g, "accountNo"));
        Customer c = customer(str(g, "cif"));
        return Reply.obj("relationship", "SELF", "appId", config("appId"), "appKey", config("appKey"),
                "accountAlias", a.type, "accountUuid", UUID.nameUUIDFromBytes(a.number.getBytes(StandardCharsets.UTF_8)).toString(),
                "accountName", a.holder, "accountNo", a.number, "accountStatusId", "A", "accountTypeId", a.type,
                "hostCifId", c.cif, "flexiNumericField1", "0", "accountBalance", Bank.fmt(a.available()),
                "currency", a.currency, "accountTypeDesc", a.type, "ledgerBalance", Bank.fmt(a.balance),
                "customerFirstName", c.name.split(" ")[0]);
    }

    /** The guardian's children with their accounts' live balances (ChildList / DependentsItem). */
    Object children(Exchange ex) {
        JsonObject g = guardian(ex);
        if (!ex.params.get("uuid").equals(str(g, "guardianUserUuid"))) throw new BankException("404", "Guardian not found");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("children")) {
            JsonObject ch = e.getAsJsonObject();
            if (!str(g, "cif").equals(str(ch, "guardianCif"))) continue;
            Account a = bank.account(str(ch, "accountNo"));
            out.add(Reply.obj("userId", str(ch, "userId"), "userUuid", str(ch, "userUuid"), "userName", str(ch, "userName"),
                    "userStatus", str(ch, "userStatus"), "accountNo", a.number, "accountUuid", str(ch, "accountUuid"),
                    "relation", str(ch, "relation"), "profileImage", "",
                    "account", Reply.obj("accountUuid", str(ch, "accountUuid"), "accountName", a.holder, "accountNo", a.number,
                            "accountStatusId", "A", "accountTypeId", a.type, "flexiNumericField1", 0,
                            "accountBalance", Bank.fmt(a.balance), "currency", a.currency)));
        }
        return out;
    }

    Object availableBalance(Exchange ex) {
        JsonObject g = guardian(ex);
        Account a = bank.account(ex.params.get("accNo"));
        if (a == null || !str(g, "cif").equals(a.cif)) throw new BankException("404", "Account not found");
        return Reply.obj("accountNo", a.number, "availableBalance", Bank.fmt(a.available()), "currency", a.currency);
    }

    // ---- child dashboard ----
    Object goals(Exchange ex) {
        JsonObject ch = child(guardian(ex), "userId", ex.params.get("userId"));
        Account a = bank.account(str(ch, "accountNo"));
        JsonArray goals = new JsonArray();
        BigDecimal saved = BigDecimal.ZERO;
        for (JsonElement e : list("goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (!str(ch, "userId").equals(str(goal, "userId"))) continue;
            goals.add(goal);
            saved = saved.add(goal.get("goalBalance").getAsBigDecimal());
        }
        JsonObject out = Reply.obj("goalsCount", goals.size(), "goalBalance", saved,
                "goalsBalance", Reply.obj("userId", str(ch, "userId"), "accountNo", a.number, "accountType", a.type,
                        "accountName", a.holder, "accountHolderName", a.holder, "balance", saved));
        out.add("goalsList", goals);
        return out;
    }

    /** The child's tasks: A = to do, R = done (its reward earned). */
    Object earnings(Exchange ex) {
        JsonObject ch = child(guardian(ex), "userId", ex.params.get("userId"));
        JsonArray tasks = new JsonArray();
        BigDecimal earned = BigDecimal.ZERO, pending = BigDecimal.ZERO;
        int done = 0, open = 0;
        for (JsonElement e : list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(ch, "userId").equals(str(t, "assigneeUserId"))) continue;
            tasks.add(t);
            BigDecimal reward = t.get("rewardAmount").getAsBigDecimal();
            if ("R".equals(str(t, "status"))) {
                done++;
                earned = earned.add(reward);
            } else {
                open++;
                pending = pending.add(reward);
            }
        }
        JsonObject out = Reply.obj("completedTaskCount", done, "earnedTaskCount", done, "earnings", earned,
                "pendingTaskCount", open, "totalCompletedReward", earned, "totalPendingReward", pending);
        out.add("taskList", tasks);
        return out;
    }

    /** The child's account statement between startDate and endDate (ISO dates with offset), newest first. */
    Object transactions(Exchange ex) {
        JsonObject ch = child(guardian(ex), "userUuid", ex.params.get("uuid"));
        Account a = bank.account(str(ch, "accountNo"));
        LocalDate from = day(ex.query.get("startDate"), LocalDate.MIN), to = day(ex.query.get("endDate"), LocalDate.MAX);
        JsonArray content = new JsonArray();
        for (Bank.Txn t : a.statement) {
            LocalDate d = LocalDate.parse(t.date, Bank.DAY);
            if (d.isBefore(from) || d.isAfter(to)) continue;
            String at = d.atTime(12, 0).atOffset(ZoneOffset.ofHours(3)).toString();
            content.add(Reply.obj("amount", t.amount, "balance", t.balance, "crDrInd", "C".equals(t.drcr) ? "CR" : "DR",
                    "currencyIsoCode", t.currency, "description", t.desc, "postDate", at, "txnDate", at));
        }
        JsonObject out = Reply.obj("first", true, "last", true, "number", 0, "numberOfElements", content.size(),
                "size", content.size(), "totalElements", content.size(), "totalPages", 1, "sort", Reply.obj("orders", new JsonArray()));
        out.add("content", content);
        return out;
    }

    static LocalDate day(String iso, LocalDate none) {
        if (iso == null || iso.isEmpty()) return none;
        try {
            return OffsetDateTime.parse(iso.replace(' ', '+')).toLocalDate();
        } catch (Exception e) {
            throw new BankException("400", "Invalid date " + iso);
        }
    }
}
