package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.Airtime.AirtimeOtherActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;

/**
 * Touches on an input field's end icon. kind picks the screen's field; for the login PIN fields
 * (6 and 7) the icon shows or hides the PIN.
 */
public final class FieldTouchListener implements View.OnTouchListener {
    public final Object activity;
    public final int kind;

    public FieldTouchListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText field = (EditText) view;
        Drawable icon = field.getCompoundDrawables()[2];
        if (event.getAction() != MotionEvent.ACTION_UP || icon == null
                || event.getX() < field.getWidth() - field.getPaddingRight() - icon.getBounds().width()) {
            return false;
        }
        switch (kind) {
            case 0: {
                // The airtime form's contact icon: picks a contact, asking for the permission first.
                AirtimeOtherActivity airtime = (AirtimeOtherActivity) activity;
                if (ContextCompat.checkSelfPermission(airtime, airtime.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    airtime.pickContact();
                } else {
                    // Request code 1 is the one onRequestPermissionsResult answers.
                    ActivityCompat.requestPermissions(airtime, airtime.permissions, 1);
                }
                return true;
            }
            case 4: {
                // more: the M-PESA card load form's contact icon, the same way.
                OtherCardsFromMpesaActivity form = (OtherCardsFromMpesaActivity) activity;
                if (ContextCompat.checkSelfPermission(form, form.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    form.pickContact();
                } else {
                    ActivityCompat.requestPermissions(form, form.permissions, 1);
                }
                return true;
            }
            case 6:
            case 7: {
                boolean hidden = (field.getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) != 0;
                field.setInputType(InputType.TYPE_CLASS_NUMBER | (hidden ? 0 : InputType.TYPE_NUMBER_VARIATION_PASSWORD));
                field.setSelection(field.getText().length());
                return true;
            }
            default:
                return false;
        }
    }
}
