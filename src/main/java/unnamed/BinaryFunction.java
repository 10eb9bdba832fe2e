package unnamed;

/**
 * Two-argument function. Its arguments and result are untyped Objects.
 */
public interface BinaryFunction extends FunctionDelegate {
   Object invoke(Object first, Object second);
}
