/*
 * Builds a card details screen from an inflated layout. It checks that every required view exists,
 * wraps them in a CardsViewDetailsBinding and shows the root. It then titles the header from the
 * cardType intent extra, applies the regular font asset, attaches listeners to the radio group and
 * header icons, and checks the first radio button. A missing view stops creation with an exception
 * naming that view.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.BuySellCheckListener;
import unnamed.CardTypes;
import unnamed.CardsViewDetailsBinding;
import unnamed.ClickHandler;
import unnamed.HeaderBinding;

public class CardsViewDetailsActivity extends BaseActivity {
    /**
     * Set once in onCreate after every required view is found; it stays null if creation throws.
     */
    public CardsViewDetailsBinding binding;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;

        View root = getLayoutInflater().inflate(R.layout.activity_cards_details, null, false);
        // Each required view is looked up in turn; the first missing one ends in the exception below
        int id = R.id.button1;
        RadioButton button1 = (RadioButton) ViewBindings.findChildViewById(root, id);
        if (button1 != null) {
            id = R.id.button2;
            RadioButton button2 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (button2 != null) {
                id = R.id.button3;
                RadioButton button3 = (RadioButton) ViewBindings.findChildViewById(root, id);
                if (button3 != null) {
                    id = R.id.container;
                    // The container only has to exist; it is not passed into the binding.
                    if ((FrameLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.hdrLayout;
                        View headerView = ViewBindings.findChildViewById(root, id);
                        if (headerView != null) {
                            HeaderBinding header = HeaderBinding.bind(headerView);
                            id = R.id.rgCardTypes;
                            RadioGroup cardTypeGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
                            if (cardTypeGroup != null) {
                                // The cast requires the layout's root element to be a
                                // LinearLayout, otherwise a ClassCastException is thrown.
                                LinearLayout rootLayout = (LinearLayout) root;
                                binding = new CardsViewDetailsBinding(rootLayout, button1, button2, button3, header,
                                        cardTypeGroup);
                                setContentView(rootLayout);
                                // The intent must carry a cardType extra, or this call throws on
                                // null. Code 0 gives the prepaid title and code 2 the debit title;
                                // any other code keeps the layout's own title text.
                                if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.cardTypeCodes[0])) {
                                    ((TextView) binding.header.titleText).setText(R.string.multicurrency_prepaid_card);
                                }
                                else if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.cardTypeCodes[2])) {
                                    ((TextView) binding.header.titleText).setText(R.string.debit_card);
                                }
                                ((TextView) binding.header.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.button1.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.button2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.button3.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                // The listener is registered before the first button is checked so
                                // that it is notified of the initial selection.
                                binding.cardTypeGroup.setOnCheckedChangeListener(new BuySellCheckListener(this, 2));
                                // Checking a button inside the RadioGroup fires the group's change
                                // listener, so moving this above the registration would leave the
                                // initial selection unreported.
                                binding.button1.setChecked(true);
                                ((ImageView) binding.header.actionIcon).setOnClickListener(new ActionClickListener(this, 20));

                                ((ImageView) binding.header.actionIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
                                ((ImageView) binding.header.backIcon).setOnClickListener(new ClickHandler(this, 5));
                                // Returning here skips the exception, which is reached only when a
                                // view lookup fails.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view; for
        // example, if button2 is absent, id is R.id.button2.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
