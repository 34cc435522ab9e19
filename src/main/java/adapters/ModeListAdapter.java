package adapters;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PaymentMode;

import java.util.List;

/** Payment modes as rows of the payment_type_selector_item layout. */
public class ModeListAdapter extends ModeList<PaymentMode> {

    public ModeListAdapter(List<PaymentMode> modes) {
        super(R.layout.payment_type_selector_item, modes);
    }
}
