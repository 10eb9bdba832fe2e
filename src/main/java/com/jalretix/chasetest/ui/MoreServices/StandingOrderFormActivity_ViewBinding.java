/*
 * Binds the standing order form screen's views to fields of StandingOrderFormActivity and wires
 * its tappable views to that activity's single onClick(View). All of it runs once, in the
 * constructor, which is marked for the UI thread. Each view is looked up in source by resource id,
 * cast to the widget class given last, and stored on target. Each clickable view then gets a
 * DebouncedClickListener whose doClick forwards to target.onClick. unbind() undoes none of this.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Holds no state of its own; all its work is done by constructing it with the activity and the
 * root view that holds every id used below.
 */
public class StandingOrderFormActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread because it sets view listeners. source has to contain each id looked
   * up here. The string passed with each id names the field and, where there is one, the click
   * method that view serves.
   */
  @UiThread
  public StandingOrderFormActivity_ViewBinding(StandingOrderFormActivity target, View source) {
    // Views that need only a field take one nested call: the lookup, then the cast, with the
    // result assigned straight to the field.
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    // Shared local reused for every view that needs both a field and a listener, so the cast
    // result and the listener land on the same view object.
    View view;
    // For a clickable view the lookup is done once into view, then cast for the field, then given
    // a listener.
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Every listener in this constructor forwards to the same target.onClick(View) and passes the
    // tapped view. The activity must tell the 13 wired views apart from that argument alone.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, source, "field 'txvAmountLabel'"), R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
    // Amount, source account, beneficiary and transaction type are cast to NoMenuEditText rather
    // than EditText, so those fields must be declared as a type that class fits.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, source, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, source, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    // Unlike edtAmount, this edit view also gets a click listener, so taps on it reach onClick.
    view = BindingUtils.findRequiredView(R.id.edt_source_account, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvAccountNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_no, source, "field 'txvAccountNo'"), R.id.txv_account_no, "field 'txvAccountNo'", TextView.class);
    // edtAccountNo and edtOrderName get no listener; only their fields are set, and taps on them
    // never reach onClick.
    target.edtAccountNo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_account_no, source, "field 'edtAccountNo'"), R.id.edt_account_no, "field 'edtAccountNo'", EditText.class);
    target.txvOrderName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_order_name, source, "field 'txvOrderName'"), R.id.txv_order_name, "field 'txvOrderName'", TextView.class);
    target.edtOrderName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_order_name, source, "field 'edtOrderName'"), R.id.edt_order_name, "field 'edtOrderName'", EditText.class);
    target.txvUtilityPayment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_utility_payment, source, "field 'txvUtilityPayment'"), R.id.txv_utility_payment, "field 'txvUtilityPayment'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_utility_payment, source, "field 'edtUtilityPayment' and method 'onClick'");
    target.edtUtilityPayment = BindingUtils.castView(view, R.id.edt_utility_payment, "field 'edtUtilityPayment'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The currency, time of day, execute, start date, end date, beneficiary and transaction type
    // rows below repeat one pattern: a label field with no listener, then an edit field with one.
    target.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_currency, source, "field 'txvCurrency'"), R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_currency, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(view, R.id.edt_currency, "field 'edtCurrency'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTimeOfDay = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_time_of_day, source, "field 'txvTimeOfDay'"), R.id.txv_time_of_day, "field 'txvTimeOfDay'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_time_of_day, source, "field 'edtTimeOfDay' and method 'onClick'");
    target.edtTimeOfDay = BindingUtils.castView(view, R.id.edt_time_of_day, "field 'edtTimeOfDay'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvExecute = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_execute, source, "field 'txvExecute'"), R.id.txv_execute, "field 'txvExecute'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_execute, source, "field 'edtExecute' and method 'onClick'");
    target.edtExecute = BindingUtils.castView(view, R.id.edt_execute, "field 'edtExecute'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvStartDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_start_date, source, "field 'txvStartDate'"), R.id.txv_start_date, "field 'txvStartDate'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_start_date, source, "field 'edtStartDate' and method 'onClick'");
    target.edtStartDate = BindingUtils.castView(view, R.id.edt_start_date, "field 'edtStartDate'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvEndDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_end_date, source, "field 'txvEndDate'"), R.id.txv_end_date, "field 'txvEndDate'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_end_date, source, "field 'edtEndDate' and method 'onClick'");
    target.edtEndDate = BindingUtils.castView(view, R.id.edt_end_date, "field 'edtEndDate'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_beneficiary, source, "field 'txvBeneficiary'"), R.id.txv_beneficiary, "field 'txvBeneficiary'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_beneficiary, source, "field 'edtBeneficiary' and method 'onClick'");
    target.edtBeneficiary = BindingUtils.castView(view, R.id.edt_beneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, source, "field 'txvCommentLabel'"), R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
    // edtComment is cast to TextView, not EditText, and gets no listener.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, source, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", TextView.class);
    target.txvNote = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_note, source, "field 'txvNote'"), R.id.txv_note, "field 'txvNote'", TextView.class);
    target.txvTranType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_tran_type, source, "field 'txvTranType'"), R.id.txv_tran_type, "field 'txvTranType'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_tran_type, source, "field 'edtTranType' and method 'onClick'");
    target.edtTranType = BindingUtils.castView(view, R.id.edt_tran_type, "field 'edtTranType'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rbUploadImage gets no listener here, so any reaction to it has to be set up by the activity
    // itself.
    target.rbUploadImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rb_upload_image, source, "field 'rbUploadImage'"), R.id.rb_upload_image, "field 'rbUploadImage'", RadioButton.class);
    view = BindingUtils.findRequiredView(R.id.iv_cross_image, source, "field 'ivCrossImage' and method 'onClick'");
    target.ivCrossImage = BindingUtils.castView(view, R.id.iv_cross_image, "field 'ivCrossImage'", ImageView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image has no field on the activity. It is looked up only to attach the last
    // listener, which is why its description names just the method.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind clears no fields and removes none of the 13 listeners, so the activity keeps its view
   * references and handlers after this call.
   */
  @Override
  public void unbind() {
  }
}
