/*
 * Handles a tap on the eye icon beside a card balance in a pager row. It first decides whether the
 * icon currently shows the closed-eye image by drawing both drawables to bitmaps and comparing
 * their pixels. With a closed eye, the tap asks the owning adapter for the card's balance.
 * Otherwise the balance text becomes a hide hint and the closed eye is shown again. The adapter's
 * eyeIcon and balanceView fields are shared state that this listener writes before each request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jalretix.chasetest.ui.R;

import org.json.JSONObject;

public final class BalanceVisibilityToggle implements View.OnClickListener {
    public final CardBalancePagerAdapter owner;
    public final ImageView imageView;
    public final TextView textView;
    public final int index;

    public BalanceVisibilityToggle(CardBalancePagerAdapter owner, ImageView imageView, TextView textView, int i) {
        this.owner = owner;
        this.imageView = imageView;
        this.textView = textView;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.imageView;
        CardBalancePagerAdapter cardBalancePagerAdapter = this.owner;
        boolean isEyeClosed;
        try {
            FragmentActivity fragmentActivityCtxRef = cardBalancePagerAdapter.activity;
            int closedEyeDrawableId = R.drawable.manage_eye_close;
            Drawable drawableCurrent = imageView.getDrawable();
            Drawable closedEyeDrawable = ContextCompat.getDrawable(fragmentActivityCtxRef, closedEyeDrawableId);
            isEyeClosed = false;
            if (drawableCurrent != null && closedEyeDrawable != null) {
                // Compare without the tint so a tinted icon still matches the closed-eye image
                Drawable currentMutable = drawableCurrent.mutate();
                currentMutable.clearColorFilter();
                Bitmap currentBitmap = CardBalancePagerAdapter.drawableToBitmap(currentMutable);
                Bitmap closedEyeBitmap = CardBalancePagerAdapter.drawableToBitmap(closedEyeDrawable);
                if (currentBitmap != null && closedEyeBitmap != null) {
                    // sameAs is true only when both bitmaps have the same size, config and pixels,
                    // so any other image counts as an open eye.
                    isEyeClosed = currentBitmap.sameAs(closedEyeBitmap);
                }
            }
        } catch (Exception unused) {
            // If either drawable cannot be loaded or drawn, the tap is ignored and nothing on
            // screen changes.
            return;
        }
        TextView textView = this.textView;
        try {
            if (isEyeClosed) {
                // The adapter is told which row's icon and text belong to this balance request
                // before the request is sent.
                cardBalancePagerAdapter.eyeIcon = imageView;
                cardBalancePagerAdapter.balanceView = textView;
                // index picks this row's entry in cardJsons; a malformed entry throws, the
                // exception is swallowed below, and no request goes out.
                JSONObject json = new JSONObject(cardBalancePagerAdapter.cardJsons[this.index]);
                cardBalancePagerAdapter.requestCardBalance(json.optString("CardIndientifierId"), json.optString("CardIndientifierType"));
                return;
            }
            imageView.setImageResource(R.drawable.manage_eye_close);
            textView.setText(cardBalancePagerAdapter.activity.getResources().getString(R.string.balance_hide_hint));
            // Only for the access type at accessTypes[2] is the reset icon tinted black.
            if (cardBalancePagerAdapter.accessType.equalsIgnoreCase(CardTypes.accessTypes[2])) {
                imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception unused) {
        }
    }
}
