package unnamed;

import android.widget.RadioGroup;

import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.R;

/**
 * The buy/sell choice of a form's radio group, built as (form, kind). Kind 3: the forex deal's
 * dealer type, sent as DealerType.
 */
public final class BuySellCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object activity;
    public final int kind;

    public BuySellCheckListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 3) {
            ((ForexFormActivity) activity).dealerType = checkedId == R.id.rbBuy ? "BUY" : "SELL";
        }
    }
}
