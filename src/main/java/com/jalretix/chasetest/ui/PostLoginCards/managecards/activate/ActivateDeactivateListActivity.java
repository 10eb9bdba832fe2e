/*
 * Builds the activate/deactivate screen by inflating its layout and binding views by hand rather
 * than through a generated inflate method. onCreate looks up the header and four child views in a
 * fixed order. When all are found it wraps them in CardsViewDetailsBinding, sets the content view,
 * applies the font and wires the header buttons. The first missing view makes it throw a
 * NullPointerException that names that view's id.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.activate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import unnamed.CardsViewDetailsBinding;
import unnamed.HeaderBinding;
import unnamed.PaymentFieldKeys;
import unnamed.ResponseListener;
import unnamed.SessionStore;

public class ActivateDeactivateListActivity extends BaseActivity implements ResponseListener {

    /**
     * Assigned only on the path where every view is found; if onCreate throws, it stays null.
     */
    public CardsViewDetailsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_activate_card_list, null, false);
        // Bind each required view; the id of the first missing one is reported
        int viewId = R.id.hdrLayout;
        View headerView = ViewBindings.findChildViewById(rootView, viewId);
        if (headerView != null) {
            HeaderBinding header = HeaderBinding.bind(headerView);
            viewId = R.id.llActivate;
            LinearLayout activateLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (activateLayout != null) {
                viewId = R.id.llDeactivate;
                LinearLayout deactivateLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (deactivateLayout != null) {
                    viewId = R.id.tv_open;
                    TextView openText = ViewBindings.findChildViewById(rootView, viewId);
                    if (openText != null) {
                        viewId = R.id.tv_view;
                        TextView viewText = ViewBindings.findChildViewById(rootView, viewId);
                        if (viewText != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // would throw ClassCastException here.
                            LinearLayout root = (LinearLayout) rootView;
                            binding = new CardsViewDetailsBinding(root, header, activateLayout, deactivateLayout, openText, viewText);
                            setContentView(root);
                            ((TextView) binding.header.title).setText(R.string.csActivateDeactivate);
                            Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
                            ((TextView) binding.header.title).setTypeface(typefaceRegular);
                            binding.openText.setTypeface(typefaceRegular);
                            binding.viewText.setTypeface(typefaceRegular);
                            ((ImageView) binding.header.backIcon).setOnClickListener(view -> finish());
                            ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
                            ((ImageView) binding.header.homeIcon).setOnClickListener(view -> {
                                // finish does not end the lambda, so the three session keys are
                                // still cleared after it.
                                finish();
                                SessionStore.clear(this, PaymentFieldKeys.TRAN_DATA_KEY);
                                SessionStore.clear(this, "AfterReturnMessage");
                                SessionStore.clear(this, "BeforeReturnMessage");
                            });

                            binding.activateLayout.setOnClickListener(view -> {
                            });

                            binding.deactivateLayout.setOnClickListener(view -> {
                            });
                            // Returning here is the only way to skip the throw below.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the message
        // identify the view precisely.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResponse(String response) {
        // Responses are not handled on this screen
    }

}
