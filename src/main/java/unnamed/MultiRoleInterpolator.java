/*
 * Implements four callback interfaces in one class. Only getInterpolation reads the type field and
 * picks one of five Transition easing helpers; the other three methods always forward to one fixed
 * static helper each.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.List;

public final class MultiRoleInterpolator implements Interpolator, ValueResolver, VisualTransformation, Function {
    /**
     * Used only by getInterpolation: values 0 to 3 pick a specific helper, and any other value
     * picks the default one.
     */
    public final int type;

    public MultiRoleInterpolator(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a List, or the cast throws ClassCastException.
        return WorkSpec.a((List) input);
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }

    @Override
    public TransformedText filter(AnnotatedString it) {
        return VisualTransformation.Companion.a(it);
    }

    @Override
    public float getInterpolation(float t) {
        // Case order fixes the mapping, so changing a case changes the easing for every instance
        // created with that value.
        switch (this.type) {
            case 0:
                return Transition.f(t);
            case 1:
                return Transition.e(t);
            case 2:
                return Transition.c(t);
            case 3:
                return Transition.g(t);
            default:
                return Transition.b(t);
        }
    }
}
