package unnamed;

/**
 * Receives the date picked in a SpinnerDatePickerDialog (month counted from 0).
 */
public interface DateSetListener {
    void onDateSet(int year, int month, int day);
}
