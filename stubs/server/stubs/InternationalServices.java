package stubs;

import java.util.ArrayList;
import java.util.List;

import stubs.Bank.BankException;
import stubs.Bank.Beneficiary;

/**
 * The stand-in bank server's (stubs/) international telegraphic transfers (TT): the beneficiary forms
 * built from a bank look-up (fields "TAG~value", lists "code_name"), adding and editing TT beneficiaries
 * (kept as international beneficiaries), and the transfer's lists and confirmation. The transfer itself
 * ends in FT_INTERNALBANK_ACC_REQ (TransferServices).
 */
final class InternationalServices {
    private InternationalServices() {
    }

    /** the fields of a TT beneficiary form */
    static final String[] FORM = {"FIRSTNAME", "MIDDLENAME", "LASTNAME", "ACCOUNTNUMBER_IBAN", "ADDRESSLINE1", "ADDRESSLINE2", "COUNTRYDD"};

    static void register(BankServer s) {
        Bank b = s.bank;
        BankServer.Service lists = r -> Reply.ok(Reply.obj("PurposeCodeList", b.list("PurposeCodes"),
                "AEDPurposeCodeList", b.list("AEDPurposeCodes"), "BeneficiaryList", TransferServices.bens(r.customer, "INTL"),
                "ChargeTypeList", b.list("ChargeTypes")));
        s.service("TT_TRANSFER_LIST", lists);
        s.service("TT_TRANSFER_OTP_RESEND", r -> {
            b.issueOtp(r.customer.cif, "international transfer");
            return lists.handle(r);
        });
        s.service("TT_TRANSFER_CONF", r -> TransferServices.confirm(b, r,
                TransferServices.external(b, r, "INTL", "INTERNATIONAL", "International Transfer")));
        BankServer.Service codes = r -> Reply.ok(Reply.obj("currencyArray", b.list("Currencies"), "codeArray", b.list("TTCodeTypes")));
        s.service("TT_BENEFICIARY_LIST", codes);
        s.service("TT_ADD_BENEFICIARY_LIST", codes);
        BankServer.Service benList = r -> Reply.ok(Reply.obj("BeneficiaryList", TransferServices.bens(r.customer, "INTL")));
        s.service("TT_EDIT_BENEFICIARY_LIST", benList);
        s.service("TT_DELETE_BENEFICIARY_LIST", benList);
        BankServer.Service details = r -> {
            Beneficiary x = b.beneficiary(r.customer, r.need("a beneficiary", "benId", "BEN_ID"));
            String[] names = x.name.split(" ", 2);
            List<String> fields = new ArrayList<>(List.of("FIRSTNAME~" + names[0], "LASTNAME~" + (names.length > 1 ? names[1] : ""),
                    "ACCOUNTNUMBER_IBAN~" + x.account, "ADDRESSLINE1~" + x.town, "COUNTRYDD~" + x.country.replace('-', '_'),
                    "SWIFTCODE~" + x.swift));
            return Reply.ok(Reply.obj("beneficiary", fields, "currencyArray", b.list("Currencies"), "codeArray", b.list("TTCodeTypes"),
                    "COUNTRYDD", countries(b), "PurposeCodeList", b.list("PurposeCodes"), "Bankdetails", x.swift + "_" + x.bankName));
        };
        s.service("TT_BENEFICIARY_DETAILS", details);
        s.service("TT_BENEFICIARY_ADD_FORM", details);
        s.service("TT_BANK_LOOKUP", r -> {
            String code = r.get("ifscVal", "CODE").replace("FEDWIRENUMBER_", ""), name = r.get("bankName", "BANKNAME");
            for (String bank : b.list("SwiftBanks")) {
                String[] parts = bank.split("_");
                boolean found = !code.isEmpty() ? parts[0].equalsIgnoreCase(code) || parts[0].startsWith(code.toUpperCase())
                        : !name.isEmpty() && parts[1].toLowerCase().contains(name.toLowerCase());
                if (found) {
                    List<String> form = new ArrayList<>(List.of(FORM));
                    return Reply.ok(Reply.obj("FormDetails", form, "Bankdetails", bank, "COUNTRYDD", countries(b)));
                }
            }
            throw new BankException("No bank found for " + (code.isEmpty() ? name : code));
        });
        s.service("TT_ADD_BENEFICIARY_CONF", r -> {
            Beneficiary x = fill(b, r, new Beneficiary());
            Beneficiaries.unique(r.customer, x, null);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "add beneficiary");
            return Reply.ok(Reply.rows("Name", x.name, "Account", x.account, "Bank", x.bankName, "Country", x.country));
        });
        s.service("TT_ADD_BENEFICIARY_FINAL", r -> {
            TransferServices.otp(b, r);
            Beneficiary x = fill(b, r.with(b.pending.get(r.customer.cif)), new Beneficiary());
            Beneficiaries.unique(r.customer, x, null);
            x.id = b.ref("B");
            r.customer.beneficiaries.add(x);
            return TransferServices.note("Beneficiary " + x.name + " has been added", "benId", x.id);
        });
        s.service("TT_EDIT_BENEFICIARY_CONF", r -> {
            Beneficiary x = b.beneficiary(r.customer, r.need("a beneficiary", "benId"));
            Beneficiary changed = fill(b, r, Beneficiaries.copy(x));
            Beneficiaries.unique(r.customer, changed, x);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "edit beneficiary");
            return Reply.ok(Reply.rows("Name", changed.name, "Account", changed.account, "Bank", changed.bankName));
        });
        s.service("TT_EDIT_BENEFICIARY_FINAL", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Beneficiary x = b.beneficiary(r.customer, m.need("a beneficiary", "benId"));
            fill(b, m, x);
            return TransferServices.note("Beneficiary " + x.name + " has been updated", "benId", x.id);
        });
    }

    /** Sets an international beneficiary from the TT form's fields (tags as the form names them). */
    static Beneficiary fill(Bank b, Req r, Beneficiary x) {
        x.kind = "INTL";
        String name = (r.get("FIRSTNAME") + " " + r.get("MIDDLENAME") + " " + r.get("LASTNAME")).trim().replaceAll(" +", " ");
        if (!name.isEmpty()) x.name = name;
        x.account = Beneficiaries.or(r.get("ACCOUNTNUMBER_IBAN", "ACCOUNTNUMBER", "IBAN"), x.account);
        x.town = Beneficiaries.or(r.get("ADDRESSLINE1"), x.town);
        String country = r.get("COUNTRYDD", "COUNTRYT");
        if (!country.isEmpty()) x.country = country.replace('_', '-');
        x.currency = Beneficiaries.or(Req.code(r.get("currency")), x.currency);
        String code = r.get("CODE", "ifscVal", "SWIFTCODE", "BICSWIFTCODE").replace("FEDWIRENUMBER_", "");
        for (String bank : b.list("SwiftBanks")) {
            if (!code.isEmpty() && bank.split("_")[0].startsWith(code.toUpperCase())) {
                x.swift = bank.split("_")[0];
                x.bank = x.swift;
                x.bankName = bank.split("_")[1];
            }
        }
        if (x.name == null || x.name.isEmpty()) throw new BankException("Please enter the beneficiary's name");
        if (x.account == null || x.account.isEmpty()) throw new BankException("Please enter the account number or IBAN");
        if (x.swift == null || x.swift.isEmpty()) throw new BankException("Please look up the beneficiary's bank");
        return x;
    }

    static List<String> countries(Bank b) {
        List<String> out = new ArrayList<>();
        for (String c : b.list("Countries")) out.add(c.replaceFirst("-", "_"));
        return out;
    }
}
