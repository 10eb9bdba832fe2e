/*
 * Row holder for a service menu list that looks up the icon, name, sub-name, row container and
 * divider once at creation so binding can reuse them; a field is null if the layout lacks its id.
 */
package unnamed;

import com.jalretix.chasetest.ui.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView serviceIcon;
    public final TextView serviceName;
    public final TextView subServiceName;
    public final View divider;
    public final RelativeLayout menuRow;
    public ServiceViewHolder(View itemView) {
        super(itemView);
        this.serviceIcon = itemView.findViewById(R.id.listServIcon);
        this.serviceName = itemView.findViewById(R.id.listServName);
        this.subServiceName = itemView.findViewById(R.id.listSubServName);
        this.menuRow = itemView.findViewById(R.id.menuMainRowLay);
        this.divider = itemView.findViewById(R.id.viewLine);
    }
}
