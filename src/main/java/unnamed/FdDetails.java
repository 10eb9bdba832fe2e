package unnamed;

/**
 * One fixed deposit of the FD_SUMMARY_DETAILS reply, as AccountsActivity reads it.
 */
public final class FdDetails {
    public String netInterest;
    public String rate;
    public String refNumber;
    public String depositType;
    public String maturityDate;
    public String totalAmount;
    public String fdAmount;
    public String tenor;
    public String fdAcName;
    public String currency;
    public String fdOpenDate;
    public String fdAccount;
    public String intOnMaturity;
    public String tax;
    public String withTax;
}
