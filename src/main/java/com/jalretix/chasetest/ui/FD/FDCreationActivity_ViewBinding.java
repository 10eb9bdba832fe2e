/*
 * Wires the creation screen's views into an FDCreationActivity: each R.id is looked up under
 * source, cast to the type of the matching field and assigned to the target. btnCancel, btnSubmit,
 * edtSourceAccount, edtTenure and btnBack each get a DebouncedClickListener whose doClick hands
 * the clicked view to the target's one onClick method. All the work happens in the constructor on
 * the UI thread, and unbind leaves every field and listener in place.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class FDCreationActivity_ViewBinding implements Unbinder {
  @UiThread
  public FDCreationActivity_ViewBinding(FDCreationActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
        R.id.txvTitle, "field 'txvTitle'", TextView.class);
    // This local is reassigned before each listener is attached, so the order of lookup first and
    // listener second must hold for every clickable view.
    View view;
    // btnCancel and btnSubmit are both stored and clickable; each listener is set right after its
    // own lookup, so it lands on the matching button.
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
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
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"),
        R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"),
        R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // Unlike edtAmount, edtSourceAccount gets a click listener, so a tap on it reaches
    // target.onClick with this view, just as the buttons do.
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'",
        NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCommentLabel = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"),
        R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    // edtComment and edtTenure are cast to plain EditText, while edtAmount and edtSourceAccount
    // use NoMenuEditText; the class passed to castView sets the type each field receives.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"),
        R.id.edtComment, "field 'edtComment'", EditText.class);
    target.txvTenure = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTenure, source, "field 'txvTenure'"),
        R.id.txvTenure, "field 'txvTenure'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtTenure, source, "field 'edtTenure' and method 'onClick'");
    target.edtTenure = BindingUtils.castView(view, R.id.edtTenure, "field 'edtTenure'", EditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // terms_conditions is bound as a CheckBox and tv_terms as a TextView, neither with a listener,
    // so changes to the check state do not go to onClick through this binding.
    target.terms_conditions = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.terms_conditions, source, "field 'terms_conditions'"),
        R.id.terms_conditions, "field 'terms_conditions'", CheckBox.class);
    target.tv_terms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_terms, source, "field 'tv_terms'"),
        R.id.tv_terms, "field 'tv_terms'", TextView.class);
    // btnBack gets only a listener and no field on the target.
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
