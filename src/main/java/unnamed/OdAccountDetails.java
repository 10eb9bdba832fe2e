package unnamed;

/**
 * One overdraft of the OD_LIMITS reply, as AccountsActivity reads it.
 */
public final class OdAccountDetails {
    public String limitAmount;
    public String utilised;
    public String availableAmount;
    public String status;
    public String accruedDr;
    public String expiryDate;
    public String todLimit;
    public String todEndDate;
    public String currency;
    public String accountNumber;
}
