/*
 * Polls the remote service on its own thread until an order leaves the pending state, sleeping
 * longer between attempts, and reports the outcome through one callback. The callback may fire
 * twice, once with a delayed-status notice and once with the final order.
 */
package order;

import kin.devplatform.core.network.ApiException;
import kin.devplatform.network.model.Order;
import errors.Errors;
import callbacks.ResponseCallback;

class OrderPoller extends Thread {

    /**
     * Seconds to sleep after each unresolved poll. Nine entries give nine polls and at most
     * 2+4+8+16+5×32 = 190 seconds of sleeping before the timeout failure.
     */
    private static final int[] RETRY_DELAYS = new int[]{2, 4, 8, 16, 32, 32, 32, 32, 32};
    private final OrderDataSource.RemoteOrderService remote;
    private final String orderId;
    private final ResponseCallback<Order, ApiException> callback;

    OrderPoller(OrderDataSource.RemoteOrderService remote, String orderId,
                       ResponseCallback<Order, ApiException> callback) {
        this.remote = remote;
        this.orderId = orderId;
        this.callback = callback;
    }

    private void poll(int i) {
        try {
            if (i < RETRY_DELAYS.length) {
                final Order order = remote.getOrderSync(orderId);
                if (order == null || order.n() == Order.Status.PENDING) {
                    // On the sixth poll, after 62 seconds of sleeping, the caller is told the
                    // order is still running and polling continues.
                    if (order != null && i == 5) {
                        callback.onResponse(order.r(Order.Status.DELAYED));
                    }
                    Thread.sleep(RETRY_DELAYS[i] * 1000);
                    poll(i + 1);
                } else {
                    callback.onResponse(order);
                }
            } else {
                callback.onFailure(Errors.timeout());
            }
        } catch (final InterruptedException e) {
            callback.onFailure(wrapInterrupted(e));
        }
    }

    private ApiException wrapInterrupted(InterruptedException e) {
        return new ApiException(4003, e);
    }

    @Override
    public void run() {
        poll(0);
    }
}
