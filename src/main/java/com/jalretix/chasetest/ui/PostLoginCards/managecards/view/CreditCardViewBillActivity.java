/*
 * Shows a bill for one card. The card number, bill amount, due date and minimum amount come
 * straight from string intent extras, and the transactions extra, a JSON array string, fills a
 * vertical RecyclerView through TransactionAdapter with dividers between rows. Every required view
 * must exist, or creation ends in an exception naming the missing one.
 * CreditCardViewBillFormActivity starts this screen after a full statement reply and supplies the
 * extra keys read here. Buttons and header icons get BillClickListener or ActivityClickListener
 * instances built with this activity and a small integer code.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.BillClickListener;
import unnamed.CreditCardViewBillBinding;
import unnamed.HeaderBinding;
import unnamed.TransactionAdapter;

public class CreditCardViewBillActivity extends BaseActivity {
    /**
     * Raw transactions extra as received, kept on the activity after onCreate; it is parsed into a
     * JSONArray once, for the adapter.
     */
    public String transactionsJson;
    /**
     * Assigned in onCreate only after every required view is found; the texts, listeners and
     * adapter are all attached through it.
     */
    public CreditCardViewBillBinding binding;

    /**
     * Base for the listener codes: the back icon gets BillClickListener with DEFAULT_CODE, the pay
     * button DEFAULT_CODE + 1 and the submit button DEFAULT_CODE + 2, while the action icon gets
     * ActivityClickListener with DEFAULT_CODE.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        View root = getLayoutInflater().inflate(R.layout.activity_credit_view_bill, null, false);
        // Each required view is looked up in turn; the first missing one ends in the exception below
        int id = R.id.billAmount;
        TextView billAmount = (TextView) ViewBindings.findChildViewById(root, id);
        if (billAmount != null) {
            id = R.id.billAmountValue;
            TextView billAmountValue = (TextView) ViewBindings.findChildViewById(root, id);
            if (billAmountValue != null) {
                id = R.id.btn_pay_bill;
                TextView payBillButton = (TextView) ViewBindings.findChildViewById(root, id);
                if (payBillButton != null) {
                    id = R.id.btn_submit;
                    TextView submitButton = (TextView) ViewBindings.findChildViewById(root, id);
                    if (submitButton != null) {
                        id = R.id.cardNumber;
                        TextView cardNumber = (TextView) ViewBindings.findChildViewById(root, id);
                        if (cardNumber != null) {
                            id = R.id.cardNumberValue;
                            TextView cardNumberValue = (TextView) ViewBindings.findChildViewById(root, id);
                            if (cardNumberValue != null) {
                                id = R.id.dueDate;
                                TextView dueDate = (TextView) ViewBindings.findChildViewById(root, id);
                                if (dueDate != null) {
                                    id = R.id.dueDateValue;
                                    TextView dueDateValue = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (dueDateValue != null) {
                                        id = R.id.hdrLayout;
                                        View headerView = ViewBindings.findChildViewById(root, id);
                                        if (headerView != null) {
                                            HeaderBinding header = HeaderBinding.bind(headerView);
                                            id = R.id.minAmount;
                                            TextView minAmount = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (minAmount != null) {
                                                id = R.id.minAmountValue;
                                                TextView minAmountValue = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (minAmountValue != null) {
                                                    id = R.id.rv_list;
                                                    RecyclerView transactionList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                    if (transactionList != null) {
                                                        id = R.id.tvHeader2;
                                                        // tvHeader2 is only checked for presence and is not
                                                        // handed to the binding.
                                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                            // The layout root must be a RelativeLayout for this
                                                            // cast to succeed.
                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                            // Swapping two TextView arguments here would still
                                                            // compile, so the argument order has to be kept by
                                                            // hand.
                                                            binding = new CreditCardViewBillBinding(rootLayout, billAmount,
                                                                    billAmountValue, payBillButton, submitButton, cardNumber,
                                                                    cardNumberValue, dueDate, dueDateValue, header, minAmount,
                                                                    minAmountValue, transactionList);
                                                            setContentView(rootLayout);

                                                            ((TextView) binding.header.titleText).setText(R.string.billing_cycle);
                                                            ((TextView) binding.header.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                            // Each label and value gets a typeface loaded from
                                                            // the same regular font asset, with createFromAsset
                                                            // called once per view.
                                                            binding.billAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.billAmountValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.dueDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.dueDateValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.minAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.minAmountValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.cardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.cardNumberValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                            binding.payBillButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                            // These keys, including the spelling
                                                            // minimunBillAmount, must match the ones
                                                            // CreditCardViewBillFormActivity writes, since
                                                            // getStringExtra returns null for an absent key.
                                                            binding.cardNumberValue.setText(getIntent().getStringExtra("cardNo"));
                                                            binding.billAmountValue.setText(getIntent().getStringExtra("billAmount"));
                                                            binding.dueDateValue.setText(getIntent().getStringExtra("dueDate"));
                                                            binding.minAmountValue.setText(getIntent().getStringExtra("minimunBillAmount"));

                                                            // Pay and submit use the same listener class and
                                                            // differ only by the code passed in, 1 and 2 here.
                                                            binding.payBillButton.setOnClickListener(new BillClickListener(this, DEFAULT_CODE + 1));
                                                            binding.submitButton.setOnClickListener(new BillClickListener(this, DEFAULT_CODE + 2));

                                                            // Stored in the field before parsing, so the raw
                                                            // string stays available on the activity.
                                                            transactionsJson = getIntent().getStringExtra("transactions");

                                                            try {
                                                                // Malformed JSON throws JSONException, which the
                                                                // catch below rethrows, aborting onCreate. A valid
                                                                // empty array such as [] gives an empty list that
                                                                // still gets the divider.
                                                                JSONArray transactions = new JSONArray(transactionsJson);

                                                                // The layout manager is attached before the adapter;
                                                                // a RecyclerView without one lays out no rows.
                                                                binding.transactionList.setLayoutManager(new LinearLayoutManager(this));
                                                                // The adapter receives the parsed array itself, not
                                                                // the string, together with this activity.
                                                                TransactionAdapter adapter = new TransactionAdapter(transactions, this);
                                                                binding.transactionList.setAdapter(adapter);

                                                                // Divider between items
                                                                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.transactionList.getContext(), DividerItemDecoration.VERTICAL);
                                                                // VERTICAL matches the LinearLayoutManager's default
                                                                // vertical orientation, so dividers fall between
                                                                // stacked rows.
                                                                binding.transactionList.addItemDecoration(dividerItemDecoration);

                                                            } catch (JSONException e) {
                                                                // Rethrowing unchecked means a bad transactions
                                                                // extra ends activity creation instead of showing a
                                                                // partial screen.
                                                                throw new RuntimeException(e);
                                                            }

                                                            ((ImageView) binding.header.actionIcon).setOnClickListener(new ActivityClickListener(this, DEFAULT_CODE));

                                                            ((ImageView) binding.header.actionIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

                                                            ((ImageView) binding.header.backIcon).setOnClickListener(new BillClickListener(this, DEFAULT_CODE));
                                                            // Returning here keeps the success path away from
                                                            // the missing-view exception below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last one assigned before a lookup returned null, so the message names that
        // view, e.g. R.id.minAmount when only minAmount is missing.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
