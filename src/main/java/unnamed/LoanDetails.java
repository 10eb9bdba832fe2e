package unnamed;

/**
 * One loan of the LOAN_SUMMARY_NEW reply, as AccountsActivity reads it.
 */
public final class LoanDetails {
    public String loanAccount;
    public String loanAmount;
    public String status;
    public String loanType;
    public String outstandingBalance;
    public String monthlyPayment;
    public String maturityDate;
    public String interestRate;
    public String dateDisbursed;
}
