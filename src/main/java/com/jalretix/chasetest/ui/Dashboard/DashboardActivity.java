/*
 * Builds the post-login dashboard from values saved in the session store at login: the first
 * account from "DashboardArray", the greeting name from "CNAME", and the upper banner's image URLs
 * from "BannerImage". Server calls share one path. A click sets requestType2, then sendRequest2
 * maps that type to a request code and starts an AsyncRequest. onResponse then branches on the
 * same field, so requestType2 must not change between sending and the reply. The requestTask field
 * keeps the running task so its progress dialog can be dismissed, and accountPrefix, taken from
 * the first account in onCreate, is sent with the balance query. A Timer started in onCreate
 * drives the upper banner and is cancelled in onDestroy.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager;
import com.solravia.parentmodule.MyApplicationModule;
import com.solravia.parentmodule.ParentAppAccessClass;
import com.solravia.parentmodule.ParentSdkEvents;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityClickListener;
import unnamed.AccountPickerListener;
import unnamed.AppUtils;
import unnamed.AsyncRequest;
import unnamed.CardDashboardFragment;
import unnamed.ComposeUtils;
import unnamed.DashboardIconAdapter;
import unnamed.DashboardPageListener;
import unnamed.DotPageChangeListener;
import unnamed.FamilyBannerAdapter;
import unnamed.HandlerTaskRunner;
import unnamed.ImageSlideAdapter;
import unnamed.InsetDividerDecoration;
import unnamed.MiscHelpers;
import unnamed.PaymentFieldKeys;
import unnamed.RecyclerTouchListener;
import unnamed.RequestEncoder;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.StyledListAdapter;
import unnamed.SwitchSupplier;
import unnamed.TaggedCallback;
import unnamed.TaskRunnable2;
import unnamed.ThumbnailHandler;
import unnamed.BannerSlideTask;
import unnamed.ViewUtils2;

/**
 * The post-login dashboard shows the first account, the service grid and two banner pagers, and
 * sends balance, refresh, family and reward-point requests whose replies return through
 * onResponse.
 */
public class DashboardActivity extends PostLoginBaseActivity implements ResponseListener, ActivityCallback, View.OnClickListener {

    /**
     * Adapter for the upper ViewPager; its imageUrls refers to the bannerImages list itself, so
     * both hold the same entries.
     */
    public ImageSlideAdapter bannerAdapter;
    /**
     * Created only when at least one banner image was loaded, so it stays null when there are
     * none; onDestroy checks for that.
     */
    public Timer bannerTimer;
    /**
     * Filled once in onCreate from the "BannerImage" JSON array string, one URL string per entry.
     */
    public final ArrayList<String> bannerImages = new ArrayList<>();

    /**
     * One indicator per upper banner page, sized from the adapter's list; index 0 starts as the
     * active dot.
     */
    public ImageView[] bannerDots;
    /**
     * Number of upper banner pages counted in onCreate; equals bannerDots.length.
     */
    public int bannerCount;

    public TextView nameText;
    public TextView lastLoginText;

    /**
     * Holds the dots for the upper banner pager; sliderDots2 holds the dots for the family
     * ViewPager2.
     */
    public LinearLayout sliderDots;
    public LinearLayout sliderDots2;

    public TextView accountTypeText;
    public TextView accountStatusText;
    public TextView accountNumberText;
    public TextView fullNameText;
    public TextView balanceText;
    /**
     * Serves as both a button and an output: it shows the check-balance label until a balance
     * arrives, then "currency balance"; onClick compares its text with the label to choose between
     * querying and resetting.
     */
    public TextView checkBalanceText;
    /**
     * Visible only while a fetched balance is shown; each reset hides it again.
     */
    public TextView overDraftText;
    public TextView messageText;

    public RecyclerView dashboardRecycler;
    public ViewPager bannerPager;

    /**
     * The part before the first "-" of the first account's number, set in onCreate and sent with
     * the balance query; it stays null if that parsing fails.
     */
    public String accountPrefix;

    public FrameLayout container;
    public ScrollView scrollView;

    /**
     * Kept in step with dashboardTitles: index i gives the icon and label of the i-th grid tile.
     * Both arrays have eight entries, so add, remove or reorder them together.
     */
    public final int[] dashboardIcons = {
            R.drawable.fund_transfer,
            R.drawable.pesalink,
            R.drawable.pay_merchant_new,
            R.drawable.cs_card_services,
            R.drawable.mpesa_new_icon,
            R.drawable.loan_dashboard,
            R.drawable.goal_savings,
            R.drawable.more_new
    };

    public final int[] dashboardTitles = {
            R.string.fund_transfer,
            R.string.pesalink,
            R.string.pay_merchant,
            R.string.card_service,
            R.string.mpesa,
            R.string.loans,
            R.string.platinum_saver,
            R.string.more};

    public TextView familyText;
    public ImageView familyBanner;

    /**
     * The most recently started request; sendRequest2 replaces it only when the network is
     * available, and onResponse dismisses its progress dialog.
     */
    public AsyncRequest requestTask;
    /**
     * Selects both the request code in sendRequest2 and the success branch in onResponse:
     * "Check_Balance", "Refresh", "Family" or the csRewardPoint string.
     */
    public String requestType2;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Dismisses the dialog before any check, so it closes on timeout, error and success alike.
     */
    @Override
    public final void onResponse(String responseData) {
        requestTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", compared ignoring case, stands for a timed-out call; nothing is
        // parsed in that case.
        if (responseData.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(DashboardActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        // The parser splits the raw reply into a result status message, a status code, a result
        // message and an error message, which the branches below read.
        DropdownResultParser resp = new DropdownResultParser(responseData);
        String resultStatusMessage = resp.getResultStatusMessage();
        String statusCode = resp.getStatusCode();
        try {
            // Status "98" shows a fixed session-expired text when the result message is empty, or
            // else the server's own text; the result message is not parsed as JSON here.
            if (resultStatusMessage.equals("98")) {
                if (resp.getResultMessage().equals("")) {
                    AppUtils.showMessage(DashboardActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                } else {

                    AppUtils.showMessage(DashboardActivity.this, resp.getResultMessage());
                }
            } else {
                // For every other status the result message must be a JSON object; a parse failure
                // jumps to the outer catch, which shows the raw result message.
                JSONObject resultobject = new JSONObject(resp.getResultMessage());


                // "00" means success; the branch is picked by requestType2, the type of the last
                // request sent.
                if (statusCode.equals("00")) {
                    if (requestType2.equals("Check_Balance")) {
                        // The "Message" field holds JSON as a string, so it is parsed a second
                        // time. Example: Currency "USD", AvailableBalance "120.50" and ODLimit
                        // "500" show "USD 120.50" and "Overdraft Limit : USD 500".
                        JSONObject messageObject = new JSONObject(resultobject.getString("Message"));

                        // Re-enabled so the next tap, which no longer matches the label text,
                        // resets the balance display.
                        checkBalanceText.setClickable(true);
                        checkBalanceText.setText(messageObject.getString("Currency") + " " + messageObject.getString("AvailableBalance"));
                        overDraftText.setText("Overdraft Limit : " + messageObject.getString("Currency") + " " + messageObject.getString("ODLimit"));

                        overDraftText.setVisibility(View.VISIBLE);


                    } else if (requestType2.equals("Refresh")) {
                        JSONObject messageObject = new JSONObject(resultobject.getString("Message"));

                        // Replaces the stored "DashboardArray" that this screen and the account
                        // picker read, then opens the accounts screen with currentActivity set to
                        // "Accounts".
                        JSONArray accountDetailsArray = messageObject.getJSONArray("DashboardArray");
                        SessionStorage.putString(DashboardActivity.this, "DashboardArray", accountDetailsArray.toString());

                        Intent dashBoardIntent = new Intent(DashboardActivity.this, AccountsActivity.class);
                        dashBoardIntent.putExtra("currentActivity", "Accounts");
                        startActivity(dashBoardIntent);


                    } else if (requestType2.equals(getResources().getString(R.string.csRewardPoint))) {

                        // optString returns "" for a missing key, so the reward screen always gets
                        // all three extras, some of them possibly empty.
                        JSONObject message = new JSONObject(resultobject.getString("Message"));
                        String url = message.optString("url");
                        String token = message.optString("token");
                        String failedUrl = message.optString("failedUrl");
                        Intent rewardPointsIntent = new Intent(DashboardActivity.this, CardRewardPointActivity.class);
                        rewardPointsIntent.putExtra("url", url);
                        rewardPointsIntent.putExtra("token", token);
                        rewardPointsIntent.putExtra("failedUrl", failedUrl);
                        rewardPointsIntent.putExtra(currentActivityKey, getResources().getString(R.string.csRewardPoint));
                        startActivity(rewardPointsIntent);
                    } else if (requestType2.equals("Family")) {
                        // Here "Message" is a plain string, passed as the mobile number to the SDK
                        // along with the session's "CIF".
                        String mobileNumber = resultobject.getString("Message");
                        try {
                            // Looper.prepare throws if the thread already has a Looper, so it is
                            // called only when myLooper() returns null.
                            if (Looper.myLooper() == null) {
                                Looper.prepare();
                            }
                            // A failure to set up the module or the preference manager is only
                            // logged; SDK setup below still runs.
                            try {
                                MyApplicationModule.init(getApplication());
                                SharedPreferenceManager.INSTANCE.init(DashboardActivity.this);
                            } catch (Exception e) {
                                Log.e("InitError", "Failed to initialize SharedPreferenceManager", e);
                            }
                            // SDK setup and callback registration share one try, so a failure in
                            // either is logged and a task is posted to the UI thread.
                            try {
                                ParentAppAccessClass.INSTANCE.initializeSDK(
                                        DashboardActivity.this,
                                        SessionStorage.getString(this, "CIF"),
                                        mobileNumber,
                                        "en",
                                        "",
                                        "family.portal.example",
                                        ""
                                );
                                ParentSdkEvents.INSTANCE.registerCallbacks(
                                        new SwitchSupplier(24),
                                        new SwitchSupplier(25),
                                        new SwitchSupplier(24),
                                        new SwitchSupplier(24)
                                );
                            } catch (Exception e) {
                                Log.e("SDK_Init_Error", "Failed to initialize SDK", e);
                                runOnUiThread(new TaskRunnable2(this, 9));
                            }
                        } catch (Exception e) {
                            Log.e("App_Init_Error", "Critical error during initialization", e);
                        }
                    }
                } else {
                    // Both "01" and any other non-success code show "Message". getString throws
                    // JSONException when that key is absent, and the outer catch then shows the
                    // raw result message.
                    if (statusCode.equals("01")) {
                        AppUtils.showAlert(DashboardActivity.this, resultobject.getString("Message"));
                    } else if (resultobject.getString("Message") != null) {

                        AppUtils.showAlert(DashboardActivity.this, resultobject.getString("Message"));

                    } else {
                        AppUtils.showAlert(DashboardActivity.this, resultobject.getString("ResultMessage"));

                    }
                }

            }
        } catch (Exception e) {
            // Catches JSON errors from every branch above and shows the raw result message, or the
            // parser's error message when that is null.
            if (resp.getResultMessage() != null)
                AppUtils.showAlert(DashboardActivity.this, resp.getResultMessage());
            else
                AppUtils.showAlert(DashboardActivity.this, resp.getErrorMessage());
        }
    }

    /**
     * Opens the loan application screen; no request is sent.
     */
    @Override
    public final void onAction() {
        Intent loanIntent = new Intent(DashboardActivity.this, MBoostApplyNewActivity.class);
        startActivity(loanIntent);
    }

    /**
     * Handles the account-number row and the two balance views that onCreate registers.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Builds one four-line picker entry per stored account: number, "currency balance", type
        // and holder name.
        if (id == R.id.ll_acc_number) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                String dashboardArray = SessionStorage.getString(this, "DashboardArray");
                JSONArray dashboardArrayObject = new JSONArray(dashboardArray);
                String[] accountsArray = new String[dashboardArrayObject.length()];

                for (int i = 0; i < dashboardArrayObject.length(); i++) {
                    JSONObject accountObject = dashboardArrayObject.getJSONObject(i);
                    String balance = accountObject.optString("Currency") + " " + accountObject.getString("Balance");
                    String accountType = accountObject.optString("AccountType");
                    String accountHolderName = accountObject.optString("AccountHolderName");
                    // The stored number must contain a "-": for "01-12345" this keeps "12345", and
                    // without a hyphen the index fails with an exception that this JSONException
                    // catch does not handle.
                    String accountNumber = accountObject.getString("AccountNumnber").split("-")[1];
                    accountsArray[i] = accountNumber + "\n" + balance + "\n" + accountType + "\n" + accountHolderName;
                }

                StyledListAdapter adapter = new StyledListAdapter(this, R.layout.list_item_with_divider,
                        R.id.text_view, accountsArray, this, 9);
                // The listener gets the parsed array so that a selection can be matched to its
                // full account object.
                builder.setAdapter(adapter, new AccountPickerListener(this, dashboardArrayObject, 12));

            } catch (JSONException e) {
            }
            // The title is built even when parsing failed, so the dialog still opens, without a
            // list adapter in that case.
            TextView titleTextView = new TextView(this);
            titleTextView.setText(R.string.select_source_account);
            titleTextView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleTextView.setPadding(10, 20, 10, 20);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, titleTextView, true);


        } else if (id == R.id.txv_check_balance) {
            // The text decides the state: while it reads the label a balance query is sent, and
            // once it shows a balance a tap restores the label and hides the overdraft line.
            if (checkBalanceText.getText().toString().equalsIgnoreCase(getString(R.string.check_balance))) {
                requestType2 = "Check_Balance";
                sendRequest2();

            } else {
                checkBalanceText.setText(getString(R.string.check_balance));
                overDraftText.setVisibility(View.GONE);
            }

        } else if (id == R.id.txv_over_draft) {
            // A tap on the overdraft line resets the display the same way a second tap on the
            // balance does.
            checkBalanceText.setClickable(true);
            checkBalanceText.setText(getString(R.string.check_balance));
            overDraftText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Initialize views
        try {
            familyText = findViewById(R.id.tvFamily);
            familyBanner = findViewById(R.id.ivFamilyBanner);
            nameText = findViewById(R.id.txv_name);
            lastLoginText = findViewById(R.id.txv_last_login);
            accountTypeText = findViewById(R.id.txv_acc_type_label);
            accountStatusText = findViewById(R.id.txv_acc_status);
            accountNumberText = findViewById(R.id.txv_account_number);
            fullNameText = findViewById(R.id.txv_full_name);
            balanceText = findViewById(R.id.txv_balance);
            checkBalanceText = findViewById(R.id.txv_check_balance);
            overDraftText = findViewById(R.id.txv_over_draft);
            dashboardRecycler = findViewById(R.id.rv_dashboard);
            messageText = findViewById(R.id.txv_message);
            bannerPager = findViewById(R.id.pager);
            sliderDots = findViewById(R.id.SliderDots);
            sliderDots2 = findViewById(R.id.SliderDots2);

            View familyBanner1 = findViewById(R.id.ll_acc_number);
            familyBanner1.setOnClickListener(this);

            View checkBalanceBanner = findViewById(R.id.txv_check_balance);
            checkBalanceBanner.setOnClickListener(this);

            View overDraftBanner = findViewById(R.id.txv_over_draft);
            overDraftBanner.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        container = findViewById(R.id.container);
        scrollView = findViewById(R.id.scrollView);

        // Initialize session
        if (!SessionStorage.contains(this, "isSessionStarted")) {
            SessionStorage.put(this, "isSessionStarted", Boolean.TRUE);
            SBMApp.sessionHandler.removeCallbacks(SBMApp.sessionTimeoutTask);
            SBMApp.sessionHandler.postDelayed(SBMApp.sessionTimeoutTask, 3 * 60 * 1000);
        }

        // Initialize cards fragment if needed
        if (SessionStorage.getString(this, "cardsONMobile").equalsIgnoreCase("Y")) {
            scrollView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            CardDashboardFragment cardDashboardFragment = new CardDashboardFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, cardDashboardFragment);
            fragmentTransaction.commit();
        }

        // The single family text and image are hidden, and two banners are shown through the
        // ViewPager2 instead.
        familyText.setVisibility(View.GONE);
        familyBanner.setVisibility(View.GONE);
        familyBanner.setOnClickListener(new ActivityClickListener(this, 2));
        // Both images and imageList list the same two drawables, and the dot count comes from
        // images, so both must change together.
        int[] images = {R.drawable.family_banking, R.drawable.rew_banner};
        ViewPager2 viewPager2 = findViewById(R.id.vpFamilyBanner);
        viewPager2.setVisibility(View.VISIBLE);
        List<Integer> imageList = Arrays.asList(R.drawable.family_banking, R.drawable.rew_banner);
        TaggedCallback taggedCallback = new TaggedCallback(this, 3);
        viewPager2.setAdapter(new FamilyBannerAdapter(imageList, taggedCallback));
        viewPager2.setVisibility(View.VISIBLE);
        sliderDots2.setVisibility(View.VISIBLE);
        // One dot per banner, with 10 px margins on the left and right; the first is marked active
        // and the change listener gets the whole array to move the highlight.
        ImageView[] dots = new ImageView[images.length];
        for (int i = 0; i < images.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            sliderDots2.addView(dots[i], params);
        }
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
        viewPager2.registerOnPageChangeCallback( new DotPageChangeListener(this, dots));

        familyText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        nameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        lastLoginText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountStatusText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        fullNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        checkBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        overDraftText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // Four columns, so the eight tiles form two rows.
        dashboardRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        DashboardIconAdapter dashboardIconAdapter = new DashboardIconAdapter();
        dashboardIconAdapter.activity = this; // Set the activity
        dashboardIconAdapter.labelIds = dashboardTitles; // Set the titles
        dashboardIconAdapter.iconIds = dashboardIcons; // Set the icons
        dashboardRecycler.setAdapter(dashboardIconAdapter);
        dashboardRecycler.addItemDecoration(new InsetDividerDecoration(this));
        dashboardRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 12)));

        // The label is followed by the stored "LastLogin" value after one space.
        lastLoginText.setText(getString(R.string.last_login) + " " + SessionStorage.getString(this, "LastLogin"));

        try {
            // Only entry 0 fills the account card. Splitting "01-12345" on "-" shows "12345" and
            // stores "01" as accountPrefix; an empty array or a missing key throws JSONException
            // and leaves the card and accountPrefix unset.
            String dashboardArray = SessionStorage.getString(this, "DashboardArray");
            JSONArray dashboardArrayObject = new JSONArray(dashboardArray);
            JSONObject accountObject = dashboardArrayObject.getJSONObject(0);
            String[] accountsArray = accountObject.getString("AccountNumnber").split("-");
            accountNumberText.setText(accountsArray[1]);
            accountPrefix = accountsArray[0];
            fullNameText.setText(accountObject.getString("AccountHolderName"));
            accountTypeText.setText(accountObject.getString("AccountType"));
            accountStatusText.setText("(" + accountObject.getString("AccountStatus") + ")");
        } catch (JSONException e) {
        }

        String greeting;
        // Hours 0–11 give morning, 12–15 afternoon, and 16–23 evening, so hour 15 greets with
        // afternoon and hour 16 with evening.
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 0 && timeOfDay < 12) {
            greeting = getString(R.string.good_morning);
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            greeting = getString(R.string.good_afternoon);
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            greeting = getString(R.string.good_evening);
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            greeting = getString(R.string.good_evening);
        } else {
            greeting = "";
        }
        // The name line reads the greeting, then ", ", then the stored "CNAME".
        nameText.setText(MiscHelpers.concatTwo(greeting, ", ").append(SessionStorage.getString(this, "CNAME")).toString());

        try {
            // A parse error stops the loop, but any URLs added before it stay in the list.
            String mbankAdImage = SessionStorage.getString(this, "BannerImage");
            JSONArray imageArray = new JSONArray(mbankAdImage);
            for (int i = 0; i < imageArray.length(); i++) {
                bannerImages.add(imageArray.getString(i));
            }
        } catch (JSONException e) {
        }

        bannerAdapter = new ImageSlideAdapter();
        bannerAdapter.imageUrls = bannerImages;
        bannerAdapter.inflater = LayoutInflater.from(this);
        bannerPager.setAdapter(bannerAdapter);

        // The dots are sized from the adapter's list; zero images means no dots, no page listener
        // and no timer.
        int sliderCount = bannerAdapter.imageUrls.size();
        bannerCount = sliderCount;
        bannerDots = new ImageView[sliderCount];

        for (int i = 0; i < bannerCount; i++) {
            bannerDots[i] = new ImageView(this);
            bannerDots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            sliderDots.addView(bannerDots[i], params);
        }

        if (bannerDots != null && bannerDots.length > 0) {
            bannerDots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dashboard_active_dot));
            bannerPager.addOnPageChangeListener(new DashboardPageListener(this));
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread. The Timer fires on its own thread, first after 5000 ms and then every 5000
            // ms.
            Handler handler = new Handler();
            Runnable runnable = new BannerSlideTask(this, 5);
            bannerTimer = new Timer();
            bannerTimer.schedule(new HandlerTaskRunner(handler, runnable), 5000, 5000);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops further ticks once the activity is gone; the null check covers the case
        // with no banner images.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Maps requestType2 to a request code built with the stored "SessionID". "Check_Balance" is
     * matched ignoring case and the others exactly, and any other value requests salary-advance
     * eligibility.
     */
    public final void sendRequest2() {
        GenericIntegrator intgr = ComposeUtils.createIntegrator();
        AbstractMap<String, String> hashMap;

        if (requestType2.equalsIgnoreCase("Check_Balance")) {
            hashMap = intgr.generateDefaultRequest(DashboardActivity.this, getString(R.string.BAL_ENQ_NEW_MB),
                    SessionStorage.getString(this, "SessionID"));
            // Only the balance query carries the account prefix, which is null if onCreate could
            // not parse the first account.
            hashMap.put(PaymentFieldKeys.ACCOUNT_PREFIX_KEY, accountPrefix);

        } else if (requestType2.equals("Refresh")) {
            hashMap = intgr.generateDefaultRequest(DashboardActivity.this, getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStorage.getString(this, "SessionID"));
        } else if (requestType2.equals("Family")) {
            hashMap = intgr.generateDefaultRequest(DashboardActivity.this, "TAGIT_TOKEN_GENERATION",
                    SessionStorage.getString(this, "SessionID"));
        } else if (requestType2.equals(getResources().getString(R.string.csRewardPoint))) {
            hashMap = intgr.generateDefaultRequest(DashboardActivity.this, "CARDS_LOYALITY_SSO_GET_TOKEN",
                    SessionStorage.getString(this, "SessionID"));
        } else {
            hashMap = intgr.generateDefaultRequest(DashboardActivity.this, "SALARY_ADVANCE_ELIGIBILITY",
                    SessionStorage.getString(this, "SessionID"));
        }

        // The request map is built before the network check, so without a network it is dropped
        // after the alert.
        if (AppUtils.isNetworkAvailable(DashboardActivity.this)) {
            // Kept in a field because onResponse dismisses this task's progress dialog. When
            // there is no network, no new task is created.
            requestTask = new AsyncRequest();
            requestTask.activity = this;
            requestTask.host = DashboardActivity.this;
            // The map is encoded into a single request payload before it is handed to the task.
            requestTask.execute(RequestEncoder.encode(hashMap));
        } else {
            AppUtils.showAlert(DashboardActivity.this,
                    getResources().getString(R.string.isInternetConnection));
        }
    }
}
