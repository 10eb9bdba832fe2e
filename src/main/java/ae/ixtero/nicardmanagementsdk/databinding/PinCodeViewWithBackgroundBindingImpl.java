/*
 * Binds the four-digit PIN layout. A static table gives each child view id a slot in the array
 * that mapBindings fills, and the private constructor hands those slots to the superclass fields.
 * A long of dirty bits, read and written under the binding's lock, records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. No view is updated
 * from isPinMasked here, so a rebind only resets the bits.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PinCodeViewWithBackgroundBindingImpl extends PinCodeViewWithBackgroundBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root ConstraintLayout, and the ids get slots 1 to 7, which the
    // private constructor reads back; for example, pinForthDigit comes from slot 7.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pinFirstDigit, 1);
    sViewsWithIds.put(R.id.view, 2);
    sViewsWithIds.put(R.id.pinSecondDigit, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.pinThirdDigit, 5);
    sViewsWithIds.put(R.id.view3, 6);
    sViewsWithIds.put(R.id.pinForthDigit, 7);
  }

  public PinCodeViewWithBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PinCodeViewWithBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[6]
      );
    // Clears the tag that was used to locate the root during mapping.
    this.mainContent.setTag(null);
    setRootTag(root);
    // Starts with a pending bind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; it replaces the initial all-ones value rather than adding to
        // it.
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
   * Returns true only for BR.isPinMasked; any other id is ignored and reported as false. A
   * non-Boolean value throws ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isPinMasked == variableId) {
      setIsPinMasked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPinMasked(@Nullable Boolean IsPinMasked) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mIsPinMasked = IsPinMasked;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting under the lock keeps this write from interleaving with invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
