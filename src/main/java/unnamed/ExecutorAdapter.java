/*
 * Adapts a Handler or a Choreographer to Executor: mode 0 posts each runnable to the Handler, and
 * any other mode hands the Choreographer and runnable to a helper.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class ExecutorAdapter
implements Executor {
    public final int mode;
    public final Object other;

    /**
     * target must be a Handler for mode 0 and a Choreographer otherwise, or execute throws
     * ClassCastException.
     */
    public ExecutorAdapter(Object target, int mode) {
        this.mode = mode;
        this.other = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                ((Handler)this.other).post(runnable);
                return;
            }
            default: {
                TextInputServiceAndroid_androidKt.b((Choreographer)this.other, runnable);
                return;
            }
        }
    }
}
