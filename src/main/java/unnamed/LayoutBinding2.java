/*
 * Holds the views of one of two layouts so that screens can reach them by field. Each constructor
 * fills all fifteen shared fields and fixes variant, and getRoot returns the root that matches
 * that variant. The shared field names fit the variant 0 layout. In variant 1 the same fields hold
 * unrelated views, so a caller must know the variant before casting a field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

// Binding shared by two layouts; variant picks which root getRoot returns.
public final class LayoutBinding2 implements ViewBinding {
    public final RelativeLayout relativeRoot;
    public final TextView titleText;
    public final View linearRoot;
    public final View secondaryLayout;
    public final View container;
    public final TextView optionOne;
    public final TextView optionTwo;
    /**
     * Typed Object because variant 0 stores a RadioButton here while variant 1 stores a
     * HeaderBinding.
     */
    public final Object optionThree;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    /**
     * In variant 1 this field and the three below it hold TextViews, not an image, pager, radio
     * group or list.
     */
    public final View logoView;
    public final View viewPager;
    public final View radioGroup;
    public final View recyclerView;
    public final int variant;

    public LayoutBinding2(RelativeLayout relativeRoot, TextView titleText, NoMenuEditText linearRoot,
                          NoMenuEditText secondaryLayout, NoMenuEditText container, NoMenuEditText optionOne,
                          NoMenuEditText optionTwo, HeaderBinding optionThree, TextView subtitleText,
                          TextView detailText, TextView footerText, TextView logoView, TextView viewPager,
                          TextView radioGroup, TextView recyclerView) {
        // Variant 1 is rooted at relativeRoot; linearRoot here holds an edit field, never a
        // LinearLayout.
        this.variant = 1;
        this.relativeRoot = relativeRoot;
        this.titleText = titleText;
        this.linearRoot = linearRoot;
        this.secondaryLayout = secondaryLayout;
        this.container = container;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.logoView = logoView;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        // more: the card load form's names (OtherCardsFromCardActivity and its listeners) for the same views
        this.amountInput = linearRoot;
        this.cardNumberInput = secondaryLayout;
        this.commentInput = this.narrationInput = container;
        this.fromCardInput = this.cardInput = optionOne;
        this.currencyInput = optionTwo;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // The cast holds only because variant 0 is set solely by the constructor that
                // takes a LinearLayout for this field.
                return (LinearLayout) linearRoot;
            default:
                return relativeRoot;
        }
    }

    public LayoutBinding2(LinearLayout linearRoot, LinearLayout secondaryLayout,
                          RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
                          ImageView logoView, LinearLayout container, ViewPager viewPager,
                          RadioGroup radioGroup, RelativeLayout relativeRoot, RecyclerView recyclerView,
                          TextView titleText, TextView subtitleText, TextView detailText,
                          TextView footerText) {
        // This constructor sets none of the card-form alias fields, so they stay null for variant
        // 0.
        this.variant = 0;
        this.linearRoot = linearRoot;
        this.secondaryLayout = secondaryLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.logoView = logoView;
        this.container = container;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.relativeRoot = relativeRoot;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    // more: names the card load form (variant 1) reads its fields by
    public View amountInput, cardNumberInput, commentInput, narrationInput, fromCardInput, cardInput, currencyInput;
}
