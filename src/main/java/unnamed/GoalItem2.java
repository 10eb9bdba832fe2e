package unnamed;

/**
 * One saving goal of the view list (ViewGoal, GoalListAdapter).
 */
public final class GoalItem2 {
    public String goalAccount, savedAmount, goalAmount, goalName, accuredInterest;
}
