/*
 * Fills a RecyclerView with account transaction rows. Each AccountItem becomes one row showing its
 * description, date, and currency with amount, plus a badge made of the description's first two
 * characters. A "DR" row gets red amount text and the debit badge background; any other row gets
 * green and the credit background. Views and fonts are looked up once per holder in
 * onCreateViewHolder, and onBindViewHolder only changes texts, colors and backgrounds.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class AccountsAdapter extends RecyclerView.Adapter {
    /**
     * Supplies resources, assets and the badge typeface to both callbacks, so it must be set
     * before the RecyclerView asks for rows.
     */
    public AccountsActivity activity;
    /**
     * Holds AccountItem objects; its size is the row count, and it must not be null.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        TextView descView = accountViewHolder.descriptionView;
        ArrayList rows = this.items;
        descView.setText(((AccountItem) rows.get(i)).desc);
        String date = ((AccountItem) rows.get(i)).date;
        TextView dateView = accountViewHolder.dateView;
        dateView.setText(date);
        // Currency, one space, then the amount, e.g. "USD 25.00".
        String amountText = ((AccountItem) rows.get(i)).currency + " " + ((AccountItem) rows.get(i)).amount;
        TextView amountView = accountViewHolder.amountView;
        amountView.setText(amountText);
        // "Salary" gives "Sa". A description shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        String initials = ((AccountItem) rows.get(i)).desc.substring(0, 2);
        TextView initialsView = accountViewHolder.initialsView;
        initialsView.setText(initials);
        // Only the exact value "DR" counts as a debit; every other entry type is styled as a
        // credit. drcr must not be null.
        boolean isDebit = ((AccountItem) rows.get(i)).drcr.equals("DR");
        AppCompatActivity appCompatActivity = this.activity;
        if (isDebit) {
            amountView.setTextColor(appCompatActivity.getResources().getColor(R.color.red));
            initialsView.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.bg_debit));
        } else {
            amountView.setTextColor(appCompatActivity.getResources().getColor(R.color.green));
            initialsView.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.bg_credit));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_row_item, parent, false);
        AccountViewHolder accountViewHolder = new AccountViewHolder(inflate);
        accountViewHolder.initialsView = inflate.findViewById(R.id.txv_bg);
        accountViewHolder.descriptionView = inflate.findViewById(R.id.txv_desc);
        accountViewHolder.dateView = inflate.findViewById(R.id.txv_date);
        accountViewHolder.amountView = inflate.findViewById(R.id.txv_amount);
        AccountsActivity accountsActivity = this.activity;
        accountViewHolder.initialsView.setTypeface(AppUtils.getTypeface(accountsActivity));
        // Fonts are created from assets per holder, not per bind, so rebinding a recycled row does
        // not reload them.
        accountViewHolder.descriptionView.setTypeface(Typeface.createFromAsset(accountsActivity.getAssets(), "Outfit-Regular.ttf"));
        accountViewHolder.dateView.setTypeface(Typeface.createFromAsset(accountsActivity.getAssets(), "Outfit-Light.ttf"));
        accountViewHolder.amountView.setTypeface(Typeface.createFromAsset(accountsActivity.getAssets(), "Outfit-Regular.ttf"));
        return accountViewHolder;
    }
}
