/*
 * Picks a v31 factory once, at class load: the Kotlin full-reflection implementation when it can
 * be loaded and cast, otherwise a plain v31.
 */
package unnamed;

public abstract class ReflectionFactoryHolder {

   public static final v31 factory;


   static {
      v31 loaded = null;

      try {
         loaded = (v31)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // full reflection is optional; the basic factory is used instead
      }

      factory = loaded == null ? new v31() : loaded;
   }

   /**
    * Builds a new ClassRef on each call without using factory.
    */
   public static ClassRef kotlinClassOf(Class type) {
      return new ClassRef(type);
   }
}
