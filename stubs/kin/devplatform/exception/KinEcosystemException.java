// Stand-in for the Kin ecosystem SDK's exception (the SDK is not served).
package kin.devplatform.exception;

public class KinEcosystemException extends Exception {
    public KinEcosystemException(String message) {
        super(message);
    }
}
