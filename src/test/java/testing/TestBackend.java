package testing;

import java.lang.reflect.Method;

import backend.BackendServer;

/**
 * The backend stand-in for the tests: started once per test JVM on a free port of this machine,
 * with the app's setting (the "teldabex.api.url" system property) pointed at it before any app
 * class reads it. Robolectric may load this class more than once, so the running server is kept
 * in the system properties.
 */
public final class TestBackend {
    private static final String KEY = "teldabex.test.backend";

    private TestBackend() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperties().get(KEY) == null) {
            BackendServer server = BackendServer.start(0);
            System.getProperties().put(KEY, server);
            System.setProperty("teldabex.api.url", server.getBaseUrl());
        }
    }

    /** The last one-time code the server issued for the email. */
    public static String lastOtp(String email) throws Exception {
        Object server = System.getProperties().get(KEY);
        Method lastOtp = server.getClass().getMethod("lastOtp", String.class);
        return (String) lastOtp.invoke(server, email);
    }
}
