/*
 * Ties a progress bar's visibility to the view model's isVisibleProgressBar LiveData. It also
 * forwards lifecycle, invalidation, pending checks and execution to four included PIN layouts. All
 * state lives in mDirtyFlags, one bit per source as listed in the flag mapping. setViewModel,
 * invalidateAll and onFieldChange set bits and schedule a pass. executeBindings takes a snapshot
 * of the bits, clears them, reads the view model only when a relevant bit is set, and ends every
 * pass by running each child's own bindings.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentViewPinBindingImpl extends FragmentViewPinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The four included layouts sit inside slot 1, the pinViewSection
        // layout, and land in slots 3 to 6 in the order the layout names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"pin_code_view", "five_digits_pin_code_view", "six_digits_pin_code_view", "pin_code_view_with_background"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.pin_code_view,
                R.layout.five_digits_pin_code_view,
                R.layout.six_digits_pin_code_view,
                R.layout.pin_code_view_with_background});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the countdown text is found by ID, at slot 7. Slots 0 and 2 are the root and the
        // progress bar, located through their binding tags.
        sViewsWithIds.put(R.id.countdownTimerTextView, 7);
    }
    /**
     * The root layout, held here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar whose visibility executeBindings sets from the view model.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentViewPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots match the include table and the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentViewPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves IDs 0 to 4, which onFieldChange dispatches. IDs 0 to
        // 3 are the four-, six-, default- and five-digit child bindings, and ID 4 is the progress
        // LiveData.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewWithBackgroundBinding) bindings[6]
            , (ae.ixtero.nicardmanagementsdk.databinding.FiveDigitsPinCodeViewBinding) bindings[4]
            , (ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ae.ixtero.nicardmanagementsdk.databinding.SixDigitsPinCodeViewBinding) bindings[5]
            );
        // Registers this binding as the containing binding of each child PIN layout.
        setContainedBinding(this.defaultPinView);
        setContainedBinding(this.fiveDigitPinView);
        setContainedBinding(this.fourDigitPinView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.pinViewSection.setTag(null);
        setContainedBinding(this.sixDigitPinView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside the 0x70 mask tested in executeBindings. A full invalidation
                // therefore also re-reads the progress bar state even when no view model has been
                // set.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so each one reapplies its own bindings on the next pass.
        fourDigitPinView.invalidateAll();
        fiveDigitPinView.invalidateAll();
        sixDigitPinView.invalidateAll();
        defaultPinView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any bit set or any child reports pending work. Children
        // are checked in the same order in which they are executed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourDigitPinView.hasPendingBindings()) {
            return true;
        }
        if (fiveDigitPinView.hasPendingBindings()) {
            return true;
        }
        if (sixDigitPinView.hasPendingBindings()) {
            return true;
        }
        if (defaultPinView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other ID returns false. A value that is not a
        // ViewPinFragmentViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is inside the 0x70 mask, so the next pass reads isVisibleProgressBar from the
            // new view model and moves the slot 4 registration to that LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The property change is announced first, and then a pass is scheduled to apply it.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner. LiveData values are observed only while a lifecycle
        // owner is set, so this call enables live updates of the progress bar.
        super.setLifecycleOwner(lifecycleOwner);
        fourDigitPinView.setLifecycleOwner(lifecycleOwner);
        fiveDigitPinView.setLifecycleOwner(lifecycleOwner);
        sixDigitPinView.setLifecycleOwner(lifecycleOwner);
        defaultPinView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child or LiveData was registered under. Returning true tells
        // the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFourDigitPinView((ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewBinding) object, fieldId);
            case 1 :
                return onChangeSixDigitPinView((ae.ixtero.nicardmanagementsdk.databinding.SixDigitsPinCodeViewBinding) object, fieldId);
            case 2 :
                return onChangeDefaultPinView((ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewWithBackgroundBinding) object, fieldId);
            case 3 :
                return onChangeFiveDigitPinView((ae.ixtero.nicardmanagementsdk.databinding.FiveDigitsPinCodeViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsVisibleProgressBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFourDigitPinView(ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewBinding FourDigitPinView, int fieldId) {
        // Only the catch-all BR._all change sets a bit here. Any specific property change on the
        // child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixDigitPinView(ae.ixtero.nicardmanagementsdk.databinding.SixDigitsPinCodeViewBinding SixDigitPinView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPinView(ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewWithBackgroundBinding DefaultPinView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFiveDigitPinView(ae.ixtero.nicardmanagementsdk.databinding.FiveDigitsPinCodeViewBinding FiveDigitPinView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 tracks the LiveData that executeBindings registered most recently.
     */
    private boolean onChangeViewModelIsVisibleProgressBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is inside the 0x70 mask, so a new LiveData value updates the progress
                    // bar visibility on the next pass.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken under the lock and the pass works on the local copy. Bits set by
        // other threads during the pass start the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragmentViewModel viewModel = mViewModel;
        int viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleProgressBar = null;
        java.lang.Boolean viewModelIsVisibleProgressBarGetValue = null;
        boolean safeUnboxViewModelIsVisibleProgressBarGetValue = false;

        // 0x70 combines the LiveData value (0x10), the view model reference (0x20) and a full
        // invalidation (0x40). For example, after setViewModel only 0x20 is set, and 0x20 & 0x70 =
        // 0x20, so this block runs.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisibleProgressBar()
                    viewModelIsVisibleProgressBar = viewModel.isVisibleProgressBar();
                }
                // Points slot 4 at the current LiveData. When viewModel or its LiveData is null,
                // null is passed and no LiveData stays registered for the slot.
                updateLiveDataRegistration(4, viewModelIsVisibleProgressBar);


                if (viewModelIsVisibleProgressBar != null) {
                    // read viewModel.isVisibleProgressBar().getValue()
                    viewModelIsVisibleProgressBarGetValue = viewModelIsVisibleProgressBar.getValue();
                }


                // read safeUnbox(viewModel.isVisibleProgressBar().getValue())
                safeUnboxViewModelIsVisibleProgressBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleProgressBarGetValue);
                // Records which branch was taken, 0x100 for true and 0x80 for false, in the local
                // copy only. Nothing later in this pass reads those bits.
                if((dirtyFlags & 0x70L) != 0) {
                    if(safeUnboxViewModelIsVisibleProgressBarGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read (safeUnbox(viewModel.isVisibleProgressBar().getValue()) ? View.VISIBLE : View.INVISIBLE)
                viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE = ((safeUnboxViewModelIsVisibleProgressBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // setVisibility runs only when one of the 0x70 sources changed, so a pass caused
                // only by a child leaves the bar alone.
                this.mboundView2.setVisibility(viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE);

        }
        // Each child runs its pending bindings after this binding's own update, on every pass.
        executeBindingsOn(fourDigitPinView);
        executeBindingsOn(fiveDigitPinView);
        executeBindingsOn(sixDigitPinView);
        executeBindingsOn(defaultPinView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fourDigitPinView
        flag 1 (0x2L): sixDigitPinView
        flag 2 (0x4L): defaultPinView
        flag 3 (0x8L): fiveDigitPinView
        flag 4 (0x10L): viewModel.isVisibleProgressBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !safeUnbox(viewModel.isVisibleProgressBar().getValue())
        flag 8 (0x100L): safeUnbox(viewModel.isVisibleProgressBar().getValue())
    flag mapping end*/
}
