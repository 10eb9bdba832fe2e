/*
 * Shares one ProviderA and one ProviderB through static volatile fields.
 */
package unnamed;

public abstract class CachedProviders {
   public static volatile ProviderA primaryProvider;
   public static volatile ProviderB secondaryProvider;
}
