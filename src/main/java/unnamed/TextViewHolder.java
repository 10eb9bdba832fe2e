/*
 * RecyclerView holder whose textView the constructor leaves null for the binding code to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
   public TextView textView;

   public TextViewHolder(View itemView) {
      super(itemView);
   }
}
