package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the server-driven form fields: each typed character must match the field's
 * keyboard pattern (one character class, e.g. "[A-Za-z ]"); an empty pattern lets everything
 * through. The min/max pattern is kept for the whole value, which the form checks on submit.
 */
public final class InputRangeFilter implements InputFilter {
    public final String minMaxRegex;
    public final String keyBoardRegex;

    public InputRangeFilter(String minMaxRegex, String keyBoardRegex) {
        this.minMaxRegex = minMaxRegex;
        this.keyBoardRegex = keyBoardRegex;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (keyBoardRegex == null || keyBoardRegex.isEmpty()) {
            return null;
        }
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            String c = String.valueOf(source.charAt(i));
            if (c.matches(keyBoardRegex)) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
