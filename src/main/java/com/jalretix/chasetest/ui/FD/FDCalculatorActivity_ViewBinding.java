/*
 * Wires the calculator screen's views into an FDCalculatorActivity: each R.id is looked up under
 * the given root view, cast to the widget type of the matching field and stored on the target.
 * Four views (btnSubmit, edtCurrency, edt_tenor and btnBack) also get a DebouncedClickListener
 * whose doClick passes the clicked view to the target's single onClick method. The constructor
 * does all the work on the UI thread, so source must already hold every id used here. unbind has
 * an empty body, so fields and listeners stay in place after it.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Implements butterknife's Unbinder; apart from the constructor, unbind is its only member.
 */
public class FDCalculatorActivity_ViewBinding implements Unbinder {
  @UiThread
  public FDCalculatorActivity_ViewBinding(FDCalculatorActivity target, View source) {
    // Lookup and cast are separate steps: findRequiredView finds the View under source, then
    // castView types it as TextView before txvTitle takes it. The quoted string names the field
    // and goes to both helpers.
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
        R.id.txvTitle, "field 'txvTitle'", TextView.class);
    // A single local is reused for every view that also gets a listener, so each
    // setOnClickListener must come right after its own lookup or it would attach to the previous
    // view.
    View view;
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // The anonymous listener captures target, which Java allows because the parameter is
    // effectively final. Its doClick forwards the clicked view itself to target.onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"),
        R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"),
        R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    // edtAmount is typed as NoMenuEditText like edtCurrency and edt_tenor, but unlike them it gets
    // no listener, so taps on it never reach onClick through this binding.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"),
        R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"),
        R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // edtCurrency is both stored in a field and clickable, so one lookup serves both, and the
    // description string names the field and the method.
    view = BindingUtils.findRequiredView(R.id.edtCurrency, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(view, R.id.edtCurrency, "field 'edtCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txv_tenor = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_tenor, source, "field 'txv_tenor'"),
        R.id.txv_tenor, "field 'txv_tenor'", TextView.class);
    target.txv_desc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_desc, source, "field 'txv_desc'"),
        R.id.txv_desc, "field 'txv_desc'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_tenor, source, "field 'edt_tenor' and method 'onClick'");
    target.edt_tenor = BindingUtils.castView(view, R.id.edt_tenor, "field 'edt_tenor'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three LinearLayout fields and the TextViews bound after them (tvTotal through
    // tvRateValue) only receive their views and get no listeners.
    target.llInterest = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llInterest, source, "field 'llInterest'"),
        R.id.llInterest, "field 'llInterest'", LinearLayout.class);
    target.llRate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llRate, source, "field 'llRate'"),
        R.id.llRate, "field 'llRate'", LinearLayout.class);
    target.llTotal = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llTotal, source, "field 'llTotal'"),
        R.id.llTotal, "field 'llTotal'", LinearLayout.class);
    target.tvTotal = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvTotal, source, "field 'tvTotal'"),
        R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvTotalValue = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.tvTotalValue, source, "field 'tvTotalValue'"),
        R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvInterest = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvInterest, source, "field 'tvInterest'"),
        R.id.tvInterest, "field 'tvInterest'", TextView.class);
    target.tvInterestValue = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.tvInterestValue, source, "field 'tvInterestValue'"),
        R.id.tvInterestValue, "field 'tvInterestValue'", TextView.class);
    target.tvRate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvRate, source, "field 'tvRate'"),
        R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvRateValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvRateValue, source, "field 'tvRateValue'"),
        R.id.tvRateValue, "field 'tvRateValue'", TextView.class);
    // btnBack is looked up only to attach a listener; no field on the target receives it, so the
    // activity cannot reach it through this binding.
    view = BindingUtils.findRequiredView(R.id.btnBack, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
