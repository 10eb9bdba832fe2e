/*
 * Binds the card details layout's views to typed fields but applies no data to them. The static
 * table gives each view ID a slot in the array that mapBindings fills from the inflated root. The
 * private constructor passes those slots to the parent constructor in the parent's field order,
 * and slot 0 is the root ConstraintLayout. invalidateAll sets one dirty bit and requests a rebind.
 * executeBindings clears the flags without touching any view, so a binding pass only resets the
 * pending state.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCardDetailsBindingImpl extends FragmentCardDetailsBinding  {

    /**
     * Null because this layout includes no other layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its index in the bindings array. Indexes 1 to 28 are assigned here and
        // index 0 is left for the root, which gives the 29 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardNumberLabelTextView, 1);
        sViewsWithIds.put(R.id.cardNumberTextView, 2);
        sViewsWithIds.put(R.id.expiryDateLabelTextView, 3);
        sViewsWithIds.put(R.id.expiryDateTextView, 4);
        sViewsWithIds.put(R.id.cvvCodeLabelTextView, 5);
        sViewsWithIds.put(R.id.cvvCodeTextView, 6);
        sViewsWithIds.put(R.id.cardHolderNameLabelTextView, 7);
        sViewsWithIds.put(R.id.cardHolderNameTextView, 8);
        sViewsWithIds.put(R.id.copyCardNumberImageViewHolder, 9);
        sViewsWithIds.put(R.id.copyCardNumberImageView, 10);
        sViewsWithIds.put(R.id.hideShowDetailsImageViewHolder, 11);
        sViewsWithIds.put(R.id.hideShowDetailsImageView, 12);
        sViewsWithIds.put(R.id.copyCardHolderNameImageViewHolder, 13);
        sViewsWithIds.put(R.id.copyCardHolderNameImageView, 14);
        sViewsWithIds.put(R.id.hideShowCardHolderDetailsImageViewHolder, 15);
        sViewsWithIds.put(R.id.hideShowCardHolderDetailsImageView, 16);
        sViewsWithIds.put(R.id.hideShowCardNumberDetailsImageViewHolder, 17);
        sViewsWithIds.put(R.id.hideShowCardNumberDetailsImageView, 18);
        sViewsWithIds.put(R.id.copyCVVImageViewHolder, 19);
        sViewsWithIds.put(R.id.copyCVVImageView, 20);
        sViewsWithIds.put(R.id.hideShowCVVImageViewHolder, 21);
        sViewsWithIds.put(R.id.hideShowCVVImageView, 22);
        sViewsWithIds.put(R.id.copyExpiryImageViewHolder, 23);
        sViewsWithIds.put(R.id.copyExpiryImageView, 24);
        sViewsWithIds.put(R.id.hideShowExpiryImageViewHolder, 25);
        sViewsWithIds.put(R.id.hideShowExpiryImageView, 26);
        sViewsWithIds.put(R.id.progressBarHolder, 27);
        sViewsWithIds.put(R.id.loadingIndicator, 28);
    }

    /**
     * mapBindings walks root and returns a 29-element array: slot 0 holds the root and slots 1 to
     * 28 follow sViewsWithIds. The private constructor then casts each slot to its field type.
     */
    public FragmentCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its parent field expects. The argument order follows the
     * parent constructor's parameter list, not index order, so bindings[7] (the card holder name
     * label) comes first and the root, bindings[0], is fifth. The 0 passed to super reserves no
     * observable local fields.
     */
    private FragmentCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            );
        // Clears the tag on the root layout once mapBindings has used it. setRootTag then attaches
        // this binding to root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding's mapping. Setting it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value that is
            // present before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are observed, so every change report returns
        // false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. The layout has no bound expressions, so no view is updated
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
