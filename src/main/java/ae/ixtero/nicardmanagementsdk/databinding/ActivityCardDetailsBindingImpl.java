/*
 * Concrete binding for the card details layout. It finds the inflated views by slot and pushes one
 * bindable value, the top padding, into the root layout when bindings run. Setters set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes a snapshot of
 * those bits, clears them, and applies only what they cover. The view model is only stored, so
 * setting it schedules no update.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityCardDetailsBindingImpl extends ActivityCardDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and given slots 1 to 3. Slot 0 is the
        // root, which mapBindings locates itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customBackNavigationView, 1);
        sViewsWithIds.put(R.id.card_container, 2);
        sViewsWithIds.put(R.id.cardBackgroundImageView, 3);
    }

    public ActivityCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches the slot count: root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order. Slot 0 is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root, so the view keeps no binding
        // marker.
        this.cardDetailsRootLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x4 loses nothing, because the padding check in
                // executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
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
     * Returns false for any id it does not handle. For paddingTop, the Object is unboxed to int,
     * so a null value throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsViewModel) variable);
        }
        else if (BR.paddingTop == variableId) {
            setPaddingTop((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
        synchronized(this) {
            // Setting the bit under the lock lets executeBindings on another thread take a
            // consistent snapshot. A change that arrives after the snapshot stays set for the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paddingTop);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered zero watched fields, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together means later setter calls start a fresh set of
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paddingTop = mPaddingTop;

        // 0x6 covers the padding bit and the full-rebind bit. For example, after setPaddingTop(24)
        // the bits are 0x2, 0x2 & 0x6 is nonzero, and the root gets 24 px of top padding.
        if ((dirtyFlags & 0x6L) != 0) {
                    ViewBindingAdapter.setPaddingTop(
                        this.cardDetailsRootLayout
                        , paddingTop);
        }
    }
    // dirty flag bits: 0x2 paddingTop, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
