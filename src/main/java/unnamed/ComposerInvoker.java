/*
 * Captures a ComposerImpl and, when invoked with no arguments, returns ComposerImpl.d of it for
 * kind 0 or ComposerImpl.b for any other kind.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

public final class ComposerInvoker
    implements hb0
{
    @Override
    public final Object invoke()
    {
        switch (this.kind) {
            case 0: {

                return ComposerImpl.d(composer);
            }
            default: {

                return ComposerImpl.b(composer);
            }
        }
    }

    public ComposerInvoker(ComposerImpl composer, int n)
    {
        super();

        this.kind = n;
        this.composer = composer;
    }

    public final int kind;
    public final ComposerImpl composer;
}
