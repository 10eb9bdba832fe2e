/*
 * Static helpers for reading a Color's first three components and for month and weekday calendar
 * values.
 */
package unnamed;

import android.graphics.Color;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class ColorComponents {

    /**
     * Indices 0, 1 and 2 are red, green and blue only in RGB color spaces; in other spaces these
     * getters return whatever those slots hold.
     */
    public static float getCpRed(Color $receiver) {
        return $receiver.getComponent(0);
    }

    public static float getCpBlue(Color $receiver) {
        return $receiver.getComponent(2);
    }

    public static float getCpGreen(Color $receiver) {
        return $receiver.getComponent(1);
    }
    public static String getDisplayMonthName(Month month, Locale locale) {
        String name = month.getDisplayName(TextStyle.FULL, locale);
        return name;
    }
    public static LocalDate firstOfMonth(int year, Month month) {
        LocalDate ofMonth = LocalDate.of(year, month, 1);
        return ofMonth;
    }
    public static LocalDate nextMonth(LocalDate localDate) {
        // plusMonths clamps the day to the target month's length, so the 31st of a 31-day month
        // followed by a 30-day month lands on the 30th.
        LocalDate plusMonths = localDate.plusMonths(1);
        return plusMonths;
    }
    public static DateTimeFormatter getWeekdayFormatter() {
        DateTimeFormatter withDescription = DateTimeFormatter.ofPattern("E");
        return withDescription;
    }
}
