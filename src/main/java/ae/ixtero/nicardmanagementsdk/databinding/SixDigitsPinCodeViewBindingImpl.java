/*
 * Binds the six-digit PIN layout. A static table gives each child id a slot in the array that
 * mapBindings fills, and the private constructor passes those slots to the superclass fields in
 * parameter order. Pending work is kept in mDirtyFlags, which is read and written under the
 * binding's lock. invalidateAll sets the full-rebind bit and schedules a rebind, and
 * executeBindings clears the bits. isPinMasked is stored but drives no view update here.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SixDigitsPinCodeViewBindingImpl extends SixDigitsPinCodeViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots alternate between digit and View, running from pinFirstDigit at 1 to pinSixthDigit at
    // 11; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pinFirstDigit, 1);
    sViewsWithIds.put(R.id.view, 2);
    sViewsWithIds.put(R.id.pinSecondDigit, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.pinThirdDigit, 5);
    sViewsWithIds.put(R.id.view3, 6);
    sViewsWithIds.put(R.id.pinForthDigit, 7);
    sViewsWithIds.put(R.id.view4, 8);
    sViewsWithIds.put(R.id.pinFifthDigit, 9);
    sViewsWithIds.put(R.id.view5, 10);
    sViewsWithIds.put(R.id.pinSixthDigit, 11);
  }

  public SixDigitsPinCodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus the eleven ids above, so slot 11 fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SixDigitsPinCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, so the slots are read out of sequence;
    // for example, slot 9 (pinFifthDigit) comes second.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[10]
      );
    // Clears the tag that was used to locate the root during mapping.
    this.mainContent.setTag(null);
    setRootTag(root);
    // Leaves a pending bind, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value instead of ORing into it.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.isPinMasked is accepted; other ids return false. A non-Boolean value fails at the
    // cast.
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
    // Stores the value only; no dirty bit is set and no rebind follows.
    this.mIsPinMasked = IsPinMasked;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed above is 0), so every change notice
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Pending bits are dropped under the lock, and nothing else is applied.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
