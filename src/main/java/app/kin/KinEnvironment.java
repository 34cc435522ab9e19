/*
 * Wraps a CoreEnvironment and keeps it private, with no accessors.
 */
package app.kin;

import app.core.CoreEnvironment;

public class KinEnvironment {

    private final CoreEnvironment environment;

    KinEnvironment(CoreEnvironment environment) {
        this.environment = environment;
    }
}
