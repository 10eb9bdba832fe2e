/*
 * Adapts ButterKnife's Utils helpers so the find methods take the id first. The cast methods keep
 * the view first and pass the class through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view lookups as the bindings call them: the find methods take the id first.
 */
public abstract class BindingUtils {

    public static View findRequiredView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(int id, View source, String who) {
        // Plain findViewById: who is not used, and an absent view comes back as null rather than
        // failing as findRequiredView does.
        return source.findViewById(id);
    }

    public static View findChildView(int id, View source, String who) {
        return findView(id, source, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castRequiredView(View view, int id, String who, Class<T> cls) {
        // Delegates to castView, so required and plain casts behave the same here.
        return castView(view, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        // Uses ButterKnife's optional lookup, so an absent view yields null.
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }
}
