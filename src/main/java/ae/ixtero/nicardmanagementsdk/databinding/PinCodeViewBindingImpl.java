/*
 * Locates the four-digit PIN layout's views without binding any data to them. The ID table sends
 * the seven child views to slots 1 to 7 and the root sits in slot 0. The constructor passes these
 * slots to the parent in its field order. setIsPinMasked stores the value, while executeBindings
 * only resets the dirty flags, so a binding pass changes no view.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PinCodeViewBindingImpl extends PinCodeViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the ID order: slots 1, 3, 5 and 7 are the digit TextViews and slots 2, 4
        // and 6 are the plain Views.
        sViewsWithIds.put(R.id.pinFirstDigit, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.pinSecondDigit, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.pinThirdDigit, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.pinForthDigit, 7);
    }

    public PinCodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 7 come from the ID table and 1 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: root (0), first digit (1), fourth
        // (7), second (3), third (5), then the Views at slots 2, 4 and 6.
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
        // Clears the root's tag once mapBindings has used it, then attaches this binding to root.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Only BR.isPinMasked is accepted, and other IDs return false. A value that is not a
        // Boolean makes the cast throw.
        if (BR.isPinMasked == variableId) {
            setIsPinMasked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPinMasked(@Nullable java.lang.Boolean IsPinMasked) {
        // Stores the value that getIsPinMasked returns.
        this.mIsPinMasked = IsPinMasked;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags. No view is updated because the layout has no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
