/*
 * Fills LoanDownloadAdviceActivity's widget fields from views in the source layout and installs
 * click listeners, all within the constructor. Each widget is located by resource id with
 * BindingUtils.findRequiredView and then narrowed to its field type with castRequiredView. For
 * clickable widgets, the same looked-up View also receives one of seven forwarding listener
 * classes, and each of them calls the activity's onClick(View). The target's fields are therefore
 * set as a side effect of construction, and the activity sees every click through that single
 * method.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Implements butterknife's Unbinder and declares no fields, so neither target nor source is kept
 * after the constructor returns.
 */
public class LoanDownloadAdviceActivity_ViewBinding implements Unbinder {
  @UiThread
  public LoanDownloadAdviceActivity_ViewBinding(LoanDownloadAdviceActivity target, View source) {
    target.txvTitle = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    // Reused for each clickable widget, so the instance cast into the field is the same one that
    // gets the listener; keep each find, cast and setOnClickListener group together in that order.
    View view;
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castRequiredView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // Trace: a tap on btnCancel reaches CancelClickListener.doClick(view), which calls
    // target.onClick(view) with this Button, so the activity receives the button itself.
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castRequiredView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$SubmitClickListener(target));
    target.imvHome = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvSourceAccount = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    // Unlike the date and type inputs, which are plain EditText, this input's field type is
    // NoMenuEditText; the class literal names the type the field receives.
    target.edtSourceAccount = BindingUtils.castRequiredView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$SourceAccountClickListener(target));
    target.txvStartDate = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvStartDate, source, "field 'txvStartDate'"), R.id.txvStartDate, "field 'txvStartDate'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtStartDate, source, "field 'edtStartDate' and method 'onClick'");
    target.edtStartDate = BindingUtils.castRequiredView(view, R.id.edtStartDate, "field 'edtStartDate'", EditText.class);
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$StartDateClickListener(target));
    target.txvEndDate = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvEndDate, source, "field 'txvEndDate'"), R.id.txvEndDate, "field 'txvEndDate'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtEndDate, source, "field 'edtEndDate' and method 'onClick'");
    target.edtEndDate = BindingUtils.castRequiredView(view, R.id.edtEndDate, "field 'edtEndDate'", EditText.class);
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$EndDateClickListener(target));
    target.txvType = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvType, source, "field 'txvType'"), R.id.txvType, "field 'txvType'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtType, source, "field 'edtType' and method 'onClick'");
    target.edtType = BindingUtils.castRequiredView(view, R.id.edtType, "field 'edtType'", EditText.class);
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$TypeClickListener(target));
    // btnBack has no field on the activity, so it is looked up only to carry a listener, and its
    // description string names just the method.
    view = BindingUtils.findRequiredView(R.id.btnBack, source, "method 'onClick'");
    view.setOnClickListener(new LoanDownloadAdviceActivity_ViewBinding$BackClickListener(target));
  }

  /**
   * The body is empty, so the target's fields and the installed listeners stay in place after
   * unbind().
   */
  @Override
  public void unbind() {
  }
}
