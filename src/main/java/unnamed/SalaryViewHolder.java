package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the salary advance lists (view_salary_advance_item): a label and its value;
 * SalaryAdvanceAdapter finds its views.
 */
public final class SalaryViewHolder extends RecyclerView.ViewHolder {
    public TextView keyText, valueText;

    public SalaryViewHolder(View itemView) {
        super(itemView);
    }
}
