package unnamed;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback (Kotlin's () -> Unit) picked by kind, handed to the family SDK's
 * ParentSdkEvents.registerCallbacks by the dashboard. The other kinds merged into this class stay
 * in SwitchSupplierLibraryMembers.java.
 */
public final class SwitchSupplier implements Function0<Unit> {

    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Kinds 24 and 25 have no value of their own and return this shared Unit.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 24: {
                // reading the field makes sure DashboardActivity is initialised
                int defaultFlag = DashboardActivity.DEFAULT_FLAG;
                return unit;
            }
            case 25: {
                // Same class initialisation as kind 24, done before SBMApp.onUserAction() runs.
                int defaultFlag = DashboardActivity.DEFAULT_FLAG;
                SBMApp.onUserAction();
                return unit;
            }
            default:
                return unit;
        }
    }
}
