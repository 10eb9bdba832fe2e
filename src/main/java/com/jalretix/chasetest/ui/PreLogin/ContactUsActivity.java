/*
 * Presents a contact menu and, for two of its entries, fetches content from the server before
 * opening the matching screen. Once contactType is set, sendRequest builds the request for that
 * type and runs it through a LoadingTask. The task reports back through onResponse on this
 * activity, which dismisses the task's progress dialog and uses the same contactType to choose
 * between the bank-contact and about screens. openWebPage is a separate static helper that opens
 * WebviewActivity with a URL and header when the network is up.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ThumbnailHandler;

public class ContactUsActivity extends AppCompatActivity implements ResponseListener
{

    public TextView title;
    public RecyclerView recyclerList;
    /**
     * Holds the task started by the latest sendRequest; onResponse reads its progressDialog, so no
     * response may arrive before this is assigned.
     */
    public LoadingTask requestTask;
    // Set by the list item handler before sendRequest() is called
    public String contactType;

    /**
     * A TIMEDOUT reply only shows the server-timeout text. Otherwise status 00 opens a screen
     * chosen by contactType, with the returned message as the data extra, and every other status,
     * 01 included, shows that message. Status 00 with a contactType other than Contact_Us or About
     * does nothing.
     */
    @Override
    public final void onResponse (String respStr)
    {
        requestTask.progressDialog.dismiss();

        if (respStr.equalsIgnoreCase("TIMEDOUT"))
        {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser result = new DropdownResultParser(respStr);
        String codeS = result.getStatusCode();
        String codeMsg = result.getMessage();
        try
        {
            if (codeS.equals("00"))
            {
                if (contactType.equals("Contact_Us"))
                {
                    Intent nextScreen = new Intent(this, BankContactUsActivity.class);
                    nextScreen.putExtra("data", codeMsg);
                    nextScreen.putExtra("flagVal", "PreLogin");
                    startActivity(nextScreen);

                }else if (contactType.equals("About"))
                {
                    Intent nextScreen = new Intent(this, AboutMfukoniActivity.class);
                    nextScreen.putExtra("data",codeMsg);
                    startActivity(nextScreen);
                }
            } else if (codeS.equals("01"))
            {
                AppUtils.showMessage(this, codeMsg);

            } else
            {
                AppUtils.showMessage(this, codeMsg);
            }
        } catch (Exception e)
        {
            // Reached when the body throws, for example when a null status code or contactType
            // makes equals fail; the result message is preferred and the error message is the
            // fallback.
            if (result.getResultMessage() != null)
            {
                AppUtils.showMessage(this, result.getResultMessage());
            } else
            {
                AppUtils.showMessage(this, result.getErrorMessage());
            }
        }
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        setContentView(R.layout.activity_contact_us);
        try {
            title = findViewById(R.id.txv_title);
            recyclerList = findViewById(R.id.rv_list);
            ImageView backButton = findViewById(R.id.imv_back);

            findViewById(R.id.imv_back).setOnClickListener(new ActionClickListener(this, 26));

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        title.setText(R.string.contact_us);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Five entries are shown top to bottom in the order they are added here.
        ArrayList<Object> menuList = new ArrayList();

        menuList.add(new CodeMessagePair(R.drawable.contact_us, getString(R.string.contact_us)));
        menuList.add(new CodeMessagePair(R.drawable.lets_frienfs, getString(R.string.be_friends)));
        menuList.add(new CodeMessagePair(R.drawable.faq, getString(R.string.faq)));
        menuList.add(new CodeMessagePair(R.drawable.privacy_policy, getString(R.string.privacy_policy)));
        menuList.add(new CodeMessagePair(R.drawable.about, getString(R.string.about_mfukoni)));

        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.addItemDecoration(new LineDividerDecoration(this));
        recyclerList.setAdapter(new MenuAdapter2(menuList, this));
        recyclerList.addOnItemTouchListener(new RecyclerTouchListener(this, new ThumbnailHandler(this, 10)));
    }

    /**
     * Static so callers holding this activity can open a page. Without a connection it shows the
     * no-internet message instead of starting WebviewActivity; the url and header extras are
     * passed through unchanged.
     */
    public static void openWebPage (ContactUsActivity ctx, String uri, String header)
    {
        if (AppUtils.isNetworkAvailable(ctx))
        {
            Intent pageIntent = new Intent();
            pageIntent.setClass(ctx.getApplicationContext(), WebviewActivity.class);

            pageIntent.putExtra("url", uri);
            pageIntent.putExtra("header", header);
            ctx.startActivity(pageIntent);
        } else
        {
            AppUtils.showMessage(ctx, ctx.getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * contactType must be non-null, or the first equals throws before any network check. Only
     * Contact_Us and About replace the empty RequestParams with a built request; for any other
     * value the unfilled bundle is what gets serialized. Without a network the no-internet message
     * is shown and requestTask keeps its previous value.
     */
    public final void sendRequest ()
    {
        RequestParams reqBundle = new RequestParams();
        GenericIntegrator requestBuilder = new GenericIntegrator();

        if (contactType.equals("Contact_Us"))
        {
            reqBundle = requestBuilder.generateDefaultRequest(this, getString(R.string.PRE_LOGIN_CONTACT_US_NEW_MB), "0");
        }else if (contactType.equals("About"))
        {
            reqBundle = requestBuilder.generateDefaultRequest(this, getString(R.string.ABOUT_MFUKONI), "0");
        }
        if (AppUtils.isNetworkAvailable(this))
        {
            // A fresh LoadingTask is made for each send; this activity is given as both its
            // activity and its host, and the request travels as the single serialized string
            // argument.
            requestTask = new LoadingTask();

            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(new String[]{RequestParams.serialize(reqBundle)});
        } else
        {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
