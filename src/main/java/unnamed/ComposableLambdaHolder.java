/*
 * Marker interface that extends LambdaHolder and adds no members.
 */
package unnamed;

public interface ComposableLambdaHolder extends LambdaHolder {}
