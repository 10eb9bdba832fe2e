/*
 * Builds the header, a three-column grid from SERVICES and a card-type radio group whose listener
 * calls loadCards. The check at the end of onCreate is what sends the first request: it selects
 * the button for the passed or saved type and so fires that listener. loadCards saves the type and
 * sends CARD_LIST_VIEW through a LoadingTask, and onResponse fills cardListJson, the hint and the
 * ViewPager. onItemClick hands the current cardType and cardListJson to the picked service's
 * screen, so a tap before a successful reply passes "[]".
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.activate.ActiveCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardMoreServicesActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardStatementListActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CardBalancePagerAdapter;
import unnamed.CardTypes;
import unnamed.ComposeUtils;
import unnamed.HeaderBinding;
import unnamed.ItemClickListener;
import unnamed.LimitsSelectionListener;
import unnamed.LoadingTask;
import unnamed.MenuAdapter;
import unnamed.MenuItem2;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;

/**
 * The card services (the dashboard's cards tile): the customer's cards of the type chosen on top
 * (CARD_LIST_VIEW), a page per card (its balance behind the eye), and a grid of the card services,
 * each opened with that card list.
 */
public class CardsMainActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener, ItemClickListener {
    /** The services of the grid, in order: label, icon. */
    static final int[][] SERVICES = {
            {R.string.activate_card, R.drawable.mc_activate_deactivate_card}, {R.string.csChangePIN, R.drawable.mc_change_pin},
            {R.string.csCardLimits, R.drawable.mc_card_limit}, {R.string.csBlockUnblockCard, R.drawable.mc_block_unblock},
            {R.string.csFTfromCard, R.drawable.mc_ft_from_card}, {R.string.csLoadCard, R.drawable.mc_ft_c2c},
            {R.string.csViewStmtWallets, R.drawable.mc_view_stmt}, {R.string.deactivate_card, R.drawable.mc_activate_deactivate_card},
            {R.string.csMoreService, R.drawable.mc_card_info}};

    public HeaderBinding header;
    public TextView hint;
    /**
     * Starts as CardTypes.types[2], the same type the radio mapping below uses for button1 and for
     * any unmatched id.
     */
    public String cardType = CardTypes.types[2];
    /**
     * Holds "[]" until a CARD_LIST_VIEW reply parses; onItemClick forwards whatever it holds at
     * tap time.
     */
    public String cardListJson = "[]";
    /**
     * Kept so onResponse can dismiss its progress dialog; onResponse assumes loadCards has created
     * it.
     */
    public LoadingTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_main);
        header = HeaderBinding.bind(findViewById(R.id.hdrLayout));
        hint = findViewById(R.id.tvHeader);
        // The title falls back to card_service when the caller passes no "servName".
        String title = getIntent().getStringExtra("servName");
        ((TextView) header.title).setText(title != null ? title : getString(R.string.card_service));
        ((ImageView) header.backIcon).setOnClickListener(v -> finish());
        ((ImageView) header.homeIcon).setOnClickListener(v -> goHome(this));

        // Each MenuItem2 gets the icon (column 1) first and the resolved label (column 0) second,
        // in SERVICES order, so grid position equals the SERVICES row index that onItemClick uses.
        List<MenuItem2> services = new ArrayList<>();
        for (int[] service : SERVICES) {
            services.add(new MenuItem2(service[1], getString(service[0])));
        }
        RecyclerView grid = findViewById(R.id.rv_list);
        // Three columns put the nine services in three rows.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new MenuAdapter(this, services, this));
        // This activity is passed as the ItemClickListener, so touches on a grid cell reach
        // onItemClick with the cell's position.
        grid.addOnItemTouchListener(new RecyclerTouchListener(this, this));

        // The "selectedType" extra wins; otherwise the type saved by the last loadCards is used,
        // and types[2] when nothing was saved.
        String selected = getIntent().getStringExtra("selectedType");
        if (selected == null || selected.isEmpty()) {
            selected = getSharedPreferences("Mfukoni", MODE_PRIVATE).getString("cardType", CardTypes.types[2]);
        }
        RadioGroup types = findViewById(R.id.rgCardTypes);
        // The listener is set before the check call below so that checking a button runs
        // loadCards; button2 maps to types[1], button3 to types[0], and every other id to
        // types[2].
        types.setOnCheckedChangeListener((group, checkedId) -> loadCards(checkedId == R.id.button2 ? CardTypes.types[1]
                : checkedId == R.id.button3 ? CardTypes.types[0] : CardTypes.types[2]));
        // This is the reverse of the mapping above, matched case-insensitively; any other string
        // checks button1. RadioGroup skips its listener when the button is already checked, so no
        // request is sent in that case.
        types.check(selected.equalsIgnoreCase(CardTypes.types[1]) ? R.id.button2
                : selected.equalsIgnoreCase(CardTypes.types[0]) ? R.id.button3 : R.id.button1);
    }

    /** Asks for the customer's cards of the type (CARD_LIST_VIEW); the type is kept as the chosen one. */
    public final void loadCards(String type) {
        // Set before the request, so the hint and pages built in onResponse show the type of the
        // latest request.
        cardType = type;
        // Saved with apply(), an asynchronous write; a later launch without "selectedType" starts
        // on this type.
        getSharedPreferences("Mfukoni", MODE_PRIVATE).edit().putString("cardType", type).apply();
        AbstractMap<String, String> request = ComposeUtils.createIntegrator().generateDefaultRequest(this,
                getString(R.string.CARD_LIST_VIEW), SessionStore.getValue(this, "SessionID"));
        request.put("cardType", type);
        // Without a network only the alert is shown; cardType and the saved preference have
        // already changed, while cardListJson and the pager keep the previous list.
        if (AppUtils.isNetworkAvailable(this)) {
            task = new LoadingTask();
            task.activity = this;
            task.host = this;
            task.execute(RequestParams.encode(request));
        } else {
            AppUtils.showAlert(this, getString(R.string.isInternetConnection));
        }
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the dialog closes on every reply, timeouts included.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        // The "98" result status is checked before the status code, so an expired session shows
        // the session error whatever the status code says.
        if (parser.getResultStatusMessage().equals("98")) {
            AppUtils.showSessionError(this, getString(R.string.SESSION_EXPIRED));
        } else if (parser.getStatusCode().equals("00")) {
            try {
                // The message must be a JSON object with a "carddetails" array; a non-JSON message
                // or a missing key throws and ends in the alert below, which shows the raw
                // message.
                org.json.JSONArray cards = new JSONObject(parser.getMessage()).getJSONArray("carddetails");
                cardListJson = cards.toString();
                // Example: a reply with two cards shows cards_of_type filled with 2 and the
                // current cardType.
                hint.setText(getString(R.string.cards_of_type, cards.length(), cardType));
                CardBalancePagerAdapter pages = new CardBalancePagerAdapter();
                // One page per card, each holding that card's object as its own JSON string.
                pages.cardJsons = new String[cards.length()];
                for (int i = 0; i < cards.length(); i++) {
                    pages.cardJsons[i] = cards.getJSONObject(i).toString();
                }
                pages.inflater = getLayoutInflater();
                pages.activity = this;
                pages.accessType = cardType;
                ((ViewPager) findViewById(R.id.pager)).setAdapter(pages);
            } catch (JSONException e) {
                AppUtils.showAlert(this, parser.getMessage());
            }
        } else {
            AppUtils.showAlert(this, parser.getMessage());
        }
    }

    /** A service of the grid: its screen, with the card list of the chosen type. */
    @Override
    public void onItemClick(int position) {
        // Positions outside SERVICES, such as -1 from a touch that hit no item, are ignored.
        if (position < 0 || position >= SERVICES.length) {
            return;
        }
        // The screen is chosen by the label's string id rather than by position, so reordering
        // SERVICES keeps each label tied to its screen.
        int service = SERVICES[position][0];
        // Three services have screens of their own; the other six share
        // CommonCardSelectionActivity, which picks its behaviour from the "header" label passed
        // below.
        Class<?> screen = service == R.string.activate_card ? ActiveCardListActivity.class
                : service == R.string.csViewStmtWallets ? CardStatementListActivity.class
                : service == R.string.csMoreService ? CardMoreServicesActivity.class : CommonCardSelectionActivity.class;
        startActivity(new Intent(this, screen).putExtra("header", getString(service)).putExtra("cardType", cardType)
                .putExtra("cardList", cardListJson));
    }

    /** Back to the dashboard, as its home screen. */
    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("currentActivity", "Home");
        // NEW_TASK with CLEAR_TASK empties the task's back stack, so the dashboard becomes its
        // only screen and back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
