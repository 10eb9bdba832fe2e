/*
 * Declares typed references to the root ConstraintLayout, five digit TextViews and four plain View
 * fields of the five_digits_pin_code_view layout, along with one nullable Boolean bindable
 * variable, isPinMasked. Static inflate and bind factories produce an instance. The concrete
 * subclass implements setIsPinMasked, and getIsPinMasked reads back the protected field that
 * setter writes.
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

public abstract class FiveDigitsPinCodeViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so its reference stays fixed
   * for the binding's lifetime.
   */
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
  public final TextView pinThirdDigit;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * A boxed Boolean, so it can be null, and it is null until setIsPinMasked runs.
   */
  @Bindable
  protected Boolean mIsPinMasked;

  /**
   * The parameters come in alphabetical order rather than layout order, and the subclass maps each
   * array slot to its parameter. Because most parameters share a type, a swapped pair still
   * compiles and silently lands views in the wrong fields.
   */
  public FiveDigitsPinCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContent, TextView pinFifthDigit, TextView pinFirstDigit,
      TextView pinForthDigit, TextView pinSecondDigit, TextView pinThirdDigit, View view, View view2,
      View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.pinFifthDigit = pinFifthDigit;
    this.pinFirstDigit = pinFirstDigit;
    this.pinForthDigit = pinForthDigit;
    this.pinSecondDigit = pinSecondDigit;
    this.pinThirdDigit = pinThirdDigit;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  public abstract void setIsPinMasked(@Nullable Boolean isPinMasked);

  @Nullable
  public Boolean getIsPinMasked() {
    return this.mIsPinMasked;
  }

  @NonNull
  public static FiveDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the caller can pass a parent and an attach
    // flag without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiveDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FiveDigitsPinCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.five_digits_pin_code_view under root and returns its
    // binding. With attachToRoot false, the view is not added to root.
    return ViewDataBinding.<FiveDigitsPinCodeViewBinding>inflateInternal(inflater, R.layout.five_digits_pin_code_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FiveDigitsPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root that the caller must place
    // itself.
    return ViewDataBinding.<FiveDigitsPinCodeViewBinding>inflateInternal(inflater, R.layout.five_digits_pin_code_view, null, false, component);
  }

  @Deprecated
  public static FiveDigitsPinCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FiveDigitsPinCodeViewBinding)bind(component, view, R.layout.five_digits_pin_code_view);
  }
}
