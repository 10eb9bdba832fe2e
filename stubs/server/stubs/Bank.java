package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the bank's core system (part of the stand-in bank server in stubs/): the in-memory bank
 * that the server's handlers work on. Seeded from stubs/bank-data.json; every change is real (balances,
 * statements, beneficiaries, cards, PINs, OTPs, sessions) and lives until the server stops.
 * Tests read it through {@link BankServer#bank}.
 */
public class Bank {

    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    /** Thrown by an operation the bank refuses; the message is what the customer is shown. */
    public static class BankException extends RuntimeException {
        public final String code;

        public BankException(String message) {
            this("01", message);
        }

        public BankException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Customer {
        public String cif, customerId, name, mobile, email, nationalId, dob, mpin;
        public boolean activated, mpinToChange, fingerprint;
        public String notification = "Both", fingerprintId, deviceId, lastLogin = "";
        public int wrongMpin;
        /** question code -> answer; empty until the customer sets them */
        public Map<String, String> security = new LinkedHashMap<>();
        /** transaction kind (FT, BILL, AIRTIME, MPESA, MERCHANT, CARD, ...) -> most per transaction, in KES */
        public Map<String, BigDecimal> limits = new LinkedHashMap<>();
        public boolean pesalinkLinked;
        public String pesalinkAccount = "", pesalinkBank = "";
        public List<Beneficiary> beneficiaries = new ArrayList<>();
        public List<Fd> fds = new ArrayList<>();
        public List<Loan> loans = new ArrayList<>();
        public List<StandingOrder> standingOrders = new ArrayList<>();
        public List<Sweep> sweeps = new ArrayList<>();
        public List<Goal> goals = new ArrayList<>();
        public List<SalaryAdvance> salaryAdvances = new ArrayList<>();
        /** monthly net salary, the base of the salary-advance and boost eligibility */
        public BigDecimal salary = BigDecimal.ZERO;
    }

    public static class Account {
        public String number, cif, type, currency, status = "Active", holder;
        /** shown in mobile banking (an account of the customer's CIF not linked yet is added by POSTLOG_SELFREG_MB_REQ) */
        public boolean linked = true;
        public BigDecimal balance = BigDecimal.ZERO, odLimit = BigDecimal.ZERO;
        /** cheque number -> status */
        public Map<String, String> cheques = new LinkedHashMap<>();
        public List<Txn> statement = new ArrayList<>();

        public BigDecimal available() {
            return balance.add(odLimit);
        }
    }

    public static class Txn {
        public String ref, date, desc, drcr, currency;
        public BigDecimal amount, balance;
    }

    public static class Beneficiary {
        /** kind: SAME (this bank), OTHER (local bank), INTL (international), MPESA (mobile wallet) */
        public String id, kind, name, alias = "", account = "", bank = "", bankName = "", branch = "", mobile = "",
                email = "", comment = "", country = "", swift = "", iban = "", currency = "", town = "";
    }

    public static class Card {
        public String id, idType = "CARD", number, cif, kind, productName, status = "Active", expiry, name, alias = "",
                currency = "KES", linkedAccount = "", pin, cvv, dueDate = "";
        public BigDecimal balance = BigDecimal.ZERO, creditLimit = BigDecimal.ZERO, billAmount = BigDecimal.ZERO,
                minBill = BigDecimal.ZERO;
        /** channel (ATM, POS, ECOM, ...) -> most per transaction */
        public Map<String, BigDecimal> limits = new LinkedHashMap<>();
        /** channel -> "Y" allowed / "N" blocked */
        public Map<String, String> restrictions = new LinkedHashMap<>();
        public List<Txn> statement = new ArrayList<>();

        public String masked() {
            return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
        }
    }

    public static class Fd {
        public String account, source, currency, openDate, maturityDate, tenureLabel;
        public int days;
        public BigDecimal amount, rate;

        public BigDecimal interest() {
            return amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                    .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
        }
    }

    public static class FdTenure {
        public String code, label;
        public int days;
        public BigDecimal rate;
    }

    public static class Loan {
        public String account, type, status = "Active", disbursed, maturity, currency = "KES";
        public BigDecimal amount, outstanding, monthly, rate;
    }

    public static class StandingOrder {
        public String id, name, type, from, to, frequency, start, end, currency, remark, time;
        public BigDecimal amount;
    }

    public static class Sweep {
        public String id, name, type, ftType, from, to, frequency, start, end, currency, remarks, time;
        public BigDecimal amount;
    }

    public static class Goal {
        public String id, name, account, currency, targetDate, source;
        public BigDecimal amount, saved = BigDecimal.ZERO;
    }

    public static class SalaryAdvance {
        public String id, account, date, status = "Active", period;
        public BigDecimal amount, due;
    }

    public static class Biller {
        /** code as the app names the service (DSTV, KPLC, KRA, ...); collection account receives the payments */
        public String code, name, account;
    }

    public static class Merchant {
        public String id, name, till, paybill, account, qr;
    }

    public static class Eslip {
        public String number, status = "Unpaid";
        public BigDecimal amount;
    }

    public static class Rate {
        public String currency, name;
        public BigDecimal buy, sell;
    }

    public static class Otp {
        public String code, purpose;
        public long expires;
    }

    public static class Session {
        public String id, cif;
        public long lastUsed;
    }

    // ---- state (seeded from the data file) ----
    public List<Customer> customers = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Biller> billers = new ArrayList<>();
    public List<Merchant> merchants = new ArrayList<>();
    public List<Eslip> eslips = new ArrayList<>();
    public List<Rate> rates = new ArrayList<>();
    public List<FdTenure> fdTenures = new ArrayList<>();
    /** code-name lists the screens pick from: banks, branches, countries, purposes, frequencies, questions, ... */
    public Map<String, List<String>> lists = new LinkedHashMap<>();
    /** collection accounts of the bank: MPESA, AIRTIME_*, OTHER_BANK, INTERNATIONAL, CARDS, FD, LOANS, ... */
    public Map<String, String> internal = new LinkedHashMap<>();
    /** branches, ATMs and agents: {name, type, address, latitude, longitude} */
    public List<Map<String, String>> locations = new ArrayList<>();
    /** contact details, about text, notes and other fixed texts the screens show */
    public Map<String, Object> info = new LinkedHashMap<>();
    /** the family SDK's data (children, tasks, goals, limits, approvals, notifications), kept by its routes */
    public JsonObject family = new JsonObject();
    /** applications, feedback and requests the customers filed: {ref, code, cif, fields...} */
    public List<Map<String, String>> requests = new ArrayList<>();

    // ---- runtime ----
    public final transient Map<String, Session> sessions = new LinkedHashMap<>();
    /** key (mobile number or CIF) -> the OTP last sent there */
    public final transient Map<String, Otp> otps = new LinkedHashMap<>();
    /** upload id -> bytes of a file uploaded by the app */
    public final transient Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** CIF -> the fields of the customer's last confirmation request, completing the final request after the OTP */
    public final transient Map<String, Map<String, String>> pending = new LinkedHashMap<>();
    /** CIF -> the step whose OTP the customer passed (activation), allowing the next step once */
    public final transient Map<String, String> verified = new LinkedHashMap<>();
    public transient long sessionTimeoutMillis = 5 * 60_000L, otpTimeoutMillis = 5 * 60_000L;
    private final transient SecureRandom random = new SecureRandom();
    private final transient AtomicLong refs = new AtomicLong(System.currentTimeMillis() % 1_000_000L * 1000);

    public static Bank load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return gson().fromJson(reader, Bank.class);
        }
    }

    public static Gson gson() {
        return new GsonBuilder().setPrettyPrinting().create();
    }

    // ---- look-ups ----
    public synchronized Customer customerByMobile(String mobile) {
        String m = digits(mobile);
        if (m.length() < 9) return null;
        for (Customer c : customers) {
            if (digits(c.mobile).endsWith(m.substring(m.length() - 9))) return c;
        }
        return null;
    }

    public synchronized Customer customer(String cif) {
        for (Customer c : customers) if (c.cif.equals(cif)) return c;
        return null;
    }

    public synchronized Account account(String number) {
        if (number == null) return null;
        String n = number.trim();
        for (Account a : accounts) if (a.number.equals(n)) return a;
        return null;
    }

    public synchronized List<Account> accountsOf(String cif) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) if (cif.equals(a.cif)) out.add(a);
        return out;
    }

    /** The customer's own account, refused when it is someone else's or unknown. */
    public synchronized Account ownAccount(Customer c, String number) {
        Account a = account(number);
        if (a == null || !c.cif.equals(a.cif)) throw new BankException("Invalid account number " + nz(number));
        return a;
    }

    public synchronized Card card(String idOrNumber) {
        if (idOrNumber == null) return null;
        String s = idOrNumber.trim();
        for (Card k : cards) if (k.id.equals(s) || k.number.equals(s) || k.masked().equals(s)) return k;
        return null;
    }

    public synchronized List<Card> cardsOf(String cif) {
        List<Card> out = new ArrayList<>();
        for (Card k : cards) if (cif.equals(k.cif)) out.add(k);
        return out;
    }

    public synchronized Beneficiary beneficiary(Customer c, String id) {
        for (Beneficiary b : c.beneficiaries) if (b.id.equals(nz(id).trim())) return b;
        for (Beneficiary b : c.beneficiaries) if (b.name.equalsIgnoreCase(nz(id).trim())) return b;
        throw new BankException("Beneficiary not found");
    }

    public synchronized Biller biller(String code) {
        for (Biller b : billers) if (b.code.equalsIgnoreCase(code)) return b;
        throw new BankException("Unknown biller " + code);
    }

    public synchronized Account internal(String key) {
        Account a = account(internal.get(key));
        if (a == null) throw new BankException("Service not available");
        return a;
    }

    public synchronized Rate rate(String currency) {
        for (Rate r : rates) if (r.currency.equalsIgnoreCase(currency)) return r;
        return null;
    }

    public List<String> list(String name) {
        List<String> l = lists.get(name);
        return l == null ? new ArrayList<>() : l;
    }

    // ---- money ----
    public static BigDecimal money(String s) {
        try {
            BigDecimal v = new BigDecimal(nz(s).replace(",", "").trim());
            if (v.signum() <= 0) throw new NumberFormatException();
            return v.setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new BankException("Please enter a valid amount");
        }
    }

    public static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Converts through KES: the bank buys foreign currency at BUY and sells it at SELL. */
    public synchronized BigDecimal convert(BigDecimal amount, String from, String to) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty() || from.equalsIgnoreCase(to)) return amount;
        BigDecimal kes = amount;
        if (!from.equalsIgnoreCase("KES")) {
            Rate r = rate(from);
            if (r == null) throw new BankException("Currency " + from + " is not traded");
            kes = amount.multiply(r.buy);
        }
        if (to.equalsIgnoreCase("KES")) return kes.setScale(2, RoundingMode.HALF_UP);
        Rate r = rate(to);
        if (r == null) throw new BankException("Currency " + to + " is not traded");
        return kes.divide(r.sell, 2, RoundingMode.HALF_UP);
    }

    public synchronized String ref(String prefix) {
        return prefix + refs.incrementAndGet();
    }

    /** Posts one entry on an account's statement and balance. */
    public synchronized Txn post(Account a, String drcr, BigDecimal amount, String desc, String ref) {
        a.balance = "D".equals(drcr) ? a.balance.subtract(amount) : a.balance.add(amount);
        Txn t = new Txn();
        t.ref = ref;
        t.date = LocalDate.now().format(DAY);
        t.desc = desc;
        t.drcr = drcr;
        t.amount = amount;
        t.currency = a.currency;
        t.balance = a.balance;
        a.statement.add(0, t);
        return t;
    }

    /** Refuses a debit the account can't take: not active, or over balance plus overdraft. */
    public synchronized void checkDebit(Account from, BigDecimal amount) {
        if (!"Active".equalsIgnoreCase(from.status)) throw new BankException("Account " + from.number + " is " + from.status);
        if (from.available().compareTo(amount) < 0) throw new BankException("Insufficient funds in account " + from.number);
    }

    /** Refuses an amount over the customer's limit for this kind of transaction (limits are in KES). */
    public synchronized void checkLimit(Customer c, String kind, BigDecimal amount, String currency) {
        BigDecimal limit = c.limits.get(kind);
        if (limit != null && convert(amount, currency, "KES").compareTo(limit) > 0) {
            throw new BankException("Amount exceeds your " + kind + " limit of KES " + fmt(limit));
        }
    }

    /**
     * Moves money: debits {@code from} by {@code amount} (in the source account's currency) and credits
     * {@code to} (converted to its currency). Returns the reference.
     */
    public synchronized String transfer(Customer c, String kind, Account from, Account to, BigDecimal amount, String desc) {
        if (to != null && to == from) throw new BankException("Source and destination accounts must differ");
        if (to != null && !"Active".equalsIgnoreCase(to.status) && !"DORMANTACCOUNT".equals(kind)) {
            throw new BankException("Account " + to.number + " is " + to.status);
        }
        checkLimit(c, kind, amount, from.currency);
        checkDebit(from, amount);
        String ref = ref("FT");
        post(from, "D", amount, desc, ref);
        if (to != null) post(to, "C", convert(amount, from.currency, to.currency), desc, ref);
        return ref;
    }

    // ---- OTPs and sessions ----
    /** Makes a new 6-digit OTP for the key (a mobile number or a CIF), prints it as the SMS would carry it. */
    public synchronized String issueOtp(String key, String purpose) {
        Otp o = new Otp();
        do {
            o.code = String.format("%06d", random.nextInt(1_000_000));
        } while (o.code.matches("0+"));
        o.purpose = purpose;
        o.expires = System.currentTimeMillis() + otpTimeoutMillis;
        otps.put(key, o);
        System.out.println("[bank] OTP for " + key + " (" + purpose + "): " + o.code);
        return o.code;
    }

    /** Checks and uses up the OTP last sent to the key. */
    public synchronized void verifyOtp(String key, String code) {
        Otp o = otps.get(key);
        if (o == null) throw new BankException("Invalid OTP. Please request a new one");
        if (System.currentTimeMillis() > o.expires) throw new BankException("The OTP has expired. Please request a new one");
        if (!o.code.equals(nz(code).trim())) throw new BankException("Invalid OTP");
        otps.remove(key);
    }

    /** The OTP last sent to a mobile number or CIF (for tests). */
    public synchronized String lastOtp(String key) {
        Otp o = otps.get(key);
        if (o == null) {
            Customer c = customerByMobile(key);
            if (c != null) o = otps.get(c.mobile);
            if (o == null && c != null) o = otps.get(c.cif);
        }
        return o == null ? null : o.code;
    }

    public synchronized Session openSession(Customer c) {
        Session s = new Session();
        s.id = String.format("%032x", new java.math.BigInteger(128, random));
        s.cif = c.cif;
        s.lastUsed = System.currentTimeMillis();
        sessions.put(s.id, s);
        c.lastLogin = LocalDateTime.now().format(TIME);
        return s;
    }

    /** The live session with this id (its clock restarts), or null when unknown or timed out. */
    public synchronized Session session(String id) {
        Session s = sessions.get(nz(id));
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - s.lastUsed > sessionTimeoutMillis) {
            sessions.remove(s.id);
            return null;
        }
        s.lastUsed = now;
        return s;
    }

    public synchronized String newRequest(String code, String cif, Map<String, String> fields) {
        Map<String, String> r = new LinkedHashMap<>(fields);
        String ref = ref("RQ");
        r.put("ref", ref);
        r.put("code", code);
        r.put("cif", nz(cif));
        r.put("date", LocalDateTime.now().format(TIME));
        requests.add(r);
        return ref;
    }

    public static String nz(String s) {
        return s == null ? "" : s;
    }

    static String digits(String s) {
        return nz(s).replaceAll("\\D", "");
    }
}
