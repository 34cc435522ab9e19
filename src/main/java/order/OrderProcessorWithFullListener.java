/*
 * Subclass that accepts a FullListener and forwards everything to OrderProcessor, reordering the
 * last two constructor arguments.
 */
package order;

import analytics.Analytics;
import wallet.Wallet;

class OrderProcessorWithFullListener extends OrderProcessor {
    OrderProcessorWithFullListener(OrderDataSource.RemoteOrderService remote,
                                           Wallet wallet, String orderId, Analytics analytics, long timeoutMillis, FullListener listener) {
        super(remote, wallet, orderId, analytics, listener, timeoutMillis);
    }
}
