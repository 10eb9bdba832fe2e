/*
 * Implements the set-PIN keypad binding. It maps the inflated views into slots and gives each key
 * an OnClickListener that forwards taps to the view model. It also keeps the Done button, the
 * overlay and the root padding in step with bindable values. Setters and LiveData callbacks set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * those bits, reads the view model's two LiveData values, and updates only the views whose bits
 * are set. LiveData changes reach onFieldChange only while a lifecycle owner is set on the
 * binding.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySetPinBindingImpl extends ActivitySetPinBinding implements ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and given slots 14 to 16. Slots 0 to 13
        // hold the root and the views tagged for expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customBackNavigationView, 14);
        sViewsWithIds.put(R.id.titleTextView, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySetPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: slots 0 to 13 for tagged views and 14 to 16 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySetPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two watched-observable slots: slot 0 for validationSendButton and slot 1
        // for isVisibleProgressBar. Slot numbers match the keys: slots 1 to 9 are those digit
        // buttons, 11 is zero, 10 is Done, 12 is Backspace, 13 is the overlay and 0 is the root.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[12]
            , (ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[11]
            );
        // Clears the tags mapBindings used to find the fourteen tagged views.
        this.backspaceImageButton.setTag(null);
        this.doneImageButton.setTag(null);
        this.eightButton.setTag(null);
        this.fiveButton.setTag(null);
        this.fourButton.setTag(null);
        this.nineButton.setTag(null);
        this.oneButton.setTag(null);
        this.overlayFrameLayout.setTag(null);
        this.setPinRootLayout.setTag(null);
        this.sevenButton.setTag(null);
        this.sixButton.setTag(null);
        this.threeButton.setTag(null);
        this.twoButton.setTag(null);
        this.zeroButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 11);
        // Each OnClickListener holds this binding and a source id equal to its button's slot. A
        // click calls _internalCallbackOnClick with that id, and the id selects the view-model
        // call.
        mCallback8 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 8);
        mCallback6 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 6);
        mCallback4 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 4);
        mCallback2 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 2);
        mCallback12 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 12);
        mCallback10 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 10);
        mCallback9 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 9);
        mCallback7 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 7);
        mCallback5 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ae.ixtero.nicardmanagementsdk.generated.callback.OnClickListener(this, 1);
        // Runs after all listener fields are assigned, so the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x20 loses nothing, because every check in
                // executeBindings includes 0x20. For example, 0x20 & 0x31 is nonzero, so a full
                // rebind refreshes every view.
                mDirtyFlags = 0x20L;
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
     * Returns false for an unknown id. For paddingTop, the Object is unboxed to int, so null
     * throws NullPointerException and a non-Integer throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.paddingTop == variableId) {
            setPaddingTop((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: no dirty bit is set and no rebind is requested.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    public void setViewModel(@Nullable ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside both the 0x31 and 0x32 masks. A new view model therefore makes
            // executeBindings read both LiveData values again and re-register both observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
        synchronized(this) {
            // Only the 0x28 check includes 0x8, so a padding change touches no other view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.paddingTop);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidationSendButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleProgressBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidationSendButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidationSendButton, int fieldId) {
        // A LiveData value change arrives with fieldId BR._all. Returning true makes the base
        // class request a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleProgressBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleProgressBar, int fieldId) {
        // Same pattern for slot 1, setting the progress-bar bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = false;
        int paddingTop = mPaddingTop;
        ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleProgressBar = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidationSendButton = null;
        boolean isVisible1 = false;
        int viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidationSendButton = false;

        // 0x33 combines both LiveData bits, the view-model bit and the full-rebind bit, so the
        // reads below run only when one of them is set.
        if ((dirtyFlags & 0x33L) != 0) {


            // 0x31 covers a validationSendButton change, a new view model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationSendButton
                        ViewModelValidationSendButton = viewModel.getValidationSendButton();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // view model and drops the previous observer. safeUnbox then turns a null
                    // LiveData or null value into false.
                    updateLiveDataRegistration(0, ViewModelValidationSendButton);


                    // read safeUnbox(viewModel.validationSendButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidationSendButton = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelValidationSendButton != null) ? ViewModelValidationSendButton.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validationSendButton.getValue())
                    isVisible1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelValidationSendButton;
            }
            // 0x32 covers an isVisibleProgressBar change, a new view model or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleProgressBar
                        ViewModelIsVisibleProgressBar = viewModel.isVisibleProgressBar();
                    }
                    // Same registration for slot 1. A null value or missing view model gives
                    // isVisible false, which maps to INVISIBLE below.
                    updateLiveDataRegistration(1, ViewModelIsVisibleProgressBar);


                    // read safeUnbox(viewModel.isVisibleProgressBar.getValue())
                    isVisible = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelIsVisibleProgressBar != null) ? ViewModelIsVisibleProgressBar.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(isVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.isVisibleProgressBar.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Listeners are attached only on a full rebind. Each one reads mViewModel at click time,
        // so a view-model change needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backspaceImageButton.setOnClickListener(mCallback12);
            this.eightButton.setOnClickListener(mCallback8);
            this.fiveButton.setOnClickListener(mCallback5);
            this.fourButton.setOnClickListener(mCallback4);
            this.nineButton.setOnClickListener(mCallback9);
            this.oneButton.setOnClickListener(mCallback1);
            this.sevenButton.setOnClickListener(mCallback7);
            this.sixButton.setOnClickListener(mCallback6);
            this.threeButton.setOnClickListener(mCallback3);
            this.twoButton.setOnClickListener(mCallback2);
            this.zeroButton.setOnClickListener(mCallback11);
        }
        // isVisible1 is the negated validation value. For example, validation true gives the tint
        // adapters false, makes Done focusable, and attaches mCallback10 with clickable true. With
        // no view model, validation is false, so Done is not focusable or clickable.
        if ((dirtyFlags & 0x31L) != 0) {

            ae.ixtero.nicardmanagementsdk.presentation.binding_adapters.CustomBindingAdaptersKt.setImageViewDisabledBgTint(this.doneImageButton, isVisible1);
            ae.ixtero.nicardmanagementsdk.presentation.binding_adapters.CustomBindingAdaptersKt.setImageViewDisabledColor(this.doneImageButton, isVisible1);
            this.doneImageButton.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelValidationSendButton);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.doneImageButton, mCallback10, androidxDatabindingViewDataBindingSafeUnboxViewModelValidationSendButton);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // INVISIBLE hides the overlay while keeping its layout space.
            this.overlayFrameLayout.setVisibility(viewModelIsVisibleProgressBarViewVISIBLEViewINVISIBLE);
        }
        // 0x28 covers a padding change or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.setPinRootLayout, paddingTop);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the slot-based id given to each listener. Ids 1 to 9 send that digit, 11
        // sends 0, 10 is Done and 12 is Backspace. Any other id does nothing, and a null view
        // model makes every tap a no-op.
        switch(sourceId) {
            // Zero key: slot 11 maps to digit 0, not 11.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the digit 0 to the view model.
                    viewModel.onNumberKeyTap(0);
                }
                break;
            }
            // Slot 8: digit eight.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(8);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(2);
                }
                break;
            }
            // Backspace key, slot 12.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackspaceImageButtonTap();
                }
                break;
            }
            // Done key, slot 10. It is made clickable only while validationSendButton holds true.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoneImageButtonTap();
                }
                break;
            }
            // Slot 9: digit nine.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(9);
                }
                break;
            }
            // Slot 7: digit seven.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(7);
                }
                break;
            }
            // Slot 5: digit five.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(5);
                }
                break;
            }
            // Slot 3: digit three.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNumberKeyTap(3);
                }
                break;
            }
            // Slot 1: digit one.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the digit 1 to the view model.
                    viewModel.onNumberKeyTap(1);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 viewModel.validationSendButton, 0x2 viewModel.isVisibleProgressBar,
    // 0x8 paddingTop, 0x10 viewModel, 0x20 full rebind, 0x40/0x80 progress bar hidden/shown
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
