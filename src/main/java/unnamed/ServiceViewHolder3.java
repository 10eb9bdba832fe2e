/*
 * Holds the views of a service list row, looked up once by id when the holder is created so that
 * binding does not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

public final class ServiceViewHolder3 extends RecyclerView.ViewHolder {
   public final ImageView serviceIcon;
   public final RelativeLayout menuRow;
   public final TextView serviceName;
   public final TextView subServiceName;
   public final TextView subServiceNameOne;
   public final TextView currency;
   public final TextView currencyOne;
   public final LinearLayout titleLayout;
   public final View separatorLine;

   /**
    * Each field is found in itemView by id. findViewById returns null for an id missing from the
    * inflated layout, so binding code that reads such a field meets a null.
    */
   public ServiceViewHolder3(View itemView) {
      super(itemView);
      this.serviceIcon = itemView.findViewById(R.id.listServIcon);
      this.serviceName = itemView.findViewById(R.id.listServName);
      this.subServiceName = itemView.findViewById(R.id.listSubServName);
      this.subServiceNameOne = itemView.findViewById(R.id.listSubServNameOne);
      this.currency = itemView.findViewById(R.id.txvCurrency);
      this.currencyOne = itemView.findViewById(R.id.txvCurrencyOne);
      this.menuRow = itemView.findViewById(R.id.menuMainRowLay);
      this.titleLayout = itemView.findViewById(R.id.layTitleOne);
      this.separatorLine = itemView.findViewById(R.id.viewLine);
   }
}
