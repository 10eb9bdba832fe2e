package unnamed;

/**
 * One standing order of the delete list (DeleteStandingOrder): its record id, name and frequency.
 */
public final class StandingOrderItem {
    public String recordId, name, frequency;
}
