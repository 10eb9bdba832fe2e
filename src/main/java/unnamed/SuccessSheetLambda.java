/*
 * Captures the arguments of a success bottom-sheet call in one two-argument function object, so
 * the sheet can be drawn later given a Composer and an Integer. kind picks the target: 0 calls
 * declineSuccessBTRestart, any other value calls nicknameSuccessBT, and both receive the twelve
 * stored values in the same order followed by the composer and the integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.DeclineSucessBottomSheetKt;
import com.solravia.parentmodule.View.profilePhoto.NicknameSuccessBTKt;

public final class SuccessSheetLambda implements BinaryFunction {
    public final int kind;
    public final NoArgFunction leadingIcon;
    public final String message;
    public final long timeoutMillis;
    public final String subtitle;
    public final String buttonText;
    public final NoArgFunction confirmContent;
    public final NoArgFunction dismissContent;
    public final boolean dismissible;
    public final String header;
    public final String footer;
    public final int topPadding;
    public final int bottomPadding;

    /**
     * Every field is final and set once here, so one instance always draws with the same values;
     * kind comes last in the parameter list.
     */
    public SuccessSheetLambda(NoArgFunction leadingIcon, String message, long timeoutMillis, String subtitle, String buttonText, NoArgFunction confirmContent, NoArgFunction dismissContent, boolean dismissible, String header, String footer, int topPadding, int bottomPadding, int kind) {
        this.kind = kind;
        this.leadingIcon = leadingIcon;
        this.message = message;
        this.timeoutMillis = timeoutMillis;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.confirmContent = confirmContent;
        this.dismissContent = dismissContent;
        this.dismissible = dismissible;
        this.header = header;
        this.footer = footer;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changed).intValue();
                // The sheet function's result is returned unchanged.
                return DeclineSucessBottomSheetKt.declineSuccessBTRestart(this.leadingIcon, this.message, this.timeoutMillis, this.subtitle, this.buttonText, this.confirmContent, this.dismissContent, this.dismissible, this.header, this.footer, this.topPadding, this.bottomPadding, composer, intValue);
            default:
                Composer nicknameComposer = (Composer) composerObj;
                int nicknameChanged = ((Integer) changed).intValue();
                return NicknameSuccessBTKt.nicknameSuccessBT(this.leadingIcon, this.message, this.timeoutMillis, this.subtitle, this.buttonText, this.confirmContent, this.dismissContent, this.dismissible, this.header, this.footer, this.topPadding, this.bottomPadding, nicknameComposer, nicknameChanged);
        }
    }
}
