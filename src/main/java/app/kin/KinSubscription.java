/*
 * Adapts a core subscription to the app's Subscription: remove unsubscribes the wrapped
 * CoreSubscription that KinAccount's listener methods create.
 */
package app.kin;

import app.api.Subscription;
import app.core.CoreSubscription;

public class KinSubscription implements Subscription {

    private CoreSubscription subscription;

    KinSubscription(CoreSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void remove() {
        subscription.unsubscribe();
    }
}
