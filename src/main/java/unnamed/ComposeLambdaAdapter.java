/*
 * Packs many small captured-argument callbacks into one class: lifecycle effects, lazy-list
 * builders, a LiveData bridge, swipe and API handlers, and an image-state mapper. Which field
 * plays which role depends on the constructor used and on kind, and invoke casts the fields to the
 * types its branch expects, so a mismatched pairing fails with ClassCastException only when
 * called. The default branch is the only one with logic of its own, replacing painters on image
 * loading and error states.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import coil.request.NullRequestDataException;

import com.solravia.mdbcommon.apihandler.ApiResult;
import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mdbcommon.customComponents.PendingType;
import com.solravia.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.childDash.ChildDashboardKt;
import com.solravia.parentmodule.View.notificationView.NotificationDetailsKt;
import com.solravia.parentmodule.View.pCard.ResetCardPinKt;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import java.util.List;

/**
 * Single-argument callback whose body is selected by {@code kind}; the three captured
 * values are passed on to the selected body.
 */
public final class ComposeLambdaAdapter implements jb0 {
    /**
     * 0 to 11 choose a forwarding case; any other value uses the image-state mapping in the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object argument;

    /**
     * The string goes into extra and the two objects into target and argument; kinds 0, 2 and 7
     * read a String from extra.
     */
    public ComposeLambdaAdapter(int i, String str, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = str;
        this.argument = obj2;
    }

    /**
     * Fixes kind at 6 and places the LiveData in argument, the owner in target and the state
     * holder in extra, the same slots case 6 reads.
     */
    public ComposeLambdaAdapter(LiveData liveData, LifecycleOwner lifecycleOwner, MutableState mutableState) {
        this.kind = 6;
        this.argument = liveData;
        this.target = lifecycleOwner;
        this.extra = mutableState;
    }

    /**
     * General form, taking target, argument, kind, then extra, with the kind in third place.
     */
    public ComposeLambdaAdapter(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChildDashboardKt.registerLifecycleObserver$lambda$4$lambda$3$lambda$2((LifecycleOwner) this.target, (ParentDashboardVM) this.argument, (String) this.extra, (DisposableEffectScope) obj);
            case 1:
                return CustomNotificationCardKt.onSwipeDismissed$lambda$0((NoArgSupplier) this.target, (Context) this.argument, (NoArgSupplier) this.extra, (SwipeToDismissBoxValue) obj);
            case 2:
                return EarningsandTaskList.onTaskResponse$lambda$2((EarningsandTaskList) this.target, (String) this.extra, (String) this.argument, (ApiResult) obj);
            case 3:
                return LifecycleEffectKt.c((LifecycleOwner) this.target, (Lifecycle.Event) this.argument, (State) this.extra, (DisposableEffectScope) obj);
            case 4:
                return LifecycleEffectKt.e((LifecycleOwner) this.target, (LifecycleStartStopEffectScope) this.argument, (jb0) this.extra, (DisposableEffectScope) obj);
            case 5:
                return LifecycleEffectKt.s((LifecycleOwner) this.target, (LifecycleResumePauseEffectScope) this.argument, (jb0) this.extra, (DisposableEffectScope) obj);
            case 6:
                return LiveDataAdapterKt.a((LiveData) this.argument, (LifecycleOwner) this.target, (MutableState) this.extra, (DisposableEffectScope) obj);
            case 7:
                return ManageChildProfileKt.buildChildControlItems$lambda$16((List) this.target, (String) this.extra, (viewModel) this.argument, (LazyListScope) obj);
            case 8:
                return NotificationDetailsKt.populateNotificationItems$lambda$4((List) this.target, (MutableState) this.argument, (MutableState) this.extra, (LazyListScope) obj);
            case 9:
                return ResetCardPinKt.onPinChanged((jb0) this.target, (MutableState) this.argument, (MutableState) this.extra, (String) obj);
            case 10:
                return TransactionHistoryKt.populatePendingList$lambda$0((List) this.target, (ComposableContent) this.argument, (PendingType) this.extra, (LazyListScope) obj);
            case 11:
                return Transformations.e((jb0) this.target, (SerializableValueHolder) this.argument, (MediatorLiveData) this.extra, obj);
            default:
                // The argument must be an ImageState; a null passes the cast, matches neither
                // check and is returned as it came.
                ImageState imageState = (ImageState) obj;
                if (imageState instanceof ImageLoadingState) {
                    ImageLoadingState loadingState = (ImageLoadingState) imageState;
                    Painter painter = (Painter) this.target;
                    // target is the painter for the loading state; when it is null the incoming
                    // state is returned instead of a new one.
                    return painter != null ? new ImageLoadingState(painter) : loadingState;
                } else if (imageState instanceof ImageErrorState) {
                    ImageErrorState errorState = (ImageErrorState) imageState;
                    FallbackSource result = errorState.result;
                    // The error's type chooses the painter: a NullRequestDataException takes
                    // argument, any other error takes extra, e.g. with argument null and extra
                    // set, only errors of other types get a replacement.
                    Painter painter2 = result.error instanceof NullRequestDataException ? (Painter) this.argument : (Painter) this.extra;
                    if (painter2 != null) {
                        // The original result is kept, so only the painter changes.
                        return new ImageErrorState(painter2, result);
                    }
                    return errorState;
                } else {
                    // Any other state passes through untouched.
                    return obj;
                }
        }
    }
}
