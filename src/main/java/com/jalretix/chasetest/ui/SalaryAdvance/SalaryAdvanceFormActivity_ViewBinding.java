/*
 * Connects the salary advance form activity to its layout. The constructor finds each view in
 * source by resource id, casts it to the type of the matching field and stores it on target. Seven
 * views also get a DebouncedClickListener: the cancel and submit buttons, the source account and
 * terms fields, both cross images and back_ll. Each listener's doClick passes the clicked view to
 * target.onClick(v), so target has to tell the seven apart by the view it is given.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Has no fields of its own. All results land in target's fields and in listeners held by the
 * views.
 */
public class SalaryAdvanceFormActivity_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, as its annotation marks, because it assigns fields the activity reads
   * and sets listeners on live views. Source must contain every id used below.
   */
  @UiThread
  public SalaryAdvanceFormActivity_ViewBinding(SalaryAdvanceFormActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.title_txv, source, "field 'txvTitle'"), R.id.title_txv, "field 'txvTitle'", TextView.class);
    // A view that needs both a field and a listener is looked up once into view. That same
    // instance is then cast for the field and given its listener.
    View view;
    view = BindingUtils.findRequiredView(R.id.cancel_btn, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.cancel_btn, "field 'btnCancel'", Button.class);
    // The anonymous listener captures target, so each click calls onClick on the same activity
    // this binding filled. Here v is the cancel button.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.submit_btn, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.home_imv, source, "field 'imvHome'"), R.id.home_imv, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    // The class passed for edtAmount is NoMenuEditText, as it is for the source account, terms and
    // current salary fields. edtComment and edtEmployerName use plain EditText.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // edtSourceAccount is an input field, yet it also takes a click listener, so taps on it reach
    // onClick in the same way as the buttons.
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTerms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTerms, source, "field 'txvTerms'"), R.id.txvTerms, "field 'txvTerms'", TextView.class);
    // edtTerms is handled like edtSourceAccount: it is stored in a field and its clicks are routed
    // to onClick.
    view = BindingUtils.findRequiredView(R.id.edtTerms, source, "field 'edtTerms' and method 'onClick'");
    target.edtTerms = BindingUtils.castView(view, R.id.edtTerms, "field 'edtTerms'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", EditText.class);
    target.txvEmployerName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvEmployerName, source, "field 'txvEmployerName'"), R.id.txvEmployerName, "field 'txvEmployerName'", TextView.class);
    target.edtEmployerName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtEmployerName, source, "field 'edtEmployerName'"), R.id.edtEmployerName, "field 'edtEmployerName'", EditText.class);
    target.txvCurrentSal = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCurrentSal, source, "field 'txvCurrentSal'"), R.id.txvCurrentSal, "field 'txvCurrentSal'", TextView.class);
    target.edtCurrentSal = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtCurrentSal, source, "field 'edtCurrentSal'"), R.id.edtCurrentSal, "field 'edtCurrentSal'", NoMenuEditText.class);
    // The two radio buttons, and below them the checkbox and tv_terms, are only bound. No listener
    // is attached to them here.
    target.rbUploadImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rbUploadImage, source, "field 'rbUploadImage'"), R.id.rbUploadImage, "field 'rbUploadImage'", RadioButton.class);
    target.rbUploadID = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rbUploadId, source, "field 'rbUploadID'"), R.id.rbUploadId, "field 'rbUploadID'", RadioButton.class);
    // Both cross images forward to the same onClick, so target must check which one v is.
    view = BindingUtils.findRequiredView(R.id.ivCrossImage, source, "field 'ivCrossImage' and method 'onClick'");
    target.ivCrossImage = BindingUtils.castView(view, R.id.ivCrossImage, "field 'ivCrossImage'", ImageView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.ivCrossImage2, source, "field 'ivCrossImage2' and method 'onClick'");
    target.ivCrossImage2 = BindingUtils.castView(view, R.id.ivCrossImage2, "field 'ivCrossImage2'", ImageView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.terms_conditions = BindingUtils.castView(BindingUtils.findRequiredView(R.id.terms_conditions, source, "field 'terms_conditions'"), R.id.terms_conditions, "field 'terms_conditions'", CheckBox.class);
    target.tv_terms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_terms, source, "field 'tv_terms'"), R.id.tv_terms, "field 'tv_terms'", TextView.class);
    // back_ll is found only to attach its listener. No field keeps it, which is why its
    // description names just the method.
    view = BindingUtils.findRequiredView(R.id.back_ll, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
