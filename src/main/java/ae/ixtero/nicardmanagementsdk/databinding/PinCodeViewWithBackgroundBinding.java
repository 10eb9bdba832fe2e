/*
 * Exposes the views of the pin_code_view_with_background layout as public final fields, plus a
 * nullable Boolean isPinMasked variable whose setter a subclass supplies. The static inflate
 * overloads inflate that layout resource and create its binding in one step. bind instead wraps a
 * view that was already inflated from the layout. Overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass looks up the views and hands them to
 * the constructor, which only stores them, so the fields stay fixed for the binding's life.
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

public abstract class PinCodeViewWithBackgroundBinding extends ViewDataBinding {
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
   * Value last stored by the subclass's setIsPinMasked, and null until one is stored;
   * getIsPinMasked returns it unchanged.
   */
  @Bindable
  protected Boolean mIsPinMasked;

  /**
   * The view parameters come in alphabetical order by name, not digit order, so a subclass must
   * pass them in exactly this order. Each one is assigned once, without checks.
   */
  public PinCodeViewWithBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setIsPinMasked(@Nullable Boolean isPinMasked);

  @Nullable
  public Boolean getIsPinMasked() {
    return mIsPinMasked;
  }

  @NonNull
  public static PinCodeViewWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinCodeViewWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that inflateInternal inflates pin_code_view_with_background under
    // root, attaching only when attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<PinCodeViewWithBackgroundBinding>inflateInternal(inflater, R.layout.pin_code_view_with_background, root, attachToRoot, component);
  }

  @NonNull
  public static PinCodeViewWithBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinCodeViewWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root has no parent.
    return ViewDataBinding.<PinCodeViewWithBackgroundBinding>inflateInternal(inflater, R.layout.pin_code_view_with_background, null, false, component);
  }

  public static PinCodeViewWithBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinCodeViewWithBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of pin_code_view_with_background, since the result is cast to
    // this binding type.
    return (PinCodeViewWithBackgroundBinding)bind(component, view, R.layout.pin_code_view_with_background);
  }
}
