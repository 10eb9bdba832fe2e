package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of AccountsAdapter; AccountsAdapter looks the views up and assigns them.
 */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public TextView initialsView;
    public TextView descriptionView;
    public TextView dateView;
    public TextView amountView;

    public AccountViewHolder(View itemView) {
        super(itemView);
    }
}
