/*
 * Holds the views of a form layout: a relative root, a button row binding, a header binding, two
 * field containers, a currency edit field and its label. All views are passed in ready-made and
 * kept as final fields, and getRoot hands back the root view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class FormLayoutBinding implements ViewBinding {
    /**
     * Only getRoot reads kind, and both of its branches return rootView, so any value gives the
     * same root.
     */
    public final int kind;
    public final RelativeLayout rootView;
    public final ActivityCardBinding btnLayout;
    public final NoMenuEditText edtTranCurrency;
    public final HeaderBinding hdrLayout;
    public final LinearLayout llFormFields;
    public final LinearLayout llFormFields2;
    public final TextView txvTranCurrency;

    public FormLayoutBinding(RelativeLayout relativeLayout, ActivityCardBinding activityCardBinding, NoMenuEditText noMenuEditText, HeaderBinding headerBinding, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, int kind) {
        this.kind = kind;
        this.rootView = relativeLayout;
        this.btnLayout = activityCardBinding;
        this.edtTranCurrency = noMenuEditText;
        this.hdrLayout = headerBinding;
        this.llFormFields = linearLayout;
        this.llFormFields2 = linearLayout2;
        this.txvTranCurrency = textView;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: {
                return rootView;
            }
            default: {
                return rootView;
            }
        }
    }
}
