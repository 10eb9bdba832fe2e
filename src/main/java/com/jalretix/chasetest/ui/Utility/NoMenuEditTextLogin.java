/*
 * An EditText for login fields that hides the text action menu, suggestions and paste. Both
 * constructors install a selection callback and turn off long-press, while getSelectionStart and
 * onTouchEvent block the paste entry and the insertion handle when the framework asks for them.
 */
package com.jalretix.chasetest.ui.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

import unnamed.SelectionBlockCallback;

public class NoMenuEditTextLogin extends AppCompatEditText {

    public NoMenuEditTextLogin(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Long-press is disabled so that a long press cannot start a selection; the three-argument
        // constructor repeats the same setup for styled inflation.
        setCustomSelectionActionModeCallback(new SelectionBlockCallback(1));
        setLongClickable(false);
    }

    public NoMenuEditTextLogin(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        setCustomSelectionActionModeCallback(new SelectionBlockCallback(1));
        setLongClickable(false);
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public final int getSelectionStart() {
        // returning -1 when asked from canPaste removes the 'paste' option from the popup
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();

        // The whole call stack is scanned on every call, so any caller frame named canPaste, at
        // any depth, gets -1; every other caller gets the real selection start.
        for (StackTraceElement trace: stack) {
            if ("canPaste".equals(trace.getMethodName())) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On each touch-down, before the framework handles the event, reflection sets the
            // private editor's mInsertionControllerEnabled to false, so no insertion handle
            // appears; if the field is missing or access is refused, the exception is swallowed
            // and the touch proceeds normally.
            try {
                Field mEditorField =
                        TextView.class.getDeclaredField("mEditor");
                mEditorField.setAccessible(true);
                Object mEditor = mEditorField.get(this);

                Field mInsertionControllerEnabledField =
                        Class.forName("android.widget.Editor")
                                .getDeclaredField("mInsertionControllerEnabled");
                mInsertionControllerEnabledField.setAccessible(true);
                mInsertionControllerEnabledField.set(mEditor, false);

            } catch (Exception ignored) {

            }
        }
        return super.onTouchEvent(event);
    }

}
