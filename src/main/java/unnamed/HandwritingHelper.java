/*
 * Marks the given EditText as a handwriting delegate view.
 */
package unnamed;

import android.widget.EditText;

public abstract class HandwritingHelper {
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
