/*
 * Implements the five_digits_pin_code_view binding by resolving its views through an id-to-slot
 * table and keeping a dirty mask. Its one variable, isPinMasked, is only stored: setIsPinMasked
 * sets no bit and requests no pass. executeBindings just clears the mask, so no view is updated
 * from that variable here.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FiveDigitsPinCodeViewBindingImpl extends FiveDigitsPinCodeViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 9 alternate between digit TextViews and View fields. Slot 0 is the root
    // ConstraintLayout, which brings the total to 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pinFirstDigit, 1);
    sViewsWithIds.put(R.id.view, 2);
    sViewsWithIds.put(R.id.pinSecondDigit, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.pinThirdDigit, 5);
    sViewsWithIds.put(R.id.view3, 6);
    sViewsWithIds.put(R.id.pinForthDigit, 7);
    sViewsWithIds.put(R.id.view4, 8);
    sViewsWithIds.put(R.id.pinFifthDigit, 9);
  }

  public FiveDigitsPinCodeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FiveDigitsPinCodeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the superclass's alphabetical parameters. For example,
    // pinFifthDigit comes from slot 9, pinFirstDigit from slot 1 and pinForthDigit from slot 7.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (View) bindings[2]
        , (View) bindings[4]
        , (View) bindings[6]
        , (View) bindings[8]
        );
    // Clears the tag used to find the root, and setRootTag then ties this binding to it.
    this.mainContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-refresh bit. Any nonzero mask keeps hasPendingBindings true until
        // executeBindings runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isPinMasked == variableId) {
      // A null argument passes through the cast as null. Any other non-Boolean type throws
      // ClassCastException.
      setIsPinMasked((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPinMasked(@Nullable java.lang.Boolean IsPinMasked) {
    this.mIsPinMasked = IsPinMasked;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the entire pass, since no view reads a variable. Only
      // hasPendingBindings observes the result.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isPinMasked
      flag 1 (0x2L): null
    flag mapping end*/
}
