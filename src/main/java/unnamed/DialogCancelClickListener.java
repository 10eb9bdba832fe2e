package unnamed;

import android.view.View;

/**
 * The second button of a two-button CustomDialog (no, remind me later, choose another
 * beneficiary): it closes the dialog.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int kind;

    public DialogCancelClickListener(CustomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
