/*
 * Declares the typed binding for the card details screen. It holds four views from
 * R.layout.activity_card_details as final fields and keeps two bindable values, the top padding
 * and the view model. Its static factories either inflate that layout or bind a view already built
 * from it. ActivityCardDetailsBindingImpl supplies the setters and applies the values to the
 * views.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsViewModel;
import ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCardDetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped slots, and each slot is cast to
   * the field's type.
   */
  @NonNull
  public final ImageView cardBackgroundImageView;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * Root view of the layout. The bound top padding is applied to this view.
   */
  @NonNull
  public final FrameLayout cardDetailsRootLayout;

  @NonNull
  public final CustomBackNavigationView customBackNavigationView;

  /**
   * Only the subclass setter writes this value, and bindings copy it into the root layout's top
   * padding.
   */
  @Bindable
  protected int mPaddingTop;

  /**
   * Stored so getViewModel can return it. No binding in ActivityCardDetailsBindingImpl reads it.
   */
  @Bindable
  protected CardDetailsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables. The subclass passes 0
   * because it watches none.
   */
  public ActivityCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBackgroundImageView, FrameLayout cardContainer, FrameLayout cardDetailsRootLayout,
      CustomBackNavigationView customBackNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackgroundImageView = cardBackgroundImageView;
    this.cardContainer = cardContainer;
    this.cardDetailsRootLayout = cardDetailsRootLayout;
    this.customBackNavigationView = customBackNavigationView;
  }

  /**
   * The subclass implements this by storing the value, setting its dirty bit and requesting a
   * rebind.
   */
  public abstract void setPaddingTop(int paddingTop);

  public int getPaddingTop() {
    return mPaddingTop;
  }

  public abstract void setViewModel(@Nullable CardDetailsViewModel viewModel);

  @Nullable
  public CardDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered.
   */
  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_card_details for a binding of this type to be returned.
   */
  @NonNull
  public static ActivityCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, cast to this
    // class.
    return ViewDataBinding.<ActivityCardDetailsBinding>inflateInternal(inflater, R.layout.activity_card_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardDetailsBinding>inflateInternal(inflater, R.layout.activity_card_details, null, false, component);
  }

  @Deprecated
  public static ActivityCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCardDetailsBinding)bind(component, view, R.layout.activity_card_details);
  }
}
