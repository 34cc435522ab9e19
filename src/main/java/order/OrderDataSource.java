/*
 * Declares the order-side data contract. It offers callback-based calls for the account, order
 * creation, feedback, first-spend checks and single offers, and observer registration for orders
 * and offers. Two nested contracts sit beneath it: RemoteOrderService, which OrderPoller and
 * OrderProcessor call for offers, orders and cancellations, and FirstSpendStore, which
 * PrefsFirstSpendStore implements over shared preferences.
 */
package order;

import kin.devplatform.core.network.ApiException;
import kin.devplatform.network.model.Order;
import kin.devplatform.network.model.j_2;
import kin.devplatform.network.model.k_2;
import kin.devplatform.network.model.l_2;

import app.mvp.ObservableValue;
import app.mvp.ValueObserver;
import base.Callback;
import callbacks.ResponseCallback;

public interface OrderDataSource {

    void setSpendEnabled(boolean enabled);

    void getAccount(Callback<k_2> callback);

    void createOrder(j_2 offer, String title, l_2 style, Callback<Order> callback);

    void sendFeedback(String title, String message, Callback<Void> callback);

    void registerOrderListener(ValueObserver<Order> observer);

    /**
     * Synchronous counterpart of getAccount: returns a k_2 directly instead of through a callback.
     */
    k_2 getCurrentAccount();

    void checkFirstSpend(Callback<Boolean> callback);

    void fetchOffer(String offerId, Callback<j_2> callback);

    ObservableValue<j_2> observeOffers();

    /**
     * Pairs with registerOrderListener; pass the same observer instance that was registered.
     */
    void unregisterOrderListener(ValueObserver<Order> orderValueObserver);

    interface RemoteOrderService {

        /**
         * Blocking call; OrderProcessor makes it on its own thread and catches the ApiException it
         * throws.
         */
        j_2 getOfferSync(String orderId) throws ApiException;

        void fetchAccount(ResponseCallback<k_2, ApiException> callback);

        void fetchOfferAsync(String offerId, ResponseCallback<j_2, ApiException> apiExceptionResponseCallback);

        void fetchOrder(String orderSpec, ResponseCallback<Order, ApiException> callback);

        Order getOrderSync(String orderSpec);

        void cancelOrder(String oid);

        void submitOrder(String oid, String offerId, ResponseCallback<Order, ApiException> callback);

        void confirmOrder(String orderId,
                                 ResponseCallback<Void, ApiException> callback);
    }


    interface FirstSpendStore {

        void getFirstSpend(ResponseCallback<Boolean, Void> result);

        void setFirstSpend(boolean value);
    }
}
