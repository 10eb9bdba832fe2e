package unnamed;

/**
 * One mini-statement entry of AccountsActivity: description, currency, amount, "DR"/"CR" and date.
 */
public final class AccountItem {
    public String desc;
    public String currency;
    public String amount;
    public String drcr;
    public String date;
}
