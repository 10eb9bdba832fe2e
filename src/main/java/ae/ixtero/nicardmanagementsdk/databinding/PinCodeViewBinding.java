/*
 * A typed handle on the four-digit PIN layout: four TextViews for the digits, three further Views
 * and the root ConstraintLayout, plus an isPinMasked variable. The inflate and bind overloads all
 * resolve to R.layout.pin_code_view, and a subclass fills the fields and implements
 * setIsPinMasked.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PinCodeViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView pinFirstDigit;

  @NonNull
  public final TextView pinForthDigit;

  @NonNull
  public final TextView pinSecondDigit;

  @NonNull
  public final TextView pinThirdDigit;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * A nullable Boolean, so null is a possible value besides true and false. getIsPinMasked returns
   * whatever was stored.
   */
  @Bindable
  protected Boolean mIsPinMasked;

  /**
   * Stores the views supplied by the subclass, which passes 0 for _localFieldCount, so no
   * observable fields are reserved.
   */
  public PinCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContent, TextView pinFirstDigit, TextView pinForthDigit,
      TextView pinSecondDigit, TextView pinThirdDigit, View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.pinFirstDigit = pinFirstDigit;
    this.pinForthDigit = pinForthDigit;
    this.pinSecondDigit = pinSecondDigit;
    this.pinThirdDigit = pinThirdDigit;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implemented by the subclass.
   */
  public abstract void setIsPinMasked(@Nullable Boolean isPinMasked);

  @Nullable
  public Boolean getIsPinMasked() {
    return mIsPinMasked;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pin_code_view and returns the binding created for its root.
    return ViewDataBinding.<PinCodeViewBinding>inflateInternal(inflater, R.layout.pin_code_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PinCodeViewBinding>inflateInternal(inflater, R.layout.pin_code_view, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static PinCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having come from R.layout.pin_code_view.
    return (PinCodeViewBinding)bind(component, view, R.layout.pin_code_view);
  }
}
