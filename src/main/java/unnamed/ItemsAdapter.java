/*
 * Binds a JSONArray of service entries to RecyclerView rows inflated from the modesadapter layout.
 * onBindViewHolder casts each element to RequestParams and reads name, subtitle, description and
 * image path using CardTypes.keys indexes 4 to 7. It then fills the ServiceViewHolder3 views;
 * subtitle and description may hold two lines split on "$". Image paths are prefixed with the base
 * URL and loaded with Glide. The adapter stores the last holder and the last row's strings in
 * fields, so those fields reflect only the most recent bind.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

public final class ItemsAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public JSONArray items;
    /**
     * Overwritten by both onCreateViewHolder and onBindViewHolder; returned by onCreateViewHolder
     * when inflation fails.
     */
    public ServiceViewHolder3 holder;

    /**
     * -1 means no fallback icon, so rows without an image path keep the icon hidden.
     */
    public final int defaultImageRes = -1;

    public String imageUrl;
    public String subtitle;
    public String name;
    public String description;
    public View itemView;
    public String category;

    public ItemsAdapter(BaseActivity activity, JSONArray list, String param) {
        this.name = "";
        this.subtitle = "";
        this.description = "";
        this.imageUrl = "";
        try {
            this.activity = activity;
            items = list;
            category = param;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only between rows with the
        // same position.
        return position;
    }

    @Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ServiceViewHolder3 viewHolder = (ServiceViewHolder3)holder;
      this.holder = viewHolder;
      JSONArray items = this.items;
      BaseActivity activity = this.activity;
      RequestParams serviceRequestParams;

      try {
         viewHolder.serviceName.setTypeface(AppUtils.primaryTypeface);
         viewHolder.subServiceName.setTypeface(AppUtils.secondaryTypeface(activity));
         viewHolder.subServiceNameOne.setTypeface(AppUtils.primaryTypeface);
         viewHolder.currency.setTypeface(AppUtils.secondaryTypeface(activity));
         viewHolder.currencyOne.setTypeface(AppUtils.primaryTypeface);
         // If styling or the cast fails, the row is left unbound.
         serviceRequestParams = (RequestParams)items.get(position);
      } catch (Exception exception) {
         exception.printStackTrace();
         return;
      }

      String[] keys = CardTypes.keys;

      try {
         // An exception here or in any later step outside the inner try blocks ends the bind at
         // the outer catch.
         this.name = StringUtils.noNullString(serviceRequestParams.get(keys[4]).toString());

         try {
            this.subtitle = StringUtils.noNullString(serviceRequestParams.get(keys[5]).toString());
            // A "$" separates the two lines of the subtitle
            String[] subtitleParts = this.subtitle.split("\\$");

            // For example, "Savings$Monthly" fills both lines, while "A$B$C" or "A$" (split drops
            // the trailing empty part) shows the whole string on the first line.
            if (subtitleParts.length == 2) {
               this.holder.subServiceName.setText(StringUtils.noNullString(subtitleParts[0]));
               this.holder.subServiceNameOne.setText(StringUtils.noNullString(subtitleParts[1]));
            } else {
               this.holder.subServiceName.setText(StringUtils.noNullString(this.subtitle));
            }
         } catch (Exception exception) {
            // If reading the subtitle throws, the field still holds the previous row's subtitle,
            // which is shown instead.
            this.holder.subServiceName.setText(StringUtils.noNullString(this.subtitle));
         }

         // An empty subtitle hides the title block; otherwise it is shown.
         if (this.subtitle.isEmpty()) {
            this.holder.titleLayout.setVisibility(View.GONE);
         } else {
            this.holder.titleLayout.setVisibility(View.VISIBLE);
         }

         this.description = StringUtils.noNullString(serviceRequestParams.get(keys[6]).toString());

         try {
            String[] descriptionParts = this.description.split("\\$");

            // Same two-part rule as the subtitle, filling currency and currencyOne.
            if (descriptionParts.length == 2) {
               this.holder.currency.setText(StringUtils.noNullString(descriptionParts[0]));
               this.holder.currencyOne.setText(StringUtils.noNullString(descriptionParts[1]));
            } else {
               this.holder.currency.setText(StringUtils.noNullString(this.description));
            }
         } catch (Exception exception) {
            this.holder.currency.setText(StringUtils.noNullString(this.description));
         }

         this.imageUrl = StringUtils.noNullString(serviceRequestParams.get(keys[7]).toString());
         this.holder.serviceName.setText(StringUtils.noNullString(this.name));

         if (this.imageUrl.length() != 0) {
            // For example, path "/img/a.png" becomes the base URL followed by
            // "mfmbs_mb/img/a.png".
            this.imageUrl = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + this.imageUrl;
            Glide.with(activity).load(this.imageUrl).dontAnimate().into(this.holder.serviceIcon);
            this.holder.serviceIcon.setVisibility(View.VISIBLE);
         } else {
            this.holder.serviceIcon.setVisibility(View.GONE);
            int defaultImageRes = this.defaultImageRes;
            if (defaultImageRes != -1) {
               this.holder.serviceIcon.setImageResource(defaultImageRes);
               this.holder.serviceIcon.setVisibility(View.VISIBLE);
            }
         }

         // The row click handler gets this adapter, the position and kind 5.
         viewHolder.menuRow.setOnClickListener(new RowClickListener(this, position, 5));

         // Only the last row hides its separator; this code never sets it visible again.
         if (items.size() - 1 == position) {
            viewHolder.separatorLine.setVisibility(View.GONE);
         }

         return;
      } catch (Exception exception) {
         exception.printStackTrace();
      }
	}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated with a null parent, so the RecyclerView does not supply layout params for
            // the root.
            itemView = inflater.inflate(R.layout.modesadapter, null);
            ServiceViewHolder3 svh = new ServiceViewHolder3(itemView);
            holder = svh;
            return svh;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the previously stored holder, which is null if none has been created yet.
            return holder;
        }
    }
}
