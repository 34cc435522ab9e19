/*
 * Binds LabeledAction items into support_item rows through BaseBindingAdapter and exposes the live
 * list it shares with that adapter.
 */
package app.adapters;

import com.teldabex.app.R;
import app.viewmodel2.LabeledAction;

import java.util.List;

public class SupportItemAdapter extends BaseBindingAdapter<LabeledAction> {
    public SupportItemAdapter(List<LabeledAction> items) {
        super(R.layout.support_item, items);
    }

    public List<LabeledAction> getItems() {
        return items;
    }
}
