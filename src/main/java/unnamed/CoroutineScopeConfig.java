/*
 * Marker interface that joins CoroutineScopeHolder and ConfigHolder into one type and adds no
 * members.
 */
package unnamed;

public interface CoroutineScopeConfig extends CoroutineScopeHolder, ConfigHolder{
}
