package stubs;

import stubs.Bank.BankException;
import stubs.Bank.Beneficiary;
import stubs.Bank.Customer;

/**
 * The stand-in bank server's (stubs/) beneficiaries: add, view, edit and delete, for this bank (SAME),
 * other local banks (OTHER), international banks (INTL) and M-PESA (MPESA). Each change is confirmed first
 * (checks and an OTP), then made by the final code with the OTP.
 */
final class Beneficiaries {
    private Beneficiaries() {
    }

    // field names the add, edit and view screens use, by role
    static final String[] NAME = {"BeneficiaryName", "BenName", "Name"};
    static final String[] ACCOUNT = {"BeneficiaryAcc", "BenAcc", "BeneficiaryAccount", "Account"};
    static final String[] MOBILE = {"BeneficiaryMobNo", "BenMobile", "BeneficiaryMobile", "MobileKeySameBank", "Mobile",
            "MobileNumber"};
    static final String[] ALIAS = {"BeneficiaryAlias", "BenAlias", "Alias"};
    static final String[] BANK = {"BeneficiaryBank", "BenBankCode", "BankCode", "BranchListBankCode", "Bank"};
    static final String[] BRANCH = {"BeneficiaryBranchName", "Branch", "BeneficiaryBranch"};
    static final String[] EMAIL = {"BeneficiaryEmail", "BenEmail", "Email"};
    static final String[] COMMENT = {"BeneficiaryComment", "BenComment", "Comment"};
    static final String[] COUNTRY = {"BeneficiaryCountry", "Country", "CountryKey"};
    static final String[] SWIFT = {"BeneficiarySwiftCode", "SwiftCode", "Swift"};
    static final String[] IBAN = {"IBANNo", "IbanNo", "Iban"};

    static void register(BankServer s) {
        Bank b = s.bank;
        kind(s, "SAME", "ADD_BEN_SAME_BNK_CONFIRMATION", "SAME_BANK_BENE_ADD_REQ", "BEN_VIEW_SAMEBANK",
                "EDIT_BEN_SAME_BNK_CONFIRMATION", "BEN_UPDATE_SAMEBANK", "DEL_BEN_SAME_BNK_CONFIRMATION", "SAME_BANK_BENE_DEL_REQ");
        kind(s, "OTHER", "ADD_BEN_OTHER_BNK_CONFIRMATION", "OTHER_BANK_BENE_ADD_REQ", "BEN_VIEW_DOMESTIC",
                "EDIT_BEN_OTHER_BNK_CONFIRMATION", "BEN_UPDATE_DOMESTIC", "DEL_BEN_OTHER_BNK_CONFIRMATION", "OTHER_BANK_BENE_DEL_REQ");
        kind(s, "INTL", "ADD_BEN_INTL_BNK_CONFIRMATION", "INTERNAL_BANK_BENE_ADD_REQ", "BEN_VIEW_INTERNATIONAL",
                "EDIT_BEN_INTL_BNK_CONFIRMATION", "BEN_UPDATE_INTERNATIONAL", "DEL_BEN_INTL_BNK_CONFIRMATION", "INTERNAL_BANK_BENE_DEL_REQ");
        kind(s, "MPESA", "MPESA_ADD_BENEFICIARY_CONFIRMATION", "MPESA_ADD_BENEFICIARY", "MPESA_BENEFICIARY_DETAILS",
                "MPESA_EDIT_BENEFICIARY_CONFIRMATION", "MPESA_EDIT_BENEFICIARY", "MPESA_DELETE_BENEFICIARY_CONFIRMATION",
                "MPESA_DELETE_BENEFICIARY");
    }

    static void kind(BankServer s, String kind, String addCheck, String add, String view, String editCheck, String edit,
                     String deleteCheck, String delete) {
        Bank b = s.bank;
        s.service(addCheck, r -> {
            Beneficiary x = fill(b, r, new Beneficiary(), kind);
            unique(r.customer, x, null);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "add beneficiary");
            return Reply.ok("Add " + x.name + " " + ("MPESA".equals(kind) ? x.mobile : x.account));
        });
        s.service(add, r -> {
            TransferServices.otp(b, r);
            Beneficiary x = fill(b, r.with(b.pending.get(r.customer.cif)), new Beneficiary(), kind);
            unique(r.customer, x, null);
            x.id = b.ref("B");
            r.customer.beneficiaries.add(x);
            return TransferServices.note("Beneficiary " + x.name + " has been added", "benId", x.id);
        });
        s.service(view, r -> {
            Beneficiary x = find(b, r, kind);
            // the edit forms' confirmation does not name the beneficiary: it is the one viewed last
            b.pending.put(r.customer.cif, new java.util.LinkedHashMap<>(java.util.Map.of("BeneficiaryID", x.id)));
            return Reply.ok(view(x));
        });
        s.service(editCheck, r -> {
            Req m = r.with(b.pending.get(r.customer.cif));
            Beneficiary x = find(b, m, kind);
            Beneficiary changed = fill(b, r, copy(x), kind);
            unique(r.customer, changed, x);
            b.pending.put(r.customer.cif, m.fields);
            b.issueOtp(r.customer.cif, "edit beneficiary");
            return Reply.ok("Update " + changed.name);
        });
        s.service(edit, r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Beneficiary x = find(b, m, kind);
            Beneficiary changed = fill(b, m, copy(x), kind);
            unique(r.customer, changed, x);
            fill(b, m, x, kind);
            return TransferServices.note("Beneficiary " + x.name + " has been updated", "benId", x.id);
        });
        s.service(deleteCheck, r -> {
            Beneficiary x = find(b, r, kind);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "delete beneficiary");
            return Reply.ok("Delete " + x.name);
        });
        s.service(delete, r -> {
            TransferServices.otp(b, r);
            Beneficiary x = find(b, r.with(b.pending.get(r.customer.cif)), kind);
            r.customer.beneficiaries.remove(x);
            return TransferServices.note("Beneficiary " + x.name + " has been deleted");
        });
    }

    static Beneficiary find(Bank b, Req r, String kind) {
        Beneficiary x = b.beneficiary(r.customer, r.need("a beneficiary", Req.BENEFICIARY));
        if (!x.kind.equals(kind)) throw new BankException("Beneficiary not found");
        return x;
    }

    /** Sets the beneficiary's fields from the request (fields not given keep their value) and checks them. */
    static Beneficiary fill(Bank b, Req r, Beneficiary x, String kind) {
        x.kind = kind;
        x.name = or(r.get(NAME), x.name);
        x.alias = or(r.get(ALIAS), x.alias);
        x.account = or(r.get(ACCOUNT), x.account);
        x.mobile = or(r.get(MOBILE), x.mobile);
        x.email = or(r.get(EMAIL), x.email);
        x.comment = or(r.get(COMMENT), x.comment);
        x.branch = or(r.get(BRANCH), x.branch);
        x.swift = or(r.get(SWIFT), x.swift);
        x.iban = or(r.get(IBAN), x.iban);
        x.town = or(r.get("townName", "Town"), x.town);
        x.currency = or(Req.code(r.get("currency", "BenCurr")), x.currency);
        String country = r.get(COUNTRY);
        if (!country.isEmpty()) x.country = country;
        String bank = Req.code(r.get(BANK));
        if (!bank.isEmpty()) {
            x.bank = bank;
            for (String entry : b.list("Banks")) if (Req.code(entry).equals(bank)) x.bankName = entry.substring(entry.indexOf('-') + 1);
        }
        if ("MPESA".equals(kind)) {
            if (Bank.digits(x.mobile).length() < 9) throw new BankException("Please enter a valid mobile number");
            if (x.name == null || x.name.isEmpty()) x.name = x.mobile;
            return x;
        }
        if (x.name == null || x.name.isEmpty()) throw new BankException("Please enter the beneficiary name");
        if (x.account == null || x.account.isEmpty()) throw new BankException("Please enter the account number");
        if ("SAME".equals(kind)) {
            Bank.Account a = b.account(x.account);
            if (a == null) throw new BankException("Account " + x.account + " does not exist in this bank");
            if (a.cif.equals(r.customer.cif)) throw new BankException("This is your own account");
            x.bankName = String.valueOf(b.info.getOrDefault("BankName", ""));
        }
        if ("OTHER".equals(kind) && x.bank.isEmpty()) throw new BankException("Please select the beneficiary's bank");
        return x;
    }

    static void unique(Customer c, Beneficiary x, Beneficiary self) {
        for (Beneficiary y : c.beneficiaries) {
            if (y == self || !y.kind.equals(x.kind)) continue;
            boolean same = "MPESA".equals(x.kind) ? Bank.digits(y.mobile).equals(Bank.digits(x.mobile))
                    : y.account.equals(x.account) && y.bank.equals(x.bank);
            if (same) throw new BankException("This beneficiary already exists");
        }
    }

    /** The beneficiary's details as the edit forms read them. */
    static Object view(Beneficiary x) {
        if ("MPESA".equals(x.kind)) {
            return Reply.obj("beneficiaryname", x.name, "beneficiaryalias", x.alias, "beneficiarymobile", x.mobile, "beneficiaryid", x.id);
        }
        return Reply.obj("BenName", x.name, "BenAlias", x.alias, "BenAcc", x.account, "BenMobile", x.mobile, "BenEmail", x.email,
                "BenComment", x.comment, "BenBankCode", x.bank, "BenBankName", x.bankName, "Branch", x.branch, "SwiftCode", x.swift,
                "IBAN", x.iban, "Country", x.country.contains("-") ? x.country.substring(x.country.indexOf('-') + 1) : x.country,
                "CountryCode", x.country, "BenCurr", x.currency, "townName", x.town, "BeneficiaryID", x.id);
    }

    static Beneficiary copy(Beneficiary x) {
        return Bank.gson().fromJson(Bank.gson().toJson(x), Beneficiary.class);
    }

    static String or(String value, String old) {
        return value == null || value.isEmpty() ? old : value;
    }
}
