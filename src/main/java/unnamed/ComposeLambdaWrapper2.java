/*
 * One BinaryFunction class stands in for several different composable calls. The kind field picks
 * which function invoke forwards to. The three object slots and two int slots hold that call's
 * arguments, and invoke appends the Composer and Integer it receives as the last two arguments.
 * Each constructor fixes kind and fills the slots in the layout its matching case reads, so the
 * slot order differs between cases. Using the general constructor with a layout that does not fit
 * the kind causes a ClassCastException inside invoke. Kinds 0 to 6 have their own cases, and every
 * other kind falls to the navigation host call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.solravia.mdbcommon.customComponents.CarddataListTask;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mfbgoals.view.goalsView.NavigationKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarAppKt;
import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarUiState;

import java.util.List;

public final class ComposeLambdaWrapper2 implements BinaryFunction {

    /**
     * First int argument of the target call, used as its changed flags in most cases. In kind 3 it
     * is passed between the list and the callback instead.
     */
    public final int firstInt;
    public final Object first;
    /**
     * Chooses the branch in invoke. It is fixed at construction.
     */
    public final int kind;
    public final Object second;
    /**
     * Passed as the defaults argument in every case.
     */
    public final int secondInt;
    public final Object third;

    /**
     * Sets kind 7, which matches no case, so invoke takes the default branch and builds the
     * navigation host from these arguments.
     */
    public ComposeLambdaWrapper2(Modifier modifier, MainViewModel mainViewModel, NoArgSupplier noArgSupplier, int i, int i2) {
        this.kind = 7;
        this.third = modifier;
        this.first = mainViewModel;
        this.second = noArgSupplier;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the slots to the types its constructor stored. The second argument must
        // always be an Integer.
        switch (this.kind) {
            // Calendar-day call. The date is in first, the day callback in second and the modifier
            // in third.
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                CalendarUiState.Date date = (CalendarUiState.Date) this.first;
                UnaryFunction function = (UnaryFunction) this.second;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return CalendarAppKt.calendarDay(date, function, (Modifier) this.third, changed, defaults, composer, intValue);
            }
            // Same call as kind 0, with the calendar types from the example package.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                com.example.mdbcommon.customComponents.calendar.CalendarUiState.Date date = (com.example.mdbcommon.customComponents.calendar.CalendarUiState.Date) this.first;
                UnaryFunction function = (UnaryFunction) this.second;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return com.example.mdbcommon.customComponents.calendar.CalendarAppKt.calendarDay(date, function, (Modifier) this.third, changed, defaults, composer, intValue);
            }
            // Same call as kind 0, with the calendar types from the mdbcommon calendar package.
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                com.solravia.mdbcommon.customComponents.calendar.CalendarUiState.Date date = (com.solravia.mdbcommon.customComponents.calendar.CalendarUiState.Date) this.first;
                UnaryFunction function = (UnaryFunction) this.second;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return com.solravia.mdbcommon.customComponents.calendar.CalendarAppKt.calendarDay(date, function, (Modifier) this.third, changed, defaults, composer, intValue);
            }
            // Dropdown card, filled by the String/List constructor. The title is in first, the
            // list in second and the selection callback in third.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String str = (String) this.first;
                List list = (List) this.second;
                BinaryFunction binaryFunction = (BinaryFunction) this.third;
                int defaults = this.secondInt;
                return CardsKt.cardWithDropdown(str, list, this.firstInt, binaryFunction, defaults, composer, intValue);
            }
            // Image tiles. The title is in first, the list in second and the supplier in third.
            // Only the general constructor produces this kind.
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String str = (String) this.first;
                List list = (List) this.second;
                NoArgSupplier noArgSupplier = (NoArgSupplier) this.third;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return CardsKt.imageTilesContent(str, list, noArgSupplier, changed, defaults, composer, intValue);
            }
            // Red box, filled by the Shape constructor. The shape is in first, the callback in
            // second and the task in third.
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Shape shape = (Shape) this.first;
                CarddataListTask carddataListTask = (CarddataListTask) this.third;
                UnaryFunction function = (UnaryFunction) this.second;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return CardsKt.redBox(shape, carddataListTask, function, changed, defaults, composer, intValue);
            }
            // Lifecycle event effect. The event is in first, the owner in second and the action in
            // third. Only the general constructor produces this kind.
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Lifecycle.Event event = (Lifecycle.Event) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                NoArgSupplier noArgSupplier = (NoArgSupplier) this.third;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return LifecycleEffectKt.i(event, lifecycleOwner, noArgSupplier, changed, defaults, composer, intValue);
            }
            // Handles kind 7 from the first constructor and any value without its own case.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.third;
                MainViewModel mainViewModel = (MainViewModel) this.first;
                NoArgSupplier noArgSupplier = (NoArgSupplier) this.second;
                int changed = this.firstInt;
                int defaults = this.secondInt;
                return NavigationKt.recomposeAppNavHost(modifier, mainViewModel, noArgSupplier, changed, defaults, composer, intValue);
            }
        }
    }

    /**
     * Produces kind 5. The callback goes into second and the task into third, matching the reads
     * in case 5.
     */
    public ComposeLambdaWrapper2(Shape shape, CarddataListTask carddataListTask, UnaryFunction function, int i, int i2) {
        this.kind = 5;
        this.first = shape;
        this.third = carddataListTask;
        this.second = function;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Produces kind 3. firstInt here carries the int that case 3 passes before the callback.
     */
    public ComposeLambdaWrapper2(String str, List list, int i, BinaryFunction binaryFunction, int i2) {
        this.kind = 3;
        this.first = str;
        this.second = list;
        this.firstInt = i;
        this.third = binaryFunction;
        this.secondInt = i2;
    }

    /**
     * General form, where the caller chooses the kind. The objects must be given in the slot order
     * that kind's case reads; for example, kind 6 expects the event, then the owner, then the
     * supplier.
     */
    public ComposeLambdaWrapper2(int i, Object obj, int i2, Object obj2, int i3, Object obj3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
