/*
 * Static helpers shared by several screens, with no state beyond two constant int arrays. They
 * cover string-building shortcuts that append to a builder and return its text, and Compose
 * composer calls that close groups and nodes and report tracing. They also cover text checks and
 * copies for NoMenuEditText fields, algorithm registrations on a ConfigurableProvider, and integer
 * arithmetic for placement. The methods at the end are alternate names that forward to these
 * helpers.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.io.IOException;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class ComposeUtils {
    /**
     * Returns the builder's full text after the float and the char are added; a builder holding
     * "w=" with 1.5f and 'x' gives "w=1.5x".
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The int is appended before the string, despite the parameter order: "a", "px", 4 gives
     * "a4px".
     */
    public static String appendIntString(StringBuilder sb, String str, int i) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Closes the current replace group, then the enclosing node, and reports whether composition
     * tracing is on.
     */
    public static boolean endComposableTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Copies the first i entries of sequence, so copySequence(3) gives {1, 2, 3}. An i above 18
     * throws IndexOutOfBoundsException, and a negative i throws NegativeArraySizeException.
     */
    public static int[] copySequence(int i) {
        int[] iArr = new int[i];
        System.arraycopy(sequence, 0, iArr, 0, i);
        return iArr;
    }

    public static void setAssetFont(AccountsActivity activity, String fontPath, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
    }

    public static final int[] sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};



    /**
     * Only zero-length text counts as empty; spaces count as content.
     */
    public static boolean isTextEmpty(NoMenuEditText noMenuEditText) {
        return noMenuEditText.getText().toString().isEmpty();
    }

    public static boolean isTextBlank(NoMenuEditText noMenuEditText) {
        return AppUtils.isBlankText(noMenuEditText.getText().toString());
    }

    public static boolean isTextInvalid(NoMenuEditText noMenuEditText) {
        return AppUtils.isInvalidText(noMenuEditText.getText().toString());
    }

    /**
     * Stores the field's current text in the request under the given key.
     */
    public static void putTextField(NoMenuEditText noMenuEditText, RequestParams requestParams, String str) {
        requestParams.put(str, noMenuEditText.getText().toString());
    }

    public static boolean endNodeTwice(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }



    /**
     * Opens a replace group keyed by i and closes it at once, then returns the exception for the
     * caller to throw.
     */
    public static NoWhenBranchMatchedException noWhenBranch(Composer composer, int i) {
        composer.startReplaceGroup(i);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Hands the failed check to Compose's null-check helper; the returned exception gives callers
     * a value to throw.
     */
    public static KotlinNothingValueException nullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    /**
     * Registers str2 under the identifier for the algorithm named str. It then returns a fresh
     * builder already holding str3, for building the next name.
     */
    public static StringBuilder registerAlgorithmWithSuffix(ConfigurableProvider configurableProvider, String str, String str2, String str3, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        configurableProvider.addAlgorithm(str, aSN1ObjectIdentifier, str2);
        return new StringBuilder().append(str3);
    }

    /**
     * Appends str to sb and registers the result for the algorithm named str2; sb "pkg." plus
     * "Sig" registers "pkg.Sig". The returned builder is new and empty.
     */
    public static StringBuilder registerAlgorithm(String str, String str2, StringBuilder sb, ASN1ObjectIdentifier aSN1ObjectIdentifier, ConfigurableProvider configurableProvider) {
        sb.append(str);
        configurableProvider.addAlgorithm(str2, aSN1ObjectIdentifier, sb.toString());
        return new StringBuilder();
    }

    /**
     * A first argument of 0 throws NullPointerException through throw null; any other value is
     * compared by plain equality.
     */
    public static boolean matchesValue(int i, int i2) {
        if (i == 0) {
            throw null;
        }
        return i == i2;
    }

    public static String concatClassName(String str, CipherParameters cipherParameters) {
        return str.concat(cipherParameters.getClass().getName());
    }

    public static String appendMessage(IOException iOException, StringBuilder sb) {
        sb.append(iOException.getMessage());
        return sb.toString();
    }

    public static String appendException(Exception exc, StringBuilder sb) {
        sb.append(exc.toString());
        return sb.toString();
    }

    public static StringBuilder concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * Shifts down by one, so 1 gives 0 and -1 gives -2; 0 throws NullPointerException.
     */
    public static int zeroBasedIndex(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    /**
     * Plain int addition, which wraps on overflow.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Each call returns a new GenericIntegrator; the RequestParams built first is thrown away.
     */
    public static GenericIntegrator createIntegrator() {
        new RequestParams();
        return new GenericIntegrator();
    }

    /**
     * Subtracts the placeable's width from the constraint and divides by the third argument with
     * integer division: 100, width 41 and divisor 2 give 29. A divisor of 0 throws
     * ArithmeticException.
     */
    public static int centerXOffset(Placeable placeable, int constraintWidth, int centerX) {
        return (constraintWidth - placeable.getWidth()) / centerX;
    }

    /**
     * Same calculation as centerXOffset, using the placeable's height.
     */
    public static int centerYOffset(Placeable placeable, int constraintHeight, int centerY) {
        return (constraintHeight - placeable.getHeight()) / centerY;
    }

    public static final int[] swapOrder = new int[]{2, 1, 4, 3};

    // The same checks and helpers under the names other screens use
    public static boolean isValidAmount(NoMenuEditText field) { return isTextBlank(field); }
    public static boolean hasValidDecimals(NoMenuEditText field) { return isTextInvalid(field); }
    public static boolean hasValidDecimalPlaces(NoMenuEditText field) { return isTextInvalid(field); }
    public static boolean isValidDecimal(NoMenuEditText field) { return isTextInvalid(field); }
    public static boolean isEmpty(NoMenuEditText field) { return isTextEmpty(field); }
    public static boolean isBlank(NoMenuEditText field) { return isTextEmpty(field); }
    public static boolean isEmptyField(NoMenuEditText field) { return isTextEmpty(field); }
    public static void putText(NoMenuEditText field, RequestParams request, String key) { putTextField(field, request, key); }
    public static void putFieldText(NoMenuEditText field, RequestParams request, String key) { putTextField(field, request, key); }
    public static void putEditText(NoMenuEditText field, RequestParams request, String key) { putTextField(field, request, key); }
    public static void putFieldValue(NoMenuEditText field, RequestParams request, String key) { putTextField(field, request, key); }
    /**
     * Like createIntegrator, each of these four returns a new instance on every call.
     */
    public static GenericIntegrator getInstance() { return createIntegrator(); }
    public static GenericIntegrator getIntegrator() { return createIntegrator(); }
    public static GenericIntegrator getRequestBuilder() { return createIntegrator(); }
    public static GenericIntegrator requestHelper() { return createIntegrator(); }
    public static void applyFont(AccountsActivity activity, String fontPath, TextView textView) { setAssetFont(activity, fontPath, textView); }
}
