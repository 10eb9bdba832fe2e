/*
 * Packs many one-argument functions into one class; selector, fixed at construction, picks the
 * branch run by invoke. Each branch casts target and argument to its own types, so a selector must
 * be paired with the matching target and argument types or a ClassCastException follows. Most
 * branches forward to a static handler on the target's class. The others build text, update cache
 * state or add serial descriptor elements.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import com.solravia.mdbcommon.NavigationUtils;
import com.solravia.mdbcommon.apihandler.ApiResult;
import com.solravia.mdbcommon.customComponents.CardDataProfile;
import com.solravia.mdbcommon.customComponents.CarddataList;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.mfbtask.addTaskView.ConfirmTaskKt;
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel;
import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.View.LimitandPending.PendingForApproval;
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import java.io.IOException;
import java.util.Map;

public final class SwitchFunction implements jb0 {
   /**
    * Selectors 0 to 28 have their own branch; any other value runs the default branch.
    */
   public final int selector;
   /**
    * Shared by every branch but cast differently in each, so its type must fit the selector.
    */
   public final Object target;

   public SwitchFunction(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0: {
            Object element = argument;

            // The identity check lets a collection that holds itself print a placeholder instead
            // of its own text.
            return element == (ObjectCollection) this.target ? "(this Collection)" : String.valueOf(element);
         }
         case 1: {
            Map.Entry entry = (Map.Entry) argument;

            oi0.r(entry, "it");

            ObjectMap map = (ObjectMap) this.target;
            StringBuilder append = new StringBuilder();
            Object key = entry.getKey();

            // Key and value are each checked by identity against the map; an entry with key "a"
            // whose value is the map gives "a=(this Map)".
            append = append.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');

            Object value = entry.getValue();

            return append.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
         }
         case 2: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;

            return CardsKt.cardListContentDescription((CarddataList) this.target, receiver);
         }
         case 3: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;

            return CardsKt.setProfileContentDescription((CardDataProfile) this.target, receiver);
         }
         case 4: {
            Boolean isNetworkAvailable = (Boolean) argument;

            // Every network branch unboxes nothing itself; it hands the Boolean and the view model
            // to that view model's static handler.
            return ChildViewModel.onNetworkStateChanged((ChildViewModel) this.target, isNetworkAvailable);
         }
         case 5: {
            // Target and argument go through unchanged.
            return ComposerImpl.c(this.target, argument);
         }
         case 6: {
            DisposableEffectScope DisposableEffect = (DisposableEffectScope) argument;

            return ConfirmTaskKt.observeLifecycleEffect((LifecycleOwner) this.target, DisposableEffect);
         }
         case 7: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return DashboardViewModel.onNetworkStateChanged((DashboardViewModel) this.target, isNetworkAvailable);
         }
         case 8: {
            IOException it = (IOException) argument;
            DiskLruCache2 cache = (DiskLruCache2) this.target;

            // The IOException is not inspected; any failure only marks the cache closed.
            cache.closed = true;

            return pk1.a;
         }
         case 9: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return FundAccountViewModel.onNetworkAvailabilityChanged((FundAccountViewModel) this.target, isNetworkAvailable);
         }
         case 10: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return GetTaskViewModel.onNetworkStateChanged((GetTaskViewModel) this.target, isNetworkAvailable);
         }
         case 11: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return MainViewModel.onConnectivityChanged((MainViewModel) this.target, isNetworkAvailable);
         }
         case 12: {
            // The Integer is unboxed first, so a null argument throws NullPointerException.
            int index = ((Integer) argument).intValue();

            return ((Memo) this.target).get(index);
         }
         case 13: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return MlLimitsViewModel.onNetworkStateChanged((MlLimitsViewModel) this.target, isNetworkAvailable);
         }
         case 14: {
            MovableContentStateReference it = (MovableContentStateReference) argument;

            return MovableContentState.a((MovableContentState) this.target, it);
         }
         case 15: {
            NavOptionsBuilder navOptions = (NavOptionsBuilder) argument;

            return NavigationUtils.popUpToStartOptions((NavController) this.target, navOptions);
         }
         case 16: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return OTPViewModel.onNetworkStateChanged((OTPViewModel) this.target, isNetworkAvailable);
         }
         case 17: {
            SerialDescriptorBuilder $this$buildSerialDescriptor = (SerialDescriptorBuilder) argument;

            oi0.r($this$buildSerialDescriptor, "$this$buildSerialDescriptor");

            ((nw0) this.target).getClass();

            // Only the builder argument is checked; no element is added.
            pk1 unit = pk1.a;

            return unit;
         }
         case 18: {
            Boolean isNetworkAvailable = (Boolean) argument;

            return ParentDashboardVM.onNetworkAvailabilityChanged((ParentDashboardVM) this.target, isNetworkAvailable);
         }
         case 19: {
            ApiResult apiResult = (ApiResult) argument;

            return PendingForApproval.handleApiResult((PendingForApproval) this.target, apiResult);
         }
         case 20: {
            ApiResult apiResult = (ApiResult) argument;

            return com.solravia.mfbearnings.View.parent_earnings.PendingForApproval.onApiResult((com.solravia.mfbearnings.View.parent_earnings.PendingForApproval) this.target, apiResult);
         }
         case 21: {
            FontVariation.Setting setting = (FontVariation.Setting) argument;

            return PlatformFontVariationSettings_androidKt.a((Density) this.target, setting);
         }
         case 22: {
            int index = ((Integer) argument).intValue();
            GeneratedSerialDescriptor2 that = (GeneratedSerialDescriptor2) this.target;

            // Index 0 with element name "id" and a descriptor named "Int" gives "id: Int"; an
            // index past elementNames throws.
            return that.elementNames[index] + ": " + that.getElementDescriptor(index).serialName();
         }
         case 23: {
            SerialDescriptorBuilder $this$buildSerialDescriptor = (SerialDescriptorBuilder) argument;

            oi0.r($this$buildSerialDescriptor, "$this$buildSerialDescriptor");

            // The "type" element is added before "value", so it comes first in the built
            // descriptor.
            SerialDescriptorBuilder.element($this$buildSerialDescriptor, "type", SerialType.polymorphicKind);

            // A target simple name "Foo" gives "kotlinx.serialization.Polymorphic<Foo>".
            String serialName = "kotlinx.serialization.Polymorphic<" + ((ClassRef) ((bz0) this.target).a).simpleName() + ">";
            az0 kind = az0.w;
            ElementDescriptor[] typeParameters = new ElementDescriptor[0];

            oi0.r(serialName, "serialName");

            // The name and kind are checked before any builder is made, so a rejected pair adds no
            // "value" element.
            if (StringSplitter.isBlank(serialName)) {
               throw new IllegalArgumentException("Blank serial names are prohibited");
            }

            if (kind.equals(Kind.CLASS)) {
               throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            }

            // The new builder starts empty, so the element count passed below is 0, matching the
            // empty type parameter list.
            SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);

            SerialDescriptorBuilder.element($this$buildSerialDescriptor, "value", new h91(serialName, kind, builder.elements.size(), ArrayUtils.asList(typeParameters), builder));

            return pk1.a;
         }
         case 24: {
            return Recomposer.a((ControlledComposition) this.target, argument);
         }
         case 25: {
            Throwable it = (Throwable) argument;

            return Recomposer.g((Recomposer) this.target, it);
         }
         case 26: {
            int index = ((Integer) argument).intValue();
            h91 that = (h91) this.target;

            // Same format as selector 22, read from the target's parallel arrays e and f at the
            // same index.
            return that.e[index] + ": " + that.f[index].serialName();
         }
         case 27: {
            double it = ((Double) argument).doubleValue();

            // The primitive is unboxed before the call, so a null argument throws
            // NullPointerException.
            return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) this.target, it);
         }
         case 28: {
            float snapshotMutationPolicy = ((Float) argument).floatValue();

            return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) this.target, snapshotMutationPolicy);
         }
         default: {
            // The default branch expects an Integer, so a selector outside 0 to 28 with any other
            // argument type fails on the cast.
            int value = ((Integer) argument).intValue();

            return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) this.target, value);
         }
      }
   }
}
