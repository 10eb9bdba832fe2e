/*
 * Exposes typed references to the three views of the activity_view_pin layout and two bindable
 * variables, paddingTop and viewModel, along with static factories that inflate or bind that
 * layout. Callers get an instance through inflate or bind, and the subclass behind it implements
 * the abstract setters. The getters only read the protected fields those setters write.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity.ViewPinViewModel;
import ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewPinBinding extends ViewDataBinding {
  @NonNull
  public final CustomBackNavigationView customBackNavigationView;

  @NonNull
  public final FrameLayout viewPinContainer;

  @NonNull
  public final FrameLayout viewPinRootLayout;

  /**
   * Holds the last value given to setPaddingTop. Being an int, it reads 0 until the first call.
   */
  @Bindable
  protected int mPaddingTop;

  @Bindable
  protected ViewPinViewModel mViewModel;

  public ActivityViewPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBackNavigationView customBackNavigationView, FrameLayout viewPinContainer,
      FrameLayout viewPinRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBackNavigationView = customBackNavigationView;
    this.viewPinContainer = viewPinContainer;
    this.viewPinRootLayout = viewPinRootLayout;
  }

  /**
   * Left abstract so the subclass decides whether a change sets dirty flags and schedules a
   * rebind.
   */
  public abstract void setPaddingTop(int paddingTop);

  public int getPaddingTop() {
    return this.mPaddingTop;
  }

  public abstract void setViewModel(@Nullable ViewPinViewModel viewModel);

  /**
   * Returns whatever was last stored, null included, without touching the views.
   */
  @Nullable
  public ViewPinViewModel getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static ActivityViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPinBinding>inflateInternal(inflater, R.layout.activity_view_pin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the root view comes back detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityViewPinBinding>inflateInternal(inflater, R.layout.activity_view_pin, null, false, component);
  }

  @Deprecated
  public static ActivityViewPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (ActivityViewPinBinding)bind(component, view, R.layout.activity_view_pin);
  }
}
