/*
 * An input filter that rejects any edit leaving the field's text outside an optionally signed
 * decimal form with limited digits before and after the point.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
        // With limits 3 and 2, "-12.34", "." and "" match, while "1234" and "1.234" do not.
        pattern = Pattern.compile("-?[0-9]{0," + digitsBeforeZero.intValue() + "}+((\\.[0-9]{0," + digitsAfterZero.intValue() + "})?)||(\\.)?");
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        CharSequence sourceStr = source.subSequence(start, end).toString();
        // The full text after the edit is rebuilt from the kept prefix, the inserted text and the
        // kept suffix, so the pattern judges the result rather than the typed characters alone.
        String destStr = dest.subSequence(0, dstart).toString() + sourceStr + 
                        dest.subSequence(dend, dest.length()).toString();
        Matcher matcher = pattern.matcher(destStr);
        if (!matcher.matches()) {
            // Returning the replaced slice of dest keeps the old text and cancels the edit.
            // Returning null lets the edit through.
            return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : dest.subSequence(dstart, dend);
        }
        return null;
    }
}
