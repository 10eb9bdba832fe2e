/*
 * Reports whether the device's build brand or manufacturer equals a fixed brand name, ignoring
 * case; both values are read once when the class loads.
 */
package unnamed;

import android.os.Build;

public abstract class SamsungDevice {
    public static final String brand;
    public static final String manufacturer;

    public static boolean isSamsung() {
        boolean samsung = false;
        // A null brand or manufacturer gives false, even when the other one matches.
        if (brand != null && manufacturer != null) {
            if (brand.compareToIgnoreCase("Samsung") != 0 && manufacturer.compareToIgnoreCase("Samsung") != 0) {
                return false;
            }
            samsung = true;
        }

        return samsung;
    }

    static {
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
    }
}
