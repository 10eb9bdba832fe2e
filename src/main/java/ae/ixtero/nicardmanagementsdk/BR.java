/*
 * Gives each bindable property name a small integer id, and InnerBrLookup in DataBinderMapperImpl
 * maps each id back to its name.
 */
package ae.ixtero.nicardmanagementsdk;

public class BR {
  public static final int _all = 0;

  public static final int context = 1;

  public static final int isPinMasked = 2;

  public static final int itemModel = 3;

  public static final int paddingTop = 4;

  public static final int viewModel = 5;
}
