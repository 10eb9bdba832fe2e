package stubs;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.Bank.Account;
import stubs.Bank.BankException;
import stubs.Bank.Beneficiary;
import stubs.Bank.Customer;
import stubs.Bank.Goal;
import stubs.Bank.SalaryAdvance;
import stubs.Bank.StandingOrder;
import stubs.Bank.Sweep;

/**
 * The stand-in bank server's (stubs/) "more services": standing orders, sweeps, saving goals, salary
 * advances, and applications filed after login. Orders, sweeps and goals created are listed and can be
 * deleted; a salary advance credits the salary account and is repaid from an account.
 */
final class MoreServices {
    private MoreServices() {
    }

    static void register(BankServer s) {
        Bank b = s.bank;
        s.service("POST_LOGIN_APPLY_MOB_REQ_MB", r -> Reply.ok("Your application " + b.newRequest(r.code, r.customer.cif, r.fields)
                + " has been received. We will contact you shortly"));

        // loans: the loan accounts to repay ("label_account"), Mfukoni Boost applied for and repaid
        BankServer.Service loanAccounts = r -> {
            List<String> out = new ArrayList<>();
            for (Bank.Loan l : r.customer.loans) if (l.outstanding.signum() > 0) out.add(l.account + "_" + Bank.fmt(l.outstanding));
            return Reply.ok(out);
        };
        s.service("LOAN_ACCOUNTS", loanAccounts);
        s.service("MFUKONI_BOOST_LIST", loanAccounts);
        s.service("MFUKONI_BOOST_REPAY_LIST", loanAccounts);
        s.service("MFUKONI_BOOST_APPLY", r -> {
            Bank.Loan l = boost(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "Mfukoni Boost");
            return Reply.ok(Reply.rows("Loan Amount", l.currency + " " + Bank.fmt(l.amount), "Period", l.maturity,
                    "Monthly Repayment", Bank.fmt(l.monthly), "Credit Account", r.get("AccountNumber")));
        });
        s.service("MFUKONI_BOOST_APPLY_FINAL", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Bank.Loan l = boost(b, m);
            Account to = b.ownAccount(r.customer, Req.code(m.need("an account", "AccountNumber")));
            String ref = b.transfer(r.customer, "LOAN", b.internal("LOANS"), to, l.amount, "Mfukoni Boost " + l.account);
            r.customer.loans.add(l);
            return TransferServices.note("Your Mfukoni Boost loan " + l.account + " of " + l.currency + " " + Bank.fmt(l.amount)
                    + " has been credited to account " + to.number + ", reference " + ref);
        });
        s.service("MFUKONI_BOOST_REPAY", r -> {
            Bank.Loan loan = null;
            String number = Req.code(r.need("a loan", "LoanAccount"));
            for (Bank.Loan l : r.customer.loans) if (l.account.equals(number)) loan = l;
            if (loan == null) throw new BankException("Loan account not found");
            Account from = b.ownAccount(r.customer, Req.code(r.need("an account", "AccountNumber")));
            BigDecimal amount = Bank.money(r.get(Req.AMOUNT));
            if (amount.compareTo(loan.outstanding) > 0) throw new BankException("The outstanding balance is " + Bank.fmt(loan.outstanding));
            String ref = b.transfer(r.customer, "LOAN", from, b.internal("LOANS"), amount, "Repayment " + loan.account);
            loan.outstanding = loan.outstanding.subtract(amount);
            if (loan.outstanding.signum() == 0) loan.status = "Closed";
            return Reply.ok("Repayment of " + Bank.fmt(amount) + " to loan " + loan.account + " was successful, reference " + ref);
        });

        // forex deal: the form's lists (transaction types, currencies, beneficiaries by type)
        s.service("FX_TRADING_DROPDOWN", r -> {
            List<String> own = new ArrayList<>();
            for (Account a : b.accountsOf(r.customer.cif)) own.add(a.number + "-" + a.number + " " + a.currency);
            return Reply.ok(Reply.obj("FTTypeList", List.of("Own Account-Own Account", "Other SBM-Other SBM", "Other Bank-Other Bank", "TT-TT"),
                    "CurrencyList", b.list("Currencies"), "InternationalBankBeneficiaryList", TransferServices.bens(r.customer, "INTL"),
                    "SameBankBeneficiaryList", TransferServices.bens(r.customer, "SAME"),
                    "OtherBankBeneficiaryList", TransferServices.bens(r.customer, "OTHER"), "OwnAccountBeneficiaryList", own));
        });

        // standing orders
        s.service("STANDING_ORDER_DROPDOWN", r -> Reply.ok(Reply.obj("UtilityArray", b.list("Utilities"), "TODArray", b.list("TimesOfDay"),
                "FrequencyArray", b.list("Frequencies"), "CurrencyList", b.list("Currencies"),
                "InternationalBeneficiaryList", TransferServices.bens(r.customer, "INTL"),
                "SameBankBeneficiaryList", TransferServices.bens(r.customer, "SAME"),
                "OtherBankBeneficiaryList", TransferServices.bens(r.customer, "OTHER"),
                "OtherBankEFTCurrencyList", b.list("EFTCurrencies"), "OtherBankRTGSCurrencyList", b.list("RTGSCurrencies"),
                "OtherBankFTTypesList", b.list("FtTypes"))));
        s.service("STANDING_ORDER_CONFIRMATION", r -> {
            StandingOrder o = order(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "standing order");
            return Reply.ok(Reply.rows("Order Name", o.name, "From Account", o.from, "To", o.to, "Amount", o.currency + " " + Bank.fmt(o.amount),
                    "Frequency", frequency(b, o.frequency), "Start Date", o.start, "End Date", o.end));
        });
        s.service("ADDING_STANDINGORDER_UTILITY_PAY1", r -> {
            TransferServices.otp(b, r);
            StandingOrder o = order(b, r.with(b.pending.get(r.customer.cif)));
            o.id = b.ref("SO");
            r.customer.standingOrders.add(o);
            return TransferServices.note("Standing order " + o.name + " has been created, reference " + o.id,
                    "Currency", o.currency, "Amount", Bank.fmt(o.amount));
        });
        s.service("STANDING_ORDER_VIEW", r -> Reply.ok(orders(r.customer, r.get("FtType"), true)));
        s.service("DELETE_STANDING_ORDER_DROPDOWN", r -> Reply.ok(orders(r.customer, r.get("FtType"), false)));
        s.service("STANDING_ORDER_DELETE_CONFIRMATION", r -> {
            StandingOrder o = findOrder(r.customer, r.need("a standing order", "SelectRocordToDelete"));
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "delete standing order");
            return Reply.ok(Reply.rows("Order Name", o.name, "Amount", o.currency + " " + Bank.fmt(o.amount), "Frequency", frequency(b, o.frequency)));
        });
        s.service("DELETE_STANDING_ORDER", r -> {
            TransferServices.otp(b, r);
            StandingOrder o = findOrder(r.customer, r.with(b.pending.get(r.customer.cif)).need("a standing order", "SelectRocordToDelete"));
            r.customer.standingOrders.remove(o);
            return TransferServices.note("Standing order " + o.name + " has been deleted");
        });

        // sweeps
        s.service("SWEEP_BENEFICIARY", r -> {
            List<String> targets = new ArrayList<>(TransferServices.bens(r.customer, "SAME"));
            for (Account a : b.accountsOf(r.customer.cif)) if (a.linked) targets.add(a.number + "-" + a.number + " " + a.type);
            return Reply.ok(Reply.obj("SameBankBeneficiaryList", targets, "OtherBankBeneficiaryList", TransferServices.bens(r.customer, "OTHER"),
                    "FtType", b.list("FtTypes"), "frequency", b.list("Frequencies"), "EFTCurrency", b.list("EFTCurrencies"),
                    "RTGSCurrency", b.list("RTGSCurrencies"), "TOD", b.list("TimesOfDay")));
        });
        s.service("SWEEP_CONFIRMATION", r -> {
            Sweep w = sweep(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "sweep");
            return Reply.ok(Reply.rows("Sweep Type", w.type, "From Account", w.from, "To", w.to, "Amount", Bank.fmt(w.amount),
                    "Frequency", frequency(b, w.frequency), "Start Date", w.start, "End Date", w.end));
        });
        s.service("ADD_SWEEP", r -> {
            TransferServices.otp(b, r);
            Sweep w = sweep(b, r.with(b.pending.get(r.customer.cif)));
            w.id = b.ref("SW");
            r.customer.sweeps.add(w);
            return TransferServices.note("Sweep " + w.name + " has been created, reference " + w.id,
                    "Currency", w.currency, "Amount", Bank.fmt(w.amount));
        });
        s.service("VIEW_SWEEP_DETAILS", r -> {
            JsonArray out = new JsonArray();
            String ftType = r.get("FtType"), type = r.get("Type");
            for (Sweep w : r.customer.sweeps) {
                if (!ftType.isEmpty() && !ftType.equalsIgnoreCase(w.ftType)) continue;
                if (!type.isEmpty() && !type.equalsIgnoreCase(w.type)) continue;
                out.add(Reply.obj("ID", w.id, "SweepName", w.name, "SweepType", w.type, "FromAccount", w.from, "ToAccount", w.to,
                        "Amount", Bank.fmt(w.amount), "Frequency", w.frequency, "StartDate", w.start, "EndDate", w.end, "Remarks", w.remarks));
            }
            if (out.size() == 0) throw new BankException("No sweeps found");
            return Reply.ok(out);
        });
        s.service("DELETE_SWEEP_CONFIRMATION", r -> {
            Sweep w = findSweep(r.customer, r.need("a sweep", "SweepID"));
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "delete sweep");
            return Reply.ok(Reply.rows("Sweep", w.name, "From Account", w.from, "To", w.to, "Amount", Bank.fmt(w.amount)));
        });
        s.service("DELETE_SWEEP", r -> {
            TransferServices.otp(b, r);
            Sweep w = findSweep(r.customer, r.with(b.pending.get(r.customer.cif)).need("a sweep", "SweepID"));
            r.customer.sweeps.remove(w);
            return TransferServices.note("Sweep " + w.name + " has been deleted");
        });

        // saving goals: each goal has its own account
        s.service("SAVING_GOAL_NAME_DROPDOWN", r -> Reply.ok(b.list("GoalNames")).with("CurrencyList", b.list("Currencies")));
        s.service("SAVING_GOAL_CONFIRMATION", r -> {
            Goal g = goal(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "saving goal");
            return Reply.ok(Reply.rows("Goal", g.name, "Target Amount", g.currency + " " + Bank.fmt(g.amount), "Target Date", g.targetDate,
                    "Monthly Deposit", r.get("MontlyDeposit"), "From Account", g.source));
        });
        s.service("SAVING_GOAL_CREATION", r -> {
            TransferServices.otp(b, r);
            Req m = r.with(b.pending.get(r.customer.cif));
            Goal g = goal(b, m);
            Account a = new Account();
            a.number = b.ref("GL");
            a.cif = r.customer.cif;
            a.type = "Goal Savings";
            a.currency = g.currency;
            a.holder = r.customer.name;
            b.accounts.add(a);
            g.account = a.number;
            g.id = a.number;
            String deposit = m.get("MontlyDeposit");
            if (!deposit.isEmpty()) b.transfer(r.customer, "FT", b.ownAccount(r.customer, g.source), a, Bank.money(deposit), "Goal " + g.name);
            r.customer.goals.add(g);
            return TransferServices.note("Your goal " + g.name + " has been created with account " + a.number);
        });
        s.service("VIEW_SAVINGS_GOAL", r -> {
            if (r.customer.goals.isEmpty()) throw new BankException("You have no saving goals");
            JsonArray out = new JsonArray();
            for (Goal g : r.customer.goals) {
                Account a = b.account(g.account);
                out.add(Reply.obj("GoalName", g.name, "GoalAccount", g.account, "GoalAmount", Bank.fmt(g.amount),
                        "SavedAmount", Bank.fmt(a == null ? g.saved : a.balance), "AccuredInterest", "0.00", "TargetDate", g.targetDate,
                        "Currency", g.currency, "AccountStatus", a == null ? "" : a.status));
            }
            return Reply.ok(out);
        });

        // salary advances
        BankServer.Service eligibility = r -> {
            Customer c = r.customer;
            if (c.salary.signum() <= 0) throw new BankException("You are not eligible for a salary advance");
            BigDecimal limit = limit(c);
            Account salary = salaryAccount(b, c);
            return Reply.ok(Reply.obj("MaximumLoanlimit", Bank.fmt(limit), "Amount", Bank.fmt(limit), "SalaryAccount", salary.number,
                    "RepaymentPeriod", b.list("RepaymentPeriods"), "Confirmation",
                    Reply.rows("Maximum Amount", salary.currency + " " + Bank.fmt(limit), "Salary Account", salary.number)));
        };
        s.service("SALARY_ADVANCE_ELIGIBILITY", eligibility);
        s.service("SALARY_ADVANCE_VIEW", r -> {
            // label/value rows per advance, as ViewSalaryAdvance lists them
            List<String> rows = new ArrayList<>();
            BigDecimal due = BigDecimal.ZERO;
            for (SalaryAdvance a : r.customer.salaryAdvances) {
                rows.addAll(List.of("Reference", a.id, "Date", a.date, "Amount", Bank.fmt(a.amount), "Amount Due", Bank.fmt(a.due),
                        "Repayment Period", a.period, "Status", a.status));
                due = due.add(a.due);
            }
            if (rows.isEmpty()) throw new BankException("You have no salary advances");
            return Reply.ok(Reply.rows(rows.toArray(new String[0]))).with("DueAmount", Bank.fmt(due)).with("OutstandingAmount", Bank.fmt(due));
        });
        s.service("SALARY_ADVANCE_ELIGIBILITY_CONFIRMATION", r -> {
            SalaryAdvance a = advance(b, r);
            b.pending.put(r.customer.cif, r.fields);
            b.issueOtp(r.customer.cif, "salary advance");
            return Reply.ok(Reply.rows("Amount", Bank.fmt(a.amount), "Repayment Period", a.period, "Salary Account", a.account));
        });
        s.service("SALARY_ADVANCE_ELIGIBILITY_FINAL", r -> {
            TransferServices.otp(b, r);
            SalaryAdvance a = advance(b, r.with(b.pending.get(r.customer.cif)));
            String ref = b.transfer(r.customer, "LOAN", b.internal("LOANS"), b.account(a.account), a.amount, "Salary advance");
            a.id = ref;
            r.customer.salaryAdvances.add(a);
            return TransferServices.done("Salary Advance", "Your salary advance has been credited to account " + a.account,
                    b.internal.get("LOANS"), a.account, a.amount, b.account(a.account).currency, ref);
        });
        s.service("SALARY_ADVANCE_REQUEST", r -> Reply.ok("Your salary advance request " + b.newRequest(r.code, r.customer.cif, r.fields)
                + " has been received"));
        TransferServices.pay(s, "SALARY_REPAYMENT_CONFIRMATION", "SALARY_REPAYMENT", (bank, r) -> {
            TransferServices.Payment p = TransferServices.payment(bank, r, "LOAN", "Salary Advance Repayment");
            SalaryAdvance open = null;
            for (SalaryAdvance a : r.customer.salaryAdvances) if (a.due.signum() > 0) open = a;
            if (open == null) throw new BankException("You have no salary advance to repay");
            if (p.amount.compareTo(open.due) > 0) throw new BankException("The amount due is " + Bank.fmt(open.due));
            SalaryAdvance due = open;
            p.to = bank.internal("LOANS");
            p.toLabel = "Salary advance " + due.id;
            p.after = ref -> {
                due.due = due.due.subtract(p.amount);
                if (due.due.signum() == 0) due.status = "Repaid";
            };
            return p;
        });
    }

    /** A Mfukoni Boost loan as the request asks for it (Month, Amount), within 30% of the salary. */
    static Bank.Loan boost(Bank b, Req r) {
        Customer c = r.customer;
        BigDecimal limit = c.salary.multiply(new BigDecimal("0.3")).setScale(2, java.math.RoundingMode.DOWN);
        Bank.Loan l = new Bank.Loan();
        l.amount = Bank.money(r.get(Req.AMOUNT));
        if (l.amount.compareTo(limit) > 0) throw new BankException("You are eligible for up to KES " + Bank.fmt(limit));
        int months;
        try {
            months = Integer.parseInt(Req.code(r.need("a period", "Month")));
        } catch (NumberFormatException e) {
            throw new BankException("Please choose a period");
        }
        l.account = b.ref("LN");
        l.type = "Mfukoni Boost";
        l.rate = new BigDecimal("18.0");
        l.disbursed = LocalDate.now().format(Bank.DAY);
        l.maturity = LocalDate.now().plusMonths(months).format(Bank.DAY);
        l.outstanding = l.amount.multiply(BigDecimal.ONE.add(new BigDecimal("0.015").multiply(BigDecimal.valueOf(months))))
                .setScale(2, java.math.RoundingMode.HALF_UP);
        l.monthly = l.outstanding.divide(BigDecimal.valueOf(months), 2, java.math.RoundingMode.HALF_UP);
        return l;
    }

    static StandingOrder order(Bank b, Req r) {
        StandingOrder o = new StandingOrder();
        Account from = TransferServices.source(b, r);
        o.from = from.number;
        o.currency = Req.code(r.get("TransferCurrency"));
        if (o.currency.isEmpty()) o.currency = from.currency;
        o.amount = Bank.money(r.get(Req.AMOUNT));
        o.name = r.need("an order name", "EnterOrderName");
        o.type = r.need("a transfer type", "TRANSFER_TYPE", "TransferType", "FtType");
        o.frequency = r.need("a frequency", "ExecuteEvery");
        o.start = r.need("a start date", "PaymentStartDate");
        o.end = r.get("PaymentEndDate");
        o.time = r.get("TimeOfDay");
        o.remark = r.get(Req.REMARK);
        String to = r.need("a beneficiary", "SelectBeneficiary");
        if ("Utility".equalsIgnoreCase(o.type)) {
            o.to = Req.code(r.get("SelectUtilityPayment")) + " " + to;
        } else {
            Beneficiary x = b.beneficiary(r.customer, Req.code(to));
            o.to = x.name + " " + x.account;
        }
        return o;
    }

    /** The name of a frequency code in the Frequencies list ("W-Weekly": "W" gives "Weekly"), as the app's picker shows it. */
    static String frequency(Bank b, String code) {
        for (String f : b.list("Frequencies")) if (Req.code(f).equals(code)) return f.substring(f.indexOf('-') + 1);
        return code;
    }

    static JsonArray orders(Customer c, String ftType, boolean view) {
        JsonArray out = new JsonArray();
        for (StandingOrder o : c.standingOrders) {
            if (!ftType.isEmpty() && !ftType.equalsIgnoreCase(o.type)) continue;
            out.add(view ? Reply.obj("type", o.type, "orderName", o.name, "fromAccount", o.from, "toaccount", o.to, "amount", Bank.fmt(o.amount),
                    "freequency", o.frequency, "startdate", o.start, "expirydate", o.end, "remarks", o.remark, "BeneficiaryName", o.to,
                    "UtilityName", o.to, "bankName", "", "id", o.id)
                    : Reply.obj("id", o.id, "orderName", o.name, "orderType", o.type, "amount", Bank.fmt(o.amount), "freequency", o.frequency));
        }
        if (out.size() == 0) throw new BankException("No standing orders found");
        return out;
    }

    static StandingOrder findOrder(Customer c, String id) {
        for (StandingOrder o : c.standingOrders) if (o.id.equals(id)) return o;
        throw new BankException("Standing order not found");
    }

    static Sweep sweep(Bank b, Req r) {
        Sweep w = new Sweep();
        Account from = TransferServices.source(b, r);
        w.from = from.number;
        w.currency = Req.code(r.get("TransferCurrency"));
        if (w.currency.isEmpty()) w.currency = from.currency;
        w.amount = Bank.money(r.get(Req.AMOUNT));
        w.ftType = r.need("a transfer type", "FtType");
        w.type = r.need("a sweep type", "SweepType");
        w.frequency = r.need("a frequency", "ExecuteEvery");
        w.start = r.need("a start date", "PaymentStartDate");
        w.end = r.get("PaymentEndDate");
        w.time = r.get("TOD");
        w.remarks = r.get(Req.REMARK);
        String to = Req.code(r.need("a beneficiary", "SelectBeneficiary"));
        Account own = b.account(to);
        if (own != null && own.cif.equals(r.customer.cif)) w.to = own.number;
        else w.to = b.beneficiary(r.customer, to).account;
        if (w.to.equals(w.from)) throw new BankException("Source and destination accounts must differ");
        w.name = w.type + " " + w.from + " to " + w.to;
        return w;
    }

    static Sweep findSweep(Customer c, String id) {
        for (Sweep w : c.sweeps) if (w.id.equals(id)) return w;
        throw new BankException("Sweep not found");
    }

    static Goal goal(Bank b, Req r) {
        Goal g = new Goal();
        g.name = Req.code(r.need("a goal name", "GoalName"));
        g.amount = Bank.money(r.get("GoalAmount", "Amount"));
        g.targetDate = r.need("a target date", "TargetDate");
        g.source = r.get(Req.SOURCE).isEmpty() ? "" : TransferServices.source(b, r).number;
        g.currency = Req.code(r.get("currency"));
        if (g.currency.isEmpty()) g.currency = "KES";
        return g;
    }

    static BigDecimal limit(Customer c) {
        BigDecimal limit = c.salary.divide(BigDecimal.valueOf(2), 2, java.math.RoundingMode.DOWN);
        for (SalaryAdvance a : c.salaryAdvances) limit = limit.subtract(a.due);
        return limit.max(BigDecimal.ZERO);
    }

    static Account salaryAccount(Bank b, Customer c) {
        for (Account a : b.accountsOf(c.cif)) if ("Active".equals(a.status) && "KES".equals(a.currency)) return a;
        throw new BankException("You have no salary account");
    }

    static SalaryAdvance advance(Bank b, Req r) {
        SalaryAdvance a = new SalaryAdvance();
        a.amount = Bank.money(r.get("EnteredAmount", "Amount"));
        if (a.amount.compareTo(limit(r.customer)) > 0) throw new BankException("The most you can borrow is " + Bank.fmt(limit(r.customer)));
        a.period = r.need("a repayment period", "RepaymentPeriod");
        a.account = b.ownAccount(r.customer, r.get("SalaryAccount").isEmpty() ? salaryAccount(b, r.customer).number : r.get("SalaryAccount")).number;
        a.due = a.amount;
        a.date = LocalDate.now().format(Bank.DAY);
        return a;
    }
}
