/*
 * Stores the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an Integer change value. Each constructor fixes kind and packs its arguments into
 * the shared fields label, payload, extra, details, weight, amount, mask and modifierFlags. invoke
 * uses kind to pick the target call and casts those fields back to their real types. Field names
 * do not describe their content, since what each field holds depends on kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import com.solravia.mdbcommon.customComponents.BankCardKt;
import com.solravia.mdbcommon.customComponents.BankDetails;
import com.solravia.mdbcommon.customComponents.CustomSegmentControllerKt;
import com.solravia.mdbcommon.customComponents.HorizontalScrollKt;

import java.util.List;

public final class ComposeLambda implements BinaryFunction {
    public final String label;
    /**
     * These three are typed Object because their content differs per kind; payload, for example,
     * holds a List, a String or a Shape.
     */
    public final Object payload,extra,details;
    public final float weight;
    public final long amount;
    public final int mask,modifierFlags,kind;

    public ComposeLambda(String title,float titleWeight,long amountSpace,List description, String valueWeight, jb0 actions, int amountWeight, int buttons) {
        // Kind 1 sends invoke to CustomSegmentControllerKt.g, so payload must hold the List, extra
        // the String and details the jb0.
        this.kind = 1;
        this.label = title;
        this.weight = titleWeight;
        this.amount = amountSpace;
        this.payload = description;
        this.extra = valueWeight;
        this.details = actions;
        this.mask = amountWeight;
        this.modifierFlags = buttons;
    }

    public ComposeLambda(String label,String weight,float horizontalSpace, FontWeight fontSize,long verticalSpace, Modifier actions, int amountWeight, int buttons) {
        // Kind 2 has no case of its own, so invoke reaches it through the default branch.
        kind = 2;
        this.label = label;
        this.payload = weight;
        this.weight = horizontalSpace;
        this.extra = fontSize;
        this.amount = verticalSpace;
        this.details = actions;
        this.mask = amountWeight;
        this.modifierFlags = buttons;
    }

    public ComposeLambda(String label,Shape shape,ImageBitmap bitmap,float width,long color,BankDetails details,int changed,int changed1) {
        // Kind 0 pairs with BankCardKt.b, and the BankDetails goes into details.
        kind = 0;
        this.label = label;
        this.payload = shape;
        this.extra = bitmap;
        this.weight = width;
        this.amount = color;
        this.details = details;
        this.mask = changed;
        this.modifierFlags = changed1;
    }
    @Override
    public Object invoke(Object composer, Object size) {
        switch(kind)
        {
            case 0:
            {
                Composer currentComposer = (Composer) composer;
                int $changed = (Integer) size;
                return BankCardKt.b(this.label, (Shape) this.payload, (ImageBitmap) this.extra, this.weight, this.amount, (BankDetails) this.details, this.mask, this.modifierFlags, currentComposer, $changed);
            }
            case 1:
            {
                Composer currentComposer = (Composer) composer;
                int $changed = (Integer) size;
                return CustomSegmentControllerKt.g(this.label, this.weight, this.amount, (List) this.payload, (String) this.extra, (jb0) this.details, this.mask, this.modifierFlags, currentComposer, $changed);
            }
            default:
            {
                Composer currentComposer = (Composer) composer;
                int $changed = (Integer) size;
                return HorizontalScrollKt.e(this.label, (String) this.payload, this.weight, (FontWeight) this.extra, this.amount, (Modifier) this.details, this.mask, this.modifierFlags, currentComposer, $changed);
            }
        }

    }
}
