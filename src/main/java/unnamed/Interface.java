package unnamed;

/**
 * Declares no members beyond those inherited from BaseInterface.
 */
public interface Interface extends BaseInterface {
}
