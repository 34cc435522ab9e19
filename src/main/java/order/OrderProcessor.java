/*
 * Runs one order on its own thread. run fetches the offer synchronously, checks that it targets
 * the wallet's network and sends start analytics. It then either checks the balance and transfers
 * payment, or waits for a matching wallet transaction. A successful transfer, a matching
 * successful transaction, or the wait timing out starts an OrderPoller, whose result becomes
 * onOrderCreated or onError. A conflict response instead polls the order id taken from the
 * response's location header. Every listener callback is posted through one executor instance, and
 * the offer field set at the start of run is read by every later step.
 */
package order;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kin.devplatform.core.network.ApiException;
import kin.devplatform.exception.KinEcosystemException;
import kin.devplatform.exception.MigrationNeededException;
import kin.devplatform.network.model.Offer;
import kin.devplatform.network.model.Order;
import kin.devplatform.network.model.j_2;
import kin.sdk.migration.common.exception.InsufficientKinException;
import kin.sdk.migration.common.exception.OperationFailedException;

import app.model2.TransactionResult;
import app.mvp.ValueObserver;

import events.EarnOrderFailed;
import events.EarnOrderStarted;
import events.PayToUserOrderFailed;
import events.PayToUserOrderStarted;
import events.SpendOrderFailed;
import events.SpendOrderStarted;

import analytics.Analytics;
import errors.Errors;
import executors.AppExecutors;
import callbacks.ResponseCallback;
import networks.Networks;
import wallet.Wallet;

class OrderProcessor extends Thread {

    /**
     * Single executor through which every listener callback is posted, whether it comes from the
     * run thread, the poller thread or the main-looper handler.
     */
    private AppExecutors.SerialExecutor executor = new AppExecutors.SerialExecutor();
    private final OrderDataSource.RemoteOrderService remote;
    private final Wallet wallet;
    private final String orderId;
    private final Analytics analytics;
    private final OrderListener listener;
    /**
     * How long waitForOrder listens for a matching transaction before it gives up and polls
     * instead; it is passed to Handler.postDelayed, so it is in milliseconds.
     */
    private final long timeoutMillis;
    /**
     * Null until getOfferSync returns; reportStart and reportError check for null, while the other
     * readers expect it to be set.
     */
    private j_2 offer;

    OrderProcessor(OrderDataSource.RemoteOrderService remote, Wallet wallet,
                   String orderId, Analytics analytics, OrderListener listener, long timeoutMillis) {
        this.remote = remote;
        this.wallet = wallet;
        this.orderId = orderId;
        this.analytics = analytics;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Takes the last path segment of the first location value. For example, "/orders/abc123"
     * splits on "/" into ["", "orders", "abc123"] and yields "abc123". Returns null when the
     * header is absent or has no values.
     */
    private String extractOrderId(final Map<String, List<String>> headers) {
        String orderId = null;
        List<String> locations = headers.get("location");
        if (locations != null && locations.size() > 0) {
            final String location = locations.get(0);
            final String[] split = location.split("/");
            orderId = split[split.length - 1];
        }
        return orderId;
    }

    /**
     * Starts a separate poller thread. A poll failure becomes onError via notifyFailure, and a
     * FAILED order becomes onError built by Errors.fromOrder. Any other status, including the
     * DELAYED notice OrderPoller sends partway through, reaches onOrderCreated with content.d() as
     * the token argument.
     */
    private void pollOrder(final String orderId) {
        final OrderPoller orderPoller = new OrderPoller(remote, orderId,
            new ResponseCallback<Order, ApiException>() {
                @Override
                public void onFailure(ApiException exception) {
                    notifyFailure(Errors.fromApi(exception));
                }

                @Override
                public void onResponse(final Order order) {
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            if (order.n() == Order.Status.FAILED) {
                                notifyFailure(Errors.fromOrder(order));
                            } else {
                                kin.devplatform.network.model.f_2 content = (kin.devplatform.network.model.f_2) order.m();
                                listener.onOrderCreated(content.d(), order);
                            }
                        }
                    });
                }
            });
        orderPoller.start();
    }

    /**
     * Only called for a transaction whose hash matched offer.c(), so on success polling uses that
     * same value as the order id.
     */
    private void handleResult(final TransactionResult result) {
        if (result.isSuccess()) {
            pollOrder(result.getHash());
        } else {
            // Failure goes to onPaymentFailed for a FullListener, otherwise to onError.
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    if (listener instanceof FullListener) {
                        ((FullListener) listener).onPaymentFailed(offer, Errors.fromException(result.getException()));
                    } else {
                        listener.onError(Errors.fromException(result.getException()), offer);
                    }
                }
            });
        }
    }

    /**
     * Races a wallet transaction observer against a main-looper timeout. Whichever fires first
     * unregisters the observer, and a matching transaction also clears the pending timeout, so one
     * of handleResult or pollOrder proceeds and the other is called off.
     */
    @SuppressWarnings("unchecked")
    private void waitForOrder(final String orderId) {
        // Timer task
        final Handler handler = new Handler(Looper.getMainLooper());

        // An observer for a transaction callback
        final ValueObserver<TransactionResult> observer = new ValueObserver<TransactionResult>() {
            @Override
            public void onChanged(TransactionResult result) {
                if (!isSameOffer(result, offer.c())) {
                    // Ignore transactions for other orders
                    return;
                }
                handleResult(result);
                // Unregistering here keeps later transactions for this offer from being handled a
                // second time.
                wallet.removeTransactionObserver(this);
                // Remove other callbacks since we're done.
                handler.removeCallbacksAndMessages(null);
            }
        };
        // Here we wait for a transaction callback, if within timeoutMillis there's no
        // transaction we'll move on to polling for the order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop waiting for a transaction and remove the observer
                wallet.removeTransactionObserver(observer);
                pollOrder(orderId);
            }
        }, timeoutMillis);
        // Start listening for transactions
        wallet.addTransactionObserver(observer);
    }

    /**
     * Reads the offer now, not when the task runs, so the error carries the offer as it was at
     * failure time.
     */
    private void notifyFailure(final KinEcosystemException exception) {
        final j_2 currentOffer = offer;
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                listener.onError(exception, currentOffer);
            }
        });
    }

    // Guaranteed to post preparing if payment is required
    private void sendPayment() {
        notifyPreparing();
        try {
            // The amount is offer.a().intValue() wrapped in a BigDecimal, matching the integer
            // comparison used by the balance check in run.
            wallet.transfer(offer.b().b(), new BigDecimal(offer.a().intValue()), offer);
            pollOrder(offer.c()); // Once a transfer has been initiated, start polling for order status
        } catch (final OperationFailedException exception) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    if (listener instanceof FullListener) {
                        ((FullListener) listener).onPaymentFailed(offer, Errors.fromException(exception));
                    } else {
                        listener.onError(Errors.fromException(exception), offer);
                    }
                }
            });
        }
    }

    /**
     * Sends a failure analytics event matching the offer type. Nothing is sent if the offer was
     * never fetched or has no type, and types other than the three listed are ignored.
     */
    private void reportError(ApiException e) {
        if (offer == null || offer.e() == null) {
            return;
        }
        switch (offer.e()) {
            case SPEND:
                analytics.send(SpendOrderFailed.create(Errors.reason(e), offer.d(),
                    SpendOrderFailed.Origin.EXTERNAL,
                    String.valueOf(e.a()), e.getMessage()));
                break;
            case EARN:
                analytics.send(EarnOrderFailed.create(Errors.reason(e), offer.d(),
                    EarnOrderFailed.Origin.EXTERNAL,
                    String.valueOf(e.a()), e.getMessage()));
                break;
            case PAY_TO_USER:
                analytics.send(PayToUserOrderFailed.create(Errors.reason(e), offer.d(),
                    PayToUserOrderFailed.Origin.EXTERNAL,
                    String.valueOf(e.a()), e.getMessage()));
        }
    }

    /**
     * Start-event counterpart of reportError, with the same null and type guards.
     */
    private void reportStart() {
        if (offer == null || offer.e() == null) {
            return;
        }
        switch (offer.e()) {
            case SPEND:
                analytics.send(SpendOrderStarted.create(offer.d(), offer.c(),
                    SpendOrderStarted.Origin.EXTERNAL));
                break;
            case EARN:
                analytics.send(EarnOrderStarted.create(offer.d(), offer.c(),
                    EarnOrderStarted.Origin.EXTERNAL));
                break;
            case PAY_TO_USER:
                analytics.send(PayToUserOrderStarted.create(offer.d(), offer.c(),
                    PayToUserOrderStarted.Origin.EXTERNAL));
        }

    }

    @Override
    public void run() {
        try {
            // Blocks this thread; an ApiException from it goes to the catch below.
            offer = remote.getOfferSync(orderId); // Synchronously get the offer
            // Only checked when the wallet has an account. If the offer's network, mapped through
            // Networks.toNetwork, differs from the account's, the order is cancelled and
            // MigrationNeededException is reported.
            if (wallet.getAccount() != null
                && Networks.toNetwork(offer.b().a()) != wallet.getAccount().d()) {
                remote.cancelOrder(offer.c());
                notifyFailure(new MigrationNeededException());
                return;
            }
            reportStart();
            if (requiresPayment(offer)) { // Send payment if the offer requires it
                // Compares the intValue of both amounts; a shortfall cancels the order and reports
                // InsufficientKinException without sending payment.
                if (wallet.getBalance().a().intValue() < offer.a().intValue()) { // If not enough balance to pay, notify
                    remote.cancelOrder(offer.c());
                    runOnExecutor(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(Errors.fromException(new InsufficientKinException()), offer);
                        }
                    });
                    return;
                }
            } else {
                waitForOrder(offer.c()); // We dont have payment so wait for blockchain transaction
            }
            // onComplete is posted here for both branches, before sendPayment runs below and
            // before polling reports the order outcome.
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(offer); // Success
                }
            });

        } catch (final ApiException e) {
            // A conflict response carries a location header, and polling switches to the id parsed
            // from it instead of reporting a failure.
            if (isConflictError(e)) {
                pollOrder(extractOrderId(e.c()));
            } else {
                reportError(e);
                notifyFailure(Errors.fromApi(e));
            }
            return;
        }
        // Payment is sent only after the try block completes normally; the early returns for
        // migration, low balance and API errors skip it.
        if (requiresPayment(offer)) {
            sendPayment();
        }
    }

    /**
     * SPEND and PAY_TO_USER go through the balance check and sendPayment; EARN and any other type
     * go through waitForOrder.
     */
    private boolean requiresPayment(j_2 offer) {
        return offer.e() == Offer.OfferType.SPEND || offer.e() == Offer.OfferType.PAY_TO_USER;
    }

    /**
     * Posted before the transfer starts, so onPreparing is queued ahead of any callback this
     * processor posts afterwards.
     */
    private void notifyPreparing() {
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                ((FullListener) listener).onPreparing(offer);
            }
        });
    }

    /**
     * Both codes must match: e.a() equal to 409 and e.b().a() equal to 4091.
     */
    private boolean isConflictError(ApiException e) {
        return e.a() == 409 && e.b().a() == 4091;
    }

    private boolean isSameOffer(TransactionResult result, String offerId) {
        String transactionMemo = result.getHash();
        return transactionMemo != null && transactionMemo.equals(offerId);
    }

    private void runOnExecutor(Runnable r) {
        executor.execute(r);
    }

    /**
     * onComplete and onError receive the processor's offer, which is null when getOfferSync itself
     * failed.
     */
    interface OrderListener {
        void onOrderCreated(String token, Order order);

        void onComplete(j_2 offer);

        void onError(KinEcosystemException exception, j_2 offer);
    }

    /**
     * Adds payment-stage callbacks; handleResult and sendPayment check for this type to choose
     * onPaymentFailed over onError.
     */
    interface FullListener extends OrderListener {
        void onPreparing(j_2 offer);

        void onPaymentFailed(j_2 offer, KinEcosystemException exception);
    }
}
