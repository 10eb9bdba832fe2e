package unnamed;

/**
 * Joins the parts of a date as DatePickerListener writes them (day, separator, month, separator,
 * year).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String a, String b, String c, String d, int e) {
        return a + b + c + d + e;
    }
}
