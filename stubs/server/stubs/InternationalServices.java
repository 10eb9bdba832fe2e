package stubs;

import java.util.ArrayList;
import java.util.List;

import stubs.Bank.BankException;
import stubs.Bank.Beneficiary;

/**
 * The stand-in bank server's (stubs/) international telegraphic transfers (TT): the beneficiary forms
 * built from a bank look-up (fields "TAG~value", lists "code_name"), adding and editing TT beneficiaries
 * (kept as international beneficiaries), and the transfer's lists and confirmation. The transfer itself
 * ends in FT_INTERNALBANK_ACC_REQ (TransferServices). Also the real-time international transfers (RT):
 * corridors, payment modes, RT beneficiaries (kind RT) to pay or delete, confirmation and payment.
 */
final class InternationalServices {
    private InternationalServices() {
    }

    /** the fields of a TT beneficiary form */
    static final String[] FORM = {"FIRSTNAME", "MIDDLENAME", "LASTNAME", "ACCOUNTNUMBER_IBAN", "ADDRESSLINE1", "ADDRESSLINE2", "COUNTRYDD"};

    static void register(BankServer s) {
        Bank b = s.bank;
        BankServer.Service lists = r -> Reply.ok(Reply.obj("PurposeCodeList", b.list("PurposeCodes"),
                "AEDPurposeCodeList", b.list("AEDPurposeCodes"), "BeneficiaryList", ttBens(r.customer),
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
        BankServer.Service benList = r -> Reply.ok(Reply.obj("BeneficiaryList", ttBens(r.customer)));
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

    static void registerRealTime(BankServer s) {
        Bank b = s.bank;
        s.service("INTERNATIONAL_RT_MENU", r -> {
            List<Object> countries = new ArrayList<>();
            for (String c : b.list("RTCountries")) {
                String[] p = c.split("_");
                countries.add(Reply.obj("id", p[0], "countryCode", p[0], "countryName", p[1], "currency", p[2], "image", "",
                        "isPesalink", "N", "modes", addModes(b)));
            }
            return Reply.ok(Reply.obj("carridorsDetails", Reply.obj("countries", countries)));
        });
        s.service("MASTER_CARD_MODE_OF_PAYMENT", r -> Reply.ok(Reply.obj("modeOfPayment", modes(b))));
        BankServer.Service beneficiaries = r -> Reply.ok(Reply.obj("beneficiaryList", rtBens(b, r.customer),
                "transactionFeeList", fees(b)));
        s.service("MASTER_CARD_BEN_LIST", beneficiaries);
        s.service("MASTER_CARD_PAYMENT_BEN_LIST", beneficiaries);
        s.service("MASTER_CARD_PAYMENT_CFM", r -> {
            TransferServices.Payment p = rtPayment(b, r);
            b.checkLimit(r.customer, p.kind, p.amount, p.from.currency);
            b.checkDebit(p.from, p.amount);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "international transfer");
            Beneficiary x = b.beneficiary(r.customer, r.get("benId"));
            String sent = p.from.currency + " " + Bank.fmt(p.amount);
            return Reply.ok(Reply.obj("header", Reply.obj("title", p.tranType,
                    "fromAccount", Reply.obj("amount", Bank.fmt(p.amount), "senderName", r.customer.name, "currency", p.from.currency, "countryImage", ""),
                    "toAccount", Reply.obj("amount", Bank.fmt(p.amount), "recipientName", x.name, "currency", p.from.currency,
                            "countryImage", "", "modeofPaymentImage", "")),
                    "details", List.of(Reply.obj("title", "From Account", "value", p.from.number), Reply.obj("title", "Recipient", "value", p.toLabel),
                            Reply.obj("title", "Purpose", "value", r.get("purposeCode"))),
                    "charges", List.of(Reply.obj("title", "Charges", "value", p.from.currency + " 0.00")),
                    "total", Reply.obj("title", "Total", "value", sent), "estimatedTime", "Within minutes",
                    "infoMessage", "The recipient is paid in " + x.country));
        });
        TransferServices.pay(s, null, "MASTER_CARD_PAYMENT_FINAL", InternationalServices::rtPayment);
        // The server-driven RT beneficiary forms: the fields of a payment type (formId "country_type_mode"), in
        // the DynamicBiller shape; a bank account is looked up first (isDefault 1: the enquiry form's fields are
        // those with DataRetrieve 1), then the whole form adds the beneficiary; a beneficiary's details fill the
        // edit form (ActualValue). Values come back under formData, keyed by FieldName.
        s.service("MASTER_CARD_FETCH_FORM", r -> {
            String[] id = r.need("a payment type", "formId").split("_");
            boolean bank = id.length > 2 && "BANK".equals(id[2]);
            return Reply.ok(Reply.obj("beneficiaryTypeList", List.of(Reply.obj("type", bank ? "BANK" : "WALLET",
                    "isDefault", bank ? "1" : "0")), "formDetails", rtForm(null, bank)));
        });
        s.service("MASTER_CARD_IBAN_LOOKUP", r -> {
            com.google.gson.JsonObject form = Reply.GSON.fromJson(r.need("the account number", "formData"), com.google.gson.JsonObject.class);
            if (!form.has("ACCOUNTNUMBER")) throw new BankException("Please enter a valid account number");
            String account = form.get("ACCOUNTNUMBER").getAsString();
            if (!account.matches("[0-9]{6,20}")) throw new BankException("No account found for " + account);
            return Reply.ok(Reply.obj("lookupDetails", Reply.obj("ACCOUNTNUMBER", account, "BANKNAME", "Bank of " + r.get("formId").split("_")[0])));
        });
        s.service("MASTER_CARD_ADDBEN_CFM", r -> {
            Beneficiary x = rtFill(r, new Beneficiary());
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "add beneficiary");
            return Reply.ok(Reply.rows("Name", x.name, "Account", x.account, "Country", x.country));
        });
        s.service("MASTER_CARD_ADDBEN_FINAL", r -> {
            TransferServices.otp(b, r);
            Beneficiary x = rtFill(r.with(b.pending.get(r.customer.cif)), new Beneficiary());
            x.id = b.ref("B");
            r.customer.beneficiaries.add(x);
            return TransferServices.note("Beneficiary " + x.name + " has been added", "benId", x.id, "Currency", "", "Amount", "");
        });
        s.service("MASTER_CARD_BEN_DETAILS", r -> Reply.ok(Reply.obj("formDetails", rtForm(rt(b, r), true))));
        s.service("MASTER_CARD_EDITBEN_CFM", r -> {
            Beneficiary x = rtFill(r, Beneficiaries.copy(rt(b, r)));
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "edit beneficiary");
            return Reply.ok(Reply.rows("Name", x.name, "Account", x.account, "Country", x.country));
        });
        s.service("MASTER_CARD_EDITBEN_FINAL", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Beneficiary x = rtFill(m, rt(b, m));
            return TransferServices.note("Beneficiary " + x.name + " has been updated", "benId", x.id, "Currency", "", "Amount", "");
        });
        s.service("MASTER_CARD_DELETEBEN_CFM", r -> {
            Beneficiary x = rt(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "delete beneficiary");
            return Reply.ok("Delete " + x.name);
        });
        s.service("MASTER_CARD_DELETEBEN_FINAL", r -> {
            TransferServices.otp(b, r);
            Beneficiary x = rt(b, r.with(b.pending.get(r.customer.cif)));
            r.customer.beneficiaries.remove(x);
            return TransferServices.note("Beneficiary " + x.name + " has been deleted");
        });
    }

    static TransferServices.Payment rtPayment(Bank b, Req r) {
        TransferServices.Payment p = TransferServices.payment(b, r, "FT", "International Real-Time Transfer");
        Beneficiary x = rt(b, r);
        p.to = b.internal("INTERNATIONAL");
        p.toLabel = x.name + " " + x.account;
        p.desc = p.tranType + " to " + x.name + " " + x.country;
        return p;
    }

    static Beneficiary rt(Bank b, Req r) {
        Beneficiary x = b.beneficiary(r.customer, r.need("a beneficiary", "benId", "BeneficiaryID", "id"));
        if (!"RT".equals(x.kind)) throw new BankException("Beneficiary not found");
        return x;
    }

    static List<Object> modes(Bank b) {
        List<Object> out = new ArrayList<>();
        for (String m : b.list("RTModes")) {
            String[] p = m.split("-", 2);
            out.add(Reply.obj("code", p[0], "modeCode", p[0], "name", p[1], "title", p[1], "value", p[1], "subtitle", "", "description", p[1],
                    "imageUrl", "", "modeofPaymentImage", ""));
        }
        return out;
    }

    /** The payment modes of an RT corridor, each with its payment types (add-beneficiary flow). */
    static List<Object> addModes(Bank b) {
        List<Object> out = new ArrayList<>();
        for (String m : b.list("RTModes")) {
            String[] p = m.split("-", 2);
            out.add(Reply.obj("code", p[0], "name", p[1], "subtitle", "", "description", "", "imageUrl", "",
                    "paymentTypes", List.of(Reply.obj("code", "P2P", "name", "Person to person", "description", "To a person", "value", "P2P", "imageUrl", ""))));
        }
        return out;
    }

    /** An RT beneficiary form: account (looked up first for a bank), name and bank; values of x filled in. */
    static List<Object> rtForm(Beneficiary x, boolean bank) {
        return List.of(field("1", "ACCOUNTNUMBER", "Account number", "1", bank ? "1" : "0", "[0-9]{6,20}", "[0-9]", x == null ? "" : x.account),
                field("2", "BENNAME", "Beneficiary name", "2", "0", "[A-Za-z ]{2,50}", "[A-Za-z ]", x == null ? "" : x.name),
                field("3", "BANKNAME", "Bank name", "2", "0", ".{0,50}", "", x == null ? "" : x.bankName));
    }

    static Object field(String seq, String name, String caption, String dataType, String retrieve, String minMax, String keys, String value) {
        return Reply.obj("FieldSequence", seq, "FieldId", seq, "FieldName", name, "FieldCaption", caption, "FieldHint", caption,
                "FieldType", "1", "FieldDataType", dataType, "FieldLength", "50", "FieldMandatory", "1", "FieldVisible", "1",
                "DataRetrieve", retrieve, "ReadOnly", "0", "FieldMinMaxRegExp", minMax, "FieldKeyBoardRegExp", keys,
                "FieldDateFormat", "", "ReferenceName", "", "DropDownValues", "", "DefaultValue", "", "ActualValue", value);
    }

    /** Sets an RT beneficiary from a form's values (formData) and its form id ("country_type_mode"). */
    static Beneficiary rtFill(Req r, Beneficiary x) {
        com.google.gson.JsonObject form = Reply.GSON.fromJson(r.need("the beneficiary's details", "formData"), com.google.gson.JsonObject.class);
        x.kind = "RT";
        String account = form.has("ACCOUNTNUMBER") ? form.get("ACCOUNTNUMBER").getAsString().trim() : "";
        String name = form.has("BENNAME") ? form.get("BENNAME").getAsString().trim() : "";
        if (!account.matches("[0-9]{6,20}")) throw new BankException("Please enter a valid account number");
        if (name.length() < 2) throw new BankException("Please enter the beneficiary's name");
        x.account = account;
        x.name = name;
        if (form.has("BANKNAME")) x.bankName = form.get("BANKNAME").getAsString().trim();
        String formId = r.get("formId");
        if (!formId.isEmpty()) {
            x.country = formId.split("_")[0];
            x.currency = "USD";
        }
        return x;
    }

    static List<Object> fees(Bank b) {
        List<Object> out = new ArrayList<>();
        for (String f : b.list("ChargeTypes")) {
            String[] p = f.split("-", 2);
            out.add(Reply.obj("transactionFeeCode", p[0], "transactionFeeValue", p[1]));
        }
        return out;
    }

    static List<Object> rtBens(Bank b, Bank.Customer c) {
        List<Object> pairs = new ArrayList<>();
        for (String x : b.list("PurposeCodes")) pairs.add(Reply.obj("code", Req.code(x), "value", x.substring(x.indexOf('-') + 1)));
        List<Object> incomes = new ArrayList<>();
        for (String x : b.list("SourcesOfIncome")) incomes.add(Reply.obj("code", Req.code(x), "value", x.substring(x.indexOf('-') + 1)));
        List<Object> out = new ArrayList<>();
        for (Beneficiary x : c.beneficiaries) {
            if (!"RT".equals(x.kind)) continue;
            out.add(Reply.obj("benId", x.id, "id", x.id, "BenName", x.name, "name", x.name, "account", x.account, "country", x.country,
                    "currency", x.currency, "bankName", x.bankName, "purposeCodeList", pairs, "sourceOfIncomeList", incomes));
        }
        return out;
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
        // CODE comes as TAG_value (SWIFTCODE_COBADEFF, FEDWIRENUMBER_...); without a value the looked-up bank name counts
        String code = r.get("CODE", "ifscVal", "SWIFTCODE", "BICSWIFTCODE");
        code = code.substring(code.indexOf('_') + 1);
        String bankName = r.get("BANKNAME");
        for (String bank : b.list("SwiftBanks")) {
            if (!code.isEmpty() ? bank.split("_")[0].startsWith(code.toUpperCase())
                    : !bankName.isEmpty() && bank.split("_")[1].equalsIgnoreCase(bankName)) {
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

    /** "id-name-currency" entries of the TT beneficiaries, as the TT transfer, edit and delete screens split them. */
    static List<String> ttBens(Bank.Customer c) {
        List<String> out = new ArrayList<>();
        for (Beneficiary x : c.beneficiaries) {
            if ("INTL".equals(x.kind)) out.add(x.id + "-" + x.name + "-" + (x.currency.isEmpty() ? "NA" : x.currency));
        }
        return out;
    }

    static List<String> countries(Bank b) {
        List<String> out = new ArrayList<>();
        for (String c : b.list("Countries")) out.add(c.replaceFirst("-", "_"));
        return out;
    }
}
