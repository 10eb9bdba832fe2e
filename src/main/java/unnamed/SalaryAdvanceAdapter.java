/*
 * Shows a list of ConfirmationItem entries in a RecyclerView as key and value rows.
 * onCreateViewHolder inflates the row layout, stores its two text views in a SalaryViewHolder and
 * sets their fonts once per holder. onBindViewHolder then writes each item's title and data into
 * them for its position. The items list is stored as given, so its contents drive both
 * getItemCount and binding.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.ArrayList;

public final class SalaryAdvanceAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    public final ArrayList items;

    public SalaryAdvanceAdapter(BaseActivity baseActivity, ArrayList arrayList) {
        this.items = arrayList;
        this.activity = baseActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        SalaryViewHolder salaryViewHolder = (SalaryViewHolder) viewHolder;
        salaryViewHolder.keyText.setText(((ConfirmationItem) this.items.get(i)).title);
        salaryViewHolder.valueText.setText(((ConfirmationItem) this.items.get(i)).data);
        salaryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_salary_advance_item, viewGroup, false);
        SalaryViewHolder salaryViewHolder = new SalaryViewHolder(inflate);
        TextView textView = inflate.findViewById(R.id.tvKey);
        salaryViewHolder.keyText = textView;
        TextView textView2 = inflate.findViewById(R.id.tvValue);
        salaryViewHolder.valueText = textView2;
        BaseActivity baseActivity = this.activity;
        textView.setTypeface(AppUtils.getTypeface(baseActivity));
        // The value font is loaded from assets once for each new holder, not on every bind.
        textView2.setTypeface(Typeface.createFromAsset(baseActivity.getAssets(), "Outfit-Regular.ttf"));
        return salaryViewHolder;
    }
}
