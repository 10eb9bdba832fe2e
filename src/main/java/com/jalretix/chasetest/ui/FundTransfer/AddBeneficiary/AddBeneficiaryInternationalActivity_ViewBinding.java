/*
 * Fills AddBeneficiaryInternationalActivity's fields from views in the source layout and installs
 * five click listeners, all inside the constructor. Most rows pair a TextView label with a
 * NoMenuEditText input. Each is located by id with BindingUtils.findRequiredView and then cast to
 * its field type with castRequiredView. For edtCurrency, edtCountry, btnCancel, btnSubmit and
 * btnBack, the same looked-up View also receives a forwarding listener that passes it to the
 * activity's onClick(View), so that one method handles all five clicks.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Implements butterknife's Unbinder and declares no fields, so neither target nor source is held
 * beyond the constructor.
 */
public class AddBeneficiaryInternationalActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddBeneficiaryInternationalActivity_ViewBinding(AddBeneficiaryInternationalActivity target,
      View source) {
    // Each one-line binding stands alone and touches only its own field, so these lines can be
    // reordered relative to one another without changing the others' results.
    target.txvTitle = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvNamelabel = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvNamelabel, source, "field 'txvNamelabel'"), R.id.txvNamelabel, "field 'txvNamelabel'", TextView.class);
    // Inputs on this screen are NoMenuEditText rather than plain EditText; the class literal
    // passed last names the type the field receives.
    target.edtName = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'", NoMenuEditText.class);
    target.txvAccountNumber = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
    target.edtAccountNumber = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtAccountNumber, source, "field 'edtAccountNumber'"), R.id.edtAccountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
    target.txvIbanNumber = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvIbanNumber, source, "field 'txvIbanNumber'"), R.id.txvIbanNumber, "field 'txvIbanNumber'", TextView.class);
    target.edtIbanNumber = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtIbanNumber, source, "field 'edtIbanNumber'"), R.id.edtIbanNumber, "field 'edtIbanNumber'", NoMenuEditText.class);
    target.txvMobileNumberLabel = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.edtMobileNumber = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.txvAliasNameLabel = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvAliasNameLabel, source, "field 'txvAliasNameLabel'"), R.id.txvAliasNameLabel, "field 'txvAliasNameLabel'", TextView.class);
    target.edtAliasName = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtAliasName, source, "field 'edtAliasName'"), R.id.edtAliasName, "field 'edtAliasName'", NoMenuEditText.class);
    target.txvBank = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvBank, source, "field 'txvBank'"), R.id.txvBank, "field 'txvBank'", TextView.class);
    target.edtBank = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtBank, source, "field 'edtBank'"), R.id.edtBank, "field 'edtBank'", NoMenuEditText.class);
    target.txvBranch = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvBranch, source, "field 'txvBranch'"), R.id.txvBranch, "field 'txvBranch'", TextView.class);
    target.edtBranch = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtBranch, source, "field 'edtBranch'"), R.id.edtBranch, "field 'edtBranch'", NoMenuEditText.class);
    target.txvCurrency = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvCurrency, source, "field 'txvCurrency'"), R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    // edtCurrency is both a field and a click target: the View returned here is cast into the
    // field and then given CurrencyClickListener, so the activity's onClick(View) later receives
    // this same input.
    View view = BindingUtils.findRequiredView(R.id.edtCurrency, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castRequiredView(view, R.id.edtCurrency, "field 'edtCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new AddBeneficiaryInternationalActivity_ViewBinding$CurrencyClickListener(target));
    target.txvSwiftCode = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvSwiftCode, source, "field 'txvSwiftCode'"), R.id.txvSwiftCode, "field 'txvSwiftCode'", TextView.class);
    target.edtSwiftCode = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtSwiftCode, source, "field 'edtSwiftCode'"), R.id.edtSwiftCode, "field 'edtSwiftCode'", NoMenuEditText.class);
    target.txvCountryName = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvCountryName, source, "field 'txvCountryName'"), R.id.txvCountryName, "field 'txvCountryName'", TextView.class);
    target.edtCountryName = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtCountryName, source, "field 'edtCountryName'"), R.id.edtCountryName, "field 'edtCountryName'", NoMenuEditText.class);
    target.txvCountry = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvCountry, source, "field 'txvCountry'"), R.id.txvCountry, "field 'txvCountry'", TextView.class);
    // view is reassigned, not redeclared, so each find, cast and setOnClickListener trio must stay
    // together; moving a listener line past the next reassignment would attach it to a different
    // widget.
    view = BindingUtils.findRequiredView(R.id.edtCountry, source, "field 'edtCountry' and method 'onClick'");
    target.edtCountry = BindingUtils.castRequiredView(view, R.id.edtCountry, "field 'edtCountry'", NoMenuEditText.class);
    view.setOnClickListener(new AddBeneficiaryInternationalActivity_ViewBinding$CountryClickListener(target));
    target.txvEmailLabel = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvEmailLabel, source, "field 'txvEmailLabel'"), R.id.txvEmailLabel, "field 'txvEmailLabel'", TextView.class);
    target.edtEmail = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtEmail, source, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", NoMenuEditText.class);
    // Trace: a tap on btnCancel goes to CancelClickListener.doClick(view) and then to
    // target.onClick(view) with this Button.
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castRequiredView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new AddBeneficiaryInternationalActivity_ViewBinding$CancelClickListener(target));
    // btnSubmit follows the same path as btnCancel, so within onClick(View) only the passed view
    // distinguishes submit from cancel.
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castRequiredView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new AddBeneficiaryInternationalActivity_ViewBinding$SubmitClickListener(target));
    target.txvTown = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvTown, source, "field 'txvTown'"), R.id.txvTown, "field 'txvTown'", TextView.class);
    target.edtTown = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.edtTown, source, "field 'edtTown'"), R.id.edtTown, "field 'edtTown'", NoMenuEditText.class);
    // btnBack has no activity field; it is looked up only to attach BackClickListener, and its
    // description string names just the method.
    view = BindingUtils.findRequiredView(R.id.btnBack, source, "method 'onClick'");
    view.setOnClickListener(new AddBeneficiaryInternationalActivity_ViewBinding$BackClickListener(target));
  }

  /**
   * The body is empty: fields and listeners set in the constructor stay in place after unbind().
   */
  @Override
  public void unbind() {
  }
}
