/*
 * Holds final, non-null references to the views of the fragment_card_details layout and offers
 * static factories that inflate or bind that layout. It declares no bindable variables and no
 * setters, so an instance gives only typed access to views. Any text, image or visibility changes
 * are made by whoever holds the binding. The constructor receives views already resolved by a
 * subclass and stores each one in its field.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  /**
   * The label and value TextViews are separate references, and this class writes no text to
   * either.
   */
  @NonNull
  public final TextView cardHolderNameLabelTextView;

  @NonNull
  public final TextView cardHolderNameTextView;

  @NonNull
  public final TextView cardNumberLabelTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Every copy and hideShow ImageView has a FrameLayout field with the same name plus Holder. Both
   * are exposed, so callers choose which one gets listeners or visibility changes.
   */
  @NonNull
  public final ImageView copyCVVImageView;

  @NonNull
  public final FrameLayout copyCVVImageViewHolder;

  @NonNull
  public final ImageView copyCardHolderNameImageView;

  @NonNull
  public final FrameLayout copyCardHolderNameImageViewHolder;

  @NonNull
  public final ImageView copyCardNumberImageView;

  @NonNull
  public final FrameLayout copyCardNumberImageViewHolder;

  @NonNull
  public final ImageView copyExpiryImageView;

  @NonNull
  public final FrameLayout copyExpiryImageViewHolder;

  @NonNull
  public final TextView cvvCodeLabelTextView;

  @NonNull
  public final TextView cvvCodeTextView;

  @NonNull
  public final TextView expiryDateLabelTextView;

  @NonNull
  public final TextView expiryDateTextView;

  @NonNull
  public final ImageView hideShowCVVImageView;

  @NonNull
  public final FrameLayout hideShowCVVImageViewHolder;

  @NonNull
  public final ImageView hideShowCardHolderDetailsImageView;

  @NonNull
  public final FrameLayout hideShowCardHolderDetailsImageViewHolder;

  @NonNull
  public final ImageView hideShowCardNumberDetailsImageView;

  @NonNull
  public final FrameLayout hideShowCardNumberDetailsImageViewHolder;

  @NonNull
  public final ImageView hideShowDetailsImageView;

  @NonNull
  public final FrameLayout hideShowDetailsImageViewHolder;

  @NonNull
  public final ImageView hideShowExpiryImageView;

  @NonNull
  public final FrameLayout hideShowExpiryImageViewHolder;

  /**
   * loadingIndicator is the only ProgressBar field. progressBarHolder is a separate FrameLayout
   * reference.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout progressBarHolder;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The other parameters follow the
   * alphabetical order of the fields, and many share a type such as FrameLayout or ImageView. A
   * subclass that passes two same-typed arguments in the wrong order compiles cleanly and leaves
   * views in the wrong fields, so the order here and in any caller must stay matched.
   */
  public FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardHolderNameLabelTextView, TextView cardHolderNameTextView,
      TextView cardNumberLabelTextView, TextView cardNumberTextView,
      ConstraintLayout constraintLayout, ImageView copyCVVImageView,
      FrameLayout copyCVVImageViewHolder, ImageView copyCardHolderNameImageView,
      FrameLayout copyCardHolderNameImageViewHolder, ImageView copyCardNumberImageView,
      FrameLayout copyCardNumberImageViewHolder, ImageView copyExpiryImageView,
      FrameLayout copyExpiryImageViewHolder, TextView cvvCodeLabelTextView, TextView cvvCodeTextView,
      TextView expiryDateLabelTextView, TextView expiryDateTextView, ImageView hideShowCVVImageView,
      FrameLayout hideShowCVVImageViewHolder, ImageView hideShowCardHolderDetailsImageView,
      FrameLayout hideShowCardHolderDetailsImageViewHolder,
      ImageView hideShowCardNumberDetailsImageView,
      FrameLayout hideShowCardNumberDetailsImageViewHolder, ImageView hideShowDetailsImageView,
      FrameLayout hideShowDetailsImageViewHolder, ImageView hideShowExpiryImageView,
      FrameLayout hideShowExpiryImageViewHolder, ProgressBar loadingIndicator,
      FrameLayout progressBarHolder) {
    // The superclass must be constructed first. The assignments then fill each final field exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHolderNameLabelTextView = cardHolderNameLabelTextView;
    this.cardHolderNameTextView = cardHolderNameTextView;
    this.cardNumberLabelTextView = cardNumberLabelTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.constraintLayout = constraintLayout;
    this.copyCVVImageView = copyCVVImageView;
    this.copyCVVImageViewHolder = copyCVVImageViewHolder;
    this.copyCardHolderNameImageView = copyCardHolderNameImageView;
    this.copyCardHolderNameImageViewHolder = copyCardHolderNameImageViewHolder;
    this.copyCardNumberImageView = copyCardNumberImageView;
    this.copyCardNumberImageViewHolder = copyCardNumberImageViewHolder;
    this.copyExpiryImageView = copyExpiryImageView;
    this.copyExpiryImageViewHolder = copyExpiryImageViewHolder;
    this.cvvCodeLabelTextView = cvvCodeLabelTextView;
    this.cvvCodeTextView = cvvCodeTextView;
    this.expiryDateLabelTextView = expiryDateLabelTextView;
    this.expiryDateTextView = expiryDateTextView;
    this.hideShowCVVImageView = hideShowCVVImageView;
    this.hideShowCVVImageViewHolder = hideShowCVVImageViewHolder;
    this.hideShowCardHolderDetailsImageView = hideShowCardHolderDetailsImageView;
    this.hideShowCardHolderDetailsImageViewHolder = hideShowCardHolderDetailsImageViewHolder;
    this.hideShowCardNumberDetailsImageView = hideShowCardNumberDetailsImageView;
    this.hideShowCardNumberDetailsImageViewHolder = hideShowCardNumberDetailsImageViewHolder;
    this.hideShowDetailsImageView = hideShowDetailsImageView;
    this.hideShowDetailsImageViewHolder = hideShowDetailsImageViewHolder;
    this.hideShowExpiryImageView = hideShowExpiryImageView;
    this.hideShowExpiryImageViewHolder = hideShowExpiryImageViewHolder;
    this.loadingIndicator = loadingIndicator;
    this.progressBarHolder = progressBarHolder;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_card_details under root and returns the resulting
    // binding. When attachToRoot is false, root can supply layout parameters but the view is not
    // added to it.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot returns a root view the caller must attach.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, null, false, component);
  }

  @Deprecated
  public static FragmentCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentCardDetailsBinding)bind(component, view, R.layout.fragment_card_details);
  }
}
