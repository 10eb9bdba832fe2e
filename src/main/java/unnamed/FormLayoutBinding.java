package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding for a form layout. Kind does not change the result: getRoot always returns the
 * RelativeLayout.
 */
public final class FormLayoutBinding implements ViewBinding {
    public final int kind;
    public final RelativeLayout rootView;
    public final ActivityCardBinding headerBinding;
    public final NoMenuEditText textInput;
    public final HeaderBinding footerBinding;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleView;

    /**
     * Parameter and field names cross over: the ActivityCardBinding is stored as headerBinding and
     * the HeaderBinding as footerBinding.
     */
    public FormLayoutBinding(RelativeLayout relativeLayout, ActivityCardBinding activityCardBinding, NoMenuEditText noMenuEditText, HeaderBinding headerBinding, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, int kind) {
        this.kind = kind;
        this.rootView = relativeLayout;
        this.headerBinding = activityCardBinding;
        this.textInput = noMenuEditText;
        this.footerBinding = headerBinding;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.titleView = textView;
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
