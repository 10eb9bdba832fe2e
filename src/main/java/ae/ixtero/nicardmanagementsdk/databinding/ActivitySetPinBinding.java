/*
 * Declares the typed binding for the set-PIN keypad screen. It holds seventeen views from
 * R.layout.activity_set_pin as final fields: ten digit buttons, Done and Backspace buttons, an
 * overlay, a list, a title, a back-navigation view and the root. It also keeps three bindable
 * variables: a context, the top padding and a view model. Instances come from the static inflate
 * and bind factories. ActivitySetPinBindingImpl implements the setters and the logic that forwards
 * key taps to the view model and keeps the views in step with it.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase;
import ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySetPinBinding extends ViewDataBinding {
  /**
   * Its click is routed to the view model's backspace handler.
   */
  @NonNull
  public final ImageButton backspaceImageButton;

  @NonNull
  public final CustomBackNavigationView customBackNavigationView;

  /**
   * Its tint, focusability and clickability follow the view model's validationSendButton value.
   * Its click calls onDoneImageButtonTap.
   */
  @NonNull
  public final ImageButton doneImageButton;

  /**
   * Each digit button, when tapped, passes its own digit to onNumberKeyTap.
   */
  @NonNull
  public final Button eightButton;

  @NonNull
  public final Button fiveButton;

  @NonNull
  public final Button fourButton;

  @NonNull
  public final Button nineButton;

  @NonNull
  public final Button oneButton;

  /**
   * Switched between VISIBLE and INVISIBLE from the view model's isVisibleProgressBar value.
   */
  @NonNull
  public final FrameLayout overlayFrameLayout;

  /**
   * Found by id only. No binding expression writes to it, and neither does the title view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Root view of the layout, and the view that receives the bound top padding.
   */
  @NonNull
  public final FrameLayout setPinRootLayout;

  @NonNull
  public final Button sevenButton;

  @NonNull
  public final Button sixButton;

  @NonNull
  public final Button threeButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button twoButton;

  @NonNull
  public final Button zeroButton;

  /**
   * Only stored and returned. No binding reads it, so setting it does not refresh any view.
   */
  @Bindable
  protected Context mContext;

  /**
   * Copied into setPinRootLayout's top padding when bindings run.
   */
  @Bindable
  protected int mPaddingTop;

  /**
   * The view model supplies both observed LiveData values and receives every key tap.
   */
  @Bindable
  protected SetPinViewModelBase mViewModel;

  /**
   * Parameters follow the fields in alphabetical order. The subclass must pass its mapped slots in
   * this same order, casting each to the listed type.
   */
  public ActivitySetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspaceImageButton, CustomBackNavigationView customBackNavigationView,
      ImageButton doneImageButton, Button eightButton, Button fiveButton, Button fourButton,
      Button nineButton, Button oneButton, FrameLayout overlayFrameLayout,
      RecyclerView recyclerView, FrameLayout setPinRootLayout, Button sevenButton, Button sixButton,
      Button threeButton, TextView titleTextView, Button twoButton, Button zeroButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspaceImageButton = backspaceImageButton;
    this.customBackNavigationView = customBackNavigationView;
    this.doneImageButton = doneImageButton;
    this.eightButton = eightButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.overlayFrameLayout = overlayFrameLayout;
    this.recyclerView = recyclerView;
    this.setPinRootLayout = setPinRootLayout;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.titleTextView = titleTextView;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  /**
   * The subclass only stores this value.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setPaddingTop(int paddingTop);

  public int getPaddingTop() {
    return mPaddingTop;
  }

  /**
   * The subclass stores the value, marks both LiveData reads dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SetPinViewModelBase viewModel);

  @Nullable
  public SetPinViewModelBase getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered.
   */
  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_set_pin for a binding of this type to be returned.
   */
  @NonNull
  public static ActivitySetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, cast to this
    // class.
    return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, null, false, component);
  }

  @Deprecated
  public static ActivitySetPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetPinBinding)bind(component, view, R.layout.activity_set_pin);
  }
}
