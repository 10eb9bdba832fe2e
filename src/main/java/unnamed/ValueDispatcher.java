/*
 * Supplies a value on demand by calling one static no-argument method chosen by a fixed kind
 * number. Kinds 0 to 28 each map to one call on the add-child, limits, success-screen, app-bar,
 * banner, calendar or card classes. Every other value, negative ones included, falls through to
 * CardsKt.w(). Nothing is cached, so each invoke runs the target call again and returns whatever
 * it gives at that moment.
 */
package unnamed;

import com.solravia.mdbcommon.customComponents.AppBarKt;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.calendar.CalendarViewModel;
import com.solravia.parentmodule.View.AddChild.AddChildKt;
import com.solravia.parentmodule.View.Dashboard.BannerSectionKt;
import com.solravia.parentmodule.View.ML_UI.AlNewLimitsKt;
import com.solravia.parentmodule.View.ML_UI.AlSucessfullScreenKt;

public final class ValueDispatcher implements NoArgSupplier {
    public final int kind;

    /**
     * The kind is set once here; an out-of-range kind is not rejected but is served by the default
     * branch in invoke.
     */
    public ValueDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddChildKt.k();
            case 1:
                return AddChildKt.f();
            case 2:
                return AddChildKt.h();
            case 3:
                return AddChildKt.a();
            case 4:
                return AddChildKt.d();
            case 5:
                return AddChildKt.i();
            case 6:
                return AddChildKt.c();
            case 7:
                return AddChildKt.l();
            case 8:
                return AddChildKt.j();
            case 9:
                return AddChildKt.g();
            case 10:
                return AlNewLimitsKt.c();
            case 11:
                return AlSucessfullScreenKt.c();
            case 12:
                return AlSucessfullScreenKt.d();
            case 13:
                return AppBarKt.k();
            case 14:
                return AppBarKt.a();
            case 15:
                return AppBarKt.i();
            case 16:
                return AppBarKt.f();
            case 17:
                return AppBarKt.l();
            case 18:
                return AppBarKt.b();
            case 19:
                return BannerSectionKt.f();
            // Kinds 20, 21 and 22 call three distinct CalendarViewModel classes that are told
            // apart only by package; the imported, unqualified one belongs to kind 20.
            case 20:
                return CalendarViewModel.a();
            case 21:
                return com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarViewModel.a();
            case 22:
                return com.example.mdbcommon.customComponents.calendar.CalendarViewModel.a();
            case 23:
                return CardsKt.I();
            case 24:
                return CardsKt.G();
            case 25:
                return CardsKt.g();
            case 26:
                return CardsKt.q();
            case 27:
                return CardsKt.p();
            case 28:
                return CardsKt.j();
            // Handles kind 29 and above as well as any negative kind, so a wrong kind number
            // returns this call's result instead of failing.
            default:
                return CardsKt.w();
        }
    }
}
