/*
 * Exposes the views of six_digits_pin_code_view as final fields: a root ConstraintLayout, six
 * digit TextViews and five further Views. It also holds a nullable Boolean isPinMasked variable
 * whose setter a subclass provides. The static inflate overloads create the layout and its binding
 * in one call, attaching to the parent only when attachToRoot is true. bind wraps a view already
 * inflated from that layout. Overloads that omit a component use DataBindingUtil's default one.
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

public abstract class SixDigitsPinCodeViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView pinFifthDigit;

  @NonNull
  public final TextView pinFirstDigit;

  @NonNull
  public final TextView pinForthDigit;

  @NonNull
  public final TextView pinSecondDigit;

  @NonNull
  public final TextView pinSixthDigit;

  @NonNull
  public final TextView pinThirdDigit;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Value last stored by setIsPinMasked, and null before that; getIsPinMasked returns it as is.
   */
  @Bindable
  protected Boolean mIsPinMasked;

  /**
   * Parameters come in alphabetical order by name, not digit order, so a subclass must pass, for
   * example, pinFifthDigit second. Each one is assigned once, without checks.
   */
  public SixDigitsPinCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContent, TextView pinFifthDigit, TextView pinFirstDigit,
      TextView pinForthDigit, TextView pinSecondDigit, TextView pinSixthDigit, TextView pinThirdDigit,
      View view, View view2, View view3, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.pinFifthDigit = pinFifthDigit;
    this.pinFirstDigit = pinFirstDigit;
    this.pinForthDigit = pinForthDigit;
    this.pinSecondDigit = pinSecondDigit;
    this.pinSixthDigit = pinSixthDigit;
    this.pinThirdDigit = pinThirdDigit;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  public abstract void setIsPinMasked(@Nullable Boolean isPinMasked);

  @Nullable
  public Boolean getIsPinMasked() {
    return mIsPinMasked;
  }

  @NonNull
  public static SixDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.six_digits_pin_code_view and returns the binding typed as
    // this class.
    return ViewDataBinding.<SixDigitsPinCodeViewBinding>inflateInternal(inflater, R.layout.six_digits_pin_code_view, root, attachToRoot, component);
  }

  @NonNull
  public static SixDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<SixDigitsPinCodeViewBinding>inflateInternal(inflater, R.layout.six_digits_pin_code_view, null, false, component);
  }

  public static SixDigitsPinCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixDigitsPinCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of six_digits_pin_code_view, since the result is cast to this
    // type.
    return (SixDigitsPinCodeViewBinding)bind(component, view, R.layout.six_digits_pin_code_view);
  }
}
