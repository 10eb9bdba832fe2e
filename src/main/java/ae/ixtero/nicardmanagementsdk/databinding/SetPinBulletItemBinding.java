/*
 * Exposes the single ImageView of set_pin_bullet_item, plus a nullable PinBulletModel variable
 * named itemModel whose setter a subclass supplies. The inflate overloads create the layout and
 * its binding together, attaching to the given parent only when asked. bind wraps a view already
 * inflated from that layout. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.models.PinBulletModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SetPinBulletItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the model last passed to setItemModel, and is null until then; the subclass reads it
   * when it rebinds.
   */
  @Bindable
  protected PinBulletModel mItemModel;

  /**
   * imageView is stored once and never replaced.
   */
  public SetPinBulletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItemModel(@Nullable PinBulletModel itemModel);

  @Nullable
  public PinBulletModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static SetPinBulletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPinBulletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.set_pin_bullet_item into root and returns the binding
    // typed as this class.
    return ViewDataBinding.<SetPinBulletItemBinding>inflateInternal(inflater, R.layout.set_pin_bullet_item, root, attachToRoot, component);
  }

  @NonNull
  public static SetPinBulletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPinBulletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is created detached.
    return ViewDataBinding.<SetPinBulletItemBinding>inflateInternal(inflater, R.layout.set_pin_bullet_item, null, false, component);
  }

  public static SetPinBulletItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPinBulletItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of set_pin_bullet_item, since the result is cast to this type.
    return (SetPinBulletItemBinding)bind(component, view, R.layout.set_pin_bullet_item);
  }
}
