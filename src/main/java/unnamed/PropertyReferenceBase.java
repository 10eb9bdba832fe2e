/*
 * Abstract MemberReference subtype whose constructor forwards all five arguments unchanged.
 */
package unnamed;

public abstract class PropertyReferenceBase extends MemberReference {
    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
