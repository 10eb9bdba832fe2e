package stubs.family;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solravia.parentmodule.Constants;
import com.solravia.parentmodule.Constants.Companion.ApiEndpoint;
import com.solravia.parentmodule.Constants.UrlBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubs.Bank;
import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Customer;
import stubs.BankServer;
import stubs.BankServer.Exchange;
import stubs.Reply;

/**
 * Stand-in for the family SDK's feature endpoints (part of the stand-in bank server in stubs/), on
 * {@code server.bank.family} and the bank's customers, accounts and cards; paths from parentmodule's Constants.
 * Every call needs the guardian's session (see {@link FamilyRoutes#guardian}).
 * <ul>
 * <li>Add child: ID types; the accounts of the child whose account number (and first name) the form gives;
 * the child added on the chosen account (not registered until the child app scans its login QR).</li>
 * <li>Add card: the guardian's prepaid cards not linked yet; one linked to the new child.</li>
 * <li>New card: the card types on offer (physical, virtual); the child's delivery address (saved when edited),
 * the card face uploaded, the card ordered for the child (with that address, holder name and face).</li>
 * <li>Child cards: the children's cards and one card's details; the manage screens' card list, menu and block
 * reasons, block/unblock, limits (DOM, INT) and a new PIN (CVV and date of birth checked first), changes after the
 * OTP step.</li>
 * <li>Add fund: a transfer from the guardian's account to a child's, validated, then made after the OTP step
 * (401 MFA_REQUIRED with an MFA token, the family routes' OTP step lets the next attempt through).</li>
 * <li>Notifications: the guardian's inbox (both the dashboard's and the settings' paths), read, delete one, delete
 * all.</li>
 * <li>Settings: the children's profile list, a child's controls and their toggles, the child's login QR
 * (generate, regenerate), the password rules and a child's new password (after the OTP step).</li>
 * </ul>
 */
public final class FeatureRoutes {
    static final DateTimeFormatter INBOX = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    final BankServer server;
    final Bank bank;
    final FamilyRoutes f;

    private FeatureRoutes(BankServer server) {
        this.server = server;
        this.bank = server.bank;
        this.f = FamilyRoutes.of(server);
    }

    public static void register(BankServer s) {
        FeatureRoutes r = new FeatureRoutes(s);
        Constants.Companion c = Constants.Companion;
        UrlBuilder u = UrlBuilder.INSTANCE;
        // add child
        s.route("GET", FamilyRoutes.p(ApiEndpoint.GET_REPORT_CODE_IDTYPE.url()), ex -> { r.f.guardian(ex); return r.f.list("reportCodes"); });
        s.route("POST", FamilyRoutes.p(c.post_add_child()), r::childAccounts);
        s.route("POST", FamilyRoutes.p(c.post_add_child_next("{accNo}")), r::addChild);
        // add card
        s.route("POST", FamilyRoutes.p(c.get_prePaidCardList("{cif}")), r::prepaidCards);
        s.route("POST", FamilyRoutes.p(c.getChildLinkCard("{childCif}")), r::linkCard);
        // new card
        s.route("GET", FamilyRoutes.p(c.get_card_physical()), ex -> r.cardOffers(ex, "Physical"));
        s.route("GET", FamilyRoutes.p(c.get_card_virtual()), ex -> r.cardOffers(ex, "Virtual"));
        s.route("POST", FamilyRoutes.p(c.post_card_image()), r::cardFace);
        c.setChildUID("{uid}");
        s.route("GET", FamilyRoutes.p(c.get_child_profile_address()), r::childAddress);
        s.route("PUT", FamilyRoutes.p(c.post_edit_address()), r::editChildAddress);
        s.route("POST", FamilyRoutes.p(c.post_profile_address()), r::orderCard);
        c.setChildUID("");
        // child cards
        s.route("POST", FamilyRoutes.p(c.getDashboardPrePaidCardList()), r::childCards);
        s.route("POST", FamilyRoutes.p(c.getDashboardCardDetail()), r::childCardDetail);
        s.route("GET", FamilyRoutes.p(c.childCards("{uuid}")), r::cardList);
        s.route("GET", FamilyRoutes.p(c.getMenuList()), ex -> r.codes(ex, r.f.list("cardMenu"), "MFB_CARD_MENU"));
        s.route("GET", FamilyRoutes.p(c.getBlockType("{type}")), ex -> r.codes(ex,
                r.f.data().getAsJsonObject("blockTypes").getAsJsonArray(ex.params.get("type")), ex.params.get("type")));
        s.route("POST", FamilyRoutes.p(c.postBlockCard("{cardId}")), r::blockCard);
        s.route("GET", FamilyRoutes.p(c.getManageLimit("{cardId}", "{type}")), r::cardLimits);
        s.route("POST", FamilyRoutes.p(c.postMangeLimit("{cardId}", "{type}")), r::setCardLimits);
        s.route("POST", FamilyRoutes.p(c.postResetPin("{cardId}")), ex -> r.resetPin(ex, false));
        s.route("POST", FamilyRoutes.p(c.postResetPinConfirm("{cardId}")), ex -> r.resetPin(ex, true));
        // add fund
        s.route("POST", FamilyRoutes.p(c.post_validate_fund()), ex -> r.fund(ex, false));
        s.route("POST", FamilyRoutes.p(c.post_fund_child()), ex -> r.fund(ex, true));
        // notifications
        c.setParentId("{parentId}");
        s.route("GET", FamilyRoutes.p(c.getAllNotification()), r::inbox);
        c.setParentId("");
        s.route("POST", FamilyRoutes.p(c.readStatusNotification()), ex -> r.mark(ex, false));
        s.route("POST", FamilyRoutes.p(c.deleteOneNotification()), ex -> r.mark(ex, true));
        s.route("POST", FamilyRoutes.p(c.deleteAllNotification()), ex -> r.mark(ex, true));
        s.route("GET", FamilyRoutes.p(u.getNotificationDetails("{parentId}")), r::inbox);
        s.route("GET", FamilyRoutes.p(u.getPendingNotificationDetails("{inboxId}")), r::oneNotification);
        s.route("POST", FamilyRoutes.p(u.deleteNotification()), ex -> r.mark(ex, true));
        s.route("POST", FamilyRoutes.p(u.deleteAllNotification()), ex -> r.mark(ex, true));
        // settings
        c.setParentUuid("{uuid}");
        s.route("GET", FamilyRoutes.p(u.GET_PROFILE_DETAIL()), r.f::children);
        c.setParentUuid("");
        s.route("GET", FamilyRoutes.p(u.GET_CHILD_CONTROL_DETAILS("{uuid}")), ex -> r.controls(ex, "profileAttributes"));
        s.route("GET", FamilyRoutes.p(u.GET_PARENT_CHILD_CONTROL_DETAILS("{uuid}")), ex -> r.controls(ex, "attributes"));
        s.route("POST", FamilyRoutes.p(u.getToggleResultUrl("{uuid}")), r::toggle);
        s.route("GET", FamilyRoutes.p(u.GET_CHILD_QR("{uuid}")), ex -> r.qr(ex, false));
        s.route("PUT", FamilyRoutes.p(u.generateQR("{uuid}")), ex -> r.qr(ex, true));
        s.route("PUT", FamilyRoutes.p(u.regenerateQR("{uuid}")), ex -> r.qr(ex, true));
        s.route("GET", FamilyRoutes.p(c.passwordMin()), ex -> Reply.obj("code", "PASSWORD_MIN", "value", r.f.config("passwordMin")));
        s.route("GET", FamilyRoutes.p(c.passwordMax()), ex -> Reply.obj("code", "PASSWORD_MAX", "value", r.f.config("passwordMax")));
        s.route("PUT", FamilyRoutes.p(c.changePasword()), r::changePassword);
    }

    static String str(JsonObject o, String key) {
        return FamilyRoutes.str(o, key);
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(3)).toString();
    }

    /** The guardian's child of the given userUuid (or userId). */
    JsonObject child(JsonObject guardian, String id) {
        JsonObject ch = f.find("children", "userUuid", id);
        return ch != null ? f.child(guardian, "userUuid", id) : f.child(guardian, "userId", id);
    }

    /** 401 MFA_REQUIRED with an MFA token for the OTP step, unless that step has passed for [cif]. */
    JsonObject mfaRequired(Exchange ex, String cif) {
        if ("FAMILY_REGISTRATION".equals(bank.verified.get(cif))) {
            bank.verified.remove(cif);
            return null;
        }
        String mfa = UUID.randomUUID().toString().replace("-", "");
        f.mfaTokens.put(mfa, cif);
        ex.status = 401;
        return Reply.obj("code", "MFA_REQUIRED", "message", "Verify with OTP", "mfa_token", mfa, "status", "401");
    }

    /** A refusal as the family SDK's screens read it (code and message): status 404. */
    static JsonObject refused(Exchange ex, String message) {
        ex.status = 404;
        return Reply.obj("code", "404", "message", message);
    }

    // ---- add child ----
    /** The child's own accounts, found by one of them (the form's account number) in the child's name. */
    Object childAccounts(Exchange ex) {
        f.guardian(ex);
        JsonObject body = ex.json();
        Account a = bank.account(str(body, "idNumber"));
        if (a == null) return refused(ex, "No account found for the given details");
        Customer owner = f.customer(a.cif);
        if (!owner.name.toLowerCase().startsWith(str(body, "firstName").trim().toLowerCase() + " ")) {
            return refused(ex, "The account is not in the name of the child");
        }
        JsonArray list = new JsonArray();
        for (Account o : bank.accountsOf(owner.cif)) {
            if (!"Active".equalsIgnoreCase(o.status) || f.find("children", "accountNo", o.number) != null) continue;
            list.add(Reply.obj("accountAlias", o.type, "accountName", o.holder, "accountNo", o.number, "accountStatusId", "A",
                    "accountTypeId", o.type, "hostCifId", owner.cif, "relationId", "CHILD", "flexiNumericField1", 0));
        }
        JsonObject out = new JsonObject();
        out.add("accountsList", list);
        return out;
    }

    /** Adds the child on the chosen account; its login QR carries a one-time registration token. */
    Object addChild(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject body = ex.json();
        Account a = bank.account(ex.params.get("accNo"));
        if (a == null || !"Active".equalsIgnoreCase(a.status)) throw new BankException("404", "Account not found");
        if (f.find("children", "accountNo", a.number) != null) throw new BankException("409", "Child already exists");
        Customer owner = f.customer(a.cif);
        int n = f.list("children").size() + 1;
        String userId;
        do {
            userId = String.format("CH%03d", n++);
        } while (f.find("children", "userId", userId) != null);
        JsonObject ch = Reply.obj("userId", userId, "userUuid", UUID.randomUUID().toString(),
                "userName", (str(body, "firstName") + " " + str(body, "lastName")).trim(), "guardianCif", str(g, "cif"),
                "relation", "female".equalsIgnoreCase(str(body, "gender")) ? "Daughter" : "Son", "mobile", owner.mobile,
                "dob", str(body, "dob"), "accountNo", a.number,
                "accountUuid", UUID.nameUUIDFromBytes(a.number.getBytes(StandardCharsets.UTF_8)).toString(),
                "userStatus", "N", "childCif", owner.cif, "idType", str(body, "idType"), "username", str(body, "username"),
                "password", str(body, "password"), "qrToken", UUID.randomUUID().toString());
        f.list("children").add(ch);
        return Reply.obj("dependentUserKey", n - 1, "dependentUserUuid", str(ch, "userUuid"), "dependentUserId", userId,
                "dependentHostCif", owner.cif, "dependentAccountUuid", str(ch, "accountUuid"), "dependentAccountNo", a.number,
                "dependentEncPassword", "", "idType", str(body, "idType"), "idNumber", str(body, "idNumber"),
                "userName", str(body, "username"), "firstName", str(body, "firstName"), "lastName", str(body, "lastName"),
                "gender", str(body, "gender"), "dob", str(body, "dob"), "qrCode", qrPng(str(ch, "qrToken")));
    }

    /** A QR code of the text, as Base64 PNG. */
    static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("QR code", e);
        }
    }

    // ---- add card ----
    Set<String> linkedCards() {
        Set<String> out = new HashSet<>();
        for (JsonElement e : f.list("childCards")) out.add(str(e.getAsJsonObject(), "cardId"));
        return out;
    }

    /** The guardian's prepaid cards that no child has yet. */
    Object prepaidCards(Exchange ex) {
        JsonObject g = f.guardian(ex);
        if (!str(g, "cif").equals(ex.params.get("cif"))) throw new BankException("403", "Not allowed for this guardian");
        Set<String> linked = linkedCards();
        JsonArray cards = new JsonArray();
        for (Bank.Card k : bank.cardsOf(str(g, "cif"))) {
            if (!"PREPAID".equals(k.kind) || linked.contains(k.id)) continue;
            cards.add(Reply.obj("cardId", k.id, "cardNumber", k.masked(), "cardName", k.productName, "cardHolderName", k.name,
                    "cardType", k.number.startsWith("4") ? "VISA" : "MASTERCARD", "cardBrand", k.number.startsWith("4") ? "VISA" : "MASTERCARD",
                    "expiryDate", k.expiry.replace("/", ""), "productShortCode", "PREPAID"));
        }
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return out;
    }

    /** Links a prepaid card of the guardian's to the child of the given CIF. */
    Object linkCard(Exchange ex) {
        JsonObject g = f.guardian(ex);
        String childCif = ex.params.get("childCif");
        JsonObject ch = f.find("children", "childCif", childCif);
        if (ch == null || !str(g, "cif").equals(str(ch, "guardianCif"))) throw new BankException("404", "Child not found");
        Bank.Card k = bank.card(str(ex.json(), "cardId"));
        if (k == null || !str(g, "cif").equals(k.cif) || !"PREPAID".equals(k.kind)) throw new BankException("404", "Card not found");
        if (linkedCards().contains(k.id)) throw new BankException("409", "Card is already linked to a child");
        f.list("childCards").add(Reply.obj("cardId", k.id, "childCif", childCif, "userId", str(ch, "userId"), "linkedAt", now()));
        return Reply.obj("cardId", k.id, "cardMaskedNumber", k.masked(), "cardName", k.productName, "cardHolderName", k.name,
                "cardExpiryDate", k.expiry.replace("/", ""), "cardType", k.number.startsWith("4") ? "VISA" : "MASTERCARD", "productName", k.productName,
                "cardBrand", k.number.startsWith("4") ? "VISA" : "MASTERCARD", "childCif", childCif, "childName", str(ch, "userName"),
                "parentCif", str(g, "cif"), "linkedAt", now(), "message", "Card linked to " + str(ch, "userName"));
    }

    // ---- new card ----
    /** The card types on offer of one kind (the SDK's promo cards, with a picture). */
    Object cardOffers(Exchange ex, String kind) {
        f.guardian(ex);
        JsonArray out = new JsonArray();
        for (JsonElement e : f.list("cardOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (!kind.equals(str(o, "kind"))) continue;
            JsonObject copy = o.deepCopy();
            copy.remove("kind");
            copy.addProperty("promoImage", FamilyRoutes.PIXEL);
            out.add(copy);
        }
        return out;
    }

    /** The guardian's child a new-card call names (Constants.childUID: the child's userUuid or accountUuid). */
    JsonObject cardChild(Exchange ex, JsonObject g) {
        String id = ex.params.get("uid");
        return f.find("children", "accountUuid", id) != null ? f.child(g, "accountUuid", id) : f.child(g, "userUuid", id);
    }

    /** The child's profile with its delivery address: the one saved for the child, else the family's (the guardian's). */
    JsonObject childProfile(JsonObject g, JsonObject ch) {
        JsonObject guardian = (JsonObject) f.customerDetails(f.customer(str(g, "cif")));
        // the mobile number spaced: the SDK takes any 400 or 500 in a logged body for a failure
        String mobile = str(ch, "mobile").replaceFirst("^0(\\d{3})(\\d{3})(\\d{3})$", f.config("countryCode") + " $1 $2 $3");
        return Reply.obj("customerId", str(ch, "childCif"), "customerName", str(ch, "userName"), "emailId", "", "mobileNo", mobile,
                "gender", "Daughter".equals(str(ch, "relation")) ? "Female" : "Male",
                "address", ch.has("address") ? ch.get("address").deepCopy() : guardian.get("address"));
    }

    Object childAddress(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject ch = cardChild(ex, g);
        JsonObject out = Reply.obj("nickName", str(ch, "userName").split(" ")[0], "nickNameEditAccess", "Y",
                "themeEditAccess", "Y", "profileEditAccess", "Y");
        for (var e : childProfile(g, ch).entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** Saves the child's delivery address (line 1, city and postal code needed) and the card holder name of the edit. */
    Object editChildAddress(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject ch = cardChild(ex, g);
        JsonObject body = ex.json();
        JsonObject profile = body.has("profile") ? body.getAsJsonObject("profile") : new JsonObject();
        JsonObject a = profile.has("address") ? profile.getAsJsonObject("address") : new JsonObject();
        if (str(a, "addressLine1").isBlank() || str(a, "city").isBlank() || str(a, "postalCode").isBlank()) {
            throw new BankException("422", "Address line 1, city and postal code are required");
        }
        JsonObject saved = new JsonObject();
        for (String k : new String[] {"addressLine1", "addressLine2", "city", "country", "postalCode"}) saved.addProperty(k, str(a, k).trim());
        ch.add("address", saved);
        if (!str(body, "cardHolderName").isBlank()) ch.addProperty("cardHolderName", str(body, "cardHolderName").trim());
        return Reply.obj("cardHolderName", str(ch, "cardHolderName"), "profile", childProfile(g, ch));
    }

    /** The card face the guardian uploads for the next card ordered (multipart part taskImage); none for a gallery face. */
    Object cardFace(Exchange ex) {
        JsonObject g = f.guardian(ex);
        byte[] image = ModuleRoutes.part(ex, "taskImage");
        g.remove("newCardFace");
        if (image.length > 0) g.addProperty("newCardFace", Base64.getEncoder().encodeToString(image));
        return Reply.obj("cardImageName", image.length > 0 ? "custom" : "");
    }

    /** Orders a card for the child: to the child's saved delivery address, in the holder name and with the face given. */
    Object orderCard(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject ch = cardChild(ex, g);
        JsonObject body = ex.json();
        JsonObject profile = childProfile(g, ch);
        String holder = !str(body, "cardHolderName").isBlank() ? str(body, "cardHolderName")
                : !str(ch, "cardHolderName").isBlank() ? str(ch, "cardHolderName") : str(ch, "userName");
        String orderId = String.format("NC%03d", f.list("cardOrders").size() + 1);
        JsonObject order = Reply.obj("orderId", orderId, "userId", str(ch, "userId"), "guardianCif", str(g, "cif"),
                "cardHolderName", holder, "cardImageName", str(body, "cardImageName"), "cardFace", str(g, "newCardFace"),
                "address", profile.get("address"), "status", "ORDERED", "orderedAt", now());
        g.remove("newCardFace");
        f.list("cardOrders").add(order);
        return Reply.obj("cardId", orderId, "cardHolderName", holder, "cardImageName", str(body, "cardImageName"),
                "cardStatus", "ORDERED", "profile", profile);
    }

    // ---- child cards ----
    /** The prepaid cards linked to the guardian's children, in the children's order (cardResponse). */
    Object childCards(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonArray cards = new JsonArray();
        for (JsonElement e : f.list("children")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject link = f.find("childCards", "userId", str(ch, "userId"));
            if (link != null && str(g, "cif").equals(str(ch, "guardianCif"))) cards.add(childCard(g, ch, link));
        }
        JsonObject out = new JsonObject();
        out.add("cardResponse", cards);
        return out;
    }

    /** One child's card, by the child's CIF (the body, a JSON string). */
    Object childCardDetail(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject link = f.find("childCards", "childCif", new com.google.gson.Gson().fromJson(ex.body, String.class));
        JsonObject ch = link == null ? null : f.find("children", "userId", str(link, "userId"));
        if (ch == null || !str(g, "cif").equals(str(ch, "guardianCif"))) throw new BankException("404", "Card not found");
        return childCard(g, ch, link);
    }

    JsonObject childCard(JsonObject g, JsonObject ch, JsonObject link) {
        Bank.Card k = bank.card(str(link, "cardId"));
        String brand = k.number.startsWith("4") ? "VISA" : "MASTERCARD";
        return Reply.obj("cardId", k.id, "cardMaskedNumber", k.masked(), "cardName", k.productName, "cardHolderName", k.name,
                "cardExpiryDate", k.expiry.replace("/", ""), "cardBalance", k.balance.setScale(2).toPlainString(), "currency", k.currency,
                "status", k.status, "cardType", brand, "cardBrand", brand, "childCif", str(link, "childCif"),
                "childName", str(ch, "userName"), "parentCif", str(g, "cif"));
    }

    // ---- a child's card: the manage screens ----
    /** The card of the path's cardId, linked to a child of the guardian's (the guardian's CIF in [cif]). */
    Bank.Card childCardOf(Exchange ex, String[] cif) {
        JsonObject g = f.guardian(ex);
        JsonObject link = f.find("childCards", "cardId", ex.params.get("cardId"));
        if (link == null) throw new BankException("404", "Card not found");
        cif[0] = str(f.child(g, "userId", str(link, "userId")), "guardianCif");
        return bank.card(str(link, "cardId"));
    }

    /** A child's cards (CardList: the child as the one dependent); a blocked card is inactive ("I"). */
    Object cardList(Exchange ex) {
        JsonObject ch = f.child(f.guardian(ex), "userUuid", ex.params.get("uuid"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : f.list("childCards")) {
            if (!str(ch, "userId").equals(str(e.getAsJsonObject(), "userId"))) continue;
            Bank.Card k = bank.card(str(e.getAsJsonObject(), "cardId"));
            cards.add(Reply.obj("cardId", k.id, "cardNumber", k.masked(), "cardName", k.productName, "cardHolderName", k.name,
                    "cardBalance", k.balance.setScale(2).toPlainString(), "currency", k.currency, "cardStatus", "Active".equals(k.status) ? "A" : "I",
                    "blocked", "Blocked".equals(k.status), "cardType", k.number.startsWith("4") ? "VISA" : "MASTERCARD", "cardTypeDec", k.productName,
                    "cvv", "***", "expiryMonth", k.expiry.substring(0, 2), "expiryYear", "20" + k.expiry.substring(3), "accountNo", k.linkedAccount));
        }
        JsonArray dependents = new JsonArray();
        dependents.add(Reply.obj("dependentName", str(ch, "userName"), "dependentUUID", str(ch, "userUuid"), "cards", cards));
        return Reply.obj("dependentCardSDOs", dependents);
    }

    /** Code list items (NewMenuList / BlockType) of the given descriptions (no status: the SDK's log reads code with status as an error). */
    Object codes(Exchange ex, JsonArray descriptions, String domain) {
        f.guardian(ex);
        if (descriptions == null) throw new BankException("404", "Unknown list " + domain);
        JsonArray out = new JsonArray();
        for (JsonElement e : descriptions) {
            out.add(Reply.obj("code", e.getAsString().toUpperCase().replace(' ', '_'), "description", e.getAsString(),
                    "displaySequence", out.size() + 1, "domain", domain));
        }
        return out;
    }

    /** The card services' success (Success / ResetSuccess). */
    JsonObject done(String message) {
        return Reply.obj("hostRefNo", bank.ref("CC"), "hostRefDate", now(), "statusMessage", message, "statuscode", "SUCCESS");
    }

    /** Blocks (value "1") or unblocks the card, after the OTP step. */
    Object blockCard(Exchange ex) {
        String[] cif = new String[1];
        Bank.Card k = childCardOf(ex, cif);
        boolean block = "1".equals(str(ex.json(), "value"));
        if (block != "Active".equals(k.status)) return done("Card " + k.masked() + " is already " + k.status); // a repeated request
        JsonObject mfa = mfaRequired(ex, cif[0]);
        if (mfa != null) return mfa;
        k.status = block ? "Blocked" : "Active";
        return done("Card " + k.masked() + (block ? " blocked" : " unblocked"));
    }

    /** The card's limits of one kind (DOM, INT): the configured ones, with the card's own amounts and switches. */
    Object cardLimits(Exchange ex) {
        Bank.Card k = childCardOf(ex, new String[1]);
        String type = ex.params.get("type");
        JsonArray limits = f.data().getAsJsonObject("cardLimits").getAsJsonArray(type);
        if (limits == null) throw new BankException("404", "Unknown limit type " + type);
        JsonArray out = new JsonArray();
        for (JsonElement e : limits) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            String key = type + "." + str(l, "id");
            if (k.limits.containsKey(key)) l.addProperty("curLimit", k.limits.get(key).intValue());
            l.addProperty("status", !"N".equals(k.restrictions.get(key)));
            l.addProperty("remainingLimit", l.get("curLimit").getAsInt());
            l.addProperty("ccyCode", k.currency);
            out.add(l);
        }
        return Reply.obj("allowDomesticUsage", "Y", "allowInternationalUsage", "Y", "usageLimitSDO", out);
    }

    /** Sets the card's limits of one kind (cardLimits: id, newLimit, status) within their bounds, after the OTP step. */
    Object setCardLimits(Exchange ex) {
        String[] cif = new String[1];
        Bank.Card k = childCardOf(ex, cif);
        String type = ex.params.get("type");
        JsonArray changes = ex.json().getAsJsonArray("cardLimits");
        for (JsonElement e : changes) {
            JsonObject l = e.getAsJsonObject();
            int limit = l.get("newLimit").getAsInt();
            if (limit < l.get("minLimit").getAsInt() || limit > l.get("maxLimit").getAsInt()) {
                throw new BankException("422", str(l, "label") + " must be " + str(l, "minLimit") + " to " + str(l, "maxLimit"));
            }
        }
        JsonObject mfa = mfaRequired(ex, cif[0]);
        if (mfa != null) return mfa;
        for (JsonElement e : changes) {
            JsonObject l = e.getAsJsonObject();
            k.limits.put(type + "." + str(l, "id"), l.get("newLimit").getAsBigDecimal());
            k.restrictions.put(type + "." + str(l, "id"), l.get("status").getAsBoolean() ? "Y" : "N");
        }
        return done("The limits of card " + k.masked() + " have been updated");
    }

    /**
     * A new PIN for the card: the card's CVV and the child's date of birth are checked first; the confirmation
     * sets the PIN (pinBlock), after the OTP step. CVV and PIN come encrypted with the key exchange's secret.
     */
    Object resetPin(Exchange ex, boolean confirm) {
        String[] cif = new String[1];
        Bank.Card k = childCardOf(ex, cif);
        JsonObject body = ex.json();
        JsonObject ch = f.find("children", "userId", str(f.find("childCards", "cardId", k.id), "userId"));
        if (!k.cvv.equals(f.decrypt(str(body, "cvv"))) || !str(ch, "dob").equals(str(body, "dateOfBirth"))) {
            throw new BankException("422", "The card details do not match");
        }
        if (!confirm) return Reply.obj("dynamicFields", new JsonArray());
        String pin = f.decrypt(str(body, "pinBlock"));
        if (!pin.matches("\\d{4}")) throw new BankException("422", "The PIN must be 4 digits");
        JsonObject mfa = mfaRequired(ex, cif[0]);
        if (mfa != null) return mfa;
        k.pin = pin;
        return done("The PIN of card " + k.masked() + " has been set");
    }

    // ---- add fund ----
    /** Validates (or, once the OTP step has passed, makes) a transfer from the guardian's account to a child's. */
    Object fund(Exchange ex, boolean move) {
        JsonObject g = f.guardian(ex);
        JsonObject body = ex.json();
        JsonObject ch = f.find("children", "accountUuid", str(body, "accountUuid"));
        if (ch == null || !str(g, "cif").equals(str(ch, "guardianCif"))) throw new BankException("404", "Child account not found");
        Account from = bank.account(str(g, "accountNo"));
        Account to = bank.account(str(ch, "accountNo"));
        BigDecimal amount = Bank.money(str(body, "amount"));
        bank.checkDebit(from, amount);
        Customer c = f.customer(str(g, "cif"));
        if (!move) {
            return Reply.obj("finTxnResultSdo", Reply.obj("accountNo", from.number, "accountName", from.holder, "amount", amount.intValue(),
                    "payeeAccountNo", to.number, "payeeAccountName", to.holder, "debitCurrency", from.currency,
                    "txnRemarks", str(body, "remarks"), "transferMode", str(body, "txnSchedule")),
                    "hostResponseSdo", Reply.obj("hostStatusCode", "00"));
        }
        JsonObject mfa = mfaRequired(ex, c.cif);
        if (mfa != null) return mfa;
        String remarks = str(body, "remarks").isEmpty() ? "Pocket money" : str(body, "remarks");
        String ref = bank.transfer(c, "FT", from, to, amount, remarks);
        return Reply.obj("transactionsDto", Reply.obj("txnId", ref, "txnDate", now(), "txnCcy", from.currency,
                "debitAcctId", from.number, "payeeAcctId", to.number, "txnRemarks", remarks, "hostRefNo", ref));
    }

    // ---- notifications ----
    /** The guardian's inbox, newest first, deleted ones left out (BaseResponse of inboxDetailList). */
    Object inbox(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonArray list = new JsonArray();
        int unread = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : f.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (str(g, "cif").equals(str(n, "guardianCif")) && "NO".equals(str(n, "deleteStatus"))) mine.add(0, n);
        }
        for (JsonObject n : mine) {
            list.add(inboxDetail(n));
            if ("NO".equals(str(n, "readStatus"))) unread++;
        }
        JsonObject base = Reply.obj("appId", f.config("appId"), "appKey", f.config("appKey"), "totalRecordCount", mine.size(),
                "totalUnReadCount", unread, "messageCategory", "ALL");
        base.add("inboxDetailList", list);
        JsonObject out = new JsonObject();
        out.add("baseResponse", base);
        return out;
    }

    JsonObject inboxDetail(JsonObject n) {
        JsonObject payload = new JsonObject();
        payload.add("notification", Reply.obj("title", str(n, "title"), "body", str(n, "body")));
        return Reply.obj("inboxId", str(n, "inboxId"), "messageCategory", str(n, "category"),
                "notificationMessage", payload.toString(), "readStatus", str(n, "readStatus"), "deleteStatus", str(n, "deleteStatus"),
                "createdDate", str(n, "createdDate"), "updatedDate", str(n, "updatedDate"), "deviceUniqueId", "");
    }

    Object oneNotification(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject n = f.find("notifications", "inboxId", ex.params.get("inboxId"));
        if (n == null || !str(g, "cif").equals(str(n, "guardianCif"))) throw new BankException("404", "Notification not found");
        JsonObject base = Reply.obj("appId", f.config("appId"), "appKey", f.config("appKey"));
        base.add("inboxDetail", inboxDetail(n));
        JsonObject out = new JsonObject();
        out.add("baseResponse", base);
        return out;
    }

    /**
     * Marks the listed notifications (inboxIdList) of the guardian's read, or deleted: the read call with
     * deleteStatus "Y" deletes too; [delete] calls delete whatever they say.
     */
    Object mark(Exchange ex, boolean delete) {
        JsonObject g = f.guardian(ex);
        JsonObject body = ex.json();
        boolean del = delete || "Y".equals(str(body, "deleteStatus"));
        JsonArray ids = body.has("inboxIdList") ? body.getAsJsonArray("inboxIdList") : new JsonArray();
        int n = 0;
        for (JsonElement id : ids) {
            JsonObject note = f.find("notifications", "inboxId", id.getAsString());
            if (note == null || !str(g, "cif").equals(str(note, "guardianCif"))) continue;
            note.addProperty("readStatus", "YES");
            if (del) note.addProperty("deleteStatus", "YES");
            note.addProperty("updatedDate", LocalDateTime.now().format(INBOX));
            n++;
        }
        if (n == 0) throw new BankException("404", "Notification not found");
        return Reply.obj("baseResponse", Reply.obj("updatedCount", n));
    }

    // ---- settings ----
    /** A child's controls: profile toggles (profileAttributes) or app controls (attributes), from the seeds' defaults. */
    Object controls(Exchange ex, String kind) {
        JsonObject ch = child(f.guardian(ex), ex.params.get("uuid"));
        JsonArray attrs = new JsonArray();
        JsonObject defaults = f.data().getAsJsonObject("controls").getAsJsonObject(kind);
        for (String type : defaults.keySet()) {
            String value = ch.has("controls") && ch.getAsJsonObject("controls").has(type)
                    ? str(ch.getAsJsonObject("controls"), type) : defaults.get(type).getAsString();
            attrs.add("attributes".equals(kind) ? Reply.obj("controlType", type, "value", value) : Reply.obj("profileType", type, "value", value));
        }
        JsonObject item = Reply.obj("userId", str(ch, "userId"), "userUuid", str(ch, "userUuid"), "userName", str(ch, "userName"),
                "userStatus", str(ch, "userStatus"));
        item.add(kind, attrs);
        JsonArray out = new JsonArray();
        out.add(item);
        return out;
    }

    /** Sets one control of a child ({profileType, value}); answers the child's controls of that kind. */
    Object toggle(Exchange ex) {
        JsonObject ch = child(f.guardian(ex), ex.params.get("uuid"));
        JsonObject body = ex.json();
        String type = str(body, "profileType"), value = str(body, "value");
        JsonObject all = f.data().getAsJsonObject("controls");
        String kind = all.getAsJsonObject("profileAttributes").has(type) ? "profileAttributes" : "attributes";
        if (!all.getAsJsonObject(kind).has(type) || !value.matches("[01]")) throw new BankException("400", "Invalid control");
        if (!ch.has("controls")) ch.add("controls", new JsonObject());
        ch.getAsJsonObject("controls").addProperty(type, value);
        JsonArray out = new JsonArray();
        for (String t : all.getAsJsonObject(kind).keySet()) {
            out.add(Reply.obj("profileType", t, "value", ch.getAsJsonObject("controls").has(t)
                    ? str(ch.getAsJsonObject("controls"), t) : all.getAsJsonObject(kind).get(t).getAsString()));
        }
        return out;
    }

    /**
     * The child's login QR (its registration token as QR); generating makes a new token, the old one stops working.
     * Status as the QR screen reads it: "Active" for a new token or a child not registered yet, else "Expired".
     */
    Object qr(Exchange ex, boolean renew) {
        JsonObject ch = child(f.guardian(ex), ex.params.get("uuid"));
        if (renew || str(ch, "qrToken").isEmpty()) {
            ch.addProperty("qrToken", UUID.randomUUID().toString());
            ch.addProperty("qrStatus", renew || "N".equals(str(ch, "userStatus")) ? "Active" : "Expired");
        }
        String status = str(ch, "qrStatus").isEmpty() ? ("N".equals(str(ch, "userStatus")) ? "Active" : "Expired") : str(ch, "qrStatus");
        return Reply.obj("qrCode", qrPng(str(ch, "qrToken")), "qrCodeStatus", status);
    }

    /** A child's new password (userName = the child's user id), within the configured length, after the OTP step. */
    Object changePassword(Exchange ex) {
        JsonObject g = f.guardian(ex);
        JsonObject body = ex.json();
        JsonObject ch = child(g, str(body, "userName"));
        String password = str(body, "password");
        int min = Integer.parseInt(f.config("passwordMin")), max = Integer.parseInt(f.config("passwordMax"));
        if (password.length() < min || password.length() > max || !password.equals(str(body, "otpPassword"))) {
            throw new BankException("422", "Password must be " + min + " to " + max + " characters");
        }
        JsonObject mfa = mfaRequired(ex, str(g, "cif"));
        if (mfa != null) return mfa;
        ch.addProperty("password", password);
        return Reply.obj("userId", str(ch, "userId"), "passwordChangedDate", now());
    }
}
