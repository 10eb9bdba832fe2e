package stubs;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Beneficiary;
import stubs.Bank.Customer;

/**
 * The stand-in bank server's (stubs/) fund transfers: own account, this bank, other local banks,
 * international, M-PESA, PesaLink and forex deals, and the beneficiaries they go to. Also the payment
 * machinery the other services use: a confirmation step (checks, the rows the confirmation screen
 * shows, an OTP) and a final step after the OTP that moves the money.
 */
final class TransferServices {
    private TransferServices() {
    }

    /** A payment as a request describes it. */
    static class Payment {
        Account from, to;
        BigDecimal amount;
        /** limit kind (FT, BILL, ...) and the transaction type the success screen shows */
        String kind, tranType, toLabel, desc;
        /** more work once the money has moved, given the reference (a card credited, an e-slip paid, ...) */
        Consumer<String> after;
        String message;
    }

    interface Builder {
        Payment build(Bank b, Req r);
    }

    /** Registers a confirmation code and/or the final code it leads to (either may be null). */
    static void pay(BankServer s, String confirm, String fin, Builder builder) {
        Bank b = s.bank;
        if (confirm != null) s.service(confirm, r -> confirm(b, r, builder.build(b, r)));
        if (fin != null) s.service(fin, r -> {
            otp(b, r);
            return execute(b, builder.build(b, r.with(b.pending.get(r.customer.cif))));
        });
    }

    static Reply confirm(Bank b, Req r, Payment p) {
        b.checkLimit(r.customer, p.kind, p.amount, p.from.currency);
        b.checkDebit(p.from, p.amount);
        b.pending.put(r.customer.cif, r.fields);
        b.issueOtp(r.customer.cif, p.tranType);
        List<String> rows = new ArrayList<>(List.of("From Account", p.from.number, "To", p.toLabel,
                "Amount", p.from.currency + " " + Bank.fmt(p.amount)));
        if (p.to != null && !p.to.currency.equals(p.from.currency) && b.customer(p.to.cif) != null) {
            rows.addAll(List.of("Credit Amount", p.to.currency + " " + Bank.fmt(b.convert(p.amount, p.from.currency, p.to.currency))));
        }
        String remark = r.get(Req.REMARK);
        if (!remark.isEmpty()) rows.addAll(List.of("Remark", remark));
        return Reply.ok(Reply.rows(rows.toArray(new String[0])));
    }

    static Reply execute(Bank b, Payment p) {
        Customer c = null;
        for (Customer x : b.customers) if (x.cif.equals(p.from.cif)) c = x;
        String ref = b.transfer(c, p.kind, p.from, p.to, p.amount, p.desc);
        if (p.after != null) p.after.accept(ref);
        return done(p.tranType, p.message != null ? p.message : p.tranType + " of " + p.from.currency + " " + Bank.fmt(p.amount)
                + " to " + p.toLabel + " was successful", p.from.number, p.toLabel, p.amount, p.from.currency, ref);
    }

    /** The success reply the OTP screens read: Message is JSON with the receipt's fields. */
    static Reply done(String tranType, String message, String from, String to, BigDecimal amount, String currency, String ref) {
        return Reply.ok(Reply.obj("TranType", tranType, "Message", message, "message", message, "FromAccount", from,
                "ToAcount", to, "Amount", Bank.fmt(amount), "Currency", currency, "ChargeCurrency", currency, "RefId", ref));
    }

    /** A success reply with only a message (beneficiaries, settings), as PostLoginOTPActivity reads it. */
    static Reply note(String message, Object... more) {
        JsonObject o = Reply.obj(more);
        o.addProperty("Message", message);
        o.addProperty("message", message);
        return Reply.ok(o);
    }

    /** Checks the OTP the customer typed against the one last sent to them. */
    static void otp(Bank b, Req r) {
        String code = r.otp();
        if (code.isEmpty()) throw new BankException("Please enter the OTP");
        b.verifyOtp(r.customer.cif, code);
    }

    /** The customer's own account among the values the request gives for the source. */
    static Account source(Bank b, Req r) {
        for (String name : Req.SOURCE) {
            Account a = b.account(Req.code(r.get(name)));
            if (a == null) a = b.account(r.get(name));
            if (a != null && a.cif.equals(r.customer.cif)) return a;
        }
        throw new BankException("Please select a valid source account");
    }

    static Payment payment(Bank b, Req r, String kind, String tranType) {
        Payment p = new Payment();
        p.from = source(b, r);
        p.amount = Bank.money(r.get(Req.AMOUNT));
        p.kind = kind;
        p.tranType = tranType;
        String remark = r.get(Req.REMARK);
        p.desc = tranType + (remark.isEmpty() ? "" : " " + remark);
        return p;
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        s.service("OWN_ACCOUNT_FT_LIST", r -> {
            List<String> accounts = new ArrayList<>();
            for (Account a : b.accountsOf(r.customer.cif)) {
                if (a.linked) accounts.add(a.number + "~" + a.type + "~" + a.currency + "~" + Bank.fmt(a.balance) + "~" + a.holder);
            }
            return Reply.ok(Reply.obj("AccountList", accounts, "CurrencyList", b.list("Currencies")));
        });
        s.service("OTHER_SBM_ACCOUNT_BENEFICIARY_LIST", r -> Reply.ok(Reply.obj("BeneficiaryList", bens(r.customer, "SAME"),
                "CurrencyList", b.list("Currencies"))));
        s.service("OTHER_BANK_ACCOUNT_BENEFICIARY_LIST", r -> Reply.ok(Reply.obj("BeneficiaryList", bens(r.customer, "OTHER"),
                "FtType", b.list("FtTypes"), "EFTCurrency", b.list("EFTCurrencies"), "RTGSCurrency", b.list("RTGSCurrencies"),
                "PurposeCodeList", b.list("PurposeCodes"))));
        s.service("INTERNATIONAL_BENEFICIARY_LIST", r -> Reply.ok(Reply.obj("BeneficiaryList", bens(r.customer, "INTL"),
                "CurrencyList", b.list("Currencies"), "PurposeCodeList", b.list("PurposeCodes"),
                "BeneficiaryCountryList", b.list("Countries"))));
        s.service("MPESA_BENEFICIARY_LIST", r -> Reply.ok(Reply.obj("Beneficiarylist", bens(r.customer, "MPESA"),
                "BeneficiaryList", bens(r.customer, "MPESA"))));
        s.service("OTHER_BANK_LIST_MB", r -> Reply.ok(b.list("Banks")));
        s.service("OTHER_BANK_BRANCH_LIST_MB", r -> {
            String bank = r.need("a bank", "BANK_CODE", "BranchListBankCode", "BenBankCode");
            List<String> out = new ArrayList<>();
            for (String branch : b.list("Branches")) if (branch.startsWith(bank + "_")) out.add(branch.substring(bank.length() + 1));
            return Reply.ok(out);
        });
        s.service("OTHER_BANK_CURRENCY_LIST_MB", r -> Reply.ok(b.list("Currencies")));
        s.service("GET_INTERNATIONAL_BENF_COUNTRY_LIST", r -> Reply.ok(Reply.obj("BeneficiaryCountryList", b.list("Countries"),
                "CurrencyList", b.list("Currencies"))));
        s.service("TREASURY_RATES_CONVERT_AMOUNT", r -> {
            BigDecimal amount = Bank.money(r.get("amount"));
            String from = Req.code(r.get("fromCurrency")), to = Req.code(r.get("toCurrency"));
            BigDecimal converted = b.convert(amount, from, to), kes = b.convert(amount, from, "KES");
            BigDecimal threshold = new BigDecimal(String.valueOf(b.info.getOrDefault("DocumentsAboveKES", "1000000")));
            return Reply.ok(Reply.obj("ConvertedAmount", Bank.fmt(converted), "FromCurrency", from, "ToCurrency", to,
                    "UPLOADDOCUMENTS", kes.compareTo(threshold) > 0 ? "Y" : "N"));
        });

        // transfers: SAME_BANK_FT_CONFIRMATION serves the own-account form (destination account) and the
        // this-bank form (beneficiary)
        Builder sameBank = (bank, r) -> {
            Payment p = payment(bank, r, "FT", "Fund Transfer");
            String id = r.get(Req.BENEFICIARY);
            if (!id.isEmpty()) {
                Beneficiary ben = bank.beneficiary(r.customer, id);
                p.to = bank.account(ben.account);
                if (p.to == null) throw new BankException("Beneficiary account " + ben.account + " not found");
                p.toLabel = ben.name + " " + ben.account;
            } else {
                p.to = bank.ownAccount(r.customer, Req.code(r.need("a destination account", Req.DESTINATION)));
                p.toLabel = p.to.number;
            }
            return p;
        };
        pay(s, "SAME_BANK_FT_CONFIRMATION", "FT_OWN_ACC_REQ", sameBank);
        pay(s, null, "FT_SAMEBAN_OTHRACC_REQ", sameBank);
        pay(s, "OTHER_BANK_FT_CONFIRMATION", "FT_OTHRBANK_ACC_REQ", (bank, r) -> external(bank, r, "OTHER", "OTHER_BANK",
                "Y".equals(r.get("isEFT", "TransactionType")) ? "EFT Transfer" : "RTGS Transfer"));
        pay(s, "INTERNATIONAL_FT_CONFIRMATION", "FT_INTERNALBANK_ACC_REQ", (bank, r) -> external(bank, r, "INTL", "INTERNATIONAL",
                "International Transfer"));
        pay(s, "MPESA_REQ_NEW_MB", "CHASE_TO_MPESA_REQ", (bank, r) -> {
            Payment p = payment(bank, r, "MPESA", "M-PESA Transfer");
            String mobile = r.get(Req.MOBILE);
            if (mobile.isEmpty()) mobile = r.customer.mobile;
            p.to = bank.internal("MPESA");
            p.toLabel = mobile;
            p.desc = "M-PESA to " + mobile;
            return p;
        });
        pay(s, "FX_TRADING_CONFIRMATION", "FX_TRADING_FINAL", (bank, r) -> {
            Payment p = payment(bank, r, "FT", "Forex Deal");
            String currency = Req.code(r.need("a currency", "Currency", "currency"));
            String ben = r.get("BenId");
            Account own = null;
            for (Account a : bank.accountsOf(r.customer.cif)) if (a.number.equals(Req.code(ben))) own = a;
            if (own != null) {
                // an own-account deal names the customer's account where a beneficiary would be
                p.to = own;
                p.toLabel = own.number;
            } else if (!ben.isEmpty()) {
                Beneficiary x = bank.beneficiary(r.customer, ben);
                p.to = "SAME".equals(x.kind) ? bank.account(x.account) : bank.internal("OTHER".equals(x.kind) ? "OTHER_BANK" : "INTERNATIONAL");
                p.toLabel = x.name + " " + x.account;
            } else {
                for (Account a : bank.accountsOf(r.customer.cif)) if (a.currency.equals(currency) && a != p.from) p.to = a;
                if (p.to == null) throw new BankException("You have no " + currency + " account");
                p.toLabel = p.to.number;
            }
            p.desc = "Forex deal " + r.get("TicketNumber") + " " + p.from.currency + "/" + currency;
            return p;
        });

        // PesaLink
        s.service("PESALINK_BANK_LIST_DROP_DOWN", r -> Reply.ok(b.list("Banks")));
        s.service("PESALINK_DELINK_MOBILE_VALIDATION", r -> {
            String mobile = r.get("MOBILE_KEY", "Mobile", "MobileNumber");
            Customer c = mobile.isEmpty() ? r.customer : b.customerByMobile(mobile);
            if (c == null || !c.pesalinkLinked) throw new BankException("This mobile number is not linked to PesaLink");
            return Reply.ok(List.of(c.pesalinkBank));
        });
        for (String step : new String[]{"PESALINK_CUSTOMER_REGISTER_CONFIRMATION", "PESALINK_CUSTOMER_DELINK_CONFIRMATION",
                "PESALINK_CUSTOMER_UPDATE_CONFIRMATION"}) {
            s.service(step, r -> {
                Account a = b.ownAccount(r.customer, r.need("an account", "ACCOUNT_KEY", "Account", "AccountPrefix"));
                boolean register = step.contains("REGISTER");
                if (register == r.customer.pesalinkLinked) {
                    throw new BankException(register ? "Your phone is already linked to PesaLink" : "Your phone is not linked to PesaLink");
                }
                b.pending.put(r.customer.cif, r.fields);
                b.issueOtp(r.customer.cif, "PesaLink");
                return Reply.ok("Account " + a.number + " with mobile number " + r.customer.mobile);
            });
        }
        s.service("PESALINK_CUSTOMER_REG", r -> pesalink(b, r, true));
        s.service("PESALINK_CUSTOMER_UPDATE", r -> pesalink(b, r, true));
        s.service("PESALINK_CUSTOMER_DELINK", r -> pesalink(b, r, false));
        Builder pesalink = (bank, r) -> {
            Payment p = payment(bank, r, "FT", "PesaLink Transfer");
            String recipient = r.need("a recipient", "Recipient");
            Customer payee = bank.customerByMobile(recipient);
            Account to = payee != null && payee.pesalinkLinked ? bank.account(payee.pesalinkAccount) : bank.account(recipient);
            if (to != null && bank.customer(to.cif) == null) to = null;
            p.to = to != null ? to : bank.internal("OTHER_BANK");
            p.toLabel = recipient;
            p.desc = "PesaLink to " + recipient;
            return p;
        };
        pay(s, "PESALINK_A2A_TRANSFER_CONFIRMATION", "PESALINK_A2A_TRANSFER", pesalink);
        pay(s, "PESALINK_A2P_TRANSFER_CONFIRMATION", "PESALINK_A2P_TRANSFER", pesalink);

        Beneficiaries.register(s);
    }

    /** To a beneficiary outside this bank: the money goes to the bank's clearing account for that route. */
    static Payment external(Bank b, Req r, String kind, String clearing, String tranType) {
        Payment p = payment(b, r, "FT", tranType);
        Beneficiary ben = b.beneficiary(r.customer, r.need("a beneficiary", Req.BENEFICIARY));
        if (!ben.kind.equals(kind)) throw new BankException("Please select a valid beneficiary");
        p.to = b.internal(clearing);
        p.toLabel = ben.name + " " + ben.account;
        p.desc = tranType + " to " + ben.name + " " + ben.bankName + " " + ben.account;
        return p;
    }

    static Reply pesalink(Bank b, Req r, boolean link) {
        otp(b, r);
        Req m = r.with(b.pending.get(r.customer.cif));
        Customer c = r.customer;
        if (link) {
            c.pesalinkAccount = b.ownAccount(c, m.need("an account", "ACCOUNT_KEY", "Account", "AccountPrefix")).number;
            c.pesalinkBank = String.valueOf(b.info.getOrDefault("BankCode", "SBM")) + "-" + b.info.getOrDefault("BankName", "");
        }
        c.pesalinkLinked = link;
        return note(link ? "Your mobile number is linked to account " + c.pesalinkAccount + " on PesaLink"
                : "Your mobile number has been delinked from PesaLink");
    }

    /** "id-Name (account)" entries of the customer's beneficiaries of one kind. */
    static List<String> bens(Customer c, String kind) {
        List<String> out = new ArrayList<>();
        for (Beneficiary x : c.beneficiaries) {
            if (!x.kind.equals(kind)) continue;
            out.add(x.id + "-" + x.name + " (" + ("MPESA".equals(kind) ? x.mobile : x.account) + ")");
        }
        return out;
    }
}
