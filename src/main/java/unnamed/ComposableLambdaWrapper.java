/*
 * Captures the arguments of one of three composable functions and calls that function later, when
 * invoked with a Composer and an int. Each constructor fixes kind to 0, 1 or 2 and spreads its
 * arguments over the shared firstArg to fifthArg, text, flag and flags slots. invoke switches on
 * kind, casts the slots back to the types that constructor stored, and passes them on in the
 * constructor's own argument order, followed by the Composer and the int.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavController;

import com.solravia.mdbcommon.customComponents.CustomRectangularCardKt;
import com.solravia.mfg.mdbcommon.customComponents.AppBarKt;
import com.solravia.mfg.mdbcommon.customComponents.TitleType;
import com.solravia.parentmodule.View.notificationView.NotificationKt;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final, so one wrapper replays the same captured values on every invoke; only the
 * Composer and the int change between calls.
 */
public final class ComposableLambdaWrapper implements BinaryFunction {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final boolean flag;
    public final int flags;
    public final String text;


    /**
     * Kind 1: firstArg holds the Painter, secondArg and fifthArg hold strings, thirdArg the Bitmap
     * and fourthArg the BinaryFunction; case 1 of invoke reads them back with exactly these types.
     */
    public ComposableLambdaWrapper(Painter androidBitmap, String str, String str2, Bitmap androidBitmap2, boolean z, BinaryFunction function2, String str3, int i) {
        this.kind = 1;
        this.firstArg = androidBitmap;
        this.text = str;
        this.secondArg = str2;
        this.thirdArg = androidBitmap2;
        this.flag = z;
        this.fourthArg = function2;
        this.fifthArg = str3;
        this.flags = i;
    }

    /**
     * Kind 0: the two Painters go to firstArg and thirdArg, the TitleType to secondArg and the two
     * NoArgSuppliers to fourthArg and fifthArg, matching the casts in case 0.
     */
    public ComposableLambdaWrapper(String str, TitleType titleType, Painter androidBitmap, Painter androidBitmap2, NoArgSupplier function0, NoArgSupplier function02, boolean z, int i) {
        this.kind = 0;
        this.text = str;
        this.secondArg = titleType;
        this.firstArg = androidBitmap;
        this.thirdArg = androidBitmap2;
        this.fourthArg = function0;
        this.fifthArg = function02;
        this.flag = z;
        this.flags = i;
    }

    /**
     * Kind 2 puts the NavController in secondArg and the settingsViewModel in firstArg, so the
     * default case passes secondArg first to keep the constructor's argument order.
     */
    public ComposableLambdaWrapper(NavController navHostController, settingsViewModel settingsViewModelVar, String str, String str2, List list, boolean z, ArrayList arrayList, int i) {
        this.kind = 2;
        this.secondArg = navHostController;
        this.firstArg = settingsViewModelVar;
        this.text = str;
        this.thirdArg = str2;
        this.fourthArg = list;
        this.flag = z;
        this.fifthArg = arrayList;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer p1c = (Composer) p1;
                int p2i = (Integer) p2;
                return AppBarKt.recomposeAppBar(this.text,
                        (TitleType) this.secondArg,
                        (Painter) this.firstArg,
                        (Painter) this.thirdArg,
                        (NoArgSupplier) this.fourthArg,
                        (NoArgSupplier) this.fifthArg,
                        this.flag,
                        this.flags,
                        p1c,
                        p2i);
            }
            case 1: {
                Composer p1c = (Composer) p1;
                int p2i = (Integer) p2;
                return CustomRectangularCardKt.qrChildDetailsLambda(
                        (Painter) this.firstArg,
                        this.text,
                        (String) this.secondArg,
                        (Bitmap) this.thirdArg,
                        this.flag,
                        (BinaryFunction) this.fourthArg,
                        (String) this.fifthArg,
                        this.flags,
                        p1c,
                        p2i);
            }
            // Every kind other than 0 or 1 lands here, and only the kind-2 constructor produces
            // such a value.
            default: {
                Composer p1c = (Composer) p1;
                int p2i = (Integer) p2;
                return NotificationKt.deleteAllAlertDialogRecomposed(
                        (NavController) this.secondArg,
                        (settingsViewModel) this.firstArg,
                        this.text,
                        (String) this.thirdArg,
                        (java.util.List) this.fourthArg,
                        this.flag,
                        (java.util.ArrayList) this.fifthArg,
                        this.flags,
                        p1c,
                        p2i);
            }
        }
    }
}
