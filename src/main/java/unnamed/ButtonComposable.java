/*
 * Stores every argument of one of three button composable calls and replays that call when Compose
 * invokes it with a Composer and a changed-flags Integer. Each of the three constructors sets a
 * fixed variant (0, 1 or 2) and copies its arguments into final fields. Two Object fields,
 * extraStyle and extraValue, hold values of different types depending on which constructor ran.
 * invoke switches on variant, casts those two fields back to the types that constructor accepted,
 * and forwards all fields plus the Composer and the unboxed changed value to the matching button
 * function. Because every field is final, each invocation replays the same arguments.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import com.solravia.mdbcommon.customComponents.CustomButtonWithImageKt;
import com.solravia.mfg.mdbcommon.customComponents.ButtonKt;

public final class ButtonComposable implements BinaryFunction {
    /**
     * Chooses the target in invoke: 0 goes to ButtonKt.invokeCustomButton, 1 to
     * CustomButtonWithImageKt.restartCustomButtonWithImageVector, and any other value to
     * restartCustomButtonWithImage. The constructors only ever set 0, 1 or 2, so the default
     * branch effectively means 2.
     */
    public final int variant;
    /**
     * Holds a TextStyle for variant 0, an ImageVector for variant 1 and a FontFamily for variant
     * 2. invoke casts it according to variant, so a value of the wrong type for the chosen variant
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object extraStyle;
    /**
     * Holds an Integer for variants 0 and 2 and a FontFamily for variant 1. For variant 2 the
     * FontFamily sits in extraStyle instead, so the two slots swap roles between variants 1 and 2.
     */
    public final Object extraValue;
    /**
     * flags, flags2 and flags3 are not interpreted here; each branch passes them unchanged, in
     * this order, as the three int arguments just before the Composer.
     */
    public final int flags;
    public final int flags2;
    public final int flags3;
    public final boolean clickable;
    public final long containerColor;
    public final NoArgSupplier content;
    public final long contentColor;
    public final boolean enabled;
    public final float elevation;
    public final Color borderColor;
    public final Modifier modifier;
    public final RoundedCornerShape shape;
    public final String text;
    public final boolean visible;

    /**
     * Variant 0 constructor: the TextStyle goes into extraStyle and the Integer into extraValue,
     * matching the casts in case 0 of invoke.
     */
    public ButtonComposable(NoArgSupplier content,
                            boolean enabled,
                            String text,
                            long containerColor,
                            long contentColor,
                            TextStyle extraStyle,
                            Color borderColor,
                            Integer extraValue,
                            boolean clickable,
                            boolean visible,
                            Modifier modifier,
                            RoundedCornerShape shape,
                            float elevation,
                            int flags,
                            int flags2,
                            int flags3) {
        this.variant = 0;
        this.content = content;
        this.enabled = enabled;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.extraStyle = extraStyle;
        this.borderColor = borderColor;
        this.extraValue = extraValue;
        this.clickable = clickable;
        this.visible = visible;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    /**
     * Variant 1 constructor: the ImageVector goes into extraStyle and the FontFamily into
     * extraValue, matching the casts in case 1 of invoke.
     */
    public ButtonComposable(NoArgSupplier content,
                            boolean enabled,
                            String text,
                            long containerColor,
                            long contentColor,
                            Color borderColor,
                            ImageVector extraStyle,
                            boolean clickable,
                            boolean visible,
                            Modifier modifier,
                            RoundedCornerShape shape,
                            float elevation,
                            FontFamily extraValue,
                            int flags,
                            int flags2,
                            int flags3) {
        this.variant = 1;
        this.content = content;
        this.enabled = enabled;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.extraStyle = extraStyle;
        this.clickable = clickable;
        this.visible = visible;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.extraValue = extraValue;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    /**
     * Variant 2 constructor: the Integer goes into extraValue and the FontFamily into extraStyle.
     * This is the reverse of variant 1's slot for the FontFamily, and the default branch of invoke
     * relies on this layout.
     */
    public ButtonComposable(NoArgSupplier content,
                            boolean enabled,
                            String text,
                            long containerColor,
                            long contentColor,
                            Color borderColor,
                            Integer extraValue,
                            boolean clickable,
                            boolean visible,
                            Modifier modifier,
                            RoundedCornerShape shape,
                            float elevation,
                            FontFamily extraStyle,
                            int flags,
                            int flags2,
                            int flags3) {
        this.variant = 2;
        this.content = content;
        this.enabled = enabled;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.extraValue = extraValue;
        this.clickable = clickable;
        this.visible = visible;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.extraStyle = extraStyle;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    /**
     * obj must be the Composer and obj2 a non-null Integer. Each branch calls intValue on obj2, so
     * a null obj2 throws NullPointerException. Whatever the chosen button function returns is
     * passed back unchanged.
     */
    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int variant = this.variant;
        // The cast only checks the type here; unboxing happens inside the selected branch.
        Integer changed = (Integer) obj2;
        switch (variant) {
            // Passes the TextStyle and the Integer in the positions invokeCustomButton expects:
            // the style after contentColor, and the number after borderColor.
            case 0: {
                int changedValue = changed.intValue();
                NoArgSupplier content = this.content;
                boolean enabled = this.enabled;
                String text = this.text;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                TextStyle textStyle = (TextStyle) this.extraStyle;
                Color borderColor = this.borderColor;
                Integer number = (Integer) this.extraValue;
                boolean clickable = this.clickable;
                boolean visible = this.visible;
                Modifier modifier = this.modifier;
                RoundedCornerShape shape = this.shape;
                float elevation = this.elevation;
                int flags = this.flags;
                int flags2 = this.flags2;
                int flags3 = this.flags3;
                return ButtonKt.invokeCustomButton(
                        content,
                        enabled,
                        text,
                        containerColor,
                        contentColor,
                        textStyle,
                        borderColor,
                        number,
                        clickable,
                        visible,
                        modifier,
                        shape,
                        elevation,
                        flags,
                        flags2,
                        flags3,
                        composer,
                        changedValue);
            }
            case 1: {
                int changedValue = changed.intValue();
                NoArgSupplier content = this.content;
                boolean enabled = this.enabled;
                String text = this.text;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                Color borderColor = this.borderColor;
                // For variant 1 the ImageVector is passed after borderColor, in the slot where the
                // other image variant passes its Integer.
                ImageVector startImageVector = (ImageVector) this.extraStyle;
                boolean clickable = this.clickable;
                boolean visible = this.visible;
                Modifier modifier = this.modifier;
                RoundedCornerShape shape = this.shape;
                float elevation = this.elevation;
                // The FontFamily comes from extraValue for this variant and is passed after
                // elevation.
                FontFamily fontFamily = (FontFamily) this.extraValue;
                int flags = this.flags;
                int flags2 = this.flags2;
                int flags3 = this.flags3;
                return CustomButtonWithImageKt.restartCustomButtonWithImageVector(
                        content,
                        enabled,
                        text,
                        containerColor,
                        contentColor,
                        borderColor,
                        startImageVector,
                        clickable,
                        visible,
                        modifier,
                        shape,
                        elevation,
                        fontFamily,
                        flags,
                        flags2,
                        flags3,
                        composer,
                        changedValue);
            }
            // Reached for variant 2. It would also be reached for any value other than 0 or 1, but
            // no constructor produces one.
            default: {
                int changedValue = changed.intValue();
                NoArgSupplier content = this.content;
                boolean enabled = this.enabled;
                String text = this.text;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                Color borderColor = this.borderColor;
                // Same Integer slot as variant 0. Here it is passed after borderColor to
                // restartCustomButtonWithImage.
                Integer number = (Integer) this.extraValue;
                boolean clickable = this.clickable;
                boolean visible = this.visible;
                Modifier modifier = this.modifier;
                RoundedCornerShape shape = this.shape;
                float elevation = this.elevation;
                // The FontFamily is read from extraStyle here, not from extraValue as in case 1.
                // This follows the variant 2 constructor's layout.
                FontFamily fontFamily = (FontFamily) this.extraStyle;
                int flags = this.flags;
                int flags2 = this.flags2;
                int flags3 = this.flags3;
                return CustomButtonWithImageKt.restartCustomButtonWithImage(
                        content,
                        enabled,
                        text,
                        containerColor,
                        contentColor,
                        borderColor,
                        number,
                        clickable,
                        visible,
                        modifier,
                        shape,
                        elevation,
                        fontFamily,
                        flags,
                        flags2,
                        flags3,
                        composer,
                        changedValue);
            }
        }
    }
}
