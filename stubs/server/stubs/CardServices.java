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
        BankServer.Service cardList = r -> Reply.ok(Reply.obj("carddetails", list(b, r), "DebitProductsList", b.list("DebitCardProducts"),
                "PrepaidProductsList", b.list("PrepaidCardProducts"), "BranchList", b.list("BankBranches")));
        s.service("CARD_LIST_VIEW", cardList);
        s.service("CARD_LIST", cardList);
        s.service("CARD_INFO", r -> {
            Card k = own(b, r);
            JsonArray balances = new JsonArray();
            BigDecimal available = balance(b, k);
            Object[][] rows = {{"TOTAL_DUE", k.billAmount}, {"AVAILABLE", available}, {"BLOCKED", BigDecimal.ZERO},
                    {"TOTAL_BALANCE", "CREDIT".equals(k.kind) ? k.creditLimit.subtract(available) : available},
                    {"AVAILABLE_CASH", available}, {"CR_LIMIT", k.creditLimit}};
            for (Object[] row : rows) {
                String amount = Bank.fmt((BigDecimal) row[1]);
                balances.add(Reply.obj("type", row[0], "currency", k.currency, "amount", amount, "value", amount));
            }
            return Reply.ok(Reply.obj("balance", balances));
        });
        s.service("CARD_CURRENCY_LIST", r -> Reply.ok(b.list("CardCurrencies")));
        s.service("CARD_BALENCE_ENQUIRY", r -> {
            Card k = own(b, r);
            JsonArray wallets = new JsonArray();
            wallets.add(Reply.obj("currency", k.currency, "amount", Bank.fmt(balance(b, k))));
            return Reply.ok(Reply.obj("summarybalence", Reply.obj("currency", k.currency, "amount", Bank.fmt(balance(b, k))),
                    "cardholder_name", k.name, "wallets", wallets, "creditLimit", Bank.fmt(k.creditLimit)));
        });
        BankServer.Service statement = r -> {
            Card k = own(b, r);
            JsonArray txns = new JsonArray();
            for (Txn t : k.statement) {
                // the bill's rows (TransactionAdapter) read these keys
                JsonObject row = AccountServices.txn(t);
                row.addProperty("TransactionDetails", t.desc);
                row.addProperty("D".equals(t.drcr) ? "Debit" : "Credit", Bank.fmt(t.amount));
                row.addProperty("TransactionDate", t.date);
                txns.add(row);
            }
            String url = AccountServices.document(s, "card-statement", AccountServices.statement("card " + k.masked()
                    + " (" + k.currency + ")", k.statement, r.get("fromDt"), r.get("toDt")));
            // by e-mail (sendMail=Y) the message, as the account statement service answers
            if ("Y".equals(r.get("sendMail"))) {
                return Reply.ok("Your statement for card " + k.masked() + " has been sent to " + r.customer.email).with("OutputURL", url);
            }
            return Reply.ok(Reply.obj("reportUrl", url,
                    "billAmount", Bank.fmt(k.billAmount), "minimunBillAmount", Bank.fmt(k.minBill), "dueDate", k.dueDate,
                    "transactions", txns));
        };
        // a credit card's billing periods, "code-label" each (the bill form splits them): the last three months
        s.service("CARD_BILLING_PERIODS", r -> {
            own(b, r);
            JsonArray periods = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                java.time.YearMonth m = java.time.YearMonth.now().minusMonths(i);
                periods.add(m.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")) + "-"
                        + m.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)));
            }
            return Reply.ok(periods);
        });
        s.service("CARD_FULL_STATEMENT", statement);
        s.service("CREDIT_CARD_FULL_STATEMENT", statement);
        s.service("CARD_BILL_STATEMENT", statement);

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
            // change and forgot PIN (serviceType) only hand out the card SDK's input
            if (r.get("serviceType").isEmpty()) k.status = "Active";
            return Reply.ok(sdk(s, k, r.customer.mobile));
        });
        // the card SDK's input for a card (its details and PIN screens)
        s.service("CARD_SDK_DETAILS", r -> Reply.ok(sdk(s, own(b, r), r.customer.mobile)));
        s.service("CARD_ACTIVATE_CONFIRMATION", r -> {
            Card k = b.card(Req.code(r.need("the card", "cardNo", "cardId")));
            if (k == null || !k.cif.equals(r.customer.cif)) throw new BankException("Card not found");
            boolean ok = Boolean.parseBoolean(r.get("isSuccess"));
            String service = r.get("serviceType");
            if (ok && !"ChangePin".equals(service) && "Inactive".equalsIgnoreCase(k.status)) k.status = "Active";
            return Reply.ok(ok ? service + " completed for card " + k.masked() : service + " was not completed");
        });

        // limits: the card's per-channel limits, changed with an OTP
        BankServer.Service spendLimits = r -> {
            Card k = own(b, r);
            JsonObject out = new JsonObject();
            for (Map.Entry<String, BigDecimal> e : k.limits.entrySet()) {
                out.add(e.getKey(), Reply.obj("currency", k.currency, "currentAmount", Bank.fmt(e.getValue()),
                        "maxAmount", Bank.fmt(maxLimit(b, e.getKey())), "limitType", e.getKey()));
            }
            return Reply.ok(out);
        };
        s.service("CARD_SPEND_LIMITS", spendLimits);
        s.service("CARD_LIMITS", spendLimits);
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
            Map<?, ?> titles = (Map<?, ?>) b.info.getOrDefault("CardChannels", new LinkedHashMap<>());
            for (Map.Entry<String, String> e : k.restrictions.entrySet()) {
                JsonObject item = Reply.obj("Title", titles.containsKey(e.getKey()) ? titles.get(e.getKey()) : e.getKey(),
                        "restriction_type", e.getKey());
                item.addProperty("isAllowed", "Y".equals(e.getValue()));
                out.add(item);
            }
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
                    String name = item.isJsonObject() ? item.getAsJsonObject().get("restriction_type").getAsString() : item.getAsString();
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
        cardPay(s, "CARDS_C2MPFT_CFM", "CARDS_C2MPFT_FINAL", "mobile", false);
        cardPay(s, "CARDS_MP2CFT_CFM", "CARDS_MP2CFT_FINAL", "mpesa", false);

        // another card (prepaid or credit, of anyone at this bank) loaded from an account, a card or M-PESA
        BankServer.Service loadCheck = r -> {
            Move m = load(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "card load");
            return Reply.ok(Reply.rows("From", m.fromLabel, "To", m.toLabel, "Amount", m.currency + " " + Bank.fmt(m.amount)));
        };
        s.service("CARD_LOAD_CONF", loadCheck);
        s.service("CARD_LOAD_FINAL", r -> {
            TransferServices.otp(b, r);
            Move m = load(b, r.with(b.pending.get(r.customer.cif)));
            String ref;
            if (m.account != null) {
                ref = b.transfer(r.customer, "CARD", m.account, b.internal("CARDS"), m.amount, "Load card " + m.toLabel);
                credit(m.toCard, b.convert(m.amount, m.currency, m.toCard.currency), "Load from " + m.fromLabel, ref);
            } else {
                ref = b.ref("CT");
                if (m.from != null) out(b, m.from, m.amount, "Load card " + m.toLabel, ref);
                else b.post(b.internal("MPESA"), "D", m.amount, "M-PESA to card " + m.toLabel, ref);
                in(b, m.toCard, b.convert(m.amount, m.currency, m.toCard.currency), "Load from " + m.fromLabel, ref);
            }
            return TransferServices.done("Card Load", "Card " + m.toLabel + " has been loaded with " + m.currency + " " + Bank.fmt(m.amount),
                    m.fromLabel, m.toLabel, m.amount, m.currency, ref);
        });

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
        Account toAccount, account;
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
        checkSpend(m.from, m.amount);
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

    /** A load of another card: from an own account (tranType Acc), an own card (Card) or M-PESA (Mpesa). */
    static Move load(Bank b, Req r) {
        Move m = new Move();
        m.amount = Bank.money(r.get(Req.AMOUNT));
        m.toCard = card(b, r, "toCard");
        if ("DEBIT".equals(m.toCard.kind)) throw new BankException("Please enter a prepaid or credit card number");
        m.toLabel = m.toCard.masked();
        String type = r.get("tranType");
        if ("Card".equalsIgnoreCase(type)) {
            m.from = card(b, r, "sourceCard");
            if (!m.from.cif.equals(r.customer.cif) || m.from == m.toCard) throw new BankException("Please select another card");
            checkSpend(m.from, m.amount);
            if (balance(b, m.from).compareTo(m.amount) < 0) throw new BankException("Insufficient card balance");
            m.fromLabel = m.from.masked();
            m.currency = m.from.currency;
        } else if ("Mpesa".equalsIgnoreCase(type)) {
            m.fromLabel = "M-PESA " + r.get(Req.MOBILE);
            m.currency = m.toCard.currency;
        } else {
            m.account = b.ownAccount(r.customer, Req.code(r.need("an account", "sourceAccount", "SourceAccNo")));
            b.checkDebit(m.account, m.amount);
            m.fromLabel = m.account.number;
            m.currency = m.account.currency;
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
        if (!type.contains("DEBIT") && !type.contains("CREDIT") && !type.contains("PREPAID")) type = "";
        JsonArray out = new JsonArray();
        for (Card k : b.cardsOf(r.customer.cif)) {
            if (!type.isEmpty() && !type.contains(k.kind)) continue;
            out.add(Reply.obj("CardIndientifierId", k.id, "CardIndientifierType", k.idType, "CardNumber", k.masked(),
                    "Name", k.name, "productName", k.productName, "cardStatus", k.status, "Expiraydate", k.expiry,
                    "cardAlias", k.alias, "cardType", k.kind, "currency", k.currency));
        }
        return out;
    }

    /** What the card SDK needs to open its PIN screens for this card (read by CardSDKInitializeActivity). */
    static JsonObject sdk(BankServer s, Card k, String mobile) {
        return Reply.obj("SDKDETAILS", Reply.obj("cardIdentifierId", k.id, "cardIdentifierType", k.idType,
                "bankCode", String.valueOf(s.bank.info.getOrDefault("BankCode", "")), "token", stubs.card.CardRoutes.token(k)), "MOBILE", mobile,
                "cardType", k.kind, "resultCode", "00");
    }

    /** the request keys of the limits form and the limits they change */
    static final String[][] LIMIT_FIELDS = {{"tranLimit", "TranLimits"}, {"dailyLimit", "DailyLimits"}, {"montlyLimit", "MonthlyLimits"}};

    static BigDecimal maxLimit(Bank b, String limit) {
        Map<?, ?> max = (Map<?, ?>) b.info.getOrDefault("CardLimitMax", new LinkedHashMap<>());
        return new BigDecimal(String.valueOf(max.containsKey(limit) ? max.get(limit) : "1000000"));
    }

    /** Reads "amount_currency_type" values of tranLimit, dailyLimit, montlyLimit; checks them and (apply) sets them. */
    static void limits(Bank b, Req r, Card k, boolean apply) {
        int changed = 0;
        for (String[] field : LIMIT_FIELDS) {
            String v = r.get(field[0], field[1]);
            if (v.isEmpty() || !k.limits.containsKey(field[1])) continue;
            BigDecimal amount = Bank.money(v.split("_")[0]);
            if (amount.compareTo(maxLimit(b, field[1])) > 0) {
                throw new BankException("The limit can't exceed " + Bank.fmt(maxLimit(b, field[1])));
            }
            if (apply) k.limits.put(field[1], amount);
            changed++;
        }
        if (changed == 0) throw new BankException("Please change at least one limit");
    }

    /** Refuses a card spend over the card's transaction, daily or monthly limit, or on a blocked online channel. */
    static void checkSpend(Card k, BigDecimal amount) {
        if ("N".equals(k.restrictions.get("ECOM"))) throw new BankException("Online use of this card is blocked");
        BigDecimal day = amount, month = amount;
        LocalDate today = LocalDate.now();
        for (Txn t : k.statement) {
            if (!"D".equals(t.drcr)) continue;
            LocalDate d = LocalDate.parse(t.date, Bank.DAY);
            if (d.equals(today)) day = day.add(t.amount);
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month = month.add(t.amount);
        }
        String[][] checks = {{"TranLimits", "transaction"}, {"DailyLimits", "daily"}, {"MonthlyLimits", "monthly"}};
        BigDecimal[] spent = {amount, day, month};
        for (int i = 0; i < 3; i++) {
            BigDecimal limit = k.limits.get(checks[i][0]);
            if (limit != null && spent[i].compareTo(limit) > 0) {
                throw new BankException("Amount exceeds the card's " + checks[i][1] + " limit of " + Bank.fmt(limit));
            }
        }
    }
}
