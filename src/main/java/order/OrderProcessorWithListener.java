/*
 * Same as the full-listener variant but accepts a plain OrderListener, passing timeout and
 * listener to OrderProcessor in its order.
 */
package order;

import analytics.Analytics;
import wallet.Wallet;

class OrderProcessorWithListener extends OrderProcessor {
    OrderProcessorWithListener(OrderDataSource.RemoteOrderService remote,
                                      Wallet wallet, String orderId, Analytics analytics, long timeoutMillis, OrderListener listener) {
        super(remote, wallet, orderId, analytics, listener, timeoutMillis);
    }
}
