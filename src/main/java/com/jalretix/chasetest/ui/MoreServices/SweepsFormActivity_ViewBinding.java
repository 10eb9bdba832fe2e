/*
 * Fills the form activity's view fields from the inflated root and routes taps on twelve views to
 * the activity's onClick(View). Each view is looked up by id with a description string naming the
 * field or method it serves, then cast to the type its field expects. Labels and plain inputs are
 * only assigned. Each bound field that also takes taps is fetched once into a local, so the same
 * instance gets both the field and the listener. The constructor writes the activity's fields
 * directly, so they must be visible to this class in the same package, and the activity can rely
 * on them only after this constructor has run.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Declares no fields of its own, so nothing from the binding is kept on this object once the
 * constructor returns.
 */
public class SweepsFormActivity_ViewBinding implements Unbinder {
 /**
  * The activity parameter is final because each anonymous listener below captures it and calls
  * back into it on every tap.
  */
 @UiThread
 public SweepsFormActivity_ViewBinding(final SweepsFormActivity activity, View view) {
   activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
   // The description names both the field and onClick because this one view is stored and also
   // wired for taps; the same two-part description marks every such view below.
   View view1 = BindingUtils.findRequiredView(2131296385, view, "field 'btnCancel' and method 'onClick'");
   activity.btnCancel = BindingUtils.castView(view1, 2131296385, "field 'btnCancel'", Button.class);
   // Only doClick is overridden. Every listener here forwards the clicked view unchanged,
   // so onClick must branch on its id.
   view1.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   // Submit follows the same three steps as cancel: a lookup into a local, a cast into the field,
   // then a listener on that same local.
   View view2 = BindingUtils.findRequiredView(2131296389, view, "field 'btnSubmit' and method 'onClick'");
   activity.btnSubmit = BindingUtils.castView(view2, 2131296389, "field 'btnSubmit'", Button.class);
   view2.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
   activity.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297263, view, "field 'txvAmountLabel'"), 2131297263, "field 'txvAmountLabel'", TextView.class);
   // The amount input is cast to NoMenuEditText, so the activity's field must be declared as that
   // type or a supertype of it; it gets no click listener.
   activity.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131296536, view, "field 'edtAmount'"), 2131296536, "field 'edtAmount'", NoMenuEditText.class);
   activity.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297351, view, "field 'txvSourceAccount'"), 2131297351, "field 'txvSourceAccount'", TextView.class);
   // Unlike the amount input, the source-account input routes taps to onClick just as the buttons
   // do.
   View view3 = BindingUtils.findRequiredView(2131296572, view, "field 'edtSourceAccount' and method 'onClick'");
   activity.edtSourceAccount = BindingUtils.castView(view3, 2131296572, "field 'edtSourceAccount'", NoMenuEditText.class);
   view3.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   // Account number and order name are plain EditText inputs with no listener, so taps on them
   // never reach onClick.
   activity.txvAccountNo = BindingUtils.castView(BindingUtils.findRequiredView(2131297118, view, "field 'txvAccountNo'"), 2131297118, "field 'txvAccountNo'", TextView.class);
   activity.edtAccountNo = BindingUtils.castView(BindingUtils.findRequiredView(2131296504, view, "field 'edtAccountNo'"), 2131296504, "field 'edtAccountNo'", EditText.class);
   activity.txvOrderName = BindingUtils.castView(BindingUtils.findRequiredView(2131297216, view, "field 'txvOrderName'"), 2131297216, "field 'txvOrderName'", TextView.class);
   activity.edtOrderName = BindingUtils.castView(BindingUtils.findRequiredView(2131296516, view, "field 'edtOrderName'"), 2131296516, "field 'edtOrderName'", EditText.class);
   activity.txvUtilityPayment = BindingUtils.castView(BindingUtils.findRequiredView(2131297247, view, "field 'txvUtilityPayment'"), 2131297247, "field 'txvUtilityPayment'", TextView.class);
   // Utility payment, currency, execute, start date, end date and time of day are EditText inputs
   // wired to onClick like the buttons, so onClick has to handle each of their ids as well.
   View view4 = BindingUtils.findRequiredView(2131296532, view, "field 'edtUtilityPayment' and method 'onClick'");
   activity.edtUtilityPayment = BindingUtils.castView(view4, 2131296532, "field 'edtUtilityPayment'", EditText.class);
   view4.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(2131297138, view, "field 'txvCurrency'"), 2131297138, "field 'txvCurrency'", TextView.class);
   View view5 = BindingUtils.findRequiredView(2131296507, view, "field 'edtCurrency' and method 'onClick'");
   activity.edtCurrency = BindingUtils.castView(view5, 2131296507, "field 'edtCurrency'", EditText.class);
   view5.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvExecute = BindingUtils.castView(BindingUtils.findRequiredView(2131297153, view, "field 'txvExecute'"), 2131297153, "field 'txvExecute'", TextView.class);
   View view6 = BindingUtils.findRequiredView(2131296512, view, "field 'edtExecute' and method 'onClick'");
   activity.edtExecute = BindingUtils.castView(view6, 2131296512, "field 'edtExecute'", EditText.class);
   view6.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvStartDate = BindingUtils.castView(BindingUtils.findRequiredView(2131297231, view, "field 'txvStartDate'"), 2131297231, "field 'txvStartDate'", TextView.class);
   // Start and end date are separate inputs, each with its own listener; onClick tells them apart
   // only by id.
   View view7 = BindingUtils.findRequiredView(2131296523, view, "field 'edtStartDate' and method 'onClick'");
   activity.edtStartDate = BindingUtils.castView(view7, 2131296523, "field 'edtStartDate'", EditText.class);
   view7.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvEndDate = BindingUtils.castView(BindingUtils.findRequiredView(2131297152, view, "field 'txvEndDate'"), 2131297152, "field 'txvEndDate'", TextView.class);
   View view8 = BindingUtils.findRequiredView(2131296511, view, "field 'edtEndDate' and method 'onClick'");
   activity.edtEndDate = BindingUtils.castView(view8, 2131296511, "field 'edtEndDate'", EditText.class);
   view8.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(2131297273, view, "field 'txvBeneficiary'"), 2131297273, "field 'txvBeneficiary'", TextView.class);
   // Beneficiary and destination account use NoMenuEditText and, unlike edtAmount, also send taps
   // to onClick.
   View view9 = BindingUtils.findRequiredView(2131296541, view, "field 'edtBeneficiary' and method 'onClick'");
   activity.edtBeneficiary = BindingUtils.castView(view9, 2131296541, "field 'edtBeneficiary'", NoMenuEditText.class);
   view9.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvToAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297239, view, "field 'txvToAccount'"), 2131297239, "field 'txvToAccount'", TextView.class);
   View view10 = BindingUtils.findRequiredView(2131296528, view, "field 'edtToAccount' and method 'onClick'");
   activity.edtToAccount = BindingUtils.castView(view10, 2131296528, "field 'edtToAccount'", NoMenuEditText.class);
   view10.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   activity.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297287, view, "field 'txvCommentLabel'"), 2131297287, "field 'txvCommentLabel'", TextView.class);
   // This view is looked up as a TextView, so the activity's edtComment field must be declared as
   // TextView or a supertype of it; it gets no listener.
   activity.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(2131296547, view, "field 'edtComment'"), 2131296547, "field 'edtComment'", TextView.class);
   activity.txvTimeOfDay = BindingUtils.castView(BindingUtils.findRequiredView(2131297237, view, "field 'txvTimeOfDay'"), 2131297237, "field 'txvTimeOfDay'", TextView.class);
   View view11 = BindingUtils.findRequiredView(2131296527, view, "field 'edtTimeOfDay' and method 'onClick'");
   activity.edtTimeOfDay = BindingUtils.castView(view11, 2131296527, "field 'edtTimeOfDay'", EditText.class);
   view11.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
   // This last tappable view has no field on the activity: the lookup result is used only to
   // attach the listener, so onClick receives it as the clicked view and must recognise its id.
   BindingUtils.findRequiredView(2131296667, view, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
           activity.onClick(clicked);
         }
       });
 }
}
