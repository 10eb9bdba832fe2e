/*
 * Holds one value. create returns it directly and ignores the container. getValue instead passes
 * it, together with thisRef cast to Context and the property, to SavedStateHandleSaverKt.c and
 * returns that call's result.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

public final class ValueSaver implements ValueResolver, PropertyDelegate {
    public final Object value;

    public ValueSaver(Object value) {
        this.value = value;
    }

    public Object create(ComponentContainer c) {
        return this.value;
    }

    public Object getValue(Object thisRef, ComposeScope property) {
        // thisRef must be a Context, or this cast throws ClassCastException.
        return SavedStateHandleSaverKt.c(this.value, (Context) thisRef, property);
    }
}
