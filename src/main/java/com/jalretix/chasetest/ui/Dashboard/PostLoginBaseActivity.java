/*
 * Gives every post-login screen one frame by overriding setContentView. The subclass's layout goes
 * inside the frame, and the shared views, font, highlighted tab, bar listeners, drawer name,
 * version and menu are all set up in that same call. Bar taps go through onBarClick, which either
 * opens the drawer or starts the screen of the tapped tab. Server calls share one field:
 * requestType must be set before sendRequest and must not change while a request is in flight,
 * because handleResponse reads it again to decide how to treat the reply.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity;
import com.jalretix.chasetest.ui.InTheKnow.InTheKnowActivity;
import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.DismissDialogListener;
import unnamed.LoadingTask;
import unnamed.OnClickDispatcher;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.SessionStore;

/**
 * Frame of the screens after login (DashboardActivity, AccountsActivity): the top bar with the
 * drawer button, the bottom bar (Home, Accounts, In the know, Statement, Apply now) and the drawer
 * whose rows ActionDispatcher (kind 3) handles. A subclass's layout is placed in llContent. The
 * drawer's requests (own accounts, contact us, logout) are sent by sendRequest and answered in
 * handleResponse, both keyed by requestType.
 */
public class PostLoginBaseActivity extends BaseActivity {
    /** Extra naming the bottom-bar tab a screen belongs to ("Home", "Accounts"). */
    public static final String currentActivityKey = "currentActivity";

    public DrawerLayout drawerLayout;
    /**
     * sendRequest maps this to a service and handleResponse branches on it. Any value other than
     * "Own_Account" and "Contact_Us" selects the logout service.
     */
    public String requestType = "";
    public LoadingTask requestTask;

    public TextView txvHome, txvAccounts, txvKnow, txvStatement, txvApplyNow, txvNavName, txvVersion;
    public ImageView imvHome, imvAccounts, imvKnow, imvStatement, imvApplyNow, imvNav;
    public LinearLayout llHome, llAccounts, llKnow, llStatement, llApplyNow, llContent;
    public CircleImageView imvNavProfile, imvUserImage;
    public RecyclerView listViewDrawer;

    /**
     * Shows the frame and puts the screen's own layout in its content area.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The frame, not the subclass layout, becomes the content view. The subclass's layout
        // resource is inflated into llContent with attachToRoot true, so the subclass's own
        // findViewById calls still find its views. Everything below runs on each call, so calling
        // setContentView twice rebuilds the frame.
        super.setContentView(R.layout.activity_post_login_base);
        drawerLayout = findViewById(R.id.drawer_layout);
        llContent = findViewById(R.id.ll_content);
        getLayoutInflater().inflate(layoutResID, llContent, true);

        // All these ids must exist in activity_post_login_base; a missing one leaves a null field,
        // and the calls below then throw.
        txvHome = findViewById(R.id.txv_home);
        txvAccounts = findViewById(R.id.txv_accounts);
        txvKnow = findViewById(R.id.txv_know);
        txvStatement = findViewById(R.id.txv_statement);
        txvApplyNow = findViewById(R.id.txv_apply_now);
        imvHome = findViewById(R.id.imv_home);
        imvAccounts = findViewById(R.id.imv_accounts);
        imvKnow = findViewById(R.id.imv_know);
        imvStatement = findViewById(R.id.imv_statement);
        imvApplyNow = findViewById(R.id.imv_apply_now);
        llHome = findViewById(R.id.ll_home);
        llAccounts = findViewById(R.id.ll_accounts);
        llKnow = findViewById(R.id.ll_know);
        llStatement = findViewById(R.id.ll_statement);
        llApplyNow = findViewById(R.id.ll_apply_now);
        imvNav = findViewById(R.id.imv_nav);
        imvNavProfile = findViewById(R.id.imv_nav_profile);
        imvUserImage = findViewById(R.id.imv_user_image);
        txvNavName = findViewById(R.id.txv_nav_name);
        txvVersion = findViewById(R.id.txv_version);
        listViewDrawer = findViewById(R.id.list_view_drawer);

        // Read from the app's assets on every setContentView call; createFromAsset throws if the
        // font file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        TextView[] tabs = {txvHome, txvAccounts, txvKnow, txvStatement, txvApplyNow};
        for (TextView tab : tabs) {
            tab.setTypeface(typeface);
        }
        // The tab of this screen is drawn in the primary colour.
        if ("Accounts".equals(getIntent().getStringExtra(currentActivityKey))) {
            // The "Accounts" extra takes priority, even in DashboardActivity. A dashboard without
            // that extra highlights Home, and other screens without it highlight no tab.
            txvAccounts.setTextColor(getResources().getColor(R.color.primary));
        } else if (this instanceof DashboardActivity) {
            txvHome.setTextColor(getResources().getColor(R.color.primary));
        }

        // Not this: the subclasses' own onClick(View) handles their screens' views.
        View.OnClickListener barListener = this::onBarClick;
        llHome.setOnClickListener(barListener);
        llAccounts.setOnClickListener(barListener);
        llKnow.setOnClickListener(barListener);
        llStatement.setOnClickListener(barListener);
        llApplyNow.setOnClickListener(barListener);
        imvNav.setOnClickListener(barListener);

        // The name is read from SessionStore only once, when the frame is built, so a later change
        // shows only after the next setContentView.
        txvNavName.setText(SessionStore.getString(this, "CNAME"));
        txvNavName.setTypeface(typeface);
        try {
            txvVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            // no version to show
        }
        listViewDrawer.setLayoutManager(new LinearLayoutManager(this));
        // The rows come from the nav_menu string array, and taps on them are caught by a
        // RecyclerTouchListener wrapping an ActionDispatcher for this activity.
        listViewDrawer.setAdapter(new SlideMenuAdapter(getResources().getStringArray(R.array.nav_menu), this));
        listViewDrawer.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 3)));
    }

    public void onBarClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_nav) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.ll_home) {
            // The dashboard ignores its own Home tab. From any other screen, NEW_TASK together
            // with CLEAR_TASK drops every activity in the task, so back from the new dashboard
            // leaves the task instead of returning to earlier post-login screens.
            if (!(this instanceof DashboardActivity)) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra(currentActivityKey, "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else if (id == R.id.ll_accounts) {
            // The dashboard refreshes the balances first; its reply opens AccountsActivity.
            if (this instanceof DashboardActivity) {
                DashboardActivity dashboard = (DashboardActivity) this;
                dashboard.requestType2 = "Refresh";
                dashboard.sendRequest2();
            } else if (!(this instanceof AccountsActivity)) {
                // Tapping Accounts while in AccountsActivity does nothing. From other screens, the
                // extra makes the new screen highlight the Accounts tab.
                startActivity(new Intent(this, AccountsActivity.class).putExtra(currentActivityKey, "Accounts"));
            }
        } else if (id == R.id.ll_know) {
            startActivity(new Intent(this, InTheKnowActivity.class));
        } else if (id == R.id.ll_statement) {
            startActivity(new Intent(this, FullStatementActivity.class));
        } else if (id == R.id.ll_apply_now) {
            startActivity(new Intent(this, ApplyNowActivity.class));
        }
    }

    /**
     * Asks before logging out; its OK button (OnClickDispatcher kind 9) sends the logout request.
     */
    public void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        // The window title is removed and the background made transparent, so only the
        // customdialog layout draws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView messageView = dialog.findViewById(R.id.message);
        Button doneButton = dialog.findViewById(R.id.done);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        titleView.setText(getString(R.string.app_name));
        messageView.setText(getString(R.string.logout_message));
        cancelButton.setVisibility(View.VISIBLE);
        doneButton.setText(getString(R.string.Ok));
        cancelButton.setText(getString(R.string.Cancel));
        doneButton.setOnClickListener(new OnClickDispatcher(this, dialog, 9));
        cancelButton.setOnClickListener(new DismissDialogListener(dialog, 9));
        dialog.show();
    }

    /**
     * Sends the request named by requestType: "Own_Account" (OWN_ACCOUNT_FT_LIST), "Contact_Us"
     * (PRE_LOGIN_CONTACT_US_NEW_MB) or "logout" (LOG_OUT_REQ).
     */
    public void sendRequest() {
        // Example: "Contact_Us" selects the PRE_LOGIN_CONTACT_US_NEW_MB string resource as the
        // service name, while every value other than the two named ones falls to LOG_OUT_REQ.
        String service;
        if (requestType.equals("Own_Account")) {
            service = getString(R.string.OWN_ACCOUNT_FT_LIST);
        } else if (requestType.equals("Contact_Us")) {
            service = getString(R.string.PRE_LOGIN_CONTACT_US_NEW_MB);
        } else {
            service = getString(R.string.LOG_OUT_REQ);
        }
        // The request is built with the stored SessionID before the network check, so it is built
        // even when nothing is sent.
        RequestParams params = new GenericIntegrator().generateDefaultRequest(this, service, SessionStore.getString(this, "SessionID"));
        // Without a network, only an alert is shown, and requestTask keeps its previous task.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask(2);
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.message = "Connecting....";
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppUtils.showAlert(this, getString(R.string.isInternetConnection));
        }
    }

    @Override
    public void handleResponse(String response) {
        if (requestType.equals("logout")) {
            // Whatever the reply, the session ends here and login is shown.
            SessionStore.putString(this, "SessionID", "");
            // The clear-task flags remove every post-login activity from the task, so back from
            // the login screen cannot return to them.
            Intent intent = new Intent(this, SecondTimeLoginNew.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        try {
            // The "98" result status is checked before the status code. Its alert falls back to
            // the SESSION_EXPIRED text when the parser's result message is empty.
            if (parser.getResultStatusMessage().equals("98")) {
                AppUtils.showSessionExpired(this, parser.getResultMessage().isEmpty()
                        ? getString(R.string.SESSION_EXPIRED) : parser.getResultMessage());
            } else if (parser.getStatusCode().equals("00")) {
                if (requestType.equals("Own_Account")) {
                    // The message is parsed as a JSON object, and a missing AccountList or
                    // CurrencyList array throws a JSONException that the catch turns into an
                    // alert. The two arrays travel to FTDormantAccountActivity as JSON strings
                    // under benList and currencyList.
                    JSONObject lists = new JSONObject(parser.getMessage());
                    JSONArray accounts = lists.getJSONArray("AccountList");
                    JSONArray currencies = lists.getJSONArray("CurrencyList");
                    Intent intent = new Intent(this, FTDormantAccountActivity.class);
                    intent.putExtra("benList", accounts.toString());
                    intent.putExtra("currencyList", currencies.toString());
                    startActivity(intent);
                } else {
                    // Every other successful requestType, "Contact_Us" included, opens
                    // BankContactUsActivity with the raw message and flagVal "PostLogin".
                    Intent intent = new Intent(this, BankContactUsActivity.class);
                    intent.putExtra("data", parser.getMessage());
                    intent.putExtra("flagVal", "PostLogin");
                    startActivity(intent);
                }
            } else {
                AppUtils.showAlert(this, parser.getMessage());
            }
        } catch (Exception e) {
            // Any exception inside the try ends here, such as a JSON error or a null returned by
            // the parser. The alert uses the result message when it is not null, and otherwise the
            // error message.
            AppUtils.showAlert(this, parser.getResultMessage() != null ? parser.getResultMessage() : parser.getErrorMessage());
        }
    }
}
