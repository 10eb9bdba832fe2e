/*
 * Click handler for the security-questions screen whose action, fixed at construction, picks the
 * response: 0 opens a confirmation dialog, 1 restarts the app at the dashboard, and any other
 * value opens settings and closes this screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.SetSecurityQuestionsActivity;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;

public final class SecurityQuestionsClickListener implements View.OnClickListener {
    public final int action;
    public final SetSecurityQuestionsActivity activity;

    public SecurityQuestionsClickListener(SetSecurityQuestionsActivity setSecurityQuestionsActivity, int i) {
        this.action = i;
        this.activity = setSecurityQuestionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SetSecurityQuestionsActivity setSecurityQuestionsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SetSecurityQuestionsActivity.NO_FLAG;
                // Case 0 builds a non-cancellable dialog on the customdialog layout, with the app
                // name as its title and the logout message as its body.
                Dialog dialog = new Dialog(setSecurityQuestionsActivity);
                // The feature is requested before setContentView, because window features must be
                // set before content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Only the custom layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back presses and taps outside do not close the dialog, so only its two buttons
                // can.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.customdialog);
                // These lookups come after setContentView because the ids exist only in the custom
                // layout.
                TextView titleView = dialog.findViewById(R.id.title);
                TextView messageView = dialog.findViewById(R.id.message);
                Button doneButton = dialog.findViewById(R.id.done);
                Button cancelButton = dialog.findViewById(R.id.cancel);
                titleView.setText(setSecurityQuestionsActivity.getResources().getString(R.string.app_name));
                messageView.setText(setSecurityQuestionsActivity.getResources().getString(R.string.logout_message));
                // The second button is shown, since the shared layout may hide
                // it.
                cancelButton.setVisibility(View.VISIBLE);
                String sharedString = AppUtils.sharedString;
                // Each call loads Outfit-Regular.ttf from assets again, so the font is read four
                // times each time the dialog opens.
                messageView.setTypeface(Typeface.createFromAsset(setSecurityQuestionsActivity.getAssets(), "Outfit-Regular.ttf"));
                titleView.setTypeface(Typeface.createFromAsset(setSecurityQuestionsActivity.getAssets(), "Outfit-Regular.ttf"));
                doneButton.setTypeface(Typeface.createFromAsset(setSecurityQuestionsActivity.getAssets(), "Outfit-Regular.ttf"));
                cancelButton.setTypeface(Typeface.createFromAsset(setSecurityQuestionsActivity.getAssets(), "Outfit-Regular.ttf"));
                // The labels cross the ids: the view with id cancel reads Ok, and the view with id
                // done reads Cancel.
                cancelButton.setText(setSecurityQuestionsActivity.getString(R.string.Ok));
                doneButton.setText(setSecurityQuestionsActivity.getString(R.string.Cancel));
                // The Ok button gets an OnClickDispatcher built with the activity, the dialog and
                // code 10, while the Cancel button gets only a DismissDialogListener for the
                // dialog.
                cancelButton.setOnClickListener(new OnClickDispatcher(setSecurityQuestionsActivity, dialog, 10));
                doneButton.setOnClickListener(new DismissDialogListener(dialog, 16));
                dialog.show();
                return;
            case 1:
                Intent intent = new Intent(setSecurityQuestionsActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task leaves the dashboard alone on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                setSecurityQuestionsActivity.startActivity(intent);
                return;
            default:
                Intent settingsIntent = new Intent(setSecurityQuestionsActivity, SettingsActivity.class);
                setSecurityQuestionsActivity.startActivity(settingsIntent);
                // Calling finish after starting settings removes this screen, so Back from
                // settings does not return here.
                setSecurityQuestionsActivity.finish();
                return;
        }
    }
}
