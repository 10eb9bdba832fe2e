/*
 * Implements the activity_view_pin binding with a bit mask of pending work, and applies only the
 * top padding of the root FrameLayout. Each setter records a value, sets a bit under the object's
 * lock and requests a rebind. executeBindings later takes and clears the mask, then pushes
 * paddingTop to the view when its bit or the full-refresh bit is set. setViewModel stores the
 * reference but sets no bit, so it never starts a pass on its own.
 */
package ae.ixtero.nicardmanagementsdk.databinding;

import ae.ixtero.nicardmanagementsdk.BR;
import ae.ixtero.nicardmanagementsdk.R;
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity.ViewPinViewModel;
import ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityViewPinBindingImpl extends ActivityViewPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the array mapBindings fills. Slot 0 holds the root, so the two
    // id-mapped children take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customBackNavigationView, 1);
    sViewsWithIds.put(R.id.view_pin_container, 2);
  }

  public ActivityViewPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the slot count: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityViewPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomBackNavigationView) bindings[1]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[0]
        );
    // Clears the tag mapBindings used to locate the root, and setRootTag then ties this binding to
    // the view. invalidateAll queues a first pass, so padding gets applied even if setPaddingTop
    // is never called.
    this.viewPinRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with the full-refresh bit rather than ORing into it, and
        // executeBindings treats that bit as covering paddingTop.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ViewPinViewModel) variable);
    }
    else if (BR.paddingTop == variableId) {
      // The cast unboxes, so a null or non-Integer argument throws instead of setting the padding.
      setPaddingTop((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewPinViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setPaddingTop(int paddingTop) {
    this.mPaddingTop = paddingTop;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees it. notifyPropertyChanged
      // also alerts observers of paddingTop.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.paddingTop);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock, so a setter running during this pass sets its
      // bit again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int paddingTop = mPaddingTop;

    // 0x6 combines the paddingTop bit (0x2) with full refresh (0x4). For example,
    // setPaddingTop(24) makes the mask 0x2, and 0x2 & 0x6 is nonzero, so the top padding becomes
    // 24. A lone 0x1 bit gives 0 and skips the call.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingAdapter.setPaddingTop(this.viewPinRootLayout, paddingTop);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): paddingTop
      flag 2 (0x4L): null
    flag mapping end*/
}
