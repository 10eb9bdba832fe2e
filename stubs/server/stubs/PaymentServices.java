package stubs;

import java.math.BigDecimal;

import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Biller;
import stubs.Bank.Card;
import stubs.Bank.Eslip;
import stubs.Bank.Merchant;
import stubs.TransferServices.Payment;

/**
 * The stand-in bank server's (stubs/) payments: bills (TV, power, water, KRA, eCitizen), airtime,
 * merchants (PayBill, till, QR), credit-card bills and prepaid-card loads from an account, and the
 * transfer that wakes a dormant account. The money goes to the biller's or merchant's account.
 */
final class PaymentServices {
    private PaymentServices() {
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        String[][] bills = {{"ZUKU_BILL_PAY_CONFIRMATION", "ZUKU_BILL_PAY", "ZUKU"}, {"DSTV_BILL_PAY_CONFIRMATION", "DSTV_BILL_PAY", "DSTV"},
                {"GOTV_BILL_PAY_CONFIRMATION", "GOTV_BILL_PAY", "GOTV"}, {"STARTIMES_BILL_PAY_CONFIRMATION", "STARTIMES_BILL_PAY", "STARTIMES"},
                {"NAIROBIWATER_BILL_PAY_CONFIRMATION", "NAIROBIWATER_BILL_PAY", "NAIROBIWATER"},
                {"KISUMUWATER_BILL_PAY_CONFIRMATION", "KISUMUWATER_BILL_PAY", "KISUMUWATER"},
                {"KPLCPOST_BILL_PAY_CONFIRMATION", "KPLCPOST_BILL_PAY", "KPLCPOST"}, {"KPLC_FT_CONFIRMATION", "KPLC_PP_BT_REQ", "KPLC"},
                {"CONF_ECITIZEN_PAYMENT", "ECITIZEN_PAYMENT", "ECITIZEN"}};
        for (String[] bill : bills) TransferServices.pay(s, bill[0], bill[1], (bank, r) -> bill(bank, r, bill[2]));
        s.service("ECITIZEN_PAYMENT_CURRENCY", r -> Reply.ok(b.list("Currencies")));

        s.service("KRA_APP_ESLIP_STATUS", r -> {
            Eslip e = eslip(b, r);
            return Reply.ok(Reply.obj("KraEslipNumber", e.number, "totalAMt", Bank.fmt(e.amount), "Status", e.status));
        });
        TransferServices.pay(s, "KRA_FT_CONFIRMATION", "KRA_TAX_PAYMENT_REQ", (bank, r) -> {
            Eslip e = eslip(bank, r);
            Payment p = bill(bank, r, "KRA");
            if (p.amount.compareTo(e.amount) != 0) throw new BankException("The amount must be the e-slip's total of " + Bank.fmt(e.amount));
            p.toLabel = "KRA e-slip " + e.number;
            p.after = ref -> e.status = "Paid";
            return p;
        });

        TransferServices.pay(s, "AIRTIME_TOPUP_FT_CONFIRMATION", null, PaymentServices::airtime);
        TransferServices.pay(s, null, "AIRTM_OWNMOB_REQ", PaymentServices::airtime);
        TransferServices.pay(s, null, "AIRTM_OTHRMOB_REQ", PaymentServices::airtime);

        TransferServices.pay(s, "PAY_MERCHANT_CONFIRMATION", "PAY_MERCHANT", (bank, r) -> {
            Payment p = TransferServices.payment(bank, r, "MERCHANT", "Merchant Payment");
            String type = r.get("PAYMENT_TYPE", "PaymentType"), number = r.need("the merchant number", Req.DESTINATION);
            if ("BankAccount".equalsIgnoreCase(type)) {
                p.to = bank.internal("OTHER_BANK");
                p.toLabel = Req.code(r.get("BANK_CODE", "BankCode")) + " " + number;
            } else {
                Merchant m = null;
                for (Merchant x : bank.merchants) if (number.equals(x.till) || number.equals(x.paybill)) m = x;
                if (m == null) throw new BankException("Merchant " + number + " not found");
                p.to = bank.account(m.account);
                p.toLabel = m.name + " " + number;
            }
            p.desc = "Merchant payment " + p.toLabel;
            return p;
        });
        s.service("GET_MERCHANT_QR_INFO", r -> {
            Merchant m = merchant(b, r);
            return Reply.ok("").with("merchantId", m.id).with("merchantName", m.name).with("amount", "").with("reference", m.till);
        });
        TransferServices.pay(s, "MERCHANT_QR_PAYMENT_CONF", "MERCHANT_QR_PAYMENT_PAYMENT", (bank, r) -> {
            Payment p = TransferServices.payment(bank, r, "MERCHANT", "Scan and Pay");
            Merchant m = merchant(bank, r);
            p.to = bank.account(m.account);
            p.toLabel = m.name;
            p.desc = "QR payment " + m.name;
            return p;
        });

        TransferServices.pay(s, "CREDIT_CARD_FT_CONFIRMATION", "CREDIT_CARD_BP_REQ", (bank, r) -> {
            Payment p = TransferServices.payment(bank, r, "BILL", "Credit Card Payment");
            Card k = card(bank, r, "CrebitCardNumber");
            if (!"CREDIT".equals(k.kind)) throw new BankException("Card " + k.masked() + " is not a credit card");
            p.to = bank.internal("CARDS");
            p.toLabel = k.masked();
            p.after = ref -> {
                BigDecimal paid = bank.convert(p.amount, p.from.currency, k.currency);
                k.balance = k.balance.add(paid);
                k.billAmount = k.billAmount.subtract(paid).max(BigDecimal.ZERO);
                k.minBill = k.minBill.subtract(paid).max(BigDecimal.ZERO);
                CardServices.post(k, "C", paid, "Payment from " + p.from.number, ref);
            };
            return p;
        });
        s.service("PREPAID_CARD_CURRENCY_LIST_MB", r -> Reply.ok(b.list("CardCurrencies")));
        TransferServices.pay(s, "DEBIT_CARD_FT_CONFIRMATION", "LT_PREPAD_CARD_REQ", (bank, r) -> {
            Payment p = TransferServices.payment(bank, r, "CARD", "Prepaid Card Load");
            Card k = card(bank, r, "PrePaidCardNum");
            if (!"PREPAID".equals(k.kind)) throw new BankException("Card " + k.masked() + " is not a prepaid card");
            p.to = bank.internal("CARDS");
            p.toLabel = k.masked();
            p.after = ref -> {
                BigDecimal loaded = bank.convert(p.amount, p.from.currency, k.currency);
                CardServices.credit(k, loaded, "Load from " + p.from.number, ref);
            };
            return p;
        });

        TransferServices.pay(s, "DORMANTACCOUNT_ACTIVATION_CONF", "DORMANTACCOUNT_ACTIVATION_PAYMENT", (bank, r) -> {
            Payment p = TransferServices.payment(bank, r, "DORMANTACCOUNT", "Dormant Account Activation");
            Account to = bank.ownAccount(r.customer, Req.code(r.need("the dormant account", Req.DESTINATION)));
            if (!"Dormant".equalsIgnoreCase(to.status)) throw new BankException("Account " + to.number + " is not dormant");
            p.to = to;
            p.toLabel = to.number;
            p.after = ref -> to.status = "Active";
            p.message = "Account " + to.number + " has been activated";
            return p;
        });
    }

    static Payment bill(Bank b, Req r, String code) {
        Biller biller = b.biller(code);
        Payment p = TransferServices.payment(b, r, "BILL", biller.name);
        String reference = r.need("the account or reference number", Req.DESTINATION);
        p.to = b.account(biller.account);
        p.toLabel = biller.name + " " + reference;
        p.desc = biller.name + " " + reference;
        if ("KPLC".equals(code)) {
            String token = String.format("%020d", Math.abs((reference + System.nanoTime()).hashCode()) * 1000003L);
            p.message = "KPLC token for meter " + reference + ": " + token;
        }
        return p;
    }

    static Payment airtime(Bank b, Req r) {
        Payment p = TransferServices.payment(b, r, "AIRTIME", "Airtime Top Up");
        String mobile = r.get(Req.MOBILE);
        if (mobile.isEmpty()) mobile = r.customer.mobile;
        String provider = Req.code(r.get("AirtimeProvider", "Provider", "Operator"));
        p.to = b.internal(provider.isEmpty() ? "AIRTIME" : b.internal.containsKey("AIRTIME_" + provider) ? "AIRTIME_" + provider : "AIRTIME");
        p.toLabel = mobile;
        p.desc = "Airtime " + provider + " " + mobile;
        return p;
    }

    static Eslip eslip(Bank b, Req r) {
        String number = r.need("the e-slip number", "KraEslipNumber", "EslipNumber", "BillReference");
        for (Eslip e : b.eslips) {
            if (!e.number.equals(number)) continue;
            if ("Paid".equals(e.status)) throw new BankException("E-slip " + number + " is already paid");
            return e;
        }
        throw new BankException("E-slip " + number + " not found");
    }

    static Merchant merchant(Bank b, Req r) {
        String qr = r.need("a QR code", "QrData");
        for (Merchant m : b.merchants) if (qr.equals(m.qr) || qr.equals(m.till) || qr.equals(m.id)) return m;
        throw new BankException("This QR code is not a merchant of this bank");
    }

    static Card card(Bank b, Req r, String key) {
        Card k = b.card(r.need("the card number", key, "CardNumber", "CardNo"));
        if (k == null) throw new BankException("Card not found");
        if (!"Active".equalsIgnoreCase(k.status)) throw new BankException("Card " + k.masked() + " is " + k.status);
        return k;
    }
}
