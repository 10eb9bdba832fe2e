/*
 * A typed handle on the PIN view layout that holds the countdown text, the section layout and four
 * nested bindings for PIN layouts of different digit counts, plus the view model the layout reads.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_view_pin, and bind ends in
 * the superclass bind with that same layout. The concrete subclass supplies the field values and
 * implements setViewModel.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragmentViewModel;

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

public abstract class FragmentViewPinBinding extends ViewDataBinding {
  @Bindable
  protected ViewPinFragmentViewModel mViewModel;

  @NonNull
  public final TextView countdownTimerTextView;

  /**
   * A nested binding of an included PIN layout. Each nested binding keeps its own views and dirty
   * state.
   */
  @NonNull
  public final PinCodeViewWithBackgroundBinding defaultPinView;

  @NonNull
  public final FiveDigitsPinCodeViewBinding fiveDigitPinView;

  @NonNull
  public final PinCodeViewBinding fourDigitPinView;

  @NonNull
  public final ConstraintLayout pinViewSection;

  @NonNull
  public final SixDigitsPinCodeViewBinding sixDigitPinView;

  /**
   * Stores the views the subclass located. _localFieldCount tells the base class how many
   * observable slots to reserve, and the subclass passes 5.
   */
  public FragmentViewPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdownTimerTextView, PinCodeViewWithBackgroundBinding defaultPinView,
      FiveDigitsPinCodeViewBinding fiveDigitPinView, PinCodeViewBinding fourDigitPinView,
      ConstraintLayout pinViewSection, SixDigitsPinCodeViewBinding sixDigitPinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownTimerTextView = countdownTimerTextView;
    this.defaultPinView = defaultPinView;
    this.fiveDigitPinView = fiveDigitPinView;
    this.fourDigitPinView = fourDigitPinView;
    this.pinViewSection = pinViewSection;
    this.sixDigitPinView = sixDigitPinView;
  }

  /**
   * Implemented by the subclass, which also records the change and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ViewPinFragmentViewModel viewModel);

  @Nullable
  public ViewPinFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the inflated view takes layout
   * params from root but is not added to it.
   */
  @NonNull
  public static FragmentViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_view_pin and returns the binding created for its root.
    return ViewDataBinding.<FragmentViewPinBinding>inflateInternal(inflater, R.layout.fragment_view_pin, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentViewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPinBinding>inflateInternal(inflater, R.layout.fragment_view_pin, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static FragmentViewPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from R.layout.fragment_view_pin.
    return (FragmentViewPinBinding)bind(component, view, R.layout.fragment_view_pin);
  }
}
