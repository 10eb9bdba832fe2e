/*
 * Static wrappers around platform APIs. One creates a DelegateLastClassLoader, which searches its
 * own path before its parent. Another tells an AutofillManager that a virtual child of a view
 * became visible or hidden.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class ViewUtils3 {
    public static void noOp() {
    }

    public static DelegateLastClassLoader createDelegateClassLoader(String nativeLibraryPath, ClassLoader parent) {
        return new DelegateLastClassLoader(nativeLibraryPath, parent);
    }

    public static void notifyAutofillVisibility(View view, AutofillManager autofillManager, int virtualId, boolean isVisible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }
}
