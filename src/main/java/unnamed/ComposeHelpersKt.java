/*
 * Stateless static helpers grouped in one class. They map a small state number to a name and wrap
 * Compose calls: `Dp` arithmetic, rounded backgrounds and clips, spacers, and layout node setup.
 * They also give hash-combining steps, `StringBuilder` shortcuts, and ways to register algorithm
 * names with a Bouncy Castle `ConfigurableProvider`. The helpers do not call each other.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class ComposeHelpersKt {
    /**
     * Maps 1 to 6 onto stage names. Any other value, 0 included, yields the literal text `"null"`
     * rather than a null reference.
     */
    public static String resourceStateName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static float addDp(float f, float f2) {
        // `f` is wrapped as `Dp`, `f2` is added to its raw float, and the sum is wrapped again: 4
        // and 8 give 12 dp.
        return Dp.constructor_impl(Dp.constructor_impl(f) + f2);
    }

    public static float solveLinear(float f, float f2, float f3, float f4) {
        // Solves `f*f2 + f4*x = f3` for x. With f=2, f2=3, f3=10, f4=2 it gives (10-6)/2 = 2. A
        // zero `f4` yields infinity or NaN, since float division does not throw.
        return (f3 - (f * f2)) / f4;
    }

    public static int hashInt(int i, int i2, int i3) {
        // One hash-combining step: add the value's hash to the running hash, then multiply.
        // `Integer.hashCode(5)` is 5, so (5, 10, 31) gives (5+10)*31 = 465. Overflow wraps
        // silently, as in the variants below.
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int hashLong(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int hashBoolean(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static int hashColor(long j, int i, int i2) {
        return (Color.hashCode_impl(j) + i) * i2;
    }

    /**
     * Applies the measure policy through `composer` and the composition locals through
     * `composer2`. It returns the composite-key-hash setter for the caller to apply next.
     */
    public static BinaryFunction updateComposeNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    public static RememberedResource rememberRetainedState(Composer composer, int i) {
        return CalendarKt.rememberResource(new RawResource(i), composer);
    }

    /**
     * `j` is the packed color. `f` is the corner radius in dp, used for all four corners.
     */
    public static Modifier backgroundRounded(float f, Modifier modifier, long j) {
        return BackgroundKt.background_bw27NRU(modifier, j, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }

    public static Modifier clipRounded(Modifier modifier, float f) {
        return ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }

    /**
     * Records the boolean under name `str`, then returns the inspector's property sequence so the
     * caller can chain further entries.
     */
    public static ValueElementSequence setInspectorProperty(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    public static Integer rememberResourceId(Context context, Resources resources, String str, String str2, Composer composer) {
        // `getIdentifier` returns 0 when no resource of that name and type exists in the app
        // package, and 0 is remembered like any other id.
        int identifier = resources.getIdentifier(str, str2, context.getPackageName());
        Integer valueOf = Integer.valueOf(identifier);
        composer.updateRememberedValue(valueOf);
        return valueOf;
    }

    public static Object elementFromEnd(List list, int i) {
        // `i` counts from the end, so 1 gives the last element. An `i` of 0 or above the size
        // throws `IndexOutOfBoundsException`.
        return list.get(list.size() - i);
    }

    public static String concatWithPrefix(Object obj, String str) {
        // Prefix `str` comes first, then `obj` as text.
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendFloat(StringBuilder sb, String str, float f) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static String appendSequenceSize(ASN1Sequence aSN1Sequence, StringBuilder sb) {
        sb.append(aSN1Sequence.size());
        return sb.toString();
    }

    public static StringBuilder buildIndexed(int i, String str, String str2, int i2, String str3) {
        // `buildIndexed(3, "a[", ",", 4, "]")` yields `"a[3,4]"`.
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder buildChecked(CharSequence charSequence, String str, UnaryFunction function, String str2, CharSequence charSequence2) {
        // Checks `charSequence` and `function` for null under the names `str` and `str2`. Only
        // `charSequence2` seeds the builder.
        NullChecks.checkNotNullParameter(charSequence, str);
        NullChecks.checkNotNullParameter(function, str2);
        return new StringBuilder().append(charSequence2);
    }

    public static StringBuilder buildPairChecked(CharSequence charSequence, String str, CharSequence charSequence2, String str2, CharSequence charSequence3) {
        NullChecks.checkNotNullParameter(charSequence, str);
        NullChecks.checkNotNullParameter(charSequence2, str2);
        return new StringBuilder().append(charSequence3);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Registers key `str3` with the builder's full text plus `str` and `str2` as its value. It
     * returns a fresh builder for the next entry; `sb` itself keeps its text.
     */
    public static StringBuilder addAlgorithmAndReset(String str, String str2, String str3, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(str);
        sb.append(str2);
        configurableProvider.addAlgorithm(str3, sb.toString());
        return new StringBuilder();
    }

    public static void spacerHeight(float f, Modifier.Companion companion, Composer composer, int i) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(f)), composer, i);
    }

    /**
     * Same registration as above, but it leaves the caller to reuse or drop `sb`.
     */
    public static void addAlgorithm(String str, String str2, String str3, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(str);
        sb.append(str2);
        configurableProvider.addAlgorithm(str3, sb.toString());
    }

    /**
     * Here the builder text ending in the OID is the key and `str` is the value, the reverse of
     * the helpers above.
     */
    public static void addOidAlgorithm(StringBuilder sb, ASN1ObjectIdentifier aSN1ObjectIdentifier, ConfigurableProvider configurableProvider, String str) {
        sb.append(aSN1ObjectIdentifier);
        configurableProvider.addAlgorithm(sb.toString(), str);
    }

    public static void addOidAlgorithmConcat(ConfigurableProvider configurableProvider, String str, String str2, String str3, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        // Registers `str+str2` under key `str3` for the given OID.
        configurableProvider.addAlgorithm(str3, aSN1ObjectIdentifier, str + str2);
    }
}
