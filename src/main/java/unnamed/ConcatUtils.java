package unnamed;

/**
 * Joins the parts' texts, as the date pickers build "dd/MM/yyyy".
 */
public final class ConcatUtils {
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
