/*
 * Packs the arguments for one of three form-field functions into shared fields and, when invoked
 * with a Composer and an Integer, calls the one matching kind. Each constructor fixes kind to 0, 1
 * or 2 and decides what first, second and callback hold, so invoke casts them back to those types.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solravia.mdbcommon.customComponents.CustomTextFieldKt;
import com.solravia.mdbcommon.customComponents.PinPadKt;
import com.solravia.parentmodule.View.WalkThrough.WalkThroughScreenKt;

public final class FormFieldLambda implements BinaryFunction {
    public final int kind;
    public final int value;
    public final int secondValue;
    public final Object first;
    public final Object second;
    /**
     * Typed as BaseFunction so that one field can hold the Function1, BinaryFunction or
     * NoArgSupplier passed in by the three constructors.
     */
    public final BaseFunction callback;
    public final int flags;

    public FormFieldLambda(int value, String first, String second, Function1 callback, int secondValue, int flags) {

        this.kind = 0;
        this.value = value;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.secondValue = secondValue;
        this.flags = flags;
    }
    /**
     * Here the Modifier goes into second and the String into first, and for this kind invoke
     * passes second before first.
     */
    public FormFieldLambda(Modifier modifier, String first, int value, BinaryFunction callback, int secondValue, int flags) {
        this.kind = 1;
        this.second = modifier;
        this.first = first;
        this.value = value;
        this.callback = callback;
        this.secondValue = secondValue;
        this.flags = flags;
    }

    public FormFieldLambda(int value, int secondValue, NoArgSupplier first, NoArgSupplier second, NoArgSupplier callback, int flags) {
        this.kind = 2;
        this.value = value;
        this.secondValue = secondValue;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return CustomTextFieldKt.f(this.value, (String) this.first, (String) this.second, (Function1) this.callback, this.secondValue, this.flags, (Composer) p0, (Integer) p1);
            case 1:
                return PinPadKt.d((Modifier) this.second, (String) this.first, this.value, (BinaryFunction) this.callback, this.secondValue, this.flags, (Composer) p0, (Integer) p1);
            // Only kind 2 reaches this branch, since kind is final and the constructors set
            // nothing but 0, 1 and 2.
            default:
                return WalkThroughScreenKt.j(this.value, this.secondValue, (NoArgSupplier) this.first, (NoArgSupplier) this.second, (NoArgSupplier) this.callback, this.flags, (Composer) p0, (Integer) p1);
        }
    }
}
