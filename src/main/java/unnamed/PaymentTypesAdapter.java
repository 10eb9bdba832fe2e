/*
 * Shows a list of payment types in a RecyclerView for the add beneficiary payment types screen.
 * Each entry in items is a RequestParams map. Its name, description, value and image path are read
 * through the keys in CardTypes.paymentTypeKeys. The values of the last bound row stay in the
 * selected* and imagePath fields. Row taps go to a RowClickListener built with this adapter, the
 * position and 6.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenPaymentTypes;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

public final class PaymentTypesAdapter extends RecyclerView.Adapter {
    public View itemView;
    public JSONArray items;
    public String selectedCode;
    public String selectedDescription;
    public String selectedName;
    public String selectedValue;
    public String imagePath;
    public ServiceViewHolder holder;
    public AddBenPaymentTypes activity;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position gets its own view type, so a holder is only reused for the same row and
        // the divider hidden on the last row never shows up hidden on another.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        JSONArray arrayList = this.items;
        AddBenPaymentTypes addBenPayAlert2AddBene = this.activity;
        try {
            serviceViewHolder.serviceName.setTypeface(AppUtils.primaryTypeface);
            serviceViewHolder.subServiceName.setTypeface(AppUtils.getSecondaryTypeface(addBenPayAlert2AddBene));
            RequestParams requestParams2 = (RequestParams) arrayList.get(i);
            String[] strArr = CardTypes.paymentTypeKeys;
            this.selectedName = StringUtils.noNullString(requestParams2.get(strArr[0]).toString());
            this.selectedDescription = StringUtils.noNullString(requestParams2.get(strArr[1]).toString());
            this.selectedValue = StringUtils.noNullString(requestParams2.get(strArr[2]).toString());
            this.imagePath = StringUtils.noNullString(requestParams2.get(strArr[3]).toString());
            serviceViewHolder.serviceName.setText(StringUtils.noNullString(this.selectedName));
            serviceViewHolder.subServiceName.setText(StringUtils.noNullString(this.selectedCode));
            serviceViewHolder.subServiceName.setText(StringUtils.noNullString(this.selectedDescription));
            if (this.imagePath.length() != 0) {
                // Non-empty image paths are joined to the base URL with "mfmbs_mb" between them;
                // for example, "/a.png" becomes the base URL followed by "mfmbs_mb/a.png", which
                // Glide then loads into the icon.
                this.imagePath = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + this.imagePath;
                Glide.with(addBenPayAlert2AddBene).load(this.imagePath).into(serviceViewHolder.serviceIcon);
                serviceViewHolder.serviceIcon.setVisibility(View.VISIBLE);
            } else {
                // Without an image path the icon shows the edit_ben drawable instead and stays
                // visible.
                serviceViewHolder.serviceIcon.setVisibility(View.GONE);
                serviceViewHolder.serviceIcon.setImageDrawable(ContextCompat.getDrawable(addBenPayAlert2AddBene, R.drawable.edit_ben));
                serviceViewHolder.serviceIcon.setVisibility(View.VISIBLE);
            }
            serviceViewHolder.menuRow.setOnClickListener(new RowClickListener(this, i, 6));
            if (this.items.size() - 1 == i) {
                serviceViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure is only logged, leaving that row partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            // Inflated with a null parent, so layout parameters on the XML root are not applied
            // against the RecyclerView.
            this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paymenttypesitem, (ViewGroup) null);
            // The new holder is also kept in the holder field, and that field is what gets
            // returned.
            this.holder = new ServiceViewHolder(this.itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.holder;
    }
}
