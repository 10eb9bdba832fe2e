/*
 * Keeps the views of a card registration layout in final fields set once by the constructor, and
 * hands the root to code that expects a ViewBinding. kind records which layout was inflated, but
 * nothing in this class reads it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the card registration layouts (activity_card_registration and its _new twin).
 */
public final class RegistrationViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final EditText cif;
    public final EditText dob;
    public final TextView firstTerms;
    public final EditText nationalId;
    public final TextView title;
    public final EditText mobileNumber;
    public final EditText email;
    public final Button submit;
    public final TextView terms;
    public final TextView cancel;
    public final int kind;

    /**
     * Arguments are positional, and several share a type, such as the EditTexts cif, dob and
     * nationalId. A swapped order compiles but binds the wrong views.
     */
    public RegistrationViewBinding(RelativeLayout rootView, EditText cif, EditText dob, TextView firstTerms,
            EditText nationalId, TextView title, EditText mobileNumber, EditText email, Button submit,
            TextView terms, TextView cancel, int kind) {
        this.rootView = rootView;
        this.cif = cif;
        this.dob = dob;
        this.firstTerms = firstTerms;
        this.nationalId = nationalId;
        this.title = title;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.submit = submit;
        this.terms = terms;
        this.cancel = cancel;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout passed to the constructor.
        return rootView;
    }
}
