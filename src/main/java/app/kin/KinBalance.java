/*
 * Presents a core balance through the app's Balance interface by forwarding value to the wrapped
 * CoreBalance.
 */
package app.kin;

import java.math.BigDecimal;

import app.api.Balance;
import app.core.CoreBalance;

public class KinBalance implements Balance {

    private final CoreBalance delegate;

    KinBalance(CoreBalance delegate) {
        this.delegate = delegate;
    }

    @Override
    public BigDecimal value() {
        return delegate.value();
    }
}
