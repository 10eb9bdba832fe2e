/*
 * Binds the download-advice screen's views into an FDDownloadAdviceActivity by looking up each
 * R.id under source, casting the view and assigning the target's field. btnCancel, btnSubmit,
 * edtSourceAccount and btnBack get a DebouncedClickListener that passes the clicked view to
 * target.onClick. The constructor does all of this on the UI thread, and unbind has an empty body.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class FDDownloadAdviceActivity_ViewBinding implements Unbinder {
  @UiThread
  public FDDownloadAdviceActivity_ViewBinding(FDDownloadAdviceActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
        R.id.txvTitle, "field 'txvTitle'", TextView.class);
    // The same local is reused for each clickable view, so a listener always follows its own
    // lookup and never a previous one.
    View view;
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
    target.txvSourceAccount = BindingUtils.castView(
        BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"),
        R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    // edtSourceAccount is stored as a NoMenuEditText and also takes a listener, so its taps share
    // target.onClick with the three buttons.
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'",
        NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnBack is found only to attach its listener; the target has no field for it here.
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
