/*
 * Packages one of nine composable calls with its arguments so the call can be made later through
 * invoke, which takes a Composer and an int. The variant chosen at construction picks the target,
 * and invoke casts arg1 and arg2 to the parameter types that target expects. Those values go to
 * the target with number, flags, the Composer and the int, all unchanged. The stored objects must
 * therefore match the variant's casts, or invoke fails with a ClassCastException. Fields are
 * final, so every invocation repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.example.mdbcommon.customComponents.HorizontalScrollKt;
import com.solravia.mdbcommon.ImageViewWidgetKt;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.imageCMS.MobeixImg;
import com.solravia.mdbcommon.theme.CustomColors;
import com.solravia.mdbcommon.theme.CustomThemeKt;
import com.solravia.mfbtask.goalsView.NavigationKt;
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel;
import com.solravia.parentmodule.Model.Pcard.CardResponseItem;
import com.solravia.parentmodule.View.pCard.CardDetailsKt;
import com.solravia.parentmodule.View.pCard.ManageLimitKt;

public final class ComposeContentLambda implements BinaryFunction {
    // Selects which composable is invoked
    public final int variant;
    /**
     * Second object for the target, typed per case: a String for 0 and 3, a NoArgSupplier for 1, a
     * BinaryFunction for 2, a Modifier for 4 to 6, a Function1 for 7 and a GetTaskViewModel for
     * the default case.
     */
    public final Object arg1;
    /**
     * Int forwarded to every target, but in different positions: first for cases 0 and 7, second
     * for case 3 and third otherwise.
     */
    public final int number;
    /**
     * Object cast per case: CardResponseItem for 0, ImageBitmap for 1, CustomColors for 2,
     * NoArgSupplier for 3, one of three MobeixImg types for 4 to 6, LimitConfig for 7 and a
     * Modifier for the default case.
     */
    public final Object arg2;
    /**
     * Always passed directly before the Composer argument.
     */
    public final int flags;

    /**
     * Fixed to variant 3, with the string in arg1 and the supplier in arg2, matching the casts in
     * case 3.
     */
    public ComposeContentLambda(int number, int flags, NoArgSupplier noArgSupplier, String str) {
        this.variant = 3;
        this.arg1 = str;
        this.number = number;
        this.arg2 = noArgSupplier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 7 each call one target, and any other variant, such as 8 or a negative value,
        // falls to the default case.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The int is unboxed, so a null second argument throws NullPointerException.
                int intValue = (Integer) obj2;
                CardResponseItem cardResponseItem = (CardResponseItem) this.arg2;
                String str = (String) this.arg1;
                return CardDetailsKt.dashboardCardUIUpdate(this.number, cardResponseItem, str, this.flags, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ImageBitmap imageBitmap = (ImageBitmap) this.arg2;
                return CardsKt.imageCard(imageBitmap, (NoArgSupplier) this.arg1, this.number, this.flags, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                BinaryFunction content = (BinaryFunction) this.arg1;
                return CustomThemeKt.recomposeCustomTheme((CustomColors) this.arg2, content, this.number, this.flags, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                String str = (String) this.arg1;
                NoArgSupplier noArgSupplier = (NoArgSupplier) this.arg2;
                return HorizontalScrollKt.renderGridItem(str, this.number, noArgSupplier, this.flags, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                MobeixImg mobeixImg = (MobeixImg) this.arg2;
                return ImageViewWidgetKt.restartPhotoCard(mobeixImg, (Modifier) this.arg1, this.number, this.flags, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                com.solravia.mfg.mdbcommon.imageCMS.MobeixImg mobeixImg = (com.solravia.mfg.mdbcommon.imageCMS.MobeixImg) this.arg2;
                return com.solravia.mfg.mdbcommon.ImageViewWidgetKt.recomposePhotoCard(mobeixImg, (Modifier) this.arg1, this.number, this.flags, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                com.example.mdbcommon.imageCMS.MobeixImg mobeixImg = (com.example.mdbcommon.imageCMS.MobeixImg) this.arg2;
                return com.example.mdbcommon.ImageViewWidgetKt.restartImageWidget(mobeixImg, (Modifier) this.arg1, this.number, this.flags, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                LimitConfig limitConfig = (LimitConfig) this.arg2;
                Function1 function1 = (Function1) this.arg1;
                return ManageLimitKt.stepperWithChangedFlags(this.number, limitConfig, function1, this.flags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                GetTaskViewModel getTaskViewModel = (GetTaskViewModel) this.arg1;
                return NavigationKt.updateAppNavHost((Modifier) this.arg2, getTaskViewModel, this.number, this.flags, composer, intValue);
            }
        }
    }

    /**
     * Stores the first object in arg2 and the second in arg1, crossing their order. For variant 7,
     * for example, callers pass the LimitConfig first and the Function1 second.
     */
    public ComposeContentLambda(int number, Object obj, Object obj2, int flags, int variant) {
        this.variant = variant;
        this.number = number;
        this.arg2 = obj;
        this.arg1 = obj2;
        this.flags = flags;
    }

    /**
     * Works like the other general constructor except that number comes after the objects. Again
     * the first object lands in arg2: for variant 1 that is the ImageBitmap, with the
     * NoArgSupplier in arg1.
     */
    public ComposeContentLambda(Object obj, Object obj2, int number, int flags, int variant) {
        this.variant = variant;
        this.arg2 = obj;
        this.arg1 = obj2;
        this.number = number;
        this.flags = flags;
    }
}
