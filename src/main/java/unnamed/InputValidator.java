package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the international beneficiary fields (account, IBAN, SWIFT, names): keeps
 * letters, digits and spaces and drops every other character. kind does not change it.
 */
public final class InputValidator implements InputFilter {
    public final int kind;

    public InputValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
