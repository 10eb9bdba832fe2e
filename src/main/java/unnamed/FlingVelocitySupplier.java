/*
 * Supplies a scaled fling velocity from a ViewConfiguration: mode 0 gives the maximum and any
 * other mode the minimum, boxed as an Integer and read anew on each get.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {

  public final ViewConfiguration configuration;
  public final int mode;

  public FlingVelocitySupplier(ViewConfiguration configuration, int mode) {
    this.mode = mode;
    this.configuration = configuration;
  }

  @Override
  public final Object get() {
    switch (mode) {
      case 0:
        return this.configuration.getScaledMaximumFlingVelocity();
      default:
        return this.configuration.getScaledMinimumFlingVelocity();
    }
  }
}
