/*
 * Abstract MemberReference subtype whose constructor hands all five arguments unchanged to the
 * superclass.
 */
package unnamed;

public abstract class ReferenceBase extends MemberReference {

   public ReferenceBase(Object source, Class ownerClass, String name, String signature, int flags) {
      super(source, ownerClass, name, signature, flags);
   }
}
