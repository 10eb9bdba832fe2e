/*
 * Single-method contract that turns a value, together with a MappingContext, into a MappedFlow.
 */
package unnamed;

public interface ResultMapper {
    MappedFlow map(Object obj, MappingContext mappingContext);
}
