/*
 * Exposes a held value together with its class and size, plus a recycle call.
 */
package unnamed;

public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
