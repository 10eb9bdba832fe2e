/*
 * Defers a call on a MultiParagraphIntrinsics until invoke(). Kind 0 calls b on it, any other kind
 * calls a, and the result is returned as is.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

public final class IntrinsicsSupplier implements NoArgSupplier {
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public IntrinsicsSupplier(MultiParagraphIntrinsics intrinsics, int kind) {
        this.kind = kind;
        this.intrinsics = intrinsics;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return MultiParagraphIntrinsics.b(this.intrinsics);
            default: return MultiParagraphIntrinsics.a(this.intrinsics);
        }
    }
}
