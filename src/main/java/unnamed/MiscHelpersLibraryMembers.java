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

/**
 * library members moved aside from MiscHelpers (Kotlin Intrinsics, Firebase encoder config, Compose Dp outlines R8 merged into it): nothing in the app reaches them
 */
public abstract class MiscHelpersLibraryMembers {
    public static String appendCharAndCheck(char c, String str, StringBuilder sb) {
        String copy = sb.append(c).toString();
        oi0.q(copy, str);
        return copy;
    }
    /**
     * Returns a mutable HashMap holding one entry, so callers can still add more.
     */
    public static HashMap singletonMap(Class first, ProtobufConfig second){
        HashMap map = new HashMap();
        map.put(first,second);
        return map;
    }
    public static void addSpacer(float f,Modifier.Companion modifier,Composer composer,int i) {
        // f is taken as dp and used for both width and height.
        SpacerKt.Spacer(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(f)), composer, i);
    }
    public static void appendDp(StringBuilder sb, String str, float f) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }
    /**
     * The content must run before endNode so that its output belongs to the node being closed. The
     * return value is the tracing flag, not the function's result.
     */
    public static boolean invokeAndEndNode(BinaryFunction function2,Composer composer,int i){
        function2.invoke(composer,i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
