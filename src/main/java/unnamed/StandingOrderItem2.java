package unnamed;

/**
 * One standing order of the view list (ViewStandingOrder, StandingOrderAdapter2).
 */
public final class StandingOrderItem2 {
    public String sourceAccount, toAccount, amount, frequency, bankName, startDate, endDate, remarks, transferType, orderName,
            beneficiaryName, utilityName;
}
