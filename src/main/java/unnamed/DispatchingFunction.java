/*
 * One-argument function that can stand for seventeen different call sites. kind picks a static
 * helper, the two constructor values are passed as its first arguments, and the call-time argument
 * is passed last. The helpers cover list cards, text editing, font resolution, navigation graphs,
 * recomposition, saved state, parcel reading and LiveData transformations.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import androidx.arch.core.util.Function;
import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.savedstate.serialization.SavedStateConfiguration;

import com.solravia.mdbcommon.customComponents.CarddataListTaskPending;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.GoalsDashboardKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.mfbtask.goalsView.NavigationKt;
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel;
import com.solravia.parentmodule.Model.settingsModel.ProfileAttributesChild;
import com.solravia.parentmodule.View.pCard.ResetCardPinKt;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;

import java.util.List;

public final class DispatchingFunction implements Function1 {

    public final int kind;
    public final Object first;

    public final Object second;

    /**
     * first and second are stored uncast, and their types are checked only by the casts in invoke.
     * A mismatch with kind therefore shows up as a ClassCastException when the function is called,
     * not when it is built.
     */
    public DispatchingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke(Object arg) {
        // Cases 0 to 16 are listed explicitly; every other kind, including negative ones, falls to
        // the TypefaceRequestCache helper in default.
        switch (kind) {
            case 0:  return CardsKt.cardListItems((List)first, (NoArgSupplier)second, (LazyListScope)arg);
            case 1:  return EditProcessor.a((EditCommand) first, (EditProcessor) second, (EditCommand) arg);
            case 2:  return FontFamilyResolverImpl.a((FontFamilyResolverImpl) first, (TypefaceRequest)second, (Function1)arg);
            // arg is unboxed here, so a null Integer throws NullPointerException; case 12 unboxes
            // an Integer the same way, and case 4 unboxes a Boolean.
            case 3:  return GoalsDashboardKt.onTabSelected((MutableIntState)first, (MutableState)second, ((Integer)arg).intValue());
            case 4:  return ManageChildProfileKt.setChildAccessState((ProfileAttributesChild)first, (MutableState)second, ((Boolean)arg).booleanValue());
            // Cases 5 and 6 both add routes to a NavGraphBuilder using the given
            // NavHostController, but each uses its own module's view model type.
            case 5:  return NavigationKt.buildNavGraph((NavHostController)first, (GetTaskViewModel)second, (NavGraphBuilder)arg);
            case 6:  return com.solravia.mfbgoals.view.goalsView.NavigationKt.buildNavGraph((NavHostController)first, (MainViewModel)second, (NavGraphBuilder)arg);
            // Cases 7, 9, 14, 15 and 16 pass arg uncast, so the helper decides which values it
            // accepts.
            case 7:  return Operations.a((Operations) first, (String) second, arg);
            case 8:  return Recomposer.c((Recomposer)first, (Throwable)second, (Throwable)arg);
            case 9:  return Recomposer.b((ControlledComposition) first, (MutableScatterSet) second, arg);
            case 10: return ResetCardPinKt.onPinChanged((MutableState)first, (MutableState)second, (String)arg);
            case 11: return SerializableSaverKt.a((CoroutineScopeConfig)first, (SavedStateConfiguration)second, (Bundle)arg);
            case 12: return SnapshotStateList$Companion$CREATOR$1.a((Parcel)first, (ClassLoader)second, ((Integer)arg).intValue());
            case 13: return TransactionHistoryKt.onPendingTaskAction((Function1)first, (CarddataListTaskPending)second, (String)arg);
            // Cases 14 to 16 all drive a MediatorLiveData and differ only in the type of the
            // second captured value: a Function1, a BooleanWrapper or an arch Function.
            case 14: return Transformations.a((MediatorLiveData)first, (Function1)second, arg);
            case 15: return Transformations.d((MediatorLiveData)first, (BooleanWrapper)second, arg);
            case 16: return Transformations.b((MediatorLiveData)first, (Function)second, arg);
            default: return TypefaceRequestCache.a((TypefaceRequestCache)first, (TypefaceRequest)second, (TypefaceResult)arg);
        }
    }
}
