/*
 * Holds the arguments of one ImageContentKt.ImageContent call so it can be replayed later with a
 * Composer. invoke ignores the value of its second argument, rebuilds the three changed masks
 * through the Compose runtime, and calls ImageContent again with the stored model, modifier, flags
 * and default mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class ImageContentLambda extends nl0 implements lb0 {
    public final ImageModel composition;
    public final Modifier modifier;
    public final int flags;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultFlags;

    public ImageContentLambda(ImageModel model, Modifier modifier, int flags, Alignment alignment, ContentScale contentScale, int changed, int changed1, int changed2, int defaultFlags) {
        // The 2 passed up matches the two arguments invoke takes.
        super(2);
        this.composition = model;
        this.modifier = modifier;
        this.flags = flags;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Only the first mask gets its low bit set before updateChangedFlags; the other two go
        // through the runtime as they are, e.g. changed 4 becomes the input 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        int flags = this.flags;
        int defaults = defaultFlags;
        ImageContentKt.ImageContent(composition, modifier, flags, composer, changedFlags, changedFlags1, changedFlags2, defaults);
        return pk1.a;
    }
}
