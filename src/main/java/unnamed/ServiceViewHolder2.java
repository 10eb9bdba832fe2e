/*
 * Caches the icon, name, currency text and row layout of one list item, so binding code does not
 * search the view tree again.
 */
package unnamed;

import com.jalretix.chasetest.ui.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class ServiceViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView serviceIcon;
    public final TextView serviceName;
    public final TextView currency;
    public final RelativeLayout menuRow;

    public ServiceViewHolder2(View view) {
        super(view);
        // The inflated layout must contain these ids; findViewById returns null for any id that is
        // absent.
        this.serviceIcon = view.findViewById(R.id.listServIcon);
        this.serviceName = view.findViewById(R.id.listServName);
        this.currency = view.findViewById(R.id.txvCurrency);
        this.menuRow = view.findViewById(R.id.menuMainRowLay);
    }
}
