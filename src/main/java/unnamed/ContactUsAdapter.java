/*
 * RecyclerView adapter that shows each string in rows as an icon plus a label in a contact_row
 * layout. The part of the string before the first '-' picks the icon and the ContactClickListener
 * mode, and the rest becomes the label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;

/**
 * This is the adapter for the rows of the "contact us" list
 *
 * */
public final class ContactUsAdapter extends RecyclerView.Adapter{

    /**
     * Must be set before binding, because its resources supply the icons.
     */
    public BankContactUsActivity activity;
    /**
     * Must be set before the list is shown, because getItemCount reads its length directly.
     */
    public String[] rows;
    public boolean showIcons;
    public BankContactUsActivity hostActivity;

    @Override
    public final int getItemCount() {
        return rows.length;
    }

    // Each row is "<type>-<text>"; the type picks the icon and click action.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageLabelViewHolder myViewHolder = (ImageLabelViewHolder) holder;
        // Limit 2 splits only at the first '-', so "ContactUsEmail-help-desk" gives the label
        // "help-desk"; a row with no '-' has one part, and rowData[1] throws
        // ArrayIndexOutOfBoundsException.
        final String[] rowData = rows[position].split("-", 2);
        myViewHolder.textView.setText(rowData[1]);
        // Phone and toll-free rows share mode 0 and the contact icon, email rows use mode 1, and
        // WhatsApp rows use mode 2.
        if (rowData[0].equals("ContactUsPhone") || rowData[0].equals("ContactUsTollFree")) {
            myViewHolder.itemView.setOnClickListener(new ContactClickListener(this, rowData, myViewHolder, 0));
            myViewHolder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.contact));
            return;
        }
        if (rowData[0].equals("ContactUsEmail")) {
            myViewHolder.itemView.setOnClickListener(new ContactClickListener(this, rowData, myViewHolder, 1));
            myViewHolder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.email));
            return;
        }

        // A row of any other type gets its label but no icon or listener.
        if (rowData[0].equals("ContactUsWhatsApp")) {
            myViewHolder.itemView.setOnClickListener(new ContactClickListener(this, rowData, myViewHolder, 2));
            myViewHolder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.wa_new));
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_row, parent, false);
        ImageLabelViewHolder myViewHolder = new ImageLabelViewHolder(view);
        // The holder's views are filled in here rather than in its constructor.
        myViewHolder.imageView = view.findViewById(R.id.image);
        myViewHolder.textView = view.findViewById(R.id.tv_number);
        return myViewHolder;
    }
}
