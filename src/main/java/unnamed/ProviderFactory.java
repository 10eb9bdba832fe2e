/*
 * Builds a new ProvidedInstance on every create call from the first and second fields of the
 * params given at construction.
 */
package unnamed;

public final class ProviderFactory implements ObjectCreator {
    public final ProviderParams params;

    public ProviderFactory(ProviderParams params) {
        this.params = params;
    }

    @Override
    public final Object create() {
        return new ProvidedInstance(this.params.first, this.params.second);
    }
}
