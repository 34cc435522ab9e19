package testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;


/** Users for the tests: registered and logged in at the backend; funds only through its own flows. */
public final class Users {
    public static final String PIN = "2468";
    public static final int WNT = 5, USDT = 2, NGN = 1;

    private Users() {
    }

    /**
     * Makes the test JVM behave as a device where the screens need it: Retrofit hands replies to the
     * main thread on a device (it knows one by the VM name), so the VM is named so while Retrofit first
     * loads; Picasso gets its context from its content provider, absent from the manifest. The tests
     * that call this share a Robolectric config of their own, hence a sandbox of their own.
     */
    public static void deviceLike() {
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Registers a new user and logs in; returns the login reply (id, jwt, ...). */
    public static JSONObject register(String name) throws Exception {
        TestBackend.start();
        String email = name.toLowerCase().replace(" ", ".") + System.nanoTime() + "@example.com";
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"" + email + "\",\"name\":\"" + name + "\",\"password\":\"" + PIN + "\"}");
        return new JSONObject(Http.post(ApiConstants.loginUrl,
                "{\"email\":\"" + email + "\",\"password\":\"" + PIN + "\"}")).getJSONObject("data");
    }

    /** Stores the user as the app does after login. */
    public static void signIn(JSONObject user) throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(new User(user));
    }

    /** A new user who bought USDT from the P2P provider (naira paid, provider settles). */
    public static JSONObject funder() throws Exception {
        JSONObject u = register("Funder");
        String id = u.getString("id"), jwt = u.getString("jwt");
        call("GET", "p2p-orders/otp/currency/" + USDT + "/channel/XendBridge", jwt, null);
        JSONObject order = call("POST", "p2p-orders/Buy/user/" + id, jwt, new JSONObject()
                .put("outboundCurrencyId", USDT).put("inboundCurrencyId", NGN).put("outboundAmount", 300000)
                .put("phoneNumber", "+2348000000002").put("pin", PIN).put("otp", TestBackend.lastOtp(u.getString("email"))));
        String orderId = order.getJSONObject("data").getJSONObject("orderResponse").getString("orderId");
        call("PUT", "p2p-orders/" + orderId + "/confirm-payment/user/" + id, jwt, new JSONObject());
        Thread.sleep(5_200);
        return u;
    }

    /** Moves USDT from the funder to the user with the backend's transfer flow. */
    public static void transfer(JSONObject from, JSONObject to, double amount) throws Exception {
        String jwt = from.getString("jwt");
        call("GET", "transfers/otp/currency/" + USDT, jwt, null);
        JSONObject result = call("POST", "transfers/currency/" + USDT + "/recipient/" + to.getString("id"), jwt,
                new JSONObject().put("amount", amount).put("pin", PIN).put("otp", TestBackend.lastOtp(from.getString("email"))));
        if (!result.getBoolean("success")) {
            throw new AssertionError(result.toString());
        }
    }

    /** A signed-in user holding the given USDT. */
    public static JSONObject funded(String name, double usdt) throws Exception {
        JSONObject user = register(name);
        transfer(funder(), user, usdt);
        signIn(user);
        return user;
    }

    public static double balance(JSONObject user, int currencyId) throws Exception {
        JSONObject data = call("GET", "wallet-balance/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data");
        for (int i = 0; i < data.getJSONArray("balances").length(); i++) {
            JSONObject b = data.getJSONArray("balances").getJSONObject(i);
            if (b.getInt("currencyId") == currencyId) {
                return b.getDouble("balance");
            }
        }
        throw new AssertionError("no balance for " + currencyId);
    }

    public static JSONObject call(String method, String path, String jwt, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.apiBaseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + jwt);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream b = in) {
            return new JSONObject(new String(b.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
