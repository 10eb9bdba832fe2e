/*
 * Keeps direct references to the views of one scrolling form, so callers can read and fill them
 * without looking views up. The form has CIF, national ID, mobile and email inputs, a
 * date-of-birth text view, a submit button, and title, subtitle, hint and footer texts. The
 * constructor receives every view already built, and getRoot returns the scroll view that contains
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityLayoutBinding implements ViewBinding {
    public final EditText cifInput;
    public final TextView dobView;
    public final EditText emailInput;
    public final TextView footerView;
    public final TextView hintView;
    /**
     * Read only by getRoot, where every value leads to the same root view.
     */
    public final int kind;
    public final EditText mobileInput;
    public final EditText nationalIdInput;
    public final ScrollView rootView;
    public final Button submitButton;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments arrive in a different order from the field declarations, so callers must follow
     * this parameter order, not the field order.
     */
    public ActivityLayoutBinding(ScrollView rootView, EditText cifInput, TextView dobView, EditText nationalIdInput, TextView titleView, TextView subtitleView, EditText mobileInput, EditText emailInput, Button submitButton, TextView hintView, TextView footerView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.cifInput = cifInput;
        this.dobView = dobView;
        this.nationalIdInput = nationalIdInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.mobileInput = mobileInput;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
