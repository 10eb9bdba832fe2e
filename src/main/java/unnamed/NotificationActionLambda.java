/*
 * Captures two MutableState holders, two strings, a settingsViewModel, two lists and a flag. On
 * invoke it passes them in one fixed order to NotificationKt.a for kind 0, or to NotificationKt.k
 * for any other kind. The fields keep the references given to the constructor, so the call sees
 * whatever the states and lists hold at invoke time.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.View.notificationView.NotificationKt;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionLambda implements NoArgSupplier {
    public final int kind;
    public final ArrayList arrayList;
    public final MutableState firstState;
    public final MutableState secondState;
    public final String firstText;
    public final String secondText;
    public final settingsViewModel viewModel;
    public final List list;
    public final boolean flag;

    /**
     * The first eight parameters come in the same order as the arguments both NotificationKt calls
     * receive; kind is added at the end.
     */
    public NotificationActionLambda(MutableState firstState, MutableState secondState, String firstText, String secondText, settingsViewModel viewModel, List list, boolean flag, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewModel = viewModel;
        this.list = list;
        this.flag = flag;
        this.arrayList = arrayList;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same eight fields into locals and differ only in the function
        // they call.
        switch (this.kind) {
            case 0:
                MutableState state = this.firstState;
                MutableState state1 = this.secondState;
                String text = this.firstText;
                String text1 = this.secondText;
                settingsViewModel model = this.viewModel;
                List items = this.list;
                boolean value = this.flag;
                ArrayList extraItems = this.arrayList;
                return NotificationKt.a(state, state1, text, text1, model, items, value, extraItems);
            // There is no range check on kind, so 1 and any other non-zero value come here.
            default:
                MutableState state2 = this.firstState;
                MutableState state3 = this.secondState;
                String text2 = this.firstText;
                String text3 = this.secondText;
                settingsViewModel model2 = this.viewModel;
                List items2 = this.list;
                boolean value2 = this.flag;
                ArrayList extraItems2 = this.arrayList;
                return NotificationKt.k(state2, state3, text2, text3, model2, items2, value2, extraItems2);
        }
    }
}
