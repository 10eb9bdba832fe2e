/*
 * Holds the resource identifier published under the name coil_request_manager.
 */
package coil.base;

public final class R$id {
  public static int coil_request_manager = 2131361995;
}
