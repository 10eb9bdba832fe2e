/*
 * Provides the form helpers the screens share: whitespace-only checks on an EditText, copying a
 * field's text into a request map raw or trimmed, showing an AlertDialog builder with a TextView
 * title, a linear step for animations, inflating a layout and excluding a view from autofill. Each
 * group of aliases delegates to a single implementation, so a change to isEmpty, putText or
 * showCustomDialog changes every alias that calls it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

/**
 * Form helpers of the screens: empty-field checks, request fields from inputs, list dialogs with a
 * custom title, inflating rows. Each role is written once; the other names call it.
 */
public abstract class ViewUtils2 extends AppUtils {

    /** True when the field holds nothing but blanks. */
    public static boolean isEmpty(EditText field) {
        // trim drops leading and trailing characters up to U+0020, so "  " or a lone line break
        // counts as empty, while " a " does not.
        return field.getText().toString().trim().isEmpty();
    }

    /**
     * Every alias in this block only calls isEmpty, so all of them share its blank rule.
     */
    public static boolean isTextBlank(EditText field) { return isEmpty(field); }
    public static boolean isFieldEmpty(EditText field) { return isEmpty(field); }
    public static boolean isFieldBlank(EditText field) { return isEmpty(field); }
    public static boolean isTextEmpty(EditText field) { return isEmpty(field); }
    public static boolean isEmptyField(EditText field) { return isEmpty(field); }
    public static boolean isInputEmpty(EditText field) { return isEmpty(field); }
    public static boolean isEmptyInput(EditText field) { return isEmpty(field); }
    public static boolean isEmptyText(EditText field) { return isEmpty(field); }
    public static boolean isNoMenuFieldEmpty(EditText field) { return isEmpty(field); }
    public static boolean isBlank(EditText field) { return isEmpty(field); }
    public static boolean isPinEmpty(EditText field) { return isEmpty(field); }
    public static boolean isEditTextBlank(EditText field) { return isEmpty(field); }

    /** Puts the field's text into the request under key. */
    public static void putText(EditText field, Map request, String key) {
        // The text is stored untrimmed, so " 12 " keeps its spaces, and an empty field stores ""
        // rather than leaving the key out; put overwrites any value already under key.
        request.put(key, field.getText().toString());
    }

    /**
     * These aliases, putAmount included, copy the raw text exactly as putText does, with no number
     * parsing or checking.
     */
    public static void putFieldValue(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putEditText(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putField(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putEditTextValue(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putTextField(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putAmount(EditText field, Map request, String key) { putText(field, request, key); }
    public static void putDropdownValue(EditText field, Map request, String key) { putText(field, request, key); }

    /**
     * Same as putText but trimmed: " 12 " is stored as "12", and a field of blanks stores "".
     */
    public static void putTrimmedText(EditText field, Map request, String key) {
        request.put(key, field.getText().toString().trim());
    }

    /** Shows the dialog with the given view as its title. */
    public static void showCustomDialog(AlertDialog.Builder builder, TextView title, boolean cancelable) {
        // Title and cancelable are set before show() because show builds the dialog from the
        // builder's current state; with cancelable false, back and outside taps do not dismiss it.
        builder.setCustomTitle(title);
        builder.setCancelable(cancelable);
        builder.show();
    }

    /**
     * Each alias, setCustomView included, goes through showCustomDialog and so also shows the
     * dialog.
     */
    public static void showWithCustomTitle(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showDialogWithTitle(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showDialog(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showWithTitle(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showTitledDialog(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showDialogView(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void setCustomView(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }
    public static void showAlert(AlertDialog.Builder b, TextView title, boolean cancelable) { showCustomDialog(b, title, cancelable); }

    /** (to - from) * fraction + base: a step of an animation from "from" towards "to". */
    public static float interpolate(float to, float from, float fraction, float base) {
        // base is added in place of from, so this is the usual linear step only when base equals
        // from: to 10, from 2, fraction 0.25, base 2 gives 8 * 0.25 + 2 = 4.
        return (to - from) * fraction + base;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater takes its context from parent, while the new view is attached to root only
        // when attach is true; in that case LayoutInflater returns root, not the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Keeps autofill services away from the field. */
    public static void disableAutofill(View field) {
        // NO_EXCLUDE_DESCENDANTS keeps the view and all its children out of autofill;
        // setImportantForAutofill exists only from API level 26.
        field.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
