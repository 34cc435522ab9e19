// Stand-in for the Kin ecosystem SDK's order entry points (the SDK and its blockchain are not
// available here): every order fails through its callback, so no offer is ever completed.
package order;

import kin.devplatform.exception.KinEcosystemException;

public class OrderProcessor {
    public static void requestEarn(String offerJwt, OrderCallback<?> callback) {
        fail(callback);
    }

    public static void requestP2P(String offerJwt, OrderCallback<?> callback) {
        fail(callback);
    }

    public static void requestSpend(String offerJwt, OrderCallback<?> callback) {
        fail(callback);
    }

    private static void fail(OrderCallback<?> callback) {
        if (callback != null) {
            callback.onFailure(new KinEcosystemException("The Kin ecosystem is not available"));
        }
    }
}
