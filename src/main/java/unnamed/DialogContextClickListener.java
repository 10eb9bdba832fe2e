package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.MoreServices.CreateGoal;

/**
 * The second button of a two-button CustomDialog that acts on the screen: kind 0 ("proceed" after
 * the goal alert) opens goal creation with the names and currencies the dialog carries; kind 1
 * ("no") closes the dialog.
 */
public final class DialogContextClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final Context context;
    public final int kind;

    public DialogContextClickListener(CustomDialog dialog, Context context, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            Intent intent = new Intent(context, CreateGoal.class);
            intent.putExtra("nameList", dialog.selectedTag);
            intent.putExtra("currency", dialog.lastTag);
            context.startActivity(intent);
        }
    }
}
