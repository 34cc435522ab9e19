// Stand-in for the Kin ecosystem SDK's order callback (the SDK is not served).
package order;

import kin.devplatform.exception.KinEcosystemException;

public interface OrderCallback<T> {
    void onResponse(T response);

    void onFailure(KinEcosystemException exception);
}
