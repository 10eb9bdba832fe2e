/*
 * Serves two screens through two constructors. The first fills the tab radio buttons and their
 * group, and the second fills the activate and deactivate rows and their texts. Only rootView and
 * header are set by both, and each constructor leaves the other's fields null, so code must read
 * the fields of the constructor it used.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View bindings of two card screens built the same way: the card details screen (three tabs over a
 * container) and the activate/deactivate menu (two rows).
 */
public final class CardsViewDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HeaderBinding header;
    /**
     * These fields are not final because a final field must be assigned in every constructor, and
     * the activate/deactivate constructor leaves them null.
     */
    public RadioButton button1, button2, button3;
    public RadioGroup cardTypeGroup;
    public LinearLayout activateLayout, deactivateLayout;
    public TextView openText, viewText;

    public CardsViewDetailsBinding(LinearLayout rootView, RadioButton button1, RadioButton button2, RadioButton button3,
                                   HeaderBinding header, RadioGroup cardTypeGroup) {
        this.rootView = rootView;
        this.header = header;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.cardTypeGroup = cardTypeGroup;
    }

    public CardsViewDetailsBinding(LinearLayout rootView, HeaderBinding header, LinearLayout activateLayout,
                                   LinearLayout deactivateLayout, TextView openText, TextView viewText) {
        this.rootView = rootView;
        this.header = header;
        this.activateLayout = activateLayout;
        this.deactivateLayout = deactivateLayout;
        this.openText = openText;
        this.viewText = viewText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
