package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Card;
import stubs.Bank.Txn;

/**
 * The stand-in bank server's (stubs/) card services as the app's card screens call them: card lists
 * and balances, statements and bills, activation, limits, channel restrictions, PIN results, and moving
 * money between cards, accounts and M-PESA. (The card SDK's own calls are stubs.card.CardRoutes.)
 */
final class CardServices {
    private CardServices() {
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        s.service("CARD_LIST_VIEW", r -> Reply.ok(Reply.obj("carddetails", list(b, r))));
        s.service("CARD_CURRENCY_LIST", r -> Reply.ok(b.list("CardCurrencies")));
        s.service("CARD_BALENCE_ENQUIRY", r -> {
            Card k = own(b, r);
            JsonArray wallets = new JsonArray();
            wallets.add(Reply.obj("currency", k.currency, "amount", Bank.fmt(balance(b, k))));
            return Reply.ok(Reply.obj("summarybalence", Reply.obj("currency", k.currency, "amount", Bank.fmt(balance(b, k))),
                    "cardholder_name", k.name, "wallets", wallets, "creditLimit", Bank.fmt(k.creditLimit)));
        });
        s.service("CARD_FULL_STATEMENT", r -> {
            Card k = own(b, r);
            JsonArray txns = new JsonArray();
            StringBuilder text = new StringBuilder("Statement of card " + k.masked() + "\n");
            for (Txn t : k.statement) {
                txns.add(AccountServices.txn(t));
                text.append(t.date).append('\t').append(t.desc).append('\t').append(t.drcr).append('\t').append(Bank.fmt(t.amount)).append('\n');
            }
            return Reply.ok(Reply.obj("reportUrl", AccountServices.document(s, "card-statement", text.toString()),
                    "billAmount", Bank.fmt(k.billAmount), "minimunBillAmount", Bank.fmt(k.minBill), "dueDate", k.dueDate,
                    "transactions", txns));
        });

        // activation: CARD_ACTIVATION checks the card and sends an OTP; CARD_ACTIVATION_REQUEST activates it
        s.service("CARD_ACTIVATION", r -> {
            Card k = own(b, r);
            if (!"Inactive".equalsIgnoreCase(k.status) && !"New".equalsIgnoreCase(k.status)) {
                throw new BankException("Card " + k.masked() + " is already " + k.status);
            }
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "card activation");
            return Reply.ok("Activate card " + k.masked());
        });
        s.service("CARD_ACTIVATION_REQUEST", r -> {
            TransferServices.otp(b, r);
            Card k = own(b, r.with(b.pending.get(r.customer.cif)));
            k.status = "Active";
            return Reply.ok(sdk(s, k, r.customer.mobile));
        });
        s.service("CARD_ACTIVATE_CONFIRMATION", r -> {
            Card k = b.card(Req.code(r.need("the card", "cardNo", "cardId")));
            if (k == null || !k.cif.equals(r.customer.cif)) throw new BankException("Card not found");
            boolean ok = Boolean.parseBoolean(r.get("isSuccess"));
            String service = r.get("serviceType");
            if (ok && !"ChangePin".equals(service) && "Inactive".equalsIgnoreCase(k.status)) k.status = "Active";
            return Reply.ok(ok ? service + " completed for card " + k.masked() : service + " was not completed");
        });

        // limits: the card's per-channel limits, changed with an OTP
        s.service("CARD_SPEND_LIMITS", r -> {
            Card k = own(b, r);
            JsonObject out = new JsonObject();
            BigDecimal max = new BigDecimal(String.valueOf(b.info.getOrDefault("CardLimitMax", "500000")));
            for (Map.Entry<String, BigDecimal> e : k.limits.entrySet()) {
                out.add(e.getKey(), Reply.obj("transactionType", e.getKey(), "currency", k.currency, "current", Bank.fmt(e.getValue()),
                        "max", Bank.fmt(max)));
            }
            return Reply.ok(out);
        });
        s.service("CARD_LIMITS_UPD_CFM", r -> {
            Card k = own(b, r);
            limits(b, r, k, false);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "card limits");
            return Reply.ok("Update the limits of card " + k.masked());
        });
        s.service("CARD_LIMITS_FINAL", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Card k = own(b, m);
            limits(b, m, k, true);
            return TransferServices.note("The limits of card " + k.masked() + " have been updated");
        });

        // channel restrictions (block / unblock) and deactivation
        s.service("CARDS_GET_RESTRICS", r -> {
            Card k = own(b, r);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : k.restrictions.entrySet()) out.add(Reply.obj("name", e.getKey(), "status", e.getValue()));
            return Reply.ok(out);
        });
        s.service("CARDS_DEBIT_DEACTIVATE_CFM", r -> {
            Card k = own(b, r);
            if (!"Active".equalsIgnoreCase(k.status)) throw new BankException("Card " + k.masked() + " is " + k.status);
            Map<String, String> fields = new LinkedHashMap<>(r.fields);
            fields.put("deactivate", "Y");
            b.pending.put(r.customer.cif, fields);
            b.issueOtp(r.customer.cif, "card deactivation");
            return Reply.ok("Deactivate card " + k.masked());
        });
        s.service("CARDS_UPDATE_RESTRICS", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Card k = own(b, m);
            String update = r.get("uptData");
            if (update.isEmpty() && "Y".equals(m.get("deactivate"))) {
                k.status = "Inactive";
                return TransferServices.note("Card " + k.masked() + " has been deactivated");
            }
            JsonObject changes = JsonParser.parseString(update.isEmpty() ? "{}" : update).getAsJsonObject();
            for (String flag : new String[]{"Y", "N"}) {
                if (!changes.has(flag)) continue;
                for (JsonElement item : changes.getAsJsonArray(flag)) {
                    String name = item.isJsonObject() ? item.getAsJsonObject().get("name").getAsString() : item.getAsString();
                    if (!k.restrictions.containsKey(name)) throw new BankException("Unknown channel " + name);
                    k.restrictions.put(name, flag);
                }
            }
            return TransferServices.note("The channels of card " + k.masked() + " have been updated");
        });

        // money between cards, accounts and M-PESA (confirmation, then the final code after the OTP)
        TransferServices.pay(s, "CARD_FT_CONFIRMATION", "CARD_FT_FINAL", (bank, r) -> {
            TransferServices.Payment p = TransferServices.payment(bank, r, "CARD", "Card Load");
            Card to = card(bank, r, "toCard");
            p.to = bank.internal("CARDS");
            p.toLabel = to.masked();
            p.after = ref -> credit(to, bank.convert(p.amount, p.from.currency, to.currency), "Load from " + p.from.number, ref);
            return p;
        });
        cardPay(s, "CARDS_C2OWAFT_CFM", "CARDS_C2OWAFT_FINAL", "toAccount", true);
        cardPay(s, "CARDS_C2OTASBMFT_CFM", "CARDS_C2OTASBMFT_FINAL", "toAccount", false);
        cardPay(s, "CARDS_C2CFT_CFM", "CARDS_C2CFT_FINAL", "toCard", false);
        cardPay(s, null, "CARDS_C2MPFT_FINAL", "mobile", false);
        cardPay(s, "CARDS_MP2CFT_CFM", "CARDS_MP2CFT_FINAL", "mpesa", false);

        s.service("CARDS_APPLICATION_REQUEST", r -> {
            TransferServices.source(b, r);
            return Reply.ok("Your card application " + b.newRequest(r.code, r.customer.cif, r.fields) + " has been received");
        });
        for (String code : new String[]{"PL_CC_VC_REQ", "PL_DC_VC_REQ"}) {
            s.service(code, r -> Reply.ok("Your card application " + b.newRequest(r.code, r.customer.cif, r.fields) + " has been received"));
        }
    }

    /**
     * A card movement. From a card (fromCard) to an own account, another account of this bank, another
     * card or M-PESA; or into a card (toCard) from M-PESA ("mpesa").
     */
    static void cardPay(BankServer s, String confirm, String fin, String target, boolean ownAccount) {
        Bank b = s.bank;
        BankServer.Service check = r -> {
            Move m = move(b, r, target, ownAccount);
            b.checkLimit(r.customer, "CARD", m.amount, m.currency);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "card transfer");
            return Reply.ok(Reply.rows("From", m.fromLabel, "To", m.toLabel, "Amount", m.currency + " " + Bank.fmt(m.amount)));
        };
        if (confirm != null) s.service(confirm, check);
        s.service(fin, r -> {
            TransferServices.otp(b, r);
            Move m = move(b, r.with(b.pending.get(r.customer.cif)), target, ownAccount);
            b.checkLimit(r.customer, "CARD", m.amount, m.currency);
            String ref = b.ref("CT");
            if (m.from != null) out(b, m.from, m.amount, "Transfer to " + m.toLabel, ref);
            else b.post(b.internal("MPESA"), "D", m.amount, "M-PESA to card " + m.toLabel, ref);
            if (m.toCard != null) in(b, m.toCard, b.convert(m.amount, m.currency, m.toCard.currency), "From " + m.fromLabel, ref);
            else if (m.toAccount != null) {
                b.post(m.toAccount, "C", b.convert(m.amount, m.currency, m.toAccount.currency), "From card " + m.fromLabel, ref);
            } else b.post(b.internal("MPESA"), "C", m.amount, "Card to M-PESA " + m.toLabel, ref);
            return TransferServices.done("Card Transfer", "Transfer of " + m.currency + " " + Bank.fmt(m.amount) + " to " + m.toLabel
                    + " was successful", m.fromLabel, m.toLabel, m.amount, m.currency, ref);
        });
    }

    static class Move {
        Card from, toCard;
        Account toAccount;
        String fromLabel, toLabel, currency;
        BigDecimal amount;
    }

    static Move move(Bank b, Req r, String target, boolean ownAccount) {
        Move m = new Move();
        m.amount = Bank.money(r.get(Req.AMOUNT));
        if ("mpesa".equals(target)) {
            m.toCard = card(b, r, "toCard");
            m.fromLabel = "M-PESA " + r.get(Req.MOBILE);
            m.toLabel = m.toCard.masked();
            m.currency = m.toCard.currency;
            return m;
        }
        m.from = card(b, r, "fromCard");
        m.fromLabel = m.from.masked();
        m.currency = m.from.currency;
        BigDecimal limit = m.from.limits.get("ECOM");
        if (limit != null && m.amount.compareTo(limit) > 0) throw new BankException("Amount exceeds the card's online limit of " + Bank.fmt(limit));
        if ("N".equals(m.from.restrictions.get("ECOM"))) throw new BankException("Online use of this card is blocked");
        if (balance(b, m.from).compareTo(m.amount) < 0) throw new BankException("Insufficient card balance");
        if ("toCard".equals(target)) {
            m.toCard = card(b, r, "toCard");
            if (m.toCard == m.from) throw new BankException("Please choose another card");
            m.toLabel = m.toCard.masked();
        } else if ("toAccount".equals(target)) {
            String number = Req.code(r.need("an account", "toAccount", "ToAccount"));
            m.toAccount = b.account(number);
            if (m.toAccount == null) {
                Bank.Beneficiary x = b.beneficiary(r.customer, number);
                m.toAccount = b.account(x.account);
            }
            if (m.toAccount == null || ownAccount != m.toAccount.cif.equals(r.customer.cif)) throw new BankException("Please select a valid account");
            m.toLabel = m.toAccount.number;
        } else {
            m.toLabel = r.get(Req.MOBILE).isEmpty() ? r.customer.mobile : r.get(Req.MOBILE);
        }
        return m;
    }

    /** The customer's card named by cardId / CardIndientifierId / cardNo (an "id-number" value counts by its id). */
    static Card own(Bank b, Req r) {
        String v = r.need("a card", "cardId", "CardIndientifierId", "cardNo", "CardNumber", "fromCard", "toCard");
        Card k = b.card(Req.code(v));
        if (k == null) k = b.card(v);
        if (k == null || !k.cif.equals(r.customer.cif)) throw new BankException("Card not found");
        return k;
    }

    static Card card(Bank b, Req r, String key) {
        String v = r.need("a card", key);
        Card k = b.card(Req.code(v));
        if (k == null) k = b.card(v);
        if (k == null) throw new BankException("Card not found");
        if (!"Active".equalsIgnoreCase(k.status)) throw new BankException("Card " + k.masked() + " is " + k.status);
        return k;
    }

    /** What the card can spend: a debit card spends its account, the others their own balance. */
    static BigDecimal balance(Bank b, Card k) {
        Account a = "DEBIT".equals(k.kind) ? b.account(k.linkedAccount) : null;
        return a != null ? a.available() : k.balance;
    }

    /** Money leaving a card: from its account (debit card) or from the bank's card pool. */
    static void out(Bank b, Card k, BigDecimal amount, String desc, String ref) {
        Account a = "DEBIT".equals(k.kind) ? b.account(k.linkedAccount) : null;
        if (a != null) {
            b.post(a, "D", amount, desc, ref);
        } else {
            k.balance = k.balance.subtract(amount);
            if ("CREDIT".equals(k.kind)) k.billAmount = k.billAmount.add(amount);
            b.post(b.internal("CARDS"), "D", amount, desc, ref);
        }
        post(k, "D", amount, desc, ref);
    }

    /** Money arriving on a card: into its account (debit card) or into the bank's card pool. */
    static void in(Bank b, Card k, BigDecimal amount, String desc, String ref) {
        Account a = "DEBIT".equals(k.kind) ? b.account(k.linkedAccount) : null;
        if (a != null) {
            b.post(a, "C", amount, desc, ref);
        } else {
            b.post(b.internal("CARDS"), "C", amount, desc, ref);
        }
        credit(k, amount, desc, ref);
    }

    /** The card's own balance and statement, once the money is in the card pool. */
    static void credit(Card k, BigDecimal amount, String desc, String ref) {
        if (!"DEBIT".equals(k.kind)) k.balance = k.balance.add(amount);
        post(k, "C", amount, desc, ref);
    }

    static void post(Card k, String drcr, BigDecimal amount, String desc, String ref) {
        Txn t = new Txn();
        t.ref = ref;
        t.date = LocalDate.now().format(Bank.DAY);
        t.desc = desc;
        t.drcr = drcr;
        t.amount = amount;
        t.currency = k.currency;
        t.balance = k.balance;
        k.statement.add(0, t);
    }

    static JsonArray list(Bank b, Req r) {
        String type = r.get("cardType").toUpperCase();
        JsonArray out = new JsonArray();
        for (Card k : b.cardsOf(r.customer.cif)) {
            if (!type.isEmpty() && !type.contains(k.kind) && !k.kind.contains(type)) continue;
            out.add(Reply.obj("CardIndientifierId", k.id, "CardIndientifierType", k.idType, "CardNumber", k.masked(),
                    "Name", k.name, "productName", k.productName, "cardStatus", k.status, "Expiraydate", k.expiry,
                    "cardAlias", k.alias, "cardType", k.kind, "currency", k.currency));
        }
        return out;
    }

    /** What the card SDK needs to open its PIN screens for this card (read by CardSDKInitializeActivity). */
    static JsonObject sdk(BankServer s, Card k, String mobile) {
        return Reply.obj("SDKDETAILS", Reply.obj("cardIdentifierId", k.id, "cardIdentifierType", k.idType,
                "bankCode", String.valueOf(s.bank.info.getOrDefault("BankCode", "")), "rootUrl", s.baseUrl()), "MOBILE", mobile,
                "cardType", k.kind, "resultCode", "00");
    }

    /** Reads "channel": "amount[_...]" pairs of the request for the card's channels; checks and (apply) sets them. */
    static void limits(Bank b, Req r, Card k, boolean apply) {
        BigDecimal max = new BigDecimal(String.valueOf(b.info.getOrDefault("CardLimitMax", "500000")));
        int changed = 0;
        for (String channel : k.limits.keySet().toArray(new String[0])) {
            String v = r.get(channel);
            if (v.isEmpty()) continue;
            BigDecimal amount = Bank.money(v.split("_")[0]);
            if (amount.compareTo(max) > 0) throw new BankException("The " + channel + " limit can't exceed " + Bank.fmt(max));
            if (apply) k.limits.put(channel, amount);
            changed++;
        }
        if (changed == 0) throw new BankException("Please change at least one limit");
    }
}
