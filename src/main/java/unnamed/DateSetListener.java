package unnamed;

/**
 * Receives the date chosen in a SpinnerDatePickerDialog (month from 0).
 */
public interface DateSetListener {
    void onDateSet(int year, int month, int day);
}
