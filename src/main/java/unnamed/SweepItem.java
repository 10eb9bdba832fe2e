package unnamed;

/**
 * One sweep of the view and delete lists (ViewSweepsActivity, DeleteSweepsActivity), as the server
 * lists it.
 */
public final class SweepItem {
    public final String fromAccount, toAccount, amount, frequency, sweepId, startDate, endDate, remarks, sweepType;

    public SweepItem(String fromAccount, String toAccount, String amount, String frequency, String sweepId, String startDate,
                     String endDate, String remarks, String sweepType) {
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.frequency = frequency;
        this.sweepId = sweepId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.remarks = remarks;
        this.sweepType = sweepType;
    }
}
