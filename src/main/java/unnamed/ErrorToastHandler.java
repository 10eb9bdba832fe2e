/*
 * One callback class with two behaviors chosen by `kind`. Kind 0 shows a short toast for a string
 * resource id. Any other kind hides the fragment's confirmation container and shows `"Got Error"`
 * when the response reports an error.
 */
package unnamed;

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse;

import android.widget.FrameLayout;
import android.widget.Toast;

public final class ErrorToastHandler implements UnaryFunction {
    public final int kind;
    public final CardBottomSheetFragment fragment;

    public ErrorToastHandler(CardBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                if (num != null) {
                    int intValue = num.intValue();
                    // Duration 0 is `Toast.LENGTH_SHORT`. A null id shows nothing.
                    Toast.makeText(this.fragment.requireContext(), intValue, 0).show();
                }
                return UnitValue.INSTANCE;
            default:
                SuccessErrorResponse successErrorResponse = (SuccessErrorResponse) obj;
                CardBottomSheetFragment fragment = this.fragment;
                CardConfirmationBinding cardConfirmationBinding = fragment.binding;
                NullChecks.checkNotNull(cardConfirmationBinding);
                ((FrameLayout) cardConfirmationBinding.container).setVisibility(8);
                // Any non-null `isError()` result counts as an error, whatever its value.
                if (successErrorResponse != null && successErrorResponse.isError() != null) {
                    Toast.makeText(fragment.requireContext(), "Got Error", 0).show();
                }
                return UnitValue.INSTANCE;
        }
    }
}
