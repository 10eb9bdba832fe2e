/*
 * Translates between transport Priority constants and the ints 0 to 2 in both directions. The
 * reverse SparseArray is built from the forward HashMap once, at class load.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;
import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // append keeps the SparseArray ordered by key even though HashMap iteration does not
        // follow the values.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Any Priority without an entry, including null, throws rather than getting a default value.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
    }

    /**
     * For example, 1 returns VERY_LOW, while 3 or a negative value finds nothing and throws
     * IllegalArgumentException.
     */
    public static Priority fromValue(int priorityValue) {
        Priority current = priorityByValue.get(priorityValue);
        if (current == null) {
            throw new IllegalArgumentException(ComposeUtils.appendInt(priorityValue, "Unknown Priority for value "));
        }
        return current;
    }
}
