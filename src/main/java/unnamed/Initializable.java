/*
 * Contract for objects that need a separate, explicit initialize step.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
