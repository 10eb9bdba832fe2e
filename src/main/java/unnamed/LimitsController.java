package unnamed;

import org.json.JSONObject;

/**
 * What a card limit's slider (CustomProgressBar) updates as it moves: its row's limit JSON and text
 * in the limits list.
 */
public final class LimitsController {
    public final CardLimitsAdapter adapter;
    public final ItemViewHolder viewHolder;
    public final String currency;
    public final JSONObject limitObject;
    public final int position;

    public LimitsController(CardLimitsAdapter adapter, ItemViewHolder viewHolder, String currency, JSONObject limitObject, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.currency = currency;
        this.limitObject = limitObject;
        this.position = position;
    }
}
