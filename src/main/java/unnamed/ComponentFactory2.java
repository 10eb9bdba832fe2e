/*
 * Factory that builds a new ComponentImpl on each create() call, handing it the four executors,
 * the two holders and the config provider from one shared ComponentParams.
 */
package unnamed;

public final class ComponentFactory2 implements ObjectCreator {
    public final ComponentParams params;

    public ComponentFactory2(ComponentParams componentParams) {
        this.params = componentParams;
    }

    @Override
    public final Object create() {
        return new ComponentImpl(this.params.ioExecutor, this.params.cpuExecutor, this.params.networkExecutor, this.params.diskExecutor, this.params.stateHolder, this.params.cacheHolder, this.params.configProvider);
    }
}
