/*
 * Receives one result, as an untyped Object, through onResult.
 */
package unnamed;

public interface ResultCallback {
   void onResult(Object result);
}
