/*
 * Lists countries for beneficiary country selection in a RecyclerView, reading each entry of a
 * json-simple JSONArray as RequestParams. allCountries keeps the full list and filteredCountries
 * is what is displayed. filter rebuilds the displayed list by case-insensitive substring match on
 * the name and refreshes it. Each bound row shows the name and code, shows a flag loaded with
 * Glide from the base URL when flags are enabled, and gets a RowClickListener with its position.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenCountriesSelectionActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

public final class CountryListAdapter extends RecyclerView.Adapter {
    public final AddBenCountriesSelectionActivity activity;
    public ServiceViewHolder2 viewHolder;

    /**
     * Starts as the same array instance as allCountries. filter always assigns a new array, so
     * filtering never alters allCountries.
     */
    public JSONArray filteredCountries;
    public View itemView;

    public final JSONArray allCountries;

    /**
     * These are overwritten on every bind, so after binding they hold the values of the last row
     * bound, not of any particular row.
     */
    public String countryName = "";
    public String countryCode = "";
    public String flagUrl = "";
    public final boolean showFlags;
    /**
     * -1 means no placeholder image.
     */
    public final int placeholderRes = -1;

    public CountryListAdapter(
            AddBenCountriesSelectionActivity activity,
            JSONArray countries,
            boolean[] flags
    ) {
        this.activity = activity;
        this.allCountries = countries;
        this.filteredCountries = countries;

        boolean showFlags = false;
        try {
            boolean showList = flags[0];
            showFlags = flags[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.showFlags = showFlags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.countrylistitem, parent, false);
            viewHolder = new ServiceViewHolder2(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;    }



    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder2 viewHolder = (ServiceViewHolder2) holder;
        AddBenCountriesSelectionActivity activityForBinding = this.activity;

        try {
            TextView serviceNameView = viewHolder.serviceName;
            TextView currencyView = viewHolder.currency;

            serviceNameView.setTypeface(AppUtils.getPrimaryTypeface(activityForBinding));
            currencyView.setTypeface(AppUtils.getPrimaryTypeface(activityForBinding));

            // countryKeys[6], [7] and [8] give the name, code and flag path. A missing key throws
            // on toString, the rest of this row is skipped, and its click listener is not set.
            RequestParams entry = (RequestParams) this.filteredCountries.get(position);

            this.countryName = StringUtils.noNullString(entry.get(CardTypes.countryKeys[6]).toString());
            this.countryCode = StringUtils.noNullString(entry.get(CardTypes.countryKeys[7]).toString());
            this.flagUrl = StringUtils.noNullString(entry.get(CardTypes.countryKeys[8]).toString());

            viewHolder.serviceName.setText(StringUtils.noNullString(this.countryName));
            viewHolder.currency.setText(StringUtils.noNullString(this.countryCode));

            boolean hasFlags = this.flagUrl.length() != 0;

            if (this.showFlags) {
                ImageView iconView = viewHolder.serviceIcon;

                if (hasFlags) {
                    // The stored value is a relative path, prefixed here with the base URL and
                    // "mfmbs_mb". Because this reassigns the field, the prefix is applied once per
                    // bind.
                    flagUrl = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + flagUrl;
                    Glide.with(activityForBinding).load(flagUrl).into(iconView);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                    if (this.placeholderRes != -1) {
                        iconView.setImageResource(this.placeholderRes);
                        iconView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.serviceIcon.setVisibility(View.GONE);
            }

            // The listener gets the position in the filtered list, so after filtering it refers to
            // the displayed entry, not to allCountries.
            viewHolder.menuRow.setOnClickListener(new RowClickListener(this, position, 2));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder across positions and inflates one per position.
        return position;
    }

    public final void filter(String text) {
        // A null text throws here. An empty text copies every country back, so clearing the search
        // restores the full list.
        String lowerText = text.toLowerCase();
        this.filteredCountries = new JSONArray();

        if (lowerText.isEmpty()) {
            for (int i = 0; i < this.allCountries.size(); i++) {
                this.filteredCountries.add(this.allCountries.get(i));
            }
        } else {
            for (int j = 0; j < this.allCountries.size(); ++j) {
                RequestParams entry = (RequestParams) this.allCountries.get(j);


                String country = entry.get(CardTypes.countryKeys[6]).toString().toLowerCase();
                System.out.println("aaaaa name " + country);

                // Matches anywhere in the lowercased name. For example, "ind" matches "India" and
                // "Indonesia".
                if (country.contains(lowerText)) {
                    this.filteredCountries.add(entry);
                }
            }
        }
        // Refreshes every row, because the displayed array is replaced rather than edited.
        notifyDataSetChanged();
    }
}
