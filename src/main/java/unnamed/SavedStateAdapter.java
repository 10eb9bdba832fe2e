/*
 * Holds the given dispatcher as config. build turns a list into a CoroutineScopeConfig by passing
 * it to SavedStateConfig_androidKt.a and casting the result.
 */
package unnamed;

import androidx.savedstate.serialization.SavedStateConfig_androidKt;

import java.util.List;

public final class SavedStateAdapter extends RequestBuilder {
    public final ScreenFunctionDispatcher config;

    public SavedStateAdapter(ScreenFunctionDispatcher config) {
        this.config = config;
    }

    @Override
    public final CoroutineScopeConfig build(List list) {
        return (CoroutineScopeConfig) SavedStateConfig_androidKt.a(list);
    }
}
