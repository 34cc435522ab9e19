package testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import api.WalletApi;
import app.network.ApiClients;
import app.network.UserApi;
import app.util.ApiConstants;
import app.util.AppPreferences;
import app.viewmodel.WalletViewModel;

import com.teldabex.teldabex.models.User;


/** Users for the tests: registered and logged in at the backend; funds only through its own flows. */
public final class Users {
    public static final String PIN = "2468";
    public static final int WNT = 5, USDT = 2, NGN = 1;

    private Users() {
    }

    /** Registers a new user and logs in; returns the login reply (id, jwt, ...). */
    public static JSONObject register(String name) throws Exception {
        TestBackend.start();
        String email = name.toLowerCase().replace(" ", ".") + System.nanoTime() + "@example.com";
        register(email, name, PIN);
        return login(new JSONObject().put("email", email));
    }

    /** The user as the backend stand-in holds it. */
    public static Object held(JSONObject user) throws Exception {
        Object state = Views.field(System.getProperties().get("teldabex.test.backend"), "state");
        return ((java.util.Map<?, ?>) Views.field(state, "users")).get(user.getString("id"));
    }

    public static void register(String email, String name, String pin) throws Exception {
        TestBackend.start();
        Http.post(ApiConstants.registrationUrl, new JSONObject().put("email", email).put("name", name)
                .put("password", pin).toString());
    }

    /** The user's login reply as the server has it now (balances, reward...). */
    public static JSONObject login(JSONObject user) throws Exception {
        return new JSONObject(Http.post(ApiConstants.loginUrl, new JSONObject().put("email", user.getString("email"))
                .put("password", PIN).toString())).getJSONObject("data");
    }

    /** Logs in through the app's UserApi: the user the server returns, or the server's error text. */
    public static Object login(String email, String pin) throws Exception {
        Object[] result = new Object[1];
        UserApi.getInstance(RuntimeEnvironment.getApplication()).login(email, pin, "02:00:00:00:00:00",
                new UserApi.UserListener() {
                    @Override
                    public void onUser(JSONObject data) {
                        result[0] = data;
                    }

                    @Override
                    public void onError3(String message) {
                        result[0] = message;
                    }
                });
        Views.await(() -> result[0] != null);
        return result[0];
    }

    /** Registers the email, logs in through the app's UserApi and stores the user as the app does. */
    public static User signIn(String email, String name, String pin) throws Exception {
        register(email, name, pin);
        Object user = login(email, pin);
        if (!(user instanceof JSONObject)) throw new AssertionError("login failed: " + user);
        User signedIn = new User((JSONObject) user);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(signedIn);
        return signedIn;
    }

    /** Stores the user as the app does after login. */
    public static void signIn(JSONObject user) throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(new User(user));
    }

    /** A new user who bought USDT from the P2P provider (naira paid, provider settles). */
    public static JSONObject funder() throws Exception {
        JSONObject u = register("Funder");
        buy(u, USDT, NGN, 300000, "+2348000000002");
        return u;
    }

    /** The user buys the currency through a P2P order, pays, and the provider settles it (~5 s). */
    public static void buy(JSONObject u, int currency, int paidWith, double amount, String phone) throws Exception {
        String id = u.getString("id"), jwt = u.getString("jwt");
        call("GET", "p2p-orders/otp/currency/" + currency + "/channel/XendBridge", jwt, null);
        JSONObject order = call("POST", "p2p-orders/Buy/user/" + id, jwt, new JSONObject()
                .put("outboundCurrencyId", currency).put("inboundCurrencyId", paidWith).put("outboundAmount", amount)
                .put("phoneNumber", phone).put("pin", PIN).put("otp", TestBackend.lastOtp(u.getString("email"))));
        String orderId = order.getJSONObject("data").getJSONObject("orderResponse").getString("orderId");
        call("PUT", "p2p-orders/" + orderId + "/confirm-payment/user/" + id, jwt, new JSONObject());
        Thread.sleep(5_200);
    }

    /**
     * A signed-in user who bought 1,980 WNT through a P2P order (100 USD less the 1% fee), with the
     * balances stored as the wallet screen stores them.
     */
    public static JSONObject wntHolder(String name) throws Exception {
        JSONObject u = register(name);
        buy(u, WNT, 4, 100, "+15550100");
        signIn(u);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveWalletBalance(ApiClients.createService(WalletApi.class)
                .getWalletBalance(u.getString("id")).execute().body().getAllCurrencyBalance());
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

    /** Has the app store the user's balances as the wallet tab does (the screens it opens read them). */
    public static void storeWalletBalances() throws Exception {
        new WalletViewModel(RuntimeEnvironment.getApplication()).loadCurrencyBalances();
        for (int i = 0; i < 100 && AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getWalletBalance() == null; i++) {
            Views.idle();
        }
    }

    /** Saves a Zenith Bank account, 0123456789, for the user at the backend. */
    public static void saveZenithAccount(JSONObject user) throws Exception {
        call("POST", "userBankAccounts", user.getString("jwt"),
                new JSONObject().put("bankId", 4).put("accountNumber", "0123456789"));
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
