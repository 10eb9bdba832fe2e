/*
 * Static helpers for string building, hash arithmetic, BouncyCastle algorithm registration, octet
 * reading, and small Compose path and layout lookups. Each method stands alone, and none of them
 * keeps state.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Dp;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.util.Arrays;

abstract public class MiscHelpers {

    /**
     * Appends oid to buf and registers buf's full text as an algorithm key mapped to name. It
     * returns a new builder holding prefix, and buf keeps the appended oid.
     */
    public static StringBuilder addAlgorithmAndReset(String name, String prefix, StringBuilder buf, ASN1ObjectIdentifier oid, ConfigurableProvider provider) {
        buf.append(oid);
        provider.addAlgorithm(buf.toString(), name);
        return new StringBuilder(prefix);
    }

    /**
     * Reads the element at index as an octet string; Arrays.clone gives the caller a copy it may
     * change freely.
     */
    public static byte[] getOctetsClone(ASN1Sequence seq, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets());
    }

    /**
     * For example, multiplyAdd(3, 4, 5, 6) gives 6 + 12 + 5 = 23, and overflow wraps as int
     * arithmetic does.
     */
    public static int multiplyAdd(int i, int multiplier, int offset, int add) {
        return add + (i * multiplier) + offset;
    }

    /**
     * For seed 1, multiplier 31 and a hash code of 10, the result is 31 * 11 = 341; a null obj
     * throws NullPointerException.
     */
    public static int hashWithMultiplier(int seed, int multiplier, Object obj) { return multiplier * (seed + obj.hashCode()); }

    /**
     * The cached X position is reset before the text length is read.
     */
    public static int resetAndGetTextLength(BaseTextPreparedSelection $this$getTextLength) {
        $this$getTextLength.getState().resetCachedX();
        return $this$getTextLength.getText$foundation_release().length();
    }

    /**
     * Reads the aggregate child kind set stored on the head of the node chain.
     */
    public static int getAggregateChildKinds(LayoutNode $this$aggregateChildKindSet) {
        return $this$aggregateChildKindSet.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    /**
     * Uses the same arithmetic as hashWithMultiplier, applied to the list's hash code.
     */
    public static int hashListWithMultiplier(List list, int seed, int multiplier) {
        return multiplier * (seed + list.hashCode());
    }

    /**
     * Moves to (x, y) and draws one line by the relative offset, so (1, 2, 3, 4) ends the line at
     * (4, 6).
     */
    public static PathBuilder buildPath(float x, float y, float x1, float y1) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.lineToRelative(x1,y1);
        return p;
    }

    public static String concatIntChar(String str, int num, char ch) {
        return new StringBuilder(str).append(num).append(ch).toString();
    }

    public static String concatException(String str, IOException e) {
        return new StringBuilder(str).append(e).toString();
    }

    /**
     * The string from toString is dropped, so only the four appends on sb take effect.
     */
    public static void appendFourNoReturn(StringBuilder sb,String s1,String s2,String s3,String s4) {
        sb.append(s1).append(s2).append(s3).append(s4).toString();
    }

    public static String concatFive(String str, String s1, String s2, String s3, String s4) {
        return new StringBuilder(str).append(s1).append(s2).append(s3).append(s4).toString();
    }

    public static String appendIntChar(StringBuilder sb, int num, char ch) {
        return sb.append(num).append(ch).toString();
    }

    public static String appendTwo(StringBuilder builder,String a,String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString();
    }
    public static String appendExceptionMessage(GeneralSecurityException e, StringBuilder sb){
        return sb.append(e.getMessage()).toString();
    }

    public static StringBuilder concatTwo(String str1,String str2){
        return new StringBuilder().append(str1).append(str2);
    }
    /**
     * Unlike getOctetsClone, this returns what getOctets returns, with no extra copy.
     */
    public static byte[] getOctets2(ASN1Sequence seq, int index) {
        return ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets();
    }

    /**
     * Gives the same result as addAlgorithmAndReset: buf gains oid, and the returned builder
     * starts with prefix.
     */
    public static StringBuilder addAlgorithmAndCreate(String name,String prefix, StringBuilder buf, ASN1ObjectIdentifier oid, ConfigurableProvider provider){
        buf.append(oid);
        provider.addAlgorithm(buf.toString(), name);
        return new StringBuilder().append(prefix);
    }

    /**
     * Registers oidStr as given, without touching any builder, and returns a new builder seeded
     * with str.
     */
    public static StringBuilder addAlgorithmAndWrap(ConfigurableProvider provider, String oidStr, String className, String  str) {
        {
            provider.addAlgorithm(oidStr, className);
            return new StringBuilder(str);
        }
    }

    /**
     * Adds a relative reflective curve, closes the current subpath and returns the builder's node
     * list.
     */
    public static List reflectiveCurveAndClose(PathBuilder $this$h,float dx1,float dy1,float dx2,float dy2) {
        $this$h.reflectiveCurveToRelative(dx1,dy1,dx2,dy2);
        $this$h.close();
        return $this$h.getNodes();
    }

    /**
     * Integer division truncates, so (7, 3, 4, 1) gives 21 / 4 = 5, plus 1 is 6; a num3 of zero
     * throws ArithmeticException.
     */
    public static int scaleAddInt(int num1,int num2,int num3,int num4){
        int result = (num1*num2)/num3+num4;
        return result;
    }
    /**
     * The map is copied first, so later changes to hashMap do not show through, and writes to the
     * result throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

}
