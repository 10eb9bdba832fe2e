/*
 * Builds a centered, dimmed modal dialog from the customdialog layout with a message, a done
 * button and, for some actions, a second button. The done button's label is stored in
 * buttonActions as the key to an action string, and onClick reads that label back to find the
 * action. onClick then runs each branch whose AppUtils constant matches, ignoring case. A branch
 * dismisses the dialog and then calls the callback, starts an activity in a cleared task, opens
 * the app's settings page or ends the process. Back press is ignored and outside touches don't
 * cancel, so users leave the dialog through its buttons.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;

import java.util.Hashtable;

public final class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Maps a button's label to the action string it runs. Only done is put here, since the second
     * button gets its own listener.
     */
    public final Hashtable buttonActions;
    public final Context context;
    public final CustomDialog dialog;
    /**
     * Set by the second constructor. The first constructor leaves it null unless it is assigned
     * later, and several actions call onAction on it.
     */
    public ActivityCallback callback;
    public String lastTag = "";
    public String selectedTag = "";

    /**
     * One-button form: it sets no title text and no callback, and a tap on done runs action.
     */
    public CustomDialog(Activity activity, String message, String buttonText, String action) {
        super(activity);
        this.context = activity;
        // No title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf");
        // Content is set only after requestWindowFeature, because window features must be
        // requested before content is added or Android throws.
        setContentView(R.layout.customdialog);
        this.dialog = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 0.7 darkens what lies behind to 70 percent of full dimming, where 0 is none and 1 is
        // opaque. It only takes effect with FLAG_DIM_BEHIND below.
        attributes.dimAmount = 0.7F;
        getWindow().setAttributes(attributes);
        // Dim what lies behind the dialog
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the layout's own views drawn, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Centered
        getWindow().setGravity(Gravity.CENTER);
        this.buttonActions = new Hashtable<>();
        // Together with the empty onBackPressed, this keeps the dialog open until a button is
        // tapped.
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(message);
        Button done = findViewById(R.id.done);
        title.setTypeface(typeface);
        messageView.setTypeface(typeface);
        done.setTypeface(typeface);
        messageView.setTypeface(typeface);
        messageView.setTextColor(Color.BLACK);
        done.setText(buttonText);
        done.setOnClickListener(this);
        // The key is buttonText exactly, and onClick matches on the button's shown text, so the
        // label must not change after this line.
        this.buttonActions.put(buttonText, action);
    }

    /**
     * Consumes the back key without calling super, so the key neither dismisses nor cancels the
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * The clicked view's text selects the action. A text with no entry yields null, and the first
     * equalsIgnoreCase then throws NullPointerException. The checks are separate ifs, not
     * else-ifs, so each matching branch runs in order.
     */
    @Override
    public final void onClick(View view) {
        // Only Button views may use this listener, since the cast fails for any other view.
        TextView button = (Button) view;
        String action = (String) this.buttonActions.get(button.getText().toString());
        if (action.equalsIgnoreCase(AppUtils.BTN_DISMISS)) {
            dismiss();
        }
        boolean isEditBeneficiary = action.equalsIgnoreCase(AppUtils.BTN_EDIT_BENEFICIARY);
        ActivityCallback callback = this.callback;
        // This call has no try around it, so an exception here, including one from onAction,
        // propagates out of onClick.
        if (isEditBeneficiary) {
            dismiss();
            callback.onAction();
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_CLOSE)) {
            dismiss();
        }
        boolean isLogin = action.equalsIgnoreCase(AppUtils.BTN_LOGIN);
        Context context = this.context;
        if (isLogin) {
            // Any exception in this block is caught and ignored, so a failed start ends the click
            // silently.
            try {
                dismiss();
                // An empty stored CMOBILE value leads to CustomerActivcationNew, and any other
                // value to SecondTimeLoginNew. Both start in a new task that clears the existing
                // one, so the started screen becomes its root.
                if (PreferenceUtils.getString(context, "CMOBILE").isEmpty()) {
                    Intent intent = new Intent(getContext(), CustomerActivcationNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), SecondTimeLoginNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_OK)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_SETTINGS)) {
            try {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI makes the settings screen open on this app's own details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
        action.equalsIgnoreCase("BTN_HOME");
        // Dashboard and go-home both open DashboardActivity with currentActivity set to Home, in a
        // fresh task that clears the old one.
        if (action.equalsIgnoreCase(AppUtils.BTN_DASHBOARD)) {
            try {
                dismiss();
                Intent intent = new Intent(getContext(), DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_CARDS)) {
            try {
                dismiss();
                // A stored cardsONMobile of Y, in any case, opens DashboardActivity, and any other
                // value opens CardsMainActivity. Both carry the saved selectedType and
                // currentActivity Home.
                if (PreferenceUtils.getString(getContext(), "cardsONMobile").equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(getContext(), DashboardActivity.class);
                    intent.putExtra("selectedType", PreferenceUtils.getSelectedType(getContext()));
                    intent.putExtra("currentActivity", "Home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CardsMainActivity.class);
                    intent.putExtra("selectedType", PreferenceUtils.getSelectedType(getContext()));
                    intent.putExtra("currentActivity", "Home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_GO_HOME)) {
            try {
                dismiss();
                Intent intent = new Intent(getContext(), DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_CONTINUE)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_EXIT)) {
            try {
                dismiss();
                // killProcess on the app's own pid ends the whole process at once, rather than
                // closing activities one by one.
                android.os.Process.killProcess(android.os.Process.myPid());
                ((Activity) context).finish();
            } catch (Exception e) {
            }
        }
        // For view-proceed, yes-no, confirm and remind-later, done only dismisses and calls the
        // callback. Their second button is wired to a separate listener in the second constructor.
        if (action.equalsIgnoreCase(AppUtils.BTN_VIEW_PROCEED)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_YES_NO)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_CONFIRM)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
        if (action.equalsIgnoreCase(AppUtils.BTN_REMIND_LATER)) {
            try {
                dismiss();
                callback.onAction();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Form that can show two buttons. It stores the callback and, for view-proceed, yes-no,
     * confirm, remind-later and edit-beneficiary, shows cancel with its own label and listener.
     * title is shown only for the last two of these.
     */
    public CustomDialog(Context context, String message, String title, String buttonText, String action, ActivityCallback callback) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The context must be an Activity, as the cast for getAssets throws ClassCastException
        // otherwise.
        Typeface typeface = Typeface.createFromAsset(((Activity) context).getAssets(), "Outfit-Regular.ttf");
        setContentView(R.layout.customdialog);
        this.dialog = this;
        this.callback = callback;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.7F;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        this.buttonActions = new Hashtable<>();
        setCanceledOnTouchOutside(false);
        TextView titleView = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(message);
        Button done = findViewById(R.id.done);
        // cancel is made visible only in the branches below, and for other actions it keeps its
        // layout default.
        Button cancel = findViewById(R.id.cancel);
        titleView.setTypeface(typeface);
        messageView.setTypeface(typeface);
        done.setTypeface(typeface);
        messageView.setTypeface(typeface);
        messageView.setTextColor(Color.BLACK);
        done.setText(buttonText);
        // The listener is attached before relabeling. This works because onClick looks up the
        // label at click time.
        done.setOnClickListener(this);
        // These branches relabel done, and the stored key follows the label it ends up showing.
        if (action.equalsIgnoreCase(AppUtils.BTN_VIEW_PROCEED)) {
            // Done shows the view string and cancel shows the proceed string. cancel's clicks go
            // to a DialogContextClickListener that holds this dialog and the context.
            done.setText(context.getResources().getString(R.string.view));
            cancel.setVisibility(View.VISIBLE);
            cancel.setTypeface(typeface);
            cancel.setText(context.getResources().getString(R.string.proceed));
            cancel.setOnClickListener(new DialogContextClickListener(this, context, 0));
        } else if (action.equalsIgnoreCase(AppUtils.BTN_YES_NO)) {
            // Yes-no and confirm show the same yes and no labels and differ only in the listener
            // given to cancel.
            done.setText(context.getResources().getString(R.string.yesStr));
            cancel.setVisibility(View.VISIBLE);
            cancel.setTypeface(typeface);
            cancel.setText(context.getResources().getString(R.string.noStr));
            cancel.setOnClickListener(new DialogCancelClickListener(this, 0));
        } else if (action.equalsIgnoreCase(AppUtils.BTN_CONFIRM)) {
            done.setText(context.getResources().getString(R.string.yesStr));
            cancel.setVisibility(View.VISIBLE);
            cancel.setTypeface(typeface);
            cancel.setText(context.getResources().getString(R.string.noStr));
            cancel.setOnClickListener(new DialogContextClickListener(this, context, 1));
        } else if (action.equalsIgnoreCase(AppUtils.BTN_REMIND_LATER)) {
            // This is the same label already set, so the stored key is buttonText itself.
            done.setText(buttonText);
            cancel.setVisibility(View.VISIBLE);
            cancel.setTypeface(typeface);
            titleView.setText(title);
            // Both buttons share the row equally, sizes in dp
            LinearLayout.LayoutParams doneParams = (LinearLayout.LayoutParams) done.getLayoutParams();
            doneParams.weight = 1.0F;
            // Width 0 with weight 1 lets the LinearLayout split the row by weight alone, giving
            // each button half.
            doneParams.width = 0;
            // A 35dp height with 10dp outer and 5dp inner margins. At density 2.0
            // the height is 70px.
            doneParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0F, context.getResources().getDisplayMetrics());
            doneParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
            // At density 2.0, 10dp becomes 20px and 5dp becomes 10px. The outer edges get 20px,
            // and the two 5dp inner margins make a 20px gap between the buttons.
            doneParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, context.getResources().getDisplayMetrics()));
            done.setLayoutParams(doneParams);
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancel.getLayoutParams();
            cancelParams.weight = 1.0F;
            cancelParams.width = 0;
            // applyDimension returns a float and the int cast truncates it: at density 1.5, 35dp
            // gives 52.5, stored as 52px.
            cancelParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0F, context.getResources().getDisplayMetrics());
            cancelParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
            cancelParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, context.getResources().getDisplayMetrics()));
            cancel.setLayoutParams(cancelParams);
            cancel.setText(context.getResources().getString(R.string.remind_me_later));
            cancel.setOnClickListener(new DialogCancelClickListener(this, 1));
        } else if (action.equalsIgnoreCase(AppUtils.BTN_EDIT_BENEFICIARY)) {
            LinearLayout.LayoutParams doneParams = (LinearLayout.LayoutParams) done.getLayoutParams();
            doneParams.weight = 1.0F;
            doneParams.width = 0;
            // -2 is LayoutParams.WRAP_CONTENT, so here the buttons take their content height
            // instead of a fixed 35dp.
            doneParams.height = -2;
            doneParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
            doneParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, context.getResources().getDisplayMetrics()));
            done.setLayoutParams(doneParams);
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancel.getLayoutParams();
            cancelParams.weight = 1.0F;
            cancelParams.width = 0;
            cancelParams.height = -2;
            cancelParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
            cancelParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, context.getResources().getDisplayMetrics()));
            cancel.setLayoutParams(cancelParams);
            titleView.setText(title);
            // Done is relabeled to the edit string, and that label becomes the key to the
            // edit-beneficiary action.
            done.setText(context.getResources().getString(R.string.edit));
            cancel.setVisibility(View.VISIBLE);
            cancel.setTypeface(typeface);
            cancel.setText(context.getResources().getString(R.string.choose_other_benf));
            cancel.setOnClickListener(new DialogCancelClickListener(this, 2));
        }
        // Stored under the label done shows, including any label set above.
        this.buttonActions.put(done.getText().toString(), action);
    }
}
