/*
 * Gathers unrelated callback implementations behind one class. Each interface method either
 * delegates straight to a library static helper or switches on kind to pick a helper, so an
 * instance behaves as intended only for the interface its kind was chosen for. The method d builds
 * component objects from a container and lazily creates one shared gd0. onApplyWindowInsets pads a
 * view by the system-bar insets. apply(Object) turns cursor rows into a list of ra records.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.util.Base64;
import android.view.View;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.ListenableWorker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.jalretix.chasetest.ui.PreLogin.newui.SelfRegister;

import java.util.ArrayList;
import java.util.Set;

public final class ContextCursorMapper implements DoubleFunction, dp, Continuation, c50, ShouldPauseCallback, CallbackToFutureAdapter.Resolver,
        ShapeAppearanceModel.CornerSizeUnaryOperator, q61, OnApplyWindowInsetsListener, TextInclusionStrategy, TextInputLayout.LengthCounter, Interpolator {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * kind is fixed at construction and every switch below reads it; values a switch does not list
     * fall to its default branch, so kind 28 picks Transition.a in getInterpolation while every
     * other kind, even 0, picks Transition.h.
     */
    public ContextCursorMapper(int id) {
        this.kind = id;
    }

    @Override
    public CornerSize apply(CornerSize size) {
        return MaskableFrameLayout.a(size);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * Builds an object from the container s51: kinds 6 and 7 construct gy and sy from looked-up
     * dependencies, 13 goes to the Firebase Installations registrar, and every other kind goes to
     * the Firebase Messaging registrar.
     */
    @Override
    public Object d(s51 container) {
        switch (kind) {
            case 6:
                // gy receives the Context, the result of c() on the d80 lookup, and the values
                // returned by container.c and container.d, passed as they are.
                return new gy((Context) container.a(Context.class), ((d80) container.a(d80.class)).c(), container.c(qe0.class),
                        container.d(sy.class));
            case 7:
                Set components = container.c(fa.class);
                // Lazy creation of the single gd0 kept in the static gd0.c: the unlocked read
                // skips the lock once it exists, and the second read inside the lock makes a
                // thread that lost the race reuse the instance just stored instead of creating a
                // second one.
                gd0 processor = gd0.c;
                if (processor == null) {
                    synchronized (gd0.class) {
                        processor = gd0.c;
                        if (processor == null) {
                            processor = new gd0(0);
                            gd0.c = processor;
                        }
                    }
                }

                return new sy(components, processor);
            case 13:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                return FirebaseMessagingRegistrar.a(container);
        }
    }

    @Override
    public float getInterpolation(float t) {
        switch (kind) {
            case 28:
                return Transition.a(t);
            default:
                return Transition.h(t);
        }
    }

    @Override
    public double invoke(double x) {
        // Kinds 0 to 5 each map to a different ColorSpaces helper; any other kind, such as 6, uses
        // Rgb.e.
        switch (kind) {
            case 0:
                return ColorSpaces.b(x);
            case 1:
                return ColorSpaces.e(x);
            case 2:
                return ColorSpaces.c(x);
            case 3:
                return ColorSpaces.f(x);
            case 4:
                return ColorSpaces.d(x);
            case 5:
                return ColorSpaces.a(x);
            default:
                return Rgb.e(x);
        }
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        // Kinds 24 and 25 pick Companion.c and Companion.a; any other kind uses Companion.b.
        switch (kind) {
            case 24:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 25:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = SelfRegister.DEFAULT_FLAGS;
        oi0.r(v, "v");
        oi0.r(insets, "insets");
        // Only system-bar insets are read, and they overwrite the view's existing padding, e.g.
        // left 0, top 63, right 0, bottom 126 become exactly that padding.
        Insets b = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        oi0.q(b, "getInsets(...)");
        v.setPadding(b.left, b.top, b.right, b.bottom);
        // The insets are returned unchanged rather than consumed, so they keep propagating to
        // child views.
        return insets;
    }

    @Override
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    @Override
    public Object then(Task task) {
        // Ignores the task entirely, including whether it failed, and always yields the boxed
        // integer 403.
        return 403;
    }

    @Override
    public Object apply(Object object) {
        // Reads every remaining row from the cursor's current position; an empty cursor yields an
        // empty list, and the cursor is left open and positioned after the last row.
        Cursor cursor = (Cursor) object;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            // Column 1 must be non-null; a null aborts the whole mapping with an exception,
            // discarding rows already read.
            String backendName = cursor.getString(1);
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            // Column 2 holds an integer code that l01.b turns into a j01 priority.
            j01 priority = l01.b(cursor.getInt(2));
            // Column 3 is optional: null stays null, otherwise it is decoded as standard Base64
            // (flags 0), and malformed text makes Base64.decode throw IllegalArgumentException.
            String encodedString = cursor.getString(3);
            arrayList.add(
                    new ra(backendName, encodedString == null ? null : Base64.decode(encodedString, 0), priority));
        }
        return arrayList;
    }
}
