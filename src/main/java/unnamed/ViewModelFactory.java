/*
 * Stateless factory whose create builds a DrawableRequestJob from the given host and item.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelFactoryProvider {
   
    public ViewModelFactory() {
        
    }
    
    @Override
    public AnimationTask create(AnimationHost host, TabItem item) {
        return new DrawableRequestJob(host, item);
    }

    /**
     * Any two ViewModelFactory instances are equal, which matches hashCode taken from the class
     * object.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof ViewModelFactory;
    }

    public int hashCode() {
        return ViewModelFactory.class.hashCode();
    }
}
