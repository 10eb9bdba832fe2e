/*
 * Turns a DynamicScheme into one color value by calling a static MaterialDynamicColors method
 * chosen by id, so one class can serve as thirty different scheme-to-color functions wherever a
 * java.util.function.Function is expected. Each instance stays bound to one method for its
 * lifetime, and the scheme passed to apply is its only input.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {

    /**
     * Selects the method apply calls. Ids 0 to 28 each have their own case, and every other value,
     * negative or above 29, reaches the default branch, so a wrong id never throws but quietly
     * yields that last color.
     */
    public final int id;

    /**
     * No range check is made, and the id is kept exactly as given.
     */
    public DynamicColorFunction(int i){
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts obj to DynamicScheme, so any other type throws ClassCastException
        // before a method runs. A null obj passes the cast and reaches the method.
        switch (this.id) {
            case 0 /*0*/:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 1 /*1*/:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 2 /*2*/:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 3 /*3*/:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 4 /*4*/:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 5 /*5*/:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 6 /*6*/:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 7 /*7*/:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 8 /*8*/:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 9 /*9*/:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            case 10 /*10*/:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 11 /*11*/:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 12 /*12*/:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 13 /*13*/:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
            case 14 /*14*/:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 15 /*15*/:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 16 /*16*/:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 17 /*17*/:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 18 /*18*/:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 19 /*19*/:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 20 /*20*/:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 21 /*21*/:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 22 /*22*/:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 23 /*23*/:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 24 /*24*/:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            case 25 /*25*/:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 26 /*26*/:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 27 /*27*/:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            case 28 /*28*/:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            // Id 29 shares this branch with all out-of-range ids.
            default /*29*/:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
        }
    }
}
