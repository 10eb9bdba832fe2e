/*
 * Shows one PIN bullet. Setting itemModel marks bit 0x1 dirty and requests a rebind.
 * executeBindings then reads the model's checked flag, picks the circle_solid or circle_empty
 * drawable, and passes it to setImageDrawableCustom on imageView. Bit 0x2 is the full-rebind bit
 * set by invalidateAll, and both bits are tested together with mask 0x3. Every read and reset of
 * mDirtyFlags happens under the binding's lock.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.models.PinBulletModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SetPinBulletItemBindingImpl extends SetPinBulletItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No id table is built; both slots come from tags on the views, which the constructor clears
    // afterwards.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SetPinBulletItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root layout and 1 for imageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SetPinBulletItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    // Clears the tags used to locate the views once they are mapped.
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings applies a drawable even if itemModel is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only BR.itemModel; other ids return false and change nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.itemModel == variableId) {
      setItemModel((PinBulletModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemModel(@Nullable PinBulletModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      // The OR keeps bits already pending, such as 0x2 from invalidateAll, so the next pass sees
      // both.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the itemModel property before scheduling the rebind.
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the bits and zeroes them under the lock, so changes made during this pass set fresh
      // bits and cause another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemModelChecked = false;
    android.graphics.drawable.Drawable itemModelIsChecked4DrawableCircleEmptyItemModelIsChecked8DrawableCircleSolid = null;
    PinBulletModel itemModel = mItemModel;

    // Runs when the model changed (0x1) or a full rebind is pending (0x2). For example, flags of
    // 0x1 give 0x1 & 0x3 = 1, so checked is read; flags of 0 skip this work.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves checked false, which selects circle_empty.
        if (itemModel != null) {
            // read itemModel.checked
            itemModelChecked = itemModel.getChecked();
        }
        // Records in the local copy which branch was taken: 0x8 for checked and 0x4 for unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemModelChecked) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read itemModel.checked ? @drawable/circle_solid : @drawable/circle_empty
        itemModelIsChecked4DrawableCircleEmptyItemModelIsChecked8DrawableCircleSolid = itemModelChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.circle_solid) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.circle_empty);
    }
    // Uses the same mask, so the drawable computed above is applied in the same pass; with neither
    // bit set, imageView is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        ae.ixtero.nicardmanagementsdk.presentation.binding_adapters.CustomBindingAdaptersKt.setImageDrawableCustom(this.imageView, itemModelIsChecked4DrawableCircleEmptyItemModelIsChecked8DrawableCircleSolid);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
