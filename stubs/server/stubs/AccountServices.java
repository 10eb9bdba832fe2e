package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Customer;
import stubs.Bank.Fd;
import stubs.Bank.FdTenure;
import stubs.Bank.Loan;
import stubs.Bank.Txn;

/**
 * The stand-in bank server's (stubs/) services for accounts: balances, statements, fixed deposits,
 * loans and overdrafts, cheques, online-banking activation; documents it makes are served under
 * {@link #REPORTS}.
 */
final class AccountServices {
    static final String REPORTS = "/mfmbs_new/reports/";
    static final java.time.format.DateTimeFormatter YEAR_FIRST = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private AccountServices() {
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        s.service("BAL_ENQ_NEW_MB", r -> {
            Account a = b.ownAccount(r.customer, r.need("an account", Req.SOURCE));
            return Reply.ok(Reply.obj("AccountNumber", a.number, "Currency", a.currency, "Balance", Bank.fmt(a.balance),
                    "AvailableBalance", Bank.fmt(a.available()), "ODLimit", Bank.fmt(a.odLimit)));
        });
        s.service("ACCOUNT_BALANCE_REFRESH", r -> Reply.ok(Reply.obj("DashboardArray", dashboard(b, r.customer))));
        s.service("MINI_STATEMENT_NEW_MB", r -> {
            Account a = b.ownAccount(r.customer, r.need("an account", Req.SOURCE));
            JsonArray rows = new JsonArray();
            for (Txn t : a.statement.subList(0, Math.min(10, a.statement.size()))) rows.add(txn(t));
            return Reply.ok(Reply.obj("Statement", rows));
        });
        s.service("FULL_STMT_REQ", r -> {
            AuthServices.checkMpin(r.customer, r.get("MPIN", "Mpin", "TransactionMpin", "Pin"));
            Account a = b.ownAccount(r.customer, r.need("an account", "AccNum", "SourceAccNo"));
            // the app picks dates as dd-MM-yyyy
            String url = document(s, "statement", statement(a, r.need("a start date", "FromDate").replace('-', '/'),
                    r.need("an end date", "ToDate").replace('-', '/')));
            return Reply.ok("Your statement for account " + a.number + " has been sent to " + r.customer.email).with("OutputURL", url);
        });
        s.service("ACTVATION_OB_REQ", r -> {
            AuthServices.checkMpin(r.customer, r.get("MPIN", "Mpin", "TransactionMpin", "Pin"));
            String uid = r.need("a user ID", "PreferdUID");
            return Reply.ok("Online banking has been activated for user ID " + uid + ", reference "
                    + b.newRequest(r.code, r.customer.cif, r.fields));
        });

        // fixed deposits
        s.service("FD_SUMMARY_DETAILS", r -> {
            if (r.customer.fds.isEmpty()) throw new BankException("You have no fixed deposits");
            JsonArray out = new JsonArray();
            for (Fd f : r.customer.fds) {
                BigDecimal interest = f.interest(), tax = interest.multiply(new BigDecimal("0.15")).setScale(2, java.math.RoundingMode.HALF_UP);
                out.add(Reply.obj("FDAccount", f.account, "FDAccountName", r.customer.name, "FDAmount", Bank.fmt(f.amount),
                        "Currency", f.currency, "Rate", f.rate.toPlainString(), "Tenor", f.tenureLabel, "DepositType", "Term Deposit",
                        "FDOpenDate", f.openDate, "MaturityDate", f.maturityDate, "ReferenceNumber", f.account,
                        "InterestOnMaturity", Bank.fmt(interest), "Tax", "15", "WithHoldingTax", Bank.fmt(tax),
                        "NetInterest", Bank.fmt(interest.subtract(tax)), "TotalAmount", Bank.fmt(f.amount.add(interest).subtract(tax))));
            }
            return Reply.ok(out);
        });
        s.service("FD_TENURE_DROPDOWN", r -> {
            List<String> out = new ArrayList<>();
            for (FdTenure t : b.fdTenures) out.add(t.code + "-" + t.label);
            return Reply.ok(out);
        });
        s.service("FD_CALCULATOR", r -> {
            Fd f = fd(b, r, false);
            return Reply.ok(Reply.obj("InterestAmount", Bank.fmt(f.interest()), "Rate", f.rate.toPlainString(),
                    "TotalAmount", Bank.fmt(f.amount.add(f.interest()))));
        });
        s.service("FD_CREATION_CONFIRMATION", r -> {
            Fd f = fd(b, r, true);
            b.checkDebit(b.account(f.source), f.amount);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "fixed deposit");
            return Reply.ok(Reply.rows("From Account", f.source, "Amount", f.currency + " " + Bank.fmt(f.amount),
                    "Tenure", f.tenureLabel, "Rate", f.rate.toPlainString() + "%", "Interest", Bank.fmt(f.interest()),
                    "Maturity Date", f.maturityDate));
        });
        s.service("FD_CREATION", r -> {
            TransferServices.otp(b, r);
            Fd f = fd(b, r.with(b.pending.get(r.customer.cif)), true);
            Account from = b.account(f.source);
            f.account = b.ref("FD");
            String ref = b.transfer(r.customer, "FD", from, b.internal("FD"), f.amount, "Fixed deposit " + f.account);
            r.customer.fds.add(f);
            return TransferServices.done("Fixed Deposit", "Fixed deposit " + f.account + " has been booked", from.number,
                    f.account, f.amount, f.currency, ref);
        });
        s.service("FD_CONTRACT_ADVICE", r -> {
            String number = r.need("a fixed deposit", "FD_ACCOUNT_NO", "FdAccountNo", "SourceAccNo");
            // the deposit's own number, or the account that funded it (the advice screen picks from the dashboard's accounts)
            for (Fd f : r.customer.fds) {
                if (!f.account.equals(number) && !number.equals(f.source)) continue;
                String url = document(s, "fd-advice", "Fixed deposit advice\n" + f.account + "\nAmount " + f.currency + " "
                        + Bank.fmt(f.amount) + "\nRate " + f.rate + "%\nOpened " + f.openDate + "\nMatures " + f.maturityDate + "\n");
                return "Y".equals(r.get("EMAIL_FLAG")) ? Reply.ok("The advice has been sent to " + r.customer.email)
                        : Reply.ok(Reply.obj("OutputURL", url));
            }
            throw new BankException("Fixed deposit not found");
        });

        // loans and overdrafts
        s.service("LOAN_SUMMARY_NEW", r -> {
            if (r.customer.loans.isEmpty()) throw new BankException("You have no loan accounts");
            JsonArray out = new JsonArray();
            for (Loan l : r.customer.loans) {
                out.add(Reply.obj("LoanAccount", l.account, "LoanType", l.type, "LoanAmount", Bank.fmt(l.amount), "Status", l.status,
                        "OutstandingBalance", Bank.fmt(l.outstanding), "MonthlyPayment", Bank.fmt(l.monthly),
                        "MaturityDate", l.maturity, "InterestRate", l.rate.toPlainString(), "DateDisbursed", l.disbursed,
                        "Currency", l.currency));
            }
            return Reply.ok(out);
        });
        s.service("OD_LIMITS", r -> {
            JsonArray out = new JsonArray();
            for (Account a : b.accountsOf(r.customer.cif)) {
                if (a.odLimit.signum() <= 0) continue;
                BigDecimal used = a.balance.signum() < 0 ? a.balance.negate() : BigDecimal.ZERO;
                out.add(Reply.obj("AccountNumber", a.number, "LimitAmount", Bank.fmt(a.odLimit), "Utilisation", Bank.fmt(used),
                        "AvailableAmount", Bank.fmt(a.odLimit.subtract(used)), "Status", a.status, "ExpiryDate", "31/12/2026",
                        "AcyAccruedDr", "0.00", "TODEndDate", "", "TODLimit", "0.00", "Currency", a.currency));
            }
            if (out.size() == 0) throw new BankException("You have no overdraft accounts");
            return Reply.ok(out);
        });
        s.service("LOAN_ACCOUNT_FULL_STATEMENT", r -> {
            String number = r.need("a loan account", "ACCOUNT_NO", "AccountNo", "SourceAccNo");
            Loan loan = null;
            for (Loan l : r.customer.loans) if (l.account.equals(number)) loan = l;
            Account a = b.account(number);
            if (loan == null && (a == null || !a.cif.equals(r.customer.cif))) throw new BankException("Loan account not found");
            String text = a != null ? statement(a, r.get("FromDate"), r.get("ToDate"))
                    : "Loan " + loan.account + "\nOutstanding " + Bank.fmt(loan.outstanding) + "\n";
            String url = document(s, "loan-statement", text);
            return "Y".equals(r.get("EMAIL_FLAG")) ? Reply.ok("The statement has been sent to " + r.customer.email) : Reply.ok(url);
        });

        // cheques
        s.service("CHEQUE_LEAVES_DROP_DOWN_MB", r -> Reply.ok(b.list("ChequeLeaves")));
        s.service("CHQ_BOOK_REQ", r -> {
            AuthServices.checkMpin(r.customer, r.get("MPIN", "Mpin", "TransactionMpin", "Pin"));
            Account a = b.ownAccount(r.customer, r.need("an account", Req.SOURCE));
            String leaves = r.need("the number of leaves", "NofLeaf");
            return Reply.ok("Your request for a cheque book of " + leaves + " leaves on account " + a.number
                    + " has been received, reference " + b.newRequest(r.code, r.customer.cif, r.fields));
        });
        s.service("CHEQUE_STATUS_CONFIRMATION", r -> {
            cheque(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "cheque status");
            return Reply.ok("An OTP has been sent to your registered mobile number");
        });
        s.service("CHEQ_STATUS_REQ", r -> {
            TransferServices.otp(b, r);
            Account a = cheque(b, r.with(b.pending.get(r.customer.cif)));
            String number = r.get("ChequeNumber", "CHEQUE_NUMBER");
            return Reply.ok("Cheque " + number + " on account " + a.number + ": " + a.cheques.get(number));
        });
        s.service("CHEQUE_STOP_CONFIRMATION", r -> {
            Account a = cheque(b, r);
            String number = r.get("ChequeNumber", "CHEQUE_NUMBER");
            if (!"Unpaid".equalsIgnoreCase(a.cheques.get(number))) throw new BankException("Cheque " + number + " is " + a.cheques.get(number));
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "stop cheque");
            return Reply.ok("Stop cheque " + number + " on account " + a.number);
        });
        s.service("STOP_CHQ_REQ", r -> {
            TransferServices.otp(b, r);
            r.with(b.pending.get(r.customer.cif));
            Account a = cheque(b, r);
            String number = r.get("ChequeNumber", "CHEQUE_NUMBER");
            if (!"Unpaid".equalsIgnoreCase(a.cheques.get(number))) throw new BankException("Cheque " + number + " is " + a.cheques.get(number));
            a.cheques.put(number, "Stopped");
            return Reply.ok("Cheque " + number + " has been stopped");
        });

        // the dashboard's family banner and loyalty points open other systems with a token
        s.service("TAGIT_TOKEN_GENERATION", r -> Reply.ok(r.customer.mobile));
        s.service("CARDS_LOYALITY_SSO_GET_TOKEN", r -> {
            String token = b.ref("TK");
            return Reply.ok(Reply.obj("url", s.baseUrl() + "loyalty?token=" + token, "token", token,
                    "failedUrl", s.baseUrl() + "loyalty/failed"));
        });
        s.route("GET", REPORTS + "{name}", ex -> {
            byte[] doc = b.uploads.get(ex.params.get("name"));
            if (doc == null) ex.status = 404;
            return doc == null ? "" : new String(doc, java.nio.charset.StandardCharsets.UTF_8);
        });
    }

    /** The accounts the dashboard and every form's source picker show. */
    static JsonArray dashboard(Bank b, Customer c) {
        JsonArray out = new JsonArray();
        for (Account a : b.accountsOf(c.cif)) {
            if (!a.linked) continue;
            out.add(Reply.obj("AccountNumnber", a.number + "-" + a.number, "AccountType", a.type, "AccountHolderName", a.holder,
                    "AccountStatus", a.status, "Balance", Bank.fmt(a.balance), "AvailableBalance", Bank.fmt(a.available()),
                    "Currency", a.currency, "ODLimit", Bank.fmt(a.odLimit)));
        }
        return out;
    }

    static JsonArray forexRates(Bank b) {
        JsonArray out = new JsonArray();
        for (Bank.Rate rate : b.rates) out.add(Reply.obj("FROM", rate.currency, "BUY", rate.buy.toPlainString(), "SELL", rate.sell.toPlainString()));
        return out;
    }

    static JsonObject txn(Txn t) {
        return Reply.obj("Date", t.date, "Desc", t.desc, "Amount", Bank.fmt(t.amount), "DRCR", t.drcr, "Curr", t.currency,
                "RefNo", t.ref, "Balance", Bank.fmt(t.balance));
    }

    /** The statement lines of an account between two dates (dd/MM/yyyy or dd-MM-yyyy; empty = no bound). */
    static String statement(Account a, String from, String to) {
        return statement("account " + a.number + " (" + a.currency + ")", a.statement, from, to);
    }

    /** The lines of a statement between two dates (also yyyy-MM-dd, as the card screens send them). */
    static String statement(String of, List<Txn> lines, String from, String to) {
        LocalDate start, end;
        from = from.replace('-', '/');
        to = to.replace('-', '/');
        try {
            start = from.isEmpty() ? LocalDate.MIN : LocalDate.parse(from, from.indexOf('/') == 4 ? YEAR_FIRST : Bank.DAY);
            end = to.isEmpty() ? LocalDate.MAX : LocalDate.parse(to, to.indexOf('/') == 4 ? YEAR_FIRST : Bank.DAY);
        } catch (DateTimeParseException e) {
            throw new BankException("Please enter dates as dd/MM/yyyy");
        }
        if (start.isAfter(end)) throw new BankException("The start date must be before the end date");
        StringBuilder sb = new StringBuilder("Statement of " + of + "\n");
        for (Txn t : lines) {
            LocalDate d = LocalDate.parse(t.date, Bank.DAY);
            if (d.isBefore(start) || d.isAfter(end)) continue;
            sb.append(t.date).append('\t').append(t.ref).append('\t').append(t.desc).append('\t').append(t.drcr).append('\t')
                    .append(Bank.fmt(t.amount)).append('\t').append(Bank.fmt(t.balance)).append('\n');
        }
        return sb.toString();
    }

    /** Keeps a document the bank made and returns its address on this server. */
    static String document(BankServer s, String kind, String text) {
        String name = s.bank.ref(kind + "-") + ".txt";
        s.bank.uploads.put(name, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return s.baseUrl() + REPORTS.substring(1) + name;
    }

    /** A fixed deposit as the request describes it (not booked yet). */
    static Fd fd(Bank b, Req r, boolean withSource) {
        String tenure = r.need("a tenure", "Tenure", "TENURE");
        FdTenure t = null;
        for (FdTenure x : b.fdTenures) if (x.code.equals(Req.code(tenure))) t = x;
        if (t == null) throw new BankException("Please choose a tenure");
        Fd f = new Fd();
        f.amount = Bank.money(r.get(Req.AMOUNT));
        if (withSource) {
            Account a = b.ownAccount(r.customer, r.need("a source account", Req.SOURCE));
            f.source = a.number;
            f.currency = a.currency;
        } else {
            f.currency = r.get("Currency", "currency").isEmpty() ? "KES" : Req.code(r.get("Currency", "currency"));
        }
        BigDecimal minimum = new BigDecimal(String.valueOf(b.info.getOrDefault("FdMinimum", "10000")));
        if (f.amount.compareTo(minimum) < 0) throw new BankException("The minimum fixed deposit is " + Bank.fmt(minimum));
        f.days = t.days;
        f.rate = t.rate;
        f.tenureLabel = t.label;
        f.openDate = LocalDate.now().format(Bank.DAY);
        f.maturityDate = LocalDate.now().plusDays(t.days).format(Bank.DAY);
        return f;
    }

    /** The customer's account holding the cheque number of the request. */
    static Account cheque(Bank b, Req r) {
        Account a = b.ownAccount(r.customer, r.need("an account", Req.SOURCE));
        String number = r.need("a cheque number", "ChequeNumber", "CHEQUE_NUMBER");
        if (!a.cheques.containsKey(number)) throw new BankException("Cheque " + number + " was not issued on account " + a.number);
        return a;
    }
}
