/*
 * Holds two text views, both null until assigned.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewPair {
    public TextView first;
    public TextView second;

    public TextViewPair() {
    }
}
