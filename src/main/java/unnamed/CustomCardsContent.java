/*
 * Deferred call that renders one of three card-with-overlay-image composables when invoked with a
 * Composer and a changed-flags integer. The constructor captures every argument those composables
 * take, and invoke picks the target by mode and forwards the captured values unchanged, so one
 * instance shape serves all three variants. contentType is stored as a plain Enum and cast to the
 * chosen variant's ContentType type only at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;
import com.solravia.mdbcommon.customComponents.ContentType;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageGoalsKt;

import java.util.List;

public final class CustomCardsContent
implements BinaryFunction {
    /**
     * Selects the target: cardsWithOverlayImageGoals for 0, cardsWithOverlayImage for 1,
     * cardsWithOverlayImageContent for any other value; it must agree with the enum class stored
     * in contentType, or the cast in invoke throws ClassCastException.
     */
    public final int mode;
    public final NoArgSupplier contentBlock;
    public final float width;
    public final float height;
    public final long duration;
    public final float alpha;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final List items;
    public final Enum contentType;
    public final int count;
    public final int maxCount;

    public CustomCardsContent(NoArgSupplier contentBlock, float width, float height, long duration, float alpha, String title, String subtitle, String caption, List items, Enum contentType, int count, int maxCount, int mode) {
        this.mode = mode;
        this.contentBlock = contentBlock;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.alpha = alpha;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.items = items;
        this.contentType = contentType;
        this.count = count;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer)composerArg;
        switch (mode) {
            case 0: {
                // changedArg must be a boxed Integer; it is passed through as the composable's
                // changed flags without adjustment.
                int changed = (Integer)changedArg;
                NoArgSupplier contentBlock = this.contentBlock;
                List items = this.items;
                ContentType contentType = (ContentType)this.contentType;
                int count = this.count;
                int maxCount = this.maxCount;
                // Returns whatever the target composable returns, so the result of invoke is
                // decided entirely by that call.
                return CustomCardsWithOverlayImageGoalsKt.cardsWithOverlayImageGoals(contentBlock, this.width, this.height, this.duration, this.alpha, this.title, this.subtitle, this.caption, items, contentType, count, maxCount, composer, changed);
            }
            case 1: {
                int changed = (Integer)changedArg;
                NoArgSupplier contentBlock = this.contentBlock;
                List items = this.items;
                com.example.mdbcommon.customComponents.ContentType contentType = (com.example.mdbcommon.customComponents.ContentType)this.contentType;
                int count = this.count;
                int maxCount = this.maxCount;
                return CustomCardsWithOverlayImageKt.cardsWithOverlayImage(contentBlock, this.width, this.height, this.duration, this.alpha, this.title, this.subtitle, this.caption, items, contentType, count, maxCount, composer, changed);
            }
            // Any mode other than 0 or 1 lands here, for example 2 or -1, and contentType is then
            // cast to the third variant's ContentType type.
            default: {
                int changed = (Integer)changedArg;
                NoArgSupplier contentBlock = this.contentBlock;
                List items = this.items;
                com.solravia.mfg.mdbcommon.customComponents.ContentType contentType = (com.solravia.mfg.mdbcommon.customComponents.ContentType)this.contentType;
                int count = this.count;
                int maxCount = this.maxCount;
                return com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.cardsWithOverlayImageContent(contentBlock, this.width, this.height, this.duration, this.alpha, this.title, this.subtitle, this.caption, items, contentType, count, maxCount, composer, changed);
            }
        }
    }
}
