/*
 * Shows a list of LabelValue pairs in a RecyclerView, one pair per row. onCreateViewHolder
 * inflates adapter_confirmation through InflateHelper and builds a ViewHolder. The ViewHolder's
 * constructor binds its views and applies the label and value typefaces from FontUtils, using the
 * adapter's context. onBindViewHolder then picks the left or right half of the row by position
 * parity and fills it from items. The list passed to the constructor is kept by reference, so
 * getItemCount and binding follow whatever that list currently holds.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chasetest.R;

import java.util.ArrayList;

import unnamed.FontUtils;
import unnamed.InflateHelper;
import unnamed.LabelValue;

public final class ConfirmationAdapter extends RecyclerView.Adapter<ConfirmationAdapter.ViewHolder> {









      /**
       * Held by reference, not copied. Each row reads its label and value from this list by its
       * adapter position.
       */
      public final ArrayList<LabelValue> items;

      /**
       * Must be an Activity: the ViewHolder casts it to Activity for the FontUtils calls, so any
       * other Context throws ClassCastException when the first row is created.
       */
      public final Context context;

      public ConfirmationAdapter(final Context context, final ArrayList<LabelValue> productList) {
          this.context = context;
          this.items = productList;
      }

      /**
       * The row count is the current size of items, so an empty list shows no rows.
       */
      @Override
      public int getItemCount() {
          return items.size();
      }







      /**
       * An inner, non-static class, so it can reach the adapter's context. Each holder carries
       * both a left and a right label/value pair, and onBindViewHolder shows only one of them.
       */
      public class ViewHolder extends RecyclerView.ViewHolder {
          @BindView
          LinearLayout    llParent;


          @BindView
          TextView        txvField;

          @BindView
          TextView        txvValue;

          @BindView
          TextView txvField2;
          @BindView
          TextView txvValue2;

          @BindView
          LinearLayout ll_left;
          @BindView
          LinearLayout ll_right;



          public ViewHolder(@NonNull final View itemView) {

              super(itemView);


              // The setTypeface calls below use the @BindView fields, so they depend on this call
              // having run first.
              ButterKnife.a(itemView, this);
              // Both label views get the label typeface and both value views get the value
              // typeface, so a row looks the same whichever side it shows.
              txvField.setTypeface(FontUtils.getLabelTypeface(((Activity) context)));
              txvField2.setTypeface(FontUtils.getLabelTypeface(((Activity) context)));
              txvValue.setTypeface(FontUtils.getValueTypeface(((Activity) context)));
              txvValue2.setTypeface(FontUtils.getValueTypeface(((Activity) context)));

          }

      }






      @Override
      public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
          // Even rows show on the left, odd rows on the right
          int modulo = position % 2;

          // Example: position 4 gives modulo 0, so ll_left is shown and ll_right is hidden, while
          // position 5 gives 1 and the reverse. Both visibilities are set every time because
          // recycled holders keep the visibility of their last row.
          if(modulo==0) {
              holder.ll_left.setVisibility(View.VISIBLE);
              holder.ll_right.setVisibility(View.GONE);
              holder.txvField.setText(items.get(position).label);
              holder.txvValue.setText(items.get(position).value);
          }else{
              holder.ll_left.setVisibility(View.GONE);
              holder.ll_right.setVisibility(View.VISIBLE);
              holder.txvField2.setText(items.get(position).label);
              holder.txvValue2.setText(items.get(position).value);
          }

      }

      @NonNull
      @Override
      public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

          // Each created holder gets its own freshly inflated row view, which its constructor then
          // binds and styles.
          final View              itemView = InflateHelper.inflate(parent, R.layout.adapter_confirmation, parent, false);

          return new ViewHolder(itemView);
      }
    }
